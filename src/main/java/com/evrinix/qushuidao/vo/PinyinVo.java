/*
 * Holds one index letter and a choose flag that starts false. A new entry stays unchosen until
 * setChoose(true) is called.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One letter of the contact index bar.
 */
public class PinyinVo implements Serializable {
    /** Index letter. */
    private String name;
    private boolean choose;

    public PinyinVo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

}
