/*
 * Binds the nine views of the city location screen to the fields of CityLocationActivity by id,
 * with no click listeners. unbind sets all of them back to null, and it can run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.LetterView;
import com.hjq.bar.TitleBar;

public class CityLocationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind clears it; a null value marks the bindings as already
     * cleared.
     */
    private CityLocationActivity target;

    /**
     * Searches from the window's decor view, so the activity's content must be set before this
     * runs.
     */
    public CityLocationActivity_ViewBinding(CityLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CityLocationActivity_ViewBinding(CityLocationActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws with the quoted field name, so a layout
        // that lacks any of these nine views fails right here.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", TitleBar.class);
        target.tvPLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_p_location_city, "field 'tvPLocationCity'", TextView.class);
        target.tvPRestartLocation = Utils.findRequiredViewAsType(source, R.id.tv_p_restart_location, "field 'tvPRestartLocation'", TextView.class);
        target.llPLocation = Utils.findRequiredViewAsType(source, R.id.ll_p_location, "field 'llPLocation'", LinearLayout.class);
        target.rvPHotCity = Utils.findRequiredViewAsType(source, R.id.rv_p_hot_city, "field 'rvPHotCity'", RecyclerView.class);
        target.llPHistory = Utils.findRequiredViewAsType(source, R.id.ll_p_history, "field 'llPHistory'", LinearLayout.class);
        target.rvPCityList = Utils.findRequiredViewAsType(source, R.id.rv_p_city_list, "field 'rvPCityList'", RecyclerView.class);
        target.lvPCharacter = Utils.findRequiredViewAsType(source, R.id.lv_p_character, "field 'lvPCharacter'", LetterView.class);
        target.pRootView = Utils.findRequiredViewAsType(source, R.id.p_root_view, "field 'pRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CityLocationActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTitle = null;
        target.tvPLocationCity = null;
        target.tvPRestartLocation = null;
        target.llPLocation = null;
        target.rvPHotCity = null;
        target.llPHistory = null;
        target.rvPCityList = null;
        target.lvPCharacter = null;
        target.pRootView = null;
    }
}
