/*
 * Wraps a page of UnclaimedRedVo entries in a single data list, which is null until set and may be
 * empty.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of group red packets.
 */
public class UnclaimedRedParenVo implements Serializable {
    private List<UnclaimedRedVo> data;

    public UnclaimedRedParenVo() {
    }

    public List<UnclaimedRedVo> getData() {
        return data;
    }

    public void setData(List<UnclaimedRedVo> data) {
        this.data = data;
    }

}
