/*
 * Fills the about screen: init sets the title, loads the app icon with rounded corners through
 * Glide, shows the app name and a support QQ number read from the "KEFU_QQ" metadata key, and then
 * sets a fixed version label. onResume shows a banner ad in adContainer each time the screen
 * returns to the foreground.
 */
package com.renvitec.dd2002.ui;

import android.os.Bundle;

import lib.helper.common.KeyboardUtil;
import app.transform.RoundCornerTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityAboutMeBinding;

public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {
    private void initIcon() {
        int icoRes= KeyboardUtil.getAppIcon(this);
        // The version text is set only when a non-zero icon resource id is found; with 0 the label
        // stays as the layout left it.
        if(icoRes != 0){
            viewBinding.tvVersion.setText("V1.0.0");
        }
    }

    @Override
    public void init() {
        getCustomTitle("关于我们");
        int icoRes= KeyboardUtil.getAppIcon(this);
        // The image is cropped to fill the view and its corners are rounded with radius 15.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's disk
        // cache.
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundCornerTransform(15));
        Glide.with(this).load(icoRes).apply(options).into(viewBinding.ivIcon);
        // Any "QQ" inside the metadata value is removed, so a value "QQ12345" is shown as
        // 客服QQ：12345.
        viewBinding.tvKefu.setText("客服QQ："+KeyboardUtil.getMetaData(this,"KEFU_QQ").replace("QQ",""));
        viewBinding.tvAppName.setText(KeyboardUtil.getAppName(this));
        initIcon();
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }
}
