/*
 * Lets the user pick one or more access doors from a three-column grid and returns the choice to
 * the calling activity. initData reads phone, region id and token from shared preferences and
 * requests the door list. On a response code of "0", the list is kept in dataList and handed to
 * the adapter, and the selected flag is read from each item. The submit button collects the
 * selected items and, if there are any, returns their ids as a string list and their names joined
 * by commas with RESULT_OK, then finishes.
 */
package com.zallero.daming.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.VistorDoorAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.DoorListBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.QueryDoorListPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoorSelectActivity extends BaseActivity {

  @BindView(R.id.tb_visitor)
  TitleBar tbVisitor;
  @BindView(R.id.rv_door)
  RecyclerView rvDoor;
  @BindView(R.id.btn_submission)
  TextView btnSubmission;
  private VistorDoorAdapter vistorDoorAdapter;
  private SharedPreferences share;
  private String mMemberId,mRegionId,token,phone;
  private QueryDoorListPresenter queryDoorListPresenter;
  /**
   * The submit handler reads isSelect() from these items. The field is null until a successful
   * response.
   */
  private List<DoorListBean.ListBean> dataList;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_door_select;
  }

  @Override
  protected void initView() {
    super.initView();
    rvDoor.setLayoutManager(new GridLayoutManager(this,3));
    vistorDoorAdapter = new VistorDoorAdapter(this);

    rvDoor.setAdapter(vistorDoorAdapter);
  }

  @Override
  protected void initData() {
    super.initData();
    // Missing keys fall back to empty strings, which are still sent in the request map.
    share = App.getShare();
    mMemberId = share.getString("memberId", "");
    mRegionId = share.getString("regionId", "");
    phone = share.getString("phone", "");
    token = share.getString("token","");

    queryDoorListPresenter = new QueryDoorListPresenter(new queryDoorPresent());
    HashMap<String,Object> doorLISTMap = new HashMap<>();
    doorLISTMap.put("phone",phone);
    doorLISTMap.put("regionId",mRegionId);
    doorLISTMap.put("token",token);
    queryDoorListPresenter.reqeust(doorLISTMap);
  }

  @Override
  protected void initListener() {
    super.initListener();
    tbVisitor.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(View v) {   destoryData();  }

      @Override
      public void onTitleClick(View v) {}

      @Override
      public void onRightClick(View v) {}
    });

    btnSubmission.setOnClickListener(v -> {
      ArrayList<String> doorId = new ArrayList<>();
      List<String> doorName = new ArrayList<>();
      // 门禁列表未加载成功时视为未选择
      if (dataList != null) {
        for (DoorListBean.ListBean l:dataList){
          if (l.isSelect()){
            doorId.add(l.getId()); // 门禁id
            doorName.add(l.getName());  // 门禁名称
          }
        }
      }
      // If nothing is selected, or the list never loaded, only a toast is shown and the screen
      // stays open.
      if (doorId.isEmpty() ){
        ToastUtils.show("请至少选择一个门禁");
      }else {
        // Names are joined with a comma only between entries; for example, selected doors A and C
        // give "A,C".
        StringBuilder sb = new StringBuilder();
        for (int s = 0;s<doorName.size();s++){
          sb.append(doorName.get(s));
          if (s<doorName.size()-1){
            sb.append(",");
          }
        }

        Intent intent = new Intent();
        // 把返回数据存入Intent

        intent.putStringArrayListExtra("doorId", doorId);
        intent.putExtra("doorName", sb.toString());
        // The result is set before finishing so that the caller receives it.
        setResult(Activity.RESULT_OK, intent);
        destoryData();
      }
    });

  }

  @Override
  protected void destoryData() {
    finish();
  }

  private class queryDoorPresent implements DataCall<Result<DoorListBean>>{

    @Override
    public void onSuccess(Result<DoorListBean> data) {
      // The code is compared as the string "0". Any other code shows the server message and leaves
      // dataList as it was.
      if ("0".equals(data.getCode())){
         dataList = data.getData().getList();
        vistorDoorAdapter.setDataList(dataList);
      }else {
        ToastUtils.show(data.getMessage());
      }
    }

    @Override
    public void onError(Throwable error) {
      // Any failure shows the no-data toast and leaves the current list unchanged.
      ToastUtils.show("暂无数据");
    }
  }

}
