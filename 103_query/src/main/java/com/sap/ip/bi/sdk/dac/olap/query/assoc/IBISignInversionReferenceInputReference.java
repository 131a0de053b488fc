package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes the input reference whose sign is inverted.
*/
public  interface IBISignInversionReferenceInputReference extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must stay equal to the package and interface
 * name, so renaming or moving the type means editing this string. The marker keeps the literal out
 * of translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISignInversionReferenceInputReference"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A sign inversion has at most one source input
 * reference, since getInputReference returns a single object. One input reference may feed many
 * sign inversions, since getSignInversion returns a Collection. Each of the three literals has its
 * own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISignInversionReferenceInputReference"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBISignInversion reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversion singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns a collection of all existing 'IBISignInversion' instances that have the 'IBIInputReference' as a 'Source' link
* @param collectionAssocEnd The IBIInputReference reference.
* @return a collection of all existing 'IBISignInversion' instances that have the 'IBIInputReference' as a 'Source' link
*/
public java.util.Collection getSignInversion(
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* Returns the 'inputReference' object reference associated with the object reference of the 'signInversion' collection
* @param singletonAssocEnd The IBISignInversion reference.
* @return the 'inputReference' object reference associated with the object reference of the 'signInversion' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversion singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBISignInversion' and 'IBIInputReference'
* @param singletonAssocEnd The IBISignInversion reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversion singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

/**
* removes one instance of 'IBISignInversion' from the 'IBIInputReference' collection
* @param singletonAssocEnd The IBISignInversion reference.
* @param collectionAssocEnd The IBIInputReference reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversion singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference collectionAssocEnd);

}
