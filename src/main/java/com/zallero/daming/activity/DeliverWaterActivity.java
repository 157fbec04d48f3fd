/*
 * Shows water delivery categories in one list, the selected category's image, and that category's
 * items in a second list. initData sets up both lists and requests the categories. A non-empty
 * category reply fills the category list, loads the first category's image and requests its items,
 * while any other reply hides the booking area and shows the empty layout. Picking a category
 * reloads the image and the items, and picking an item opens DeliverWaterDetailsActivity. The
 * loading opened in initData stays open until the item reply arrives, unless the empty path or a
 * category error closes it first.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.adapter.GiveWaterClassAdapter;
import com.zallero.daming.adapter.GiveWaterListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.GiveWaterClassBean;
import com.zallero.daming.bean.GiveWaterListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.GiveWaterClassPresenter;
import com.zallero.daming.presenter.GiveWaterListPresenter;
import com.zallero.daming.util.RoundedCornersTransform;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class DeliverWaterActivity extends BaseActivity {


    @BindView(R.id.deliver_water_titleBar)
    TitleBar deliver_water_titleBar;
    @BindView(R.id.rv_deliver_water)
    RecyclerView rvDeliverWater;
    @BindView(R.id.iv_deliver_water)
    ImageView ivDeliverWater;
    @BindView(R.id.xrv_deliver_water)
    XRecyclerView xrvDeliverWater;
    @BindView(R.id.ll_data_null_layout)
    LinearLayout llDataNullLayout;
    @BindView(R.id.ll_book_layout)
    LinearLayout llBookLayout;

    private GiveWaterClassPresenter giveWaterClassPresenter;
    private GiveWaterListPresenter giveWaterListPresenter;
    private GiveWaterClassAdapter giveWaterClassAdapter;
    private GiveWaterListAdapter giveWaterListAdapter;



    @Override
    protected void initData() {
        super.initData();

        // This loading is not closed by a successful category reply; it waits for the item reply
        // that follows.
        showLoading();

        giveWaterClassPresenter = new GiveWaterClassPresenter(new getGiveWaterPresent());
        giveWaterListPresenter = new GiveWaterListPresenter(new getGiveWaterListPresent());

        giveWaterClassAdapter = new GiveWaterClassAdapter(DeliverWaterActivity.this);
        rvDeliverWater.setLayoutManager(new LinearLayoutManager(DeliverWaterActivity.this,LinearLayoutManager.VERTICAL,false));
        rvDeliverWater.setAdapter(giveWaterClassAdapter);

        xrvDeliverWater.setLayoutManager(new LinearLayoutManager(DeliverWaterActivity.this,LinearLayoutManager.VERTICAL,false));
        giveWaterListAdapter = new GiveWaterListAdapter(DeliverWaterActivity.this);
        xrvDeliverWater.setAdapter(giveWaterListAdapter);
        // Pull refresh and load more are both off, so the item list only changes through an item
        // reply.
        xrvDeliverWater.setPullRefreshEnabled(false);
        xrvDeliverWater.setLoadingMoreEnabled(false);

        // Only the category request starts here, and the item request waits for the category
        // reply.
        giveWaterClassPresenter.reqeust();

    }

    @Override
    protected void initListener() {
        super.initListener();
        deliver_water_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        giveWaterClassAdapter.setOnItemClickListener(new GiveWaterClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String image, int classId) {
                showLoading();
                // The clicked position is handed to the adapter and every row is redrawn.
                giveWaterClassAdapter.setmPosition(position);
                giveWaterClassAdapter.notifyDataSetChanged();
                // All four corners are rounded by 6 dp converted to pixels, and a white
                // placeholder shows while the image loads.
                RoundedCornersTransform transform = new RoundedCornersTransform(DeliverWaterActivity.this, RoundedCornersTransform.dip2px(DeliverWaterActivity.this,6));
                transform.setNeedCorner(true, true, true, true);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.white)
                        .transform(transform);
                Glide.with(DeliverWaterActivity.this).load(image)
                        .apply(options)
                        .into(ivDeliverWater);
                // Loading opened above is closed when this list reply arrives or fails.
                giveWaterListPresenter.reqeust(classId);

            }
        });

        giveWaterListAdapter.setOnItemClickListener(new GiveWaterListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int giveWaterId) {
                Intent waterIntent = new Intent(DeliverWaterActivity.this,DeliverWaterDetailsActivity.class);
                // The details screen gets the item id and a service type of 1.
                waterIntent.putExtra("giveWaterId",giveWaterId);
                waterIntent.putExtra("serviceType", 1);
                startActivity(waterIntent);
            }
        });

    }


    @Override
    protected void destoryData() {
        // The null checks let the back button finish even if the presenters were never created.
        if(giveWaterClassPresenter != null){
            giveWaterClassPresenter.unBind();
        }
        if(giveWaterListPresenter != null){
            giveWaterListPresenter.unBind();
        }

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_water;
    }


    /**
     * Handles the category reply and decides between the list view and the empty layout.
     */
    private class getGiveWaterPresent implements DataCall<Result<List<GiveWaterClassBean>>>{

        @Override
        public void onSuccess(Result<List<GiveWaterClassBean>> result) {
            // The null and empty checks guard the get(0) calls below; for example an empty list
            // goes to the else branch.
            if(result.getStatus_code() == 200 && result.getData() != null && !result.getData().isEmpty()){
                // The first category's items are requested before its row is added, using its id.
                giveWaterListPresenter.reqeust(result.getData().get(0).getId());
                giveWaterClassAdapter.addAll(result.getData());
                giveWaterClassAdapter.notifyDataSetChanged();

                RoundedCornersTransform transform = new RoundedCornersTransform(DeliverWaterActivity.this, RoundedCornersTransform.dip2px(DeliverWaterActivity.this,6));
                transform.setNeedCorner(true, true, true, true);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.white)
                        .transform(transform);
                Glide.with(DeliverWaterActivity.this).load(result.getData().get(0).getImage())
                        .apply(options)
                        .into(ivDeliverWater);
            }else {
                // The booking area is hidden, the empty layout is shown, and loading is closed
                // here because no item request follows.
                llBookLayout.setVisibility(View.GONE);
                llDataNullLayout.setVisibility(View.VISIBLE);
                closeLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            // A category error only closes the loading, with no toast and no layout change.
            closeLoading();
        }
    }

    /**
     * Handles the item reply for whichever category was last requested.
     */
    private class getGiveWaterListPresent implements DataCall<Result<List<GiveWaterListBean>>>{

        @Override
        public void onSuccess(Result<List<GiveWaterListBean>> result) {
            if(result.getStatus_code() == 200){
                // Clearing before addAll replaces the previous category's items instead of
                // appending to them.
                giveWaterListAdapter.clearList();
                giveWaterListAdapter.addAll(result.getData());
                giveWaterListAdapter.notifyDataSetChanged();
            }
            // Loading closes for any status code, so a non-200 reply leaves the old items showing.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }
}
