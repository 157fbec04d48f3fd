/*
 * Supplies this screen's layout and binds its title bar and XRecyclerView; it attaches no
 * listeners and loads no data.
 */
package com.zallero.daming.activity;

import butterknife.BindView;

import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegralActivity extends BaseActivity {
     @BindView(R.id.pay_record_titleBar)
     TitleBar payRecordTitleBar;
     @BindView(R.id.xrv_integral)
     XRecyclerView xrvIntegral;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void destoryData() {

    }
}
