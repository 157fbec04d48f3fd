/*
 * Fetches the door devices of the community whose regionId is saved in shared preferences, and
 * opens a door when its row is tapped. The list is requested on the first lazy load. It is
 * requested again on each RxDoor bus event, which first empties the rows. The last successful list
 * is kept in doorList so a tapped id can be mapped back to its door, whose fields are copied into
 * a DeviceListBean and sent through OpenDoorPresenter while a loading view shows. Both presenters
 * and the bus subscription are released in unDestroyView.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.VisitorRecordsActivity;
import com.zallero.daming.adapter.DeviceListAdapter;
import com.zallero.daming.base.BaseFragment;
import com.zallero.daming.bean.DeviceListBean;
import com.zallero.daming.bean.DoorListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxDoor;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.OpenDoorPresenter;
import com.zallero.daming.presenter.QueryDoorListPresenter;
import com.zallero.daming.util.RxBus;
import com.zallero.daming.util.RxbusObserver;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * 说明   : 一键开门. 列出当前小区可开的门禁, 点击即开门; 首页切换小区(RxDoor)后重新加载;
 * 标题栏右侧进入访客记录
 */
public class OpenDoorFragment extends BaseFragment {

    /**
     * Bound by OpenDoorFragment_ViewBinding; its right button opens the visitor records.
     */
    @BindView(R.id.tb_open_door)
    TitleBar tbOpenDoor;
    @BindView(R.id.rv_open_door)
    RecyclerView rvOpenDoor;

    /**
     * Receives the rows from the query callback and reports the id of a tapped row.
     */
    private DeviceListAdapter deviceListAdapter;
    private QueryDoorListPresenter queryDoorListPresenter;
    private OpenDoorPresenter openDoorPresenter;
    /**
     * Holds the list from the last successful query, replaced whole each time; openDoor searches
     * it by id.
     */
    private List<DoorListBean.ListBean> doorList;
    /**
     * Created in obserable and cleared in unDestroyView, so initData must run before the view is
     * destroyed.
     */
    private CompositeDisposable disposable;

    @Override
    protected int getContentView() {
        return R.layout.fragment_open_door;
    }

    @Override
    protected void initData() {
        super.initData();
        // Each presenter gets its own callback, so list results land in queryDoorPresent and open
        // results in openDoorPresent.
        queryDoorListPresenter = new QueryDoorListPresenter(new queryDoorPresent());
        openDoorPresenter = new OpenDoorPresenter(new openDoorPresent());
        rvOpenDoor.setLayoutManager(new LinearLayoutManager(getActivity()));
        deviceListAdapter = new DeviceListAdapter(getActivity());
        rvOpenDoor.setAdapter(deviceListAdapter);
        // The bus subscription starts here, before the first lazy load, so a community switch is
        // caught from the start.
        obserable();
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        tbOpenDoor.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(getActivity(), VisitorRecordsActivity.class));
            }
        });
        // The adapter hands back the door id, not the row object, so openDoor must look the door
        // up again.
        deviceListAdapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id) {
                openDoor(id);
            }
        });
    }

    @Override
    public void onLazyLoad() {
        initApi();
    }

    /**
     * 当前小区的门禁列表
     */
    private void initApi() {
        // Missing preference keys are sent as empty strings, not left out. The stored "wgToken"
        // goes out under the key "token".
        SharedPreferences share = App.getShare();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", share.getString("phone", ""));
        map.put("regionId", share.getString("regionId", ""));
        map.put("token", share.getString("wgToken", ""));
        queryDoorListPresenter.reqeust(map);
    }

    private void openDoor(String id) {
        // The search is linear and the first match wins. If no door has the id, nothing is sent
        // and no loading view appears.
        for (DoorListBean.ListBean door : doorList) {
            if (door.getId().equals(id)) {
                DeviceListBean device = new DeviceListBean();
                device.setNeighNo(door.getNeighNo());
                device.setNeighStructure(door.getNeighStructure());
                device.setReadHeadNo(door.getReadHeadNo());
                device.setDoorName(door.getName());
                device.setDeviceNo(door.getDeviceNo());
                // The loading view is shown only once a door matched. It is closed by both
                // openDoorPresent callbacks.
                showLoading();
                openDoorPresenter.reqeust(device);
                // Returning here means only one request is sent, even if several doors share the
                // id.
                return;
            }
        }
    }

    /**
     * 首页切换小区后重新加载门禁
     */
    private void obserable() {
        disposable = new CompositeDisposable();
        RxBus.getDefault().toObserverable(RxDoor.class)
                .subscribe(new RxbusObserver<RxDoor>() {
                    @Override
                    public void onRxNext(RxDoor data) {
                        // The old community's rows are cleared at once, so they are not
                        // tappable-looking while the new list loads. doorList keeps the old list
                        // until the new query succeeds.
                        deviceListAdapter.clearList();
                        initApi();
                    }

                    @Override
                    public void onRxSubscribe(Disposable d) {
                        // Keeping the Disposable here lets unDestroyView end the subscription, so
                        // events no longer reach a destroyed view.
                        disposable.add(d);
                    }
                });
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        queryDoorListPresenter.unBind();
        openDoorPresenter.unBind();
        // clear disposes the held subscriptions but leaves the composite usable.
        disposable.clear();
    }

    private class queryDoorPresent implements DataCall<Result<DoorListBean>> {

        @Override
        public void onSuccess(Result<DoorListBean> data) {
            // Only the string code "0" counts as success. Any other code shows the server's
            // message and leaves the rows as they were.
            if ("0".equals(data.getCode())) {
                doorList = data.getData().getList();
                // Clearing before addAll makes a reload replace the rows rather than append to
                // them.
                deviceListAdapter.clearList();
                deviceListAdapter.addAll(doorList);
                deviceListAdapter.notifyDataSetChanged();
                // An empty list still replaces the rows, so the screen is empty and the toast
                // explains why.
                if (doorList.isEmpty()) {
                    ToastUtils.show("暂无可用门禁");
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // On a network failure, doorList and the rows keep whatever they held before.
            ToastUtils.show("暂无数据");
        }
    }

    private class openDoorPresent implements DataCall<Result<String>> {

        @Override
        public void onSuccess(Result<String> data) {
            // Closed first on every path, so the loading view never outlives the request.
            closeLoading();
            if ("0".equals(data.getCode())) {
                ToastUtils.show("开门成功");
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
