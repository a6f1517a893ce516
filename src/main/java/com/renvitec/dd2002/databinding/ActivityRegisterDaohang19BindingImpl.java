/*
 * Binds the register layout by turning view ids into array slots. The static table numbers twelve
 * ids from 1 to 12, mapBindings fills a 13-slot array with the root in slot 0, and the constructor
 * casts each slot to its view type and passes it to the parent in parameter order. There are no
 * variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear a one-bit dirty flag.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qimiguo.waze.R;

public class ActivityRegisterDaohang19BindingImpl extends ActivityRegisterDaohang19Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClickFish, 1);
        sViewsWithIds.put(R.id.cardViewsRoot, 2);
        // Example: R.id.name is slot 3, which is cast to XEditText and passed as the parent's name
        // argument, which ends up in etUsername. Renumbering an id here means changing the
        // matching index in the constructor too.
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.pass, 4);
        sViewsWithIds.put(R.id.pass2, 5);
        sViewsWithIds.put(R.id.switchCb, 6);
        sViewsWithIds.put(R.id.linHttp333, 7);
        sViewsWithIds.put(R.id.tvAgr, 8);
        sViewsWithIds.put(R.id.tvPri, 9);
        sViewsWithIds.put(R.id.btnClicks, 10);
        sViewsWithIds.put(R.id.linClickRegister, 11);
        sViewsWithIds.put(R.id.adLinearLayout, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;
    public ActivityRegisterDaohang19BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot in sViewsWithIds. An id mapped to 13 or higher
        // would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterDaohang19BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.xw.repo.XEditText) bindings[3]
            , (com.xw.repo.XEditText) bindings[4]
            , (com.xw.repo.XEditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root RelativeLayout. Its tag is cleared, then setRootTag attaches this
        // binding to the root view, and only after that does invalidateAll schedule the first
        // binding pass, which has nothing to bind.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
