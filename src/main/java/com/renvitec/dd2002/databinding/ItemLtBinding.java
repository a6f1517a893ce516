/*
 * The root is a single TextView in a public field; getRoot returns it, null until a caller assigns
 * it.
 */
package com.renvitec.dd2002.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLtBinding implements ViewBinding {
    @NonNull
    public TextView rootView;
    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
