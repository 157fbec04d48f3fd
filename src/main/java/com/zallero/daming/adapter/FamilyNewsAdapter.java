/*
 * Lists the rooms tied to the current customer, one row per RoomListBean.ListBean, and on a tap
 * works out which member list to pass to the listener. setIsFamily sets the mode and the customer
 * id used for matching. The mode picks the row's action label and decides whether the owner joins
 * the family list or the tenant list. addAll stores one region name that is shown on every row.
 * Only rows with a non-empty estate type get a room name and a click handler; the other rows get
 * the unbound label.
 */
package com.zallero.daming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallero.daming.R;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.util.JudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class FamilyNewsAdapter extends RecyclerView.Adapter<FamilyNewsAdapter.ViewHolder> {
    private List<RoomListBean.ListBean> list;
    private Context context;
    private boolean isFamily;
    /**
     * Overwritten on every bind with the label for that row's estate type, so it holds the value
     * of whichever row was bound most recently.
     */
    private String identityType;
    private String mRegionName;
    private String mLiveType;
    private String customerId;
    public FamilyNewsAdapter(Context context) {
        this.context=context;
        list = new ArrayList<>();
    }

    /**
     * Must be called before any row is tapped, because the click handler calls customerId.equals,
     * which throws on a null id.
     */
    public void setIsFamily(boolean isFamily,String customerId){
        this.isFamily=isFamily;
        this.customerId=customerId;
    }

    /**
     * The region name replaces the previous one for every row, including rows added earlier. No
     * notify is sent.
     */
    public void addAll(List<RoomListBean.ListBean> list,String regionName) {
        this.list.addAll(list);
        mRegionName=regionName;
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_family_news, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final RoomListBean.ListBean dataBean = list.get(position);
        viewHolder.tv_item_family_regionName.setText(mRegionName);
        if(isFamily){
            viewHolder.tv_item_family_look.setText("查看家属信息");
        }else{
            viewHolder.tv_item_family_look.setText("查看租户信息");
        }
        // A non-empty estate type means the room is bound. Any type not matched in the switch
        // falls back to the same label as "family".
        if(!JudgeUtil.isEmpty(dataBean.getEstateType())){
            switch (dataBean.getEstateType()){
                case "house":
                    identityType="房主身份";
                    break;
                case "family":
                    identityType="家属身份";
                    break;
                case "nothing":
                    identityType="未居住";
                    break;
                case "property":
                    identityType="物业使用";
                    break;
                default:
                    identityType="家属身份";
                    break;
            }
            viewHolder.tv_item_family_room_name.setText(dataBean.getName());
            viewHolder.rl_family_news_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> name=new ArrayList<>();
                    // Copies the family members so that adding the owner below leaves the bean's
                    // own list unchanged. A null member list becomes an empty list.
                    ArrayList<String> arrayList = dataBean.getFamilyMembers()!=null ? new ArrayList<>(dataBean.getFamilyMembers()) : null;
                    if(arrayList==null){
                        arrayList=new ArrayList<>();
                    }
                    if(isFamily){
                        arrayList.add(dataBean.getCustomer());
                    }
                    // name takes the family list only if customerId appears in it; otherwise it
                    // stays a new empty list.
                    for (String bean : arrayList) {
                        if(customerId.equals(bean)){
                            name=arrayList;
                            break;
                        }
                    }
                    // The tenant check runs second, so if the customer appears in both lists the
                    // tenant list wins. In tenant mode the owner gets the tenant list.
                    if(dataBean.getTenantMembers()!=null){
                        for (String meubers : dataBean.getTenantMembers()) {
                            // Example: in tenant mode, with customerId equal to the owner and
                            // tenants [t1], the condition holds on the first element. name becomes
                            // [t1], and the owner is appended below, giving [t1, owner]. With an
                            // empty tenant list the loop body never runs.
                            if(customerId.equals(meubers)||!isFamily&&customerId.equals(dataBean.getCustomer())){
                                name=new ArrayList<>(dataBean.getTenantMembers());
                                break;
                            }
                        }
                    }
                    // name is never null at this point. In tenant mode the owner is appended to
                    // whichever list was chosen, even an empty one.
                    if(name!=null&&!isFamily){
                        name.add(dataBean.getCustomer());
                    }
                    // A listener must already be set. It receives the room id, the estate type,
                    // the chosen member list and the owner.
                    onItemClickListener.OnItemClick(dataBean.getId(),dataBean.getEstateType(),name,dataBean.getCustomer());
                }
            });
        }else{
            // Rows with no estate type get only this label, with no room name and no click
            // handler.
            viewHolder.tv_item_family_type.setText("未绑定房间");
        }
    }



    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }


    public interface OnItemClickListener {
        void OnItemClick(String id, String type, ArrayList<String> name,String customer);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_family_room_name;
        private TextView tv_item_family_regionName;
        private TextView tv_item_family_type;
        private RelativeLayout rl_family_news_layout;
        private TextView tv_item_family_look;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_family_room_name = (TextView) itemView.findViewById(R.id.tv_item_family_room_name);
            tv_item_family_regionName = (TextView) itemView.findViewById(R.id.tv_item_family_regionName);
            tv_item_family_type = (TextView) itemView.findViewById(R.id.tv_item_family_type);
            rl_family_news_layout = (RelativeLayout) itemView.findViewById(R.id.rl_family_news_layout);
            tv_item_family_look = (TextView) itemView.findViewById(R.id.tv_item_family_look);
        }
    }
}
