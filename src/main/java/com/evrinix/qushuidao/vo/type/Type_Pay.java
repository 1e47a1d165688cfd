/*
 * Maps each constant to a string code from value(). ZFB is "1" here but 2 in Type_Login, so the
 * two enums' codes are not interchangeable.
 */
package com.evrinix.qushuidao.vo.type;

public enum Type_Pay {
    ZFB("1"), WX("2"),CARD("3");
    private String value;

    Type_Pay(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
