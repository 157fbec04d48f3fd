/*
 * Binds the store page's views to the activity's fields by id and routes clicks on the favorite
 * star to onViewClicked through a debouncing listener. The one-argument constructor looks the
 * views up under the activity window's decor view, so the layout must already be set. unbind
 * clears the fields and the star's listener and may run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ServiceShopPageActivity_ViewBinding implements Unbinder {
    private ServiceShopPageActivity target;

    /**
     * Holds the star view so unbind can still remove its listener after the activity's field has
     * been cleared.
     */
    private View view7f090254;

    public ServiceShopPageActivity_ViewBinding(ServiceShopPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or the view has another type, and the quoted
     * description names the field in the error.
     */
    public ServiceShopPageActivity_ViewBinding(final ServiceShopPageActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarShopPage = Utils.findRequiredViewAsType(source, R.id.titleBar_shop_page, "field 'titleBarShopPage'", TitleBar.class);
        target.ivShopPageLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_page_logo, "field 'ivShopPageLogo'", ImageView.class);
        target.tvShopPageName = Utils.findRequiredViewAsType(source, R.id.tv_shop_page_name, "field 'tvShopPageName'", TextView.class);
        target.tvShopPageAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_page_address, "field 'tvShopPageAddress'", TextView.class);
        target.tvShopPagePhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_page_phone, "field 'tvShopPagePhone'", TextView.class);
        // The star is first found as a plain View because it is both a field and a click source;
        // castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_shop_collection, "field 'ivShopCollection' and method 'onViewClicked'");
        target.ivShopCollection = Utils.castView(view, R.id.iv_shop_collection, "field 'ivShopCollection'", ImageView.class);
        view7f090254 = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // handling has been released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvColumnShopPage = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_page, "field 'rvColumnShopPage'", RecyclerView.class);
        target.xrvGoodsShopPage = Utils.findRequiredViewAsType(source, R.id.xrv_goods_shop_page, "field 'xrvGoodsShopPage'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        ServiceShopPageActivity target = this.target;
        // target is nulled right after this check, so a second unbind fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarShopPage = null;
        target.ivShopPageLogo = null;
        target.tvShopPageName = null;
        target.tvShopPageAddress = null;
        target.tvShopPagePhone = null;
        target.ivShopCollection = null;
        target.rvColumnShopPage = null;
        target.xrvGoodsShopPage = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f090254.setOnClickListener(null);
        view7f090254 = null;
    }
}
