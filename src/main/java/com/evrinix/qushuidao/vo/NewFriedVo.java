/*
 * Holds one friend request: its own id, state, request text, source code and the other user as a
 * nested FriendInfoDTO. The request id and the user id are different values. Acting on the request
 * needs id, while acting on the user needs friendInfo.id. FriendInfoDTO is a static Serializable
 * nested class, so it can be built without an outer instance and serialized along with its parent.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One friend request (chat/firend/getApplyList).
 */
public class NewFriedVo implements Serializable {
    /** Id of the friend request. */
    private String id;
    /** 0 pending, 1 accepted. */
    private int status;
    private String apply_desc;
    /** 1 QR code, 2 search, 3 group, 4 card. */
    private int source;
    private FriendInfoDTO friendInfo;

    public NewFriedVo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A fresh instance returns 0, the pending state.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApply_desc() {
        return apply_desc;
    }

    public void setApply_desc(String apply_desc) {
        this.apply_desc = apply_desc;
    }

    /**
     * The 0 of a fresh instance matches none of the four codes.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public FriendInfoDTO getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(FriendInfoDTO friendInfo) {
        this.friendInfo = friendInfo;
    }

    public static class FriendInfoDTO implements Serializable {
        private String id;
        private String head;
        private String nickname;

        public FriendInfoDTO() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }
}
