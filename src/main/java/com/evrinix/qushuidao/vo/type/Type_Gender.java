/*
 * Maps NONE, MALE and FEMALE to the string codes "0", "1" and "2", which value() returns.
 */
package com.evrinix.qushuidao.vo.type;

public enum Type_Gender {
    NONE("0"),MALE("1"),FEMALE("2");

    private String value;

    Type_Gender(String value) {
        this.value = value;
    }

    public String value(){
        return value;
    }
}
