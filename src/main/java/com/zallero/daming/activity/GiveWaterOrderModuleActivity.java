/*
 * Shows water-delivery orders split over five tabs, each backed by a GiveWaterOrderFragment
 * created with its index from 0 to 4. initData adds tabs and calls initViewPager, which attaches
 * the fragments to a ViewPager through OrderFragListAdapter, links the TabLayout to it and names
 * the tabs. Two listeners keep tab and page selection in step in both directions.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.GiveWaterOrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

/**
 *  送水模块订单页面
 */
public class GiveWaterOrderModuleActivity extends BaseActivity {

    @BindView(R.id.give_water_order_module_titleBar)
    TitleBar give_water_order_module_titleBar;

    @BindView(R.id.tab_title_give_water)
    TabLayout tabTitleOrder;

    @BindView(R.id.viewpager_give_water_order)
    ViewPager viewpagerOrder;
    /**
     * Page shown first; 0 opens the first tab.
     */
    private int defaultPage =0 ;


    @Override
    protected void initData() {
        super.initData();
        TabLayout.Tab tab = tabTitleOrder.newTab();
        tabTitleOrder.addTab(tab);
        tab = tabTitleOrder.newTab();
        tabTitleOrder.addTab(tab);
        tab =tabTitleOrder.newTab();
        tabTitleOrder.addTab(tab);
        tab = tabTitleOrder.newTab();
        tabTitleOrder.addTab(tab);
        tab = tabTitleOrder.newTab();
        tabTitleOrder.addTab(tab);
        initViewPager();
    }

    /**
     * 初始化viewpage
     */
    private void initViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();

        // Each fragment gets its position as argument, so fragment i matches tab i.
        GiveWaterOrderFragment fragment0 = GiveWaterOrderFragment.newInstance(0);
        GiveWaterOrderFragment fragment1 = GiveWaterOrderFragment.newInstance(1);
        GiveWaterOrderFragment fragment2 = GiveWaterOrderFragment.newInstance(2);
        GiveWaterOrderFragment fragment3 = GiveWaterOrderFragment.newInstance(3);
        GiveWaterOrderFragment fragment4 = GiveWaterOrderFragment.newInstance(4);
        list.add(fragment0);
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);
        // The activity's support fragment manager lets the adapter host the fragments inside this
        // activity.
        OrderFragListAdapter orderFragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), list);
        viewpagerOrder.setAdapter(orderFragListAdapter);
        viewpagerOrder.setCurrentItem(defaultPage);
        viewpagerOrder.setOffscreenPageLimit(0);
        // Links the tabs to the pager; the titles are set afterwards so they are applied to the
        // tabs that this call fills in from the adapter.
        tabTitleOrder.setupWithViewPager(viewpagerOrder);
        //通过获取Tab，并且给它们设置
        tabTitleOrder.getTabAt(0).setText("全部");
        // Indices 0 to 4 follow the fragment order; getTabAt returns null for an index past the
        // tab count, so the pager must report five pages.
        tabTitleOrder.getTabAt(1).setText("待配送");
        tabTitleOrder.getTabAt(2).setText("已配送");
        tabTitleOrder.getTabAt(3).setText("已收货");
        tabTitleOrder.getTabAt(4).setText("已取消");

        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selects the tab matching the swiped page, which needs a tab at every page index.
                TabLayout.Tab tab = tabTitleOrder.getTabAt(i);
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabTitleOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab, the reverse of the page listener above.
                viewpagerOrder.setCurrentItem(tab.getPosition());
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
        give_water_order_module_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button only finishes, through destoryData.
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
    protected int getLayoutId() {
        return R.layout.activity_give_water_order_module;
    }


    @Override
    protected void destoryData() {
        finish();
    }
}
