/*
 * Caches reflected fields, methods and public no-argument constructors per class, so repeated
 * lookups by the deserializer do not walk the class hierarchy again. Each cache is an
 * access-ordered LinkedHashMap that drops its least recently accessed entry once it holds more
 * than the size limit. Field and method lookups first check their cache, otherwise collect the
 * result and store it. Name searches return the first case-insensitive match in the collected
 * array. The maps carry no synchronization.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl;

import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class CacheReflectionUtil {

	private static final Class<Object> OBJECT_CLASS = Object.class;
	/**
	 * Limit per cache: when a put makes a map hold 41 entries, removeEldestEntry drops the least
	 * recently accessed one.
	 */
	private static final int MAXIMUM_CACHE_SIZE = 40;

	/**
	 * All the class fields which are available from the instances of the class.
	 * The private fields of super classes are also included.
	 */
	private final LinkedHashMap<Class<?>, Field[]> classDeclaredFields = new LinkedHashMap<Class<?>, Field[]>(
			MAXIMUM_CACHE_SIZE + 1, .75F, true) {

		private static final long serialVersionUID = 1L;

		@Override
		public boolean removeEldestEntry(Map.Entry<Class<?>, Field[]> eldest) {
			return size() > MAXIMUM_CACHE_SIZE;
		}

	};

	/**
	 * Public no-argument constructor per class, filled lazily by getConstructor.
	 */
	private final LinkedHashMap<Class<?>, Constructor<?>> classConstructors = new LinkedHashMap<Class<?>, Constructor<?>>(
			MAXIMUM_CACHE_SIZE + 1, .75F, true) {

		private static final long serialVersionUID = 1L;

		@Override
		public boolean removeEldestEntry(
				Map.Entry<Class<?>, Constructor<?>> eldest) {
			return size() > MAXIMUM_CACHE_SIZE;
		}

	};

	/**
	 * All the class methods which are available from the instances of the class.
	 * Includes all public methods from super classes.
	 */
	private final LinkedHashMap<Class<?>, Method[]> classMethods = new LinkedHashMap<Class<?>, Method[]>(
			MAXIMUM_CACHE_SIZE + 1, .75F, true) {

		private static final long serialVersionUID = 1L;

		@Override
		public boolean removeEldestEntry(Map.Entry<Class<?>, Method[]> eldest) {
			return size() > MAXIMUM_CACHE_SIZE;
		}

	};

	/**
	 * Builds the array with the topmost superclass fields first, and Object's fields are left out.
	 * For C extends B extends A, the loop prepends B's and then A's declared fields, giving the
	 * order A, B, C.
	 */
	private Field[] collectFields(Class<?> clazz) {
		Field[] fields = clazz.getDeclaredFields();
		Class<?> superClass = clazz.getSuperclass();
		while (superClass != null && !superClass.equals(OBJECT_CLASS)) {
			fields = concat(superClass.getDeclaredFields(), fields);
			superClass = superClass.getSuperclass();
		}
		classDeclaredFields.put(clazz, fields);

		return fields;
	}

	private Field[] concat(Field[] first, Field[] second) {
		Field[] combined = new Field[first.length + second.length];
		System.arraycopy(first, 0, combined, 0, first.length);
		System.arraycopy(second, 0, combined, first.length, second.length);

		return combined;
	}

	/**
	 * Scans in hierarchy order, so the first match wins. That is the superclass field when a
	 * subclass declares the same name in any case. Returns null when no field matches.
	 */
	public Field getDeclaredField(Class<?> type, String name) {
		Field[] fields = getDeclaredFields(type);

		for (Field field : fields) {
			if (field.getName().equalsIgnoreCase(name)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * The class's own public methods, inherited ones included by getMethods, come first, followed
	 * by each superclass's public methods. Name searches therefore hit the subclass's methods
	 * before the superclass's.
	 */
	private Method[] collectMethods(Class<?> clazz) {
		Method[] methods = clazz.getMethods();
		Class<?> superClass = clazz.getSuperclass();
		while (superClass != null && !superClass.equals(OBJECT_CLASS)) {
			methods = concat(methods, superClass.getMethods());
			superClass = superClass.getSuperclass();
		}
		classMethods.put(clazz, methods);

		return methods;
	}

	private Method[] concat(Method[] first, Method[] second) {
		Method[] combined = new Method[first.length + second.length];
		System.arraycopy(first, 0, combined, 0, first.length);
		System.arraycopy(second, 0, combined, first.length, second.length);

		return combined;
	}

	/**
	 * containsKey followed by get counts as two accesses, and both move the entry to the most
	 * recent position.
	 */
	public Method[] getMethods(Class<?> clazz) {
		Method[] methods;
		if (classMethods.containsKey(clazz)) {
			methods = classMethods.get(clazz);
		} else {
			methods = collectMethods(clazz);
		}
		return methods;
	}

	public Field[] getDeclaredFields(Class<?> clazz) {
		Field[] fields;
		if (classDeclaredFields.containsKey(clazz)) {
			fields = classDeclaredFields.get(clazz);
		} else {
			fields = collectFields(clazz);
		}
		return fields;
	}

	public Method getMethod(Class<?> type, String name) {
		Method[] methods = getMethods(type);

		for (Method method : methods) {
			if (method.getName().equalsIgnoreCase(name)) {
				return method;
			}
		}
		return null;
	}

	/**
	 * A missing or inaccessible public no-argument constructor is rethrown as
	 * BicsBaseRuntimeException, and nothing is cached for that class.
	 */
	public Constructor<?> getConstructor(Class<?> clazz) {
		Constructor<?> constructor = classConstructors.get(clazz);
		if (constructor == null) {
			try {
				constructor = clazz.getConstructor();
			} catch (Exception e) {
				throw new BicsBaseRuntimeException(e);
			}
			classConstructors.put(clazz, constructor);
		}
		return constructor;
	}

}
