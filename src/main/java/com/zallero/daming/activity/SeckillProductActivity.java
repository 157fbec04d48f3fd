/*
 * Flash-sale screen with a horizontal list of time slots above a paged product list. Startup
 * requests the slot map first. Its callback sorts the keys as integers, selects the first slot at
 * or after the current hour, and requests page 1 of that slot's products. Slot taps,
 * pull-to-refresh and load-more all go through initProduct using the shared mTimeId and mPage. The
 * product callback replaces the list on page 1 and appends on later pages, and it advances mPage
 * only when a page is non-empty.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.SeckillProductListAdapter;
import com.zallero.daming.adapter.SeckillTimeListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.SeckillProductListBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.SeckillProductListPresenter;
import com.zallero.daming.presenter.SeckillTimePresenter;
import com.google.gson.internal.LinkedTreeMap;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SeckillProductActivity extends BaseActivity {


    @BindView(R.id.tb_seckill_product)
    TitleBar tbSeckillProduct;
    @BindView(R.id.rv_seckill_product_time)
    RecyclerView rvSeckillProductTime;
    @BindView(R.id.xrv_seckill_product_list)
    XRecyclerView xrvSeckillProductList;
    private SeckillProductListAdapter seckillProductListAdapter;
    private SeckillTimeListAdapter seckillTimeListAdapter;
    private SeckillProductListPresenter seckillProductListPresenter;
    private SeckillTimePresenter seckillTimePresenter;
    /**
     * Key of the selected slot, sent as "time". It is set from the slot response or from a slot
     * tap.
     */
    private String mTimeId;
    /**
     * Next page to request. It starts at 1, returns to 1 on refresh or slot change, and rises only
     * after a non-empty page arrives.
     */
    private int mPage = 1;
    /**
     * Slot keys sorted by numeric value. The adapter positions match these indices.
     */
    private String[] keyString;

    @Override
    protected void initData() {
        super.initData();
        //显示加载图
        showLoading();
        //获取秒杀时间presenter
        seckillTimePresenter = new SeckillTimePresenter(new seckillTimePresent());
        //获取秒杀商品列表
        seckillProductListPresenter = new SeckillProductListPresenter(new seckillProductListPresent());
        rvSeckillProductTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //秒杀时间列表
        seckillTimeListAdapter = new SeckillTimeListAdapter(this);
        rvSeckillProductTime.setAdapter(seckillTimeListAdapter);
        xrvSeckillProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        seckillProductListAdapter = new SeckillProductListAdapter(this);
        xrvSeckillProductList.setAdapter(seckillProductListAdapter);
        xrvSeckillProductList.refresh();
        //开始上网请求
        seckillTimePresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbSeckillProduct.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View titleBar) {
                destoryData();
            }

            @Override
            public void onTitleClick(View titleBar) {

            }

            @Override
            public void onRightClick(View titleBar) {

            }
        });
        seckillTimeListAdapter.setOnItemClickListener(new SeckillTimeListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String timeID, int position) {
                // Clears products and resets paging before fetching, so the new slot's page 1 does
                // not mix with the previous slot's items.
                showLoading();
                seckillProductListAdapter.clearList();
                seckillTimeListAdapter.setmPosition(position);
                mPage = 1;
                seckillTimeListAdapter.notifyDataSetChanged();
                mTimeId = timeID;
                initProduct();
            }
        });
        xrvSeckillProductList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight, the gesture is ended without starting another
                // request, so two requests for the same page cannot overlap.
                if (seckillProductListPresenter.isRunning()) {
                    xrvSeckillProductList.refreshComplete();
                    return;
                }
                seckillProductListAdapter.clearList();
                mPage = 1;
                initProduct();
            }

            @Override
            public void onLoadMore() {
                if (seckillProductListPresenter.isRunning()) {
                    xrvSeckillProductList.loadMoreComplete();
                    return;
                }
                // Reuses mPage as it stands. After an empty page it was not advanced, so the same
                // page number is requested again.
                initProduct();
            }
        });
        seckillProductListAdapter.setOnItemClickListener(new SeckillProductListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productId, int productType, int seckillId) {
                Intent intent = new Intent(SeckillProductActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", String.valueOf(productId));
                intent.putExtra("productsType", productType);
                intent.putExtra("seckill_id", seckillId);
                startActivity(intent);
            }
        });
    }

    /**
     * Every product request uses the current mTimeId and mPage plus the site code.
     */
    private void initProduct() {
        Map<String, Object> params = new HashMap<>();
        params.put("time", mTimeId);
        params.put("page", mPage);
        params.put("code", App.getSiteCode());
        seckillProductListPresenter.reqeust(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill_product;
    }

    private class seckillTimePresent implements DataCall<Result<Object>> {
        @Override
        public void onSuccess(Result<Object> data) {
            //关闭加载图
            closeLoading();
            if (data.getStatus_code() == 200) {
                // The data is cast to a Gson LinkedTreeMap, so this assumes the response data is a
                // JSON object whose keys can be parsed as integers.
                if (data.getData() != null && !((LinkedTreeMap<String, String>) data.getData()).isEmpty()) {
                    //data不为空
                    Set<String> keySet = ((LinkedTreeMap<String, String>) data.getData()).keySet();
                    // The comparator parses both keys, so every key must be integer text or the
                    // sort throws NumberFormatException. The order comes from the parsed integer
                    // values.
                    TreeSet<String> treeSet = new TreeSet<>(new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            int value1 = Integer.parseInt(o1);
                            int value2 = Integer.parseInt(o2);
                            return Integer.compare(value1, value2);
                        }
                    });
                    treeSet.addAll(keySet);
                    //获取转换后key数组列表
                    keyString = treeSet.toArray(new String[0]);
                    //获取当前系统时间
                    Date date = new Date();
                    // "HH" gives the hour 00–23 on the device clock. For example, 13:40 gives 13,
                    // which is then compared with the keys.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH", Locale.CHINA);
                    String dateString = formatter.format(date);
                    //当前时间节点
                    int currentHour = Integer.parseInt(dateString);
                    //存储key列表
                    List<String> list = new ArrayList<>();
                    //表示查询key不匹配
                    int mFlag = -1;
                    int position = 0;
                    // Finds the key closest to the current hour without going below it. With keys
                    // 8, 12, 20 and hour 13, key 12 is skipped and 20 gives a difference of 7, so
                    // position 2 is chosen. At hour 21 no key qualifies, mFlag stays -1 and
                    // position stays 0.
                    for (int i = 0; i < keyString.length; i++) {
                        list.add(keyString[i]);
                        int value = Integer.parseInt(keyString[i]);
                        //查询大于当前节点的key
                        if (value >= currentHour) {
                            //大于节点值
                            if (mFlag == -1) {
                                mFlag = value - currentHour;
                                position = i;
                            } else {
                                //匹配与当前节点差值更小的key值
                                if ((value - currentHour) < mFlag) {
                                    mFlag = value - currentHour;
                                    position = i;
                                }
                            }
                        }
                    }
                    //表示有key值匹配 选中该key值
                    if (mFlag >= 0) {
                        mTimeId = keyString[position];
                        seckillTimeListAdapter.setmPosition(position);
                    }
                    // When no slot is at or after the current hour and no slot was set earlier,
                    // the earliest key is requested. setmPosition is not called on this path.
                    if (TextUtils.isEmpty(mTimeId)) {
                        mTimeId = keyString[0];
                    }
                    //直接添加list
                    seckillTimeListAdapter.addAll(list);
                    seckillTimeListAdapter.notifyDataSetChanged();
                    //滑动到选中的秒杀时间
                    rvSeckillProductTime.smoothScrollToPosition(position);
                    //初始化商品列表
                    initProduct();
                } else {
                    ToastUtils.show("暂无商品");
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            xrvSeckillProductList.refreshComplete();
            //关闭加载图
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class seckillProductListPresent implements DataCall<Result<List<SeckillProductListBean>>> {
        @Override
        public void onSuccess(Result<List<SeckillProductListBean>> data) {
            // A non-200 status or null data leaves the list unchanged and shows no toast, but
            // still ends the spinners below.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                List<SeckillProductListBean> seckillProductListBeans = data.getData();
                // Page 1 replaces the list and later pages append. An empty page changes neither
                // the list nor mPage. For example, if pages 1 and 2 have items and page 3 is
                // empty, mPage stays 3.
                if (mPage == 1) {
                    if (!seckillProductListBeans.isEmpty()) {
                        seckillProductListAdapter.setDataList(seckillProductListBeans);
                        mPage++;
                    }
                } else {
                    if (!seckillProductListBeans.isEmpty()) {
                        seckillProductListAdapter.addAll(seckillProductListBeans);
                        mPage++;
                    }
                }
            }
            // Both completions are signalled because this callback cannot tell whether a refresh
            // or a load-more started the request.
            xrvSeckillProductList.refreshComplete();
            xrvSeckillProductList.loadMoreComplete();
            //关闭加载图
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvSeckillProductList.refreshComplete();
            xrvSeckillProductList.loadMoreComplete();
            //关闭加载图
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /*
     *   销毁方法
     * */
    @Override
    protected void destoryData() {
        // Each presenter is unbound only if it was created, and then the activity finishes. The
        // left title-bar button routes here.
        if (seckillTimePresenter != null) {
            seckillTimePresenter.unBind();
        }
        if (seckillProductListPresenter != null) {
            seckillProductListPresenter.unBind();
        }
        finish();
    }
}
