package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes the dimension/hierarchy/dataAxis for which the sorting is defined.
*/
public  interface IBISortReferenceInputReference extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must match the package and interface name
 * exactly, so a move or rename requires updating this string too. The NON-NLS marker keeps it out
 * of translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISortReferenceInputReference"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A sort has at most one expression, since
 * getExpression returns a single input reference. One input reference can be the expression of
 * many sorts, since getSort returns a Collection. Each literal keeps its own numbered NON-NLS
 * marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISortReferenceInputReference"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBISort reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns a collection of all existing 'IBISort' instances that have the 'IBIInputReference' as a 'expression' link
* @param collectionAssocEnd The IBIInputReference reference.
* @return a collection of all existing 'IBISort' instances that have the 'IBIInputReference' as a 'expression' link
*/
public java.util.Collection getSort(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns the 'Expression' object reference associated with the object reference of the 'sort' collection
* @param singletonAssocEnd The IBISort reference.
* @return the 'Expression' object reference associated with the object reference of the 'sort' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getExpression(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBISort' and 'IBIInputReference'
* @param singletonAssocEnd The IBISort reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* removes one instance of 'IBISort' from the 'IBIInputReference' collection
* @param singletonAssocEnd The IBISort reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBISort singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

}
