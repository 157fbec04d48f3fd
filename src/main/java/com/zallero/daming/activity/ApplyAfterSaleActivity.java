/*
 * Lets the user enter a courier name and tracking number for an after-sale return and submit them
 * for the record whose id comes from the intent. initData reads that id and builds the presenter
 * with the inner callback. The submit tap checks both fields and hands a two-entry map to the
 * presenter, and the result comes back through the callback. A 200 status shows a success toast
 * and closes the screen through destoryData, which also unbinds the presenter; the back arrow
 * takes the same path.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ApplyInfoPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ApplyAfterSaleActivity extends BaseActivity {

    @BindView(R.id.apply_after_sale_titleBar)
    TitleBar applyAfterSaleTitleBar;
    @BindView(R.id.et_express_name)
    EditText etExpressName;
    @BindView(R.id.et_express_code)
    EditText etExpressCode;
    /**
     * Read from the "afterSaleId" extra. It stays 0 when the extra is missing, and that 0 is then
     * sent with the request.
     */
    private int afterSaleId;
    private ApplyInfoPresenter applyInfoPresenter;

    @Override
    protected void initData() {
        super.initData();
        afterSaleId = getIntent().getIntExtra("afterSaleId", 0);
        applyInfoPresenter = new ApplyInfoPresenter(new getapplyPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        applyAfterSaleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_after_sale;
    }

    /**
     * Receives the presenter's result. Any status other than 200 shows nothing and keeps the
     * screen open, and an error shows the throwable's message.
     */
    private class getapplyPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if(data.getStatus_code() == 200){
                ToastUtils.show("提交成功!");
                destoryData();
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @OnClick(R.id.tv_apply_submission)
    public void onViewClicked() {
        // Trimming makes input of only spaces count as empty in the checks below.
        String expressName = etExpressName.getText().toString().trim();
        String expressCode = etExpressCode.getText().toString().trim();

        // The name is checked before the number, so when both are empty only the name prompt
        // appears.
        if(JudgeUtil.isEmpty(expressName)){
            ToastUtils.show("请填写快递名称");
            return;
        }

        if(JudgeUtil.isEmpty(expressCode)){
            ToastUtils.show("请填写快递单号");
            return;
        }

        // Both values are trimmed and non-empty by this point, and the keys are the form names the
        // request sends.
        Map<String,String> params = new HashMap<>();
        params.put("refund_ship_name",expressName);
        params.put("refund_ship_num",expressCode);

        applyInfoPresenter.reqeust(afterSaleId,params);
    }

    @Override
    protected void destoryData() {
        // Unbinds the presenter before finishing, both after a successful submit and from the back
        // arrow.
        applyInfoPresenter.unBind();
        this.finish();
    }
}
