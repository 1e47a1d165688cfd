/*
 * Holds the body of a group invitation notice as two nested records: the inviting admin and the
 * group. Each nested type is a static class with a public no-argument constructor, so it can be
 * created on its own without an enclosing instance. Both are also Serializable, because Java
 * serialization of the outer object fails with NotSerializableException if a non-null field's
 * class is not.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Body of the group invitation system notice (20019).
 */
public class GroupSystemVo implements Serializable {
    /**
     * The camel-case property adminInfo sits next to the snake-case group_info. Any name-based
     * mapping sees both exactly as spelled.
     */
    private AdminInfoDTO adminInfo;
    private GroupInfoDTO group_info;

    public GroupSystemVo() {
    }

    public AdminInfoDTO getAdminInfo() {
        return adminInfo;
    }

    public void setAdminInfo(AdminInfoDTO adminInfo) {
        this.adminInfo = adminInfo;
    }

    public GroupInfoDTO getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupInfoDTO group_info) {
        this.group_info = group_info;
    }

    public static class AdminInfoDTO implements Serializable {
        private String id;
        private String nickname;
        private String head;

        public AdminInfoDTO() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

    }

    public static class GroupInfoDTO implements Serializable {
        private String id;
        private String name;
        private String avatar;

        public GroupInfoDTO() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }
}
