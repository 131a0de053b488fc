package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes an association about the drills related to a tuple.
*/
public  interface IBITupleDrillReferenceTuple extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must stay in step with the package and interface
 * name, so moving or renaming the type means changing this string too. The NON-NLS marker excludes
 * it from translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBITupleDrillReferenceTuple"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A tuple drill has at most one origin tuple,
 * since getTuple returns a single object. One tuple may be the origin of many tuple drills, since
 * getTupleDrill returns a Collection. Each literal keeps its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBITupleDrillReferenceTuple"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBITupleDrill reference.
* @param collectionAssocEnd The IBITuple reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple collectionAssocEnd);

/**
* Returns a collection of all existing 'IBITupleDrill' instances that have the 'IBITuple' as a 'originTuple' link
* @param collectionAssocEnd The IBITuple reference.
* @return a collection of all existing 'IBITupleDrill' instances that have the 'IBITuple' as a 'originTuple' link
*/
public java.util.Collection getTupleDrill(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple collectionAssocEnd);

/**
* Returns the 'originTuple' object reference associated with the object reference of the 'originTupleDrill' collection
* @param singletonAssocEnd The IBITupleDrill reference.
* @return the 'originTuple' object reference associated with the object reference of the 'originTupleDrill' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple getTuple(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBITupleDrill' and 'IBITuple'
* @param singletonAssocEnd The IBITupleDrill reference.
* @param collectionAssocEnd The IBITuple reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple collectionAssocEnd);

/**
* removes one instance of 'IBITupleDrill' from the 'IBITuple' collection
* @param singletonAssocEnd The IBITupleDrill reference.
* @param collectionAssocEnd The IBITuple reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple collectionAssocEnd);

}
