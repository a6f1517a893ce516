/*
 * Runs the account page as a fragment, with the same login test, dialogs and event-driven redraw
 * as the activity version. It adds entries for a collect screen, settings and local music. The
 * collect and music entries each open their screen only after a permission check passes. Every
 * context-needing call goes through requireActivity(), and the account dialogs are shown on the
 * host activity's fragment manager. Here the status line also acts as a login prompt: updateData
 * forces it visible while logged out and may hide it for logged-in users when pay is off.
 */
package com.renvitec.dd2002.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.vip.pay.VipPayDialog;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.ToastUtils;
import lib.ad.control.config.AppConfigUtil;

import com.mylhyl.circledialog.CircleDialog;
import com.qimiguo.waze.R;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.renvitec.dd2002.databinding.FragmentMineBinding;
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
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Builds the fragment with no argument bundle. Everything it shows is read from CacheUtils in
     * updateData.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Attaches every click handler. It is called from initView, and, as the activity does, each
     * handler checks login state only when tapped.
     */
    public final void initListeners() {
        // 收藏
        viewBinding.clicksc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect screen opens only after both checks pass: checkGpsPermission()
                // first, then the grant of the LOCATION permissions. A denial does nothing.
                if (checkGpsPermission()) {
                    PermissionHelper.requestActivityPermissions(requireActivity(), "收藏", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), CollectActivity.class));
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
        // 设置
        viewBinding.imgSets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the settings screen directly, with no login or permission check.
                startActivity(new Intent(requireActivity(), SettiDeviceActivity.class));
            }
        });

        // 音乐
        viewBinding.linTabConection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only WRITE_EXTERNAL_STORAGE is tested. If it is already held, the music screen
                // opens at once. Otherwise a CircleDialog explains the need first, and its
                // negative button has a null listener, so cancelling just closes it.
                if (!PermissionHelper.hasPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new CircleDialog.Builder()
                            .setTitle("权限请求")
                            .configTitle(params -> {
                                params.isShowBottomDivider = true;
                            })
                            .setWidth(0.8f)
                            .setText("音乐功能需要获得存储和录音权限，用于读取本地音乐列表，请授予存储和录音权限以便正常使用。")
                            .setNegative("取消", null)
                            .setPositive("授权", view -> {
                                return requestPermissions(view);
                            }).show(getChildFragmentManager());
                } else {
                    startActivity(new Intent(requireActivity(), LocalMusicActivity.class));
                }
            }

            // Declares throws Throwable because the RxJava 3 consumer used in subscribe may throw.
            // The granted check repeats what the filter already guarantees.
            private void onPermissionResult(Permission permission) throws Throwable {
                if (permission.granted) {
                    startActivity(new Intent(requireActivity(), LocalMusicActivity.class));
                }
            }

            // The request goes through RxPermissions for FBYActivity.PERMISSIONS_AUDIO_STORAGE, not
            // only the storage permission checked above. Only the first granted result is passed
            // to onPermissionResult, so the music screen opens once.
            private boolean requestPermissions(View view) {
                RxPermissions permissionRequest = new RxPermissions(requireActivity());
                permissionRequest.requestEach(FBYActivity.PERMISSIONS_AUDIO_STORAGE)
                        .filter(permission -> permission.granted).take(1)
                        .subscribe(permission -> onPermissionResult(permission));
                // The return value is handed back to CircleDialog through the positive-button
                // callback, and it is true on every call.
                return true;
            }
        });


        viewBinding.clickOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(requireActivity(), FeekCommitActivity.class));
            }
        });

        viewBinding.tvStatue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                }
            }
        });
        viewBinding.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                }
            }
        });

        // The header view here is imgHeaders2. updateData never changes its image, unlike the
        // activity's header.
        viewBinding.imgHeaders2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                }
            }
        });


        viewBinding.vipBg.setOnClickListener(new View.OnClickListener() {
            private void startLogin(String tag) {
                startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
            }

            @Override
            public void onClick(View v) {
                // Same login test as the other taps. A logged-in user gets the payment dialog, and
                // anyone else gets PublicDialog built with 7, whose confirm opens login.
                boolean userNotLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
                if (!userNotLogin) {
                    new VipPayDialog(requireActivity()) {
                    }.show();
                } else {
                    // 提示登录
                    PublicDialog info = PublicDialog.newInstance(7);
                    info.setCallBack(tag -> startLogin(tag));
                    // Dialogs are hosted by the activity's fragment manager, so requireActivity()
                    // must succeed, which means the fragment has to be attached when tapped.
                    info.show(requireActivity().getSupportFragmentManager(), "PublicDialog");
                }
            }
        });


        viewBinding.click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click1 and click2 both open HttpPrivacy3Activity and differ only in the int
                // passed: 2 here, 1 for click2.
                HttpPrivacy3Activity.startIntent(requireActivity(), 2);
            }
        });

        viewBinding.click2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(requireActivity(), 1);
            }
        });

        viewBinding.click3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), ShareAppActivity.class));
            }
        });

        viewBinding.click4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), AboutMeActivity.class));
            }
        });

        viewBinding.cancel.setOnClickListener(new View.OnClickListener() {
            // An empty code from DialogCancel stops here with a toast. Only a non-empty code
            // reaches DialogHintLogout, and it is sent only after that dialog confirms.
            private void confirmLogout(String code) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(requireActivity(), "请输入内容");
                    return;
                }
                DialogHintLogout mDialogHintLogout = DialogHintLogout.newInstance();
                mDialogHintLogout.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String str) {
                        // The loading dialog opened here is closed by onDeleteUserEvent when the
                        // DeleteUserEvent arrives.
                        MineFragment.this.showLoadDialog(false);
                        // Sends the captured code. The views are redrawn later, when
                        // onDeleteUserEvent handles the result.
                        LoginNet.logoutAccount(code);
                    }
                });
                mDialogHintLogout.show(requireActivity().getSupportFragmentManager(), "DialogHintLogout");
            }

            @Override
            public void onClick(View v) {
                // Deletion needs DialogCancel, then DialogHintLogout, in that order, before any
                // request is made.
                DialogCancel mDialogCancel = DialogCancel.newInstance();
                mDialogCancel.setCallBack(code -> confirmLogout(code));
                mDialogCancel.show(requireActivity().getSupportFragmentManager(), "DialogCancel");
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
                        // Clears the cached login locally and redraws at once. No event or network
                        // call is involved, unlike deletion.
                        CacheUtils.exitLogin();
                        updateData();
                    }
                });
                info.show(requireActivity().getSupportFragmentManager(), "PublicDialog");
            }
        });

    }

    /**
     * Redraws from CacheUtils, but unlike the activity it also toggles the status line's
     * visibility and leaves the header image alone. Example: logged in, pay disabled and needPay
     * false hides both the banner and the status line. Logged out, the status line is always shown
     * with the login text.
     */
    public final void updateData() {
        boolean canUse = CacheUtils.canUse(FeatureEnum.BEIDOU);
        boolean userNotLogin = TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
        if (!userNotLogin) {
            viewBinding.username.setText(CacheUtils.getUserPassword().getUserName());
            if (AppConfigUtil.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.vipBgvisible.setVisibility(canUse ? View.GONE : View.VISIBLE);
                // With pay off, a logged-in user sees no status line at all. Its text is still set
                // below, ready for when it is shown again.
                viewBinding.tvStatue.setVisibility(View.VISIBLE);
            } else {
                viewBinding.vipBgvisible.setVisibility(View.GONE);
                viewBinding.tvStatue.setVisibility(View.GONE);
            }

            viewBinding.cancel.setVisibility(View.VISIBLE);
            viewBinding.loginOut.setVisibility(View.VISIBLE);
            // canUse, from FeatureEnum.BEIDOU, picks between the VIP and ordinary-user labels. It
            // also decides whether the banner above is hidden.
            viewBinding.tvStatue.setText(canUse ? "VIP会员" : "普通用户");
        } else {
            viewBinding.username.setText("你还未登录...");
            // The status line is forced visible while logged out because its click handler opens
            // login whenever the cached user name is empty, so it serves as the login/register
            // entry.
            viewBinding.tvStatue.setVisibility(View.VISIBLE);
            viewBinding.tvStatue.setText("登录/注册");
            boolean needPay = CacheUtils.isNeedPay();
            if (AppConfigUtil.isPayEnabled() || needPay) {
                viewBinding.vipBgvisible.setVisibility(View.VISIBLE);
            } else {
                viewBinding.vipBgvisible.setVisibility(View.GONE);
            }
            // INVISIBLE keeps the delete and logout entries' space in the layout while hiding
            // them.
            viewBinding.cancel.setVisibility(View.INVISIBLE);
            viewBinding.loginOut.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * EventBus calls this on the main thread. Only a non-null, successful result redraws, and
     * exceptions are printed and swallowed.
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
     * Does the same redraw for PayEvent, whose flag is read through isSucceed.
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
     * Closes the loading dialog shown before logoutAccount, even for a null event. A failure
     * toasts the server message, or a default text when it is empty. Success toasts and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(DeleteUserEvent event) {
        hideLoadDialog();
        if (event != null) {
            if (!event.isSuccess()) {
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(requireActivity(), "" + event.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
                updateData();
            }
        }
    }

    /**
     * showAd comes before updateData in one try, so if showAd throws, the redraw is skipped for
     * this resume. Each resume re-reads the cache, picking up changes made by screens opened from
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            adControl.showAd(viewBinding.adLinearLayout, requireActivity());
            updateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        initListeners();
    }
}
