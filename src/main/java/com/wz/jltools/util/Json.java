package com.wz.jltools.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson 的简单封装: JSON text to objects and back.
 */
public class Json {

    /**
     * JSON 文本转对象; blank text gives null.
     */
    public static <T> T str2Obj(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * JSON 数组文本转 List; blank text gives null.
     */
    public static <T> List<T> str2List(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /**
     * 对象转 JSON 文本 (null fields left out).
     */
    public static String obj2Str(Object obj) {
        return JSON.toJSONString(obj);
    }
}
