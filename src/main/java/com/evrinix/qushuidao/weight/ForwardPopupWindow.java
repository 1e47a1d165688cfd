/*
 * A full-screen popup that lists the given contacts and lets the user pick one. The constructor
 * inflates the layout, dims the host activity and calls initView, which attaches the adapter and
 * fills it from the list. Tapping a row flips that contact's chosen flag, passes the contact to
 * onItemClickListener and closes the popup. dismiss restores the activity's opacity, detaches the
 * adapter and empties the list, so an instance serves one showing.
 */
package com.evrinix.qushuidao.weight;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.wz.common.BaseActivity;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.ChooseMessageListAdapter;
import com.evrinix.qushuidao.utils.popup.ContactBean;

import java.util.List;

public class ForwardPopupWindow extends PopupWindow {

    private RecyclerView rl_recycle_view;
    private Window mWindow;
    private LinearLayoutManager layoutManager;
    private BaseActivity context;
    private ChooseMessageListAdapter mAdapter;
    private List<ContactBean> mDates;
    private ImageView iv_close;

    public ForwardPopupWindow(BaseActivity context, List<ContactBean> dates){
        super(context);
        this.context = context;
        this.mDates = dates;
        View view = View.inflate(context, R.layout.pup_forward_people, null);
        rl_recycle_view = view.findViewById(R.id.rl_recycle_view);
        iv_close = view.findViewById(R.id.iv_close);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimUp);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sets the host activity window to 70% opacity for as long as the popup is up; dismiss
        // puts it back to 1.0.
        setBackGroundLevel(0.7f);

        // This must run after the views are looked up and mDates is set, because initView reads
        // all three.
        initView();
    }




    private void initView(){
        mAdapter = new ChooseMessageListAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        rl_recycle_view.setLayoutManager(layoutManager);
        ((DefaultItemAnimator)rl_recycle_view.getItemAnimator()).setSupportsChangeAnimations(false);
        rl_recycle_view.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ChooseMessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ContactBean item = mAdapter.getItem(position);
                // The flag is flipped on the shared ContactBean object itself, so whoever holds
                // the same bean sees the new value.
                item.setChoose(!item.isChoose());

                if(onItemClickListener != null){
                    onItemClickListener.onClick(item);
                }
                // The popup closes after every tap, so each showing toggles at most one contact.
                dismiss();
            }
        });

        // The entries are copied into the adapter's own list, then the adapter is told to redraw
        // every row.
        mAdapter.getmItems().addAll(mDates);
        mAdapter.notifyDataSetChanged();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    //设置屏幕透明度
    public void setBackGroundLevel(float level) {
        // The alpha applies to the activity window behind the popup, not to the popup itself.
        mWindow = context.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = level;
        mWindow.setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackGroundLevel(1.0f);
        // Each release step is null-guarded, so a second call only repeats the opacity reset.
        if(mAdapter != null){
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }

        if(rl_recycle_view != null){
            rl_recycle_view.setAdapter(null);
            layoutManager = null;
        }

        if(mDates != null){
            // This empties the same list object the constructor received, so the caller's list is
            // also empty after dismiss.
            mDates.clear();
            mDates = null;
        }
    }


    public interface OnItemClickListener {
        void onClick(ContactBean listBean);
    }

    /**
     * A null listener means picks still toggle and close the popup but are not reported.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
