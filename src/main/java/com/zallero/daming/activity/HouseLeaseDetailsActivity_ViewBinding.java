/*
 * Binds the lease-details screen's views into fields of a HouseLeaseDetailsActivity, wires the
 * phone button to its onViewClicked, and undoes both in unbind. The one-argument constructor
 * searches from the activity's window decor view, so the content view must already be set or the
 * lookups fail. Every lookup is required: a missing id or a view of the wrong type throws at bind
 * time instead of leaving a null field. unbind may run once; it drops the target, nulls each field
 * and detaches the listener.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

public class HouseLeaseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it; unbind uses the null value
     * to detect a second call.
     */
    private HouseLeaseDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener, since the phone button has no field on
     * the activity.
     */
    private View viewBtnLeaseUserPhone;

    public HouseLeaseDetailsActivity_ViewBinding(HouseLeaseDetailsActivity target) {
        // Passes the decor view as the root, so every id below is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public HouseLeaseDetailsActivity_ViewBinding(final HouseLeaseDetailsActivity target, View source) {
        this.target = target;

        // Each call finds the id under source and casts it to the given class. The quoted text
        // names the field in the exception thrown when the view is absent or of the wrong type.
        target.titleBarHouseLeaseDetails = Utils.findRequiredViewAsType(source, R.id.titleBar_house_lease_details, "field 'titleBarHouseLeaseDetails'", TitleBar.class);
        target.bannerHouseLeaseDetails = Utils.findRequiredViewAsType(source, R.id.banner_house_lease_details, "field 'bannerHouseLeaseDetails'", Banner.class);
        target.tvLeaseDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_lease_details_title, "field 'tvLeaseDetailsTitle'", TextView.class);
        target.houseLeaseDetailsCommunity = Utils.findRequiredViewAsType(source, R.id.house_lease_details_community, "field 'houseLeaseDetailsCommunity'", TextView.class);
        target.houseLeaseDetailsStructure = Utils.findRequiredViewAsType(source, R.id.house_lease_details_structure, "field 'houseLeaseDetailsStructure'", TextView.class);
        target.houseLeaseDetailsArea = Utils.findRequiredViewAsType(source, R.id.house_lease_details_area, "field 'houseLeaseDetailsArea'", TextView.class);
        target.houseLeaseDetailsType = Utils.findRequiredViewAsType(source, R.id.house_lease_details_type, "field 'houseLeaseDetailsType'", TextView.class);
        target.houseLeaseDetailsPrice = Utils.findRequiredViewAsType(source, R.id.house_lease_details_price, "field 'houseLeaseDetailsPrice'", TextView.class);
        target.houseLeaseDetailsStyle = Utils.findRequiredViewAsType(source, R.id.house_lease_details_style, "field 'houseLeaseDetailsStyle'", TextView.class);
        target.houseLeaseDetailsHeating = Utils.findRequiredViewAsType(source, R.id.house_lease_details_heating, "field 'houseLeaseDetailsHeating'", TextView.class);
        target.houseLeaseDetailsOrientation = Utils.findRequiredViewAsType(source, R.id.house_lease_details_orientation, "field 'houseLeaseDetailsOrientation'", TextView.class);
        target.houseLeaseDetailsPropertyRight = Utils.findRequiredViewAsType(source, R.id.house_lease_details_property_right, "field 'houseLeaseDetailsPropertyRight'", TextView.class);
        target.houseLeaseDetailsPayMode = Utils.findRequiredViewAsType(source, R.id.house_lease_details_pay_mode, "field 'houseLeaseDetailsPayMode'", TextView.class);
        target.houseLeaseDetailsElevator = Utils.findRequiredViewAsType(source, R.id.house_lease_details_elevator, "field 'houseLeaseDetailsElevator'", TextView.class);
        target.houseLeaseDetailsDescribe = Utils.findRequiredViewAsType(source, R.id.house_lease_details_describe, "field 'houseLeaseDetailsDescribe'", TextView.class);
        target.btnLeaseDetailsUserName = Utils.findRequiredViewAsType(source, R.id.btn_lease_details_user_name, "field 'btnLeaseDetailsUserName'", TextView.class);
        // Uses findRequiredView without a cast, because only the click handler needs this view.
        // The quoted text names the method in the error message.
        viewBtnLeaseUserPhone = Utils.findRequiredView(source, R.id.btn_lease_details_user_phone, "method 'onViewClicked'");
        // The debouncing listener ignores a rapid second tap, so a double tap reaches
        // onViewClicked once.
        viewBtnLeaseUserPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HouseLeaseDetailsActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding no longer holds the activity.
        this.target = null;

        target.titleBarHouseLeaseDetails = null;
        target.bannerHouseLeaseDetails = null;
        target.tvLeaseDetailsTitle = null;
        target.houseLeaseDetailsCommunity = null;
        target.houseLeaseDetailsStructure = null;
        target.houseLeaseDetailsArea = null;
        target.houseLeaseDetailsType = null;
        target.houseLeaseDetailsPrice = null;
        target.houseLeaseDetailsStyle = null;
        target.houseLeaseDetailsHeating = null;
        target.houseLeaseDetailsOrientation = null;
        target.houseLeaseDetailsPropertyRight = null;
        target.houseLeaseDetailsPayMode = null;
        target.houseLeaseDetailsElevator = null;
        target.houseLeaseDetailsDescribe = null;
        target.btnLeaseDetailsUserName = null;

        // Removing the listener drops the anonymous class's reference to target, which it captured
        // in the constructor.
        viewBtnLeaseUserPhone.setOnClickListener(null);
        viewBtnLeaseUserPhone = null;
    }
}
