/*
 * Downloads a URL into a file in external storage named after the URL's last path segment. Each
 * chunk written advances a progress dialog by its bytes.
 */
package com.bribeza.dsjc.utils;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadManager {

	/**
	 * 下载文件到存储卡, named as in the url, showing the progress on pd
	 */
	public static File getFileFromServer(String url, ProgressDialog pd) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		// The dialog's maximum is the reported content length, so progress is counted in bytes.
		pd.setMax(conn.getContentLength());
		// The text after the last slash names the file, so a URL ending in /app.apk is saved as
		// app.apk.
		File file = new File(Environment.getExternalStorageDirectory(), url.substring(url.lastIndexOf('/') + 1));
		InputStream is = conn.getInputStream();
		OutputStream fos = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int total = 0;
		for (int len; (len = is.read(buffer)) != -1; ) {
			fos.write(buffer, 0, len);
			total += len;
			// The running total goes to the dialog, not the chunk size, so the bar grows toward
			// the maximum.
			pd.setProgress(total);
		}
		fos.close();
		is.close();
		return file;
	}
}
