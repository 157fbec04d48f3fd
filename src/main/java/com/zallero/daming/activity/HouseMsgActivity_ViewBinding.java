/*
 * Binds the house-message screen's inputs and images into HouseMsgActivity fields. It routes
 * clicks on the ID-card row, the face row and the commit button to the activity's onViewClicked.
 * The two rows are both fields and click targets, so each is found once, cast into the activity
 * and kept here for unbind. The commit button has no field. Lookups are required and throw on a
 * missing or mistyped view, and unbind runs once, nulling every field and detaching the three
 * listeners.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallero.daming.R;
import com.hjq.bar.TitleBar;

public class HouseMsgActivity_ViewBinding implements Unbinder {
    private HouseMsgActivity target;

    /**
     * These views are held only so unbind can remove their listeners.
     */
    private View viewLlIdcard;
    private View viewLlFace;
    private View viewBtnCommit;

    public HouseMsgActivity_ViewBinding(HouseMsgActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HouseMsgActivity_ViewBinding(final HouseMsgActivity target, View source) {
        this.target = target;

        target.housePropertyTitleBar = Utils.findRequiredViewAsType(source, R.id.house_property_titleBar, "field 'housePropertyTitleBar'", TitleBar.class);
        target.mSp = Utils.findRequiredViewAsType(source, R.id.sp_house_msg, "field 'mSp'", Spinner.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_house_msg_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_house_msg_phone, "field 'mEtPhone'", EditText.class);
        target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_house_msg_idCard, "field 'mEtIdcard'", EditText.class);
        // The message names both uses, so a missing view reports the field and the method
        // together.
        viewLlIdcard = Utils.findRequiredView(source, R.id.ll_house_msg_idcard, "field 'mLlIdcard' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before storing it.
        target.mLlIdcard = Utils.castView(viewLlIdcard, R.id.ll_house_msg_idcard, "field 'mLlIdcard'", LinearLayout.class);
        // Debounced, so a rapid double tap calls onViewClicked once.
        viewLlIdcard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImgIdcard = Utils.findRequiredViewAsType(source, R.id.img_house_msg_idcard, "field 'mImgIdcard'", ImageView.class);
        viewLlFace = Utils.findRequiredView(source, R.id.ll_house_msg_face, "field 'mLlFace' and method 'onViewClicked'");
        target.mLlFace = Utils.castView(viewLlFace, R.id.ll_house_msg_face, "field 'mLlFace'", LinearLayout.class);
        viewLlFace.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImgFace = Utils.findRequiredViewAsType(source, R.id.img_house_msg_face, "field 'mImgFace'", ImageView.class);
        // Found without a cast, because only its click is bound.
        viewBtnCommit = Utils.findRequiredView(source, R.id.btn_house_msg_commit, "method 'onViewClicked'");
        viewBtnCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HouseMsgActivity target = this.target;
        // A second call throws here, before anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.housePropertyTitleBar = null;
        target.mSp = null;
        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtIdcard = null;
        target.mLlIdcard = null;
        target.mImgIdcard = null;
        target.mLlFace = null;
        target.mImgFace = null;

        // Detaching each listener drops its captured reference to the activity.
        viewLlIdcard.setOnClickListener(null);
        viewLlIdcard = null;
        viewLlFace.setOnClickListener(null);
        viewLlFace = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
