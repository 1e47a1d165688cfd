/*
 * Holds eleven String values, an id plus ten fields named as colours, each behind a plain getter
 * and setter pair. Nothing is parsed or validated, so whatever text a caller sets comes back
 * unchanged, and any field never set reads as null. ThemeConfigVo nests one of these under its
 * info field.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class ThemeConfigInfoVo implements Serializable {
    /**
     * No format is checked on any of these fields; a malformed value is stored and returned
     * exactly like a well-formed one.
     */
    private String border_color_base;
    private String link_color;
    private String warning_color;
    private String error_color;
    private String disabled_color;
    /**
     * id sits among the colour fields but nothing ties it to them; changing it does not alter any
     * other field.
     */
    private String id;
    private String text_color;
    private String primary_color;
    private String success_color;
    private String text_color_secondary;
    private String gradual_color;

    public String getBorder_color_base() {
        return border_color_base;
    }

    public void setBorder_color_base(String border_color_base) {
        this.border_color_base = border_color_base;
    }

    public String getLink_color() {
        return link_color;
    }

    public void setLink_color(String link_color) {
        this.link_color = link_color;
    }

    public String getWarning_color() {
        return warning_color;
    }

    public void setWarning_color(String warning_color) {
        this.warning_color = warning_color;
    }

    public String getError_color() {
        return error_color;
    }

    public void setError_color(String error_color) {
        this.error_color = error_color;
    }

    public String getDisabled_color() {
        return disabled_color;
    }

    public void setDisabled_color(String disabled_color) {
        this.disabled_color = disabled_color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getPrimary_color() {
        return primary_color;
    }

    public void setPrimary_color(String primary_color) {
        this.primary_color = primary_color;
    }

    public String getSuccess_color() {
        return success_color;
    }

    public void setSuccess_color(String success_color) {
        this.success_color = success_color;
    }

    public String getText_color_secondary() {
        return text_color_secondary;
    }

    public void setText_color_secondary(String text_color_secondary) {
        this.text_color_secondary = text_color_secondary;
    }

    public String getGradual_color() {
        return gradual_color;
    }

    public void setGradual_color(String gradual_color) {
        this.gradual_color = gradual_color;
    }
}
