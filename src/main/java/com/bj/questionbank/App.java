package com.bj.questionbank;

import android.app.Application;
import android.content.Context;

import com.xbq.xbqcore.utils.PublicUtils;

/**
 * Holds the application context for Navigations and SPUtils, and hands it to xbqcore.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        PublicUtils.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
