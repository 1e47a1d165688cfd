package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One filter choice of the transaction list.
 */
public class ChooseTypeVo implements Serializable {
    private String name;
    private boolean choose;
    /** Type passed to the statistics query: 0 all, 1 red packets, 2 top-up, 3 withdrawal, 4 QR payments. */
    private int type;

    public ChooseTypeVo() {
    }

    public ChooseTypeVo(String name, boolean choose, int type) {
        this.name = name;
        this.choose = choose;
        this.type = type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
