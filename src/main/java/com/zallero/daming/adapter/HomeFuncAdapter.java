/*
 * Shows a list of home-screen function entries, each an icon loaded from a URL with Glide above a
 * name, and turns a tap into a screen launch chosen by the entry's code string. setDataList
 * replaces the backing list and rebinds every cell. onCreateViewHolder inflates the single cell
 * layout, and onBindViewHolder fills the cell and attaches its click handler. The context and the
 * current list are the only state, and both binding and the click handlers read them.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.activity.AdvanceProductsActivity;
import com.zallero.daming.activity.AssembleProductsActivity;
import com.zallero.daming.activity.CommunityPartyActivity;
import com.zallero.daming.activity.FamilyNewsActivity;
import com.zallero.daming.activity.IntegralProductsActivity;
import com.zallero.daming.activity.InvestigationActivity;
import com.zallero.daming.activity.NeighborhoodCircleActivity;
import com.zallero.daming.activity.OnlinePaymentActivity;
import com.zallero.daming.activity.ParkNoticeActivity;
import com.zallero.daming.activity.QuickPhoneActivity;
import com.zallero.daming.activity.RechargeCenterActivity;
import com.zallero.daming.activity.RepairMaintainActivity;
import com.zallero.daming.activity.SeckillProductActivity;
import com.zallero.daming.activity.WorkGuideActivity;
import com.zallero.daming.bean.HomeFuncBean;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFuncAdapter extends RecyclerView.Adapter<HomeFuncAdapter.FuncViewHolder> {

    /**
     * The single context is used for three things: inflating cells, giving Glide its lifecycle
     * owner and starting the chosen activity.
     */
    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives. setDataList
     * stores the caller's list by reference, so later edits to that list appear only after another
     * notify.
     */
    private List<HomeFuncBean> dataList;

    public HomeFuncAdapter(Context context) {
        this.context = context;

        dataList = new ArrayList<>();
    }

    /**
     * Replaces the list wholesale and calls notifyDataSetChanged, so every visible cell is rebound
     * with no diffing.
     */
    public void setDataList(List<HomeFuncBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public FuncViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false leaves it to RecyclerView to attach the view, while
        // the parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_func, viewGroup, false);
        return new FuncViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FuncViewHolder funcViewHolder, int i) {
        // Each field is read once per bind. The click listener below captures code, so a tap acts
        // on the code this cell held when it was last bound.
        String icon = dataList.get(i).getIcon();
        String name = dataList.get(i).getName();
        String code = dataList.get(i).getCode();
        Glide.with(context).load(icon).into(funcViewHolder.ivHead);
        funcViewHolder.tvName.setText(name);

        // Each bind sets a new listener, which replaces the one from the entry this recycled
        // holder showed before.
        funcViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null when a code has no screen, so the final check skips startActivity.
                // For example, code "12" only shows a toast, and an unlisted code such as "13"
                // matches no case and does nothing.
                Intent intent = null;
                switch (code) {
                    case "1":
                        //缴费
                        intent = new Intent(context, OnlinePaymentActivity.class);
                        break;
                    case "2":
                        //园区公告
                        intent = new Intent(context, ParkNoticeActivity.class);
                        break;
                    case "3":
                        //维修保养
                        intent = new Intent(context, RepairMaintainActivity.class);
                        break;
                    case "4":
                        //快速电话
                        intent = new Intent(context, QuickPhoneActivity.class);
                        break;
                    case "5":
                        //工作指南
                        intent = new Intent(context, WorkGuideActivity.class);
                        break;
                    case "6":
                        //社区党委
                        intent = new Intent(context, CommunityPartyActivity.class);
                        break;
                    case "7":
                        intent = new Intent(context, RechargeCenterActivity.class);
                        break;
                    case "8":
                        //邻里圈
                        intent = new Intent(context, NeighborhoodCircleActivity.class);
                        break;
                    case "9":
                        //问卷调查
                        intent = new Intent(context, InvestigationActivity.class);
                        break;
                    // Codes "10" and "11" open the same activity. Only "10" adds the boolean extra
                    // isFamily = true, which lets that screen tell the two entries apart.
                    case "10":
                        intent = new Intent(context, FamilyNewsActivity.class);
                        intent.putExtra("isFamily", true);
                        break;
                    case "11":
                        intent = new Intent(context, FamilyNewsActivity.class);
                        break;
                    // Shows a toast instead of opening a screen, so intent stays null.
                    case "12":
                        ToastUtils.show("正在升级中");
                        break;
                    // Codes "101" to "104" each open a separate product listing screen.
                    case "101":
                        //秒杀
                        intent = new Intent(context, SeckillProductActivity.class);
                        break;
                    case "102":
                        //预购
                        intent = new Intent(context, AdvanceProductsActivity.class);
                        break;
                    case "103":
                        //拼团
                        intent = new Intent(context, AssembleProductsActivity.class);
                        break;
                    case "104":
                        //积分
                        intent = new Intent(context, IntegralProductsActivity.class);
                        break;
                }
                // This guard is needed because code "12" and any unmatched code leave intent null.
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds the icon and name views once when the holder is created, so rebinding never repeats
     * findViewById.
     */
    class FuncViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivHead;
        private TextView tvName;

        public FuncViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

}
