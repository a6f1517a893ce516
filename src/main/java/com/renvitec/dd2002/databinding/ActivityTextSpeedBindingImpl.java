/*
 * Binds a layout whose LinearLayout root holds six id'd views. Construction maps them into a
 * seven-slot array and passes six to the base class. It then tags the root with this binding and
 * queues a first rebind.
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

import com.kevin.viewtools.GPSSpeedView;
import com.qimiguo.waze.R;

/**
 * Binding for the activity_text_speed layout, which has no variables: it holds the root and 6
 * views with ids, and rebinding only clears the dirty flag.
 */
public class ActivityTextSpeedBindingImpl extends ActivityTextSpeedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ivBack takes slot 1 and adContainer slot 6; the constructor reads these exact indices,
        // so renumbering here means changing the casts too.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.speedView, 2);
        sViewsWithIds.put(R.id.tvSpeed, 3);
        sViewsWithIds.put(R.id.tvSpeedKmh, 4);
        sViewsWithIds.put(R.id.tvMaxSpeed, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityTextSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityTextSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, matching onFieldChange. The casts follow the base
        // constructor's name order, so adContainer leads though it sits in slot 6, and tvMaxSpeed
        // from slot 5 precedes tvSpeed from slot 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[1]
            , (GPSSpeedView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any set bit counts as pending; after invalidateAll that is 0x1, and executeBindings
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id, since no observable field is registered (local field
        // count 0).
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
