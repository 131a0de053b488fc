/*
 * Builds objects whose class is found by group and type through the shared object factory service.
 * instantiateObject looks up the class name and loads the class only on its first call, keeps it
 * in m_serviceClass, and reuses it for every later call with any session anchor.
 */
package com.sap.ip.bi.base.service.objectfactory;

import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * A factory that allows instantiation by string and caches class references.
 * 
 * @param <S> type of the generic service
 */
public final class CustomObjectFactory<S> {

	private final String m_group;
	private final String m_type;
	private Class<S> m_serviceClass;

    public static <A> CustomObjectFactory<A> create(String name) {
		// The name is split at the first dot, so "a.b.c" gives group "a" and type "b.c"; a name
		// without a dot makes indexOf return -1 and substring throw.
		final int dotPosition = name.indexOf('.');
		final String group = name.substring(0, dotPosition);
		final String type = name.substring(dotPosition + 1);
		return new CustomObjectFactory<A>(group, type);
	}

    public static <A> CustomObjectFactory<A> create(String group, String type) {
		return new CustomObjectFactory<A>(group, type);
	}

	private CustomObjectFactory(String group, String type) {
		m_group = group;
		m_type = type;
	}

    @SuppressWarnings("unchecked")
	public S instantiateObject(ISessionAnchor sessionAnchor) {
		final IObjectFactory objectFactory = ObjectFactoryService.getInstance();
		if (m_serviceClass == null) {
			final String className = objectFactory.getClassName(m_group, m_type);
			m_serviceClass = (Class<S>) objectFactory.getClass(className);
		}
        return objectFactory.instantiateObject(sessionAnchor, m_serviceClass);
	}

	@Override
    public String toString() {
        return m_group + "." + m_type;
    }
}
