/*
 * Holds three views of the share screen as public final fields, filled once by a constructor that
 * takes its arguments in a fixed order.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final ImageView qrCodeImage;

    public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, IncludeBarBinding includeBar, TextView tips, ImageView tvLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        // containerLayout is the only LinearLayout passed in. The field is final, so it keeps that
        // view for the life of the binding.
        this.containerLayout = container;
        // The tips and tvLanguage parameters are stored as shareText and qrCodeImage.
        this.shareText = tips;
        this.qrCodeImage = tvLanguage;
    }

}
