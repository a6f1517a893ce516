/*
 * Binds the compass screen layout, which has a CompassView, angle and north texts, a toolbar and a
 * banner container, and has no data variables. mapBindings fills a 10-slot array whose slot 0 is
 * the LinearLayout root. The constructor hands slots 1 to 9 to the superclass. A single dirty
 * flag, set by invalidateAll and cleared by executeBindings, tracks pending rebinds.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kevin.viewtools.CompassView;
import com.qimiguo.waze.R;

public class ActivityNorthBindingImpl extends ActivityNorthBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9; slot 0 is taken by the root, which has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbab, 1);
        sViewsWithIds.put(R.id.imgClickFinish, 2);
        sViewsWithIds.put(R.id.tvLock, 3);
        sViewsWithIds.put(R.id.linToolbars, 4);
        sViewsWithIds.put(R.id.tvTxtNorth, 5);
        sViewsWithIds.put(R.id.tvAngle, 6);
        sViewsWithIds.put(R.id.mCompassView, 7);
        sViewsWithIds.put(R.id.tvclicks, 8);
        sViewsWithIds.put(R.id.banner, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityNorthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityNorthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 must hold a CompassView and slot 9 a LinearLayout, or these casts fail when the
        // binding is built.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (CompassView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping pass relied on, so setRootTag can store this binding on the
        // root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the all-ones initial flag to 0x1 and schedules the first rebind.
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
            // Non-zero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, returning true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so false for every input.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
