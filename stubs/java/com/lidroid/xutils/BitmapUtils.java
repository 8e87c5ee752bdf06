// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: loads an http image, or an
// "assets/..." file, on a background thread and shows it in an ImageView, or as another view's background.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
    private static final String ASSETS = "assets/";
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    /** A uri that can't be read or decoded leaves the view as it is. */
    public void display(final View container, final String uri) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = uri.startsWith(ASSETS) ? context.getAssets().open(uri.substring(ASSETS.length()))
                        : new URL(uri).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (container instanceof ImageView) {
                            ((ImageView) container).setImageBitmap(bitmap);
                        } else {
                            container.setBackground(new BitmapDrawable(container.getResources(), bitmap));
                        }
                    }
                });
            }
        }.start();
    }
}
