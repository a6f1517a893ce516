/*
 * Shows the saved search history next to a panel of tool buttons, and launches each tool's
 * activity. On every resume, loadHistory reads SearchHistory into one adapter that is created the
 * first time, then shows either the list or the empty view. The measure, radar and satellite
 * buttons first pass checkGpsPermission and a location permission request, and open their screen
 * only from onGranted. A denial does nothing. Subway and bus go through navigateTransit. When no
 * address is known yet, it stores the request in pendingTransit and pendingTransitType, and an
 * EventSetCitys received later on the main thread replays it through refresh. The clear button
 * confirms through PublicDialog before wiping the history.
 */
package com.renvitec.dd2002.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.SearchHistory;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.FragmentHistoryBinding;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.entity.EventSetCitys;
import com.renvitec.dd2002.entity.IDialogCallBack;
import com.renvitec.dd2002.entity.RefreshPositionEvent;
import com.renvitec.dd2002.ui.adapter.SearchTwoRecyViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabHistoryFragment extends BaseFragment<FragmentHistoryBinding> {

    /**
     * Stays null until the first loadHistory call builds it and attaches it to rvHistory. After
     * that the same instance is reused, and each load only swaps its items.
     */
    public SearchTwoRecyViewAdapter adapter;

    /**
     * Set true only when permission was granted but no address was available, and set back to
     * false when a transit screen is actually launched. refresh reads it to decide whether to
     * retry.
     */
    public boolean pendingTransit;

    /**
     * Starts non-empty so that the first qualifying EventSetCitys passes the check in refresh.
     * Nothing in this class gives it a non-null value again.
     */
    public String replayGuard = "s";
    // 0=地铁,1=公交
    public int pendingTransitType = 0;

    /**
     * Marks a transit request as pending when permission is granted but no position is known yet,
     * so a later city event can retry it. Does nothing when checkGpsPermission() returns false.
     */
    public final void navigateTransit(int type) {
        // The permission request, and so every launch or pending mark below, is reached only when
        // checkGpsPermission returns true.
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(requireActivity(),
                    type == 0 ? "地铁" : "公交路线", PermissionConstants.LOCATION,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // A non-empty PoiBean address is the sign that a position is known.
                            // TextUtils.isEmpty also treats a null address as empty, which sends
                            // the call to the pending branch.
                            if (!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getAddress())) {
                                pendingTransit = false;
                                pendingTransitType = 0;
                                // The type is mapped to a different startIntent argument: 0
                                // (subway) passes 2 and 1 (bus) passes 1. Any other type launches
                                // nothing but still clears the pending state.
                                if (type == 0) {
                                    SubwayBusWebViewActivity.startIntent(requireActivity(), 2);
                                } else if (type == 1) {
                                    SubwayBusWebViewActivity.startIntent(requireActivity(), 1);
                                }
                            } else {
                                // The type is kept so that refresh can call navigateTransit again
                                // with the same value. The retry happens only if an EventSetCitys
                                // arrives after this RefreshPositionEvent is posted.
                                pendingTransit = true;
                                pendingTransitType = type;
                                EventBus.getDefault().post(new RefreshPositionEvent());
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }

    /**
     * 加载搜索历史
     */
    public final void loadHistory() {
        // A null list and an empty list are handled the same way: both show the empty view.
        List data = SearchHistory.getSearchHistory();
        if (adapter == null) {
            // Tapping a history entry opens SearchActivityMain2 with that entry's text.
            adapter = new SearchTwoRecyViewAdapter(new SearchTwoRecyViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String text) {
                    SearchActivityMain2.startAc(requireActivity(), text);
                }
            });
            viewBinding.rvHistory.setAdapter(adapter);
        }
        if (data != null && data.size() > 0) {
            adapter.setItems(data);
            viewBinding.rvHistory.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setVisibility(View.GONE);
        } else {
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.rvHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the tool buttons. Distance, area, radar and satellite share one permission-gated
     * pattern and differ only in the request label and the target screen. Level and compass open
     * directly, and subway and bus delegate to navigateTransit.
     */
    public final void bindClickListeners() {
        viewBinding.btnMeasureDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsPermission()) {
                    PermissionHelper.requestActivityPermissions(requireActivity(), "测量",
                            PermissionConstants.LOCATION,
                            new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // The 0 here selects distance measuring, while the area button
                                    // passes 1 to the same activity.
                                    MeasureUse1Activity.startAc(requireActivity(), 0);
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }
            }
        });
        viewBinding.btnMeasureArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsPermission()) {
                    PermissionHelper.requestActivityPermissions(requireActivity(), "测量",
                            PermissionConstants.LOCATION,
                            new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    MeasureUse1Activity.startAc(requireActivity(), 1);
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }
            }
        });
        viewBinding.btnRadar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsPermission()) {
                    PermissionHelper.requestActivityPermissions(requireActivity(), "GPS雷达",
                            PermissionConstants.LOCATION,
                            new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    startActivity(new Intent(requireActivity(), RadNsActivity.class));
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }
            }
        });
        viewBinding.btnSatellite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsPermission()) {
                    PermissionHelper.requestActivityPermissions(requireActivity(), "卫星",
                            PermissionConstants.LOCATION,
                            new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    startActivity(new Intent(requireActivity(), WeiXingInfoActivity.class));
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }
            }
        });
        viewBinding.btnLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level and compass screens open without any permission check.
                startActivity(new Intent(requireActivity(), Hori19ntalActivity.class));
            }
        });
        viewBinding.btnCompass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), NorthActivity.class));
            }
        });
        viewBinding.btnSubway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTransit(0);
            }
        });
        viewBinding.btnBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTransit(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from reading the history or updating the views is logged and swallowed, so
        // the fragment's resume still completes.
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so the retried navigateTransit can touch the activity and
     * start screens directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventSetCitys event) {
        try {
            // Example: a bus request stored pendingTransit = true and pendingTransitType = 1, so
            // the first EventSetCitys clears the guard and calls navigateTransit(1). If the
            // address is still empty then, pendingTransit becomes true again, but the guard blocks
            // any further retry.
            if (!replayGuard.isEmpty() && pendingTransit) {
                // Clearing replayGuard means only the first qualifying event starts the retry.
                // Later events fail the isEmpty() check and end in the catch.
                replayGuard = null;
                navigateTransit(pendingTransitType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_history;
    }

    @Override
    public void initView() {
        super.initView();
        // 点击清空 显示弹窗
        viewBinding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string passed to ok is handed to clearHistory, which does not use it.
                PublicDialog dialog = PublicDialog.newInstance(2);
                dialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String ss) {
                        clearHistory(ss);
                    }
                });
                dialog.show(getChildFragmentManager(), "PublicDialog");
            }
        });
        viewBinding.btnMoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoonWebActivity.startMe(requireActivity());
            }
        });
        bindClickListeners();
    }


    // 清空历史记录啊
    private void clearHistory(String s) {
        SearchHistory.saveSearchHistory(null);
        // Reloading right after the save refreshes the list and the empty view from whatever
        // SearchHistory now returns.
        loadHistory();
    }

}
