package com.renvitec.dd2002.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A binding whose RelativeLayout root lives in a public field; getRoot returns it, or null if
 * nothing has assigned it yet.
 */
public final class ViewLoadMoreFooterBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
