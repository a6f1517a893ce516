/*
 * Gives data-bound fragments a shared base. onCreateView inflates the layout id from
 * getContentLayoutId only once and keeps it in rootView, so a later view creation reuses that view
 * after detaching it from its old parent. onViewCreated then calls initView, and onDestroy
 * dismisses the loading dialog, releases the ad config and unregisters from EventBus. The loading
 * dialog and the GPS check mirror the activity base class but go through the child fragment
 * manager and requireActivity. Returning from location settings requests location permission and
 * posts RefreshPositionEvent when it is granted.
 */
package com.renvitec.dd2002.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import lib.ad.control.AppConfig;
import app.util.LocationUtils;
import app.util.PermissionConstants;
import app.util.PermissionHelper;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.renvitec.dd2002.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment的基类
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    public V viewBinding;
    public View rootView;
    /**
     * Created together with the first view, and only when isUserADControl is true; onDestroy
     * releases it and sets it back to null.
     */
    public AppConfig adControl;
    /**
     * The most recent dialog from showLoadDialog, kept so hideLoadDialog can dismiss it.
     */
    public BaseCircleDialog circleDialog;

    /**
     * 加载布局，Fragment自己的xml
     */
    public abstract int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    /*
     * 加载布局
     * */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached rootView is reused, and it must first be removed from its previous parent,
        // because an Android view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {

            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            View view = inflater.inflate(getContentLayoutId(inflater, container, savedInstanceState), container, false);
            rootView = view;
            // The binding belongs to this first inflated view and is reused with rootView on later
            // calls.
            viewBinding = DataBindingUtil.bind(view);
            if (isUserADControl()) {
                adControl = new AppConfig();
            }
        }

        // Registration happens here, when the view is created, and is undone in onDestroy.
        if (isUserEvent()) {
            EventBus.getDefault().register(this);
        }
        // The binding's root is rootView, so both branches return the same view.
        return viewBinding.getRoot();
    }

    /**
     * 初始化View，子类可重写该方法
     */
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.release();
            adControl = null;
        }
        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化操作
        initView();
    }

    /**
     * 显示进度框
     */
    public void showLoadDialog(boolean cancelable) {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setWidth(0.5f);
        builder.setCancelable(cancelable);
        builder.setCanceledOnTouchOutside(cancelable);
        builder.setProgressText("努力加载中");
        builder.setProgressStyle(1);
        // Uses the child fragment manager, so the dialog is attached to this fragment rather than
        // to its activity.
        circleDialog = builder.show(getChildFragmentManager());

    }

    /**
     * 隐藏进度框
     */
    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    /**
     * 关闭进度框
     */
    public void destroyProgress() {
        // Unlike the activity version, the dialog reference is kept after it is dismissed.
        hideLoadDialog();
    }

    //GPS是否打开
    public boolean isGpsEnabled() {
        // Reports the GPS state without showing any dialog, unlike checkGpsPermission; below API
        // 23 it returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            return LocationUtils.isGpsEnabled(requireActivity());
        }else {
            return true;
        }
    }

    //检查GPS是否打开
    public boolean checkGpsPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!LocationUtils.isGpsEnabled(requireActivity())) {//GPS关闭，提示跳转GPS设置界面
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(params -> params.isShowBottomDivider = true);
                builder.setWidth(0.8f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", view -> openLocationSettings(view));
                builder.show(getChildFragmentManager());
                return false;
            }
        }
        return true;
    }

    private boolean openLocationSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started from the fragment, so the result for request code 9007 comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, 9007);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any return with this code requests location permission, and a
        // granted result posts RefreshPositionEvent.
        if (requestCode == 9007) {
            //从GPS设置页返回
            PermissionHelper.requestFragmentPermissions(BaseFragment.this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    EventBus.getDefault().post(new RefreshPositionEvent());
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }
}
