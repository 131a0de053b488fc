/*
 * Registry of named mappers that turn a class into a string id and turn that id back into a class
 * loader, used by the annotated streams. Ids take the form "mapperId@mapperName". mapToId asks
 * each registered mapper until one answers and appends its name. mapToClassLoader splits at the
 * first '@', hands the left part to the mapper named on the right, and otherwise uses this class's
 * own loader. All access to the map is synchronized on the class.
 */
package com.sap.ip.basecomps.io;

import com.sap.ip.basecomps.util.reg.SimpleRegistration;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;

public final class AnnotatedObjectStream {
	/**
	 * Keyed by mapper name; registering an existing name replaces the old mapper.
	 */
	private static HashMap mappers = new HashMap();
	static Class annotatedObjectStreamClass;

	private AnnotatedObjectStream() {
	}

	private static synchronized ClassMapper getMapper(String name) {
		return (ClassMapper) mappers.get(name);
	}

	private static synchronized void unregisterClassMapper(ClassMapper m) {
		mappers.remove(m.getName());
	}

	public static synchronized void registerClassMapper(String name, IClassMapper mapper) {
		mappers.put(name, new ClassMapper(name, mapper));
	}

	public static void unregisterClassMapper(String name) {
		ClassMapper m = getMapper(name);
		if (m != null) {
			m.unregister();
		}
	}

	static String mapToId(Object o) {
		if (o == null) {
			return null;
		}

		Class c;
		if (o instanceof Class) {
			c = (Class) o;
		} else {
			c = o.getClass();
		}
		return mapToId(c);
	}

	static synchronized String mapToId(Class c) {
		Iterator i = mappers.keySet().iterator();
		String id = null;

		// HashMap order is unspecified, so when several mappers accept a class, which one wins is
		// not fixed.
		while (id == null && i.hasNext()) {
			ClassMapper m = (ClassMapper) mappers.get(i.next());
			if (m != null) {
				id = m.mapClassToId(c);
				if (id != null) {
					id = id + "@" + m.getName();
				}
			}
		}
		return id;
	}

	static ClassLoader mapToClassLoader(String id) {
		// This class's loader is the fallback when the id is null, has no '@' after position 0, or
		// names an unknown mapper. For example, "x@m" asks mapper "m" for "x", and a null answer
		// from it is returned as is.
		ClassLoader l =
			(annotatedObjectStreamClass == null
				? (annotatedObjectStreamClass = classForName("com.sap.ip.basecomps.io.AnnotatedObjectStream"))
				: annotatedObjectStreamClass)
				.getClassLoader();
		if (id != null) {
			int index = id.indexOf('@');
			if (index > 0) {
				ClassMapper m = getMapper(id.substring(index + 1));
				if (m != null) {
					l = m.mapIdToClassLoader(id.substring(0, index));
				}
			}
		}

		return l;
	}

	public static ObjectInputStream getObjectInputStream(InputStream inp) throws IOException {
		return new AnnotatedObjectInputStream(inp);
	}

	public static ObjectOutputStream getObjectOutputStream(OutputStream inp) throws IOException {
		return new AnnotatedObjectOutputStream(inp);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class surfaces as an Error rather than a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public static interface IClassMapper {
		String mapClassToId(Class c);

		ClassLoader mapIdToClassLoader(String id);
	}

	private static class ClassMapper extends SimpleRegistration {
		String name;

		ClassMapper(String name, IClassMapper mapper) {
			super(mapper);
			this.name = name;
		}

		/**
		 * Drops this entry from the registry by its name.
		 */
		protected void handleUnregister() {
			unregisterClassMapper(this);
		}

		public String getName() {
			return this.name;
		}

		public IClassMapper getMapper() {
			return (IClassMapper) this.getObject();
		}

		public String mapClassToId(Class c) {
			return getMapper().mapClassToId(c);
		}

		public ClassLoader mapIdToClassLoader(String id) {
			return getMapper().mapIdToClassLoader(id);
		}
	}
}
