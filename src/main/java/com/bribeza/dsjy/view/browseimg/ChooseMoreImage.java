/*
 * Picks images from the gallery, copies each one into a temp file in the cache directory, then
 * uploads them one at a time through HttpClient. The upload is a chain: uploadNext sends the first
 * queued file, onSuccess appends the returned name and calls uploadNext again, and an empty queue
 * ends the chain with RESULT_OK. A copy error, a failed request, bad JSON or a num other than 2
 * each shows a toast and finishes without setting a result.
 */
package com.bribeza.dsjy.view.browseimg;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjc.utils.HttpClient;
import com.bribeza.dsjc.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片: up to 9 images picked in the gallery are uploaded one by one, and their stored names come
 * back in "img", joined by ",".
 */
public class ChooseMoreImage extends BaseActivity implements HttpClient.HttpCallBack {
	private static final int PICK = 1;
	/**
	 * The most images taken from one pick.
	 */
	private static final int MAX = 9;
	private final List<File> files = new ArrayList<File>();
	/**
	 * Names returned so far, in upload order.
	 */
	private final StringBuilder names = new StringBuilder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// EXTRA_ALLOW_MULTIPLE lets the picker return several items in ClipData, while a single
		// pick may come back only through getData.
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		startActivityForResult(pick, PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty pick closes the screen at once.
		if (resultCode != RESULT_OK || data == null) {
			finish();
			return;
		}
		List<Uri> picked = new ArrayList<Uri>();
		ClipData clip = data.getClipData();
		// Items past the ninth are dropped; picking 12 images keeps the first 9.
		for (int i = 0; clip != null && i < clip.getItemCount() && i < MAX; i++) {
			picked.add(clip.getItemAt(i).getUri());
		}
		// getData is read only when there is no ClipData, so one picked image is never queued
		// twice.
		if (clip == null && data.getData() != null) {
			picked.add(data.getData());
		}
		try {
			for (Uri uri : picked) {
				files.add(copy(uri));
			}
		} catch (IOException e) {
			failed();
			return;
		}
		// If nothing was picked, the queue is empty and the screen returns RESULT_OK with an empty
		// "img".
		uploadNext();
	}

	private File copy(Uri uri) throws IOException {
		// Each copy gets its own unique cache file whose name starts with bbsimg.
		File file = File.createTempFile("bbsimg", ".jpg", getCacheDir());
		InputStream in = getContentResolver().openInputStream(uri);
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		// Copies the content in 8 KB chunks until read returns no more bytes.
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		out.close();
		in.close();
		return file;
	}

	private void uploadNext() {
		if (files.isEmpty()) {
			setResult(RESULT_OK, new Intent().putExtra("img", names.toString()));
			finish();
			return;
		}
		RequestParams params = new RequestParams();
		// remove(0) sends files in pick order and shrinks the queue, which is how the chain
		// reaches its end.
		params.addBodyParameter("image", files.remove(0));
		params.addBodyParameter("uid", UserPreferences.uid);
		new HttpClient(this).send("http://203.0.113.10/Forum/xmanage/act/forumupimg", params, true);
	}

	private void failed() {
		showToast("上传图片失败");
		finish();
	}

	@Override
	public void onSuccess(JSONObject obj, int accessId) {
		try {
			if (obj.getInt("num") != 2) {
				failed();
				return;
			}
			// Commas go only between names: a, then b, gives "a,b".
			names.append(names.length() == 0 ? "" : ",").append(obj.getString("img"));
			uploadNext();
		} catch (JSONException e) {
			failed();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		failed();
	}

	@Override
	public void onStart(int accessId) {
	}
}
