/*
 * Binds the seven view fields of MyNeighborhoodCircleActivity through ButterKnife and later
 * releases them. The one-argument constructor passes the activity window's decor view, so it must
 * run after the content view is set. The two-argument form accepts any view tree as the source.
 * Each lookup uses findRequiredViewAsType, which fails with a message naming the field if the id
 * is missing or the view has a different type. unbind may be called only once: it drops the stored
 * target first and then nulls every field, so a second call throws IllegalStateException.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class MyNeighborhoodCircleActivity_ViewBinding implements Unbinder {
  private MyNeighborhoodCircleActivity target;

  public MyNeighborhoodCircleActivity_ViewBinding(MyNeighborhoodCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNeighborhoodCircleActivity_ViewBinding(MyNeighborhoodCircleActivity target,
      View source) {
    this.target = target;

    target.tbMyDynamic = Utils.findRequiredViewAsType(source, R.id.tb_my_dynamic, "field 'tbMyDynamic'", TitleBar.class);
    target.ivMyDynamicIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_dynamic_icon, "field 'ivMyDynamicIcon'", ImageView.class);
    target.tvMyDynamicName = Utils.findRequiredViewAsType(source, R.id.tv_my_dynamic_name, "field 'tvMyDynamicName'", TextView.class);
    target.tvMyDynamicIcon = Utils.findRequiredViewAsType(source, R.id.tv_my_dynamic_icon, "field 'tvMyDynamicIcon'", TextView.class);
    target.tvMyDynamicIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_my_dynamic_introduce, "field 'tvMyDynamicIntroduce'", TextView.class);
    target.tlMyNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.tl_my_neighborhood_circle, "field 'tlMyNeighborhoodCircle'", TabLayout.class);
    target.vpMyNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.vp_my_neighborhood_circle, "field 'vpMyNeighborhoodCircle'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyNeighborhoodCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.tbMyDynamic = null;
    target.ivMyDynamicIcon = null;
    target.tvMyDynamicName = null;
    target.tvMyDynamicIcon = null;
    target.tvMyDynamicIntroduce = null;
    target.tlMyNeighborhoodCircle = null;
    target.vpMyNeighborhoodCircle = null;
  }
}
