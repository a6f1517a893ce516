/*
 * Turns taps on search tags, keyword labels, shortcut buttons and POI list rows into launches of
 * search or route screens, each behind a location-permission request. Most launches need the
 * app-wide PoiBean to hold an address; when it does not, performAction records the request, starts
 * an AMap location client and waits. The location listener writes coordinates into that shared
 * PoiBean and the cache, and on a fix that fills an empty city it posts EventSetCitys, which
 * refresh() receives to replay the stored action. Three POI lists use MainActivity's mapFragment
 * lists directly, three sections collapse with their arrows, and the home and company shortcuts
 * switch between setting and navigating by labels refreshed from ListCacheConfig.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ToastUtils;
import app.util.PermissionConstants;
import app.util.PermissionHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.FragmentTag2Binding;
import com.renvitec.dd2002.entity.EventSetCitys;
import com.renvitec.dd2002.entity.HomeSetEvent;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.RefreshPositionEvent;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.ui.adapter.MainTccRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class Tab2Fragment extends BaseFragment<FragmentTag2Binding> {
    /**
     * Section flags use 0 for expanded (up arrow, content visible) and 1 for collapsed. The toggle
     * methods flip them and apply the matching arrow and visibility, so section 1 starts flagged
     * expanded and sections 2 and 3 start collapsed.
     */
    public int section1Collapsed = 0;
    public int section2Collapsed = 1;
    public int section3Collapsed = 1;

    public String replayGuard = "s";
    /**
     * pendingAction and awaitingLocation hold an action that performAction could not run because
     * the shared PoiBean had no address yet; refresh() reads them to replay it.
     */
    public int pendingAction = 0;
    public boolean awaitingLocation;

    /**
     * Set by searchWithKeyword and navigateWithKeyword just before performAction. The grant
     * callback reads the field when it runs, so it sends whatever keyword was stored last.
     */
    public String searchText;

    public MainTccRecyclerViewAdapter listAdapter1;
    public MainTccRecyclerViewAdapter listAdapter2;
    public MainTccRecyclerViewAdapter listAdapter3;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * A fix is accepted only when its error code is 0 and neither coordinate is 0 or
     * Double.MIN_VALUE. Accepted coordinates go into the shared PoiBean and into the cache as
     * strings made by concatenation, so a latitude of 39.9 is cached as "39.9".
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    if (aMapLocation.getLongitude() != 0 && aMapLocation.getLatitude() != 0
                    && aMapLocation.getLongitude() != Double.MIN_VALUE && aMapLocation.getLatitude() != Double.MIN_VALUE) {
                        MyApplication.getInstance().getPoiBean().setLongitude(aMapLocation.getLongitude());
                        MyApplication.getInstance().getPoiBean().setLatitude(aMapLocation.getLatitude());

                        CacheUtils.setLongitude(aMapLocation.getLongitude() + "");
                        CacheUtils.setLatitude(aMapLocation.getLatitude() + "");

                        // The address fields, the name and the event are set only while the shared
                        // PoiBean has no city. After a fix that supplies a city, later fixes
                        // update only the coordinates and the cache and post nothing. If a fix
                        // itself carries an empty city, the next fix fills these fields again.
                        if (TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
                            MyApplication.getInstance().getPoiBean().setAdcode(aMapLocation.getAdCode());
                            MyApplication.getInstance().getPoiBean().setAddress(aMapLocation.getAddress());
                            MyApplication.getInstance().getPoiBean().setAccuracy(aMapLocation.getAccuracy());
                            MyApplication.getInstance().getPoiBean().setCity(aMapLocation.getCity());
                            MyApplication.getInstance().getPoiBean().setName("我的位置");
                            MyApplication.getInstance().getPoiBean().setNewName(aMapLocation.getStreet());
                            MyApplication.getInstance().getPoiBean().setAltitude(aMapLocation.getAltitude());

                            // refresh() in this class subscribes to EventSetCitys and uses it to
                            // replay a deferred action.
                            EventBus.getDefault().post(new EventSetCitys("s"));
                        }
                    }
                }
            }
        }

    };

    /**
     * initView calls getArguments() without a null check, so the fragment should be created
     * through this factory, which always sets a bundle holding "type".
     */
    public static Tab2Fragment newInstance(int type) {
        Tab2Fragment fragment = new Tab2Fragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Each keyword handler sends its label's current text as the keyword for action 3, so changing
     * a label's text in the layout changes what is searched.
     */
    private void onKeyword1Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword1.getText().toString());
    }

    private void onKeyword2Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword2.getText().toString());
    }

    private void onKeyword3Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword3.getText().toString());
    }

    private void onKeyword4Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword4.getText().toString());
    }

    private void onKeyword5Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword5.getText().toString());
    }

    private void onKeyword6Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword6.getText().toString());
    }

    private void onKeyword7Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword7.getText().toString());
    }

    private void onKeyword8Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword8.getText().toString());
    }

    private void onKeyword9Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword9.getText().toString());
    }

    private void onKeyword10Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword10.getText().toString());
    }

    private void onKeyword11Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword11.getText().toString());
    }

    private void onKeyword12Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword12.getText().toString());
    }

    private void onKeyword13Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword13.getText().toString());
    }

    private void onKeyword14Click(View view) {
        navigateWithKeyword(viewBinding.tvKeyword14.getText().toString());
    }

    /**
     * Unlike btnSearch, which goes through performAction(1) and needs an address, the search box
     * opens SearchActivityMain2 with an empty keyword as soon as permission is granted. Nothing
     * happens when checkGpsPermission returns false or permission is denied.
     */
    private void onSearchClick(View view) {
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(requireActivity(), "搜素", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    SearchActivityMain2.startAc(requireActivity(),"");
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * The adapter shares mapFragment's hotel list rather than a copy. Nothing is set up when the
     * activity or mapFragment is null, which leaves listAdapter1 null.
     */
    public void setupListAdapter1() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            if (mainActivity.mapFragment != null) {
                listAdapter1 = new MainTccRecyclerViewAdapter(requireActivity(), mainActivity.mapFragment.hotelPois);
                listAdapter1.setOnItemClickListener(new MainTccRecyclerViewAdapter.OnPoiItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        onPoiClick(pos, 1);
                    }
                });
                viewBinding.rvList1.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
                viewBinding.rvList1.setAdapter(listAdapter1);
            }
        }
    }

    /**
     * Same wiring as setupListAdapter1, but over mapFragment.scenicPois, with row taps calling
     * onPoiClick with scenType 2. listAdapter2 stays null when the activity or mapFragment is
     * null.
     */
    public void setupListAdapter2() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            if (mainActivity.mapFragment != null) {
                listAdapter2 = new MainTccRecyclerViewAdapter(requireActivity(), mainActivity.mapFragment.scenicPois);
                listAdapter2.setOnItemClickListener(new MainTccRecyclerViewAdapter.OnPoiItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        onPoiClick(pos, 2);
                    }
                });
                viewBinding.rvList2.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
                viewBinding.rvList2.setAdapter(listAdapter2);
            }
        }
    }

    /**
     * Same wiring as setupListAdapter1, but over mapFragment.foodPois, with row taps calling
     * onPoiClick with scenType 3. listAdapter3 stays null when the activity or mapFragment is
     * null.
     */
    public void setupListAdapter3() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            if (mainActivity.mapFragment != null) {
                listAdapter3 = new MainTccRecyclerViewAdapter(requireActivity(), mainActivity.mapFragment.foodPois);
                listAdapter3.setOnItemClickListener(new MainTccRecyclerViewAdapter.OnPoiItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        onPoiClick(pos, 3);
                    }
                });
                viewBinding.rvList3.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
                viewBinding.rvList3.setAdapter(listAdapter3);
            }
        }
    }

    /**
     * Each call stops and releases the previous client, then creates a new one-shot client that
     * reports to locationListener.
     */
    public final void startLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        try {
            // The client is built on the application instance, not on this fragment's activity.
            locationClient = new AMapLocationClient(MyApplication.getInstance());
        } catch (Exception ep) {
            ep.printStackTrace();
        }
        locationClient.setLocationListener(locationListener);
        locationOption =new AMapLocationClientOption();
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Builds a destination PoiBean from the tapped row and opens PathLineActivity with the route
     * starting at the shared current-location PoiBean. Nothing happens when the activity or
     * mapFragment is null.
     */
    public final void onPoiClick(int pos, int scenType) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            if (mainActivity.mapFragment != null) {
                PoiBean poiBean = new PoiBean();
                // The list is chosen by scenType: 1 gives hotels, 2 gives scenic, and any other
                // value gives food. pos must be a valid index into that list, and the same item
                // supplies the latitude, longitude and name.
                poiBean.setLatitude((scenType == 1 ? mainActivity.mapFragment.hotelPois : (scenType == 2 ? mainActivity.mapFragment.scenicPois : mainActivity.mapFragment.foodPois)).get(pos).getLatLonPoint().getLatitude());
                poiBean.setLongitude((scenType == 1 ? mainActivity.mapFragment.hotelPois : (scenType == 2 ? mainActivity.mapFragment.scenicPois : mainActivity.mapFragment.foodPois)).get(pos).getLatLonPoint().getLongitude());
                poiBean.setName((scenType == 1 ? mainActivity.mapFragment.hotelPois : (scenType == 2 ? mainActivity.mapFragment.scenicPois : mainActivity.mapFragment.foodPois)).get(pos).getTitle());
                // Both the name and the address of the destination take the row's title.
                poiBean.setAddress((scenType == 1 ? mainActivity.mapFragment.hotelPois : (scenType == 2 ? mainActivity.mapFragment.scenicPois : mainActivity.mapFragment.foodPois)).get(pos).getTitle());

                // The route type depends on the row's distance. For example, 450 is more than 300
                // and gives type 0, while exactly 300 gives type 2. A scenType outside 1 to 3
                // still builds poiBean from the food list, but no branch starts anything.
                if (scenType == 1) {
                    if (mainActivity.mapFragment.hotelPois.get(pos).getDistance() > 300) {
                        PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), poiBean, 0);
                    } else {
                        PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), poiBean, 2);
                    }

                } else if (scenType == 2) {
                    if (mainActivity.mapFragment.scenicPois.get(pos).getDistance() > 300) {
                        PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), poiBean, 0);
                    } else {
                        PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), poiBean, 2);
                    }

                } else if (scenType == 3) {
                    if (mainActivity.mapFragment.foodPois.get(pos).getDistance() > 300) {
                        PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), poiBean, 0);
                    } else {
                        PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), poiBean, 2);
                    }
                }
            }
        }
    }

    /**
     * Used by the category tags. It stores the keyword and runs action 2, which opens
     * Search2Activity with it.
     */
    public final void searchWithKeyword(String keyword) {
        searchText = keyword;
        performAction(2);
    }

    /**
     * Used by the keyword labels. It stores the keyword and runs action 3, which opens
     * SearchActivityMain2 with it.
     */
    public final void navigateWithKeyword(String keyword) {
        searchText = keyword;
        performAction(3);
    }

    // 切换区块展开/折叠
    public final void toggleSection1() {
        // The flag flips between 0 and 1. For example, 0 becomes 1, which shows the down arrow and
        // sets the layout to GONE, so the collapsed section takes no space.
        section1Collapsed = (section1Collapsed == 0) ? 1 : 0;
        viewBinding.ivArrow1.setImageResource(
                section1Collapsed == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow
        );
        viewBinding.layoutSection1.setVisibility(
                section1Collapsed == 0 ? View.VISIBLE : View.GONE
        );
    }

    public final void toggleSection2() {
        section2Collapsed = (section2Collapsed == 0) ? 1 : 0;
        viewBinding.ivArrow2.setImageResource(
                section2Collapsed == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow
        );
        viewBinding.layoutSection2.setVisibility(
                section2Collapsed == 0 ? View.VISIBLE : View.GONE
        );
    }

    public final void toggleSection3() {
        section3Collapsed = (section3Collapsed == 0) ? 1 : 0;
        viewBinding.ivArrow3.setImageResource(
                section3Collapsed == 0 ? R.mipmap.up_arrow : R.mipmap.down_arrow
        );
        viewBinding.layoutSection3.setVisibility(
                section3Collapsed == 0 ? View.VISIBLE : View.GONE
        );
    }

    // 统一设置区块标题和箭头的点击监听
    public final void setNavClickListeners() {
        // 区块1
        viewBinding.section1Title.setOnClickListener(v -> toggleSection1());
        // The title and the arrow call the same toggle, so a tap on either flips the same flag,
        // and two taps in a row restore the section.
        viewBinding.ivArrow1.setOnClickListener(v -> toggleSection1());

        // 区块2
        viewBinding.section2Title.setOnClickListener(v -> toggleSection2());
        viewBinding.ivArrow2.setOnClickListener(v -> toggleSection2());

        // 区块3
        viewBinding.section3Title.setOnClickListener(v -> toggleSection3());
        viewBinding.ivArrow3.setOnClickListener(v -> toggleSection3());
    }


    /**
     * @param actionType 0/4/5=路线规划, 1=搜索, 2=分类搜索, 3=关键词搜索, 6=设置家, 7=设置公司
     */
    public final void performAction(int actionType) {
        // Nothing runs unless checkGpsPermission returns true. tips only labels the permission
        // request, and any action type outside 0 to 7 gets an empty label.
        if (checkGpsPermission()) {
            String tips = "";
            if (actionType == 0 || actionType == 5 || actionType == 4) {
                tips = "导航";
            } else {
                if (actionType == 1 || actionType == 2 || actionType == 3 || actionType == 6 || actionType == 7) {
                    tips = "搜索";
                }
            }

            PermissionHelper.requestActivityPermissions(requireActivity(), tips, PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    // Readiness here is judged by the address, whereas navigateTo judges it by the
                    // city. With an address present, an action type outside 0 to 7 starts nothing
                    // but still clears the pending state.
                    if(!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getAddress())) {
                        // Clearing both fields stops a later EventSetCitys from replaying an
                        // action that has already run.
                        awaitingLocation = false;
                        pendingAction = 0;
                        if (actionType == 0) {
                            PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), null, 0);
                        } else if (actionType == 1) {
                            SearchActivityMain2.startAc(requireActivity(), "-1");
                        } else if (actionType == 2) {
                            Search2Activity.startAc(requireActivity(), searchText);
                        } else if (actionType == 3) {
                            SearchActivityMain2.startAc(requireActivity(), searchText);
                        } else if (actionType == 4) {
                            PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), null, 1);
                        } else if (actionType == 5) {
                            PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), null, 2);
                        } else if (actionType == 6) {
                            Search3Activity.startAc(requireActivity(), "", 1);
                        } else if (actionType == 7) {
                            Search3Activity.startAc(requireActivity(), "", 2);
                        }
                    } else {
                        // Only the latest request is kept. If a second action arrives before a
                        // fix, it replaces the first one. refresh() reads awaitingLocation to
                        // decide whether to replay pendingAction; a denied or unasked permission
                        // leaves it unset.
                        awaitingLocation = true;
                        pendingAction = actionType;
                        EventBus.getDefault().post(new RefreshPositionEvent());
                        ToastUtils.show(requireActivity(), "正在刷新定位数据，请稍后再试");
                        // For example, a tap on 酒店 with no address stores pendingAction 2 and
                        // searchText 酒店. A fix that fills the empty city posts EventSetCitys, and
                        // refresh() calls performAction(2). Once the address is set, that call
                        // opens Search2Activity with 酒店.
                        startLocation();
                    }
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    // 给快捷按钮设置点击监听
    public final void setShortcutClickListeners() {
        // Actions 0, 4 and 5 open PathLineActivity with no destination and route types 0, 1 and 2.
        // btnRouteType1Alt and btnRouteType1 both run action 4.
        viewBinding.btnRouteType0.setOnClickListener(v -> performAction(0));
        viewBinding.btnRouteType1Alt.setOnClickListener(v -> performAction(4));
        viewBinding.btnRouteType1.setOnClickListener(v -> performAction(4));
        viewBinding.btnRouteType2.setOnClickListener(v -> performAction(5));
        viewBinding.btnSetHome.setOnClickListener(v -> performAction(6));
        viewBinding.btnSetCompany.setOnClickListener(v -> performAction(7));
        viewBinding.layoutHome.setOnClickListener(v -> {
            // The label text decides the branch. onHomeSet and onResume set that text from
            // ListCacheConfig, so a stored home POI leads to navigation with type -1 instead of
            // the set-home search.
            if(viewBinding.tvHome.getText().equals("设置家")) {
                performAction(6);
            } else {
                navigateTo(requireActivity(), MyApplication.getInstance().getPoiBean(), ListCacheConfig.getHomePoi(), -1);
            }
        });
        viewBinding.layoutCompany.setOnClickListener(v -> {
            if(viewBinding.tvCompany.getText().equals("设置公司")) {
                performAction(7);
            } else {
                navigateTo(requireActivity(), MyApplication.getInstance().getPoiBean(), ListCacheConfig.getCompanyPoi(), -1);
            }
        });
    }

    /**
     * Here the city gates the launch. When the city is missing, the request is not recorded and no
     * location client is started, so the user must tap again after a fix.
     */
    public final void navigateTo(Context poiMap, PoiBean startBean, PoiBean endBean, int type) {
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(requireActivity(), "导航", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
                        PathLineActivity.startAc(poiMap, startBean, endBean, type);
                    } else {
                        ToastUtils.show(requireActivity(), "正在获取定位信息，请稍后再试.");
                        EventBus.getDefault().post(new RefreshPositionEvent());
                    }
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    // 设置搜索标签的点击监听
    public final void setCategoryClickListeners() {
        // Each tag passes a fixed keyword to action 2.
        viewBinding.tvHotel.setOnClickListener(v -> searchWithKeyword("酒店"));
        viewBinding.tvScenic.setOnClickListener(v -> searchWithKeyword("景点"));
        viewBinding.tvFood.setOnClickListener(v -> searchWithKeyword("美食"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSet(HomeSetEvent event) {
        // Each label follows whether ListCacheConfig holds a home or company POI.
        // setShortcutClickListeners reads these labels back to choose between setting a place and
        // navigating to it.
        viewBinding.tvHome.setText(ListCacheConfig.getHomePoi() == null ? "设置家" : "回家");
        viewBinding.tvCompany.setText(ListCacheConfig.getCompanyPoi() == null ? "设置公司" : "去公司");
    }

    @Override
    public void onResume() {
        super.onResume();
        ContainerHelper.setup(viewBinding.container, requireActivity());
        // The city label changes only when a city is known, so otherwise it keeps its earlier
        // text.
        if(!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
            viewBinding.tvCity.setText(MyApplication.getInstance().getPoiBean().getCity());
        }

        // This is the same label update as onHomeSet, wrapped so an exception from ListCacheConfig
        // is printed instead of ending onResume.
        try {
            viewBinding.tvHome.setText(ListCacheConfig.getHomePoi() == null ? "设置家" : "回家");
            viewBinding.tvCompany.setText(ListCacheConfig.getCompanyPoi() == null ? "设置公司" : "去公司");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventSetCitys event) {
        try {
            // replayGuard starts as "s". It is set to null the first time a deferred action is
            // replayed, so the whole body sits inside the try.
            if (!replayGuard.isEmpty()) {
                // performAction is called while awaitingLocation is still true. It is cleared only
                // in onGranted when an address is present, and another deferral sets it again
                // along with a new pendingAction.
                if (awaitingLocation) {
                    replayGuard = null;
                    performAction(pendingAction);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();
        getArguments().getInt("type");

        // 初始化导航区块点击事件
        setNavClickListeners();

        // Action 1 opens SearchActivityMain2 with "-1", but only once the shared PoiBean has an
        // address.
        viewBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performAction(1);
            }
        });
        // Each of the fourteen keyword labels gets its own handler. The registration order has no
        // effect because each listener is independent.
        viewBinding.tvKeyword1.setOnClickListener(this::onKeyword1Click);
        viewBinding.tvKeyword2.setOnClickListener(this::onKeyword2Click);
        viewBinding.tvKeyword7.setOnClickListener(this::onKeyword7Click);
        viewBinding.tvKeyword8.setOnClickListener(this::onKeyword8Click);
        viewBinding.tvKeyword9.setOnClickListener(this::onKeyword9Click);
        viewBinding.tvKeyword10.setOnClickListener(this::onKeyword10Click);
        viewBinding.tvKeyword11.setOnClickListener(this::onKeyword11Click);
        viewBinding.tvKeyword12.setOnClickListener(this::onKeyword12Click);
        viewBinding.tvKeyword13.setOnClickListener(this::onKeyword13Click);
        viewBinding.tvKeyword14.setOnClickListener(this::onKeyword14Click);
        viewBinding.tvKeyword3.setOnClickListener(this::onKeyword3Click);
        viewBinding.tvKeyword4.setOnClickListener(this::onKeyword4Click);
        viewBinding.tvKeyword5.setOnClickListener(this::onKeyword5Click);
        viewBinding.tvKeyword6.setOnClickListener(this::onKeyword6Click);
        viewBinding.searchBox.setOnClickListener(this::onSearchClick);
        setShortcutClickListeners();

        // 初始化搜索分类点击事件
        setCategoryClickListeners();
    }

    /**
     * Answers this BaseFragment hook with a fixed true, as isUserADControl does below.
     */
    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is the same for every type argument.
        return R.layout.fragment_tag2;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

}
