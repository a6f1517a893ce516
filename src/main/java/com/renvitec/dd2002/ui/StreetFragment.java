/*
 * Shows three tabs over a ViewPager2 holding DataLisFragment pages of types 1, 2 and 3. Swiping is
 * turned off, so the only way to change page is a tab click, which restyles the tabs through
 * selectTab and moves the pager without animation. The search button is visible only when
 * CacheUtils.isNeedPay is true, and it opens the search activity with the current page's type,
 * which is the page position plus one.
 */
package com.renvitec.dd2002.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityStreetBinding;
import com.renvitec.dd2002.net.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class StreetFragment extends BaseFragment<ActivityStreetBinding> {

    /**
     * The adapter reads this same list through setFragments, so positions 0, 1 and 2 here are
     * pages 0, 1 and 2 of the pager.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public final void initViews() {
        if (CacheUtils.isNeedPay()) {
            viewBinding.search.setVisibility(View.VISIBLE);
        } else {
            viewBinding.search.setVisibility(View.GONE);
        }
        // Types 1 to 3 sit at positions 0 to 2, which the search click relies on when it adds one
        // to the position.
        fragments.add(DataLisFragment.newInstance(1));
        fragments.add(DataLisFragment.newInstance(2));
        fragments.add(DataLisFragment.newInstance(3));

        MyPagerAdapter adapter = new MyPagerAdapter(this);
        adapter.setFragments(fragments);
        viewBinding.viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them.
        viewBinding.viewPager.setOffscreenPageLimit(3);
        // Swiping is off, so the pager and the tab styling change only through the three tab
        // listeners and stay in step.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setCurrentItem(0);
        viewBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Converts the position back to the page type; for example, the second tab
                // (position 1) sends 2.
                int item = viewBinding.viewPager.getCurrentItem() + 1;
                AddressLKSearchActivity42.startIntent(StreetFragment.this.requireActivity(), item);
            }
        });
        viewBinding.tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Styling is updated first, then the page is switched with smoothScroll set to
                // false, so the move is instant.
                selectTab(0);
                viewBinding.viewPager.setCurrentItem(0, false);
            }
        });
        viewBinding.tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
                viewBinding.viewPager.setCurrentItem(1, false);
            }
        });
        viewBinding.tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2);
                viewBinding.viewPager.setCurrentItem(2, false);
            }
        });
    }

    /**
     * Hands out the fragment instances already built in the list instead of creating new ones;
     * until setFragments is called, getItemCount reports 0.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance, so the position must be below the list size.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * For i from 0 to 2, shows the matching indicator and colors its text #5c4150; the other
     * indicators become INVISIBLE, keeping their space, and their text turns #333333. Any other i
     * hides all indicators.
     */
    public void selectTab(int i) {
        viewBinding.indicator1.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.indicator2.setVisibility(i == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.indicator3.setVisibility(i == 2 ? View.VISIBLE : View.INVISIBLE);

        viewBinding.tabText1.setTextColor(i == 0 ? Color.parseColor("#5c4150") : Color.parseColor("#333333"));
        viewBinding.tabText2.setTextColor(i == 1 ? Color.parseColor("#5c4150") : Color.parseColor("#333333"));
        viewBinding.tabText3.setTextColor(i == 2 ? Color.parseColor("#5c4150") : Color.parseColor("#333333"));

    }

    @Override
    public void initView() {
        super.initView();
        // super.initView runs first so that viewBinding is ready before initViews uses it.
        initViews();
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_street;
    }


}
