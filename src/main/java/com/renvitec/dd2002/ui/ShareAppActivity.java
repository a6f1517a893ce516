package com.renvitec.dd2002.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import b.b.a.b_2;
import b.k.a.b.e.a_2;
import com.common.util.KeyboardUtil;

import com.route.app.util.QrCodeUtils;
import com.route.app.util.ShareUtils;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityShareAppBinding;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.view.GlideRectRound;

/**
 * 共享应用
 */
public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public void init() {
        getCustomTitle("分享应用");
        // The QR code uses the server's app_download_url when set, otherwise the local download
        // URL, drawn at 150 × 150 with rounded corners of 12.
        b_2.u(this).p(QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", KeyboardUtil.getDownloadUrl(this)), a_2.b(150.0F), a_2.b(150.0F), null))
                .d0(new GlideRectRound(this, 12))
                .t0(viewBinding.iconImage);
        viewBinding.titleText.setOnClickListener(view -> onShareClick(view));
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

        // With no server URL the default share is used; this uses the same config key as the QR
        // code.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareUtils.shareDefault(this);
        } else {
            ShareUtils.shareDownloadUrl(this);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.t(viewBinding.containerLayout,this);
    }
}
