/*
 * Creates JMI class proxies and model-element instances by loading generated implementation
 * classes through the repository's class loader and calling a public constructor reflectively.
 * createInstance with a String[] resolves the qualified name to a MofClass and maps it to a Java
 * class name. It then calls the five-argument createInstance, which delegates to
 * createInstanceByJavaClassName and stamps the repository, the type name and a new MofId on the
 * result. createInstanceClass falls back to a bare MMRClass when loading gives no RefClass. The
 * repositoryServer and connection fields are only stored and returned here.
 */
package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.Generator;
import com.sap.ip.mmr.generate.jmi.GeneratorInstance;
import com.sap.tc.logging.Location;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.MofClass;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Instantiator for generic model classes (instances of model classes are implemented as 
 * generic classes).
 */
public class Instantiator implements IInstantiator {
	
	protected static final Location location = Utilities.getUtilities().
		getLocation(Instantiator.class);
	
	/**
	 * Created on the first call to the no-argument getInstantiator and reused after that.
	 */
	private static Instantiator instantiator = null;
	
	private IRepositoryServer repositoryServer = null;	
	private IConnection connection = null;
	
	public Instantiator() {
	}
	
	public Instantiator(IRepositoryServer repositoryServer) {
		this.repositoryServer = repositoryServer;
	}	
	
	public static Instantiator getInstantiator() {
		if (instantiator == null) {
			instantiator = new Instantiator();	
		}
		return instantiator;		
	}
	
	/**
	 * Unlike the no-argument form, this returns a new Instantiator on each call and leaves the
	 * shared one alone.
	 */
	public static Instantiator getInstantiator(IRepositoryServer repositoryServer) {
		final String method = "getInstantiator(IRepositoryServer repositoryServer)";
		location.entering(method);			
		Instantiator inst = new Instantiator(repositoryServer);		
		location.exiting(method);			
		return inst;
	}
	
	public javax.jmi.reflect.RefClass createInstanceClass(IRepository repository, String nameObject) {
		String nameImpl = null;
		// A name that ends in "Enum" with text before it is used unchanged. Example:
		// "Model.VisibilityKindEnum" stays as it is, while "Model.Attribute" becomes
		// addDirImplementation("Model.AttributeClass").
		int nEnum = nameObject.indexOf("Enum");
		if ((nEnum > 0) && (nEnum + 4 == nameObject.length()) ) {
			nameImpl = nameObject;
		} else {
			nameImpl = Generator.addDirImplementation(nameObject + "Class");
		}		
		nameImpl = Generator.correctQualifiedName(nameImpl);
		
		Object o = com.sap.ip.mmr.foundation.Instantiator.getInstantiator().
				getInstance(repository, ClassLoaderFactory.getClassLoaderFactory().
				getClassLoader(repository, repository.getConnection()), nameImpl,false);
		// A null result or an object that is not a RefClass yields a new MMRClass with no
		// repository attached.
		if ((o != null) && (o instanceof javax.jmi.reflect.RefClass)) {
			javax.jmi.reflect.RefClass rc = (javax.jmi.reflect.RefClass) o;
			return rc;
		} else {
			return new MMRClass();
		}		
	}	
	
	public Object createInstanceByClass(IRepository repository, javax.jmi.reflect.RefClass refClass, List list)
			throws TypeMismatchException {
		// Throws ClassCastException when the meta object is not a MofClass. noMessage is passed as
		// true, so construction failures are not logged.
		MofClass mc = (MofClass) refClass.refMetaObject();		
		String[] qn = Utilities.getUtilities().getArray(mc.getQualifiedName());
		String nameJavaImpl = GeneratorInstance.getJavaClassNameQualified(mc);
		return createInstance(repository, nameJavaImpl, qn, list, true); 
	}
	
	public Object createInstance(IRepository repository, String[] className, List args,  
			boolean noMessage) throws TypeMismatchException {
		// An unresolved name returns null, while a resolved element that is not a MofClass raises
		// ClassCastException.
		MofClass mc = (MofClass) repository.resolveQualifiedName(className);
		if (mc != null) {			
			String nameJavaImpl = GeneratorInstance.getJavaClassNameQualified(mc);
			return createInstance(repository, nameJavaImpl, className, args, noMessage); 
		} else {
			return null;
		}
	}
	
	public Object createInstance(IRepository repository, 
			String nameJavaImpl, String[] className, List args, boolean noMessage) 
			throws TypeMismatchException {
		Object o = createInstanceByJavaClassName(repository, nameJavaImpl, args, noMessage);					
		if (o != null) {
			if (o instanceof IMMRInstance) {
				IMMRInstance mmri = (IMMRInstance) o;
				mmri.set___Repository(repository);
				mmri.set___QualifiedNameOfType(className);
				// The fresh id replaces any id the constructor may have set.
				mmri.setMmrId(Utilities.getUtilities().createMofId());
			}			
		}
		return o;		
	}	
	
	public Object createInstanceByJavaClassName(IRepository repository, String nameJavaClass,
				List args, boolean noMessage) throws TypeMismatchException {
		final String method = "createInstanceByJavaClassName(...)";
		Object o = null;
		// Constructor arguments are the repository followed by args in order. Example: args [name,
		// null] become [repository, name, null].
		List list = new ArrayList();
		list.add(repository);		
		if (args != null) {
			Iterator i = args.iterator();
			while (i.hasNext()) {			
				list.add(i.next());			
			}			
		}
		Class cl = com.sap.ip.mmr.foundation.Instantiator.getInstantiator().
				getClass(repository, ClassLoaderFactory.getClassLoaderFactory().
				getClassLoader(repository, repository.getConnection()), nameJavaClass, noMessage);
		if (cl == null) {
			return null;
		}
		Constructor constructor[] = cl.getConstructors();		
		// Only the parameter count is matched, not the types. A constructor whose types don't fit
		// throws inside newInstance, and the loop moves on to the next one. The loop stops at the
		// first success, and getConstructors returns constructors in no fixed order.
		for (int i = 0; (i < constructor.length) && (o == null); i++) {
			Class pt[] = constructor[i].getParameterTypes();
			if (pt.length == list.size()) {
				Object initargs[] = new Object[pt.length];
				for (int j = 0; j < pt.length; j++) {					
					if (j < list.size()) {
						initargs[j] = replaceNullForPrimitiveType(pt[j], list.get(j));					
					} else {
						initargs[j] = null;	
					}	
				}
				try {					
					o = constructor[i].newInstance(initargs);	
				} catch (Exception e) {
					// The failure is logged unless noMessage is set, and o is reset so the loop
					// keeps trying.
					if (!noMessage) {
						repository.writeThrowableToCategory(method, e);
					}
					o = null;
				}				
			}		
		}	
		if (o instanceof IMMRInstance) {
			((IMMRInstance) o).set___Repository(repository);
		}	
		return o;				
	}	
	
	/**
	 * A null passed to a primitive parameter would make newInstance throw, so null becomes false,
	 * a space or a zero of the matching type. Non-primitive parameters and non-null values pass
	 * through unchanged.
	 */
	private Object replaceNullForPrimitiveType(Class cl, Object o) {
		Object oReturn = o;
		if (cl.isPrimitive() && (o == null)) {			
			if (cl.equals(Boolean.TYPE)) {
				oReturn = Boolean.FALSE;
			} else if (cl.equals(Character.TYPE)) {
				oReturn = new Character(' ');
			} else if (cl.equals(Byte.TYPE)) {
				oReturn = new Byte("0");
			} else if (cl.equals(Short.TYPE)) {
				oReturn = new Short("0");
			} else if (cl.equals(Integer.TYPE)) {
				oReturn = new Integer(0);
			} else if (cl.equals(Long.TYPE)) {
				oReturn = new Long(0);
			} else if (cl.equals(Float.TYPE)) {
				oReturn = new Float(0);
			} else if (cl.equals(Double.TYPE)) {
				oReturn = new Double(0);					
			}
		}
		return oReturn;
	}
	
	public com.sap.ip.mmr.IConnection getConnection() {
		return connection;
	}

	public IRepositoryServer getRepositoryServer() {
		return repositoryServer;
	}

	public void setConnection(com.sap.ip.mmr.IConnection connection) {
		this.connection = connection;
	}

	public void setRepositoryServer(com.sap.ip.mmr.IRepositoryServer repositoryServer) {
		this.repositoryServer = repositoryServer;
	}

}
