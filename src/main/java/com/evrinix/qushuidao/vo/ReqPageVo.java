/*
 * Holds the page number and page size for a paged request, starting at page 1 with 20 items; the
 * setters store any int as given.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Paging state of a list screen.
 */
public class ReqPageVo implements Serializable {
    /**
     * Counting starts at 1, not 0.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public ReqPageVo() {
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
