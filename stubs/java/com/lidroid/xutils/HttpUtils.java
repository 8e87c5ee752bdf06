// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: sends a request on a background
// thread with java.net.HttpURLConnection (so the JVM's proxy settings apply) and answers on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends each request on a new thread and never calls onLoading, unlike xUtils, which reports
 * progress through it.
 */
public class HttpUtils {

    /**
     * Returns nothing, where xUtils returns an HttpHandler through which the request can be
     * cancelled.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    connection.setRequestMethod(method.name());
                    if (params != null) {
                        params.writeTo(connection);
                    }
                    final int status = connection.getResponseCode();
                    final String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (status < 300) {
                                callBack.onSuccess(new ResponseInfo<String>(body));
                            } else {
                                callBack.onFailure(new HttpException(status + " " + body), body);
                            }
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(String.valueOf(e)), e.getMessage());
                        }
                    });
                }
            }
        }.start();
    }

    static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
