/*
 * Binds the panorama layout, which has no data variables. mapBindings fills a 7-slot array: the
 * LinearLayout root, a RelativeLayout child, an included bar, and four id-bearing views. The
 * constructor passes slots 3 to 6 to the superclass, clears the tags of the two unnamed container
 * views, and binds the bar if it exists. One dirty flag tracks pending rebinds.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qimiguo.waze.R;

public class ActivityPanoramaBindingImpl extends ActivityPanoramaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 3 because slot 0 is the root, slot 1 the RelativeLayout and slot 2 the
     * included bar, all filled by mapBindings without entries here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.web_layout, 3);
        sViewsWithIds.put(R.id.text_loading, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.adLinearLayout, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public ActivityPanoramaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityPanoramaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 feeds container and slot 3 feeds webLayout, and the superclass keeps neither;
        // only slots 5 and 4 become tvAppInfo and tvStatus.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Both unnamed views had tags only so mapBindings could find them, and those tags are
        // cleared here.
        this.mboundView1.setTag(null);
        // the included bar is a plain view binding, bound only when present
        if (bindings[2] != null) {
            // The returned binding is not stored, so the bar has no field on this class.
            IncludeBarBinding.bind((View) bindings[2]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flag with 0x1 and asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change requests a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, since nothing is bound from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
