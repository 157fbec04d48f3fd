/*
 * Binds the settings screen's title bar and version text view from a root view, and attaches a
 * debounced click listener to each of five rows, all forwarding to the activity's single
 * onViewClicked handler. The constructor finds each view, stores it in the activity or in a field
 * here, and sets its listener. The views must exist in the layout, or construction throws. unbind
 * reverses this by clearing listeners and references, and it can run only once.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class MySetUpActivity_ViewBinding implements Unbinder {
    private MySetUpActivity target;
    /**
     * Each clickable row is kept so unbind can remove its listener. The activity has no field for
     * these views, so they would otherwise be unreachable.
     */
    private View view2131296629;
    private View view2131296657;
    private View view2131296635;
    private View view2131296623;
    private View view2131296637;

    public MySetUpActivity_ViewBinding(MySetUpActivity target) {
        // Using the decor view searches the whole window, so the content view must already be set,
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public MySetUpActivity_ViewBinding(final MySetUpActivity target, View source) {
        this.target = target;

        View view;
        target.mySetupTitleBar = Utils.findRequiredViewAsType(source, R.id.my_setup_titleBar, "field 'mySetupTitleBar'", TitleBar.class);
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.ll_setup_my_data, "method 'onViewClicked'");
        view2131296629 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap on any of these rows runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five rows share this one handler, which must tell them apart by the clicked
                // view it receives.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setup_my_password, "method 'onViewClicked'");
        view2131296635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance_pay_pass, "method 'onViewClicked'");
        view2131296623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_inspect_new_version, "method 'onViewClicked'");
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MySetUpActivity target = this.target;
        // The target is cleared first, so a second unbind hits this check and throws instead of
        // clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mySetupTitleBar = null;
        target.tvCurrentVersion = null;

        // Removing each listener drops the anonymous listener's hold on the activity, so the view
        // no longer keeps it alive.
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296623.setOnClickListener(null);
        view2131296623 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
    }
}
