// Stand-in for me.nereo.multi_image_selector.RxSelImageResultBean (the app's multi-image-selector
// fork): the picker's answer as posted on RxBus.
package me.nereo.multi_image_selector;

import java.util.ArrayList;
import java.util.List;

public class RxSelImageResultBean {

    private final String rxRequestUUID;
    private final boolean sucess;
    private final List<String> resultList;

    public RxSelImageResultBean(String rxRequestUUID, boolean sucess, List<String> resultList) {
        this.rxRequestUUID = rxRequestUUID;
        this.sucess = sucess;
        this.resultList = resultList != null ? resultList : new ArrayList<String>();
    }

    /** The uuid given to MultiImageSelector.start, so each requester takes only its own answer. */
    public String getRxRequestUUID() {
        return rxRequestUUID;
    }

    /** False when nothing was picked. */
    public boolean isSucess() {
        return sucess;
    }

    /** Absolute paths of the picked images. */
    public List<String> getResultList() {
        return resultList;
    }
}
