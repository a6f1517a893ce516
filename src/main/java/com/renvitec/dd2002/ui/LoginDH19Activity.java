/*
 * Checks the two fields on the device, then starts LoginNet.login and waits for its AutoLoginEvent
 * on the main thread. mLogging ties that event to a tap on this screen. A register event only
 * fills in the fields, so logging in still needs a tap.
 */
package com.renvitec.dd2002.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.ToastUtils;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityLoginDaohang19Binding;
import com.renvitec.dd2002.net.InterfaceManager.LoginNet;
import com.renvitec.dd2002.net.event.AutoLoginEvent;
import com.renvitec.dd2002.net.event.EventRegister;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen: user name and password through LoginNet; links to the register screen and to the
 * agreement and privacy pages. A new account from the register screen is filled in.
 */
public class LoginDH19Activity extends BaseActivity<ActivityLoginDaohang19Binding> {
    /**
     * Set just before a login is sent and cleared by the first AutoLoginEvent after it, so the
     * loading dialog is hidden once per login sent.
     */
    private boolean mLogging;

    @Override
    public void init() {
        findViewById(R.id.imgClickFish).setOnClickListener(view -> finish());
        findViewById(R.id.linClickRegister).setOnClickListener(view -> startActivity(new Intent(this, RegisterDH19Activity.class)));
        viewBinding.tvAgr.setOnClickListener(view -> HttpPrivacy3Activity.startIntent(this, 1));
        viewBinding.tvPri.setOnClickListener(view -> HttpPrivacy3Activity.startIntent(this, 2));
        viewBinding.btnClicks.setOnClickListener(view -> {
            String name = viewBinding.etUsername.getText().toString();
            String password = viewBinding.etPassword.getText().toString();
            // The name is checked before the password, so with both empty only the name message
            // shows. Input of spaces passes, since TextUtils.isEmpty checks only for null or zero
            // length.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(this, "用户名不能为空", Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(this, "密码不能为空", Toast.LENGTH_SHORT);
                return;
            }
            // The flag is set before the request starts, so an answer that arrives quickly is not
            // ignored.
            mLogging = true;
            showLoadDialog(false);
            LoginNet.login(name, password);
        });
    }

    // Only the login this screen sent is answered; other logins (the splash's) are not its business.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if (!mLogging) {
            return;
        }
        // Cleared before acting, so a second event for the same login does nothing.
        mLogging = false;
        hideLoadDialog();
        if (event.isSuccess()) {
            ToastUtils.showToast(this, "登录成功", Toast.LENGTH_SHORT);
            // On success the screen closes. On failure it stays open with both fields as typed, so
            // the user can try again.
            finish();
        } else {
            // The server's message is shown when it has one, otherwise a generic failure text.
            ToastUtils.showToast(this, TextUtils.isEmpty(event.getMsg()) ? "登录失败" : event.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Delivered on the main thread, so the fields can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(EventRegister event) {
        // Fills both fields from the new account but does not log in.
        viewBinding.etUsername.setText(event.getUserName());
        viewBinding.etPassword.setText(event.getPassword());
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public int getImmersionTag() {
        return 7;
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_login_daohang19;
    }
}
