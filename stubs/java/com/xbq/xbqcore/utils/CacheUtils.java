// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
// Keeps the login data of the last successful login in preferences.
package com.xbq.xbqcore.utils;

import com.xbq.xbqcore.net.LoginData;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheUtils {
    private static final String LOGIN_DATA = "login_data";

    /** The cached login data; before any login, empty data whose settings all give the default. */
    public static LoginData getLoginData() {
        try {
            return new LoginData(new JSONObject(PublicUtils.preferences().getString(LOGIN_DATA, "{}")));
        } catch (JSONException e) {
            // Only parsed answers are cached.
            throw new IllegalStateException(e);
        }
    }

    public static void setLoginData(String json) {
        PublicUtils.preferences().edit().putString(LOGIN_DATA, json).apply();
    }
}
