/*
 * Lists the images found in one conversation's history in a four-column grid, with a progress bar
 * shown from onCreate until the query returns. onCreate reads the conversation identifiers from
 * the extras written by startthis. initView then sets up the grid and the adapter and starts the
 * MessageDaoUtils image query. The callback replaces the adapter contents with the results, and
 * showDate switches between the grid and a no-data message and hides the progress bar. Tapping a
 * cell opens ShowPicturesActivity with the same conversation identifiers and the tapped item's
 * message.
 */
package com.evrinix.qushuidao.ac.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wz.common.BaseActivity;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.image.ShowPicturesActivity;
import com.evrinix.qushuidao.adapter.ShowImageAdapter;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.weight.SpacesItemDecoration;

import java.util.ArrayList;

public class SearchChatImageActivity extends BaseActivity {

    private GridLayoutManager gridLayoutManager;
    private ShowImageAdapter mAdapter;
    private String from_id;
    private String uu_id;
    private String conversation_type;
    private ArrayList<String> images = new ArrayList<>();

    @BindView(R.id.rv_search_chat_image)
    RecyclerView rv_search_chat_image;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.iv_no_image)
    ImageView iv_no_image;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    public static void startthis(Context context, String from_id, String uu_id, String conversation_type){
        Intent intent = new Intent(context,SearchChatImageActivity.class);
        intent.putExtra("from_id",from_id);
        intent.putExtra("uu_id",uu_id);
        intent.putExtra("conversation_type",conversation_type);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_chat_image);

        from_id = getIntent().getStringExtra("from_id");
        uu_id = getIntent().getStringExtra("uu_id");
        conversation_type = getIntent().getStringExtra("conversation_type");

        showProgressBar(null);
        initView();
    }

    private void initView(){
        gridLayoutManager = new GridLayoutManager(getActivity(),4);//设置表格的列数

        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);//设置其排列方向
        rv_search_chat_image.setLayoutManager(gridLayoutManager);
        //添加分隔线
        rv_search_chat_image.addItemDecoration(new SpacesItemDecoration(10));
        mAdapter = new ShowImageAdapter(getActivity());
        rv_search_chat_image.setAdapter(mAdapter);
        // The click reads the item from the adapter at tap time, so it reflects whichever list the
        // latest callback installed.
        mAdapter.setOnItemClickListener(position -> {
            ShowPicturesActivity.startthis(getActivity(),from_id,uu_id,conversation_type,mAdapter.getItem(position).getMessage());
        });

        ChatApplication.instance.getManager();

        MessageDaoUtils.getSearchChatHistoryImage(from_id, uu_id, conversation_type,"2", (urllist)->{
            // Skips the update when the activity was destroyed before the query finished, since
            // onDestroy has nulled the adapter by then.
            if (isXqAcDestroy()) {
                return;
            }
            for (ChatMessage url:urllist){
                images.add(url.getMessage());
            }
            // Clearing before adding replaces the list instead of appending to it, so a repeated
            // callback does not duplicate cells.
            mAdapter.getmItems().clear();
            mAdapter.getmItems().addAll(urllist);
            mAdapter.notifyDataSetChanged();

            showDate();
        });

    }

    private void showDate(){
        // Decides visibility from the adapter count after the update. The progress bar is hidden
        // in both branches, so it only goes away once the query callback has run.
        if (mAdapter.getItemCount() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            iv_no_image.setVisibility(View.GONE);
            tv_no_data.setText("暂无图片");
        } else {
            ll_no_data.setVisibility(View.GONE);
        }
        hiddenProgressBar();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("图片");
        return super.showTitleBar();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the click listener drops the adapter's reference to this activity.
        if (mAdapter !=null){
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_search_chat_image !=null){
            rv_search_chat_image.setAdapter(null);
            gridLayoutManager = null;
        }
        if (images.size()>0){
            images.clear();
            images = null;
        }
    }
}
