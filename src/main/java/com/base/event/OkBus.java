/*
 * In-process event bus keyed by integer ids. register scans an object's class chain for @Bus
 * methods and stores one Subscriber per method in a copy-on-write list. onEvent walks that list
 * and, for each matching id, calls the method at once, posts it to the main looper or queues it on
 * one daemon background thread, according to its thread setting. deliver rechecks registration and
 * the argument type before invoking. A bus belongs to one App instance, and getInstance builds a
 * new empty bus when the App changes.
 */
package com.base.event;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.App;
import com.app.annotation.javassist.Bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 事件总线: onEvent(id[, data]) calls every registered object's methods annotated @Bus(id).
 * A @Bus method takes no parameter or one parameter that receives data. Bus.UI / Bus.DEFAULT
 * methods run on the main thread (at once when the event is sent from it), Bus.BG methods on a
 * background thread.
 */
public class OkBus {
    private static final String TAG = "OkBus";

    /**
     * volatile so the unlocked read in getInstance sees a fully built bus.
     */
    private static volatile OkBus instance;

    /**
     * The Application this bus belongs to: a new process (or a new test) starts with no subscribers.
     */
    private final App owner;

    /**
     * One @Bus method of one registered object.
     */
    private static class Subscriber {
        final Object target;
        final Method method;
        final int id;
        final int thread;

        Subscriber(Object target, Method method, int id, int thread) {
            this.target = target;
            this.method = method;
            this.id = id;
            this.thread = thread;
        }
    }

    /**
     * Copy-on-write, so onEvent iterates a snapshot without locking while register and unRegister
     * change the list.
     */
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread runs BG deliveries one at a time in send order; as a daemon it does not keep the
     * process alive.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "OkBus-bg");
        t.setDaemon(true);
        return t;
    });

    private OkBus(App owner) {
        this.owner = owner;
    }

    public static OkBus getInstance() {
        OkBus bus = instance;
        // Besides first use, a different App replaces the bus, and the old bus's subscribers are
        // no longer reached.
        if (bus == null || bus.owner != App.getAppContext()) {
            synchronized (OkBus.class) {
                if (instance == null || instance.owner != App.getAppContext()) {
                    instance = new OkBus(App.getAppContext());
                }
                bus = instance;
            }
        }
        return bus;
    }

    /**
     * Subscribes the object's @Bus methods (its own and its superclasses'). An object without
     * @Bus methods, or one already registered, is left as it is.
     */
    public synchronized void register(Object target) {
        // Registration is per object: a second call returns here, so one target's methods are
        // never subscribed twice.
        if (target == null || isRegistered(target)) return;
        List<String> seen = new ArrayList<>();
        // The walk stops at the first java., javax. or android. class, so framework superclasses
        // such as Activity are not scanned.
        for (Class<?> c = target.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            Method[] methods;
            try {
                methods = c.getDeclaredMethods();
            } catch (NoClassDefFoundError e) {
                // A method names a class this runtime lacks; such a class has no usable @Bus methods.
                continue;
            }
            for (Method method : methods) {
                Bus bus = method.getAnnotation(Bus.class);
                // Methods with two or more parameters are skipped without notice.
                if (bus == null || method.getParameterTypes().length > 1) continue;
                // An overridden method is taken once, from the subclass.
                String key = method.getName() + method.getParameterTypes().length;
                if (seen.contains(key)) continue;
                seen.add(key);
                // Turns off access checks, so private @Bus methods can be invoked later.
                method.setAccessible(true);
                subscribers.add(new Subscriber(target, method, bus.value(), bus.thread()));
            }
        }
    }

    public synchronized void unRegister(Object target) {
        if (target == null) return;
        for (Subscriber s : subscribers) {
            // Removing while iterating is allowed here: the loop keeps reading its snapshot of the
            // copy-on-write list.
            if (s.target == target) subscribers.remove(s);
        }
    }

    public void onEvent(int id) {
        onEvent(id, null);
    }

    public void onEvent(int id, Object data) {
        for (Subscriber s : subscribers) {
            if (s.id != id) continue;
            if (s.thread == Bus.BG) {
                background.execute(() -> deliver(s, data));
            } else if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(s, data);
            } else {
                mainHandler.post(() -> deliver(s, data));
            }
        }
    }

    private boolean isRegistered(Object target) {
        for (Subscriber s : subscribers) {
            if (s.target == target) return true;
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private void deliver(Subscriber s, Object data) {
        // An object unregistered while the event was on its way gets nothing.
        if (!subscribers.contains(s)) return;
        try {
            Class<?>[] params = s.method.getParameterTypes();
            if (params.length == 0) {
                s.method.invoke(s.target);
                return;
            }
            Object arg = data;
            // A null event for a primitive parameter gets zero or false instead of failing in
            // invoke; e.g. onEvent(id) to a method taking int passes 0.
            if (arg == null && params[0].isPrimitive()) {
                arg = defaultValue(params[0]);
            } else if (arg != null && !wrap(params[0]).isInstance(arg)) {
                Log.w(TAG, "event " + s.id + ": " + arg.getClass().getName() + " does not fit "
                        + s.target.getClass().getName() + "." + s.method.getName());
                return;
            }
            s.method.invoke(s.target, arg);
        } catch (InvocationTargetException e) {
            // An exception thrown by the subscriber is logged with its real cause and reaches
            // neither the sender nor the other subscribers.
            Log.e(TAG, "event " + s.id + " failed in " + s.target.getClass().getName() + "." + s.method.getName(), e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "event " + s.id + ": cannot call " + s.method.getName(), e);
        }
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // Every other primitive is handled above, so a parameter type reaching here is char.
        return Character.class;
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        // Only int is left at this point, returned as an Integer 0.
        return 0;
    }
}
