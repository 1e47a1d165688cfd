package com.evrinix.qushuidao.utils.popup;

import java.io.Serializable;

/**
 * A contact (friend, group member or conversation) shown in the pickers and the address book.
 * indexTag is the letter of the index bar the contact is listed under; pinyin is the spelling it
 * is sorted by. Both are filled in by CommonUtil.sortData.
 */
public class ContactBean implements Serializable {

    private String head;
    private String nickname;
    private String gender;
    private String id;
    private boolean choose;
    /** "single" or "group" for a conversation, else null. */
    private String conversation_type;
    private String indexTag;
    private String pinyin;

    public ContactBean() {
    }

    public ContactBean(String head, String nickname, String id) {
        this.head = head;
        this.nickname = nickname;
        this.id = id;
    }

    public ContactBean(String head, String nickname, String id, boolean choose) {
        this(head, nickname, id);
        this.choose = choose;
    }

    public ContactBean(String head, String nickname, String id, String conversation_type) {
        this(head, nickname, id);
        this.conversation_type = conversation_type;
    }

    public ContactBean(String head, String nickname, String gender, String id, boolean choose) {
        this(head, nickname, id, choose);
        this.gender = gender;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(String conversation_type) {
        this.conversation_type = conversation_type;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
