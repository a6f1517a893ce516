package com.renvitec.dd2002.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a LinearLayout root in a public mutable field; getRoot returns that reference directly,
 * which stays null until something assigns it.
 */
public final class WazecomQimiguoWazeBcnmuob40ActivityCgakhu20Binding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
