/*
 * Presents a bottom-sheet grid of transaction types and reports the chosen type code to a
 * listener. onCreateView fills the option list once and loads it into a
 * ChooseTypeTransactionAdapter. On a tap it moves the chosen flag from the previously selected row
 * to the tapped one, stores the new index, calls the listener with that option's type and
 * dismisses. The adapter is built with whatever mBaseActivity holds at that moment: it is null
 * until setmBaseActivity is called, and null again after onDestroyView clears it.
 */
package com.evrinix.qushuidao.dialog;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.wz.common.BaseActivity;
import com.evrinix.qushuidao.adapter.ChooseTypeTransactionAdapter;
import com.evrinix.qushuidao.databinding.DialogChooseDealBinding;
import com.evrinix.qushuidao.utils.GridSpaceItemDecoration;
import com.evrinix.qushuidao.vo.ChooseTypeVo;

import java.util.ArrayList;
import java.util.List;

public class ChooseTransactionDialog extends BottomSheetDialogFragment {

    private DialogChooseDealBinding binding;
    private BaseActivity mBaseActivity;

    private ChooseTypeTransactionAdapter chooseTypeAdapter;

    /**
     * The list and selectedIndex belong to the fragment instance, so they survive view recreation
     * while the adapter does not.
     */
    private List<ChooseTypeVo> chooseTypeVos = new ArrayList<>();

    /**
     * Starts at 0 to match the first option, which is created already chosen.
     */
    private int selectedIndex = 0;

    private OnItemClickListener listener;

    public void setmBaseActivity(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogChooseDealBinding.inflate(getLayoutInflater());

        // The list is filled only while empty, so a second onCreateView does not add duplicate
        // entries. Each entry's type code equals its position, from 0 to 4.
        if (chooseTypeVos.isEmpty()) {
            chooseTypeVos.add(new ChooseTypeVo("全部", true, 0));
            chooseTypeVos.add(new ChooseTypeVo("红包", false, 1));
            chooseTypeVos.add(new ChooseTypeVo("充值", false, 2));
            chooseTypeVos.add(new ChooseTypeVo("提现", false, 3));
            chooseTypeVos.add(new ChooseTypeVo("二维码收付款", false, 4));
        }

        chooseTypeAdapter = new ChooseTypeTransactionAdapter(mBaseActivity);
        binding.chooseRv.setAdapter(chooseTypeAdapter);
        chooseTypeAdapter.addItems(chooseTypeVos);
        chooseTypeAdapter.notifyDataSetChanged();

        // The sheet cannot be dismissed by an outside tap or the back key; only tvCancel or an
        // item tap closes it.
        setCancelable(false);
        // selectedIndex still holds the previous row here; both rows are refreshed before it is
        // updated.
        chooseTypeAdapter.setOnItemClickListener((position, name) -> {
            // Example: selectedIndex is 0 and row 2 is tapped. Row 0 is unset and row 2 is set,
            // both rows are refreshed, selectedIndex becomes 2, and the listener receives type 2.
            // Tapping the row that is already selected just sets it again.
            if (this.selectedIndex == position) {
                chooseTypeAdapter.getItem(position).setChoose(true);
            } else {
                chooseTypeAdapter.getItem(this.selectedIndex).setChoose(false);
                chooseTypeAdapter.getItem(position).setChoose(true);
            }
            chooseTypeAdapter.notifyItemChanged(this.selectedIndex);
            chooseTypeAdapter.notifyItemChanged(position);
            this.selectedIndex = position;
            ChooseTypeVo typeVo = chooseTypeVos.get(this.selectedIndex);
            if (listener != null) {
                listener.onItemClick(typeVo.getType());
            }
            dismiss();
        });
        // The decoration receives a span count of 3 and a 12dp gap converted to pixels. It is
        // added to a freshly inflated binding each time, so decorations do not pile up.
        int spanCount = 3;
        int spacing = ConvertUtils.dp2px(12f);

        binding.chooseRv.addItemDecoration(new GridSpaceItemDecoration(spacing, spanCount));

        binding.tvCancel.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the click lambda drops the adapter's reference to this fragment. The next
        // onCreateView builds a new adapter.
        if (chooseTypeAdapter != null) {
            chooseTypeAdapter.setOnItemClickListener(null);
            chooseTypeAdapter = null;
        }
        mBaseActivity = null;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int type);
    }
}
