/*
 * Shows the places returned by ListCacheConfig.getFavoriteList(0) in a vertical list and lets the
 * user select and delete them. init wires the buttons and the adapter, and onResume reloads the
 * list from the cache, leaves edit mode and requests the ad once. Between them, updateEmptyState
 * and setEditMode decide which of these are visible: the empty view, the list, the bottom delete
 * bar, the add card and the edit button. Tapping a place or the add card first passes the GPS
 * check and the location permission request, then opens route planning from the app's stored
 * position or opens the search screen.
 */
package com.renvitec.dd2002.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;
import app.util.PermissionConstants;
import app.util.PermissionHelper;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityCollectBinding;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.entity.IDialogCallBack;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.ui.adapter.CollectAdapter;

import java.util.List;

/*
 * 收藏页面
 * */
public class CollectActivity extends BaseActivity<ActivityCollectBinding> {

    /**
     * Set on the first onResume so the ad is requested only once for each activity instance.
     */
    private boolean mFlagIsOnResume;
    public CollectAdapter collectAdapter;

    public void allSelected() {
        if (collectAdapter != null) {
            collectAdapter.checkAll();
        }
    }

    /**
     * Leaves edit mode in both the layout and the adapter; notifyDataSetChanged redraws the rows
     * with selectionMode turned off.
     */
    private void resetEditMode() {
        setEditMode(false);
        if (collectAdapter != null) {
            collectAdapter.selectionMode = false;
            collectAdapter.notifyDataSetChanged();
        }
    }

    private void updateEmptyState(List<PoiBean> poiBeans) {
        // A null or empty list shows the empty view and also forces edit mode off, so the bottom
        // delete bar cannot stay visible with nothing left to delete.
        if (poiBeans != null && poiBeans.size() > 0) {
            viewBinding.emptyLayout.setVisibility(View.GONE);
            viewBinding.dataLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.emptyLayout.setVisibility(View.VISIBLE);
            viewBinding.dataLayout.setVisibility(View.GONE);
            resetEditMode();
        }
    }

    private void setEditMode(boolean editMode) {
        // Edit mode shows the bottom bar and hides the add card; the edit button becomes INVISIBLE
        // rather than GONE, so it keeps its space in the layout.
        viewBinding.bottomLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        viewBinding.addCard.setVisibility(!editMode ? View.VISIBLE : View.GONE);
        viewBinding.editText.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
    }

    public void deleteAll() {
        // Confirmation comes first; the checked items are read only after the user confirms.
        PublicDialog dialog = PublicDialog.newInstance(1);
        dialog.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String msg) {
                List<PoiBean> beans = null;
                if (collectAdapter != null) {
                    beans = collectAdapter.getCheckedItems();
                }
                // When nothing is checked the list is left as it is and a toast asks the user to
                // choose places to delete.
                if (beans != null && beans.size() > 0) {
                    setEditMode(false);
                    for (int i = 0; i < beans.size(); i++) {
                        // Each checked place is removed from the cache and then from the list
                        // returned by the adapter's getItems.
                        ListCacheConfig.deleteFavorite(beans.get(i), 0);
                        collectAdapter.getItems().remove(beans.get(i));
                    }
                    collectAdapter.selectionMode = false;
                    collectAdapter.notifyDataSetChanged();
                    // If the deletion emptied the list, this switches to the empty view.
                    updateEmptyState(collectAdapter.getItems());
                } else {
                    ToastUtils.show(CollectActivity.this, "请选择要删除的地点数据");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "PublicDialog1");
    }

    @Override
    public void init() {
        viewBinding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewBinding.selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // collectAdapter is assigned further down in init, before any click can arrive.
                collectAdapter.checkAll();
            }
        });
        viewBinding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAll();
            }
        });
        viewBinding.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves edit mode and then checks again whether the list is empty.
                resetEditMode();
                updateEmptyState(collectAdapter.getItems());
            }
        });
        viewBinding.addCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search opens only when GPS is on and location permission is granted; with GPS
                // off, only the prompt dialog appears.
                if (checkGpsPermission()) {
                    PermissionHelper.requestActivityPermissions(CollectActivity.this, "搜索", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            SearchActivityMain2.startAc(CollectActivity.this, "");
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 默认是纵向
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // This is the initial list, and onResume reloads it again straight after creation.
        final List<PoiBean> poiBeans = ListCacheConfig.getFavoriteList(0);
        collectAdapter = new CollectAdapter(this, poiBeans, new CollectAdapter.OnPoiSelectListener() {
            @Override
            public void onPoiSelected(PoiBean poi) {
                if (checkGpsPermission()) {
                    PermissionHelper.requestActivityPermissions(CollectActivity.this, "导航", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Plans a route from the position stored in MyApplication to the
                            // tapped place.
                            PathLineActivity.startAc(CollectActivity.this, MyApplication.getInstance().getPoiBean(), poi, 0);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
        viewBinding.recyclerView.setAdapter(collectAdapter);
        viewBinding.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit mode clears any earlier checks; if the list is empty,
                // updateEmptyState drops straight back out of edit mode.
                setEditMode(true);
                collectAdapter.selectionMode = true;
                collectAdapter.uncheckAll();
                updateEmptyState(collectAdapter.getItems());
            }
        });

        updateEmptyState(poiBeans);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    public boolean isUserADControl() {
        // Makes BaseActivity create adControl, which onResume uses to show the ad.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception is printed and not rethrown, so the screen stays as far as it got before
        // the failure.
        try {
            // Reloads from the cache on every resume, so the list matches the cache after
            // returning from other screens.
            List<PoiBean> poiBeans = ListCacheConfig.getFavoriteList(0);
            if (collectAdapter != null) {
                collectAdapter.setItems(poiBeans);
            }
            updateEmptyState(poiBeans);
            // Every resume exits edit mode, which drops any selection that was in progress.
            resetEditMode();


            if (!mFlagIsOnResume) {
                mFlagIsOnResume = true;
                adControl.showAd(viewBinding.adLayout, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
