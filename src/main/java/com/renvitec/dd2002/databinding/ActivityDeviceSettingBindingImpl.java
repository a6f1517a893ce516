/*
 * Builds the device-setting binding: ViewDataBinding walks the inflated tree once into a 10-slot
 * array, and the second constructor casts each slot to the type its base field expects. Afterwards
 * the views stay fixed, and the only state is one dirty flag under the instance lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, executeBindings
 * clears it. The slot table and the cast list must change together, or the wrong view lands in a
 * field.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qimiguo.waze.R;

/**
 * Binding for the activity_device_setting layout, which has no variables: it holds the root and 9
 * views with ids, and rebinding only clears the dirty flag.
 */
public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.e, 2);
        sViewsWithIds.put(R.id.b, 3);
        sViewsWithIds.put(R.id.f, 4);
        sViewsWithIds.put(R.id.c, 5);
        sViewsWithIds.put(R.id.g, 6);
        sViewsWithIds.put(R.id.d, 7);
        sViewsWithIds.put(R.id.h, 8);
        sViewsWithIds.put(R.id.adLinearLayout, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments take the base class's name order, so they jump between slots: a is slot 1 and
        // adLinearLayout slot 9, then b is 3; the casts rely on slots 1, 3, 5, 7 and 9 being
        // LinearLayouts and 2, 4, 6, 8 ImageViews.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag the root kept for mapBindings; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so its first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is needed, since there are no variables.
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
        // No variables exist; every id reports success and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives a value; after this hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
