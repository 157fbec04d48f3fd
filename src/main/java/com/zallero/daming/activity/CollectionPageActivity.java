/*
 * Shows two pages of saved items, goods and stores, in a ViewPager whose TabLayout is kept in step
 * with it. initData creates the tabs and calls initViewPager. initViewPager builds the two
 * fragments, attaches them through OrderFragListAdapter, labels the tabs and links page and tab
 * selection both ways. initListener only hooks the title bar's back button to destoryData.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.CollectionFragment;
import com.zallero.daming.fragment.CollectionStoreFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class CollectionPageActivity extends BaseActivity {

    @BindView(R.id.tab_collection_page)
    TabLayout tabCollectionPage;
    @BindView(R.id.viewpager_collection_page)
    ViewPager viewpagerCollectionPage;
    @BindView(R.id.titleBar_collection_page)
    TitleBar titleBarCollectionPage;

    @Override
    protected void initData() {
        super.initData();

        // setupWithViewPager later rebuilds the tab set from the adapter, so these two tabs are
        // replaced by the ones it creates.
        tabCollectionPage.addTab(tabCollectionPage.newTab());
        tabCollectionPage.addTab(tabCollectionPage.newTab());
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();

        CollectionFragment collectionFragment = new CollectionFragment();
        CollectionStoreFragment collectionStoreFragment = new CollectionStoreFragment();

        list.add(collectionFragment);
        list.add(collectionStoreFragment);

        // The order of the list sets the page order: index 0 is the goods fragment and index 1 the
        // store fragment.
        OrderFragListAdapter orderFragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), list);
        viewpagerCollectionPage.setAdapter(orderFragListAdapter);
        viewpagerCollectionPage.setCurrentItem(0);
        // ViewPager raises any limit below 1 to 1, so one neighbouring page is still kept alive.
        viewpagerCollectionPage.setOffscreenPageLimit(0);

        tabCollectionPage.setupWithViewPager(viewpagerCollectionPage);
        // These labels need the adapter to report at least two pages, because getTabAt returns
        // null for a missing index.
        tabCollectionPage.getTabAt(0).setText("商品");
        tabCollectionPage.getTabAt(1).setText("店铺");

        viewpagerCollectionPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncing in both directions cannot loop: select() on an already selected tab
                // calls onTabReselected, and setCurrentItem with the current page fires no
                // onPageSelected.
                tabCollectionPage.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabCollectionPage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewpagerCollectionPage.setCurrentItem(tab.getPosition());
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

        titleBarCollectionPage.setOnTitleBarListener(new OnTitleBarListener() {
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
        // Only closes the screen; this activity holds no presenter to release.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_page;
    }
}
