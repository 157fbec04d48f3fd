/*
 * Shows dry-cleaning orders in a five-page pager with a matching tab strip. Each page is a
 * DryCleaningOrderFragment made with an index from 0 to 4, in the same order as the tab texts, so
 * index 0 is All and 4 is Cancelled. After the pager is built and linked to the tabs, the texts
 * are set and two listeners keep tab and page selection in step. The title bar's left button only
 * finishes the screen.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.DryCleaningOrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class DryCleaningOrderActivity extends BaseActivity {

    @BindView(R.id.dry_cleaning_order_module_titleBar)
    TitleBar dryCleaningOrderModuleTitleBar;
    @BindView(R.id.tab_title_dry_cleaning)
    TabLayout tabTitleDryCleaning;
    @BindView(R.id.viewpager_dry_cleaning)
    ViewPager viewpagerDryCleaning;


    private int defaultPage = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dry_cleaning_order_module;
    }

    @Override
    protected void initData() {
        super.initData();
        // Five blank tabs are added here; setupWithViewPager later rebuilds the tab list from the
        // pager's adapter.
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());

        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        // The argument equals the page's position in the list, and the tab texts below follow the
        // same order.
        Fragment mAllFragment = DryCleaningOrderFragment.newInstance(0);
        Fragment willDeliverFragment = DryCleaningOrderFragment.newInstance(1);
        Fragment deliverdFragment = DryCleaningOrderFragment.newInstance(2);
        Fragment completeFragment = DryCleaningOrderFragment.newInstance(3);
        Fragment cancelFragment = DryCleaningOrderFragment.newInstance(4);
        mFragmentList.add(mAllFragment);
        mFragmentList.add(willDeliverFragment);
        mFragmentList.add(deliverdFragment);
        mFragmentList.add(completeFragment);
        mFragmentList.add(cancelFragment);

        OrderFragListAdapter orderFragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), mFragmentList);
        viewpagerDryCleaning.setAdapter(orderFragListAdapter);
        // Page 0, the All tab, is shown first.
        viewpagerDryCleaning.setCurrentItem(0);
        viewpagerDryCleaning.setOffscreenPageLimit(0);
        tabTitleDryCleaning.setupWithViewPager(viewpagerDryCleaning);

        // Texts are set after setupWithViewPager, which replaces the tabs and would drop texts set
        // earlier. getTabAt relies on the adapter reporting five pages.
        tabTitleDryCleaning.getTabAt(0).setText("全部");
        tabTitleDryCleaning.getTabAt(1).setText("待配送");
        tabTitleDryCleaning.getTabAt(2).setText("已配送");
        tabTitleDryCleaning.getTabAt(3).setText("已收货");
        tabTitleDryCleaning.getTabAt(4).setText("已取消");

        viewpagerDryCleaning.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab for each new page, together with the tab listener below, keeps
                // tab and page in step whichever one the user moves.
                tabTitleDryCleaning.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabTitleDryCleaning.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager to the same position.
                viewpagerDryCleaning.setCurrentItem(tab.getPosition());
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
        dryCleaningOrderModuleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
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
        // Nothing is unbound here; this screen holds no presenter.
        finish();
    }
}
