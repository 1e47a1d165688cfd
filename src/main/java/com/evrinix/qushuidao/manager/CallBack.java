package com.evrinix.qushuidao.manager;

/**
 * http请求结果回调接口
 * @param <T> 返回泛型数据 需要指定数据类型
 */

public interface CallBack<T> {

    void onResult(T result);

    void onError(String msg);

}
