/*
 * Base fragment that inflates the layout named by frgLayoutId and binds ButterKnife views. After
 * that, it calls afteronCreateView and then registObservable. On view teardown it unbinds, then
 * calls beforeOnDestroyView and unRegistObservable, so bound view fields are already cleared when
 * those hooks run. The empty hooks let subclasses attach work to this fixed order.
 */
package com.wz.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wz.jltools.JlBaseFragment;
import com.wz.jltools.util.ToastUtils;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends JlBaseFragment {
    private View frgRootView;
    private Unbinder unbinder;

    public BaseFragment() {
        super();
    }

    public BaseActivity getBaseActivity() {
        // getActivity is null while the fragment is detached; null fails the instanceof check, so
        // this also throws.
        FragmentActivity ac = getActivity();
        if (ac instanceof BaseActivity) {
            return (BaseActivity) ac;
        } else {
            throw new RuntimeException("BaseFragment 只能使用在 BaseActivity 中");
        }
    }

    /**
     * Toast提示
     *
     * @param msg 提示内容
     */
    public void showMsg(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    /**
     * @return 返回布局文件的文件id
     */
    public abstract int frgLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(frgLayoutId(), container, false);
        frgRootView = view;
        unbinder = ButterKnife.bind(this, view);
        afteronCreateView();
        registObservable();
        return frgRootView;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // The null check covers teardown when onCreateView never completed binding.
            unbinder.unbind();
        }
        beforeOnDestroyView();
        unRegistObservable();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void afteronCreateView() {
    }

    public void registObservable() {
    }

    public void unRegistObservable() {
    }

    public void beforeOnDestroyView() {
    }
}
