package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes the ending member of the range member.
*/
public  interface IBIRangeReferenceMemberEnd extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must stay equal to the package plus the
 * interface name, so a move or rename has to update this string. The marker keeps the literal out
 * of translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIRangeReferenceMemberEnd"; //$NON-NLS-1$
/**
 * Metamodel path as three segments: 'query', 'assoc', and the association name. A range links to
 * at most one end member, because getMember returns one object. A member can end many ranges,
 * because getRange returns a Collection. Every literal carries its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBIRangeReferenceMemberEnd"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBIRange reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* Returns a collection of all existing 'IBIRange' instances that have the 'IBIMember' as a 'end' link
* @param collectionAssocEnd The IBIMember reference.
* @return a collection of all existing 'IBIRange' instances that have the 'IBIMember' as a 'end' link
*/
public java.util.Collection getRange(
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* Returns the 'member' object reference associated with the object reference of the 'range' collection
* @param singletonAssocEnd The IBIRange reference.
* @return the 'member' object reference associated with the object reference of the 'range' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBIRange' and 'IBIMember'
* @param singletonAssocEnd The IBIRange reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* removes one instance of 'IBIRange' from the 'IBIMember' collection
* @param singletonAssocEnd The IBIRange reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

}
