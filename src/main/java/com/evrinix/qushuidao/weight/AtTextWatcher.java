/*
 * Watches an EditText for @-mentions. Typing a lone '@' records its index and fires triggerAt, and
 * insertTextForAt then puts a chosen name plus the end flag right after that '@'. Deleting a lone
 * end flag makes afterTextChanged scan back to the nearest '@', report the name between them and
 * remove the whole mention. triggerOther fires after every change, and isListener only gates
 * triggerAt.
 */
package com.evrinix.qushuidao.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class AtTextWatcher implements TextWatcher {

    AtListener mListener;
    char atEndFlag = '\u2005';
    private int atIndex = -1;
    private int endFlagIndex = -1;
    private int position;
    public boolean isListener = true;

    public interface AtListener {
        void triggerAt();
        void triggerOther(Editable editable);
        void triggerName(String name);
    }

    public AtTextWatcher(AtListener listener) {
        mListener = listener;
    }


    public void insertTextForAt(EditText mEtInput, CharSequence text) {
        if (atIndex == -1) return;
        StringBuilder atText = new StringBuilder(text);
        atText.append(atEndFlag);
        mEtInput.getText().insert(atIndex + 1, atText.toString());
    }

    public void setIsListener(boolean isListener){
        this.isListener = isListener;
    }

    // 记录被删除的@结束符位置
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 判断是否删除了@结束符
        if (count == 1 && s.charAt(start) == atEndFlag){
            // count == 1 means exactly one character is being removed or replaced, so only a
            // single-character deletion of the flag starts the whole-mention removal.
            endFlagIndex = start;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 判断是否输入@
        if (count == 1 && s.charAt(start) == '@') {
            atIndex = start;
            if (mListener != null && isListener) {
                mListener.triggerAt();
            }
        }
    }

    // 删除整个被@的名字，并回调当前输入内容
    @Override
    public void afterTextChanged(Editable editable) {
        int at = -1;
        if (endFlagIndex != -1){
            int end = position = endFlagIndex;
            // Scans left from just before the removed flag. Example: in "hi @Tom" plus a flag at
            // 7, deleting the flag finds '@' at 3, reports "Tom" (4 to 7) and deletes 3..7,
            // leaving "hi ".
            while (--end != -1){
                if (editable.charAt(end) == '@'){
                    at = end;
                    System.out.println(editable.toString().substring(end + 1, position));
                    if (mListener != null) mListener.triggerName(editable.toString().substring(end + 1, position));
                    break;
                }
            }
            // Reset happens before the delete because the delete re-enters these callbacks, and a
            // stale index would repeat the scan.
            endFlagIndex = -1;
            if (at!=-1){
                editable.delete(at, position);
            }
        }
        if (mListener != null) mListener.triggerOther(editable);
    }
}
