/*
 * Builds this layout's binding from an 11-slot array filled by mapBindings: slots 1 to 10 are cast
 * and passed up in the base constructor's alphabetical order, and slot 0 is kept as the root. The
 * binding then registers on the root and requests a first bind. Its only state is one dirty bit
 * under the object lock.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.view.DashboardView;

/**
 * Binding for the activity_magnetic layout, which has no variables: it holds the root and 10 views
 * with ids, and rebinding only clears the dirty flag.
 */
public class ActivityMagneticBindingImpl extends ActivityMagneticBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialView, 1);
        sViewsWithIds.put(R.id.tvCurrent, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvMin, 4);
        sViewsWithIds.put(R.id.tvMax, 5);
        sViewsWithIds.put(R.id.tvX, 6);
        sViewsWithIds.put(R.id.tvY, 7);
        sViewsWithIds.put(R.id.tvZ, 8);
        sViewsWithIds.put(R.id.tvLongitude, 9);
        // Slots follow this table, so tvLongitude is slot 9 and tvLatitude is slot 10.
        sViewsWithIds.put(R.id.tvLatitude, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMagneticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 counts slot 0 for the root plus ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMagneticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: the third argument, tvLatitude, reads slot 10 and the fourth, tvLongitude, reads
        // slot 9; swapping these indices would still compile.
        super(bindingComponent, root, 0
            , (DashboardView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // The root must be a LinearLayout or this cast fails at construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; requestRebind below schedules the bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flag starts as all ones, until executeBindings
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as accepted, though nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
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
