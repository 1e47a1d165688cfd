/*
 * Maps RANDOM, NORMAL and EXCLUSIVE to the ints 1, 2 and 3, returned by value().
 */
package com.evrinix.qushuidao.vo.type;

public enum Type_Red {
    RANDOM(1),NORMAL(2),EXCLUSIVE(3);

    private int value;

    Type_Red(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
