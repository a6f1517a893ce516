package com.renvitec.dd2002.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that only holds the root LinearLayout of its layout.
 */
public final class WazecomQimiguoWazeBlankActivityRootBinding implements ViewBinding {
    /**
     * Must be assigned before getRoot is called, because getRoot promises a non-null root.
     */
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
