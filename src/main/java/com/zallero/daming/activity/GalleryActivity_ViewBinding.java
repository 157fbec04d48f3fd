/*
 * Looks up GalleryActivity's pager and its two counter text views by id and stores them in the
 * activity's fields; unbind nulls them again and may run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.zallero.daming.view.PhotoViewPager;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Searches under the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.vpPhotoviewpager = Utils.findRequiredViewAsType(source, R.id.vp_photoviewpager, "field 'vpPhotoviewpager'", PhotoViewPager.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvAllImg = Utils.findRequiredViewAsType(source, R.id.tv_all_img, "field 'tvAllImg'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhotoviewpager = null;
    target.tvCurrent = null;
    target.tvAllImg = null;
  }
}
