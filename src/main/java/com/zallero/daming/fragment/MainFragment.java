/*
 * Shows the "me" tab. If shared preferences hold a login token, it requests the user's data and
 * level through two presenters, whose callbacks fill the name, balances, avatar and level badge.
 * Without a token it only shows the login entry. Loading runs again on pull-to-refresh, when the
 * tab is shown again and when returning after the fragment was stopped. The stopped flag links
 * onStop to onStart for that last case. Clicks open the matching screens, passing the tab to open
 * for order lists. The SOS entry asks for confirmation, then sends a one-row request built from
 * stored preferences. All three presenters are created in initData and released when the view is
 * destroyed.
 */
package com.zallero.daming.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zallero.daming.App;
import com.zallero.daming.R;
import com.zallero.daming.activity.AfterSaleServiceModuleActivity;
import com.zallero.daming.activity.BalanceActivity;
import com.zallero.daming.activity.CollectGoodsAddressActivity;
import com.zallero.daming.activity.CollectionPageActivity;
import com.zallero.daming.activity.ComplaintProposalActivity;
import com.zallero.daming.activity.HousePropertyActivity;
import com.zallero.daming.activity.IntegralListActivity;
import com.zallero.daming.activity.InvestigationActivity;
import com.zallero.daming.activity.LoginActivity;
import com.zallero.daming.activity.MyCouponPackageActivity;
import com.zallero.daming.activity.MyMoveActivity;
import com.zallero.daming.activity.MyNeighborhoodCircleActivity;
import com.zallero.daming.activity.MySetUpActivity;
import com.zallero.daming.activity.OrderModuleActivity;
import com.zallero.daming.activity.OrderServiceActivity;
import com.zallero.daming.activity.PayRecordActivity;
import com.zallero.daming.activity.RepairMaintainActivity;
import com.zallero.daming.activity.ShopCarActivity;
import com.zallero.daming.activity.ShopCardMainActivity;
import com.zallero.daming.base.BaseFragment;
import com.zallero.daming.bean.LevelBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.UserDataBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PersonalCenterPresenter;
import com.zallero.daming.presenter.SOSPresenter;
import com.zallero.daming.presenter.UserGradePresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的: 头像昵称和会员等级, 余额/积分/优惠券/购物卡, 商城订单和服务订单的入口, 各个个人页面, 紧急求助
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.titleBar_main)
    TitleBar titleBarMain;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.iv_main_icon)
    ImageView ivMainIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_one_card_solution)
    TextView tvOneCardSolution;
    @BindView(R.id.srl_mian_frag_refresh)
    SmartRefreshLayout srlMianFragRefresh;
    @BindView(R.id.tv_coupon_package)
    TextView tvCouponPackage;
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.ll_shop_card_layout)
    LinearLayout llShopCardLauout;
    @BindView(R.id.tv_shop_card)
    TextView tvShopCard;
    /**
     * This shows the member level name from the level request, not user data.
     */
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    /**
     * This shows the stored region name whether or not the user is logged in.
     */
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    /**
     * Visible only when no login token is stored, as set in onLazyLoad.
     */
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Each presenter has its own callback class below. They are created in initData and unbound in
     * unDestroyView.
     */
    private PersonalCenterPresenter personalCenterPresenter;
    private UserGradePresenter userGradePresenter;
    private SOSPresenter sosPresenter;
    /**
     * Keys read from it are token, regionName, memberId, regionId, phone and wgToken. A missing
     * key yields "".
     */
    private SharedPreferences share;
    /** Set once the screen is left for another, so coming back reloads. */
    private boolean stopped;
    /**
     * The last user data that arrived with status 200. It is null until then, which is why the
     * post screen entry checks it.
     */
    private UserDataBean userData;

    @Override
    protected int getContentView() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        // onLazyLoad, the click handlers and the SOS dialog all use share and the presenters set
        // here, so this must have run before any of them.
        super.initData();
        share = App.getShare();
        personalCenterPresenter = new PersonalCenterPresenter(new userDataPresent());
        userGradePresenter = new UserGradePresenter(new userGradePresent());
        sosPresenter = new SOSPresenter(new sosPresent());
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        // Only the right button acts, opening settings. Left and title clicks do nothing.
        titleBarMain.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                intentGo(MySetUpActivity.class);
            }
        });
        srlMianFragRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every path through onLazyLoad ends the refresh: immediately when logged out,
                // otherwise in userDataPresent's onSuccess or onError.
                onLazyLoad();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // 没有登录 token 时只显示登录入口
        boolean loggedIn = !TextUtils.isEmpty(share.getString("token", ""));
        tvLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        tvOwner.setText(share.getString("regionName", ""));
        if (loggedIn) {
            // The two requests run independently. Only the user data callback ends the refresh, so
            // the spinner does not wait for the level result.
            personalCenterPresenter.reqeust();
            userGradePresenter.reqeust();
        } else {
            // With no request sent, the refresh is ended here, since no callback would end it.
            srlMianFragRefresh.finishRefresh();
        }
    }

    // 切回本页签或从其他页面返回时重新加载, 名字和数字随之更新 (绑卡、改昵称之后); 初次显示已由 onCreateView 加载
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible reloads; hiding does nothing.
        if (!hidden) onLazyLoad();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks that the fragment left the screen, for onStart to see.
        stopped = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: opening BalanceActivity sets stopped in onStop, so returning with this tab
        // visible reloads here. On the very first start stopped is false, so no load happens. A
        // hidden tab is left to onHiddenChanged.
        if (stopped && !isHidden()) onLazyLoad();
        // Reset so a later start without a stop in between does not reload.
        stopped = false;
    }

    @OnClick({R.id.ll_shop_card_layout, R.id.tv_login, R.id.rbtn_evaluate, R.id.ll_one_card_solution_layout,
            R.id.rbtn_my_post, R.id.ll_coupon_package_layout, R.id.rbtn_all_order, R.id.rbtn_after_sale,
            R.id.rbtn_house_property, R.id.rbtn_guarantee_record, R.id.rbtn_pay_record, R.id.rbtn_follow,
            R.id.rbtn_complaint_praise, R.id.rbtn_address, R.id.rbtn_shop_car_include,
            R.id.rbtn_pending_payment, R.id.rbtn_to_be_shipped, R.id.rbtn_receiving_goods,
            R.id.rbtn_all_service, R.id.rbtn_wait_service, R.id.rbtn_already_order, R.id.rbtn_my_activity,
            R.id.rbtn_investigation, R.id.rbtn_already_service, R.id.rbtn_sos, R.id.rbtn_already_cancle,
            R.id.rbtn_already_complate, R.id.ll_integral_balance_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                intentGo(LoginActivity.class);
                break;
            case R.id.ll_one_card_solution_layout:
                intentGo(BalanceActivity.class);
                break;
            case R.id.ll_integral_balance_layout:
                intentGo(IntegralListActivity.class);
                break;
            case R.id.ll_coupon_package_layout:
                intentGo(MyCouponPackageActivity.class);
                break;
            case R.id.ll_shop_card_layout:
                Intent card = new Intent(getActivity(), ShopCardMainActivity.class);
                // This passes the card text as currently shown: the last loaded value, or the
                // layout's text if nothing has loaded yet.
                card.putExtra("card", tvShopCard.getText().toString());
                startActivity(card);
                break;
            // 商城订单: 页签 0 全部, 1 未支付, 2 待发货, 3 待收货, 4 待评价
            case R.id.rbtn_all_order:
                orders(OrderModuleActivity.class, 0);
                break;
            case R.id.rbtn_pending_payment:
                orders(OrderModuleActivity.class, 1);
                break;
            case R.id.rbtn_to_be_shipped:
                orders(OrderModuleActivity.class, 2);
                break;
            case R.id.rbtn_receiving_goods:
                orders(OrderModuleActivity.class, 3);
                break;
            case R.id.rbtn_evaluate:
                orders(OrderModuleActivity.class, 4);
                break;
            case R.id.rbtn_after_sale:
                // After-sale has its own screen and always opens on tab 0.
                orders(AfterSaleServiceModuleActivity.class, 0);
                break;
            // 服务订单: 页签 0 全部, 1 未支付, 2 已支付, 3 待服务, 4 服务完成, 5 已取消
            case R.id.rbtn_all_service:
                orders(OrderServiceActivity.class, 0);
                break;
            case R.id.rbtn_wait_service:
                orders(OrderServiceActivity.class, 1);
                break;
            case R.id.rbtn_already_order:
                orders(OrderServiceActivity.class, 2);
                break;
            case R.id.rbtn_already_service:
                orders(OrderServiceActivity.class, 3);
                break;
            case R.id.rbtn_already_complate:
                orders(OrderServiceActivity.class, 4);
                break;
            case R.id.rbtn_already_cancle:
                orders(OrderServiceActivity.class, 5);
                break;
            case R.id.rbtn_house_property:
                intentGo(HousePropertyActivity.class);
                break;
            case R.id.rbtn_pay_record:
                intentGo(PayRecordActivity.class);
                break;
            case R.id.rbtn_guarantee_record:
                intentGo(RepairMaintainActivity.class);
                break;
            case R.id.rbtn_complaint_praise:
                intentGo(ComplaintProposalActivity.class);
                break;
            case R.id.rbtn_shop_car_include:
                intentGo(ShopCarActivity.class);
                break;
            case R.id.rbtn_address:
                intentGo(CollectGoodsAddressActivity.class);
                break;
            case R.id.rbtn_follow:
                intentGo(CollectionPageActivity.class);
                break;
            case R.id.rbtn_my_post:
                Intent post = new Intent(getActivity(), MyNeighborhoodCircleActivity.class);
                // The avatar is null until user data loads. The name is taken from the TextView,
                // so it may be layout text before the first load.
                post.putExtra("mImage", userData == null ? null : userData.getAvatar());
                post.putExtra("mUserName", tvUserName.getText().toString());
                startActivity(post);
                break;
            case R.id.rbtn_my_activity:
                intentGo(MyMoveActivity.class);
                break;
            case R.id.rbtn_investigation:
                intentGo(InvestigationActivity.class);
                break;
            case R.id.rbtn_sos:
                sos();
                break;
            default:
                break;
        }
    }

    /**
     * All three order screens read the tab index under the same "orderDefaultPage" key.
     */
    private void orders(Class<?> type, int page) {
        Intent intent = new Intent(getActivity(), type);
        intent.putExtra("orderDefaultPage", page);
        startActivity(intent);
    }

    /**
     * 紧急求助: 确认后向所在小区的物业发出求助
     */
    private void sos() {
        // The confirmation dialog is dimmed at 0.4, width 280 and centered. Nothing is sent unless
        // the user confirms.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_judge_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_count, "确定向物业发出紧急求助吗?");
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A single row is built from the stored member id, region id and
                                // phone. Missing keys become empty strings rather than being left
                                // out.
                                HashMap<String, String> row = new HashMap<>();
                                row.put("customer", share.getString("memberId", ""));
                                row.put("region", share.getString("regionId", ""));
                                row.put("phone", share.getString("phone", ""));
                                List<HashMap<String, String>> data = new ArrayList<>();
                                data.add(row);
                                HashMap<String, Object> params = new HashMap<>();
                                // The body has three keys: data (a list holding the one row),
                                // table "SOS" and token. The token here is wgToken, not the
                                // "token" used for the login check.
                                params.put("data", data);
                                params.put("table", "SOS");
                                params.put("token", share.getString("wgToken", ""));
                                // The dialog closes right after sending without waiting. The
                                // outcome appears later as a toast from sosPresent.
                                sosPresenter.reqeust(params);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(280)
                .setGravity(Gravity.CENTER)
                .show(getFragmentManager());
    }

    private class userDataPresent implements DataCall<Result<UserDataBean>> {

        @Override
        public void onSuccess(Result<UserDataBean> data) {
            // The refresh is ended before the status check, so both branches stop the spinner.
            srlMianFragRefresh.finishRefresh();
            // Only status 200 updates the views. Otherwise the server message is toasted and
            // earlier values stay on screen.
            if (data.getStatus_code() == 200) {
                userData = data.getData();
                tvUserName.setText(userData.getName());
                tvOneCardSolution.setText(userData.getBalance());
                tvIntegralBalance.setText(userData.getPoint());
                tvCouponPackage.setText(userData.getCoupon());
                tvShopCard.setText(userData.getCard());
                // An empty avatar leaves the current image in place instead of loading nothing.
                if (!TextUtils.isEmpty(userData.getAvatar())) {
                    Glide.with(MainFragment.this).load(userData.getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivMainIcon);
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network or parse failure also ends the refresh and shows the exception message.
            srlMianFragRefresh.finishRefresh();
            ToastUtils.show(e.getMessage());
        }
    }

    private class userGradePresent implements DataCall<Result<LevelBean>> {

        @Override
        public void onSuccess(Result<LevelBean> data) {
            // Only status 200 updates the badge. Any other status, like onError below, leaves the
            // level views unchanged and shows nothing.
            if (data.getStatus_code() == 200) {
                tvStaff.setText(data.getData().getName());
                if (!TextUtils.isEmpty(data.getData().getImage())) {
                    Glide.with(MainFragment.this).load(data.getData().getImage()).into(ivGrade);
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    }

    private class sosPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // SOS success is judged by code "0" rather than status_code 200 as in the two
            // callbacks above.
            if ("0".equals(data.getCode())) {
                ToastUtils.show("求助已发出, 物业会尽快联系您");
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Each presenter created in initData is released here, once per view destruction.
        personalCenterPresenter.unBind();
        userGradePresenter.unBind();
        sosPresenter.unBind();
    }
}
