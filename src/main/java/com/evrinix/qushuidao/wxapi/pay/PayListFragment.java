/*
 * Shows a list of payment methods in a RecyclerView and reports the user's choice to a
 * PayListener. newInstance stores the list and the preselected index in the fragment arguments.
 * After the view is created, initView reads them back, copies the list into data, passes the index
 * to PayListAdapter and fills the adapter. Closing and selecting are not handled here: both go to
 * the listener, and are dropped if none was set.
 */
package com.evrinix.qushuidao.wxapi.pay;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.ImageButton;

import com.wz.common.BaseFragment;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.PayListAdapter;
import com.evrinix.qushuidao.vo.PayListVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayListFragment extends BaseFragment {

    private static final String PAY_LIST = "payList";
    private static final String SELECT = "SELECT";

    ImageButton close;
    RecyclerView payWayRv;

    private List<PayListVo> data = new ArrayList<>();
    PayListAdapter payListAdapter;
    private PayListener payListener;
    private int pos = -1;

    /**
     * data must be a Serializable list, such as an ArrayList, because it is cast before it goes
     * into the bundle.
     */
    public static PayListFragment newInstance(List<PayListVo> data, int pos) {
        PayListFragment fragment = new PayListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PAY_LIST, (Serializable) data);
        bundle.putInt(SELECT, pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.dialog_pay_list;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        initView();
    }

    private void initView() {
        List<PayListVo> payList = (List<PayListVo>) getArguments().getSerializable(PAY_LIST);
        // The stored index replaces the default of -1 and is passed to the adapter constructor
        // below.
        pos = getArguments().getInt(SELECT);

        if (payList != null) {
            data.addAll(payList);
        }
        close.setOnClickListener(view -> {
            if (payListener != null) {
                payListener.onBack(view);
            }
        });
        // The adapter's toggle callback is sent on to the listener as onSelectPayWay, with the
        // tapped item and its index.
        payListAdapter = new PayListAdapter(pos) {
            @Override
            public void toggle(PayListVo data, int pos) {
                if (PayListFragment.this.payListener != null) {
                    PayListFragment.this.payListener.onSelectPayWay(data, pos);
                }
            }
        };
        ((SimpleItemAnimator) payWayRv.getItemAnimator()).setSupportsChangeAnimations(false);

        payWayRv.setAdapter(payListAdapter);
        payListAdapter.addItems(data);
        payListAdapter.notifyDataSetChanged();
    }
}
