/*
 * Builds this layout's binding: mapBindings fills a nine-slot array, and the constructor casts
 * slots 1 to 8 and hands them up in the base class's parameter order. Slot 0 is kept as the root,
 * which is then tagged with the binding before a rebind is requested. One dirty bit under the
 * object lock tracks whether a bind is pending.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qimiguo.waze.R;

/**
 * Binding for the activity_login_daohang19 layout, which has no variables: the views are passed to
 * the superclass, and rebinding only clears the dirty flag.
 */
public class ActivityLoginDaohang19BindingImpl extends ActivityLoginDaohang19Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClickFish, 1);
        // Slot numbers follow this table, not the constructor: R.id.name is slot 2, which is cast
        // to XEditText, passed as the fifth view argument and stored as etUsername.
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.pass, 3);
        sViewsWithIds.put(R.id.btnClicks, 4);
        sViewsWithIds.put(R.id.linClickRegister, 5);
        sViewsWithIds.put(R.id.tvAgr, 6);
        sViewsWithIds.put(R.id.tvPri, 7);
        sViewsWithIds.put(R.id.adLinearLayout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityLoginDaohang19BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is slot 0 for the root plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityLoginDaohang19BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is adLinearLayout, so it reads slot 8; each cast must agree with
        // both the table and the parameter type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.xw.repo.XEditText) bindings[2]
            , (com.xw.repo.XEditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root must be a LinearLayout or this cast fails at construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the requested rebind sees a complete object.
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
            // Starts true because the flag begins as all ones (-1); invalidateAll narrows it to
            // 0x1 and executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as accepted, though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables or observables there is nothing else to apply, so clearing the
            // flag is all a bind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
