/*
 * Shows one complaint or suggestion record with its reply thread, and lets the user post a reply.
 * initData reads the record id from the launching Intent and creates three presenters, each with
 * its own callback class. initApi then sends the detail query and the reply-log query. Both
 * queries and the post send the stored "wgToken" value. A successful post reruns the reply-log
 * query so the thread reloads. Leaving through the title bar unbinds all three presenters before
 * finishing.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.ComplaintLogAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.ComlaintLogBean;
import com.zallero.daming.bean.PropertyFilterIdBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.ComplaintLogPresenter;
import com.zallero.daming.presenter.PostComplaintLogPresenter;
import com.zallero.daming.presenter.PropertyNoticePresenter;
import com.zallero.daming.util.DateUtils;
import com.zallero.daming.view.MultiImageView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  @Description 投诉详情
 */

public class ComplaintDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar_complaint_details)
    TitleBar titleBar_complaint_details;
    @BindView(R.id.tv_complaint_commit_time)
    TextView tvComplaintCommitTime;
    @BindView(R.id.tv_complaint_type)
    TextView tvComplaintType;
    @BindView(R.id.tv_complaint_people)
    TextView tvComplaintPeople;
    @BindView(R.id.tv_repair_complaint_phone)
    TextView tvRepairComplaintPhone;
    @BindView(R.id.tv_complaint_describe)
    TextView tvComplaintDescribe;
    @BindView(R.id.multiimageview_complaint_image)
    MultiImageView multiimageviewComplaintImage;
    @BindView(R.id.rv_log)
    RecyclerView rvLog;
    @BindView(R.id.ll_log)
    LinearLayout llLog;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Taken from App in initData and read for the token and member id on every request, so it must
     * be set before any request method runs.
     */
    private SharedPreferences share;
    private ComplaintLogAdapter complaintLogAdapter;

    private PropertyNoticePresenter complaintDetailsPresenter;
    private ComplaintLogPresenter complaintLogPresenter;
    private PostComplaintLogPresenter postComplaintLogPresenter;

    /**
     * Comes from the "complaintId" Intent extra. It is used as the id filter of the detail query,
     * the suggest filter of the log query and the suggest field of posted replies.
     */
    private String complaintId;
    /**
     * Columns asked of the "Suggest" table; the detail callback reads type, applicant, phone,
     * content, createTime and annex back from the first row.
     */
    private String[] mComplaint = {"phone", "type", "content", "remarks", "regionId","createTime","applicant","annex"};
    /**
     * The same ArrayList instance is handed to MultiImageView and to GalleryActivity, so a tap
     * opens the full set at the tapped position.
     */
    private List<String> mImageUrl = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_details;
    }


    @Override
    protected void initView() {
        super.initView();
        // The log callback writes rows into this adapter, so it has to exist before any log
        // response arrives.
        complaintLogAdapter = new ComplaintLogAdapter(this);
        rvLog.setLayoutManager(new LinearLayoutManager(this));
        rvLog.setAdapter(complaintLogAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        complaintId = getIntent().getStringExtra("complaintId");
        complaintDetailsPresenter = new PropertyNoticePresenter(new complaintDetailsPresent());
        complaintLogPresenter = new ComplaintLogPresenter(new complaintLogPresente());
        postComplaintLogPresenter = new PostComplaintLogPresenter(new postComplaintLogPresente());
        initApi();



    }

    /**
     * Builds the detail request from an id filter equal to complaintId, the mComplaint columns,
     * table "Suggest" and the stored token (empty string if none is stored). It then issues the
     * log request right away, without waiting for the detail reply.
     */
    private void initApi() {
        PropertyFilterIdBean bean = new PropertyFilterIdBean();
        bean.setId(new PropertyFilterIdBean.Databean(complaintId));
        HashMap map = new HashMap();
        map.put("columns", mComplaint);
        map.put("filter", bean);
        map.put("table", "Suggest");
        map.put("token", share.getString("wgToken", ""));
        complaintDetailsPresenter.reqeust(map);
        initLogApi();
    }

    /**
     * Queries "SuggestReply" for rows whose suggest equals complaintId. The columns list mixes
     * plain names with nested maps, e.g.
     * ["content","createTime",{"staff":["name","phone"]},{"customer":["name","phone"]}], which
     * asks for the name and phone of the linked staff and customer.
     */
    private void initLogApi() {
        Map map = new HashMap<>();
        Map filterMap = new HashMap<>();
        Map suggestMap = new HashMap<>();
        suggestMap.put("eq",complaintId);
        filterMap.put("suggest",suggestMap);

        map.put("filter",filterMap);

        List columnslist = new ArrayList();
        columnslist.add("content");
        columnslist.add("createTime");
        List stafflist = new ArrayList();
        stafflist.add("name");
        stafflist.add("phone");
        Map staffMap = new HashMap();
        staffMap.put("staff",stafflist);
        columnslist.add(staffMap);

        Map customerMap = new HashMap();
        // customer reuses the same stafflist instance as staff, so editing one column list changes
        // both.
        customerMap.put("customer",stafflist);
        columnslist.add(customerMap);
        map.put("columns",columnslist);
        map.put("table","SuggestReply");
        map.put("token",share.getString("wgToken", ""));

        complaintLogPresenter.reqeust(map);
    }
    /**
     * Posts a single new SuggestReply row that links the text to complaintId, with customer taken
     * from the stored "memberId" (empty if missing). data is a one-element list, e.g. [{"suggest":
     * id, "content": "ok", "customer": member}].
     */
    private  void initSend(String content){
        Map map = new HashMap<>();
        map.put("token",share.getString("wgToken", ""));
        map.put("table","SuggestReply");
        Map objectMap = new HashMap();
        objectMap.put("suggest",complaintId);
        objectMap.put("content",content);
        objectMap.put("customer",share.getString("memberId", ""));
        List  list = new ArrayList();
        list.add(objectMap);
              
        map.put("data",list);
        postComplaintLogPresenter.reqeust(map);
    }


    @Override
    protected void initListener() {
        super.initListener();
        titleBar_complaint_details.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left button goes through destoryData so the presenters are unbound before
                // the activity finishes.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        tvSend.setOnClickListener(view -> {
            String content = etMessage.getText().toString().trim();
            // The text is trimmed first, so whitespace-only input counts as empty and only shows
            // the "please enter content" prompt.
            if (TextUtils.isEmpty(content)){
                ToastUtils.show("请输入内容");

            }else {
                initSend(content);
                // The box is cleared as soon as the request is issued, before the result is known.
                etMessage.setText("");
            }
        });


    }

    @Override
    protected void destoryData() {
        // The null checks cover a call made before initData has created the presenters.
        if (complaintDetailsPresenter != null) {
            complaintDetailsPresenter.unBind();
        }
        if (complaintLogPresenter != null) {
            complaintLogPresenter.unBind();
        }
        if (postComplaintLogPresenter != null) {
            postComplaintLogPresenter.unBind();
        }
        finish();
    }

    /**
     * Handles the post result. Code "0" reloads the reply log and toasts success; any other code,
     * or an error, toasts that the reply failed.
     */
    private class postComplaintLogPresente implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if ("0".equals(data.getCode())){
                initLogApi();
                ToastUtils.show("回复成功");
            }else {
                ToastUtils.show("回复失败");
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show("回复失败");
        }
    }

    private class complaintLogPresente implements DataCall<Result<ComlaintLogBean>> {


        @Override
        public void onSuccess(Result<ComlaintLogBean> data) {
            // The reply block is shown only when the code is "0" and both data and its list are
            // non-null. An empty but non-null list still shows it. Every other case, errors
            // included, hides the whole llLog block.
            if ("0".equals(data.getCode())&&data.getData()!=null&&data.getData().getList()!=null){
                complaintLogAdapter.setDataList(data.getData().getList());
                llLog.setVisibility(View.VISIBLE);
            }else {
                llLog.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Throwable error) {
            llLog.setVisibility(View.GONE);
        }
    }


    private class complaintDetailsPresent implements DataCall<Result<PropertyNoticeBean>> {


        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Fills the header from the first row only when type is "success"; any other type
            // toasts that there is no data.
            if (data.getType().equals("success")) {
                List<PropertyNoticeBean.ListBean> list = data.getData().getList();
                PropertyNoticeBean.ListBean bean = list.get(0);
                // "complaint" shows the complaint label and "advice" the suggestion label; any
                // other value leaves the view's existing text.
                if ("complaint".equals(bean.getType())){
                    tvComplaintType.setText("投诉");
                }else if ("advice".equals(bean.getType())){
                    tvComplaintType.setText("建议");
                }
                tvComplaintPeople.setText(bean.getApplicant());
                tvRepairComplaintPhone.setText(bean.getPhone());
                tvComplaintDescribe.setText(bean.getContent());
                // createTime is parsed as a long and formatted as yyyy-MM-dd HH:mm:ss through
                // DateUtils.
                String time = DateUtils.timeStamp2Date(Long.valueOf(bean.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
                tvComplaintCommitTime.setText(time);

                // A null or empty annex hides the image grid entirely.
                if (TextUtils.isEmpty(bean.getAnnex())) {
                    multiimageviewComplaintImage.setVisibility(View.GONE);
                } else {
                    // annex holds comma-separated URLs; e.g. "a.jpg,b.jpg" appends two entries to
                    // mImageUrl.
                    String[] split = bean.getAnnex().split("\\,");
                    for (int j = 0; j < split.length; j++) {
                        mImageUrl.add(split[j]);
                    }
                    multiimageviewComplaintImage.setList(mImageUrl);
                    multiimageviewComplaintImage.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(ComplaintDetailsActivity.this, GalleryActivity.class);
                            // The cast holds because mImageUrl is created as an ArrayList.
                            intent.putStringArrayListExtra("imagePath", (ArrayList<String>) mImageUrl);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });


                }

            } else {
                ToastUtils.show("没有数据!");
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }

    }
}
