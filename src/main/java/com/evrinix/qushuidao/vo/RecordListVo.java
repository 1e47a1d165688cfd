/*
 * Wraps one page of RecordVo entries. The data field stays null until it is set, so check it
 * before iterating.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of collect records (api/gathering/list).
 */
public class RecordListVo implements Serializable {
    private List<RecordVo> data;

    public RecordListVo() {
    }

    public List<RecordVo> getData() {
        return data;
    }

    public void setData(List<RecordVo> data) {
        this.data = data;
    }

}
