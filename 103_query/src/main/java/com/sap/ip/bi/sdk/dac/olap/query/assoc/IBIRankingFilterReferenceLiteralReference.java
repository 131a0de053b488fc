package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes a literal reference that contains the value to rank by.
*/
public  interface IBIRankingFilterReferenceLiteralReference extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must equal the package plus the interface name,
 * so moving or renaming the type requires updating this string. The marker stops the literal from
 * being picked up for translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIRankingFilterReferenceLiteralReference"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A ranking filter has at most one literal
 * value, since getValue returns a single object. One literal reference can be the value of many
 * ranking filters, since getRankingFilter returns a Collection. Each literal in the array keeps
 * its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBIRankingFilterReferenceLiteralReference"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBIRankingFilter reference.
* @param collectionAssocEnd The IBILiteralReference reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference collectionAssocEnd);

/**
* Returns a collection of all existing 'IBIRankingFilter' instances that have the 'IBILiteralReference' as a 'value' link
* @param collectionAssocEnd The IBILiteralReference reference.
* @return a collection of all existing 'IBIRankingFilter' instances that have the 'IBILiteralReference' as a 'value' link
*/
public java.util.Collection getRankingFilter(
com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference collectionAssocEnd);

/**
* Returns the 'value' object reference associated with the object reference of the 'rankingFilter' collection
* @param singletonAssocEnd The IBIRankingFilter reference.
* @return the 'value' object reference associated with the object reference of the 'rankingFilter' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference getValue(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBIRankingFilter' and 'IBILiteralReference'
* @param singletonAssocEnd The IBIRankingFilter reference.
* @param collectionAssocEnd The IBILiteralReference reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference collectionAssocEnd);

/**
* removes one instance of 'IBIRankingFilter' from the 'IBILiteralReference' collection
* @param singletonAssocEnd The IBIRankingFilter reference.
* @param collectionAssocEnd The IBILiteralReference reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference collectionAssocEnd);

}
