package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* This association describes the target shape that is subtracted from another target shape.
*/
public  interface IBISubtractionReferenceInputReferenceSubtrahend extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must track the package and interface name, so
 * moving or renaming the type means updating this string too. The NON-NLS marker keeps it out of
 * translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISubtractionReferenceInputReferenceSubtrahend"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A subtraction has at most one subtrahend,
 * since getInputReference returns a single object. One input reference may be subtracted in many
 * subtractions, since getSubtraction returns a Collection. The minuend lives in a separate
 * association with identical signatures. Each literal keeps its NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISubtractionReferenceInputReferenceSubtrahend"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBISubtraction reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtraction singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns a collection of all existing 'IBISubtraction' instances that have the 'IBIInputReference' as a 'subtrahend' link
* @param collectionAssocEnd The IBIInputReference reference.
* @return a collection of all existing 'IBISubtraction' instances that have the 'IBIInputReference' as a 'subtrahend' link
*/
public java.util.Collection getSubtraction(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns the 'inputReference' object reference associated with the object reference of the 'subtraction' collection
* @param singletonAssocEnd The IBISubtraction reference.
* @return the 'inputReference' object reference associated with the object reference of the 'subtraction' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtraction singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBISubtraction' and 'IBIInputReference'
* @param singletonAssocEnd The IBISubtraction reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtraction singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* removes one instance of 'IBISubtraction' from the 'IBIInputReference' collection
* @param singletonAssocEnd The IBISubtraction reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.input.IBISubtraction singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

}
