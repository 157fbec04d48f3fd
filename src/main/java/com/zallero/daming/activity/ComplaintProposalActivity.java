/*
 * Hosts three ComplaintFragment pages in a ViewPager linked to a TabLayout, labelled all, not
 * replied and replied. initData adds tabs and then calls initViewPager, which builds the
 * fragments, attaches the adapter, links tabs and pager and sets the labels. In the title bar, the
 * right button opens NewComplaintProposalActivity and the left one finishes.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.ComplaintFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

/**
 *  @Description 投诉建议
 */

public class ComplaintProposalActivity extends BaseActivity {

    @BindView(R.id.tab_complaint)
    TabLayout tabComplaint;
    @BindView(R.id.viewpager_complaint)
    ViewPager viewpagerComplaint;
    @BindView(R.id.titleBar_complaint_proposal)
    TitleBar titleBarComplaintProposal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_proposal;
    }

    @Override
    protected void initData() {
        super.initData();
        tabComplaint.addTab(tabComplaint.newTab());
        tabComplaint.addTab(tabComplaint.newTab());
        tabComplaint.addTab(tabComplaint.newTab());
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The int given to newInstance equals the page position, and the tab at that position gets
        // the matching label: 0 all, 1 not replied, 2 replied.
        ComplaintFragment allFrag = ComplaintFragment.newInstance(0);
        ComplaintFragment noCompleteFrag = ComplaintFragment.newInstance(1);
        ComplaintFragment completeFrag = ComplaintFragment.newInstance(2);
        fragmentList.add(allFrag);
        fragmentList.add(noCompleteFrag);
        fragmentList.add(completeFrag);
        // The fragments are handed to the adapter in list order, which fixes their page positions.
        OrderFragListAdapter adapter = new OrderFragListAdapter(getSupportFragmentManager(), fragmentList);
        viewpagerComplaint.setAdapter(adapter);
        viewpagerComplaint.setCurrentItem(0);
        viewpagerComplaint.setOffscreenPageLimit(0);
        // setupWithViewPager replaces the existing tabs with one tab per adapter page, so the
        // labels can only be set after this call.
        tabComplaint.setupWithViewPager(viewpagerComplaint);
        tabComplaint.getTabAt(0).setText("全部");
        tabComplaint.getTabAt(1).setText("未回复");
        tabComplaint.getTabAt(2).setText("已回复");
        // This listener and the tab listener below keep the selected tab and the current page in
        // step in both directions.
        viewpagerComplaint.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabComplaint.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabComplaint.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerComplaint.setCurrentItem(tab.getPosition());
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

        titleBarComplaintProposal.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(ComplaintProposalActivity.this, NewComplaintProposalActivity.class));
            }
        });

    }

    @Override
    protected void destoryData() {
        // No presenters are created here, so finishing is the only cleanup.
        finish();
    }
}
