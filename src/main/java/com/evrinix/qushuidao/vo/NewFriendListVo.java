/*
 * Wraps a page of friend requests in one list field. The data field is null until it is set, so
 * readers must check for null before iterating.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of friend requests.
 */
public class NewFriendListVo implements Serializable {
    private List<NewFriedVo> data;

    public NewFriendListVo() {
    }

    public List<NewFriedVo> getData() {
        return data;
    }

    public void setData(List<NewFriedVo> data) {
        this.data = data;
    }

}
