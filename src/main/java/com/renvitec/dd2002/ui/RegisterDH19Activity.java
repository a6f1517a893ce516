/*
 * Registration screen: the close icon and the login link both just close it, the two text links
 * open the agreement pages, and a checkbox image toggles the agreement flag. The submit button
 * validates the input in a fixed order and shows the agreement dialog while the flag is unset.
 * Otherwise it opens a progress dialog held in circleDialog and calls HttpManager.register. The
 * result callback dismisses that dialog and, on success, posts an EventRegister, shows a toast and
 * closes the screen.
 */
package com.renvitec.dd2002.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.util.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityRegisterDaohang19Binding;
import com.renvitec.dd2002.dialog.DialogHttp;
import com.renvitec.dd2002.net.HttpManager;
import com.renvitec.dd2002.net.event.EventRegister;

import org.greenrobot.eventbus.EventBus;

public class RegisterDH19Activity extends BaseActivity<ActivityRegisterDaohang19Binding> {
    /**
     * Assigned just before HttpManager.register is called and dismissed in the result callback, so
     * it always refers to the dialog of the latest request.
     */
    private BaseCircleDialog circleDialog;
    /**
     * Starts false, so on a fresh screen the checkbox must be tapped before the submit button gets
     * past the agreement check.
     */
    private boolean mFlagIsCheck;
    private String nameEmptyMsg = "用户名不能为空";
    private String passEmptyMsg = "密码不能为空";

    private void onCloseClick(View view) {
        finish();
    }

    private void onLoginClick(View view) {
        finish();
    }

    private void sucToast(String str) {
        ToastUtils.showToast(this, str, Toast.LENGTH_SHORT);
    }

    private void onUserAgreementClick(View view) {
        // The argument 1 is what the user agreement link passes; the privacy link below passes 2
        // to the same screen.
        HttpPrivacy3Activity.startIntent(this, 1);
    }

    private void onPrivacyPolicyClick(View view) {
        HttpPrivacy3Activity.startIntent(this, 2);
    }

    @Override
    public void init() {
        findViewById(R.id.imgClickFish).setOnClickListener(view -> {
            onCloseClick(view);
        });
        findViewById(R.id.linClickRegister).setOnClickListener(view -> {
            onLoginClick(view);
        });
        this.viewBinding.ivAgreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and swaps the image in one step, so the checkbox picture always
                // matches the flag that the submit button reads.
                mFlagIsCheck = !mFlagIsCheck;
                viewBinding.ivAgreementCheck.setImageResource(mFlagIsCheck ? R.mipmap.logincheckbox_s : R.mipmap.logincheckbox_n);
            }
        });
        this.viewBinding.tvAgr.setOnClickListener(view -> {
            onUserAgreementClick(view);
        });
        this.viewBinding.tvPri.setOnClickListener(view -> {
            onPrivacyPolicyClick(view);
        });
        this.viewBinding.btnClicks.setOnClickListener(new View.OnClickListener() {

            // The register callback may arrive off the main thread, so all UI work is posted to
            // the UI thread. An empty user name means failure: the second value is then the
            // message, or a fixed text is shown when it is empty too.
            private void onRegisterResult(final String userName, final String passwordOrMsg) {
                RegisterDH19Activity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Dismissed before the branch, so the progress dialog closes on both
                        // failure and success.
                        RegisterDH19Activity.this.circleDialog.dismiss();
                        if (TextUtils.isEmpty(userName)) {
                            ToastUtils.showToast(RegisterDH19Activity.this, TextUtils.isEmpty(passwordOrMsg) ? "注册失败" : passwordOrMsg, Toast.LENGTH_SHORT);
                            return;
                        }
                        // Posted before finish() so subscribers get the new name and second value
                        // while this screen is still open.
                        EventBus.getDefault().post(new EventRegister(userName, passwordOrMsg));
                        ToastUtils.showToast(RegisterDH19Activity.this, "注册成功", Toast.LENGTH_SHORT);
                        RegisterDH19Activity.this.finish();
                    }
                });
            }

            @Override
            public void onClick(View view) {
                // The checks stop at the first failure, so an empty name and an empty password
                // together show only the name message.
                if (TextUtils.isEmpty(viewBinding.etUsername.getText().toString())) {
                    ToastUtils.showToast(RegisterDH19Activity.this, RegisterDH19Activity.this.nameEmptyMsg, Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.etPassword.getText().toString())) {
                    ToastUtils.showToast(RegisterDH19Activity.this, RegisterDH19Activity.this.passEmptyMsg, Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.etPasswordConfirm.getText().toString())) {
                    ToastUtils.showToast(RegisterDH19Activity.this, "密码不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                String password = viewBinding.etPassword.getText().toString();
                String passwordConfirm = viewBinding.etPasswordConfirm.getText().toString();
                // Exact comparison: "abc" and "abc " count as different and stop registration
                // here.
                if (!password.equals(passwordConfirm)) {
                    ToastUtils.showToastRes(RegisterDH19Activity.this, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
                    return;
                }
                // Registration is only possible once the agreement has been checked
                if (!RegisterDH19Activity.this.mFlagIsCheck) {
                    DialogHttp.newInstance().show(RegisterDH19Activity.this.getSupportFragmentManager(), "DialogHttp");
                    return;
                }
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setWidth(0.5f);
                // Not cancelable, either by the back key or an outside touch, so the dialog goes
                // away only through the result callback dismissing it.
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setProgressText("正在注册...");
                builder.setProgressStyle(1);
                RegisterDH19Activity.this.circleDialog = builder.show(RegisterDH19Activity.this.getSupportFragmentManager());
                // The fields are read again at send time; the callback just forwards both values
                // to onRegisterResult.
                HttpManager.register(viewBinding.etUsername.getText().toString(), viewBinding.etPassword.getText().toString(), (userName, passwordOrMsg) -> {
                    onRegisterResult(userName, passwordOrMsg);
                });
            }
        });
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the ad is requested again each time the screen comes back to the
        // front.
        this.adControl.showAd(this.viewBinding.adLinearLayout, this);
    }

    @Override
    public int getImmersionTag() {
        return 7;
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_register_daohang19;
    }
}
