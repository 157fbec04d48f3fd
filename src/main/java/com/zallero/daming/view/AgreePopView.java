package com.zallero.daming.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zallero.daming.App;
import com.zallero.daming.R;

/**
 * 隐私服务条款弹窗: 同意后记住, 不再弹出
 */
public class AgreePopView extends BottomDialog<Void> implements View.OnClickListener {
    private OnAgreeListener onAgreeListener;

    public AgreePopView(Context context) {
        super(context, null);
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_agree_pop;
    }

    @Override
    protected void initView(View rootView) {
        dialog.setCancelable(false);
        rootView.findViewById(R.id.tv_agree_content).setOnClickListener(this);
        rootView.findViewById(R.id.btn_agree).setOnClickListener(this);
        rootView.findViewById(R.id.btn_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_agree_content) {
            if (onAgreeListener != null) onAgreeListener.content();
            return;
        }
        dialog.dismiss();
        if (id == R.id.btn_agree) {
            ((App) context.getApplicationContext()).setAgree(true);
            if (onAgreeListener != null) onAgreeListener.agree();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public interface OnAgreeListener {
        void agree();

        void content();
    }
}
