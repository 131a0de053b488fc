/*
 * Builds M1-layer objects by turning a qualified name into an implementation class name, loading
 * that class through the repository's class loader and calling one of its public constructors by
 * reflection, with the repository always passed as the first argument. createInstanceByClass takes
 * the Java interface name from a RefClass's MOF metaobject and hands it to createInstance, which
 * appends "Impl", calls createInstanceByJavaClassName and then writes the repository, qualified
 * name and package name onto IMMRObject results. The four-argument createInstanceByJavaClassName
 * asks the five-argument one to also insert the new RefBaseObject into the repository's M1 store.
 * createInstanceClass resolves the class proxy for a name and falls back to a generic MMRClass.
 * The creation methods take the repository on each call and never read the stored server or
 * connection.
 */
package com.sap.ip.mmr.m1layer;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.Generator;
import com.sap.ip.mmr.generate.jmi.GeneratorInstance;
import com.sap.tc.logging.Location;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.jmi.model.MofClass;

public class Instantiator {

    /**
     * Logging location keyed by this class; the Class object is looked up once through
     * classForName and cached in instantiatorClass, so a missing class would surface as
     * NoClassDefFoundError while this class initializes.
     */
    protected static final Location location =
        Utilities.getUtilities().getLocation(Instantiator.instantiatorClass == null ?
                                             Instantiator.instantiatorClass = Instantiator.classForName("com.sap.ip.mmr.m1layer.Instantiator") :
                                             Instantiator.instantiatorClass);

    /**
     * Shared instance handed out by the no-argument getInstantiator; created on first use and
     * never reset here.
     */
    private static Instantiator instantiator = null;

    private IRepositoryServer repositoryServer;

    private IConnection connection;

    public Instantiator() {
        super();
    }

    public Instantiator(IRepositoryServer repositoryServer) {
        super();
        this.repositoryServer = repositoryServer;
    }

    /**
     * Lazily creates the shared instance, with no server or connection, on the first call; every
     * later call returns that same object.
     */
    public static Instantiator getInstantiator() {
        if (instantiator == null) {
            instantiator = new Instantiator();
        }
        return instantiator;
    }

    /**
     * Unlike the no-argument overload, this builds a new instance on each call and does not store
     * it in the shared field.
     */
    public static Instantiator getInstantiator(IRepositoryServer repositoryServer) {
        final String method = "getInstantiator(IRepositoryServer repositoryServer)";
        location.entering(method);

        Instantiator inst = new Instantiator(repositoryServer);

        location.exiting(method);
        return inst;
    }

    public javax.jmi.reflect.RefClass createInstanceClass(IRepository repository,
                                                          String nameObject) {
        String nameImpl = null;
        // indexOf finds the first "Enum", so the name is kept only when that first occurrence is
        // the trailing one with at least one character before it: "pkg.ColorEnum" stays as is,
        // while "pkg.Color" becomes "pkg.ColorClassImpl".
        int nEnum = nameObject.indexOf("Enum");
        if (nEnum > 0 && (nEnum + "Enum".length() == nameObject.length())) {
            nameImpl = nameObject;
        } else {
            nameImpl = new StringBuffer().append(nameObject).append("ClassImpl").toString();
        }
        nameImpl = Generator.correctQualifiedName(nameImpl);

        // The class is loaded with the class loader the factory gives for this repository and its
        // connection; the result may be null or some object that is not a RefClass.
        Object o =
            com.sap.ip.mmr.foundation.Instantiator.getInstantiator().getInstance(repository,
                                                                                 com.sap.ip.mmr.foundation.ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repository,
                                                                                                                                                                     repository.getConnection()),
                                                                                 nameImpl, false);
        // A null or non-RefClass result falls through to a new MMRClass, so callers never get null
        // from this method.
        if (o != null && o instanceof javax.jmi.reflect.RefClass) {
            javax.jmi.reflect.RefClass rc = (javax.jmi.reflect.RefClass)o;

            return rc;
        }
        return new MMRClass();

    }

    public Object createInstanceByClass(IRepository repository, javax.jmi.reflect.RefClass refClass,
                                        List list) throws javax.jmi.reflect.TypeMismatchException {
        // The metaobject must be a MofClass, otherwise the cast throws ClassCastException;
        // noMessage is passed as true, so failures are only logged and not printed to System.err.
        MofClass mc = (MofClass)refClass.refMetaObject();
        String nameClass = GeneratorInstance.getJavaInterfaceNameQualified(mc);
        return createInstance(repository, nameClass, list, true);
    }

    public Object createInstance(IRepository repository, String nameClass, List args,
                                 boolean noMessage) throws javax.jmi.reflect.TypeMismatchException {
        // For "a.b.Foo" the class tried is "a.b.FooImpl"; on success the object gets qualified
        // name "a.b.Foo" and immediate package "a.b".
        String nameImpl = new StringBuffer().append(nameClass).append("Impl").toString();
        // This call already inserts any RefBaseObject into the repository, before the setters
        // below have run.
        Object o = this.createInstanceByJavaClassName(repository, nameImpl, args, noMessage);
        if (o != null && o instanceof IMMRObject) {
            IMMRObject mmro = (IMMRObject)o;
            mmro.set___Repository(repository);
            mmro.set___QualifiedName(nameClass);

            final int n = nameClass.lastIndexOf('.');
            // A name with no dot, or whose only dot comes first, leaves the immediate package name
            // unset.
            if (n > 0) {
                String ip = nameClass.substring(0, n);
                mmro.set___QualifiedNameImmediatePackage(ip);
            }
        }
        return o;
    }

    /**
     * Creates an instance by calling the constructor by reflection.
     */
    public Object createInstanceByJavaClassName(IRepository repository, String nameJavaClass,
                                                List args, boolean noMessage,
                                                boolean insertIntoRepository) throws javax.jmi.reflect.TypeMismatchException {
        location.infoT("createInstanceByJavaClassName(" + nameJavaClass + ")");
        Object o = null;
        // The repository is always the first constructor argument, so only constructors with
        // args.size()+1 parameters are considered; with null args only one-parameter constructors
        // match.
        List list = new ArrayList();
        list.add(repository);
        if (args != null) {
            Iterator i = args.iterator();
            while (i.hasNext()) {
                list.add(i.next());
            }
        }
        Class cl =
                com.sap.ip.mmr.foundation.Instantiator.getInstantiator().getClass(repository,
                                                                                  com.sap.ip.mmr.foundation.ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repository,
                                                                                                                                                                      repository.getConnection()),
                                                                                  nameJavaClass,
                                                                                  noMessage);
        location.infoT("class(" + nameJavaClass + ")=" + cl);

        // A class the loader cannot find ends the call with null before any constructor is tried.
        if (cl == null) {
            return null;
        }

        // Only public constructors are returned and their order is not fixed; the loop stops at
        // the first one that builds an object, so with several same-count constructors the choice
        // depends on that order.
        Constructor[] constructor = cl.getConstructors();
        for (int i = 0; i < constructor.length && o == null; i++) {
            Class[] pt = constructor[i].getParameterTypes();
            if (pt.length == list.size()) {
                Object[] initargs = new Object[pt.length];
                for (int j = 0; j < pt.length; j++) {
                    if (j < list.size()) {
                        // Replace null value with default for primitive type
                        initargs[j] = replaceNullForPrimitiveType(pt[j], list.get(j));
                    } else {
                        initargs[j] = null;
                    }
                }
                try {
                    // Argument types are not checked beforehand; a type mismatch shows up as
                    // IllegalArgumentException below, which aborts the search instead of moving
                    // on.
                    o = constructor[i].newInstance(initargs);
                } catch (java.lang.NoClassDefFoundError e0) {
                    location.infoT("createInstanceByJavaClassName(" + nameJavaClass +
                                   ") failed, reason:" + e0.toString());
                    if (!noMessage) {
                        e0.printStackTrace(System.err);
                    }
                    // Leaving o null lets the loop try the next constructor with the same
                    // parameter count.
                    o = null;
                } catch (java.lang.InstantiationException e1) {
                    location.infoT("createInstanceByJavaClassName(" + nameJavaClass +
                                   ") failed, reason:" + e1.toString());
                    if (!noMessage) {
                        e1.printStackTrace(System.err);
                    }
                    // InstantiationException and IllegalArgumentException end the whole call with
                    // a TypeMismatchException that carries only the class.
                    throw new javax.jmi.reflect.TypeMismatchException(null, cl, null);
                } catch (java.lang.IllegalArgumentException e2) {
                    location.infoT("createInstanceByJavaClassName(" + nameJavaClass +
                                   ") failed, reason:" + e2.toString());
                    if (!noMessage) {
                        e2.printStackTrace(System.err);
                    }
                    throw new javax.jmi.reflect.TypeMismatchException(null, cl, null);
                } catch (java.lang.IllegalAccessException e3) {
                    location.infoT("createInstanceByJavaClassName(" + nameJavaClass +
                                   ") failed, reason:" + e3.toString());
                    if (!noMessage) {
                        e3.printStackTrace(System.err);
                    }
                    o = null;
                } catch (InvocationTargetException e4) {
                    location.infoT("createInstanceByJavaClassName(" + nameJavaClass +
                                   ") failed, reason:" + e4.toString());
                    if (!noMessage) {
                        e4.printStackTrace(System.err);
                    }
                    o = null;
                } catch (java.lang.ExceptionInInitializerError e5) {
                    location.infoT("createInstanceByJavaClassName(" + nameJavaClass +
                                   ") failed, reason:" + e5.toString());
                    if (!noMessage) {
                        e5.printStackTrace(System.err);
                    }
                    o = null;
                }
            }
        }
        location.infoT("createInstanceByJavaClassName(" + nameJavaClass + ")=" + o);
        // Only RefBaseObject results are inserted, and only when asked; insertM1 takes a list, so
        // the object is wrapped in a one-element list.
        if (o != null && insertIntoRepository && o instanceof javax.jmi.reflect.RefBaseObject) {
            List l = new LinkedList();
            l.add(o);
            repository.insertM1(l);
        }
        return o;
    }

    /**
     * Creates an instance by calling the constructor by reflection and inserts it into the repository.
     */
    public Object createInstanceByJavaClassName(IRepository repository, String nameJavaClass,
                                                List args, boolean noMessage) throws javax.jmi.reflect.TypeMismatchException {
        // Inserting into the repository is the default for this overload.
        return createInstanceByJavaClassName(repository, nameJavaClass, args, noMessage, true);
    }

    /**
     * Replaces <code>null</code> value by default value for primitive types.
     * 
     * Following types are converted:<br>
     * boolean: BOOLEAN: false<br>
     * char: CHAR: ' '<br>
     * byte: BYTE: ' '<br>
     * short: SHORT: 0<br>
     * int: INT: 0<br>
     * long: LONG: 0<br>
     * float: FLOAT: 0<br>
     * double: DOUBLE: 0<br>
     * 
     * @param cl Class of parameter type
     * @param o Value of parameter
     * @return replaced parameter value
     */
    private Object replaceNullForPrimitiveType(Class cl, Object o) {
        // Reflection rejects null for a primitive parameter with IllegalArgumentException, which
        // the caller turns into TypeMismatchException, so a null here becomes a boxed default;
        // non-primitive types and non-null values pass through unchanged.
        Object oReturn = o;
        if (cl.isPrimitive()) {
            if (o == null) {
                // parameter type class is primitive and value is null
                if (cl.equals(boolean.class)) {
                    // replace with default value FALSE
                    oReturn = Boolean.FALSE;
                } else if (cl.equals(char.class)) {
                    // replace with default ' '
                    oReturn = new Character(' ');
                } else if (cl.equals(byte.class)) {
                    // replace with default ' '
                    oReturn = new Byte((byte) ' ');
                } else if (cl.equals(short.class)) {
                    // Parsed from the string "0", giving the same value as the numeric zeros
                    // below.
                    oReturn = new Short("0");
                } else if (cl.equals(int.class)) {
                    oReturn = new Integer(0);
                } else if (cl.equals(long.class)) {
                    oReturn = new Long(0);
                } else if (cl.equals(float.class)) {
                    oReturn = new Float(0);
                } else if (cl.equals(double.class)) {
                    oReturn = new Double(0);
                }
            } // else value is not null
        }
        return oReturn;
    }

    public IConnection getConnection() {
        return connection;
    }

    public IRepositoryServer getRepositoryServer() {
        return repositoryServer;
    }

    public void setConnection(IConnection connection) {
        this.connection = connection;
    }

    public void setRepositoryServer(IRepositoryServer server) {
        this.repositoryServer = server;
    }

    // Cached class object used for the logging location lookup.
    static Class instantiatorClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so that this call can be
     * used inside the static field initializer above.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
