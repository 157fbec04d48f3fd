/*
 * Collects a visitor's name, phone, remark, start time and chosen doors, submits them through
 * VisitorInvitePresenter, and then shows the returned invitation link with a copy button. initData
 * reads the region id and token from shared preferences and creates the presenter, and the submit
 * handler in initListener depends on both. Door ids come back from DoorSelectActivity through
 * onActivityResult, and the two times come from a bottom time-picker dialog. On a successful reply
 * the link replaces the submit button and an RxVisitor event is posted on RxBus, which
 * VisitorRecordsActivity listens for to reload its list.
 */
package com.zallero.daming.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxVisitor;
import com.zallero.daming.bean.VisitorInviteBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.VisitorInvitePresenter;
import com.zallero.daming.util.DateUtils;
import com.zallero.daming.util.RxBus;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VisitorInvitationActivity extends BaseActivity {

    private TitleBar tbVisitor;
    private TimePickerView pvTime;
    private EditText etName, etPhone, etRemark;
    private TextView tvDoor, tvStartTime, tvEndTime, tvLink, tvCopy, tvRemark, btnSubmission;
    private LinearLayout llLink;
    private SharedPreferences share;
    private String mRegionId;
    private String token;
    private VisitorInvitePresenter visitorInvitePresenter;
    /**
     * Picked start time in epoch milliseconds. It stays 0 until a time is chosen, and the submit
     * handler uses that 0 to detect "not chosen".
     */
    private long startTime;
    /**
     * Set in the same picker callback as startTime, so it is nonzero whenever the submit check on
     * startTime passes.
     */
    private long endTime;
    /**
     * Stays null until DoorSelectActivity returns an OK result, and submit is blocked while it is
     * null. An empty list still passes that check.
     */
    private ArrayList<String> doorId;
    /**
     * The invitation link from a successful reply. The copy button does nothing while it is null
     * or empty.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_invitation;
    }

    @Override
    protected void initView() {
        super.initView();
        tbVisitor = findViewById(R.id.tb_visitor);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et__phone);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvDoor = findViewById(R.id.tv_door);
        etRemark = findViewById(R.id.et_remark);
        llLink = findViewById(R.id.ll_link);
        tvLink = findViewById(R.id.tv_link);
        tvCopy = findViewById(R.id.tv_copy);
        tvRemark = findViewById(R.id.tv_remark);
        btnSubmission = findViewById(R.id.btn_submission);

    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        mRegionId = share.getString("regionId", "");
        token = share.getString("wgToken", "");
        // The inner callback gets the presenter's results and updates this activity's views, so it
        // must exist before any submit.
        visitorInvitePresenter = new VisitorInvitePresenter(new visitorInvitePresente());
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbVisitor.setOnTitleBarListener(new OnTitleBarListener() {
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
        // Copying only works after a successful submission has set url. Before that, a tap shows
        // no feedback.
        tvCopy.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("门禁", url));
                ToastUtils.show("复制成功");
            }
        });
        tvStartTime.setOnClickListener(v -> {
            // A new picker is built on every tap, which replaces the previous pvTime and reapplies
            // its callback and dialog layout.
            initTimePicker();
            pvTime.show();
        });
        // Uses request code 101, but onActivityResult does not check the code. It accepts any OK
        // result that carries data.
        tvDoor.setOnClickListener(v -> startActivityForResult(new Intent(this, DoorSelectActivity.class), 101));
        // Checks name, phone, remark, start time and doors in that order. It toasts only the first
        // missing one and returns. TextUtils.isEmpty only tests for zero length, so a name of " "
        // passes.
        btnSubmission.setOnClickListener(v -> {
            String name = etName.getText().toString();
            String phone = etPhone.getText().toString();
            String remark = etRemark.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请填写手机号");
                return;
            }
            if (TextUtils.isEmpty(remark)) {
                ToastUtils.show("请填写备注");
                return;
            }
            if (startTime == 0) {
                ToastUtils.show("请选择开始时间");
                return;
            }
            if (doorId == null) {
                ToastUtils.show("请选择门禁");
                return;
            }
            // device carries the whole door-id list, and both times are sent as epoch-millisecond
            // longs.
            Map<String, Object> params = new HashMap<>();
            params.put("device", doorId);
            params.put("endTime", endTime);
            params.put("name", name);
            params.put("note", remark);
            params.put("phone", phone);
            params.put("regionId", mRegionId);
            params.put("startTime", startTime);
            params.put("token", token);
            visitorInvitePresenter.reqeust(params);

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return, or one without data, keeps the previous door selection and label.
        if (resultCode == RESULT_OK && data != null) {
            doorId = data.getStringArrayListExtra("doorId");
            String doorName = data.getStringExtra("doorName");
            tvDoor.setText(doorName);
        }
    }

    private void initTimePicker() {
        // Stores the picked date as milliseconds and derives endTime with
        // DateUtils.nowTimeAddTime(date, 2). Both times are formatted with getDetailsTime into the
        // start and end labels.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            startTime = date.getTime();
            endTime = DateUtils.nowTimeAddTime(date, 2);
            String detailsTime = DateUtils.getDetailsTime(startTime);
            String detailsTime1 = DateUtils.getDetailsTime(endTime);
            tvStartTime.setText(detailsTime);
            tvEndTime.setText(detailsTime1);
        }).setType(new boolean[]{true, true, true, true, true, false}).isDialog(true).build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width, pinned to the bottom with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Only a light dim is applied behind the bottom sheet.
                dialogWindow.setDimAmount(0.1F);
            }
        }
    }

    @Override
    protected void destoryData() {
        finish();
    }


    /**
     * Handles the invite reply. Success fills the link area, and failure toasts the server
     * message.
     */
    private class visitorInvitePresente implements DataCall<Result<VisitorInviteBean>> {

        @Override
        public void onSuccess(Result<VisitorInviteBean> data) {
            // A code of "0" means success. Calling equals on the literal avoids a
            // NullPointerException when the code is null.
            if ("0".equals(data.getCode())) {
                url = data.getData().getUrl();
                llLink.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the button's layout space but prevents a second submit from this
                // screen.
                btnSubmission.setVisibility(View.INVISIBLE);
                tvLink.setText(url);
                // Tells any RxBus subscriber, such as the visitor list, that a new invitation
                // exists.
                RxBus.getDefault().post(new RxVisitor());
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class postLeasePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getType().equals("success")) {
                ToastUtils.show("上传成功");
                destoryData();
            } else {
                ToastUtils.show("失败!");

            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
