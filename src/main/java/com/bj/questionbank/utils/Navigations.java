/*
 * Builds an intent for each screen with its extras and sends it through start, which launches from
 * the context held by App; App.onCreate must have run, since App.getContext is null before it.
 */
package com.bj.questionbank.utils;

import android.content.Intent;

import com.bj.questionbank.App;
import com.bj.questionbank.ui.activity.MainActivity;
import com.bj.questionbank.ui.activity.ViewImageActivity;
import com.bj.questionbank.ui.activity.WebActivity;

/**
 * Starts each screen from the application context, so callers need no activity.
 */
public class Navigations {

    public static void goActMain() {
        start(new Intent(App.getContext(), MainActivity.class));
    }

    public static void goActWeb(String title, String url) {
        start(new Intent(App.getContext(), WebActivity.class)
                .putExtra(WebActivity.EXTRA_TITLE, title)
                .putExtra(WebActivity.EXTRA_URL, url));
    }

    public static void goActViewImage(String url) {
        start(new Intent(App.getContext(), ViewImageActivity.class)
                .putExtra(ViewImageActivity.EXTRA_URL, url));
    }

    private static void start(Intent intent) {
        // Starting an activity from a non-activity context throws unless FLAG_ACTIVITY_NEW_TASK is
        // set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }
}
