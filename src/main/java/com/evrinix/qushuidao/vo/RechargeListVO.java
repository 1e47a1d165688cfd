/*
 * Holds the top-up presets as a list of RechargeMoneyDTO, plus the allowed pay types as one
 * String.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Top-up configuration (common/system/getRechargeConfig).
 */
public class RechargeListVO implements Serializable {
    private List<RechargeMoneyDTO> recharge_money;
    /** Comma-joined pay types, e.g. "1,2". */
    private String recharge_pay_type_list;

    public RechargeListVO() {
    }

    public List<RechargeMoneyDTO> getRecharge_money() {
        return recharge_money;
    }

    public void setRecharge_money(List<RechargeMoneyDTO> recharge_money) {
        this.recharge_money = recharge_money;
    }

    /**
     * Split this value with split(","); for example, "1,2" gives ["1", "2"]. Check for null first,
     * since calling split on null throws NullPointerException.
     */
    public String getRecharge_pay_type_list() {
        return recharge_pay_type_list;
    }

    public void setRecharge_pay_type_list(String recharge_pay_type_list) {
        this.recharge_pay_type_list = recharge_pay_type_list;
    }

}
