/*
 * Connects NewCollectGoodsAddressActivity's annotated fields to views found by id under a root
 * view, and sends clicks on three layouts to onViewClicked. unbind reverses both steps. Every
 * lookup is required, so the layout must already contain each id when the constructor runs. Views
 * that carry click handlers are kept in fields so unbind can remove their listeners.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class NewCollectGoodsAddressActivity_ViewBinding implements Unbinder {
    private NewCollectGoodsAddressActivity target;

    /**
     * These hold the clickable views so unbind can detach their listeners later.
     */
    private View view2131296924;
    private View view2131296927;
    private View view2131296936;

    public NewCollectGoodsAddressActivity_ViewBinding(NewCollectGoodsAddressActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public NewCollectGoodsAddressActivity_ViewBinding(final NewCollectGoodsAddressActivity target, View source) {
        this.target = target;

        // Each required lookup fails, naming the quoted field, if the id is absent or the view has
        // a different type.
        target.titleBarNewAddress = Utils.findRequiredViewAsType(source, R.id.titleBar_new_address, "field 'titleBarNewAddress'", TitleBar.class);
        target.etvCollectGoodsUser = Utils.findRequiredViewAsType(source, R.id.etv_collect_goods_user, "field 'etvCollectGoodsUser'", EditText.class);
        target.etvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etv_phone_number, "field 'etvPhoneNumber'", EditText.class);
        target.tvProvinceCity = Utils.findRequiredViewAsType(source, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
        target.etvDetaileAddress = Utils.findRequiredViewAsType(source, R.id.etv_detaile_address, "field 'etvDetaileAddress'", EditText.class);
        // This view serves as both a bound field and a click source, so it is found once and then
        // cast.
        view2131296927 = Utils.findRequiredView(source, R.id.ll_choose_city_layout, "field 'llChooseCityLayout' and method 'onViewClicked'");
        target.llChooseCityLayout = Utils.castView(view2131296927, R.id.ll_choose_city_layout, "field 'llChooseCityLayout'", LinearLayout.class);
        // The debouncing listener collapses rapid repeat clicks into one call to onViewClicked.
        view2131296927.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDefaultAddress = Utils.findRequiredViewAsType(source, R.id.iv_default_address, "field 'ivDefaultAddress'", ImageView.class);
        target.tvCollectFoodsAddressType = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_address_type, "field 'tvCollectFoodsAddressType'", TextView.class);
        target.viewChooseCityLine = Utils.findRequiredView(source, R.id.view_choose_city_line, "field 'viewChooseCityLine'");
        target.llAddressTextLayout = Utils.findRequiredViewAsType(source, R.id.llAddressTextLayout, "field 'llAddressTextLayout'", LinearLayout.class);
        view2131296936 = Utils.findRequiredView(source, R.id.ll_default_address_layout, "field 'll_default_address_layout' and method 'onViewClicked'");
        target.ll_default_address_layout = Utils.castView(view2131296936, R.id.ll_default_address_layout, "field 'll_default_address_layout'", LinearLayout.class);
        view2131296936.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The address-type row has no field; only its click listener is wired.
        view2131296924 = Utils.findRequiredView(source, R.id.ll_choice_address_type, "method 'onViewClicked'");
        view2131296924.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because target is cleared first. The fields are then nulled, and
        // the listeners are removed so these views no longer call into the activity.
        NewCollectGoodsAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarNewAddress = null;
        target.etvCollectGoodsUser = null;
        target.etvPhoneNumber = null;
        target.tvProvinceCity = null;
        target.etvDetaileAddress = null;
        target.llChooseCityLayout = null;
        target.ivDefaultAddress = null;
        target.tvCollectFoodsAddressType = null;
        target.viewChooseCityLine = null;
        target.llAddressTextLayout = null;
        target.ll_default_address_layout = null;

        view2131296927.setOnClickListener(null);
        view2131296927 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131296924.setOnClickListener(null);
        view2131296924 = null;
    }
}
