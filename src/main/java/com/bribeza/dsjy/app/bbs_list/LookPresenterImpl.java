/*
 * Presenter for the post list, city picker and new-post screens: view requests go to a
 * LookInteractor, and that interactor reports back to this same object through OnInterLister,
 * whose methods turn each result into calls on the stored view. Each constructor stores just one
 * view, so an instance should only be used for the methods that reach that view. Two flags carry
 * state from a request to its callback: isRefresh makes the next list result refresh the view
 * first, and isFirstLoad lets the image list through once. It also builds photo crop intents and
 * writes a bitmap to external storage.
 */
package com.bribeza.dsjy.app.bbs_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjc.utils.BASEString;
import com.bribeza.dsjc.utils.PopWindowManager;
import com.bribeza.dsjc.utils.UserPreferences;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.app.bbs.BBSZanOrReplyInter;
import com.bribeza.dsjy.app.bbs.BBSZanOrReplyInteractorImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class LookPresenterImpl implements LookPresenter, CityPresenter,
		OnInterLister {
	private static final String TAG = "LookPresenterImpl";
	private LookInteractor interactor;
	private LookView lookView;
	private CityView cityView;
	/**
	 * Each flag is set before a request and cleared in the callback that uses it, so it affects
	 * only one response.
	 */
	private boolean isFirstLoad = false, isRefresh = false;
	private BBSZanOrReplyInter bbsZanOrReplyInter;

	private BBSAddView bbsAddView;
	private PopWindowManager mPopWindow;
	/**
	 * Used by the new-post screen; lookView and bbsZanOrReplyInter stay unset here, so the list,
	 * like and reply methods need the LookView constructor.
	 */
	public LookPresenterImpl(BBSAddView bbsAddView) {
		this.bbsAddView = bbsAddView;
		interactor = new LookInteractorImpl(this);
	}

	public LookPresenterImpl(CityView cityView) {
		this.cityView = cityView;
		interactor = new LookInteractorImpl(this);
	}

	/**
	 * The only constructor that creates bbsZanOrReplyInter, which also reports its results to this
	 * object.
	 */
	public LookPresenterImpl(LookView lookView) {
		this.lookView = lookView;
		interactor = new LookInteractorImpl(this);
		this.bbsZanOrReplyInter = new BBSZanOrReplyInteractorImpl(this);
	}

	@Override
	public void getListandImgData(int page, String rid) {
		// Answers come back through the OnInterLister callbacks below, on this same object.
		interactor.getBBSData(page, rid);
	}

	@Override
	public void getInterBbsListOnSuccess(List<BBSItemBean> bbslist,
			List<ImgItemBean> imglist) {
		// refresh() is called before the new list is handed over, and only once per refreshBBSItem
		// because the flag is cleared here.
		if (isRefresh) {
			isRefresh = false;
			lookView.refresh();
		}
		lookView.getBbsAndImgList(bbslist);

		// Images are passed only when setIsFristLoad(true) came before the request; clearing the
		// flag means later pages send posts alone.
		if (isFirstLoad) {
			lookView.getImgList(imglist);
			isFirstLoad = false;
		}
	}

	@Override
	public void getInterBbsListOnFailed() {

	}

	@Override
	public void setIsFristLoad(Boolean flag) {
		this.isFirstLoad = flag;
	}

	@Override
	public void refreshBBSItem(String rid) {
		Log.e(TAG, "is refresh");
		isRefresh = true;
		// Page 0 with isRefresh set makes the next success or is-over callback call
		// lookView.refresh() first.
		interactor.getBBSData(0, rid);
	}

	@Override
	public void getInterCityOnSuccess(List<CityItemBean> list) {
		cityView.setItem(list);

	}

	@Override
	public void getCity() {
		// Default request is type 1 with rid 0.
		getCity(1, 0);
	}

	@Override
	public void getCity(int type, int rid) {
		interactor.getCityData(type, rid);
	}

	@Override
	public void addBBSItem(String img, String content) {
		// Posts as the stored user and region; the third argument is the fixed string "1", as in
		// the like, reply and delete calls.
		interactor.addBBSData(UserPreferences.uid, UserPreferences.regionid, "1",
				img, content);
	}

	@Override
	public void getInterBbsAdd(int state) {
		// State 1 is failure; any other value counts as success and closes the screen through
		// goback().
		if (state == 1) {
			bbsAddView.addOnFailed();
		} else {
			bbsAddView.addOnSuccess();
			bbsAddView.goback();
		}

	}
	@Override
	public void getInterBbsIsOver() {
		// A refresh that finds no posts leaves the list empty.
		if (isRefresh) {
			isRefresh = false;
			lookView.refresh();
		}
		// The flag is cleared above, so a later page that also ends the list does not refresh
		// again.
		lookView.bbsIsOver();
	}


	@Override
	public void dianzan(String pid) {
		bbsZanOrReplyInter.zan(pid, UserPreferences.uid, "1");
	}
	
	@Override
	public void getIterZanOnSuccess(int state) {
		// States 1 and 3 are failures, 2 is success, 4 calls zanIsRed; any other state calls
		// nothing on the view.
		switch(state){
		case 1:
		case 3:
			lookView.zanOnFailed();
			break;
		case 2:
			lookView.zanOnsuccess();
			break;
		case 4:
			lookView.zanIsRed();
			break;
		}
	}

	@Override
	public void getInterReplay(int state) {
		// Same mapping as likes but without state 4; unknown states are ignored.
		switch(state){
		case 1:
		case 3:
			lookView.showReFailed();
			break;
		case 2:
			lookView.showReSuccess();
			break;
		}
		
	}
	@Override
	public void showEvaWindow(Activity activity, int layout,final String pid,final int type) {
		// An anonymous PopWindowManager subclass wires the reply field and button in the inflated
		// layout, then is shown over the activity's decor view.
		new PopWindowManager(activity, layout) {
			@Override
			public void onViewLister(View contentView, final PopWindowManager manager) {
				final EditText editText = (EditText) contentView.findViewById(R.id.edt_reply);
				Button button = (Button) contentView.findViewById(R.id.btn_reply_ok);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Text that is empty or only spaces is rejected with showReFailed; the
						// window closes in both cases.
						if(editText.getText().toString().isEmpty() 
								|| editText.getText().toString() == null
								|| editText.getText().toString().replaceAll(" ", "").equals("")){
							lookView.showReFailed();
						}else{
							// pid is captured from the outer call and names the post being replied
							// to.
							addReBBs(pid, editText.getText().toString(), 0);
						}
						manager.hideWindow();
					}
				});
			}
		}.showWindows(activity.getWindow().getDecorView());
	}
	
	@Override
	public void addReBBs(String pid, String Content,int type) {
			bbsZanOrReplyInter.addReBBs(pid, UserPreferences.uid, "1", Content, 1);
	}
	@Override
	public void deleteMypost(String pid) {
		bbsZanOrReplyInter.deleteMypost(pid, UserPreferences.uid, "1");
	}
	@Override
	public void resDelPost(int state) {
		lookView.resDelPost(state);
	}

	@Override
	public void load(List<PicBean> list, int num) {
		lookView.loadimageview(list, num);
	}

	@Override
	public void popShowImgHead(Activity activity, View view) {
		// Kept in a field because the shared clickListener hides this popup after any of the three
		// options.
		mPopWindow = new PopWindowManager(activity, R.layout.pop_choose_img) {

			@Override
			public void onViewLister(View contentView, PopWindowManager manager) {
				TextView camera = (TextView) contentView
						.findViewById(R.id.pop_chooseimg_camera);
				TextView photo = (TextView) contentView.findViewById(R.id.pop_chooseimg_photo);
				TextView cancel = (TextView) contentView
						.findViewById(R.id.pop_chooseimg_cancel);
				camera.setOnClickListener(clickListener);
				photo.setOnClickListener(clickListener);
				cancel.setOnClickListener(clickListener);

			}
		};
		mPopWindow.showWindows(view);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Cancel matches neither case, so it only hides the popup.
			switch (v.getId()) {
			case R.id.pop_chooseimg_camera:
				bbsAddView.gotoCamera();
				break;

			case R.id.pop_chooseimg_photo:
				bbsAddView.gotoPhpoto();
				break;
			}

			mPopWindow.hideWindow();

		}
	};

	@Override
	public Intent cropPhoto(Intent data) {
		Uri selectedImage = data.getData();
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		intent.setDataAndType(selectedImage, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// 　aspectX,aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// 　outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("return-data", true);
		return intent;
	}

	@Override
	public Intent cropPhoto(Uri data) {
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		// Same crop request for a Uri the caller already holds.
		intent.setDataAndType(data, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// 　aspectX,aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// 　outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("return-data", true);
		return intent;
	}

	public Intent cropPhoto(Bitmap data) {
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		// The bitmap travels as the "data" extra and only a MIME type is set, with no Uri.
		intent.putExtra("data", data);
		intent.setType("image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// 　aspectX,aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 　outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * 保存裁剪之后的图片数据
	 * @param data
	 */
	private File getImageToView(Intent data) {
		// Reads the "data" bitmap from the crop result, round-trips it through PNG bytes and saves
		// it as "imghead"; with no extras it returns null.
		Bundle extras = data.getExtras();
		File file = null;
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			ByteArrayOutputStream logoStream = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.PNG, 100, logoStream);
			byte[] logoBuf = logoStream.toByteArray();
			Bitmap temp = BitmapFactory.decodeByteArray(logoBuf, 0, logoBuf.length);
			file = saveMyBitmap("imghead", temp);
			return file;
		}
		return null;
	}

	public File saveMyBitmap(String bitName, Bitmap mBitmap) {
		// With bitName "imghead" the path is the external storage root plus "/tempwimghead.png";
		// the same string is stored in BASEString.uploadFile.
		File f = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/tempw" + bitName + ".png");
		BASEString.uploadFile = Environment.getExternalStorageDirectory().getPath()
				+ "/tempw" + bitName + ".png";
		try {
			// A createNewFile failure is only logged; if the file already exists the stream below
			// overwrites it.
			f.createNewFile();
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		}
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (Exception e) {
			e.printStackTrace();
			// If the stream cannot open, the File is still returned even though nothing was
			// written.
			return f;
		}
		// PNG is lossless, so the quality value 100 has no effect on the output.
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return f;
	}

	@Override
	public void getHTNum(int uid) {
		// The count comes back through upNumHT, which passes both values unchanged to the view.
		interactor.getHTNum(uid);
	}
	@Override
	public void upNumHT(int count,int tz) {
		lookView.upNumHT(count,tz);
	}
	
}
