/*
 * Shows neighbourhood posts grouped into category tabs, one pager page per category. initData
 * reads the region and token from shared preferences and requests the category list through
 * DynamicClassPresenter. The callback puts an "all" category with an empty id at the front, then
 * builds one fragment per category id and names the tabs. Tab and page selection are kept in step
 * by a listener on each side. The back button unbinds the presenter before finishing, and the
 * right button opens the publishing screen.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.DynamicClassBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.fragment.NeighborhoodCircleFragment;
import com.zallero.daming.presenter.DynamicClassPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NeighborhoodCircleActivity extends BaseActivity {

    @BindView(R.id.neighborhood_circle_titleBar)
    TitleBar neighborhoodCircleTitleBar;
    @BindView(R.id.tab_title_neighborhood_circle)
    TabLayout tabTitleNeighborhoodCircle;
    @BindView(R.id.viewpager_neighborhood_circle)
    ViewPager viewpagerNeighborhoodCircle;
    /**
     * Comes from App.getShare, and it is read for regionId, memberId and wgToken.
     */
    private SharedPreferences share;
    private String regionId;
    private DynamicClassPresenter dynamicClassPresenter;
    private List<DynamicClassBean.ListBean> dynamicClassBeans;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        share = App.getShare();
        regionId=share.getString("regionId","");
        // Without a region, a toast is shown and no request is sent. The presenter stays null, and
        // the tabs and pager stay empty.
        if (JudgeUtil.isEmpty(regionId)) {
            ToastUtils.show("没有小区权限");
            closeLoading();
            return;
        }
        dynamicClassPresenter = new DynamicClassPresenter(new dynamicClassPresent());
        String memberId = share.getString("memberId", "");
        PropertySortTimeBean bean = new PropertySortTimeBean();
        bean.setCreateTime("desc");
        // The request map carries order (createTime descending), filter, table "BlogGroup", the
        // columns sortNo and name, and the token. It is typed raw because its values mix a bean, a
        // map, a string and an array.
        HashMap sort = new HashMap<>();
        HashMap<String, String> eq = new HashMap<>();
        eq.put("eq", memberId);
        HashMap<String, HashMap<String, String>> filter = new HashMap<>();
        sort.put("order", bean);
        sort.put("filter", filter);
        sort.put("table", "BlogGroup");
        sort.put("columns", new String[]{"sortNo", "name"});

        // A missing token is sent as an empty string rather than left out.
        sort.put("token", share.getString("wgToken", ""));
        dynamicClassPresenter.reqeust(sort);
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragment i is built from category i, so pages line up with the list order. Index 0 is
        // the "all" entry, whose id is the empty string.
        for (int i = 0; i < dynamicClassBeans.size(); i++) {
            fragments.add(NeighborhoodCircleFragment.newInstance(dynamicClassBeans.get(i).getId()));
        }
        OrderFragListAdapter adapter = new OrderFragListAdapter(getSupportFragmentManager(),
                fragments);
        viewpagerNeighborhoodCircle.setAdapter(adapter);
        viewpagerNeighborhoodCircle.setCurrentItem(0);
        // ViewPager raises a limit below 1 to its default of 1, so the neighbouring page is still
        // kept alive.
        viewpagerNeighborhoodCircle.setOffscreenPageLimit(0);
        tabTitleNeighborhoodCircle.setupWithViewPager(viewpagerNeighborhoodCircle);


        // Titles are set after setupWithViewPager, which rebuilds the tabs from the adapter. This
        // relies on a tab existing at every index, because getTabAt returns null past the end.
        for (int i = 0; i < dynamicClassBeans.size(); i++) {
            DynamicClassBean.ListBean data = dynamicClassBeans.get(i);
            tabTitleNeighborhoodCircle.getTabAt(i).setText(data.getName());
        }
        // Selecting a page selects the matching tab.
        viewpagerNeighborhoodCircle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabTitleNeighborhoodCircle.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selecting a tab moves the pager, the reverse of the page listener, so either control
        // drives the other.
        tabTitleNeighborhoodCircle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerNeighborhoodCircle.setCurrentItem(tab.getPosition());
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
        neighborhoodCircleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Going through destoryData makes sure the presenter is unbound before the
                // activity finishes.
                destoryData();

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                startActivity(new Intent(NeighborhoodCircleActivity.this,
                        PublishDynamicProposalActivity.class));
            }
        });
    }

    @Override
    protected void destoryData() {
        // The check is needed because initData returns before creating the presenter when regionId
        // is empty.
        if (dynamicClassPresenter != null) {
            dynamicClassPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighborhood_circle;
    }

    /**
     * Receives the category list reply, and it is the only place the tabs and pager are built.
     */
    private class dynamicClassPresent implements DataCall<Result<DynamicClassBean>> {
        @Override
        public void onSuccess(Result<DynamicClassBean> data) {
            // Tabs are built only for type "success" with a non-null list. Any other reply just
            // closes the loading view, with no message.
            if ("success".equals(data.getType())) {
                if (data.getData().getList()!=null) {
                    // The reply's list is changed in place. For example, a reply of [A, B] becomes
                    // ["全部", A, B], giving three tabs and pages, and page 0 loads with id "".
                    dynamicClassBeans = data.getData().getList();
                    DynamicClassBean.ListBean bean = new DynamicClassBean.ListBean();
                    bean.setId("");
                    bean.setName("全部");
                    bean.setSortNo(0);
                    dynamicClassBeans.add(0, bean);

                    // One tab is added per category, so the count matches the list before the
                    // pager is attached.
                    for (int i = 0; i < dynamicClassBeans.size(); i++) {
                        tabTitleNeighborhoodCircle.addTab(tabTitleNeighborhoodCircle.newTab
                                ());
                    }
                    initViewPager();
                }
            }
            // Reached on every success path, including a failed type or a null list, so loading
            // never stays on screen.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Only the exception message is shown. No retry is made, and the tabs stay empty.
            ToastUtils.show(e.getMessage());
            closeLoading();
        }

    }

}
