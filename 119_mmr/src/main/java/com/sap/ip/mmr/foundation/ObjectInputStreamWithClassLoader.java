/*
 * Deserializes objects and loads their classes through a loader obtained from ClassLoaderFactory
 * for a repository class loader and a connection. Only the three-argument constructor sets that
 * loader. The other two constructors leave it null, so the stream resolves classes the standard
 * way.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryClassLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Object input stream that resolves classes through the repository class
 * loader, if one is available.
 */
public class ObjectInputStreamWithClassLoader extends ObjectInputStream {
    private ClassLoader classLoader = null;
    
    public ObjectInputStreamWithClassLoader() throws IOException, SecurityException {
        super();
    }

    public ObjectInputStreamWithClassLoader(InputStream in) throws IOException {
        super(in);
    }

    public ObjectInputStreamWithClassLoader(InputStream in, IRepositoryClassLoader rcl, IConnection con) throws IOException {
        super(in);
        init(rcl, con);
    }

    private void init(IRepositoryClassLoader rcl, IConnection con) {
        classLoader = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(rcl, con);
    }
    
    protected Class resolveClass(ObjectStreamClass desc)
        throws IOException, ClassNotFoundException {
        Class c = null;
        if (classLoader != null) {
            // Passing false loads the class without running its static initializers. When the
            // loader is null, the default lookup below is used instead.
            c = Class.forName(desc.getName(), false, classLoader);
        }
        else {
            c = super.resolveClass(desc);
        }
        
        return c;
    }
}
