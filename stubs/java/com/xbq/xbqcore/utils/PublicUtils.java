// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
// Holds the app's context, handed over once by the Application.
package com.xbq.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PublicUtils {
    private static final String UNIQUE_ID = "unique_id";
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    /** A random id made on first use and kept, so it stays the same for this install. */
    public static String getUniqueId() {
        String id = preferences().getString(UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences().edit().putString(UNIQUE_ID, id).apply();
        }
        return id;
    }

    public static String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    static SharedPreferences preferences() {
        return context.getSharedPreferences("xbqcore", Context.MODE_PRIVATE);
    }
}
