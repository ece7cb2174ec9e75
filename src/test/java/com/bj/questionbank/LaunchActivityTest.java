/*
 * Tests the launch flow under Robolectric: the consent dialog on first run and its links, the
 * permission request and the settings dialog on denial, and the login that opens the main screen
 * or offers a retry when the network fails. Each test launches LaunchActivity through the manifest
 * launcher intent and drives it through dialog clicks, onRequestPermissionsResult and main-looper
 * idles; login tests point LoginViewModel.LOGIN_URL at a local SignInServer, which stopServer
 * shuts down.
 */
package com.bj.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bj.questionbank.ui.activity.LaunchActivity;
import com.bj.questionbank.ui.activity.MainActivity;
import com.bj.questionbank.ui.activity.WebActivity;
import com.bj.questionbank.utils.SPUtils;
import com.xbq.xbqcore.ui.login.LoginViewModel;
import com.xbq.xbqcore.utils.PublicUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that log in; stays null otherwise, which stopServer checks.
     */
    private SignInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startShowsConsentDialogWhoseOkRemembersFirstRunAndAsksPermissions() {
        LaunchActivity activity = launch().get();
        // The welcome text is built around app_name, so the test reads the name from resources
        // instead of writing it out.
        assertTrue(consentText().toString().contains("欢迎使用" + app.getString(R.string.app_name)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        // Reading with default true tells a stored false apart from a key never written.
        assertFalse((boolean) SPUtils.getParam(Constants.SP_IS_FIRST, true));
        // Three permissions are asked for; the unreachable-service test grants READ_PHONE_STATE
        // and external storage read and write ahead of launch instead.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void consentCancelClosesAndDialogShowsAgainNextLaunch() {
        LaunchActivity activity = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();

        // Cancel finishes the activity without writing SP_IS_FIRST, so the next launch shows the
        // dialog again.
        assertTrue(activity.isFinishing());
        assertTrue((boolean) SPUtils.getParam(Constants.SP_IS_FIRST, true));
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consentLinksOpenWebScreenWithTheirPages() throws Exception {
        launch();
        Spanned text = consentText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each link's visible title is paired with the asset page it opens; links[i] is checked
        // against expected[i].
        String[][] expected = {{"用户协议", "disclaimer.html"}, {"隐私政策", "privacy.html"}};
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            assertEquals("《" + expected[i][0] + "》", text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(new View(app));
            // The intent is taken from the application's shadow, which records starts made from
            // the application context.
            WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            assertEquals(expected[i][0], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("file:///android_asset/" + expected[i][1], shadowOf(web.<WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
            // Opening the asset proves the page file exists; a missing one throws IOException and
            // fails the test.
            app.getAssets().open(expected[i][1]).close();
        }
    }

    @Test
    public void deniedPermissionsShowSettingsDialogThenAskAgainOnReturn() {
        // Storing false skips the consent dialog, so the launch goes straight to the permission
        // request.
        SPUtils.setParam(Constants.SP_IS_FIRST, false);
        ActivityController<LaunchActivity> controller = launch();
        LaunchActivity activity = controller.get();
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The positive button opens the app's details page in system settings, checked below by
        // action and package URI.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // Pausing and resuming, as on coming back from settings, makes the activity ask again;
        // assertNotSame shows a new request was recorded.
        controller.pause().resume();
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());

        // A second denial shows the dialog again, and its negative button finishes the activity.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPermissionsLogInAndOpenMainScreenWithLoginConfig() throws Exception {
        // Records the values before login, so the asserts after it show that login replaced them.
        assertTrue(AppConfig.isToll());
        assertEquals(50, AppConfig.freeQuestionCount());
        // After login, isToll false and freeQuestionCount 10 follow from ischarge false and
        // tiku_zhangjie_free_question_count 10 in this map.
        server = new SignInServer(Map.of("ischarge", false, "tiku_zhangjie_free_question_count", 10));
        System.setProperty(LoginViewModel.LOGIN_URL, server.url());
        SPUtils.setParam(Constants.SP_IS_FIRST, false);

        LaunchActivity activity = launch().get();
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        Intent main = waitForStartedActivity();

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The server keeps each login as a map of fields: the app, the device's unique id as user
        // name, and the password 123456.
        Map<String, String> login = server.logins.get(0);
        assertEquals(AppConfig.APP, login.get("app"));
        assertEquals(PublicUtils.getUniqueId(), login.get("userName"));
        assertEquals("123456", login.get("password"));
        assertFalse(AppConfig.isToll());
        assertEquals(10, AppConfig.freeQuestionCount());
        assertEquals(3, AppConfig.randomQuestionCount());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // isShown needs the view and each ancestor visible and attached, so these prove the
        // countdown prompt and user name are really on screen.
        assertTrue(mainActivity.findViewById(R.id.tv_countdown_prompt).isShown());
        assertTrue(mainActivity.findViewById(R.id.tv_username).isShown());
    }

    @Test
    public void unreachableServiceShowsRetryWhichLogsInAgain() throws Exception {
        // Starting and then stopping the server yields an address with nothing listening, so the
        // login fails as a network error.
        server = new SignInServer(Map.of());
        server.stop();
        System.setProperty(LoginViewModel.LOGIN_URL, server.url());
        SPUtils.setParam(Constants.SP_IS_FIRST, false);
        // With the three permissions already granted, the launch logs in without waiting for a
        // permission answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        LaunchActivity activity = launch().get();
        View refresh = activity.findViewById(R.id.iv_refresh);
        // The failure arrives asynchronously, so the test polls until the refresh icon shows; the
        // 网络错误 toast comes with it.
        waitFor(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_name).getVisibility());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());

        // The new server may listen at another address, so LOGIN_URL is set again before refresh;
        // @After then stops only this one, the first being stopped already.
        server = new SignInServer(Map.of());
        System.setProperty(LoginViewModel.LOGIN_URL, server.url());
        refresh.performClick();
        assertEquals(MainActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private ActivityController<LaunchActivity> launch() {
        // Launching through the manifest's launcher intent also checks that LaunchActivity is the
        // declared launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create through resume and visible, so the consent dialog or permission
        // request is already up when it returns.
        return Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
    }

    private Spanned consentText() {
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        return (Spanned) content.getText();
    }

    private static void answerPermissions(LaunchActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission gets the same result, so a test cannot mix granted and
        // denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs what the callback posted to the main looper, such as the settings dialog or the
        // login start.
        idle();
    }

    /** Waits for the next started screen of this app, passing over the system's permission request. */
    private Intent waitForStartedActivity() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes what it returns, so intents without a component are used
        // up and skipped until one names a screen.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        return started[0];
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Idle, check, then sleep 50 ms, up to 100 times, gives about 5 seconds before fail;
        // checking after the first idle lets a condition already met pass at once.
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
