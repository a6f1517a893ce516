/*
 * Shows the saved favorite places from cache bucket 0 in a vertical list. Tapping one opens a
 * route to it from the app's current place, and an edit mode lets the user check entries and
 * delete them. initView builds the adapter and listeners, and onResume reloads the list from the
 * cache each time the page returns. updateEmptyState, setEditMode and resetEditMode together
 * switch the view between the empty, browsing and editing states. Deleting removes entries from
 * both the cache and the adapter's list, so the two stay in step.
 */
package com.renvitec.dd2002.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.ToastUtils;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.FragmentCollectBinding;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.entity.IDialogCallBack;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.ui.adapter.CollectAdapter;

import java.util.List;

public class CollectFragment extends BaseFragment<FragmentCollectBinding> {

    /**
     * Created in initView; resetEditMode and the delete callback check it for null before use.
     */
    public CollectAdapter adapter;
    public boolean bannerShown;

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_collect;
    }

    @Override
    public void initView() {
        super.initView();
        viewBinding.selectAllLayout.setOnClickListener(view -> adapter.checkAll());
        viewBinding.deleteLayout.setOnClickListener(view -> showDeleteDialog());
        // Leaving edit mode and then rechecking emptiness brings back the empty placeholder if the
        // list has no items left.
        viewBinding.cancelText.setOnClickListener(view -> {
            resetEditMode();
            updateEmptyState(adapter.getItems());
        });
        viewBinding.addCard.setOnClickListener(view -> {
            // The location permission request is made only when checkGpsPermission returns true;
            // otherwise the tap does nothing here.
            if (checkGpsPermission()) {
                PermissionHelper.requestActivityPermissions(requireActivity(), "搜索", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        SearchActivityMain2.startAc(requireActivity(), "");
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        List<PoiBean> favoriteList = ListCacheConfig.getFavoriteList(0);
        // Tapping a favorite opens a route from the app-wide current place to the tapped place,
        // again only after the location permission request succeeds.
        adapter = new CollectAdapter(requireActivity(), favoriteList, poi -> {
            if (checkGpsPermission()) {
                PermissionHelper.requestActivityPermissions(requireActivity(), "导航", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), poi, 0);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        });
        viewBinding.recyclerView.setAdapter(adapter);
        // Entering edit mode clears every check, so selections from an earlier edit session do not
        // carry over.
        viewBinding.editHint.setOnClickListener(view -> {
            setEditMode(true);
            adapter.selectionMode = true;
            adapter.uncheckAll();
            updateEmptyState(adapter.getItems());
        });

        updateEmptyState(favoriteList);
    }

    /**
     * A null or empty list shows the placeholder, hides the divider and forces edit mode off,
     * since there is nothing left to select.
     */
    public final void updateEmptyState(List<PoiBean> items) {
        if (items != null && items.size() > 0) {
            viewBinding.noDataLayout.setVisibility(View.GONE);
            viewBinding.dataDivider.setVisibility(View.VISIBLE);
        } else {
            viewBinding.noDataLayout.setVisibility(View.VISIBLE);
            viewBinding.dataDivider.setVisibility(View.GONE);
            resetEditMode();
        }
    }

    /**
     * Edit mode swaps the title row, add card and edit hint for the bottom select/delete bar; the
     * hint becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    public final void setEditMode(boolean editMode) {
        viewBinding.visibleTitles.setVisibility(editMode ? View.GONE : View.VISIBLE);
        viewBinding.bottomLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        viewBinding.addCard.setVisibility(editMode ? View.GONE : View.VISIBLE);
        viewBinding.editHint.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Turns off edit mode in both the view and the adapter, then redraws every row so the
     * selection state disappears.
     */
    public final void resetEditMode() {
        setEditMode(false);
        if (adapter != null) {
            adapter.selectionMode = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloaded on every resume so that changes made to the cached favorites while this
            // page was hidden show up.
            List<PoiBean> favoriteList = ListCacheConfig.getFavoriteList(0);
            if (adapter != null) {
                adapter.setItems(favoriteList);
            }
            updateEmptyState(favoriteList);
            resetEditMode();
            // the banner is loaded only on the first resume
            if (!bannerShown) {
                bannerShown = true;
                adControl.showBanner(viewBinding.adContainer, requireActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Example: with three rows checked, OK makes three deleteFavorite calls and three list
     * removals, leaves edit mode and shows the placeholder if nothing remains; with no rows
     * checked it only shows a toast and stays in edit mode.
     */
    public void showDeleteDialog() {
        PublicDialog dialog = PublicDialog.newInstance(1);
        dialog.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String result) {
                List<PoiBean> checkedItems;
                if (adapter != null) {
                    checkedItems = adapter.getCheckedItems();
                } else {
                    checkedItems = null;
                }
                if (checkedItems != null && checkedItems.size() > 0) {
                    setEditMode(false);
                    for (int i = 0; i < checkedItems.size(); i++) {
                        ListCacheConfig.deleteFavorite(checkedItems.get(i), 0);
                        adapter.getItems().remove(checkedItems.get(i));
                    }
                    adapter.selectionMode = false;
                    adapter.notifyDataSetChanged();
                    updateEmptyState(adapter.getItems());
                    return;
                }
                ToastUtils.show(requireActivity(), "请选择要删除的地点数据");
            }
        });
        dialog.show(getChildFragmentManager(), "PublicDialog1");
    }
}
