/*
 * Builds a loading dialog from dialog_loading_view, with an animated image and the given message.
 * The caller must show the dialog and later dismiss it.
 */
package com.zallero.daming.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallero.daming.R;

/**
 * 加载动画
 * */

public class LoadingDialog {
    /**
     * 得到自定义的加载对话框
     * @param context 上下文
     * @param msg 提示文本
     * @return Dialog
     * */
    public static Dialog createLoadingDialog(Context context , String msg){
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading_view,null);

        LinearLayout layout = (LinearLayout)v.findViewById(R.id.dialog_view);
        ImageView imgCar = (ImageView)v.findViewById(R.id.img);
        TextView tipTextView = (TextView)v.findViewById(R.id.tipTextView);
        Animation animationCar = AnimationUtils.loadAnimation(context,R.anim.dialog_load_animation);
        // The animation starts here, before the dialog is shown, so the image is already moving
        // when the dialog appears.
        imgCar.startAnimation(animationCar);
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context,R.style.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);//点击屏幕不能消失
        loadingDialog.setCancelable(true);//点击返回键可以取消
        // Wrap-content sizing keeps the dialog only as large as its image and message.
        loadingDialog.setContentView(layout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT));
        return loadingDialog;

    }
}
