/*
 * Shows the shop card value and links to the recharge, bind and detail screens. The value is first
 * taken from the launching intent's card extra and then replaced by the user data that
 * PersonalCenterPresenter returns to userDataPresent. obserable subscribes to RxShopCard events on
 * RxBus, which ShopCardBindActivity posts after a successful bind, and each event requests the
 * user data again so the shown value follows the new card. The subscription is kept in a
 * CompositeDisposable that onDestroy clears.
 */
package com.zallero.daming.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RxShopCard;
import com.zallero.daming.bean.UserDataBean;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.presenter.PersonalCenterPresenter;
import com.zallero.daming.util.RxBus;
import com.zallero.daming.util.RxbusObserver;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ShopCardMainActivity extends BaseActivity {
    @BindView(R.id.tv_recharge)
    AppCompatTextView tvRecharge;
    @BindView(R.id.tv_bing)
    AppCompatTextView tvBing;
    @BindView(R.id.top_view)
    TitleBar topView;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    private CompositeDisposable disposable;
    private PersonalCenterPresenter personalCenterPresenter;
    /**
     * Text shown in tvPrice. It starts as the intent extra and is overwritten by each status-200
     * user data response.
     */
    private String card;

    @Override
    protected void initView() {
        super.initView();
        card = getIntent().getStringExtra("card");
        tvPrice.setText(card);
        // obserable is called in initView, while the presenter its handler calls is created in
        // initData; the handler only runs once an RxShopCard event is posted.
        obserable();

    }

    @Override
    protected void initData() {
        super.initData();
        personalCenterPresenter = new PersonalCenterPresenter(new userDataPresent());
        personalCenterPresenter.reqeust();
    }

    @Override
    protected void destoryData() {
        personalCenterPresenter.unBind();
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the container disposes the RxBus subscription, so bind events posted later no
        // longer reach this destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        topView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(ShopCardMainActivity.this, ShopCardDetailsActivity.class));

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_card_main;
    }

    @OnClick({R.id.tv_recharge, R.id.tv_bing})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id decides whether the recharge or the
        // bind screen opens.
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(new Intent(ShopCardMainActivity.this, ShopCardRechargeActivity.class));
                break;
            case R.id.tv_bing:
                startActivity(new Intent(ShopCardMainActivity.this, ShopCardBindActivity.class));
                break;
        }
    }

    public void obserable() {
        // The container is created before subscribing because onRxSubscribe adds the subscription
        // to it while subscribe runs.
        disposable = new CompositeDisposable();
        RxBus.getDefault().toObserverable(RxShopCard.class)
                .subscribe(new RxbusObserver<RxShopCard>() {
                    @Override
                    public void onRxNext(RxShopCard o) {
                        personalCenterPresenter.reqeust();
                    }

                    @Override
                    public void onRxSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }


    private class userDataPresent implements DataCall<Result<UserDataBean>> {

        @Override
        public void onSuccess(Result<UserDataBean> result) {
            if (result.getStatus_code() == 200) {
                UserDataBean data = result.getData();
                // An empty or missing card value is shown as 0.00.
                if (!TextUtils.isEmpty(data.getCard())) {
                    card = data.getCard();
                } else {
                    card = "0.00";
                }
                tvPrice.setText(card);
            } else {
                ToastUtils.show(result.getMessage());
            }
            // The dialog is closed after both 200 and non-200 responses, while onError only shows
            // the message.
            closeLoading();
        }

        @Override
        public void onError(Throwable ex) {
            ToastUtils.show(ex.getMessage());
        }
    }
}
