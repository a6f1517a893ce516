/*
 * Holds the register screen's views as public final fields, filled once when the subclass is
 * built. The subclass passes its views in a fixed order, and the constructor stores the account
 * inputs, the agreement image, the two text views, the button and the ad container under field
 * names that need not match the layout ids, such as switchCb kept as ivAgreementCheck.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final TextView btnClicks;

    @NonNull
    public final XEditText etUsername;

    @NonNull
    public final XEditText etPassword;

    @NonNull
    public final XEditText etPasswordConfirm;

    @NonNull
    public final ImageView ivAgreementCheck;

    @NonNull
    public final TextView tvAgr;

    @NonNull
    public final TextView tvPri;

    /**
     * Arguments are positional, and several share a type: three XEditText, two ImageView and
     * several TextView and LinearLayout. Passing them in another order still compiles but puts the
     * wrong view in a field, so the order must match the Impl's argument list.
     */
    public ActivityRegisterDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout, TextView btnClicks, LinearLayout cardViewsRoot, ImageView imgClickFish
        , LinearLayout linClickRegister, TextView linHttp333, XEditText name, XEditText pass, XEditText pass2
        , ImageView switchCb, TextView tvAgr, TextView tvPri) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.btnClicks = btnClicks;
        // The name, pass and pass2 parameters are stored under the field names the register screen reads.
        this.etUsername = name;
        this.etPassword = pass;
        this.etPasswordConfirm = pass2;
        this.ivAgreementCheck = switchCb;
        this.tvAgr = tvAgr;
        this.tvPri = tvPri;
    }

}
