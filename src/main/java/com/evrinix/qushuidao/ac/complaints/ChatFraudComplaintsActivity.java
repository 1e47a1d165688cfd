/*
 * Shows a second level of complaint categories, received as a JSON list in the "content" extra, in
 * a vertical RecyclerView. Tapping an entry opens ComplaintsActivity with that entry's id, passing
 * on the target id and type unchanged. onCreate reads every extra before initView runs, because
 * initView copies mDates into the adapter. onDestroy detaches the click listener and the adapter
 * and empties the parsed list.
 */
package com.evrinix.qushuidao.ac.complaints;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wz.common.BaseActivity;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.ComplaintsAdapter;
import com.evrinix.qushuidao.vo.ComplaintsVo;

import java.util.List;

/**
 * 投诉单级
 */
public class ChatFraudComplaintsActivity extends BaseActivity {

    /**
     * Filled by ChatFraudComplaintsActivity_ViewBinding from the layout view with id
     * rv_fraud_complaints.
     */
    RecyclerView rv_fraud_complaints;
    private LinearLayoutManager layoutManager;
    private ComplaintsAdapter mAdapter;
    /**
     * Categories parsed from the "content" extra; the adapter gets its own copy of these elements
     * in initView.
     */
    private List<ComplaintsVo> mDates;
    private String target_id;
    private String target_type;

    public static void startthis(Context context, String content,String target_id,String target_type){
        Intent intent =new Intent(context,ChatFraudComplaintsActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("target_id",target_id);
        intent.putExtra("target_type",target_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_chat_fraud_complaints);
        // The extra is expected to hold the JSON written by ComplaintsListActivity from an item's
        // children.
        mDates= Json.str2List(getIntent().getStringExtra("content"), ComplaintsVo.class);
        target_id=getIntent().getStringExtra("target_id");
        target_type=getIntent().getStringExtra("target_type");
        initView();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("投诉");
        return super.showTitleBar();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(this);
        rv_fraud_complaints.setLayoutManager(layoutManager);
        mAdapter = new ComplaintsAdapter(this);
        rv_fraud_complaints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {
            try {
                // Any exception from the lookup or the launch is printed rather than thrown, so a
                // bad tap does not end the activity.
                ComplaintsActivity.startthis(getActivity(), mAdapter.getItem(position).getId(),target_id,target_type);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Elements are added to the adapter's own list, so later clearing mDates in onDestroy
        // leaves the list as shown.
        mAdapter.getmItems().addAll(mDates);
        mAdapter.notifyDataSetChanged();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_fraud_complaints != null) {
            rv_fraud_complaints.setAdapter(null);
            layoutManager = null;
        }
        if(null!=mDates){
            mDates.clear();
            mDates=null;
        }

    }
}
