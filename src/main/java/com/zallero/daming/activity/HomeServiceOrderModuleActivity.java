/*
 * Shows service orders on five pages, one HomeServicerOrderFragment per status index 0 to 4,
 * inside a ViewPager linked to a TabLayout. initData adds tabs and then builds the pager. Pager
 * and tabs are wired so that selecting either one moves the other. The title bar's left button
 * finishes the activity.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.HomeServicerOrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单模块
 */
public class HomeServiceOrderModuleActivity extends BaseActivity {

    @BindView(R.id.home_service_order_module_titleBar)
    TitleBar pendingPaymentTitleBar;
    @BindView(R.id.tab_title_home_service)
    TabLayout tabTitleOrder;
    @BindView(R.id.viewpager_home_service)
    ViewPager viewpagerOrder;
    //默认页
    private int defaultPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_service_order_module;
    }

    @Override
    protected void initData() {
        super.initData();
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        //初始化ViewPager
        initViewPager();
    }

    private void initViewPager() {
        //定义一个FragmentList集合用于存放多个Fragment
        List<Fragment> fragmentsList = new ArrayList<Fragment>();
        // Each fragment gets its list position as argument, so index 0 (全部) through 4 (已取消) line
        // up with the tab titles set below.
        HomeServicerOrderFragment all_code = HomeServicerOrderFragment.newInstance(0);
        HomeServicerOrderFragment to_receive = HomeServicerOrderFragment.newInstance(1);
        HomeServicerOrderFragment deliver = HomeServicerOrderFragment.newInstance(2);
        HomeServicerOrderFragment received = HomeServicerOrderFragment.newInstance(3);
        HomeServicerOrderFragment canceled = HomeServicerOrderFragment.newInstance(4);
        fragmentsList.add(all_code);
        fragmentsList.add(to_receive);
        fragmentsList.add(deliver);
        fragmentsList.add(received);
        fragmentsList.add(canceled);
        //新建一个适配器
        OrderFragListAdapter mAdapter = new OrderFragListAdapter(getSupportFragmentManager(), fragmentsList);
        // The adapter must be set before setCurrentItem and before setupWithViewPager, which
        // builds its tabs from this adapter.
        viewpagerOrder.setAdapter(mAdapter);
        //设置当前进来时的页面
        viewpagerOrder.setCurrentItem(defaultPage);
        viewpagerOrder.setOffscreenPageLimit(0);
        tabTitleOrder.setupWithViewPager(viewpagerOrder);
        // Titles are set after setupWithViewPager because that call rebuilds the tab list from the
        // adapter, so text set earlier would not survive. getTabAt(4) relies on the adapter
        // reporting five pages.
        tabTitleOrder.getTabAt(0).setText("全部");
        tabTitleOrder.getTabAt(1).setText("待配送");
        tabTitleOrder.getTabAt(2).setText("已配送");
        tabTitleOrder.getTabAt(3).setText("已收货");
        tabTitleOrder.getTabAt(4).setText("已取消");
        //监听器
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滚动事件
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //页面选中事件
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step with swipes; the position is always one of the
                // five pages.
                tabTitleOrder.getTabAt(position).select();
            }

            //页面滚动状态改变事件
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabTitleOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //Tab被选择时事件
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same index. Together with the page listener
                // above, this keeps tabs and pages in sync in both directions.
                viewpagerOrder.setCurrentItem(tab.getPosition());
            }

            //Tab被取消选择时事件
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            //Tab被重新被选择时事件
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        pendingPaymentTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow closes the screen through destoryData, which finishes the
                // activity.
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
