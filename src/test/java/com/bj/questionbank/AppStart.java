/*
 * Runs one full first launch under Robolectric and prints what it sees instead of asserting. It
 * builds the manifest's launcher activity, clicks OK in the consent dialog, grants each requested
 * permission, then idles the main looper until a started screen with a component appears, builds
 * that screen and prints its visible texts. The login address comes from a system property pointed
 * at a local SignInServer, stopped at the end.
 */
package com.bj.questionbank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.questionbank.ui.activity.LaunchActivity;
import com.xbq.xbqcore.ui.login.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import signin.SignInServer;

/**
 * The start (README: mvn test -Dtest=AppStart): a first launch from the manifest's launcher, with
 * the sign-in stand-in on a free loopback port. It taps OK in the consent dialog, grants the
 * permissions, lets the login finish and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SignInServer server = new SignInServer(Map.of());
        // The property must be set before LaunchActivity is built so the login reaches this
        // server; the empty map passes it no settings.
        System.setProperty(LoginViewModel.LOGIN_URL, server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Consent dialog: " + ((TextView) dialog.findViewById(R.id.dialog_content)).getText());
        dialog.findViewById(R.id.tv_ok).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Intent next = null;
        // Up to 100 rounds of 50 ms, about 5 seconds; the sleeps let work on other threads
        // progress between idles, and intents without a component, such as the permission request,
        // are passed over.
        for (int i = 0; i < 100 && (next == null || next.getComponent() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        // If the loop ran out, next is null or has no component and this line throws
        // NullPointerException.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        server.stop();
    }

    private static void printTexts(View view) {
        // An invisible or gone view ends the walk for its whole subtree; a TextView with text is
        // printed and not descended into, and empty ones print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
