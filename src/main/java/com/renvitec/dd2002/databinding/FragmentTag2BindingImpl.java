/*
 * Binds a fragment layout that has 46 view slots and no data variables. A static table maps view
 * ids to slots. The constructor passes the resolved views to the base class. The dirty-flag
 * methods only track whether a rebind is pending: invalidateAll marks the binding dirty and asks
 * the base class to rebind, and executeBindings clears the flag without touching any view, so
 * hasPendingBindings turns false after one pass. Every read and write of mDirtyFlags synchronizes
 * on this instance.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qimiguo.waze.R;

public class FragmentTag2BindingImpl extends FragmentTag2Binding {

    /**
     * Null because no other layouts are included; it is passed unchanged to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array; ids fill slots 1 to 45, and
     * slot 0 holds the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tcClickCity, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.iconlinclickZj, 3);
        sViewsWithIds.put(R.id.iconlinclickgj, 4);
        sViewsWithIds.put(R.id.iconlinclickdt, 5);
        sViewsWithIds.put(R.id.iconlinclickbx, 6);
        sViewsWithIds.put(R.id.tvts, 7);
        sViewsWithIds.put(R.id.tvyd, 8);
        sViewsWithIds.put(R.id.tvyjd, 9);
        sViewsWithIds.put(R.id.tvjsf, 10);
        sViewsWithIds.put(R.id.tvcsc, 11);
        sViewsWithIds.put(R.id.linJd1, 12);
        sViewsWithIds.put(R.id.tvjiudian, 13);
        sViewsWithIds.put(R.id.tvms, 14);
        sViewsWithIds.put(R.id.tvjingdian, 15);
        sViewsWithIds.put(R.id.tvyake, 16);
        sViewsWithIds.put(R.id.tvmg, 17);
        sViewsWithIds.put(R.id.linJd2, 18);
        sViewsWithIds.put(R.id.tvhg, 19);
        sViewsWithIds.put(R.id.tvyc, 20);
        sViewsWithIds.put(R.id.tvcw, 21);
        sViewsWithIds.put(R.id.tvmsnew, 22);
        sViewsWithIds.put(R.id.tvMores, 23);
        sViewsWithIds.put(R.id.relHome, 24);
        sViewsWithIds.put(R.id.tvHome, 25);
        sViewsWithIds.put(R.id.imgClickHome, 26);
        sViewsWithIds.put(R.id.relCompany, 27);
        sViewsWithIds.put(R.id.tvCompany, 28);
        sViewsWithIds.put(R.id.imgClickCompany, 29);
        sViewsWithIds.put(R.id.tvClickTc, 30);
        sViewsWithIds.put(R.id.tvNumber, 31);
        sViewsWithIds.put(R.id.arrow1, 32);
        sViewsWithIds.put(R.id.recView1, 33);
        sViewsWithIds.put(R.id.relDates, 34);
        sViewsWithIds.put(R.id.tvClickGjz, 35);
        sViewsWithIds.put(R.id.tvGjz, 36);
        sViewsWithIds.put(R.id.arrow2, 37);
        sViewsWithIds.put(R.id.recView2, 38);
        sViewsWithIds.put(R.id.relDatesGjz, 39);
        sViewsWithIds.put(R.id.tvClickJd, 40);
        sViewsWithIds.put(R.id.tvJd, 41);
        sViewsWithIds.put(R.id.arrow3, 42);
        sViewsWithIds.put(R.id.recView3, 43);
        sViewsWithIds.put(R.id.relDatesJd, 44);
        sViewsWithIds.put(R.id.adLinearLayout, 45);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentTag2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the array length: the root at slot 0 plus the 45 ids in sViewsWithIds. mapBindings
        // walks root's view tree and fills an Object array of that size for the three-argument
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public FragmentTag2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type actually sitting at that slot in the layout, or
        // construction fails with ClassCastException. The 0 tells the base class there are no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root LinearLayout, kept in its own field because it is not among the views
        // handed to the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view, so the
        // view can lead back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags goes from all bits set to 0x1 and a first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag this binding uses; the rebind request is made after the lock is
        // released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set: 0x1 after invalidateAll, 0 after executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding holds no variables, so every id is reported as set and nothing is stored.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
