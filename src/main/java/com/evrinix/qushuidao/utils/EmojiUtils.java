package com.evrinix.qushuidao.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情
 * <p>
 * The emoji offered in the chat panel, as Unicode code points; the grid adapter turns each into
 * its character and inserts it as plain text, so no images are needed.
 */
public class EmojiUtils {

    /**
     * Emoticons block U+1F600 to U+1F64F (faces and gestures), 80 emoji, in code point order.
     */
    private static final int EMOJI_START = 0x1F600;

    private static final int EMOJI_END = 0x1F64F;

    /**
     * A new list on every call, so a screen may clear its copy when it closes.
     */
    public static List<Integer> getEmojis() {
        List<Integer> emojis = new ArrayList<>();
        for (int codePoint = EMOJI_START; codePoint <= EMOJI_END; codePoint++) {
            emojis.add(codePoint);
        }
        return emojis;
    }
}
