// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
// login() posts to the sign-in service off the main thread, caches a successful login's data
// and posts the result; an unreachable service gives a failed result.
package com.xbq.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.xbq.xbqcore.net.LoginData;
import com.xbq.xbqcore.utils.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class LoginViewModel extends ViewModel {
    /** The system property that holds the sign-in service's address. */
    public static final String LOGIN_URL = "xbqcore.login.url";

    public final MutableLiveData<LoginData> loginLiveData = new MutableLiveData<>();

    public void login(String app, String userName, String password) {
        new Thread(() -> {
            LoginData data;
            try {
                String response = post("app=" + encode(app) + "&userName=" + encode(userName)
                        + "&password=" + encode(password));
                data = new LoginData(new JSONObject(response));
                if (data.success()) {
                    CacheUtils.setLoginData(response);
                }
            } catch (IOException | JSONException e) {
                data = new LoginData(new JSONObject());
            }
            loginLiveData.postValue(data);
        }).start();
    }

    private static String post(String form) throws IOException {
        URL url = new URL(System.getProperty(LOGIN_URL, "http://127.0.0.1:8080/login"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
