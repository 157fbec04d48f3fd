/*
 * Hosts two payment list pages in a ViewPager under a TabLayout. Page 0 and page 1 show
 * OnlinePayBillFragment built with "no" and "yes" and are labelled "全部缴费" and "可积分抵扣". Listeners
 * in both directions keep the selected tab and the visible page matched. Any OK result reaching
 * this activity closes it.
 */
package com.zallero.daming.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.OnlinePayBillFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

/**
 * 线上交费Activity
 */
public class OnlinePaymentActivity extends BaseActivity {

    @BindView(R.id.online_payment_titleBar)
    TitleBar online_payment_titleBar;
    @BindView(R.id.tab_online_payment)
    TabLayout tabOnlinePayment;
    @BindView(R.id.viewpager_online_payment)
    ViewPager viewpagerOnlinePayment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_payment;
    }

    @Override
    protected void initData() {
        super.initData();
        tabOnlinePayment.addTab(tabOnlinePayment.newTab());
        tabOnlinePayment.addTab(tabOnlinePayment.newTab());
        initViewPager();
    }

    @Override
    protected void initListener() {
        super.initListener();
        online_payment_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The argument order fixes the page order, so "no" sits under tab 0 and "yes" under tab 1.
        Fragment one = OnlinePayBillFragment.newInstance("no");
        Fragment two = OnlinePayBillFragment.newInstance("yes");

        fragments.add(one);
        fragments.add(two);

        OrderFragListAdapter adapter = new OrderFragListAdapter(getSupportFragmentManager(), fragments);
        viewpagerOnlinePayment.setAdapter(adapter);
        //一进来显示第一页
        viewpagerOnlinePayment.setCurrentItem(0);
        //预加载的页数
        viewpagerOnlinePayment.setOffscreenPageLimit(0);
        // 联动设置
        tabOnlinePayment.setupWithViewPager(viewpagerOnlinePayment);

        // Tabs 0 and 1 exist here because setupWithViewPager has built one tab for each of the
        // adapter's two fragments.
        tabOnlinePayment.getTabAt(0).setText("全部缴费");
        tabOnlinePayment.getTabAt(1).setText("可积分抵扣");
        viewpagerOnlinePayment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                //当页面改变的时候也要改变选中的tab，使之联动
                tabOnlinePayment.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabOnlinePayment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //当Tab选项被选择的时候，也要改变viewPager.
                viewpagerOnlinePayment.setCurrentItem(tab.getPosition());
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
    protected void destoryData() {
        finish();
    }

    /**
     * The request code is not checked, so any child activity that returns RESULT_OK closes this
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            destoryData();
        }
    }
}
