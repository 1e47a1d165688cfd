/*
 * Fragment for RandomFragment's red packet form, which has an amount field, a packet-count field
 * and a message field, plus a label showing the group's head count from the arguments. Only the
 * amount field has a watcher, and it passes the typed text unchanged to the GroupRedPacketActivity
 * host as the total, so the count never changes the total shown here. The host reads the raw field
 * texts back through the getters.
 */
package com.evrinix.qushuidao.frg.red;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.wz.common.BaseFragment;
import com.wz.jltools.statusbar.StatusBarTextCompat;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.red.GroupRedPacketActivity;
import com.evrinix.qushuidao.utils.CashierInputFilter;

public class RandomFragment extends BaseFragment {
    @BindView(R.id.et_random_red)
    EditText et_random_red;
    @BindView(R.id.et_red_number)
    EditText et_red_number;
    @BindView(R.id.et_money_content)
    EditText et_money_content;
    @BindView(R.id.tv_group_people_number)
    TextView tv_group_people_number;

    public static RandomFragment newInstance(Bundle bundle) {
        RandomFragment fragment = new RandomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // Bundle.getInt returns 0 when people_number is missing, so in that case the label shows
        // zero.
        tv_group_people_number.setText("本群共" + getArguments().getInt("people_number") + "人");
        initView();
    }

    private void initView() {
        InputFilter[] filters = {new CashierInputFilter()};
        // Only the amount field goes through CashierInputFilter; the count and message fields are
        // not filtered.
        et_random_red.setFilters(filters);

        et_random_red.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike OrdinaryFragment, the text is not multiplied or rounded. Typing 8.8 sends
                // 8.8, and clearing the field sends 0.00.
                if(s.toString().length()>0){
                    ((GroupRedPacketActivity) getActivity()).upTotalMoney(s.toString());
                }else {
                    ((GroupRedPacketActivity) getActivity()).upTotalMoney( "0.00");
                }
            }
        });
    }

    /**
     * Returns the raw field text, which may be empty, so callers must check it.
     */
    public String getRedNumber(){
        return et_red_number.getText().toString();
    }

    public String getRedDesc(){
        return et_money_content.getText().toString();
    }

    public String getRedMoney(){
        return et_random_red.getText().toString();
    }

    @Override
    public int frgLayoutId() {
        // 加载布局
        return R.layout.frm_random;
    }

    /**
     * Makes the same status bar call as OrdinaryFragment each time this page is selected, and only
     * on API 23 or newer.
     */
    @Override
    public void pageSelected() {
        super.pageSelected();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }
}
