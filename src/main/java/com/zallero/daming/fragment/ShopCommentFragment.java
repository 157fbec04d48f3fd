/*
 * Shows a store's comments page by page in a pull-to-refresh list. newInstance stores the store id
 * as an argument, and initData reads it, creates the presenter with the inner callback and wires
 * up the adapter. initApi sends store_id and the current page. Pull-to-refresh resets to page 1
 * and clears the adapter, and load-more asks for the next page. The callback appends rows and ends
 * the list indicators, and the presenter is unbound when the view is destroyed.
 */
package com.zallero.daming.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.adapter.ShopCommentListAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.ProductCommentListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ShopCommentListPresenter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class ShopCommentFragment extends BaseLazyFragment {
    @BindView(R.id.tb_products_comment)
    TitleBar tbProductsComment;
    @BindView(R.id.xrv_products_comment)
    XRecyclerView xrvProductsComment;

    private ShopCommentListPresenter productCommentListPresenter;
    private ShopCommentListAdapter productCommentListAdapter;
    /**
     * Page that initApi requests next; it starts at 1, refresh resets it, load-more raises it, and
     * a failed request lowers it again.
     */
    private int mPage = 1;
    private String storeId;
    private String productId;

    public static ShopCommentFragment newInstance(String sotreId) {
        Bundle args = new Bundle();
        args.putString("storeId", sotreId);
        ShopCommentFragment fragment = new ShopCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            storeId = getArguments().getString("storeId");
        }

        productCommentListPresenter = new ShopCommentListPresenter(new getQuickPhonePresent());
        xrvProductsComment.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        productCommentListAdapter = new ShopCommentListAdapter(getActivity());
        xrvProductsComment.setAdapter(productCommentListAdapter);
        xrvProductsComment.refresh();
    }

    @Override
    public void onLazyLoad() {

        initApi();

    }

    private void initApi() {
        // Only the store id and page are sent; for example, two load-more pulls after a refresh
        // send page 3.
        HashMap map = new HashMap();
        map.put("store_id", storeId);
        map.put("page", mPage);
        productCommentListPresenter.reqeust(map);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        // The layout's title bar is hidden while this fragment uses it.
        tbProductsComment.setVisibility(View.GONE);
        xrvProductsComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull while a request runs only ends the indicator, so pages are never
                // requested twice at once.
                if (productCommentListPresenter.isRunning()) {
                    xrvProductsComment.refreshComplete();
                    return;
                }
                // Refresh starts over from page 1 and clears the adapter, since the callback only
                // appends.
                mPage = 1;
                productCommentListAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {
                if (productCommentListPresenter.isRunning()) {
                    xrvProductsComment.loadMoreComplete();
                    return;
                }
                // The page is advanced before the request. It is rolled back in onError when the
                // request fails, but not when it returns no rows.
                mPage++;

                initApi();
            }
        });

    }


    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (productCommentListPresenter != null) {
            // The presenter is released only if initData created it.
            productCommentListPresenter.unBind();
        }
    }

    private class getQuickPhonePresent implements DataCall<Result<List<ProductCommentListBean>>> {


        @Override
        public void onSuccess(Result<List<ProductCommentListBean>> data) {
            if (200 == data.getStatus_code()) {
                // An empty page leaves the list unchanged, so a load-more past the last page adds
                // nothing while mPage stays raised.
                if (data.getData().size() > 0) {
                    productCommentListAdapter.addAll(data.getData());
                    productCommentListAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
            xrvProductsComment.refreshComplete();
            xrvProductsComment.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            // Undoes the page step of onLoadMore: a failed load-more from page 3 raised mPage to
            // 4, and this sets it back to 3, while page 1 is never lowered.
            if (mPage > 1) {
                mPage--;
            }
            xrvProductsComment.refreshComplete();
            xrvProductsComment.loadMoreComplete();
        }
    }

    /**
     * 获取布局文件ID
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_products_comment;
    }
}
