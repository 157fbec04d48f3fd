/*
 * Binds IntegralListActivity's title bar, RecyclerView and refresh layout by view id, and clears
 * them on unbind. ButterKnife's findRequiredViewAsType throws if a view is missing or has the
 * wrong type, naming the field in its message.
 */
package com.zallero.daming.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralListActivity_ViewBinding implements Unbinder {
    private IntegralListActivity target;

    public IntegralListActivity_ViewBinding(IntegralListActivity target) {
        // With no source given, the views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralListActivity_ViewBinding(IntegralListActivity target, View source) {
        this.target = target;

        target.payRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.pay_record_titleBar, "field 'payRecordTitleBar'", TitleBar.class);
        target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'rvIntegral'", RecyclerView.class);
        target.smIntegral = Utils.findRequiredViewAsType(source, R.id.sm_integral, "field 'smIntegral'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IntegralListActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payRecordTitleBar = null;
        target.rvIntegral = null;
        target.smIntegral = null;
    }
}
