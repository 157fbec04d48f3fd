/*
 * Hosts the after-sale order lists as three swipeable pages under a tab bar: all, in progress, and
 * finished. initData reads the "orderDefaultPage" extra and calls initViewPager. initViewPager
 * builds one AfterSaleFragment per tab, attaches them to the ViewPager, links the TabLayout, and
 * then names the tabs. Two listeners keep the selected tab and the visible page in step. The title
 * bar's back button calls destoryData, which closes the screen.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.AfterSaleFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

/**
 * 售后服务模块
 */
public class AfterSaleServiceModuleActivity extends BaseActivity {

    @BindView(R.id.after_sale_titleBar)
    TitleBar pendingPaymentTitleBar;
    @BindView(R.id.tab_title_after_sale)
    TabLayout tabTitleOrder;
    @BindView(R.id.viewpager_after_sale)
    ViewPager viewpagerOrder;

    /**
     * Set from the "orderDefaultPage" intent extra and 0 when the extra is absent.
     */
    private int defaultPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_service_module;
    }


    @Override
    protected void initData() {
        super.initData();
        defaultPage = getIntent().getIntExtra("orderDefaultPage", 0); //默认的类型
        // setupWithViewPager rebuilds the tab list from the pager adapter, so these three tabs are
        // replaced by the adapter's three pages.
        tabTitleOrder.addTab(tabTitleOrder.newTab());   //全部
        tabTitleOrder.addTab(tabTitleOrder.newTab());   //售后中
        tabTitleOrder.addTab(tabTitleOrder.newTab());   //售后结束
        initViewPager();
    }

    /**
     * viewpager和fragment适配器弄好
     */
    private void initViewPager() {
        ArrayList<Fragment> listFragmentPay = new ArrayList<>();
        // Each fragment differs only by the int passed here. The list order must match the titles
        // set on tabs 0 to 2 below.
        AfterSaleFragment payNoFragment = AfterSaleFragment.newInstance(5);     //全部
        AfterSaleFragment paySignFragment = AfterSaleFragment.newInstance(6);   //售后中
        AfterSaleFragment accomplishFragment = AfterSaleFragment.newInstance(7);    //售后结束

        listFragmentPay.add(payNoFragment);
        listFragmentPay.add(paySignFragment);
        listFragmentPay.add(accomplishFragment);
        //为viewpager添加适配器
        OrderFragListAdapter pagerAdapter = new OrderFragListAdapter(getSupportFragmentManager(), listFragmentPay);
        viewpagerOrder.setAdapter(pagerAdapter);
        viewpagerOrder.setCurrentItem(0);   //默认显示全部
        // ViewPager treats any limit below 1 as 1, so one neighbouring page on each side is still
        // kept alive.
        viewpagerOrder.setOffscreenPageLimit(0);  //预加载数
        //绑定Tablayout和ViewPager
        tabTitleOrder.setupWithViewPager(viewpagerOrder);

        // The titles are set only after setupWithViewPager, because that call recreates the tabs.
        // getTabAt(2) exists only because the adapter holds three fragments.
        tabTitleOrder.getTabAt(0).setText("全部");
        tabTitleOrder.getTabAt(1).setText("售后中");
        tabTitleOrder.getTabAt(2).setText("售后结束");

        //设置ViewPager分页监听滑动事件
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab that is already selected counts as a reselect, not a new
                // selection, so this does not set off the tab listener again.
                tabTitleOrder.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabTitleOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Setting the page that is already current does not start a new page change, so
                // the two listeners do not call each other in a loop.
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
        pendingPaymentTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        // Just closes the activity; this screen holds no presenter to unbind.
        finish();
    }
}
