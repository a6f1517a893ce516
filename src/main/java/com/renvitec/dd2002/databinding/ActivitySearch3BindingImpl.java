/*
 * Binds the third search layout by mapping sixteen view ids to slots 1 to 16. mapBindings fills a
 * 17-slot array with the root in slot 0, and the constructor casts every slot to its view type and
 * hands it to the parent in parameter order. With no variables or observed fields, the dirty flag
 * is the only state, set by invalidateAll and cleared by executeBindings.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qimiguo.waze.R;

public class ActivitySearch3BindingImpl extends ActivitySearch3Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.returnFinish, 1);
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.tvSearchs, 4);
        sViewsWithIds.put(R.id.cardResult, 5);
        sViewsWithIds.put(R.id.algint4, 6);
        // searListView in slot 7 is cast to LoadMoreListView and passed as searchListView.
        sViewsWithIds.put(R.id.searListView, 7);
        sViewsWithIds.put(R.id.linNotDatas, 8);
        sViewsWithIds.put(R.id.algiimg23, 9);
        sViewsWithIds.put(R.id.searchLinLayout, 10);
        sViewsWithIds.put(R.id.historyRelHeader, 11);
        sViewsWithIds.put(R.id.algint2, 12);
        // tvCleanAll is cast to LinearLayout here, while ActivitySearchTwoBindingImpl casts a view
        // with the same id name to TextView. Each cast must follow the view type in its own
        // layout.
        sViewsWithIds.put(R.id.tvCleanAll, 13);
        // recViewHistory1 is slot 14, cast to RecyclerView. linNotDatasHistory (15) and banner
        // (16) are the highest slots, which is why mapBindings is given 17.
        sViewsWithIds.put(R.id.recViewHistory1, 14);
        sViewsWithIds.put(R.id.linNotDatasHistory, 15);
        sViewsWithIds.put(R.id.banner, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;
    public ActivitySearch3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root at index 0 plus ids numbered 1 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivitySearch3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.renvitec.dd2002.view.LoadMoreListView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            );
        // Slot 0 is the root RelativeLayout. Clearing its tag before setRootTag leaves only this
        // binding attached to root, and invalidateAll then sets mDirtyFlags to 0x1 until
        // executeBindings resets it to 0.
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
