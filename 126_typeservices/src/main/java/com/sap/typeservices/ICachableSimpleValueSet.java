package com.sap.typeservices;

/**
 * A value set that can be cached. getUniqueID tells instances apart, and getHashValue tells
 * whether two sets have the same content.
 */
public interface ICachableSimpleValueSet<T> extends ISimpleValueSet<T> {

	/**
	 * @return an identifier for this object which is unique in a JVM instance
	 */
	String getUniqueID();

	/**
	 * @return an identifier for this object which can be used to compare different
	 *         instances for content equality 
	 */
	String getHashValue();
}
