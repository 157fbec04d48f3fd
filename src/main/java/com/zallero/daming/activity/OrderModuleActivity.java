/*
 * Shows the user's orders in six status tabs over a pager, opening on the page named by the intent
 * extra orderDefaultPage. initData adds six tabs and then calls initViewPager. initViewPager
 * builds one OrderFragment per tab, attaches them to the pager, links the tab bar to it and labels
 * the tabs. Listeners on both sides keep the selected tab and the shown page in step.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.OrderFragment;
import com.zallero.daming.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class OrderModuleActivity extends BaseActivity {
    @BindView(R.id.order_module_titleBar)
    TitleBar pendingPaymentTitleBar;/*头部*/
    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;
    @BindView(R.id.tab_title_order)
    TabLayout tabTitleOrder;
    /**
     * Index of the first page shown; it is 0, the 全部 tab, when the extra is missing.
     */
    private int defaultPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_module;
    }

    @Override
    protected void initData() {
        super.initData();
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
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment arguments are the codes 0 to 4 and 8. List position, not the code, decides the
        // tab, so the sixth tab (已评价) gets code 8.
        OrderFragment orderAllFragment = OrderFragment.newInstance(0);
        OrderFragment orderNoPaymentFragment = OrderFragment.newInstance(1);
        OrderFragment orderNoGoodFragment = OrderFragment.newInstance(2);
        OrderFragment orderGoodsFragment = OrderFragment.newInstance(3);
        OrderFragment orderEvaluatedFragment = OrderFragment.newInstance(4);
        OrderFragment orderHasBeenEvaluatedFragment = OrderFragment.newInstance(8);

        fragments.add(orderAllFragment);
        fragments.add(orderNoPaymentFragment);
        fragments.add(orderNoGoodFragment);
        fragments.add(orderGoodsFragment);
        fragments.add(orderEvaluatedFragment);
        fragments.add(orderHasBeenEvaluatedFragment);

        OrderFragListAdapter orderFragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), fragments);
        viewpagerOrder.setAdapter(orderFragListAdapter);

        // The current page is set before setupWithViewPager, which lets the tab bar select the tab
        // for defaultPage.
        viewpagerOrder.setCurrentItem(defaultPage);
        viewpagerOrder.setOffscreenPageLimit(0);
        tabTitleOrder.setupWithViewPager(viewpagerOrder);
        // Labels are set after setupWithViewPager because that call rebuilds the tabs from the
        // pager's adapter; getTabAt(5) relies on that adapter reporting six pages.
        tabTitleOrder.getTabAt(0).setText("全部");
        tabTitleOrder.getTabAt(1).setText("未支付");
        tabTitleOrder.getTabAt(2).setText("待发货");
        tabTitleOrder.getTabAt(3).setText("已发货");
        tabTitleOrder.getTabAt(4).setText("待评价");
        tabTitleOrder.getTabAt(5).setText("已评价");
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page change selects its tab, and a tab selection sets its page. This does not
                // loop: picking the tab that is already selected counts as a reselect, which is
                // ignored here, and setting the page already shown raises no selection.
                tabTitleOrder.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabTitleOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                viewpagerOrder.setCurrentItem(index);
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

        // Only the left button acts; it closes the page through destoryData.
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
        // There is no presenter to release here, so leaving only finishes the activity.
        finish();
    }
}
