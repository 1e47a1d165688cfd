package com.wz.jltools.util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线 (RxJava 2). Each register(Class) call gets its own subject, which receives every
 * object posted afterwards that is an instance of that class; unregister(Class, Observable) ends
 * that subject. Posting is allowed from any thread; subscribers pick their thread with observeOn.
 */
public class RxBus {
    private static volatile RxBus instance;

    private final Map<Class<?>, List<Subject<?>>> subjects = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 注册: the returned Observable emits the objects of this class posted from now on.
     */
    public <T> Observable<T> register(Class<T> clazz) {
        List<Subject<?>> list = subjects.get(clazz);
        if (list == null) {
            synchronized (subjects) {
                list = subjects.get(clazz);
                if (list == null) {
                    list = new CopyOnWriteArrayList<>();
                    subjects.put(clazz, list);
                }
            }
        }
        Subject<T> subject = PublishSubject.<T>create().toSerialized();
        list.add(subject);
        return subject;
    }

    /**
     * 注销: completes the Observable that register returned and stops delivering to it.
     */
    public void unregister(Class<?> clazz, Observable<?> observable) {
        if (observable == null) {
            return;
        }
        List<Subject<?>> list = subjects.get(clazz);
        if (list != null && list.remove(observable)) {
            ((Subject<?>) observable).onComplete();
        }
    }

    /**
     * 发送事件 to every registration whose class the object is an instance of.
     */
    @SuppressWarnings("unchecked")
    public void post(Object event) {
        if (event == null) {
            return;
        }
        for (Map.Entry<Class<?>, List<Subject<?>>> entry : subjects.entrySet()) {
            if (entry.getKey().isInstance(event)) {
                for (Subject<?> subject : entry.getValue()) {
                    ((Subject<Object>) subject).onNext(event);
                }
            }
        }
    }
}
