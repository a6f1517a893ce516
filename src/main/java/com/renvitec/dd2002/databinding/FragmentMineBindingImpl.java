/*
 * Ties the fragment_mine layout's views to the fields of FragmentMineBinding. The public
 * constructor has mapBindings fill a 17-slot array, with the root in slot 0 and sixteen ids in
 * slots 1 to 16. The second constructor casts each slot, including a NestedScrollView root, then
 * tags the root and marks the binding dirty. mDirtyFlags is the one piece of state this class
 * changes: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under this object's lock.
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

/**
 * Binding for the fragment_mine layout, which has no variables: it holds the root and 16 views
 * with ids, and rebinding only clears the dirty flag.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the layout's view order; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHeaders2, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.tvStatue, 3);
        sViewsWithIds.put(R.id.imgSets, 4);
        sViewsWithIds.put(R.id.vipBg, 5);
        sViewsWithIds.put(R.id.vipBgvisible, 6);
        sViewsWithIds.put(R.id.clicksc, 7);
        sViewsWithIds.put(R.id.linTabConection, 8);
        sViewsWithIds.put(R.id.clickOption, 9);
        sViewsWithIds.put(R.id.click1, 10);
        sViewsWithIds.put(R.id.click2, 11);
        sViewsWithIds.put(R.id.click3, 12);
        sViewsWithIds.put(R.id.click4, 13);
        sViewsWithIds.put(R.id.loginOut, 14);
        sViewsWithIds.put(R.id.cancel, 15);
        sViewsWithIds.put(R.id.adLinearLayout, 16);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical parameters rather than slot order: adLinearLayout,
        // in slot 16, comes first, then cancel from slot 15, then click1 to click4 from slots 10
        // to 13. ImageView and TextView casts fail if those slots hold other view classes.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            );
        // The root here is an androidx NestedScrollView, and this cast throws if the layout's root
        // is any other class.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be retrieved from that view later.
        setRootTag(root);
        // Leaves the binding dirty so a first executeBindings pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pending rebind, and this layout uses only bit 0.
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
        // No variables are declared, so the value is not kept, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never lead to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so this pass only resets the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
