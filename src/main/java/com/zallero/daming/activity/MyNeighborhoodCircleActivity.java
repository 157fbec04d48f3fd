/*
 * Shows a member's name and round avatar above two tabbed pages of neighborhood-circle content.
 * initData reads the name and image URL from the launching Intent, loads the image through Glide
 * with a circle crop, adds two tabs and then calls initViewPager. initViewPager backs a ViewPager
 * with two MyDynamicFragment instances and ties it to the TabLayout so that swipes and tab taps
 * stay in step. The title bar's left button finishes the screen, and its right button opens
 * PublishDynamicProposalActivity.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.adapter.OrderFragListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.fragment.MyDynamicFragment;
import com.zallero.daming.util.JudgeUtil;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class MyNeighborhoodCircleActivity extends BaseActivity {

    @BindView(R.id.tb_my_dynamic)
    TitleBar tbMyDynamic;
    @BindView(R.id.iv_my_dynamic_icon)
    ImageView ivMyDynamicIcon;
    @BindView(R.id.tv_my_dynamic_name)
    TextView tvMyDynamicName;
    @BindView(R.id.tv_my_dynamic_icon)
    TextView tvMyDynamicIcon;
    @BindView(R.id.tv_my_dynamic_introduce)
    TextView tvMyDynamicIntroduce;
    @BindView(R.id.tl_my_neighborhood_circle)
    TabLayout tlMyNeighborhoodCircle;
    @BindView(R.id.vp_my_neighborhood_circle)
    ViewPager vpMyNeighborhoodCircle;

    @ Override
    protected int getLayoutId() {
        return R.layout.activity_my_neighborhood_circle;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Both extras may be absent. The Glide load is skipped whenever JudgeUtil.isEmpty reports
        // the image empty, so the icon keeps its layout default.
        String mImage = intent.getStringExtra("mImage");
        String mUserName = intent.getStringExtra("mUserName");
        tvMyDynamicName.setText(mUserName );
        if (!JudgeUtil.isEmpty(mImage)) {
            Glide.with(this).load(mImage).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivMyDynamicIcon);
        }
        tlMyNeighborhoodCircle.addTab(tlMyNeighborhoodCircle.newTab());
        tlMyNeighborhoodCircle.addTab(tlMyNeighborhoodCircle.newTab());
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The newInstance arguments 0 and 1 line up with tab positions 0 and 1, whose titles are
        // set below.
        MyDynamicFragment postFragment = MyDynamicFragment.newInstance(0);
        MyDynamicFragment likedFragment = MyDynamicFragment.newInstance(1);
        fragments.add(postFragment);
        fragments.add(likedFragment);
        // The adapter receives the fragments in list order, so page index equals list index.
        OrderFragListAdapter adapter = new OrderFragListAdapter(getSupportFragmentManager(), fragments);
        vpMyNeighborhoodCircle.setAdapter(adapter);
        vpMyNeighborhoodCircle.setCurrentItem(0);
        vpMyNeighborhoodCircle.setOffscreenPageLimit(0);
        tlMyNeighborhoodCircle.setupWithViewPager(vpMyNeighborhoodCircle);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter. Index 0 is the posts page and index 1 the liked page.
        tlMyNeighborhoodCircle.getTabAt(0).setText("我的帖子");
        tlMyNeighborhoodCircle.getTabAt(1).setText("我赞过的");
        vpMyNeighborhoodCircle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects the tab matching the swiped page. getTabAt(position) relies on there
                // being exactly one tab per page, two here.
                tlMyNeighborhoodCircle.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlMyNeighborhoodCircle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's position, for example tab 1 shows the
                // liked-posts fragment.
                vpMyNeighborhoodCircle.setCurrentItem(tab.getPosition());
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
        tbMyDynamic.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The publish screen is opened without extras, and this screen stays on the back
                // stack beneath it.
                startActivity(new Intent(MyNeighborhoodCircleActivity.this, PublishDynamicProposalActivity.class));
            }
        });
    }

    @Override
    protected void destoryData() {
        // No presenter is held here, so finishing is the only cleanup.
        finish();
    }
}
