/*
 * Looks up the coupon list view of a UserCouponFragment by id when constructed and sets that field
 * back to null on unbind.
 */
package com.zallero.daming.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UserCouponFragment_ViewBinding implements Unbinder {
    private UserCouponFragment target;

    public UserCouponFragment_ViewBinding(UserCouponFragment target, View source) {
        this.target = target;

        target.xrvFragUserCoupon = Utils.findRequiredViewAsType(source, R.id.xrv_frag_user_coupon, "field 'xrvFragUserCoupon'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        UserCouponFragment target = this.target;
        // The target reference is cleared before the field, so a repeated unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvFragUserCoupon = null;
    }
}
