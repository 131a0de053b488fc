/*
 * Keeps one lazily created, fixed-size table of started threads, sized by an application property
 * that defaults to 0. A slot holds its thread until the active count finds it dead and clears it.
 * startThread builds a Thread subclass by reflection into a free slot and starts it. It returns
 * null when the limit is reached or construction fails, so with size 0 it always returns null.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.IApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * This class provides a pool of threads to be used.
 */
class ThreadPool {

	private static ThreadPool pool;
	private final int maxNumberOfThreads;
	private final Thread[] threads;

	/**
	 * The size is read only on the first call; later calls ignore their application argument.
	 */
	static ThreadPool getInstance(final IApplication application) {
		if (pool == null) {
			final int maxNumberOfThreads = application.getProperties().getIntegerValue(ApplicationProperties.PROPERTY_MAX_NUMBER_OF_ADDITIONAL_THREADS, 0);
			pool = new ThreadPool(maxNumberOfThreads);
		}
		return pool;
	}

	private ThreadPool(final int maxNumberOfThreads) {
		this.maxNumberOfThreads = maxNumberOfThreads;
		threads = new Thread[maxNumberOfThreads];
	}

	int getMaximumNumberOfThreads() {
		return maxNumberOfThreads;
	}

	/**
	 * Also frees the slots of finished threads, which lets startThread find a free slot after this
	 * check.
	 */
	synchronized int getNumberOfActiveThreads() {
		int active = 0;
		for (int i = 0; i < maxNumberOfThreads; i++) {
			if (threads[i] != null) {
				if (threads[i].isAlive() == true) {
					active++;
				} else {
					threads[i] = null;
				}
			}
		}
		return active;
	}

	/**
	 * For example, a maximum of 4 with 3 live threads gives 1.
	 */
	int getNumberOfAvailableThreads() {
		return maxNumberOfThreads - getNumberOfActiveThreads();
	}

	/**
	 * The constructor is looked up by each argument's runtime class, so the thread class needs a
	 * public constructor declaring exactly those classes, and no argument may be null.
	 */
	synchronized Thread startThread(final Class threadClass, final Object[] constructorParameters) {
		if (maxNumberOfThreads > getNumberOfActiveThreads()) {
			int index = -1;
			for (int i = 0; i < maxNumberOfThreads; i++) {
				if (threads[i] == null) {
					index = i;
					break;
				}
			}
			if (index >= 0) {
				final Class parameterClasses[] = new Class[constructorParameters.length];
				final int size = parameterClasses.length;
				for (int i = 0; i < size; i++) {
					parameterClasses[i] = constructorParameters[i].getClass();
				}

				try {
					final Constructor constructor = threadClass.getConstructor(parameterClasses);
					threads[index] = (Thread) constructor.newInstance(constructorParameters);
					threads[index].start();
					return threads[index];
				} catch (final SecurityException e) {
					return null;
				} catch (final IllegalArgumentException e) {
					return null;
				} catch (final NoSuchMethodException e) {
					return null;
				} catch (final InstantiationException e) {
					return null;
				} catch (final IllegalAccessException e) {
					return null;
				} catch (final InvocationTargetException e) {
					return null;
				}
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

}
