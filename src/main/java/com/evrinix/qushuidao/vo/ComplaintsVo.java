/*
 * Bean for a tree of categories: each node carries its id and name and may nest further nodes of
 * the same type through children, so the tree can be any depth.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One complaint category (chat/complaint/getComplaintCategory).
 */
public class ComplaintsVo implements Serializable {
    private String id;
    private String cate_name;
    /** Sub-categories, or null. */
    private List<ComplaintsVo> children;

    public ComplaintsVo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * Callers walking the tree must check for null before descending.
     */
    public List<ComplaintsVo> getChildren() {
        return children;
    }

    public void setChildren(List<ComplaintsVo> children) {
        this.children = children;
    }

}
