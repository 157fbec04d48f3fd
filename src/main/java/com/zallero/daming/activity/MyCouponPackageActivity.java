/*
 * Shows the user's coupons on three tabs. Each tab is a UserCouponFragment created with the
 * argument 1, 2 or 3 and hosted in a ViewPager. initData adds three tabs and then builds the
 * pager. setupWithViewPager then fills the TabLayout with one tab per adapter page, and the titles
 * are set on those tabs by index. Two listeners keep the selected tab and the selected page in
 * step in both directions. The title bar's back button closes the screen through destoryData.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.UserCouponFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class MyCouponPackageActivity extends BaseActivity {


    @BindView(R.id.user_coupon_titleBar)
    TitleBar userCouponTitleBar;
    @BindView(R.id.tab_user_coupon)
    TabLayout tabUserCoupon;
    @BindView(R.id.viewpager_user_coupon)
    ViewPager viewpagerUserCoupon;


    @Override
    protected void initData() {
        super.initData();
        // After setupWithViewPager the tab count is whatever the adapter reports. If fewer than
        // three tabs exist then, getTabAt(2) below returns null and setText throws.
        tabUserCoupon.addTab(tabUserCoupon.newTab());
        tabUserCoupon.addTab(tabUserCoupon.newTab());
        tabUserCoupon.addTab(tabUserCoupon.newTab());

        initViewPager();
    }

    private void initViewPager() {


        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The order of the adds fixes the page indices 0, 1 and 2, which the titles below must
        // match: available (1), used (2), expired (3).
        UserCouponFragment useful = UserCouponFragment.newInstance(1);
        UserCouponFragment used = UserCouponFragment.newInstance(2);
        UserCouponFragment expired = UserCouponFragment.newInstance(3);
        fragmentList.add(useful);
        fragmentList.add(used);
        fragmentList.add(expired);
        OrderFragListAdapter listAdapter = new OrderFragListAdapter(getSupportFragmentManager(), fragmentList);
        viewpagerUserCoupon.setAdapter(listAdapter);
        viewpagerUserCoupon.setCurrentItem(0);
        // ViewPager raises any limit below 1 to its default of 1, so the pages next to the current
        // one are still created and kept.
        viewpagerUserCoupon.setOffscreenPageLimit(0);
        tabUserCoupon.setupWithViewPager(viewpagerUserCoupon);
        // Titles are set only after setupWithViewPager, because that call removes and recreates
        // the tabs and would drop any text set earlier.
        tabUserCoupon.getTabAt(0).setText("可使用");
        tabUserCoupon.getTabAt(1).setText("已使用");
        tabUserCoupon.getTabAt(2).setText("已过期");
        viewpagerUserCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // select() fires onTabSelected below, which sets the current item to this same
                // position. ViewPager returns early when asked for the page it already shows, so
                // the two listeners do not loop.
                tabUserCoupon.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabUserCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tapped tab moves the pager. A page swipe reaches this listener again through
                // onPageSelected, but it lands on the current page and is a no-op.
                viewpagerUserCoupon.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        userCouponTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow only finishes the activity, since destoryData holds no other
                // cleanup here.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void destoryData() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_coupon_page;
    }

}
