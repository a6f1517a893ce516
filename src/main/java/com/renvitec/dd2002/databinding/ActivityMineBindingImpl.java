/*
 * Binds the profile screen layout, whose root is a NestedScrollView, and has no data variables.
 * mapBindings fills an 18-slot array with the root in slot 0 and 17 id-bearing views in slots 1 to
 * 17. The constructor passes them to the superclass in its own order. The lifecycle runs from
 * construction through invalidateAll (flag set, rebind requested) to executeBindings (flag
 * cleared).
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

public class ActivityMineBindingImpl extends ActivityMineBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is a fixed slot that the constructor's casts rely on. For example,
     * R.id.headerRootLayout lands in slot 1 and is read back as a RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerRootLayout, 1);
        sViewsWithIds.put(R.id.imgHeaders2, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.tvStatue, 4);
        sViewsWithIds.put(R.id.imgClickFish, 5);
        sViewsWithIds.put(R.id.vipBg, 6);
        sViewsWithIds.put(R.id.tvSetViptext, 7);
        sViewsWithIds.put(R.id.tvClickPuy, 8);
        sViewsWithIds.put(R.id.linAdd, 9);
        sViewsWithIds.put(R.id.clickOption, 10);
        sViewsWithIds.put(R.id.click1, 11);
        sViewsWithIds.put(R.id.click2, 12);
        sViewsWithIds.put(R.id.click3, 13);
        sViewsWithIds.put(R.id.click4, 14);
        sViewsWithIds.put(R.id.loginOut, 15);
        sViewsWithIds.put(R.id.cancel, 16);
        sViewsWithIds.put(R.id.adLinearLayout, 17);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: index 0 for the root and 1 to 17 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no locally observed fields. Slots are read in superclass parameter order, so
        // slot 17 comes first and slot 6 comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            );
        // The root here is a NestedScrollView, unlike the RelativeLayout roots of sibling
        // bindings, so this cast must match the layout's top element.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1, replacing its all-ones initializer, and requests the first
        // rebind.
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
            // Any set bit counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted; the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes nothing, so no change can request a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind has no expressions to evaluate, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
