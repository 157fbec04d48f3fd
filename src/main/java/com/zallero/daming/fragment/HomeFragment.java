/*
 * The fragment drives the home screen. Lazy load fires three requests: the home layout by opCode,
 * recommended stores by site code and page, and the property-user lookup by phone and token. Their
 * callbacks fill the image banner, function grid, grid sections and store list. The property-user
 * result picks the current community, saves its token and region to SharedPreferences, and then
 * uses that token to request notice titles and the newest video article. Choosing a community in
 * the picker rewrites the same preferences and repeats those two requests. An RxCoupon event on
 * RxBus requests a coupon pack, which may open a claim dialog.
 */
package com.zallero.daming.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.AdvanceProductsActivity;
import com.zallero.daming.activity.ArticleDetailActivity;
import com.zallero.daming.activity.AssembleProductsActivity;
import com.zallero.daming.activity.CityLocationActivity;
import com.zallero.daming.activity.ParkNoticeActivity;
import com.zallero.daming.activity.ProductsDetailsActivity;
import com.zallero.daming.activity.SearchPageActivity;
import com.zallero.daming.activity.SeckillProductActivity;
import com.zallero.daming.activity.ShopPageActivity;
import com.zallero.daming.activity.ShopTwoLevelActivity;
import com.zallero.daming.activity.SweepCodePageActivity;
import com.zallero.daming.adapter.HomeFuncAdapter;
import com.zallero.daming.adapter.HomeGridAdapter;
import com.zallero.daming.adapter.RecommendStoreAdapter;
import com.zallero.daming.base.BaseFragment;
import com.zallero.daming.bean.CouponpackBean;
import com.zallero.daming.bean.GridsBean;
import com.zallero.daming.bean.HomeSliderBean;
import com.zallero.daming.bean.MainHomeBean;
import com.zallero.daming.bean.PropertyFilterArticleTypeBean;
import com.zallero.daming.bean.PropertyFilterPhoneBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.PropertySortTimeBean;
import com.zallero.daming.bean.PropertyUserBean;
import com.zallero.daming.bean.RecommendStoreBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.bean.RxCoupon;
import com.zallero.daming.bean.RxDoor;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.CouponPackPresenter;
import com.zallero.daming.presenter.MainHomePresenter;
import com.zallero.daming.presenter.PropertyNoticePresenter;
import com.zallero.daming.presenter.QueryPropertyUserPresenter;
import com.zallero.daming.presenter.ReceiveGiftPackagePresenter;
import com.zallero.daming.presenter.RecommendStorePresenter;
import com.zallero.daming.util.JumpUtils;
import com.zallero.daming.util.RxBus;
import com.zallero.daming.util.RxbusObserver;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页主界面
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    @BindView(R.id.rv_home_shopping)
    RecyclerView rvHomeShopping;
    @BindView(R.id.home_titleBar)
    TitleBar homeTitleBar;
    /**
     * Image URLs copied from bannerBeans in the same order, so a banner click position also
     * indexes bannerBeans.
     */
    private ArrayList<String> bannerList;
    private ArrayList<String> bannerTextList;
    private QueryPropertyUserPresenter queryPropertyUserPresenter;
    private PropertyUserBean propertyUserBean;
    private RecommendStoreAdapter recommendStoreAdapter;
    private RecommendStorePresenter recommendStorePresenter;
    private String siteId;
    private PropertyNoticePresenter propertyNoticePresenter;
    /**
     * A second instance of the notice presenter with its own callback, so video responses are
     * handled apart from notice responses.
     */
    private PropertyNoticePresenter propertyVideoPresenter;
    /**
     * Column names sent as "columns" in the video query; mNotice plays the same role for the
     * notice query.
     */
    private String[] mVideo = {"title", "createTime", "url"};
    private String[] mNotice = {"title", "content", "releaseTime"};
    private MainHomePresenter mainHomePresenter;
    private CouponPackPresenter couponPackPresenter;
    /**
     * Holds the coupon dialog once shown, so the close button and both gift-claim callbacks can
     * dismiss it.
     */
    private BaseNiceDialog baseNiceDialog;
    /**
     * Collects the RxBus subscription made in obserable; it is cleared in unDestroyView.
     */
    private CompositeDisposable disposable;
    private ReceiveGiftPackagePresenter receiveGiftPackagePresenter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    /**
     * Community names in the same order as propertyUserBean.getList(), so one picker index selects
     * the matching entry in both lists.
     */
    private List<String> roomList = new ArrayList<>();
    private HomeGridAdapter homeGridAdapter;
    private List<HomeSliderBean> bannerBeans;
    private HomeFuncAdapter homeFuncAdapter;
    /**
     * Stays false until the first lookup that returns communities. After that, later lookups such
     * as a refresh keep the community the user chose instead of resetting to the first one.
     */
    private boolean hasPeople;
    private SharedPreferences share;
    /**
     * Next page of recommended stores to request. initApi resets it to 1, and it rises only when a
     * page comes back non-empty. Example: the first page loads and page becomes 2, so load-more
     * asks for 2; if page 2 is empty, page stays 2.
     */
    private int page = 1;
    private int type_one;
    /**
     * Current region id. It is the "eq" value in the notice query's region filter.
     */
    private String homeTitleId = null;
    @BindView(R.id.gsy_video_player)
    StandardGSYVideoPlayer gsyVideoPlayer;
    @BindView(R.id.iv_search_home)
    ImageView ivSearchHome;
    @BindView(R.id.srl_home_frag)
    SmartRefreshLayout srlHomeFrag;
    @BindView(R.id.ll_notice_layout)
    LinearLayout llNoticeLayout;
    @BindView(R.id.ll_today_spot_layout)
    LinearLayout llTodaySpotLayout;
    @BindView(R.id.ll_home_title_name_layout)
    LinearLayout llHomeTitleNameLayout;
    @BindView(R.id.home_func)
    RecyclerView homeFunc;
    @BindView(R.id.ll_business_layout)
    LinearLayout llBusinessLayout;
    @BindView(R.id.tv_home_title_name)
    TextView tvHomeTitleName;
    @BindView(R.id.tv_banner_text)
    TextBannerView tvBannerText;
    @BindView(R.id.banner_dvertisement)
    Banner bannerHome;

    @Override
    protected void initData() {
        super.initData();
        //订阅
        obserable();
        showLoading();
        share = App.getShare();
        // Shows the last saved community name at once, before the network lookup confirms or
        // replaces it.
        String regionName = share.getString("regionName", "");
        tvHomeTitleName.setText(regionName);
        // Raises the search icon above its sibling views so it draws on top.
        ivSearchHome.bringToFront();
        String showCityName = App.getShowCityName();
        if (!TextUtils.isEmpty(showCityName)) {
            homeTitleBar.setLeftTitle(showCityName);
        }
        // Each presenter gets its own callback class, defined below, so every response lands in
        // the handler for its request.
        queryPropertyUserPresenter = new QueryPropertyUserPresenter(new getPropertyUserPresent());
        recommendStorePresenter = new RecommendStorePresenter(new getRecommendStorePresent());
        propertyNoticePresenter = new PropertyNoticePresenter(new propertyNoticePresent());
        propertyVideoPresenter = new PropertyNoticePresenter(new propertyVideoPresent());
        couponPackPresenter = new CouponPackPresenter(new couponpackPresent());
        receiveGiftPackagePresenter = new ReceiveGiftPackagePresenter(new receiveGiftPackagePresent());
        mainHomePresenter = new MainHomePresenter(new mainHomePresente());

        // Nested scrolling is turned off on the lists so the outer refresh layout scrolls them as
        // one page.
        rvHomeShopping.setNestedScrollingEnabled(false);
        rvHomeShopping.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recommendStoreAdapter = new RecommendStoreAdapter(getActivity());
        rvHomeShopping.setAdapter(recommendStoreAdapter);
        //分格子布局
        homeFunc.setNestedScrollingEnabled(false);
        // Function buttons are laid out four per row.
        homeFunc.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeFuncAdapter = new HomeFuncAdapter(getActivity());
        homeFunc.setAdapter(homeFuncAdapter);
        rvGrid.setNestedScrollingEnabled(false);
        rvGrid.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        homeGridAdapter = new HomeGridAdapter(getActivity());
        rvGrid.setAdapter(homeGridAdapter);
        // Load-more drives paging of the recommended store list through the page field.
        srlHomeFrag.setEnableLoadMore(true);
        videoSetup();
    }

    /**
     * 视频的基本配置
     */

    private void videoSetup() {
        gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        // The player is embedded in the page, so its back button is hidden while the title stays
        // visible.
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        // Turns on the player's touch gestures.
        gsyVideoPlayer.setIsTouchWiget(true);
    }

    @Override
    public void onLazyLoad() {
        // The first network load happens here, not in initData, so requests start only when the
        // fragment is lazily loaded.
        initApi();
    }

    /**
     * 获取首页信息
     */
    private void initApi() {
        showLoading();
        // Resetting page to 1 makes the store callback replace the list rather than append to it,
        // which is what a refresh needs.
        page = 1;
        siteId = App.getSiteCode();
        App.getCityName();
        //首页基本信息
        Map<String, String> params = new HashMap<>();
        // The home layout request is keyed by the opCode stored in the app preferences.
        String opCode = App.sharePreferenceUtil.getStringValue("opCode");
        params.put("code", opCode);
        mainHomePresenter.reqeust(params);
        //推荐商家
        homeTitleId = share.getString("regionId", "");
        recommendStorePresenter.reqeust(siteId, page);
        String phone = share.getString("phone", "");
        String token = share.getString("token", "");
        HashMap<String, String> upPhone = new HashMap<>();
        upPhone.put("phone", phone);
        upPhone.put("token", token);
        // The property-user result is what later triggers the notice and video requests.
        queryPropertyUserPresenter.reqeust(upPhone);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        //点击标题栏事件
        homeTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Tapping the left title, which shows the city name, opens city selection.
                startActivity(new Intent(getActivity(), CityLocationActivity.class));
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        //点击轮播图事件
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // bannerList was built in bannerBeans order, so the position maps straight back to
                // the slider bean.
                HomeSliderBean slider = bannerBeans.get(position);
                String linkType = slider.getLinkType();
                String linkId = slider.getLinkId();
                // JumpUtils picks the destination from the slider's link type and id.
                JumpUtils.grideJump(getContext(),linkType,linkId);
            }
        });
        //点击跳转商户界面
        recommendStoreAdapter.setOnItemClickListener(new RecommendStoreAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(getActivity(), ShopPageActivity.class);
                //传递店铺id
                intent.putExtra("storeId", String.valueOf(position));
                startActivity(intent);
            }
        });
        srlHomeFrag.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                recommendStorePresenter.reqeust(siteId, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reruns the full first load, including resetting page.
                initApi();
            }
        });
        //文本轮播公告点击事件
        tvBannerText.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String text, int position) {
                //这里设置跳转小区公告界面
                startActivity(new Intent(getActivity(), ParkNoticeActivity.class));
            }
        });
    }

    @OnClick({2131296657, 2131296952, 2131296978, 2131296759, 2131297607})
    public void onViewClicked(View view) {
        // Repeated taps within the fast-click window are dropped with a toast.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_home_sweep_code:
                startActivity(new Intent(getActivity(), SweepCodePageActivity.class));
                break;
            case R.id.tv_home_search:
                startActivity(new Intent(getActivity(), SearchPageActivity.class));
                break;
            case R.id.gsy_video_player:
                gsyVideoPlayer.startPlayLogic();
                break;
            case R.id.ll_home_title_name_layout:
                // The picker opens only when the lookup has returned communities; otherwise the
                // label shows a no-community message.
                if (roomList.size() > 0) {
                    showRentalType();
                } else {
                    tvHomeTitleName.setText("没有小区");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择小区
     */
    private void showRentalType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = "";
                        if (roomList.size() > 0) {
                            tx = roomList.get(options1);
                        }
                        //通过位置获取propertyUserBean的数据
                        PropertyUserBean.ListBean listBean = propertyUserBean.getList().get(options1);
                        String regionName = listBean.getRegion().getName();
                        String regionId = listBean.getRegionId();
                        String wgToken = listBean.getToken();
                        tvHomeTitleName.setText(regionName);
                        //将token进行共享
                        App.sharePreferenceUtil.setStringValue("wgToken", wgToken);
                        SharedPreferences.Editor edit = share.edit();
                        edit.putString("wgToken", wgToken);
                        edit.putString("memberId", listBean.getCustomerId());
                        edit.putString("regionId", regionId);
                        edit.putString("regionName", regionName);
                        edit.apply();
                        //当前选择的小区id
                        homeTitleId = regionId;
                        //设置首页数据
                        getHomeData(wgToken);
                        // Posts RxDoor so any RxBus subscriber of that type learns the community
                        // changed.
                        RxBus.getDefault().post(new RxDoor());
                    }
                }
        ).setTitleText("选择小区")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // The picker offers the community names; only the first level is used.
        pvOptions.setPicker(roomList);
        pvOptions.show();
    }

    /**
     * 通过token 获取首页数据
     *
     * @param token
     */
    private void getHomeData(String token) {
        //小区公告
        PropertyFilterPhoneBean propertyFilterPhoneBean = new PropertyFilterPhoneBean();
        // The notice query asks for released articles of type "notice" in the current region.
        propertyFilterPhoneBean.setArticleType(new PropertyFilterPhoneBean.Databean("notice"));
        propertyFilterPhoneBean.setIsRelease(new PropertyFilterPhoneBean.Databean("yes"));
        propertyFilterPhoneBean.setRegionId(new PropertyFilterPhoneBean.DatabeanX(homeTitleId));
        HashMap<String, String> regionId = new HashMap<>();
        regionId.put("eq", homeTitleId);
        HashMap<String, Object> map = new HashMap<>();
        // The request body keys are columns, filter, table and token, sent to the same presenter
        // type as the video query.
        map.put("columns", mNotice);
        map.put("filter", propertyFilterPhoneBean);
        map.put("table", "Article");
        map.put("token", token);
        propertyNoticePresenter.reqeust(map);
        //精彩动态
        PropertyFilterArticleTypeBean typeBean = new PropertyFilterArticleTypeBean();
        // The video query filters only on article type "mov", with no region filter.
        typeBean.setArticleType(new PropertyFilterArticleTypeBean.Databean("mov"));
        //排序时间由晚到早
        PropertySortTimeBean sortTimeBean = new PropertySortTimeBean();
        // Newest first; propertyVideoPresent plays only the first item, so this yields the latest
        // video.
        sortTimeBean.setCreateTime("desc");
        HashMap<String, Object> videoMap = new HashMap<>();
        videoMap.put("columns", mVideo);
        videoMap.put("filter", typeBean);
        videoMap.put("order", sortTimeBean);
        videoMap.put("table", "Article");
        videoMap.put("token", token);
        propertyVideoPresenter.reqeust(videoMap);
    }

    /**
     * 根据格子类型跳转对应界面
     */
    private void grideJump(GridsBean.ItemsBean.DataBean dataBean) {
        // Grid type picks the destination: 2 product, 3 category, 4 store, 5 external view, 9
        // article. Types 6 to 8 start their screens at once and leave intent null, and any other
        // type does nothing.
        type_one = dataBean.getType();
        Intent intent;
        switch (type_one) {
            case 2: {
                //商品详情
                int productId = dataBean.getProduct_id();
                intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", productId);
                break;
            }
            case 3: {
                //分类
                int categoryId = dataBean.getCate_id();
                intent = new Intent(getActivity(), ShopTwoLevelActivity.class);
                intent.putExtra("categoryId", categoryId);
                break;
            }
            case 4: {
                //店铺
                int storeId = dataBean.getStore_id();
                intent = new Intent(getActivity(), ShopPageActivity.class);
                intent.putExtra("storeId", storeId);
                break;
            }
            case 5:
                //外部链接
                intent = new Intent("android.intent.action.VIEW", (Uri) dataBean.getUrl());
                break;
            case 6:
                startActivity(new Intent(getActivity(), AdvanceProductsActivity.class));
                intent = null;
                break;
            case 7:
                startActivity(new Intent(getActivity(), SeckillProductActivity.class));
                intent = null;
                break;
            case 8:
                startActivity(new Intent(getActivity(), AssembleProductsActivity.class));
                intent = null;
                break;
            case 9:
                //文章详情
                intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("id", dataBean.getArticle_id());
                break;
            default:
                intent = null;
                break;
        }
        // Only branches that built an intent reach this launch; cases 6 to 8 have already started
        // their activities.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 轮播图
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path is cast to String because bannerList holds image URLs.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    private class queryRoomPresente implements DataCall<Result<RoomListBean>> {

        @Override
        public void onSuccess(Result<RoomListBean> data) {

        }

        @Override
        public void onError(Throwable e) {

        }
    }

    /**
     * 获取小区登陆状态
     */
    private class getPropertyUserPresent implements DataCall<Result<PropertyUserBean>> {

        @Override
        public void onSuccess(Result<PropertyUserBean> data) {
            // Only a "success" response is handled; otherwise nothing changes and the notice and
            // video are not requested.
            if (data.getType().equals("success")) {
                String wgToken;
                SharedPreferences.Editor edit = share.edit();
                if (data.getData().getList().size() > 0) {
                    //有小区时显示小区选择
                    llHomeTitleNameLayout.setVisibility(View.VISIBLE);
                    propertyUserBean = data.getData();
                    // The first community becomes the default selection.
                    PropertyUserBean.ListBean listBean = propertyUserBean.getList().get(0);
                    // These three values come from the first entry on every successful lookup,
                    // even when the user chose another community.
                    App.sharePreferenceUtil.setStringValue("memberid", listBean.getCustomerId());
                    App.sharePreferenceUtil.setStringValue("property_id", listBean.getProperty().getId());
                    App.sharePreferenceUtil.setStringValue("property_token", listBean.getToken());
                    // The default is saved only on the first lookup, so a refresh does not
                    // override a choice made in the picker.
                    if (!hasPeople) {
                        App.sharePreferenceUtil.setStringValue("wgToken", listBean.getToken());
                        edit.putString("wgToken", listBean.getToken());
                        edit.putString("memberId", listBean.getCustomerId());
                        edit.putString("regionId", listBean.getRegionId());
                        edit.putString("regionName", listBean.getRegion().getName());
                        edit.apply();
                        tvHomeTitleName.setText(listBean.getRegion().getName());
                        homeTitleId = listBean.getRegionId();
                    }
                    hasPeople = true;
                    // roomList is rebuilt from scratch so its order keeps matching
                    // propertyUserBean's list.
                    roomList.clear();
                    for (int i = 0; i < propertyUserBean.getList().size(); i++) {
                        final PropertyUserBean.ListBean listBean1 = propertyUserBean.getList().get(i);
                        String name = listBean1.getRegion().getName();
                        roomList.add(name);
                    }
                } else {
                    llHomeTitleNameLayout.setVisibility(View.GONE);
                    ToastUtils.show("没有物管权限");
                }
                // Reads back whichever token is saved: the one just stored, the user's choice, or,
                // with no communities, any value stored earlier, defaulting to "".
                wgToken = share.getString("wgToken", "");
                getHomeData(wgToken);
            }
        }

        @Override
        public void onError(Throwable e) {
            // On failure the community selector is hidden.
            llHomeTitleNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取首页基本信息
     */
    private class mainHomePresente implements DataCall<Result<MainHomeBean>> {

        @Override
        public void onSuccess(Result<MainHomeBean> data) {
            // Closes the loading indicator shown in initApi, whether the call succeeds or fails.
            closeLoading();
            String code = data.getCode();
            // Code "0" marks success. Each section below is updated only when its list is
            // non-empty, so an empty list leaves the previous contents in place.
            if ("0".equals(code)) {
                MainHomeBean data1 = data.getData();
                //首页轮播图
                if (data1.getHomeSlider() != null && !data1.getHomeSlider().isEmpty()) {
                    bannerBeans = data1.getHomeSlider();
                    bannerList = new ArrayList<>();
                    for (int i = 0; i < bannerBeans.size(); i++) {
                        bannerList.add(bannerBeans.get(i).getImage());
                    }
                    // Slides advance every 4000 ms and play automatically.
                    bannerHome.setImageLoader(new GlideImageLoader())
                            .setBannerStyle(1)
                            .setIndicatorGravity(6)
                            .setDelayTime(4000)
                            .isAutoPlay(true)
                            .setImages(bannerList).start();
                }
                //首页功能按钮
                if (data1.getHomeFunc() != null && !data1.getHomeFunc().isEmpty()) {
                    homeFuncAdapter.setDataList(data1.getHomeFunc());
                }
                //首页格子数据
                if (data1.getHomeGrid() != null && !data1.getHomeGrid().isEmpty()) {
                    homeGridAdapter.setDataList(data1.getHomeGrid());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }

    /**
     * 获取推荐商户
     */
    private class getRecommendStorePresent implements DataCall<Result<List<RecommendStoreBean>>> {

        @Override
        public void onSuccess(Result<List<RecommendStoreBean>> data) {
            // Any status other than 200 hides the recommended store section.
            if (data.getStatus_code() == 200) {
                // Page 1 replaces the list and hides the section when it is empty; later pages
                // append to it.
                if (page == 1) {
                    List<RecommendStoreBean> listData = data.getData();
                    if (listData == null || listData.isEmpty()) {
                        //不显示该版块
                        llBusinessLayout.setVisibility(View.GONE);
                    } else {
                        llBusinessLayout.setVisibility(View.VISIBLE);
                        page++;
                        recommendStoreAdapter.setData(data.getData());
                    }
                } else {
                    // An empty later page leaves page unchanged, so the next load-more asks for
                    // the same page again.
                    if (data.getData() == null || data.getData().isEmpty()) {
                    } else {
                        page++;
                        recommendStoreAdapter.addData(data.getData());
                    }
                }
            } else {
                //不显示该版块
                llBusinessLayout.setVisibility(View.GONE);
            }
            // Both finish calls are made because this callback serves both refresh and load-more,
            // and each stops only its own indicator.
            srlHomeFrag.finishRefresh();
            srlHomeFrag.finishLoadMore();
        }

        @Override
        public void onError(Throwable e) {
            //不显示该版块
            srlHomeFrag.finishRefresh();
            srlHomeFrag.finishLoadMore();
            llBusinessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 通过返回的数据查询公告item
     */
    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            if (data.getType().equals("success")) {
                List<PropertyNoticeBean.ListBean> list = data.getData().getList();
                // Only notice titles are used; they feed the scrolling text banner.
                bannerTextList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    PropertyNoticeBean.ListBean listBean = list.get(i);
                    bannerTextList.add(listBean.getTitle());
                }
                if (bannerTextList.size() > 0) {
                    llNoticeLayout.setVisibility(View.VISIBLE);
                    tvBannerText.setDatas(bannerTextList);
                } else {
                    // With no titles, the whole notice row is hidden.
                    llNoticeLayout.setVisibility(View.GONE);
                }
            } else {
                // On a non-success type, the server's content text is shown as a toast.
                ToastUtils.show(data.getContent());
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    }

    /**
     * 返回的分类item,请求视频的url
     */
    private class propertyVideoPresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // The section shows only when the response succeeds and has at least one item; the
            // first item is the newest because of the desc sort.
            if (data.getType().equals("success") && data.getData().getList().size() > 0) {
                llTodaySpotLayout.setVisibility(View.VISIBLE);
                PropertyNoticeBean.ListBean listBean = data.getData().getList().get(0);
                // The true flag asks the player to cache the video while it plays; the title fills
                // the title view left visible in videoSetup.
                gsyVideoPlayer.setUp(listBean.getUrl(), true, listBean.getTitle());
            } else {
                llTodaySpotLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    }

    /**
     * 优惠券弹窗
     */
    public class couponpackPresent implements DataCall<Result<CouponpackBean>> {

        @Override
        public void onSuccess(Result<CouponpackBean> data) {
            if (data.getStatus_code() == 200) {
                CouponpackBean bean = data.getData();
                // Only position 1 opens the dialog; other positions are ignored.
                switch (bean.getPosition()) {
                    case 1:
                        // The dialog is stored in a field so the close button and both claim
                        // callbacks dismiss the same instance.
                        baseNiceDialog = NiceDialog.init()
                                .setLayoutId(R.layout.dialog_coupon_package)
                                .setConvertListener(new ViewConvertListener() {

                                    @Override
                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                        AppCompatImageView iv_content = holder.getView(R.id.iv_content);
                                        AppCompatImageView iv_close = holder.getView(R.id.iv_close);
                                        Glide.with(getContext())
                                                .load(bean.getImage())
                                                .into(iv_content);

                                        iv_close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                baseNiceDialog.dismiss();
                                            }
                                        });
                                        iv_content.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //领取优惠券
                                                receiveGiftPackagePresenter.reqeust(bean.getId());
                                                showLoading();
                                            }
                                        });
                                    }
                                })
                                .setDimAmount(0.4f)
                                .setGravity(Gravity.CENTER)
                                .setOutCancel(false)
                                .show(getFragmentManager());
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    private class receiveGiftPackagePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            // A status other than 200 shows the server message instead of the success toast.
            if (data.getStatus_code()==200){
                ToastUtils.show("领取成功");
            }else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
            // The dialog is dismissed after every claim result, success or failure.
            baseNiceDialog.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
            baseNiceDialog.dismiss();
        }
    }
    @Override
    protected void unDestroyView() {
        // Each presenter created in initData is unbound; the null checks cover a view torn down
        // before initData ran.
        super.unDestroyView();
        if (recommendStorePresenter != null) {
            recommendStorePresenter.unBind();
        }
        if (queryPropertyUserPresenter != null) {
            queryPropertyUserPresenter.unBind();
        }
        if (propertyNoticePresenter != null) {
            propertyNoticePresenter.unBind();
        }
        if (propertyVideoPresenter != null) {
            propertyVideoPresenter.unBind();
        }
        if (couponPackPresenter != null) {
            couponPackPresenter.unBind();
        }
        if (receiveGiftPackagePresenter != null) {
           receiveGiftPackagePresenter.unBind();
        }
        if (mainHomePresenter != null) {
            mainHomePresenter.unBind();
        }
        // Clears the RxBus subscription so coupon events stop reaching this fragment.
        if (disposable != null&&!disposable.isDisposed()) {
            disposable.clear();
        }
        //将播放的视频释放掉
        GSYVideoManager.releaseAllVideos();
        // Tearing down this view also finishes the host activity.
        getActivity().finish();
    }

    /**
     * 隐藏时暂停视频和轮播，显示时恢复轮播
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses the video and stops both banners. Showing again restarts only the banners;
        // the video stays paused until it is tapped.
        if (hidden) {
            gsyVideoPlayer.onVideoPause();
            bannerHome.stopAutoPlay();
            tvBannerText.stopViewAnimator();
        } else {
            bannerHome.startAutoPlay();
            tvBannerText.startViewAnimator();
        }
    }

    /**
     * 通过rxjava 更新优惠劵弹窗
     */

    private void obserable() {
        // A new composite is made on each call, and the subscription below is added to it.
        disposable = new CompositeDisposable();
        RxBus.getDefault().toObserverable(RxCoupon.class)
                .subscribe(new RxbusObserver<RxCoupon>() {
                    @Override
                    public void onRxNext(RxCoupon data) {
                        // Each RxCoupon event requests the coupon pack, whose result may open the
                        // claim dialog.
                        couponPackPresenter.reqeust();
                    }

                    @Override
                    public void onRxSubscribe(Disposable d) {
                        // The subscription is kept so unDestroyView can clear it.
                        disposable.add(d);
                    }
                });
    }

}
