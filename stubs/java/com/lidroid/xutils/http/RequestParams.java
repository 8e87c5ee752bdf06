// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the body parameters of a request,
// written as a form, or as multipart/form-data once a file is added.
package com.lidroid.xutils.http;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds body parameters only, written by its own writeTo; unlike xUtils, it takes no headers or
 * query-string parameters.
 */
public class RequestParams {
    private final List<String[]> texts = new ArrayList<String[]>();
    private final List<Object[]> files = new ArrayList<Object[]>();

    public void addBodyParameter(String name, String value) {
        texts.add(new String[]{name, value == null ? "" : value});
    }

    public void addBodyParameter(String name, File file) {
        files.add(new Object[]{name, file});
    }

    /** Sets the content type of the connection and writes the body to it. */
    public void writeTo(HttpURLConnection connection) throws IOException {
        connection.setDoOutput(true);
        if (files.isEmpty()) {
            StringBuilder form = new StringBuilder();
            for (String[] text : texts) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(text[0], "UTF-8"))
                        .append('=').append(URLEncoder.encode(text[1], "UTF-8"));
            }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            return;
        }
        String boundary = "----xutils" + System.nanoTime();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
            for (String[] text : texts) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + text[0]
                        + "\"\r\n\r\n" + text[1] + "\r\n").getBytes("UTF-8"));
            }
            for (Object[] part : files) {
                File file = (File) part[1];
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part[0]
                        + "\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // The whole file is read into memory before it is written, where xUtils streams
                // it.
                out.write(Files.readAllBytes(file.toPath()));
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        }
    }
}
