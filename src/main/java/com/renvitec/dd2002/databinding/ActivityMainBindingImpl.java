/*
 * Binds the main screen layout, which has no variables and no observed data. The constructor has
 * mapBindings collect the RelativeLayout root and 27 id-bearing views into a 28-slot array and
 * hands them to the superclass in its parameter order. After that, mDirtyFlags is the only live
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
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

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No include tags exist in this layout, so mapBindings receives null for included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 27; slot 0 holds the
     * root, which the constructor reads as mboundView0. Adding an id to the layout needs a new
     * slot here and a larger array size in the first constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager2, 1);
        sViewsWithIds.put(R.id.relAlg3, 2);
        sViewsWithIds.put(R.id.tabLines, 3);
        sViewsWithIds.put(R.id.mainlinTab1, 4);
        sViewsWithIds.put(R.id.imgTab1, 5);
        sViewsWithIds.put(R.id.tvTab1, 6);
        sViewsWithIds.put(R.id.mainlinTab2new, 7);
        sViewsWithIds.put(R.id.imgTab2new, 8);
        sViewsWithIds.put(R.id.tvTab2new, 9);
        sViewsWithIds.put(R.id.mainlinTab2, 10);
        sViewsWithIds.put(R.id.imgTab2, 11);
        sViewsWithIds.put(R.id.tvTab2, 12);
        sViewsWithIds.put(R.id.mainlinTab3, 13);
        sViewsWithIds.put(R.id.imgTab3, 14);
        sViewsWithIds.put(R.id.tvTab3, 15);
        sViewsWithIds.put(R.id.mainlinTab4, 16);
        sViewsWithIds.put(R.id.imgTab4, 17);
        sViewsWithIds.put(R.id.tvTab4, 18);
        sViewsWithIds.put(R.id.linRootMusic, 19);
        sViewsWithIds.put(R.id.imgClose, 20);
        sViewsWithIds.put(R.id.relRootMusicClick, 21);
        sViewsWithIds.put(R.id.acvicon, 22);
        sViewsWithIds.put(R.id.tvMusicName, 23);
        sViewsWithIds.put(R.id.algin, 24);
        sViewsWithIds.put(R.id.imgUp, 25);
        sViewsWithIds.put(R.id.imgPause, 26);
        sViewsWithIds.put(R.id.imgDown, 27);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 28 is one more than the highest slot in sViewsWithIds (27), so every
        // mapped index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields. The casts take slots out of order to
        // line up with the superclass parameters. A wrong index fails with a ClassCastException
        // when the types differ, and silently swaps two views when they share a type.
        super(bindingComponent, root, 0
            , (com.daemon.aroundcircleview.AroundCircleView) bindings[22]
            , (LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[21]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has finished, before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones at this point. This call
        // lowers it to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used here; any non-zero value means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings runs. For example, the flag is
            // 0x1 right after construction and 0 after the first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id and value give true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass got a count of 0), so this path
        // never triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are bound from data, so a rebind only clears the flag, under the same lock
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
