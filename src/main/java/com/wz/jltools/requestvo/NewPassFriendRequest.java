package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of chat/firend/confirm (id), chat/firend/delete (fid) and chat/firend/setBlackList (fid, status).
 */
public class NewPassFriendRequest implements Serializable {
    /** Id of the friend request to confirm. */
    private String id;
    private String fid;
    /** Block state for setBlackList: 1 block, 0 unblock. */
    private Integer status;

    public NewPassFriendRequest() {
    }

    public NewPassFriendRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
