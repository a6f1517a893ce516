/*
 * Fills the parent's view fields from a single pass over the inflated view tree and keeps the root
 * view for itself. Construction maps the views into a ten-slot array, passes nine of them up, tags
 * the root with this binding and schedules a first rebind. The only state kept afterwards is the
 * dirty flag, read and written under this object's lock.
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

import com.qimiguo.waze.R;
import com.renvitec.dd2002.view.DashboardView;
import com.yyddjifejinzg344.jinzg344.view.RecordWaveView;

/**
 * Binding for the activity_fby layout, which has no variables: it holds the root and 9 views with
 * ids, and rebinding only clears the dirty flag.
 */
public class ActivityFbyBindingImpl extends ActivityFbyBinding  {

    /**
     * With no included layouts, mapBindings reserves no slots for nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots start at 1 because
        // mapBindings puts the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backView, 1);
        sViewsWithIds.put(R.id.dashboardView, 2);
        sViewsWithIds.put(R.id.currentText, 3);
        sViewsWithIds.put(R.id.minText, 4);
        sViewsWithIds.put(R.id.maxText, 5);
        sViewsWithIds.put(R.id.waveView, 6);
        sViewsWithIds.put(R.id.idleLayout, 7);
        sViewsWithIds.put(R.id.switchText, 8);
        sViewsWithIds.put(R.id.adContainer, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityFbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityFbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Arguments are cast out of the array in the
        // parent's parameter order, so the indexes jump around: adContainer is the first argument
        // but sits in slot 9.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (DashboardView) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (RecordWaveView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on the same view,
        // so the stored binding is not wiped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call replaces that with 0x1 and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now, so several invalidations
        // in a row lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist to hold a value, so every id and value is ignored and true
        // comes back for all of them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps the 64-bit write atomic and
            // visible to threads that invalidate or check pending state; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
