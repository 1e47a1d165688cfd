package com.wz.jltools.util;

import android.arch.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * LiveData 消息总线: one MutableLiveData per key, shared by whoever posts or observes that key.
 */
public class LiveDataBus {
    private static final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> MutableLiveData<T> getDefault(String key, Class<T> type) {
        MutableLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            bus.put(key, liveData);
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) liveData;
    }
}
