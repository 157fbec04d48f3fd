/*
 * Shows one neighborhood-circle post, passed in the Intent as "dataBean", with its author, text,
 * image grid and the list of approved comments, and lets the user favorite the post or post
 * comments. initData reads session values from shared preferences, builds four presenters with
 * their callback inner classes, fills the header from the bean in setdata and then requests
 * comments in initApi. Each request is a plain map with "table" and "token" keys plus "data" rows
 * or "filter" and "columns", passed to a presenter's reqeust. A successful reply, whether from the
 * bottom box or from the popup, calls initApi again, and the comment callback then replaces the
 * list. destoryData unbinds all four presenters and then finishes the screen.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.adapter.DynamicCommentListAdapter;
import com.zallero.daming.adapter.DynamicReplyListAdapter;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.CircleCommenBean;
import com.zallero.daming.bean.NeighborhoodCircleBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.CancelFavorDynamicPresenter;
import com.zallero.daming.presenter.CommentDynamicPresenter;
import com.zallero.daming.presenter.FavorDynamicPresenter;
import com.zallero.daming.presenter.ReplyDynamicCommentPresenter;
import com.zallero.daming.util.JudgeUtil;
import com.zallero.daming.view.MultiImageView;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeighborhoodCircleDetailsActivity extends BaseActivity {


    @BindView(R.id.neighborhood_circle_details_titleBar)
    TitleBar neighborhoodCircleTitleBar;
    @BindView(R.id.iv_dynamic_details_image)
    ImageView ivDynamicDetailsImage;
    @BindView(R.id.tv_dynamic_details_name)
    TextView tvDynamicDetailsName;
    @BindView(R.id.tv_dynamic_details_count)
    TextView tvDynamicDetailsCount;
    @BindView(R.id.multiimageview_dynamic_details)
    MultiImageView multiimageviewDynamicDetails;
    @BindView(R.id.tv_dynamic_details_like_num)
    TextView tvDynamicDetailsLikeNum;
    @BindView(R.id.tv_dynamic_details_comment_num)
    TextView tvDynamicDetailsCommentNum;
    @BindView(R.id.rv_dynamic_details_comment)
    RecyclerView rvDynamicDetailsComment;
    @BindView(R.id.srl_dynamic_details)
    SmartRefreshLayout srlDynamicDetails;
    @BindView(R.id.etv_dynamic_details_comment)
    EditText etvDynamicDetailsComment;
    @BindView(R.id.tv_dynamic_details_publish)
    TextView tvDynamicDetailsPublish;
    @BindView(R.id.rbtn_dynamic_details_collection)
    RadioButton rbtnDynamicDetailsCollection;




    /**
     * Post shown by this screen, cast from the "dataBean" extra; its id becomes blogId, which
     * every request uses.
     */
    private NeighborhoodCircleBean.ListBean dataBean;


    private DynamicCommentListAdapter dynamicCommentListAdapter;
    private CommentDynamicPresenter commentDynamicPresenter;
    private CancelFavorDynamicPresenter cancelFavorDynamicPresenter;//取消收藏
    private FavorDynamicPresenter favorDynamicPresenter;//收藏
    private ReplyDynamicCommentPresenter replyDynamicCommentPresenter;//回复评论



    /**
     * Session values are read once in initData; a missing key yields "" because that is the
     * default passed to getString.
     */
    private SharedPreferences share;
    private String regionId;
    private String customerId;
    private String tokenId;
    private String blogId;


    private String userName;
    /**
     * Comment last tapped in the list; it stays null until the first tap and is set before
     * popInitView so handleListView can fill the popup header.
     */
    private CircleCommenBean.ListBean replyBean;
    /**
     * Floor number for the popup title: adapter position plus one, so the first comment (position
     * 0) becomes 1.
     */
    private int itemReplyId;
    /**
     * Kept so the popup's close handler can dismiss it; each tap on a comment replaces it.
     */
    private CustomPopWindow customPopWindow;
    private String dynamicId;



    @Override
    protected void initData() {
        super.initData();


        share = App.getShare();
        regionId = share.getString("regionId", "");
        customerId = share.getString("memberId", "");
        tokenId = share.getString("wgToken", "");
        userName = share.getString("name", "");
        // The loading indicator stays up until commentDynamicPresent closes it on success or on
        // error of the comment request.
        showLoading();
        // Keeps the keyboard hidden when the screen opens, and pans the window rather than
        // resizing it when the keyboard does show.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // The caller must put a NeighborhoodCircleBean.ListBean under "dataBean"; without it
        // dataBean is null and the next line throws a NullPointerException.
        dataBean = (NeighborhoodCircleBean.ListBean)getIntent().getSerializableExtra("dataBean");

        blogId = dataBean.getId();


        // cancelFavorDynamicPresenter is given the same comment-list callback type as
        // commentDynamicPresenter.
        commentDynamicPresenter = new CommentDynamicPresenter(new commentDynamicPresent());
        cancelFavorDynamicPresenter = new CancelFavorDynamicPresenter(new commentDynamicPresent());
        favorDynamicPresenter = new FavorDynamicPresenter(new favorDynamicPresente());
        replyDynamicCommentPresenter = new ReplyDynamicCommentPresenter(new replyDynamicCommentPresente());






        rvDynamicDetailsComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        dynamicCommentListAdapter = new DynamicCommentListAdapter(this);
        rvDynamicDetailsComment.setAdapter(dynamicCommentListAdapter);
        // Both pull gestures are off, so the list only changes when initApi runs, once at start
        // and again after each successful reply.
        srlDynamicDetails.setEnableLoadMore(false);
        srlDynamicDetails.setEnableRefresh(false);
        // The header is filled synchronously from the Intent bean before the comment request
        // starts.
        setdata();
        initApi();
    }

    /**
     * Builds a query for BlogReply rows whose blog equals blogId and whose auditStatus equals
     * "success", newest first by createTime.
     */
    private void initApi() {

        /*****   评论数据    ********/
        Map<String,Object> commentMap = new HashMap<>();
        Map<String,Object> whereMap1 = new HashMap<>();
        PropertySortTimeBean propertySortTimeBean = new PropertySortTimeBean();
        propertySortTimeBean.setCreateTime("desc");
        Map<String,Object> orderMap = new HashMap<>();
        orderMap.put("eq", blogId);
        Map<String,Object> orderMap0 = new HashMap<>();
        orderMap0.put("eq", "success");

        whereMap1.put("blog", orderMap);
        whereMap1.put("auditStatus", orderMap0);
        // Plain strings select columns of BlogReply itself; the nested map {"customer":
        // ["phone","name","photo"]} selects fields of the related customer, which the adapter and
        // popup read through getCustomer().
        List<Object> columnList = new ArrayList<>();
        columnList.add("region");
        columnList.add("blogGroup");
        columnList.add("name");
        columnList.add("blog");
        List<String> columnList2 = new ArrayList<>();
        columnList2.add("phone");
        columnList2.add("name");
        columnList2.add("photo");
        Map<String,Object> orderMap2 = new HashMap<>();
        orderMap2.put("customer",columnList2);
        columnList.add(orderMap2);

        commentMap.put("order",propertySortTimeBean);
        commentMap.put("filter",whereMap1);
        commentMap.put("table","BlogReply");
        commentMap.put("columns",columnList);
        commentMap.put("token",tokenId);
        commentDynamicPresenter.reqeust(commentMap);


    }

    private int operationState = 0;
    private int isFavorite = 0;



    /**
     * Sends one BlogFavorite row linking customerId to blogId, wrapped in a single-element "data"
     * list; favorDynamicPresente handles the result.
     */
    private void faorApi() {

            /*****   收藏    ********/
            Map<String,Object> favorMap = new HashMap<>();
            favorMap.put("table","BlogFavorite");
            favorMap.put("token",tokenId);

            Map<String,String> orderMap = new HashMap<>();
            orderMap.put("customer",customerId);
            orderMap.put("blog",blogId);
            List<Map<String,String>> data = new ArrayList<>();
            data.add(orderMap);
            favorMap.put("data",data);

            favorDynamicPresenter.reqeust(favorMap);
    }

    /**
     * Called through the debouncing listeners that the ViewBinding class sets on these two views.
     */
    @OnClick({R.id.rbtn_dynamic_details_collection, R.id.tv_dynamic_details_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbtn_dynamic_details_collection:
               faorApi();


                break;
            case R.id.tv_dynamic_details_publish:

                // A blank comment shows a toast and returns before any request is built.
                String replyName = etvDynamicDetailsComment.getText().toString();
                if(JudgeUtil.isEmpty(replyName)){
                    ToastUtils.show("请填写要评论的内容");
                    return;
                }

                // Inserts one BlogReply row with auditStatus already "success", so it matches the
                // filter in initApi and shows up when the list reloads.
                Map<String,Object> replyMap = new HashMap<>();
                replyMap.put("token",tokenId);
                replyMap.put("table","BlogReply");

                Map<String,String> orderMap = new HashMap<>();
                orderMap.put("region",regionId);
                orderMap.put("customer",customerId);
                orderMap.put("name",replyName);
                orderMap.put("blog",blogId);
                orderMap.put("auditStatus","success");
                List<Map<String,String>> data = new ArrayList<>();
                data.add(orderMap);
                replyMap.put("data",data);

                // The input box is cleared only later, when the reloaded comment list arrives in
                // commentDynamicPresent.
                replyDynamicCommentPresenter.reqeust(replyMap);

                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        neighborhoodCircleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow goes through destoryData so the presenters are unbound before the
                // activity finishes.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        srlDynamicDetails.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                ToastUtils.show("页面刷新");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // Tapping a comment records it and its floor number, then opens the reply popup built from
        // them.
        dynamicCommentListAdapter.setOnItemClickListener(new DynamicCommentListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(CircleCommenBean.ListBean data, int position) {

                itemReplyId = position+1;//某个楼的
                replyBean = data;//传递数据
                popInitView();
            }
        });
    }

    /**
     * Inflates the reply layout, fills it before showing, then displays it full screen from the
     * bottom without dimming the background.
     */
    private void popInitView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_dynamic_details_reply_list, null);
        handleListView(contentView);
        customPopWindow =  new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.PopwindowAnimStyle)//设置动画
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//设置宽高
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The header and reply list are filled only when replyBean is set; the reply list gets a new
     * DynamicReplyListAdapter to which nothing is added here.
     */
    private void handleListView(View contentView) {
        ImageView ivPopDynamicReplyImage = contentView.findViewById(R.id.iv_pop_dynamic_reply_image);
        TextView tvPopDynamicReplyTitle = contentView.findViewById(R.id.tv_pop_dynamic_reply_title);//1楼的回复
        TextView tvPopDynamicReplyTime = contentView.findViewById(R.id.tv_pop_dynamic_reply_time);
        TextView tvPopDynamicReplyCount = contentView.findViewById(R.id.tv_pop_dynamic_reply_count);//内容
        TextView tvPopDynamicReplyName = contentView.findViewById(R.id.tv_pop_dynamic_reply_name);//人名
        EditText etvPopDynamicReplyComment = contentView.findViewById(R.id.etv_pop_dynamic_reply_comment);//评论内容
        RecyclerView rvPopDynamicReply = contentView.findViewById(R.id.rv_pop_dynamic_reply);




        if(replyBean!=null){
            // For example, tapping the item at position 2 makes itemReplyId 3, so the title reads
            // "3楼的回复".
            tvPopDynamicReplyTitle.setText(itemReplyId+"楼的回复");
            tvPopDynamicReplyCount.setText(replyBean.getName());
            // Assumes the comment's customer is non-null. Only the photo URL is null-checked.
            tvPopDynamicReplyName.setText(replyBean.getCustomer().getName());
            // Without a photo URL no image request is made and the ImageView keeps its layout
            // default.
            if (replyBean.getCustomer().getPhoto() != null) {
                Glide.with(this).
                        load(replyBean.getCustomer().getPhoto()).
                        apply(RequestOptions.bitmapTransform(new CircleCrop())).
                        into(ivPopDynamicReplyImage);
            }

            rvPopDynamicReply.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            DynamicReplyListAdapter dynamicReplyListAdapter = new DynamicReplyListAdapter(this);
            rvPopDynamicReply.setAdapter(dynamicReplyListAdapter);
        }



        /**
         * 发表评论
         */
        contentView.findViewById(R.id.tv_pop_dynamic_reply_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same blank check and same BlogReply fields as the bottom publish button; the
                // result goes to the same callback, which reloads the main comment list.
                String replyName = etvPopDynamicReplyComment.getText().toString();
                if(JudgeUtil.isEmpty(replyName)){
                    ToastUtils.show("请填写要评论的内容");
                    return;
                }
                Map<String,Object> replyMap = new HashMap<>();
                replyMap.put("token",tokenId);
                replyMap.put("table","BlogReply");
                Map<String,String> orderMap = new HashMap<>();
                orderMap.put("region",regionId);
                orderMap.put("customer",customerId);
                orderMap.put("name",replyName);
                orderMap.put("blog",blogId);
                orderMap.put("auditStatus","success");
                List<Map<String,String>> data = new ArrayList<>();
                data.add(orderMap);
                replyMap.put("data",data);
                replyDynamicCommentPresenter.reqeust(replyMap);
            }
        });

        /**
         * 关闭评论列表
         */
        contentView.findViewById(R.id.ll_pop_dynamic_reply_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the stored reference because the popup object is created only after this
                // listener is attached.
                customPopWindow.dissmiss();
            }
        });
    }


    private void setdata() {
        // Assumes the post's customer is non-null; only the photo URL is checked.
        if (dataBean.getCustomer().getPhoto() != null) {
            Glide.with(this).
                    load(dataBean.getCustomer().getPhoto()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(ivDynamicDetailsImage);
        }

        tvDynamicDetailsName.setText(dataBean.getCustomer().getName());
/*****************图片数据***************/
        String imageStr = dataBean.getImage();

        // The image field holds comma-separated URLs; for example "a.jpg,b.jpg" gives two cells,
        // and tapping the second opens GalleryActivity with both paths and position 1.
        if(!TextUtils.isEmpty(imageStr)){
            List<String> imageStrList = Arrays.asList(imageStr.split(","));
            // Copied into an ArrayList because putStringArrayListExtra takes an ArrayList, while
            // Arrays.asList returns a fixed-size list.
            ArrayList<String> imgList = new ArrayList<>(imageStrList);
            multiimageviewDynamicDetails.setList(imgList);

            multiimageviewDynamicDetails.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(NeighborhoodCircleDetailsActivity.this, GalleryActivity.class);
                    intent.putStringArrayListExtra("imagePath", imgList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });

            multiimageviewDynamicDetails.setVisibility(View.VISIBLE);

        }else {
            // A null or empty image string hides the grid entirely rather than leaving empty
            // space.
            multiimageviewDynamicDetails.setVisibility(View.GONE);
        }
        tvDynamicDetailsCount.setText(dataBean.getName());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    /**
     * Unbinds every presenter created in initData, then finishes the activity.
     */
    @Override
    protected void destoryData() {
        commentDynamicPresenter.unBind();
        favorDynamicPresenter.unBind();
        cancelFavorDynamicPresenter.unBind();
        replyDynamicCommentPresenter.unBind();
        finish();
    }

    /**
     * Handles the comment-list response: it closes the loading indicator, and on a code of "0"
     * clears the input box and replaces the adapter's items with the returned list.
     */
    private class commentDynamicPresent implements DataCall<Result<CircleCommenBean>> {
        @Override
        public void onSuccess(Result<CircleCommenBean> data) {
            closeLoading();
            if ("0".endsWith(data.getCode())) {
                etvDynamicDetailsComment.setText("");
                dynamicCommentListAdapter.clearList();
                dynamicCommentListAdapter.addAll(data.getData().getList());
                dynamicCommentListAdapter.notifyDataSetChanged();
            }else {
                ToastUtils.show(data.getMessage());
            }
        }
        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }


    /**
     * On success it checks and disables the collection button so it cannot send a second favorite
     * request; on a network error it unchecks the button that the tap checked.
     */
    private class favorDynamicPresente implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {

            if ("0".endsWith(result.getCode())) {

                ToastUtils.show("收藏成功");
                rbtnDynamicDetailsCollection.setChecked(true);
                rbtnDynamicDetailsCollection.setEnabled(false);
            }else {
                // A non-success code only shows the server message; the button keeps the state the
                // tap gave it.
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            rbtnDynamicDetailsCollection.setChecked(false);
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Reply callback shared by the bottom publish button and the popup's publish button.
     */
    private class replyDynamicCommentPresente implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            // A code of "0" shows the toast and reloads comments. Any other code shows the server
            // message.
            if ("0".endsWith(result.getCode())) {
                ToastUtils.show("评价成功");
                initApi();
            }else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only a toast is shown; the typed text stays in the box, so the user can send it
            // again.
            ToastUtils.show(e.getMessage());
        }
    }
}
