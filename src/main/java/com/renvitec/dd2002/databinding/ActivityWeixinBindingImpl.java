/*
 * Binds a layout with a LinearLayout root and eight id'd views. mapBindings fills a nine-slot
 * array using sViewsWithIds, and the constructor passes slots 1 to 8 to the base class while
 * keeping the root. invalidateAll at the end marks one pending rebind for the framework to run.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.SatelliteWeiXingView;
import com.qimiguo.waze.R;

/**
 * Binding for the activity_weixin layout, which has no variables: it holds the root and 8 views
 * with ids, and rebinding only clears the dirty flag.
 */
public class ActivityWeixinBindingImpl extends ActivityWeixinBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 8 with no gaps. The constructor reads each by index, so an id
        // added here needs a new slot, a larger count and a matching cast.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.satelliteView, 2);
        sViewsWithIds.put(R.id.satelliteContainer, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.permissionView, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
        sViewsWithIds.put(R.id.tvFilter, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityWeixinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityWeixinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the base constructor's name order: adContainer is first
        // from slot 7, satelliteView seventh from slot 2, and tvFilter last from slot 8.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[3]
            , (SatelliteWeiXingView) bindings[2]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets; it replaces the all-ones start value so
                // executeBindings can later clear it to 0.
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
            // Reports success for any id without keeping the value.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
