/*
 * Collects a registration for one activity. initData shows the loading indicator, reads the
 * activity id and requests the user's rooms by member, region and token; getPropertyUserPresent
 * then stores the returned rooms and their names in two parallel lists. Tapping the room field
 * opens a picker over those names, and the choice sets customer and the room fields. Tapping
 * submit checks room, name, phone and count in that order and posts a single ActivitySign row.
 * activityDetailsPresent closes the screen on success or error and shows the server message
 * otherwise.
 */
package com.zallero.daming.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PostActivitySignUpPresenter;
import com.zallero.daming.presenter.QueryRoomPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoveAboutSignUpActivity extends BaseActivity {

    @BindView(R.id.activity_sign_up_titleBar)
    TitleBar activitySignUpTitleBar;
    @BindView(R.id.tv_sign_up_room)
    TextView tvSignUpRoom;
    @BindView(R.id.et_sign_up_name)
    EditText etSignUpName;
    @BindView(R.id.et_sign_up_phone)
    EditText etSignUpPhone;
    @BindView(R.id.et_sign_up_num)
    EditText etSignUpNum;
    @BindView(R.id.tv_activity_sign_up)
    TextView tvActivitySignUp;

    private PostActivitySignUpPresenter postActivitySignUpPresenter;
    private SharedPreferences share;

    private String activityId;
    private QueryRoomPresenter queryRoomPresenter;//查询房间
    /**
     * Rooms in server order; index i matches index i of roomNameList, which the picker relies on.
     */
    private List<RoomListBean.ListBean> roomBeans;
    private List<String> roomNameList = new ArrayList<>();
    /**
     * Set only by a picker selection, so while it is empty the submit is refused with a
     * choose-room toast.
     */
    private String customer;
    private String mUnits;
    private String mHousePropertyId;
    private String mRoomName;
    private String mBuildingName;
    private String mLocationType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_about_sign_up;
    }

    @Override
    protected void initData() {
        super.initData();
        // Closed again by either callback of the room query.
        showLoading();
        share = App.getShare();
        activityId = getIntent().getStringExtra("moveAboutId");
        postActivitySignUpPresenter = new PostActivitySignUpPresenter(new activityDetailsPresent());
        queryRoomPresenter = new QueryRoomPresenter(new getPropertyUserPresent());
        initApi();
    }

    private void initApi() {
        HashMap<String, Object> pageNumMap = new HashMap<>();
        pageNumMap.put("customerId", share.getString("memberId", ""));
        pageNumMap.put("regionId", share.getString("regionId", ""));
        pageNumMap.put("token", share.getString("wgToken", ""));
        queryRoomPresenter.reqeust(pageNumMap);
    }

    @Override
    protected void initListener() {
        super.initListener();
        activitySignUpTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    @OnClick({R.id.tv_sign_up_room, R.id.tv_activity_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_up_room:
                // roomBeans stays null until a successful, non-empty room reply, so before that
                // only the no-room toast appears.
                if (roomBeans != null && roomBeans.size() > 0)
                    showAddress();
                else
                    ToastUtils.show("没有房间");
                break;
            case R.id.tv_activity_sign_up:
                // Inputs are trimmed, so surrounding spaces are never sent. The first failing
                // check shows its toast and returns without sending a request.
                String name = etSignUpName.getText().toString().trim();
                String phone = etSignUpPhone.getText().toString().trim();
                String num = etSignUpNum.getText().toString().trim();
                if (JudgeUtil.isEmpty(customer)) {
                    ToastUtils.show("请选择房间");
                    return;
                }
                if (JudgeUtil.isEmpty(name)) {
                    ToastUtils.show("请填写姓名");
                    return;
                }
                if (JudgeUtil.isEmpty(phone)) {
                    ToastUtils.show("请填写手机号");
                    return;
                }
                if (JudgeUtil.isEmpty(num)) {
                    ToastUtils.show("请填写参加人数");
                    return;
                }

                String memberId = share.getString("memberId", "");
                Map<String, Object> map = new HashMap<>();
                map.put("eq", activityId);
                Map<String, Object> parmMap = new HashMap<>();
                parmMap.put("activity", map);

                HashMap<String, Object> pageNumMap = new HashMap<>();

                // One row for the ActivitySign table. Its customer value is the stored memberId,
                // and the picked room only gates the validation above. signNum is sent as the
                // typed string.
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("phone", phone);
                map1.put("customer", memberId);
                map1.put("name", name);
                map1.put("signNum", num);
                map1.put("activity", activityId);
                List<HashMap<String, Object>> objects = new ArrayList<>();
                objects.add(map1);
                pageNumMap.put("data", objects);
                pageNumMap.put("table", "ActivitySign");
                pageNumMap.put("token", share.getString("wgToken", ""));
                postActivitySignUpPresenter.reqeust(pageNumMap);
                // activityDetailsPresent closes this indicator in every outcome.
                showLoading();
                break;
        }
    }

    /**
     * 选择地址
     */
    private void showAddress() {
        // options1 is the chosen index into roomNameList and is used unchanged to index roomBeans.
        OptionsPickerView pickerView = new OptionsPickerBuilder(MoveAboutSignUpActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String roomName = "";
                // roomName stays empty only if no names were loaded; showAddress is reached only
                // when rooms are present.
                if (roomNameList.size() > 0)
                    roomName = roomNameList.get(options1);
                RoomListBean.ListBean listBean = roomBeans.get(options1);
                mHousePropertyId = listBean.getId();
                mLocationType = listBean.getEstateType();
                mBuildingName = listBean.getName();
                // Both the building name and the units take the room's name.
                mUnits = listBean.getName();
                mRoomName = roomName;
                customer = listBean.getCustomer();
                tvSignUpRoom.setText(roomName);
            }
        })
                .setTitleText("房间选择")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // A single-column picker, so only options1 carries a selection.
        pickerView.setPicker(roomNameList);
        pickerView.show();
    }

    @Override
    protected void destoryData() {
        if (postActivitySignUpPresenter != null)
            postActivitySignUpPresenter.unBind();
        if (queryRoomPresenter != null)
            queryRoomPresenter.unBind();
        finish();
    }

    private class activityDetailsPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            // On success the screen shows a toast and closes. Any other type leaves the form open
            // and shows the server's message, so the user can submit again.
            if (result.getType().equals("success")) {
                ToastUtils.show("报名成功");
                destoryData();
            } else {
                ToastUtils.show(result.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            // A failed post also closes the screen after showing the error text, and the filled
            // form is discarded.
            closeLoading();
            ToastUtils.show(error.getMessage());
            destoryData();
        }
    }

    private class getPropertyUserPresent implements DataCall<Result<RoomListBean>> {

        @Override
        public void onSuccess(Result<RoomListBean> data) {
            // Names are added only on success with at least one room; otherwise roomBeans stays
            // null and the reply content is shown in a toast.
            if (data.getType().equals("success") && data.getData().getList().size() > 0) {
                roomBeans = data.getData().getList();
                for (int i = 0; i < roomBeans.size(); i++) {
                    RoomListBean.ListBean listBean = roomBeans.get(i);
                    roomNameList.add(listBean.getName());
                }
            } else {
                ToastUtils.show(data.getContent());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            // A failed room query is only logged, so the user learns of it through the no-room
            // toast when tapping the field.
            Log.d("TAG", "onError:" + error.getMessage());
        }
    }
}
