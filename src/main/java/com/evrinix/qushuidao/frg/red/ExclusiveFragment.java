/*
 * Holds the single-recipient red packet form inside GroupRedPacketActivity. The host reads the
 * form back through getRedMoney, getRedDesc and getRedNumber, and every amount edit is pushed to
 * the host's upTotalMoney. The arguments supply the group size that is shown, plus group_id and
 * content, which are handed to the recipient picker; the chosen name is displayed through upUser.
 * ExclusiveFragment_ViewBinding assigns the views, so they must be set before afteronCreateView
 * runs.
 */
package com.evrinix.qushuidao.frg.red;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wz.common.BaseFragment;
import com.wz.jltools.statusbar.StatusBarTextCompat;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.group.ChooseGroupAdminActivity;
import com.evrinix.qushuidao.ac.red.GroupRedPacketActivity;
import com.evrinix.qushuidao.utils.CashierInputFilter;

public class ExclusiveFragment extends BaseFragment {

    /**
     * These fields are package-private so that ExclusiveFragment_ViewBinding can assign and clear
     * them directly.
     */
    EditText et_exclusive_red;
    TextView tv_exclusive_red_send_who;
    EditText et_money_content;
    TextView tv_group_people_number;
    private String group_id;
    private String content;

    public static ExclusiveFragment newInstance(Bundle bundle) {
        ExclusiveFragment fragment = new ExclusiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frm_exclusive;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // The count is read with getInt, so a missing people_number key shows 0.
        tv_group_people_number.setText("本群共"+getArguments().getInt("people_number")+"人");
        content = getArguments().getString("content");
        group_id = getArguments().getString("group_id");
        initView();
    }

    private void initView() {
        // Typed amounts pass through CashierInputFilter before they reach the TextWatcher below.
        InputFilter[] filters = {new CashierInputFilter()};
        et_exclusive_red.setFilters(filters);
        et_exclusive_red.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field sends "0.00" rather than an empty string, so the host total
                // always gets a numeric text. The cast requires the host to be
                // GroupRedPacketActivity.
                if(s.toString().length()>0){
                    ((GroupRedPacketActivity)getActivity()).upTotalMoney(s.toString());
                }else {
                    ((GroupRedPacketActivity)getActivity()).upTotalMoney("0.00");
                }
            }
        });
    }

    public void onClick(View v) {
        if(!FastClickUtils.preventFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.rl_exclusive_red_send_who: {
                ChooseGroupAdminActivity.startthis(getBaseActivity(),group_id,content,false,"指定领取人");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Always one packet: this form has no count field.
     */
    public String getRedNumber() {
        return "1";
    }

    public String getRedMoney() {
        return et_exclusive_red.getText().toString();
    }

    public String getRedDesc() {
        return et_money_content.getText().toString();
    }

    /**
     * Only the recipient label changes; this fragment stores no recipient id.
     */
    public void upUser(String s) {
        tv_exclusive_red_send_who.setText(s);
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        // The status bar text colour is changed only on API 23 (M) and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }

}
