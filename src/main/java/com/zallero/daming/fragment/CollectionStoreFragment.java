/*
 * Shows the user's collected stores in a pull-to-refresh list and lets each store be removed from
 * the collection or opened as a shop page. Two presenters feed it. One loads the list and reports
 * to getComplaintStorePresent, which replaces the adapter's contents. The other cancels a
 * collection and reports to collectionStorePresent, which reloads the list on success. Both
 * presenters are created in initData, so setInitListener and onLazyLoad rely on it running first.
 */
package com.zallero.daming.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.activity.ShopPageActivity;
import com.zallero.daming.adapter.CollecttionStoreListAdapter;
import com.zallero.daming.base.BaseLazyFragment;
import com.zallero.daming.bean.CollectionListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.CancelCollectionStorePresenter;
import com.zallero.daming.presenter.CollectionStoreListPresenter;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CollectionStoreFragment extends BaseLazyFragment {
    @BindView(R.id.xrv_frag_collecttion)
    XRecyclerView xrvFragCollecttion;
    private CollectionStoreListPresenter collectionStoreListPresenter;
    private CollecttionStoreListAdapter collecttionStoreListAdapter;
    private CancelCollectionStorePresenter cancelCollectionStorePresenter;

    @Override
    protected void initData() {
        super.initData();

        // Each presenter delivers its result to the DataCall passed here, so these inner classes
        // are where the UI gets updated.
        collectionStoreListPresenter = new CollectionStoreListPresenter(new getComplaintStorePresent());
        cancelCollectionStorePresenter = new CancelCollectionStorePresenter(new collectionStorePresent());

        xrvFragCollecttion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        collecttionStoreListAdapter = new CollecttionStoreListAdapter(getActivity());
        xrvFragCollecttion.setAdapter(collecttionStoreListAdapter);
        xrvFragCollecttion.setPullRefreshEnabled(true);
        // The list request takes no page number, so load-more stays off.
        xrvFragCollecttion.setLoadingMoreEnabled(false);
        xrvFragCollecttion.refresh();
    }

    @Override
    public void onLazyLoad() {
        // The spinner shown here is closed by getComplaintStorePresent on success, on a non-200
        // reply and on error.
        showLoading();
        collectionStoreListPresenter.reqeust();
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragCollecttion.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running list request only stops the indicator, and the
                // pending response still fills the list.
                if (collectionStoreListPresenter.isRunning()) {
                    xrvFragCollecttion.refreshComplete();
                    return;
                }
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {

            }
        });
        collecttionStoreListAdapter.setOnItemClickListener(new CollecttionStoreListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                // An item click cancels the collection for that id, and the list is reloaded only
                // once the server confirms.
                cancelCollectionStorePresenter.reqeust(id);
            }
        });
        collecttionStoreListAdapter.setOnChoiceClickListener(new CollecttionStoreListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int storeId) {
                Intent intent = new Intent(getActivity(), ShopPageActivity.class);
                // The store id goes out as a String extra under the key storeId, not as an int.
                intent.putExtra("storeId", String.valueOf(storeId));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // The presenters are null-checked because they only exist once initData has run.
        if (null != cancelCollectionStorePresenter)
            cancelCollectionStorePresenter.unBind();
        if (null != collectionStoreListPresenter) {
            collectionStoreListPresenter.unBind();
        }
        // Tearing down this view also finishes the host activity, after both presenters are
        // detached.
        getActivity().finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_collecttion;
    }

    private class getComplaintStorePresent implements DataCall<Result<List<CollectionListBean>>> {
        @Override
        public void onSuccess(Result<List<CollectionListBean>> result) {
            // Only status_code 200 counts as success; any other code shows the server's message
            // and leaves the current rows untouched.
            if (result.getStatus_code() == 200) {
                // Clearing before addAll makes each successful load replace the list, so a reload
                // after a cancel drops the removed store instead of duplicating rows.
                collecttionStoreListAdapter.clearList();
                collecttionStoreListAdapter.addAll(result.getData());
                collecttionStoreListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(result.getMessage());
            }
            xrvFragCollecttion.refreshComplete();
            xrvFragCollecttion.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            xrvFragCollecttion.refreshComplete();
            xrvFragCollecttion.loadMoreComplete();
            closeLoading();
        }
    }

    private class collectionStorePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result result) {
            if (result.getStatus_code() == 200) {
                // For example, a cancel gets a 200 here, then onLazyLoad shows the spinner and
                // requests the list, and getComplaintStorePresent replaces the rows.
                ToastUtils.show("取消收藏");
                onLazyLoad();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors only show a message, and the list is not reloaded.
            ToastUtils.show(e.getMessage());
        }
    }
}
