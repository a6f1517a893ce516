/*
 * Binds the privacy screen layout to its views. A static table sends the webView and addLine ids
 * to slots 3 and 4, mapBindings fills a five-slot array of views, and the constructor passes those
 * two slots to the parent while keeping slots 0 and 1 itself. The layout has no variables or
 * observed fields, so the dirty-flag methods only record that a binding pass was requested, and
 * executeBindings just clears the flag.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qimiguo.waze.R;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.webView goes to slot 3, which the constructor casts to LollipopFixedWebView. Any
        // number here must match the index read below and stay under the count of 5 given to
        // mapBindings.
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.addLine, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;
    public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.renvitec.dd2002.view.LollipopFixedWebView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 2 can be null, so the bar is bound only when mapBindings found a view for it.
        if (bindings[2] != null) {
            IncludeBarBinding.bind((View) bindings[2]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
