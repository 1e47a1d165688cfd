package com.evrinix.qushuidao.utils.popup;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 通讯录排序
 * <p>
 * Groups contacts under the first letter of their name's pinyin (A to Z, "#" for anything else)
 * for the letter bar and the section headers.
 * <p>
 * The pinyin initial of a Chinese character comes from the Chinese collation order (pinyin order
 * for the common GB2312 characters): the character is placed among the first characters of each
 * initial's range.
 */
public class CommonUtil {

    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    /**
     * The first character, in pinyin order, of each initial below; the letters without Chinese
     * syllables (I, U, V) have none.
     */
    private static final String[] BOUNDARY_CHARS = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击", "喀", "垃",
            "妈", "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};

    private static final char[] BOUNDARY_LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * Gives every contact its index tag and sorts the list in place: by tag, "#" last, then by
     * name in Chinese order.
     */
    public static void sortData(List<ContactBean> beans) {
        for (ContactBean bean : beans) {
            bean.setIndexTag(getIndexTag(bean.getNickname()));
        }
        Collections.sort(beans, new Comparator<ContactBean>() {
            @Override
            public int compare(ContactBean o1, ContactBean o2) {
                String tag1 = o1.getIndexTag();
                String tag2 = o2.getIndexTag();
                if (!tag1.equals(tag2)) {
                    if ("#".equals(tag1))
                        return 1;
                    if ("#".equals(tag2))
                        return -1;
                    return tag1.compareTo(tag2);
                }
                return COLLATOR.compare(nullToEmpty(o1.getNickname()), nullToEmpty(o2.getNickname()));
            }
        });
    }

    /**
     * The distinct tags of a sorted list in order, for example "ABZ#".
     */
    public static String getTags(List<ContactBean> beans) {
        StringBuilder builder = new StringBuilder();
        for (ContactBean bean : beans) {
            if (builder.indexOf(bean.getIndexTag()) == -1) {
                builder.append(bean.getIndexTag());
            }
        }
        return builder.toString();
    }

    /**
     * "A" to "Z" for a name starting with a letter or a Chinese character, "#" otherwise.
     */
    private static String getIndexTag(String name) {
        if (name == null || name.trim().isEmpty())
            return "#";
        char first = name.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z'))
            return String.valueOf(Character.toUpperCase(first));
        if (Character.UnicodeScript.of(first) != Character.UnicodeScript.HAN)
            return "#";
        String c = String.valueOf(first);
        // Before "阿" in Chinese order means no pinyin initial could be found.
        if (COLLATOR.compare(c, BOUNDARY_CHARS[0]) < 0)
            return "#";
        for (int i = BOUNDARY_CHARS.length - 1; i >= 0; i--) {
            if (COLLATOR.compare(c, BOUNDARY_CHARS[i]) >= 0)
                return String.valueOf(BOUNDARY_LETTERS[i]);
        }
        return "#";
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
