package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes the N targets that are filtered by ranking.
*/
public  interface IBIRankingFilterReferenceInputReference extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must match the declared package and interface
 * name exactly, so any move or rename must be mirrored here. The NON-NLS marker keeps the string
 * out of translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIRankingFilterReferenceInputReference"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A ranking filter links to at most one input
 * reference, returned by getNumericExpression, although the link is called 'targets'. One input
 * reference may serve many ranking filters, so getRankingFilter returns a Collection. Each literal
 * needs its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBIRankingFilterReferenceInputReference"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBIRankingFilter reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns a collection of all existing 'IBIRankingFilter' instances that have the 'IBIInputReference' as a 'targets' link
* @param collectionAssocEnd The IBIInputReference reference.
* @return a collection of all existing 'IBIRankingFilter' instances that have the 'IBIInputReference' as a 'targets' link
*/
public java.util.Collection getRankingFilter(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns the 'numericExpression' object reference associated with the object reference of the 'rankingFilter' collection
* @param singletonAssocEnd The IBIRankingFilter reference.
* @return the 'numericExpression' object reference associated with the object reference of the 'rankingFilter' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBIRankingFilter' and 'IBIInputReference'
* @param singletonAssocEnd The IBIRankingFilter reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* removes one instance of 'IBIRankingFilter' from the 'IBIInputReference' collection
* @param singletonAssocEnd The IBIRankingFilter reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

}
