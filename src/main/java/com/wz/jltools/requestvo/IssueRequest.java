/*
 * Holds a complaint: its category, the target id and type, the evidence image keys and free text.
 * All five values are set by the constructor and sent as the body of the complaint call.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of chat/complaint/issue.
 */
public class IssueRequest implements Serializable {
    /**
     * Category id of the complaint, sent as a string rather than a number.
     */
    private String cate_id;
    private String target_id;
    /** "1" group, "2" user. */
    private String target_type;
    /** Comma-joined image keys. */
    private String evidence;
    private String content;

    /**
     * Arguments follow field order: cate_id, target_id, target_type, evidence, content. All five
     * are Strings, so a swapped pair still compiles.
     */
    public IssueRequest(String cate_id, String target_id, String target_type, String evidence, String content) {
        this.cate_id = cate_id;
        this.target_id = target_id;
        this.target_type = target_type;
        this.evidence = evidence;
        this.content = content;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getEvidence() {
        return evidence;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
