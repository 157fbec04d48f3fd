package com.zallero.daming.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹窗: 子类给出布局并在 initView 里取控件, data 为弹窗所展示的数据
 */
public abstract class BottomDialog<T> {
    protected Context context;
    protected T data;
    protected Dialog dialog;

    public BottomDialog(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    protected abstract int getImplLayoutId();

    protected abstract void initView(View rootView);

    public void showBottomDialog() {
        View rootView = LayoutInflater.from(context).inflate(getImplLayoutId(), null);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView(rootView);
        dialog.show();
    }
}
