/*
 * Pays a merchant after a scan. The scanned code ("sign") and the shop name arrive as Intent
 * extras, and the shop name is shown in the header. The submit button checks the typed amount,
 * then opens a NiceDialog that asks for the payment password. Confirming sends amount, sign and
 * password as one map through SweepCodePayPresenter, whose callback shows the server's message.
 * The back button unbinds the presenter and finishes.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.SweepCodePayPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class SweepCodePayActivity extends BaseActivity {

    @BindView(R.id.sweep_code_pay_titleBar)
    TitleBar sweepCodePayTitleBar;
    @BindView(R.id.et_sweep_code_pay_num)
    EditText etSweepCodePayNum;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    private SweepCodePayPresenter sweepCodePayPresenter;
    /**
     * The scanned code text from the scanner screen, sent unchanged as "sign".
     */
    private String mSign;
    private String mShopName;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mSign = intent.getStringExtra("sign");
        mShopName = intent.getStringExtra("shopName");
        tvShopName.setText("本次交易支付给" + mShopName);
        sweepCodePayPresenter = new SweepCodePayPresenter(new sweepCodePayPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        sweepCodePayTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick(R.id.btn_sweep_code_pay_comit)
    public void onViewClicked(View view) {
        // Only the submit button's id is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_sweep_code_pay_comit:
                String money = etSweepCodePayNum.getText().toString().trim();
                if (JudgeUtil.isEmpty(money)) {
                    ToastUtils.show("金额不能为空");
                    return;
                }
                // The amount is parsed as a double: "12.50" gives 12.5. Text that does not parse
                // shows a format toast, and no dialog opens.
                double intNum;
                try {
                    intNum = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    ToastUtils.show("金额格式不正确");
                    return;
                }
                balancePayMode(intNum);
                break;
        }
    }

    /**
     * The dialog's buttons are wired in convertView; the amount passed in is captured and sent as
     * "amount" only when the user confirms.
     */
    private void balancePayMode(double intNum) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_balance_pay_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText et_dialog_balance_pass = holder.getView(R.id.et_dialog_balance_pass);
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String pass = et_dialog_balance_pass.getText().toString().trim();
                                // An empty password shows a toast and keeps the dialog open so the
                                // user can type it.
                                if (JudgeUtil.isEmpty(pass)) {
                                    ToastUtils.show("请输入支付密码");
                                    return;
                                }
                                Map<String, Object> params = new HashMap<>();
                                params.put("amount", intNum);
                                params.put("sign", mSign);
                                params.put("password", pass);
                                sweepCodePayPresenter.reqeust(params);
                                // The dialog closes right after the request is sent, without
                                // waiting for the reply.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(280)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    private class sweepCodePayPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            // Both branches show the server's message, and the screen stays open whatever the
            // outcome.
            if (result.getStatus_code() == 200) {
                ToastUtils.show(result.getMessage());
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweep_code_pay;
    }

    @Override
    protected void destoryData() {
        // The null check lets the screen finish even when the presenter was never created.
        if (sweepCodePayPresenter != null) {
            sweepCodePayPresenter.unBind();
        }
        finish();
    }
}
