package com.bj.questionbank.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL off the main thread and shows it in an ImageView.
 */
public class ImageLoader {

    public static void load(ImageView view, String url) {
        // The tag marks the URL that the view waits for, so a recycled view keeps only its last one.
        view.setTag(url);
        view.setImageDrawable(null);
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // An image that can't be fetched leaves the view empty.
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (url.equals(view.getTag())) {
                    view.setImageBitmap(result);
                }
            });
        }).start();
    }
}
