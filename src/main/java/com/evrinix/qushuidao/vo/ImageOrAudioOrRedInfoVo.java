/*
 * Holds the extras of three message kinds in one flat bean: image size and thumbnail, voice path
 * and length, and red packet details with the sender's nickname and head. Only the fields for the
 * message's kind carry values; the rest stay null or 0. There is no logic here, so nothing checks
 * that the filled fields match the kind.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * The extras JSON of image, voice and red packet messages.
 */
public class ImageOrAudioOrRedInfoVo implements Serializable {
    /**
     * The thumbnail path and its size are separate from width and height, and all of these sizes
     * are 0 when unset. Any ratio such as width / height must guard against a zero divisor, since
     * integer division by 0 throws ArithmeticException.
     */
    private String thumbnailPath;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private int width;
    private int height;
    private String audioPath;
    /** Length of the recording in seconds, as text. */
    private String audioTime;
    private String red_id;
    private String redStatus;
    /** Greeting text of the red packet. */
    private String redDetails;
    /**
     * The amount is text. Parsing with new BigDecimal(money) keeps decimals exact where a double
     * would not, as with 0.1. Note that new BigDecimal(null) throws NullPointerException.
     */
    private String money;
    /** Red packet type: "1" random, "2" normal, "3" exclusive. */
    private String type;
    /**
     * The uid and name are both text and stay null unless they are set.
     */
    private String exclusive_uid;
    private String exclusive_name;
    /** Sender of the red packet. */
    private String nickname;
    private String head;

    public ImageOrAudioOrRedInfoVo() {
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * This is text, so numeric use needs parsing. Integer.parseInt("12") gives 12 seconds, while
     * null or blank text throws NumberFormatException.
     */
    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public String getRed_id() {
        return red_id;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public String getRedStatus() {
        return redStatus;
    }

    public void setRedStatus(String redStatus) {
        this.redStatus = redStatus;
    }

    public String getRedDetails() {
        return redDetails;
    }

    public void setRedDetails(String redDetails) {
        this.redDetails = redDetails;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * This is a String, so compare it with "3".equals(type). Using == compares references and can
     * fail for equal text.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExclusive_uid() {
        return exclusive_uid;
    }

    public void setExclusive_uid(String exclusive_uid) {
        this.exclusive_uid = exclusive_uid;
    }

    public String getExclusive_name() {
        return exclusive_name;
    }

    public void setExclusive_name(String exclusive_name) {
        this.exclusive_name = exclusive_name;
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
