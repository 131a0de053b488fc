/*
 * Process-wide, lazily created limiter that starts at most MAX_JAVA_THREADS threads, read once
 * from the first caller's application properties with a default of 0. A fixed slot array tracks
 * the started threads. Counting active threads also clears the slots of finished threads, which
 * lets startThread reuse them. Threads are built reflectively from a Thread subclass and its
 * constructor arguments and started at once. null is returned when no slot is free or construction
 * fails.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Singleton.
 */
class ThreadPool {
    private static ThreadPool pool = null;

    private final int maxNumberOfThreads;
    private final Thread[] threads;

    /**
     * Only the first call reads the property, and later calls return the same pool whatever
     * application they pass. With the default of 0, the slot array is empty and no thread can ever
     * be started.
     */
    static ThreadPool getInstance(IApplication application) {
        if (ThreadPool.pool == null) {
            int maxNumberOfThreads = application.getProperties().getIntegerValue("MAX_JAVA_THREADS", 0);
            ThreadPool.pool = new ThreadPool(maxNumberOfThreads);
        }
        return ThreadPool.pool;
    }

    private ThreadPool(int maxNumberOfThreads) {
        this.maxNumberOfThreads = maxNumberOfThreads;
        this.threads = new Thread[maxNumberOfThreads];
    }

    int getMaximumNumberOfThreads() {
        return maxNumberOfThreads;
    }

    /**
     * Besides counting, frees the slot of each dead thread. For example, with 3 slots holding one
     * running and one finished thread, it returns 1 and leaves two null slots.
     */
    synchronized int getNumberOfActiveThreads() {
        int active = 0;
        for (int i = 0; i < maxNumberOfThreads; ++i) {
            if (threads[i] != null) {
                if (threads[i].isAlive())
                    ++active;
                else
                    threads[i] = null;
            }
        }
        return active;
    }

    int getNumberOfAvailableThreads() {
        return maxNumberOfThreads - getNumberOfActiveThreads();
    }

    synchronized Thread startThread(Class threadClass, Object[] constructorParameters) {
        // The count also purges dead entries, so the slot search below can find slots freed by
        // finished threads.
        if (maxNumberOfThreads > getNumberOfActiveThreads()) {
            int index = -1;
            for (int i = 0; i < maxNumberOfThreads; i++) {
                if (threads[i] == null) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                Class[] parameterClasses = new Class[constructorParameters.length];
                for (int i = 0, size = parameterClasses.length; i < size; i++) {
                    // Constructor lookup uses the exact runtime classes of the arguments. The
                    // thread class therefore needs a public constructor with exactly those
                    // parameter types, so an Integer argument does not match an int parameter. A
                    // null argument throws NullPointerException here, outside the try.
                    parameterClasses[i] = constructorParameters[i].getClass();
                }
                try {
                    Constructor constructor = threadClass.getConstructor(parameterClasses);
                    threads[index] = (Thread) constructor.newInstance(constructorParameters);
                    threads[index].start();
                    return threads[index];
                } catch (SecurityException e) {
                    return null;
                } catch (IllegalArgumentException e) {
                    return null;
                } catch (NoSuchMethodException e) {
                    return null;
                } catch (InstantiationException e) {
                    return null;
                } catch (IllegalAccessException e) {
                    return null;
                } catch (InvocationTargetException e) {
                    return null;
                }
            }
            return null;
        }
        return null;
    }
}
