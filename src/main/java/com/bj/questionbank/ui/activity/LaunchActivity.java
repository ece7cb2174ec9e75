/*
 * Runs the full-screen launch screen. On first launch it shows a consent dialog linking the user
 * agreement and privacy policy; on later launches it goes straight to requesting phone-state and
 * storage permissions. When all are granted it logs in through LoginViewModel with the device's
 * unique id. Success opens the main screen and closes this one; failure shows the ivRefresh and
 * tvName views and a toast. A denial shows a dialog that opens the app's settings page, and the
 * request runs again when the user comes back.
 */
package com.bj.questionbank.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bj.questionbank.AppConfig;
import com.bj.questionbank.Constants;
import com.bj.questionbank.R;
import com.bj.questionbank.databinding.ActivityLaunchBinding;
import com.bj.questionbank.utils.Navigations;
import com.bj.questionbank.utils.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.ui.login.LoginViewModel;
import com.xbq.xbqcore.utils.PublicUtils;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding, LoginViewModel> {
    /**
     * Set in initView and reused by every later request, including the ones from onResume and the
     * refresh icon.
     */
    private String[] permissions;
    /**
     * Raised when the settings page is opened, so the next onResume requests permissions once more
     * and then clears it.
     */
    private boolean isGoSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before a content view is set, so both window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        //第一次进入APP 判断是否同意权限
        boolean isFrist = (boolean) SPUtils.getParam(Constants.SP_IS_FIRST,true);
        // The flag defaults to true, so a fresh install sees the consent dialog; its OK button
        // stores false, which skips the dialog on later launches.
        if(isFrist){
            showFristEnterDialog();
        }else{
            initPermissions(permissions);
        }

        // The refresh icon and its label start hidden and only appear after a failed login;
        // tapping the icon repeats the permission request, which leads to a new login.
        isGoSetting = false;
        viewBinding.ivRefresh.setVisibility(View.GONE);
        viewBinding.tvName.setVisibility(View.GONE);
        viewBinding.ivRefresh.setOnClickListener(v -> initPermissions(permissions));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewModel() {

        viewModel.loginLiveData.observe(this, (data) -> {
            if(data.success()){
                viewBinding.ivRefresh.setVisibility(View.GONE);
                viewBinding.tvName.setVisibility(View.GONE);
                // finish removes the launch screen from the back stack, so pressing back on the
                // main screen does not return here.
                Navigations.goActMain();
                finish();
            }else{
                showNetError();
            }
        });
    }

    private void showNetError() {
        viewBinding.ivRefresh.setVisibility(View.VISIBLE);
        viewBinding.tvName.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles the return from the settings page, where permissions may have changed, by
        // requesting them again.
        if (isGoSetting) {
            initPermissions(permissions);
            isGoSetting = false;
        }
    }



    private void initPermissions(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(LaunchActivity.this);

        rxPermissions.request(permissions)
                .subscribe(granted -> {
                    if (granted) {//返回boolen ,全部同意的时候返回true
                        // The login uses the device's unique id as the user name and a fixed
                        // password.
                        String userName = PublicUtils.getUniqueId();
                        viewModel.login(AppConfig.APP,userName,"123456");
                    } else {
                        showGoSettingDialog();
                    }
                });
    }

    private void showGoSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LaunchActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("在使用本软软件前需要开启以下权限，以保证能够正常使用软件。");
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The flag is set here so that onResume, on return from settings, runs the request
                // again.
                Intent intent = getAppDetailSettingIntent(LaunchActivity.this);
                startActivity(intent);
                isGoSetting = true;
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 退出 closes the launch screen, as Cancel in the consent dialog does.
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 跳转到权限设置界面
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 9 and later it opens the per-app details page through its action and a package:
        // URI; the else branch targets the older settings component on API 8 and below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");  //9
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);//8
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");//8
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());//8
        }
        return localIntent;
    }

    private void showFristEnterDialog(){
        // The dialog_frist_enter string is filled in with the app name to form the dialog text.
        View viewDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_frist_enter, null);
        String contentStr = getResources().getString(R.string.dialog_frist_enter,PublicUtils.getAppName());

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(viewDialog);
        AlertDialog dialog = builder.create();
        // Neither back nor a tap outside dismisses it, so the user must press OK or cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvContent =viewDialog.findViewById(R.id.dialog_content);
        viewDialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            initPermissions(permissions);
            // The first-launch flag is cleared only on OK; cancel finishes the activity, and the
            // dialog appears again on the next launch.
            SPUtils.setParam(Constants.SP_IS_FIRST,false);
        });

        viewDialog.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        SpannableString info = new SpannableString(contentStr);
        // Link ranges are counted back from the end of the formatted text, so they only line up if
        // the string ends in this shape: spans [end-14, end-8) and [end-7, end-1), six characters
        // each, with one character after each span.
        int end = contentStr.length();
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigations.goActWeb("用户协议","file:///android_asset/disclaimer.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity,R.color.color_red_700));
                ds.setUnderlineText(true); // 显示下划线
            }
        }, end - 14, end - 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigations.goActWeb("隐私政策","file:///android_asset/privacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity,R.color.color_red_700));
                ds.setUnderlineText(true);// 显示下划线
            }
        }, end - 7, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(info);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());// 设置超链接可用
        dialog.show();
    }
    
}
