package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes a tuple that is ranked.
*/
public  interface IBIRankReferenceTuple extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this association interface. It has to track the package and
 * interface name, so renaming or moving the type requires changing this string too. The NON-NLS
 * marker excludes it from translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIRankReferenceTuple"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A rank refers to at most one tuple, since
 * getTuple returns a single object. One tuple may be ranked by many ranks, since getRank returns a
 * Collection. Each of the three literals has a matching NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBIRankReferenceTuple"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBIRank reference.
* @param collectionAssocEnd The IBITuple reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple collectionAssocEnd);

/**
* Returns a collection of all existing 'IBIRank' instances that have the 'IBITuple' as a 'tuple' link
* @param collectionAssocEnd The IBITuple reference.
* @return a collection of all existing 'IBIRank' instances that have the 'IBITuple' as a 'tuple' link
*/
public java.util.Collection getRank(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple collectionAssocEnd);

/**
* Returns the 'tuple' object reference associated with the object reference of the 'rank' collection
* @param singletonAssocEnd The IBIRank reference.
* @return the 'tuple' object reference associated with the object reference of the 'rank' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple getTuple(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBIRank' and 'IBITuple'
* @param singletonAssocEnd The IBIRank reference.
* @param collectionAssocEnd The IBITuple reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple collectionAssocEnd);

/**
* removes one instance of 'IBIRank' from the 'IBITuple' collection
* @param singletonAssocEnd The IBIRank reference.
* @param collectionAssocEnd The IBITuple reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple collectionAssocEnd);

}
