/*
 * Shows orders in six tabs, where each pager page is a list fragment for one status index and the
 * tab strip and pager stay in step. initData reads the starting page from the launching intent and
 * then builds the pager. initListener adds paging sync and the back action on the title bar.
 * Selecting a tab moves the pager, and swiping a page selects the matching tab, so either control
 * drives the other.
 */
package com.zallero.daming.activity;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.ServiceListFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class OrderServiceActivity extends BaseActivity {
    @BindView(R.id.order_module_titleBar)
    TitleBar pendingPaymentTitleBar;

    @BindView(R.id.tab_title_order)
    TabLayout tabTitleOrder;
    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    /**
     * Index of the tab most recently selected; it is written by the tab listener in initViewPager.
     */
    private int position;
    /**
     * Page shown first: 0, the all-orders tab, unless the intent supplies "orderDefaultPage".
     */
    private int defaultPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_service;
    }

    @Override
    protected void initData() {
        // For example, an extra of 3 opens on the awaiting-service tab; ViewPager clamps an
        // out-of-range value to the nearest existing page.
        defaultPage = getIntent().getIntExtra("orderDefaultPage", 0);
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());

        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> lists = new ArrayList<>();
        // Fragment index i sits at pager page i, which the labels below name: 0 all, 1 unpaid, 2
        // paid, 3 awaiting service, 4 service completed, 5 cancelled.
        lists.add(ServiceListFragment.newInstance(0));
        lists.add(ServiceListFragment.newInstance(1));
        lists.add(ServiceListFragment.newInstance(2));
        lists.add(ServiceListFragment.newInstance(3));
        lists.add(ServiceListFragment.newInstance(4));
        lists.add(ServiceListFragment.newInstance(5));
        Log.e("tag", "defaultPage:::" + defaultPage);
        OrderFragListAdapter orderFragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), lists);
        viewpagerOrder.setAdapter(orderFragListAdapter);

        // Set before setupWithViewPager, which rebuilds the tabs from the adapter and selects the
        // one matching the pager's current item, so the start page and the highlighted tab agree.
        viewpagerOrder.setCurrentItem(defaultPage);
        viewpagerOrder.setOffscreenPageLimit(0);
        tabTitleOrder.setupWithViewPager(viewpagerOrder);
        // getTabAt returns null for an index past the last tab, so these six labels rely on the
        // adapter producing six pages.
        tabTitleOrder.getTabAt(0).setText("全部");
        tabTitleOrder.getTabAt(1).setText("未支付");
        tabTitleOrder.getTabAt(2).setText("已支付");
        tabTitleOrder.getTabAt(3).setText("待服务");
        tabTitleOrder.getTabAt(4).setText("服务完成");
        tabTitleOrder.getTabAt(5).setText("已取消");


        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This does not loop with the tab listener: selecting the tab that is already
                // selected fires onTabReselected, and setCurrentItem on the current page does not
                // fire onPageSelected again.
                tabTitleOrder.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabTitleOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerOrder.setCurrentItem(tab.getPosition());
                position = tab.getPosition();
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
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabTitleOrder.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pendingPaymentTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's left button closes the screen.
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
}
