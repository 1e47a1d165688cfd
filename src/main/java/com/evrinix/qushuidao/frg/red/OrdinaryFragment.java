/*
 * Fragment for a red packet form made of a per-packet amount field, a packet-count field and a
 * message field, plus a label showing the group's head count taken from the arguments. Text
 * watchers on the amount and count fields push a running total to the host activity through
 * upTotalMoney, so the host must be a GroupRedPacketActivity or the cast fails. When both fields
 * are filled, the total is the amount times the count, rounded by MoneyUtils.moneyRoundHalfUp. The
 * host reads the raw field texts back through the getters.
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
import com.evrinix.qushuidao.utils.MoneyUtils;

import org.apache.commons.lang3.StringUtils;

public class OrdinaryFragment extends BaseFragment {

    @BindView(R.id.et_red_ordinary)
    EditText et_red_ordinary;
    @BindView(R.id.et_red_number)
    EditText et_red_number;
    @BindView(R.id.et_money_content)
    EditText et_money_content;
    @BindView(R.id.tv_group_people_number)
    TextView tv_group_people_number;

    /**
     * The bundle should carry an int under people_number, because Bundle.getInt returns 0 when
     * that key is absent.
     */
    public static OrdinaryFragment newInstance(Bundle bundle) {
        OrdinaryFragment fragment = new OrdinaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // The label reads as the group having N people, where N comes from the arguments.
        tv_group_people_number.setText("本群共" + getArguments().getInt("people_number") + "人");
        initView();
    }

    private void initView() {
        // The amount text is later passed to Double.parseDouble, and it goes through
        // CashierInputFilter before that.
        InputFilter[] filters = {new CashierInputFilter()};
        et_red_ordinary.setFilters(filters);

        et_red_ordinary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty amount resets the total to 0.00. With a count present, the total is the
                // amount times the count; for example 1.5 and 3 give the string 4.5, which is
                // passed to moneyRoundHalfUp. With no count, the amount alone is sent as the
                // total.
                if(s.toString().length()>0){
                    if(StringUtils.isNotBlank(et_red_number.getText().toString())){
                        ((GroupRedPacketActivity) getActivity()).upTotalMoney(MoneyUtils.moneyRoundHalfUp ( Double.parseDouble(s.toString())*Integer.parseInt(et_red_number.getText().toString()) + ""));
                    }else {
                        ((GroupRedPacketActivity) getActivity()).upTotalMoney(s.toString());
                    }
                }else {
                    ((GroupRedPacketActivity) getActivity()).upTotalMoney( "0.00");
                }
            }
        });

        et_red_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the amount watcher, but the empty cases differ. A count with no amount
                // sends 0.00, and clearing the count sends the amount alone. For example, amount 2
                // and count 5 send 10.0 to moneyRoundHalfUp.
                if(s.toString().length()>0){
                    if(StringUtils.isNotBlank(et_red_ordinary.getText().toString())){
                        ((GroupRedPacketActivity) getActivity()).upTotalMoney(MoneyUtils.moneyRoundHalfUp ( Double.parseDouble(et_red_ordinary.getText().toString())*Integer.parseInt(s.toString()) + "" ));
                    }else {
                        ((GroupRedPacketActivity) getActivity()).upTotalMoney( "0.00");
                    }
                }else{
                    if(StringUtils.isNotBlank(et_red_ordinary.getText().toString())){
                        ((GroupRedPacketActivity) getActivity()).upTotalMoney(et_red_ordinary.getText().toString());
                    }else {
                        ((GroupRedPacketActivity) getActivity()).upTotalMoney( "0.00");
                    }
                }
            }
        });
    }

    /**
     * Returns the raw field text, which may be empty or non-numeric, so the caller has to check
     * it.
     */
    public String getRedNumber(){
        return et_red_number.getText().toString();
    }

    public String getRedDesc(){
        return et_money_content.getText().toString();
    }

    public String getRedMoney(){
        return et_red_ordinary.getText().toString();
    }

    @Override
    public int frgLayoutId() {
        // 加载布局
        return R.layout.frm_ordinary;
    }


    /**
     * Each time this page is selected, StatusBarTextCompat is called with true on the host window;
     * the version check skips this below API 23.
     */
    @Override
    public void pageSelected() {
        super.pageSelected();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }
}
