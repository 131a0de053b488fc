package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.m1layer.IMMRObject;
import com.sap.ip.mmr.m2layer.IModelElement;
import com.sap.tc.logging.Location;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Class to generate new objects of a given Java type. The Java type can be a generic
 * type of a specific generated type.
 */
public class Instantiator {
	/** Java locations attached to the instantiator class. */
    protected static final Location location =
    	Utilities.getUtilities().getLocation(
    		Instantiator.instantiatorClass == null
                ? Instantiator.instantiatorClass =
                    classForName("com.sap.ip.mmr.foundation.Instantiator")
                : Instantiator.instantiatorClass);

    /**
	 * Only existing instance of the class.
	 */
	private static Instantiator instantiator;

	/**
	 * Public access to singleton class.
	 *
	 * @return    this class
	 */
	public static Instantiator getInstantiator() {
		if (instantiator == null)
			instantiator = new Instantiator();
		return instantiator;
	}

	/**
	 * Creates new instance of given Java type. The java type can be a generic
	 * MMR type as well as any other Java class. 
	 *
	 * @param javaClassName    name of the type to be used for instantiation
	 * @return                 new instantiated object of given type. In case
	 *                         of problems <b>null</b> is returned. 
	 */
	public Object getInstance(IRepository repository, ClassLoader classLoader, String javaClassName, boolean noMessage) {
		final String method = "getInstance(IRepository repository,java.lang.ClassLoaderMMR classLoader,String javaClassName,boolean noMessage)";
		Object o = null;
		// A class that cannot be loaded yields null, which skips instantiation and initialization.
		Class cl = getClass(repository, classLoader, javaClassName, noMessage);
		if (cl != null) {
			// Runtime exceptions from the constructor are not caught here and reach the caller.
			try {
				// Fails with InstantiationException when there is no usable no-argument
				// constructor, which triggers the fallback below.
				o = cl.newInstance();
			} catch (InstantiationException e0) {
				// try constructor with Repository parameter
				Class[] parameterTypes = new Class[1];
				// The IRepository class is looked up once and kept in the static field.
				parameterTypes[0] = 
					iRepositoryClass == null
						? (iRepositoryClass = Instantiator.classForName("com.sap.ip.mmr.IRepository"))
						: iRepositoryClass;
				try {
					// Only a public constructor whose single parameter type is exactly IRepository
					// is found.
					Constructor con = cl.getConstructor(parameterTypes);
					Object[] initargs = new Object[1];
					initargs[0] = repository;
					try {
						o = con.newInstance(initargs);
					} catch (NoClassDefFoundError e1) {
						// log only if parameter noMessage is set to false
						if (!noMessage)
							Repository.getCategory().errorT(
								location,
								method,
								MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2401"),
								new Object[] { javaClassName, e1.toString()});
					} catch (IllegalAccessException e2) {
						// log only if parameter noMessage is set to false
						if (!noMessage)
							Repository.getCategory().errorT(
								location,
								method,
								MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2401"),
								new Object[] { javaClassName, e2.toString()});
					} catch (InstantiationException e3) {
						// log only if parameter noMessage is set to false
						if (!noMessage)
							Repository.getCategory().errorT(
								location,
								method,
								MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2401"),
								new Object[] { javaClassName, e3.toString()});
					} catch (InvocationTargetException e4) {
						// log only if parameter noMessage is set to false
						if (!noMessage)
							Repository.getCategory().errorT(
								location,
								method,
								MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2401"),
								new Object[] { javaClassName, e4.toString()});
					} 
				} catch (NoSuchMethodException en) {
					// log only if parameter noMessage is set to false
					if (!noMessage)
						Repository.getCategory().errorT(
							location,
							method,
							MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2401"),
							new Object[] { javaClassName, en.toString()});
				} 
				// When the fallback also fails, message 2402 is logged in addition to any message
				// logged for the fallback.
				if ((o == null) && (!noMessage)) {
					Repository.getCategory().errorT(
						location,
						method,
						MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2402"),
						new Object[] { javaClassName, e0.toString()});
				}
			} catch (NoClassDefFoundError e1) {
				// log only if parameter noMessage is set to false
				if (!noMessage)
					Repository.getCategory().errorT(
						location,
						method,
						MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2401"),
						new Object[] { javaClassName, e1.toString()});
			} catch (IllegalAccessException e2) {
				// log only if parameter noMessage is set to false
				if (!noMessage)
					Repository.getCategory().errorT(
						location,
						method,
						MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2401"),
						new Object[] { javaClassName, e2.toString()});
			} catch (ExceptionInInitializerError e3) {
				// log only if parameter noMessage is set to false
				if (!noMessage)
					Repository.getCategory().errorT(
						location,
						method,
						MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2403"),
						new Object[] { javaClassName, e3});
			} catch (SecurityException e4) {
				// log only if parameter noMessage is set to false
				if (!noMessage)
					Repository.getCategory().errorT(
						location,
						method,
						MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2404"),
						new Object[] { javaClassName, e4});
			}
		}

		// set system attributes of the new object
		if (o instanceof IModelElement) {
			// IModelElement is tested first, so an object implementing both interfaces gets only
			// the model element defaults; null matches neither.
			initializeModelElement(repository, (IModelElement)o);
		} else {
			if (o instanceof IMMRObject)
				initializeMMRObject(repository, (IMMRObject)o);
		}
				
		return o;
	}

	/**
	 * Method for setting MMR system attributes to meaningful default values.
	 * @param o  object which must be handled as new insert
	 */
	private void initializeMMRObject(IRepository repository, IMMRObject o) {
		// Requires a repository with a connection, since the user name comes from its connection
		// spec.
		ConnectionSpec cs = repository.getConnection().getConnectionSpec();
		o.set___Release("");
		o.set___Deprecated(0);
		// Creation and last change times come from separate calls and so can differ slightly.
		o.set___LastChangedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
		o.set___LastChangedBy(cs.getUserName());
		o.set___CreatedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
		o.set___CreatedBy(cs.getUserName());
	}

	/**
	 * Method for setting MMR system attributes to meaningful default values.
	 * @param o  object which must be handled as new insert
	 */
	private void initializeModelElement(IRepository repository, IModelElement o) {
		// Requires a repository with a connection, since the user name comes from its connection
		// spec.
		ConnectionSpec cs = repository.getConnection().getConnectionSpec();
		o.setRelease("");
		o.setDeprecated(0);
		o.setLastChangedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
		o.setLastChangedBy(cs.getUserName());
		o.setCreatedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
		o.setCreatedBy(cs.getUserName());
	}
	
	/**
	 * Checks if a class with the given name exits and returns the 
	 * corresponding Class object. Class is not instantiated.
	 *
	 * @param javaClassName  name of existing class  
	 * @return   <b>null</b> if the class is not found otherwise a java.lang.Class object
	 */
	public Class getClass(IRepository repository, ClassLoader classLoader, String javaClassName, boolean noMessage) {
		final String method = "getClass(java.lang.ClassLoaderMMR classLoader,String javaClassName,boolean noMessage)";
		location.infoT("getClass(" + javaClassName + ")");
		Class cl = null;
		try {
			// The loader must not be null; loadClass goes through that loader's own delegation.
			cl = classLoader.loadClass(javaClassName);
		} catch (ClassNotFoundException e) {
			location.infoT("getClass(" + javaClassName + ") failed; reason=" + e.toString());
			// log only if parameter noMessage is set to false
			if (!noMessage)
				Repository.getCategory().errorT(
					location,
					method,
					MMRResourceAccessor.getInstance().getMessageText("2401"),
					new Object[] { javaClassName, e.toString()});
		} catch (ExceptionInInitializerError e3) {
			location.infoT("getClass(" + javaClassName + ") failed; reason=" + e3.toString());
			// log only if parameter noMessage is set to false
			if (!noMessage)
			   	Repository.getCategory().errorT(
			   		location,
			   		method,
			   		MMRResourceAccessor.getInstance().getMessageText("2401"),
			   		new Object[] { javaClassName, e3.toString()});
		} catch (LinkageError e2) {
			location.infoT("getClass(" + javaClassName + ") failed; reason=" + e2.toString());
			// log only if parameter noMessage is set to false
			if (!noMessage)
				Repository.getCategory().errorT(
					location,
					method,
				   	MMRResourceAccessor.getInstance().getMessageText("2401"),
				   	new Object[] { javaClassName, e2.toString()});
		}
		location.infoT("getClass(" + javaClassName + ")=" + cl);
		// Null means the class could not be loaded; the reason is logged only if noMessage is
		// false.
		return cl;

	}

	/**
	 * Adapter method for Class.forName(). It throws an NoClassDefFoundError instead
	 * of a checked ClassNotFoundException.
	 *
	 * @param className  name of the searched class
	 * @return   class object if loaded
	 * @throws   NoClassDefFoundError if the class is not found
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/** java.lang.Class instance of Instantiator */
	static Class instantiatorClass;

	/**
	* java.lang.Class of IRepository
	*/
	static Class iRepositoryClass = null;

}
