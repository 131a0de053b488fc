package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryClassLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * ObjectInputStreamWithClassLoader is the subclass of java.io.ObjectInputStream with an own classloader.
 */
public class ObjectInputStreamWithClassLoader extends ObjectInputStream {
	/**
	 * Stays null unless the three-argument constructor is used; resolveClass then falls back to
	 * the default resolution.
	 */
	private ClassLoader classLoader = null;

	/**
	 * Creates a new ObjectInputStreamWithClassLoader instance.
	 */
	public ObjectInputStreamWithClassLoader() throws IOException, SecurityException {
		// The protected no-argument constructor of ObjectInputStream is meant for subclasses that
		// replace readObject handling.
		super();
	}

	/**
	 * Creates a new ObjectInputStreamWithClassLoader instance.
	 */
	public ObjectInputStreamWithClassLoader(InputStream inputStream) throws IOException {
		super(inputStream);
	}

	/**
	 * Creates a new ObjectInputStreamWithClassLoader instance with a class loader obtained for the given
	 * Repository class loader and IConnection.
	 * @param inputStream InputStream for instantiation
	 * @param rcl Repository class loader
	 * @param connection the current connection
	 */
	public ObjectInputStreamWithClassLoader(InputStream inputStream, IRepositoryClassLoader rcl, IConnection connection)
		throws IOException {
		// The superclass constructor reads the stream header before the loader is set, but no
		// class is resolved during construction.
		super(inputStream);
		init(rcl, connection);
	}

	/**
	 * Obtains the class loader for the given Repository class loader and IConnection from the ClassLoaderFactory.
	 * @param rcl Repository class loader
	 * @param connection the current connection
	 */
	private void init(IRepositoryClassLoader rcl, IConnection connection) {
		classLoader = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(rcl, connection);
	}

	/**
	 * Resolve class descriptor.
	 * @param desc Class descriptor.
	 * @return Resolved class type for this descriptor.
	 */
	protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		// A null loader from the factory also leads to the default resolution.
		Class c = null;
		if (classLoader != null)
			c = Class.forName(desc.getName(), false, classLoader);
		else
			c = super.resolveClass(desc);
		return c;
	}

}
