// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
// The sign-in answer: {"success": true|false, "config": {key: value, ...}}.
package com.xbq.xbqcore.net;

import org.json.JSONObject;

public class LoginData {
    private final JSONObject json;

    public LoginData(JSONObject json) {
        this.json = json;
    }

    public boolean success() {
        return json.optBoolean("success");
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        return config().optBoolean(key, defaultValue);
    }

    public int getConfigInt(String key, int defaultValue) {
        return config().optInt(key, defaultValue);
    }

    private JSONObject config() {
        JSONObject config = json.optJSONObject("config");
        return config == null ? new JSONObject() : config;
    }
}
