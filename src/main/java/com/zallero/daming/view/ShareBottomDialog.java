/*
 * A bottom sheet that shares a JsShareBean's web page to WeChat friends or moments, or copies its
 * URL to the clipboard. initView attaches this listener to all four buttons, and onClick routes
 * each tap by view id. Every tap first checks that WeChat is installed. The inherited data and
 * dialog fields supply the share content and the sheet that each tap closes.
 */
package com.zallero.daming.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.zallero.daming.R;
import com.zallero.daming.bean.JsShareBean;
import com.zallero.daming.share.WXShareHelp;

import java.util.List;

/**
 * 弹出微信分享
 */
public class ShareBottomDialog extends BottomDialog<JsShareBean> implements View.OnClickListener {
    /**
     * Kept from the constructor because the toast, the package scan, the clipboard service and the
     * share helper all need it.
     */
    private Context context;
    private LinearLayout llWxShare;
    private LinearLayout llWxCircle;
    private LinearLayout llLikeShare;
    private AppCompatTextView btnCancel;

    public ShareBottomDialog(Context context, JsShareBean data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_bottom_share;
    }

    @Override
    protected void initView(View rootView) {
        llWxShare = rootView.findViewById(R.id.llWxShare);
        llWxShare.setOnClickListener(this);
        llWxCircle = rootView.findViewById(R.id.llWxCircle);
        llWxCircle.setOnClickListener(this);
        llLikeShare = rootView.findViewById(R.id.llLikeShare);
        llLikeShare.setOnClickListener(this);
        btnCancel = rootView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This check runs before the id dispatch, so cancel and copy-link also show the install
        // toast and close the sheet when WeChat is missing.
        if (!isWeixinAvilible()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }
        if (id == R.id.llWxShare) {
            WXShareHelp.shareWeb(context, data.getUrl(), data.getImg(), data.getTitle(), data.getNote(), WXShareHelp.CHANNEL.WX_FRIEND);
        } else if (id == R.id.llWxCircle) {
            WXShareHelp.shareWeb(context, data.getUrl(), data.getImg(), data.getTitle(), data.getNote(), WXShareHelp.CHANNEL.WX_CIRCLE);
        } else if (id == R.id.llLikeShare) {
            // The service lookup is null-checked, so on failure nothing is copied and the sheet
            // still closes.
            ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (mClipboardManager != null) {
                // The clip has a null label and carries only the URL as plain text.
                ClipData mClipData = ClipData.newPlainText(null, data.getUrl());
                mClipboardManager.setPrimaryClip(mClipData);
            }
        }
        // Runs after every branch, including cancel, which matches no id above and only closes the
        // sheet.
        dialog.dismiss();
    }

    /**
     * 检查是否安装微信
     */
    private boolean isWeixinAvilible() {
        // A null context yields false, so taps are treated as if WeChat were absent.
        if (context != null) {
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            // Scans every installed package name for WeChat's and stops at the first match.
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
