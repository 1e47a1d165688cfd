/*
 * Maps three constants to the ints 1, 2 and 3, returned by value(). Because the order matches,
 * value() equals ordinal() + 1 here.
 */
package com.evrinix.qushuidao.vo.type;

public enum Type_Code {
    PROFILE_CODE(1),GROUP_CODE(2),COLLECT_CODE(3);

    private int value;

    Type_Code(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
