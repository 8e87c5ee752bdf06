/*
 * Sits between a profile view and its interactor. The view's requests to load data, save edits and
 * change the avatar go to the interactor, and the interactor's results come back through the
 * OnGetFinishedListener callbacks, which this class forwards to the view. The avatar path runs
 * from the chooser popup, through a crop intent for the captured or picked image, to upImgHead,
 * which writes the cropped bitmap to a temporary PNG file and gives that file to the interactor.
 */
package com.bribeza.dsjy.app.pcenter_myinfo_student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.bribeza.dsjc.utils.PopWindowManager;
import com.bribeza.dsjy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class PcMyinfoStuPresenterImpl implements PcMyinfoStuPresenter, OnGetFinishedListener {
	private PcMyinfoStuView pcMyinfoStuView;
	private PcMyinfoStuInteractor pcMyinfoStuInteractor;

	public PcMyinfoStuPresenterImpl(PcMyinfoStuView pcMyinfoStuView) {
		this.pcMyinfoStuView = pcMyinfoStuView;
		// The interactor gets this presenter as its listener, so its results come back here.
		this.pcMyinfoStuInteractor = new PcMyinfoStuInteractorImpl(this);
	}

	@Override
	public void getStuData() {
		pcMyinfoStuInteractor.getStuData();
	}

	/**
	 * 选择头像: camera, gallery or cancel
	 */
	@Override
	public void popShowImgHead(Activity activity, View v) {
		new PopWindowManager(activity, R.layout.pop_choose_img) {
			@Override
			public void onViewLister(View contentView, final PopWindowManager manager) {
				View.OnClickListener clickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.pop_chooseimg_camera:
							pcMyinfoStuView.gotoCamera();
							break;
						case R.id.pop_chooseimg_photo:
							pcMyinfoStuView.gotoPhpoto();
							break;
						}
						// Runs after every button, cancel included, so the popup closes after any
						// of the three taps.
						manager.hideWindow();
					}
				};
				contentView.findViewById(R.id.pop_chooseimg_camera).setOnClickListener(clickListener);
				contentView.findViewById(R.id.pop_chooseimg_photo).setOnClickListener(clickListener);
				contentView.findViewById(R.id.pop_chooseimg_cancel).setOnClickListener(clickListener);
			}
		}.showWindows(v);
	}

	@Override
	public void putInfoData(HashMap<String, String> map, int requestMode) {
		pcMyinfoStuInteractor.putInfoData(map, requestMode);
	}

	/**
	 * 上传裁剪后的头像: the bitmap in the crop result's "data" extra, written to a PNG file
	 */
	@Override
	public void upImgHead(Intent intent) {
		// Reads the bitmap that crop() asked to be returned inline under "data".
		Bitmap photo = intent.getExtras().getParcelable("data");
		try {
			File file = File.createTempFile("imghead", ".png");
			OutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect.
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			pcMyinfoStuInteractor.upImgHead(file);
		} catch (IOException e) {
			// A write failure reaches the view through onFailed, as a message with a null bean.
			onFailed("设置头像失败");
		}
	}

	@Override
	public Intent cropPhoto(Uri uri) {
		return crop().setDataAndType(uri, "image/*");
	}

	@Override
	public Intent cropPhoto(Bitmap bitmap) {
		return crop().setType("image/*").putExtra("data", bitmap);
	}

	@Override
	public Intent cropPhoto(Intent intent) {
		// Crops the image at the data Uri of a picker result.
		return cropPhoto(intent.getData());
	}

	/**
	 * A square crop of 150 x 150 that comes back inline as the "data" extra.
	 */
	private Intent crop() {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// A 150 x 150 output with a 1:1 aspect keeps the user's selection square.
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("return-data", true);
		return intent;
	}

	@Override
	public void onSuccess(PcMyinfoStuBean bean) {
		pcMyinfoStuView.setData(bean, null);
	}

	@Override
	public void onFailed(String mess) {
		// Success and failure share setData: a bean with a null message, or a null bean with a
		// message.
		pcMyinfoStuView.setData(null, mess);
	}

	@Override
	public void onSuccessPutData(int requestMode) {
		pcMyinfoStuView.onSuccessPutData(requestMode);
	}

	@Override
	public void SetImgHeadSuccess(String imgurl) {
		pcMyinfoStuView.setHead(imgurl);
	}

	@Override
	public void onSetInfoSuccess() {
		pcMyinfoStuView.showSetInfoSuccess();
	}

	@Override
	public void onSetInfoFailed() {
		pcMyinfoStuView.showSetInfoFailed();
	}
}
