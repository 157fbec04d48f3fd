/*
 * Base fragment that inflates the layout, binds views and runs the setup hooks, then calls
 * onLazyLoad once per view. The load happens right away if the fragment is already visible, or
 * else on the first setUserVisibleHint(true) after the view exists. isFirstLoad is the shared
 * flag: it is set after setup and cleared once loading runs or the view is destroyed.
 */
package com.zallero.daming.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallero.daming.view.LoadingDialog;

/*
 *
 * fragment的基类
 * 可见时通过懒加载的方式加载数据
 *
 */

public abstract class BaseFragment extends Fragment {


    private Unbinder mUnbinder;


    private boolean isFirstLoad = false;
    private int MIN_DELAY_TIME = 1500;  // 两次点击间隔不能少于1500ms
    private long lastClickTime;
    private Dialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        //添加的监听器
        setInitListener();
        onClick();
        // Set only after the hooks have run, so a visibility hint that arrives before the view
        // exists cannot trigger loading.
        isFirstLoad = true;
        //判断当前是否是可见的
        if (getUserVisibleHint()) {
            //获取到交给用户的fragment 可见状态进行懒加载
            onLazyLoad();
            isFirstLoad = false;
        }

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the view exists and loading has not yet run for it. For example, if the
        // view is created while hidden and then made visible, the load runs once and later true
        // hints do nothing.
        if (isFirstLoad && isVisibleToUser) {
            onLazyLoad();
            isFirstLoad = false;
        }
    }


    protected abstract int getContentView();

    public abstract void onLazyLoad();

    protected void setInitListener() {

    }

    protected void initData() {
    }

    protected void onClick() {
    }

    protected void intentGo(Class clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    //子类可以重写 不重写就是为空无操作
    protected void unDestroyView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed, no later hint loads. A new onCreateView sets the flag again
        // and loads once more.
        isFirstLoad = false;
        unDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Keeps at most one dialog, and closeLoading clears the field so a later call creates a new
     * one.
     */
    public void showLoading() {
        if (dialog == null) {
            dialog = LoadingDialog.createLoadingDialog(getActivity(), "加载中...");
            dialog.show();
        }
    }

    public void closeLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Returns true if called again within 1500 ms, and every call resets the stored time. For
     * example, calls at 0, 1000 and 2000 ms give false, true and true.
     */
    public boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
