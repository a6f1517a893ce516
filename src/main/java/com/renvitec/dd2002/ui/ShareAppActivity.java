/*
 * Shows a QR code for the app download address and a share button. The address comes from the
 * login config, with a locally derived fallback, and the share path depends on whether that config
 * value is set.
 */
package com.renvitec.dd2002.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.transform.RoundCornerTransform;
import app.util.QrCodeGenerator;
import lib.helper.common.KeyboardUtil;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.route.app.util.ShareUtils;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityShareAppBinding;
import com.renvitec.dd2002.net.CacheUtils;

/**
 * 共享应用
 */
public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public void init() {
        getCustomTitle("分享应用");
        // Uses the "app_download_url" config value or, if that is missing,
        // KeyboardUtil.getDownloadUrl. The QR image is 150dp square and drawn with corners rounded
        // to 12.
        Glide.with(this).load(QrCodeGenerator.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", KeyboardUtil.getDownloadUrl(this)), SmartUtil.dp2px(150.0F), SmartUtil.dp2px(150.0F), null))
                .transform(new RoundCornerTransform(12))
                .into(viewBinding.qrCodeImage);
        viewBinding.shareText.setOnClickListener(view -> onShareClick(view));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void onShareClick(View view) {
        showShareDialog();

    }

    private void showShareDialog() {

        // Unlike the QR code, this check uses an empty default, so without a configured address
        // the default share is used even though the QR shows the fallback address.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareUtils.shareDefault(this);
        } else {
            ShareUtils.shareDownloadUrl(this);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.containerLayout,this);
    }
}
