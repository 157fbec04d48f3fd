/*
 * Binds the house-list screen's title bar, list and add button into HousePropertyActivity, and
 * sends add-button clicks to its onViewClicked. The decor-view constructor needs the content view
 * set first. Required lookups throw on a missing or mistyped view. unbind may run once; it clears
 * the fields and the listener.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HousePropertyActivity_ViewBinding implements Unbinder {
    private HousePropertyActivity target;

    private View viewBtnAdd;

    public HousePropertyActivity_ViewBinding(HousePropertyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HousePropertyActivity_ViewBinding(final HousePropertyActivity target, View source) {
        this.target = target;

        target.housePropertyTitleBar = Utils.findRequiredViewAsType(source, R.id.house_property_titleBar, "field 'housePropertyTitleBar'", TitleBar.class);
        target.xrvHouseProperty = Utils.findRequiredViewAsType(source, R.id.xrv_house_property, "field 'xrvHouseProperty'", XRecyclerView.class);
        // The add button is both a field and a click target, so it is found once here and cast
        // below.
        viewBtnAdd = Utils.findRequiredView(source, R.id.btn_house_property_add, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(viewBtnAdd, R.id.btn_house_property_add, "field 'mBtnAdd'", Button.class);
        viewBtnAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HousePropertyActivity target = this.target;
        // Throws on a second call, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.housePropertyTitleBar = null;
        target.xrvHouseProperty = null;
        target.mBtnAdd = null;

        // Removing the listener releases the activity it captured.
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
