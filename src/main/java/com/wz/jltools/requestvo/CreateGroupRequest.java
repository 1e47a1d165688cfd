package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of chat/group/createGroup.
 */
public class CreateGroupRequest implements Serializable {
    /** Comma-joined ids of the friends to put in the group, e.g. "3,7". */
    private String uids;

    public CreateGroupRequest(String uids) {
        this.uids = uids;
    }

    public String getUids() {
        return uids;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }

}
