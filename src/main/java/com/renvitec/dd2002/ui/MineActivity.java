/*
 * Runs the account page as an activity. It reads login and VIP state from CacheUtils, fills the
 * name, status line, header image and VIP banner from that state, and sends taps to the login,
 * payment, feedback, HttpPrivacy3Activity, share and about screens. Every check for login state
 * uses the same test: whether the cached user name from CacheUtils.getUserPassword() is empty. The
 * state is read again at each tap and is never kept in a field. Account deletion goes through two
 * dialogs before LoginNet.logoutAccount, and its result returns as a DeleteUserEvent. Logout
 * clears the cache locally. updateData redraws the views on each resume, after logout, and after
 * successful pay, auto-login or deletion events.
 */
package com.renvitec.dd2002.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.vip.pay.VipPayDialog;
import app.util.ToastUtils;
import lib.ad.control.config.AppConfigUtil;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityMineBinding;
import com.renvitec.dd2002.dialog.DialogCancel;
import com.renvitec.dd2002.dialog.DialogHintLogout;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.entity.IDialogCallBack;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.InterfaceManager.LoginNet;
import com.renvitec.dd2002.net.constants.FeatureEnum;
import com.renvitec.dd2002.net.event.AutoLoginEvent;
import com.renvitec.dd2002.net.event.DeleteUserEvent;
import com.renvitec.dd2002.net.event.PayEvent;
import com.renvitec.dd2002.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineActivity extends BaseActivity<ActivityMineBinding> {

    /**
     * Attaches every click handler once, from init(). Each handler reads the cache when it is
     * tapped, not when it is attached, so it stays correct after updateData changes what the views
     * show.
     */
    private void initListeners() {
        viewBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.clickOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineActivity.this, FeekCommitActivity.class));
            }
        });
        // Tapping the status line, the user name or the header image opens LoginDH19Activity only
        // while the cached user name is null or "". Once the user is logged in, these three taps
        // do nothing.
        viewBinding.tvStatue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(MineActivity.this, LoginDH19Activity.class));
                }
            }
        });

        viewBinding.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(MineActivity.this, LoginDH19Activity.class));
                }
            }
        });

        viewBinding.imgHeaders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(MineActivity.this, LoginDH19Activity.class));
                }
            }
        });
        viewBinding.vipBg.setOnClickListener(new View.OnClickListener() {
            // The tag passed back by PublicDialog is ignored, so any confirm from the prompt opens
            // the same login screen.
            private void startLogin(String tag) {
                startActivity(new Intent(MineActivity.this, LoginDH19Activity.class));
            }

            @Override
            public void onClick(View v) {
                // Logged in means a non-empty cached user name. Only then is the payment dialog
                // shown. Otherwise PublicDialog built with 7 prompts the user, and its callback
                // leads to startLogin.
                boolean userNotLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
                if (!userNotLogin) {
                    // The anonymous subclass has an empty body and overrides nothing, so the stock
                    // VipPayDialog behaviour is what appears.
                    new VipPayDialog(MineActivity.this) {
                    }.show();
                } else {
                    // 提示登录
                    PublicDialog info = PublicDialog.newInstance(7);
                    info.setCallBack(tag -> startLogin(tag));
                    info.show(getSupportFragmentManager(), "PublicDialog");
                }
            }
        });

        viewBinding.click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click1 and click2 open the same HttpPrivacy3Activity and differ only in the int
                // they pass: 2 here, 1 for click2.
                HttpPrivacy3Activity.startIntent(MineActivity.this, 2);
            }
        });

        viewBinding.click2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(MineActivity.this, 1);
            }
        });
        viewBinding.click3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineActivity.this, ShareAppActivity.class));
            }
        });

        viewBinding.click4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineActivity.this, AboutMeActivity.class));
            }
        });

        viewBinding.cancel.setOnClickListener(new View.OnClickListener() {
            // Receives the text the user entered in DialogCancel. A null or "" entry shows a toast
            // and returns, so the second confirmation never opens and no request is sent. A
            // non-empty code is held by the DialogHintLogout callback and sent only if that dialog
            // confirms.
            private void confirmLogout(String code) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(MineActivity.this, "请输入内容");
                    return;
                }
                DialogHintLogout mDialogHintLogout = DialogHintLogout.newInstance();
                mDialogHintLogout.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String str) {
                        // The loading dialog is shown before the request starts, and onDeleteUserEvent
                        // hides it whether the DeleteUserEvent reports success or failure.
                        MineActivity.this.showLoadDialog(false);
                        // The code captured from DialogCancel is the value sent. Nothing here
                        // redraws the views; that waits for the event handled in
                        // onDeleteUserEvent.
                        LoginNet.logoutAccount(code);
                    }
                });
                mDialogHintLogout.show(getSupportFragmentManager(), "DialogHintLogout");
            }

            @Override
            public void onClick(View v) {
                // Deletion takes two dialogs in order: DialogCancel collects a code, then
                // confirmLogout shows DialogHintLogout before anything reaches the network.
                DialogCancel mDialogCancel = DialogCancel.newInstance();
                mDialogCancel.setCallBack(code -> confirmLogout(code));
                mDialogCancel.show(getSupportFragmentManager(), "DialogCancel");
            }
        });

        viewBinding.loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确认退出登录
                PublicDialog info = PublicDialog.newInstance(12);
                info.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String str) {
                        // Logout needs no server round trip, unlike deletion. The cache is cleared
                        // first, then updateData redraws straight away from whatever exitLogin
                        // left stored.
                        CacheUtils.exitLogin();
                        updateData();
                    }
                });
                info.show(getSupportFragmentManager(), "PublicDialog");
            }
        });

    }

    @Override
    public int getImmersionTag() {
        return 4;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mine;
    }

    @Override
    public void init() {
        initListeners();
    }

    /**
     * Redraws the account views from CacheUtils. Example: logged in, pay enabled and canUse false
     * gives a VISIBLE banner and the not-VIP status text. The same case with canUse true hides the
     * banner and shows the VIP text.
     */
    private void updateData() {
        boolean canUse = CacheUtils.canUse(FeatureEnum.BEIDOU);
        boolean userNotLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
        if (!userNotLogin) {
            viewBinding.username.setText(CacheUtils.getUserPassword().getUserName());
            // The VIP banner is offered only when AppConfigUtil enables pay or CacheUtils reports
            // that pay is needed. Even then, a logged-in user for whom canUse is true never sees
            // it.
            if (AppConfigUtil.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.vipBgvisible.setVisibility(canUse ? View.GONE : View.VISIBLE);
            } else {
                viewBinding.vipBgvisible.setVisibility(View.GONE);
            }

            viewBinding.cancel.setVisibility(View.VISIBLE);
            viewBinding.loginOut.setVisibility(View.VISIBLE);
            // VIP standing comes from CacheUtils.canUse(FeatureEnum.BEIDOU). The same flag also
            // drives the banner above.
            viewBinding.tvStatue.setText(canUse ? "VIP用户(享受会员专属权益)" : "尚未开通VIP，无法享受会员权益");
            viewBinding.imgHeaders.setImageResource(R.mipmap.imgheader_s);
        } else {
            viewBinding.imgHeaders.setImageResource(R.mipmap.imgheader);
            viewBinding.username.setText("登录/注册");
            viewBinding.tvStatue.setText("尚未登录，无法享受全部功能");
            if (AppConfigUtil.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.vipBgvisible.setVisibility(View.VISIBLE);
            } else {
                viewBinding.vipBgvisible.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the delete and logout entries in the layout while
            // logged out, with their space held but nothing drawn.
            viewBinding.cancel.setVisibility(View.INVISIBLE);
            viewBinding.loginOut.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, so updateData can touch views
     * directly. Only a non-null event reporting success triggers a redraw. Exceptions are printed
     * and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        try {
            if (event != null && event.isSuccess()) {
                updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same redraw for PayEvent, whose success flag is read through isSucceed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        try {
            if (event.isSucceed()) {
                updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginEvent(AutoLoginEvent event) {
        if (event != null && event.isSuccess()) {
            try {
                updateData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the loading dialog opened before logoutAccount first, so it closes even when the event
     * is null. A failure shows the server message if there is one, or a default text otherwise.
     * Only success redraws the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(DeleteUserEvent event) {
        hideLoadDialog();
        if (event != null) {
            if (!event.isSuccess()) {
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(MineActivity.this, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MineActivity.this, "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(MineActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                updateData();
            }
        }
    }


    /**
     * showAd runs before updateData inside one try, so an exception from showAd also skips the
     * redraw for this resume. Redrawing on every resume picks up cache changes made while another
     * screen was on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            adControl.showAd(viewBinding.adLinearLayout, this);
            updateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
