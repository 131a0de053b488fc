/*
 * Creates objects of a named class through a given class loader for a repository, logging each
 * failure as a localized error unless the caller passes noMessage, in which case failures are
 * silent. getInstance first resolves the class with getClass, tries the no-argument constructor,
 * then a constructor taking an IRepository. When the result is an IMMRInstance, it stamps it with
 * repository, user and time data through initializeMMRInstance. A caught failure at any step
 * leaves the result null rather than throwing. One shared Instantiator is created lazily and
 * returned by getInstantiator.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.tc.logging.Location;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Instantiator
{
    protected static final Location location = Utilities.getUtilities().getLocation(Instantiator.class);

    private static Instantiator instantiator;

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static Instantiator getInstantiator()
    {
        if (instantiator == null)
            instantiator = new Instantiator();
        return instantiator;
    }

    /**
     * Returns the new object, or null for each failure caught here; repository is read for its
     * connection whenever a message is logged and when the object is initialized.
     */
    public Object getInstance(
        IRepository repository,
        ClassLoader classLoader,
        String javaClassName,
        boolean noMessage)
    {
        final String method =
            "getInstance(IRepository repository,java.lang.ClassLoaderMMR classLoader,String javaClassName,boolean noMessage)";
        Object o = null;
        Class cl = this.getClass(repository, classLoader, javaClassName, noMessage);
        if (cl != null)
        {
            try
            {
                // Class.newInstance throws InstantiationException when the class is abstract, an
                // interface or has no no-argument constructor, which sends control into the
                // IRepository-constructor fallback below.
                o = cl.newInstance();
            }
            catch (InstantiationException instantiationException)
            {
                // No default constructor: fall back to a constructor taking the repository
                Class[] parameterTypes = new Class[1];
                parameterTypes[0] = IRepository.class;
                try
                {
                    Constructor con = cl.getConstructor(parameterTypes);
                    Object[] initargs = new Object[1];
                    initargs[0] = repository;
                    try
                    {
                        // Failures here are logged one by one and leave o null, which triggers the
                        // extra message after this block.
                        o = con.newInstance(initargs);
                    }
                    catch (NoClassDefFoundError e1)
                    {
                        if (!noMessage)
                            Repository.getCategory().errorT(
                                location,
                                method,
                                MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2401"),
                                new Object[] { javaClassName, e1.toString()});
                    }
                    catch (IllegalAccessException e2)
                    {
                        if (!noMessage)
                            Repository.getCategory().errorT(
                                location,
                                method,
                                MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2401"),
                                new Object[] { javaClassName, e2.toString()});
                    }
                    catch (InstantiationException e3)
                    {
                        if (!noMessage)
                            Repository.getCategory().errorT(
                                location,
                                method,
                                MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2401"),
                                new Object[] { javaClassName, e3.toString()});
                    }
                    catch (InvocationTargetException e4)
                    {
                        if (!noMessage)
                            Repository.getCategory().errorT(
                                location,
                                method,
                                MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2401"),
                                new Object[] { javaClassName, e4.toString()});
                    }
                }
                catch (NoSuchMethodException noSuchMethodException)
                {
                    if (!noMessage)
                        Repository.getCategory().errorT(
                            location,
                            method,
                            MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2401"),
                            new Object[] { javaClassName, noSuchMethodException.toString()});
                }
                // Logged whenever the fallback also produced nothing, in addition to any message
                // logged above, and carries the first InstantiationException, so a failed fallback
                // can yield two log entries.
                if (o == null && !noMessage)
                    Repository.getCategory().errorT(
                        location,
                        method,
                        MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2402"),
                        new Object[] { javaClassName, instantiationException.toString()});
            }
            catch (NoClassDefFoundError e1)
            {
                if (!noMessage)
                    Repository.getCategory().errorT(
                        location,
                        method,
                        MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2401"),
                        new Object[] { javaClassName, e1.toString()});
            }
            catch (IllegalAccessException e2)
            {
                if (!noMessage)
                    Repository.getCategory().errorT(
                        location,
                        method,
                        MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2401"),
                        new Object[] { javaClassName, e2.toString()});
            }
            catch (ExceptionInInitializerError e3)
            {
                // Raised when a static initializer of the class throws during instantiation; it is
                // reported with its own message and passes the error object itself rather than its
                // toString.
                if (!noMessage)
                    Repository.getCategory().errorT(
                        location,
                        method,
                        MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2403"),
                        new Object[] { javaClassName, e3});
            }
            catch (SecurityException e4)
            {
                if (!noMessage)
                    Repository.getCategory().errorT(
                        location,
                        method,
                        MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(), "2404"),
                        new Object[] { javaClassName, e4});
            }
        }
        
        // A null result fails instanceof, so initialization runs only on a successfully created
        // IMMRInstance.
        if (o instanceof IMMRInstance)
        	initializeMMRInstance(repository, (IMMRInstance) o);
        
        return o;
    }

	/**
	 * Stamps a new instance: created and last-changed data both get a timestamp from Utilities and
	 * the user name of the repository connection spec, release and deprecation fields are reset,
	 * and the repository is attached; repository.getConnection() must be non-null.
	 */
	private void initializeMMRInstance(IRepository repository, IMMRInstance instance) {
		ConnectionSpec cs;
		cs = repository.getConnection().getConnectionSpec();
		instance.set___Release("");
		instance.set___Deprecated(0);
		instance.set___LastChangedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
		instance.set___LastChangedBy(cs.getUserName());
		instance.set___CreatedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
		instance.set___CreatedBy(cs.getUserName());
		instance.set___Repository(repository);
	}

    /**
     * Loads the class through the given loader, which must be non-null, and returns null on
     * failure; unlike getInstance, it reads message texts without a connection.
     */
    public Class getClass(IRepository repository, ClassLoader classLoader, String javaClassName, boolean noMessage)
    {
        final String method = "getClass(java.lang.ClassLoaderMMR classLoader,String javaClassName,boolean noMessage)";

        Class cl = null;

        try
        {
            cl = classLoader.loadClass(javaClassName);
        }
        catch (ClassNotFoundException e)
        {
            if (!noMessage)
                Repository.getCategory().errorT(
                    location,
                    method,
                    MMRResourceAccessor.getInstance().getMessageText("2401"),
                    new Object[] { javaClassName, e.toString()});
        }
        catch (ExceptionInInitializerError e3)
        {
            if (!noMessage)
                Repository.getCategory().errorT(
                    location,
                    method,
                    MMRResourceAccessor.getInstance().getMessageText("2401"),
                    new Object[] { javaClassName, e3.toString()});
        }
        catch (LinkageError e2)
        {
            // LinkageError comes after its subclass ExceptionInInitializerError; Java rejects a
            // subclass catch placed after its superclass, so this order must stay.
            if (!noMessage)
                Repository.getCategory().errorT(
                    location,
                    method,
                    MMRResourceAccessor.getInstance().getMessageText("2401"),
                    new Object[] { javaClassName, e2.toString()});
        }
        return cl;
    }

}
