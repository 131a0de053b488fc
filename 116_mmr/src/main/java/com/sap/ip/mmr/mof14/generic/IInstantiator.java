package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IRepository;

import java.util.List;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Functionality that allows one to dynamically access a repository by
 * instantiating instances of heterogeneous types.
 * This dynamic access uses the JMI specific reflection package.
 */
public interface IInstantiator {
	
	/**
	 * Creates an instance of the <code>RefClass</code> implementation conforming
	 * to the named metaobject. 
	 * 
	 * @param repos The current instance of a metamodel repository.
	 * @param mofClassName The name of the meta object.
	 * @return A <code>RefClass</code> conforming to the external name.
	 */		
	public RefClass createInstanceClass(IRepository repos,
									  	String mofClassName);
		
	/**
	 * Creates an instance of the <code>RefObject</code> implementation conforming
	 * to the given attributes. 
	 * 
	 * @param repos The current Instance of a metamodel repository.
	 * @param xRefClass The metaobject instance.
	 * @param attributes The name value pairs of the attributes.
	 * @return A <code>RefObject</code> in the context of the given metaobject and attributes.
	 */	
	public Object createInstanceByClass(IRepository repos,
										RefClass xRefClass, 
										List attributes);
	
	/**
	 * Creates an instance of the <code>RefObject</code> implementation conforming
	 * to the named metaobject. 
	 * 
	 * @param repos The current instance of a metamodel repository.
	 * @param metaobject Array (mofPkg,mofClass) to access a repository.
	 * @param attributes The name value pairs of the attributes.
	 * @param getInstance True if an instance is already available.
	 * @return A <code>RefObject</code> in the context of the given metaobject.
	 */	
	public Object createInstance(IRepository repos,
								 String metaobject[],
								 List attributes,
								 boolean getInstance);

	/**
	 * Creates an instance of the <code>RefObject</code> implementation conforming
	 * to the named metaobject. 
	 * 
	 * @param repos The current instance of a metamodel repository.
	 * @param externalClassName The external name of the class.
	 * @param attributes The name value pairs of the attributes.
	 * @param getInstance True if an instance is already available.
	 * @return A <code>RefObject</code> conforming to the external name.
	 * @throws TypeMismatchException If the type does not match.
	 */		
	public Object createInstanceByJavaClassName(IRepository repos,
												String externalClassName,
												List attributes,
												boolean getInstance) throws TypeMismatchException;
	
}
