/*
 * Screen for writing a new forum post with up to nine attached images. Images chosen in
 * ChooseMoreImage come back as one comma-separated string, which getbean splits into the PicBean
 * list shown by the grid, and the grid adapter calls setDataChange to remove one. Publishing
 * checks the text and the image count, joins the list back into imgStr and hands both to the
 * LookPresenter. The presenter then reports back through the BBSAddView methods implemented here.
 */
package com.bribeza.dsjy.app.bbs_list;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.OnClickListenerForBack;
import com.bribeza.dsjc.TitleView;
import com.bribeza.dsjc.app.edittext.ChangePic;
import com.bribeza.dsjc.app.edittext.PicAdapter2;
import com.bribeza.dsjc.app.edittext.PicBean;
import com.bribeza.dsjc.view.noscrollgridview.NoScrollGrideview;
import com.bribeza.dsjy.R;
import com.bribeza.dsjy.view.browseimg.ChooseMoreImage;
import com.bribeza.dsjy.view.dialog.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 此处提供的是帖子添加页面的实现类
 */
public class BBSAddActivity extends BaseActivity implements BBSAddView,ChangePic{
	
	//dialog
	private MyDialog dialog;
	//标题
	@ViewInject(R.id.title_newcontent)
	private TitleView title_newcontent;
	//内容
	@ViewInject(R.id.activity_newcontent_edt_content)
	EditText edt_content;
	//日志标签
	private String Tag = "BBSAddActivity";
	//图片地址
	private String imgStr = "";
	//接口管理
	private LookPresenter presenter;
	//gridview适配器
	private PicAdapter2 adapter;
	//gridview视图
	@ViewInject(R.id.newcontentgridview)
	private NoScrollGrideview grideview;
	//bean列表
	private List<PicBean> list;
	//uri
	private Uri mUri;
	//请求相册码
	private int RESULT_LOAD_IMAGE = 1;
	//请求照相机码
	private int RESULT_CAMERA_IMAGE = 2;
	//请求录像码
	private int RESULT_CAMERA_VIDEO = 3;
	private int RESULT_CIR_IMAGE = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newcontent);
		ViewUtils.inject(this);
		// 实例化presenter的实现类对象
		presenter = new LookPresenterImpl(this);
		list = new ArrayList<PicBean>();
		// list is shared with the adapter, so any change to it shows only after
		// notifyDataSetChanged.
		adapter = new PicAdapter2(this, R.layout.item_gridview3, list,this);
		grideview.setAdapter(adapter);
		title_newcontent.setTitle("新内容");
		title_newcontent.setLeftClick(new OnClickListenerForBack(this));
		title_newcontent.setRightText("发布");
		title_newcontent.setRightClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String content = edt_content.getText().toString();
				// Only an empty string is refused, so text made only of spaces passes.
				if (content.length()<=0) {
					showToast("请输入发帖内容");
				} else if (list.size()!=0) {
					// With more than nine images the post is refused and the list is kept, so the
					// user can remove some.
					if (list.size()>9) {
						showToast("最多上传9张图片,请检查上传的图片张数");
						return;
					}
					// imgStr is rebuilt from the whole list here, because after picking it holds
					// only the latest pick.
					setBean2String(list);
					presenter.addBBSItem(imgStr,content);
				} else {
					// Cleared so that a string left from an earlier pick is not sent with a post
					// that has no images.
					imgStr="";
					presenter.addBBSItem(imgStr,content);
				}
			}
		});
	}
	
	/**
	 * Appends one PicBean per comma-separated piece to list and returns true once any piece is
	 * added. Splitting a non-empty string with no commas still yields one piece, so the result is
	 * false only when the split yields nothing, as for ",".
	 */
	public Boolean getbean(String imgString){
		Boolean added = false;
		String[] strings = imgString.split(",");
		for (String img : strings) {
			PicBean p = new PicBean();
			p.setImg(img);
			list.add(p);
			added = true;
		}
		return added;
	}

	@OnClick(R.id.activity_newcontent_img_updimg)
	public void onclick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.activity_newcontent_img_updimg:
			intent = new Intent(this, ChooseMoreImage.class);
			// Request code 123 is the one that onActivityResult handles.
			startActivityForResult(intent, 123);
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the picker's request code is handled here. Results for the gallery and camera codes
		// 1 and 2 reach only the superclass call.
		if (requestCode == 123) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Bundle bundle = data.getExtras();
					imgStr = bundle.getString("img");
					// The grid is refreshed only when pieces were added.
					if (getbean(imgStr)) {
						adapter.notifyDataSetChanged();
					}
				}
			}
			return;
		}

	}

	@Override
	public void addOnSuccess() {
		showToast("发帖成功");
	}
	
	@Override
	public void addOnFailed() {
		showToast("发帖失败");
	}
	
	@Override
	public void goback() {
		finish();
	}

	/**
	 * Joins the image names with commas, so ["a.jpg","b.jpg"] gives "a.jpg,b.jpg". An empty list
	 * leaves imgStr empty.
	 */
	public void setBean2String(List<PicBean> list) {
		imgStr="";
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				imgStr = list.get(i).getImg();
			} else {
				imgStr += "," + list.get(i).getImg();
			}
		}
	}

	@Override
	public void setDataChange(String img) {
		// Removes only the first entry with this name, so a duplicate stays. The grid is refreshed
		// even when nothing matched.
		for (int i = 0; i < list.size(); i++) {
			if (img.equals(list.get(i).getImg())) {
				list.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void gotoPhpoto() {
		Intent i = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(i, RESULT_LOAD_IMAGE);
	}

	@Override
	public void gotoCamera() {
		// Creates the Images folder under external storage if it is missing, so the camera has a
		// place to write.
		File file1 = new File(Environment.getExternalStorageDirectory()+"/Images");
		if (!file1.exists()) {
     		file1.mkdirs();
     	}
		// The current time in the file name gives each capture a file of its own.
		mUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()+ "/Images/", "cameraImg" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        cameraIntent.putExtra("return-data", true);
        startActivityForResult(cameraIntent, RESULT_CAMERA_IMAGE);
	}

	@Override
	public void showDialog() {
		// The dialog is built once and reused. hideDialog relies on showDialog having built it,
		// and it hides rather than dismisses so the dialog can be shown again.
		if (dialog == null) {
			dialog = new MyDialog(this, R.layout.view_dialog) {
				
				@Override
				public void setRes(Dialog d) {
					TextView tv = (TextView) d.findViewById(R.id.bewri);
					tv.setText("请等待");
				}
			};
		}
		dialog.show();
	}
	@Override
	public void hideDialog() {
		dialog.hide();
	}
}
