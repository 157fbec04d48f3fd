/*
 * Shows dry-cleaning categories and the items of the selected one. On start it requests only the
 * categories. A successful, non-empty answer fills the category list, loads the first category's
 * image into the banner and requests that category's items, which replace the item list when they
 * arrive. Tapping a category repeats the banner load and item request for it, and tapping an item
 * opens a details screen with its id. The loading indicator shown at each request is closed by the
 * callback that ends that chain.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.R;
import com.zallero.daming.adapter.GiveWaterClassAdapter;
import com.zallero.daming.adapter.GiveWaterListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.GiveWaterClassBean;
import com.zallero.daming.bean.GiveWaterListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.DryCleaningClassPresenter;
import com.zallero.daming.presenter.DryCleaningListPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class DryCleaningActivity extends BaseActivity {

    @BindView(R.id.dry_cleaning_titleBar)
    TitleBar dryCleaningTitleBar;
    @BindView(R.id.rv_dry_cleaning)
    RecyclerView rvDryCleaning;
    @BindView(R.id.iv_dry_cleaning)
    ImageView ivDryCleaning;
    @BindView(R.id.xrv_dry_cleaning)
    XRecyclerView xrvDryCleaning;
    @BindView(R.id.ll_data_null_layout)
    LinearLayout llDataNullLayout;
    @BindView(R.id.ll_book_layout)
    LinearLayout llBookLayout;
    /**
     * Created in initData with the inner callbacks below; the list presenter is driven both by the
     * category callback and by category taps.
     */
    private DryCleaningClassPresenter dryCleaningClassPresenter;
    private DryCleaningListPresenter dryCleaningListPresenter;

    private GiveWaterClassAdapter giveWaterClassAdapter;
    private GiveWaterListAdapter giveWaterListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dry_cleaning;
    }

    @Override
    protected void initData() {
        super.initData();

        // Stays open until the item list answers, or until the category request fails or comes
        // back empty.
        showLoading();

        dryCleaningClassPresenter = new DryCleaningClassPresenter(new getGiveWaterPresent());
        dryCleaningListPresenter = new DryCleaningListPresenter(new getGiveWaterListPresent());

        giveWaterClassAdapter = new GiveWaterClassAdapter(this);
        rvDryCleaning.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDryCleaning.setAdapter(giveWaterClassAdapter);

        xrvDryCleaning.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        giveWaterListAdapter = new GiveWaterListAdapter(this);
        xrvDryCleaning.setAdapter(giveWaterListAdapter);

        // Pull-to-refresh and load-more are both off, so the item list changes only through
        // category requests.
        xrvDryCleaning.setPullRefreshEnabled(false);
        xrvDryCleaning.setLoadingMoreEnabled(false);


        // The first item request is issued from getGiveWaterPresent once categories arrive.
        dryCleaningClassPresenter.reqeust();

    }

    @Override
    protected void initListener() {
        super.initListener();
        dryCleaningTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
            public void OnItemClick(int position, String images, int id) {
                // Stores the tapped position in the adapter, then redraws all rows so they reflect
                // it.
                giveWaterClassAdapter.setmPosition(position);
                giveWaterClassAdapter.notifyDataSetChanged();

                // Glide takes the corner radius and the override size in pixels: 14 px corners,
                // image resized to 434 by 160. The same options are used for the first category's
                // banner.
                RequestOptions options =RequestOptions.bitmapTransform(new RoundedCorners(14)).override(434,160);

                Glide.with(DryCleaningActivity.this).load(images).apply(options).into(ivDryCleaning);

                // Each tap issues a new item request and shows loading; getGiveWaterListPresent
                // closes it on answer or error.
                dryCleaningListPresenter.reqeust(id);
                showLoading();

            }
        });

        giveWaterListAdapter.setOnItemClickListener(new GiveWaterListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int giveWater_id) {
                Intent intent = new Intent(DryCleaningActivity.this, DeliverWaterDetailsActivity.class);
                intent.putExtra("giveWaterId", giveWater_id);
                // Every item opened from this screen carries serviceType 3 alongside its id.
                intent.putExtra("serviceType", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        if (dryCleaningClassPresenter != null) {
            dryCleaningClassPresenter.unBind();
        }

        if (dryCleaningListPresenter != null) {
            dryCleaningListPresenter.unBind();
        }

        finish();
    }

    private class getGiveWaterPresent implements DataCall<Result<List<GiveWaterClassBean>>> {

        @Override
        public void onSuccess(Result<List<GiveWaterClassBean>> data) {
            // Success needs status 200 and at least one category; a null or empty list takes the
            // else branch. Example: categories [A(id 5), B(id 9)] request items for id 5 and put
            // A's image in the banner.
            if (data.getStatus_code() == 200 && data.getData() != null && !data.getData().isEmpty()) {

                dryCleaningListPresenter.reqeust(data.getData().get(0).getId());

                giveWaterClassAdapter.addAll(data.getData());
                giveWaterClassAdapter.notifyDataSetChanged();

                RequestOptions options =RequestOptions.bitmapTransform(new RoundedCorners(14)).override(434,160);

                Glide.with(DryCleaningActivity.this).load(data.getData().get(0).getImage()).apply(options).into(ivDryCleaning);



            }else{
                llBookLayout.setVisibility(View.GONE);
                llDataNullLayout.setVisibility(View.VISIBLE);
                // Loading is closed only on this branch; on success it stays open until the item
                // request answers.
                closeLoading();
            }

        }

        @Override
        public void onError(Throwable e) {
            // A failed category request only closes loading, with no message and no empty layout.
            closeLoading();
        }
    }


    private class getGiveWaterListPresent implements DataCall<Result<List<GiveWaterListBean>>> {

        @Override
        public void onSuccess(Result<List<GiveWaterListBean>> data) {
            if (data.getStatus_code() == 200) {
                // Clearing first makes a category switch replace the list instead of appending to
                // it.
                giveWaterListAdapter.clearList();
                giveWaterListAdapter.addAll(data.getData());
                giveWaterListAdapter.notifyDataSetChanged();

            } else {
                // Any non-200 status shows the server's message and leaves the current list in
                // place.
                ToastUtils.show(data.getMessage());
            }

            // Runs on both branches, so loading shown by initData or by a category tap is closed
            // here.
            closeLoading();

        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

}
