package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes the values taken into account for the calculation.
*/
public  interface IBIStandardDeviationReferenceInputReference extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It has to match the package plus the interface
 * name, so moving or renaming the type requires changing this string as well. The NON-NLS marker
 * excludes the literal from translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIStandardDeviationReferenceInputReference"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A standard deviation links to at most one
 * input reference, since getInputReference returns a single object. One input reference may be
 * used by many standard deviations, since getStandardDeviation returns a Collection. Each literal
 * needs its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBIStandardDeviationReferenceInputReference"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBIStandardDeviation reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviation singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns a collection of all existing 'IBIStandardDeviation' instances that have the 'IBIInputReference' as a 'expression' link
* @param collectionAssocEnd The IBIInputReference reference.
* @return a collection of all existing 'IBIStandardDeviation' instances that have the 'IBIInputReference' as a 'expression' link
*/
public java.util.Collection getStandardDeviation(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns the 'inputReference' object reference associated with the object reference of the 'standardDeviation' collection
* @param singletonAssocEnd The IBIStandardDeviation reference.
* @return the 'inputReference' object reference associated with the object reference of the 'standardDeviation' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviation singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBIStandardDeviation' and 'IBIInputReference'
* @param singletonAssocEnd The IBIStandardDeviation reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviation singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* removes one instance of 'IBIStandardDeviation' from the 'IBIInputReference' collection
* @param singletonAssocEnd The IBIStandardDeviation reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviation singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

}
