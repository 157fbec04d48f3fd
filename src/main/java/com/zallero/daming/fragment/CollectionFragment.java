/*
 * Lists collected products in an XRecyclerView with pull-to-refresh and no paging. Each load
 * replaces the whole list: onLazyLoad shows the loading state and sends the request, then
 * getComplaintListPresent clears and refills the adapter and ends the indicators. An item click
 * sends a cancel request for that product and reloads the list on success, while a choice click
 * opens ProductsDetailsActivity. When the view is destroyed, both presenters are unbound and the
 * host activity is finished.
 */
package com.zallero.daming.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.activity.ProductsDetailsActivity;
import com.zallero.daming.adapter.CollecttionListAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.CollectionListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.CancelCollectionPresenter;
import com.zallero.daming.presenter.CollectionGoodsPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CollectionFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_collecttion)
    XRecyclerView xrvFragCollecttion;
    private CollecttionListAdapter collecttionListAdapter;

    private int type;
    private CollectionGoodsPresenter collectionGoodsPresenter;
    private CancelCollectionPresenter cancelCollectionPresenter;


    @Override
    protected void initData() {
        super.initData();
        // getComplaintListPresent fills the list, while collectionPresent handles cancel results
        // and starts a reload.
        collectionGoodsPresenter = new CollectionGoodsPresenter(new getComplaintListPresent());
        cancelCollectionPresenter=new CancelCollectionPresenter(new collectionPresent());

        xrvFragCollecttion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        collecttionListAdapter = new CollecttionListAdapter(getActivity());
        xrvFragCollecttion.setAdapter(collecttionListAdapter);
        xrvFragCollecttion.setPullRefreshEnabled(true);
        // Load-more is turned off because one request returns the whole collection and onLoadMore
        // is empty.
        xrvFragCollecttion.setLoadingMoreEnabled(false);
        xrvFragCollecttion.refresh();

    }

    @Override
    public void onLazyLoad() {
        // The loading indicator is closed in the list callback's onSuccess or onError.
        showLoading();
        collectionGoodsPresenter.reqeust();
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        collecttionListAdapter.setOnItemClickListener(new CollecttionListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                // An item click cancels the favorite rather than opening details. The path is
                // built from the id; for example, id 42 gives api/products/42/favorite.
                String urlPath = "api/products/" + id + "/favorite";
                cancelCollectionPresenter.reqeust(urlPath);
            }
        });
        collecttionListAdapter.setOnChoiceClickListener(new CollecttionListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int id) {
                Intent intent =new Intent(getActivity(), ProductsDetailsActivity.class);
                // The id is passed as a String under productsID, not as an int.
                intent.putExtra("productsID",String.valueOf(id));
                startActivity(intent);
            }
        });
        xrvFragCollecttion.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While the list request runs, the gesture only ends its indicator.
                if (collectionGoodsPresenter.isRunning()) {
                    xrvFragCollecttion.refreshComplete();
                    return;
                }
                // Reuses onLazyLoad, so a refresh also shows the loading state.
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // The null checks let this run even if initData never built the presenters.
        if (collectionGoodsPresenter!=null){
            collectionGoodsPresenter.unBind();
        }
        if(cancelCollectionPresenter!=null){
            cancelCollectionPresenter.unBind();
        }
        // Also finishes the host activity, so destroying this view closes the screen that holds
        // it; getActivity() must still be non-null here.
        getActivity().finish();

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_collecttion;
    }

    private class getComplaintListPresent implements DataCall<Result<List<CollectionListBean>>> {
        @Override
        public void onSuccess(Result<List<CollectionListBean>> res) {
            if (res.getStatus_code() == 200) {
                // Clears before adding because every response carries the full list. A status
                // other than 200 keeps the old rows and shows the server's message.
                collecttionListAdapter.clearList();
                collecttionListAdapter.addAll(res.getData());
                collecttionListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(res.getMessage());
            }

            // These are ended on every path, success or error, so the refresh indicator and
            // loading state never stay on.
            xrvFragCollecttion.refreshComplete();
            xrvFragCollecttion.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
            xrvFragCollecttion.refreshComplete();
            xrvFragCollecttion.loadMoreComplete();
            closeLoading();
        }
    }
    private class collectionPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result res) {
            if (res.getStatus_code() == 200) {
                ToastUtils.show("取消收藏");
                // Reloads the full list so the cancelled product disappears; only a 200 status
                // does this.
                onLazyLoad();
            } else {
                ToastUtils.show(res.getMessage());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
        }
    }

}
