/*
 * Base fragment that loads data once per view, only when two flags are both set. isInitView is
 * raised after the view is inflated, bound and set up, and isVisible is raised by
 * setUserVisibleHint(true). Whichever flag arrives second triggers onLazyLoad through
 * isCanLoadData. That method then clears both flags, so the load does not repeat until a new view
 * is created.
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
 * 按需加载的fragment 父类
 *
 */


//BaseLazyFragment 先初始化控件 然后根据可见状态 去加载数据

public abstract class BaseLazyFragment extends Fragment {

    private Unbinder mUnbinder;

    private boolean isInitView = false;
    private boolean isVisible = false;

    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mViewRoot = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, mViewRoot);
        initData();
        //添加的监听器
        setInitListener();
        onClick();
        //控件已初始化，可见时加载数据
        isInitView = true;
        isCanLoadData();
        return mViewRoot;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            // A false hint clears isVisible, so a fragment shown and then hidden before its view
            // exists does not load when the view is created.
            isVisible = false;
        }
    }

    //加载数据
    private void isCanLoadData() {
        // Before the view exists, a true hint only records isVisible, and the load waits until
        // onCreateView calls here.
        if (!isInitView) {
            return;
        }

        if (isVisible) {
            onLazyLoad();
            // Both flags are cleared, so a second true hint on the same view finds isInitView
            // false and returns.
            isInitView = false;
            isVisible = false;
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that hints arriving between view destruction and a new view only record
        // visibility.
        isInitView = false;
        isVisible = false;
        unDestroyView();
    }

    //子类可以重写 不重写就是为空无操作
    protected void unDestroyView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Keeps at most one dialog. closeLoading nulls the field so the next call creates a new one.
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


}
