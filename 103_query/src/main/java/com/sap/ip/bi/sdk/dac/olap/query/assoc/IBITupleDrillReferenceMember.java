package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes the drilled members.
*/
public  interface IBITupleDrillReferenceMember extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It has to equal the package and interface name, so
 * any move or rename must be mirrored in this string. The marker keeps the literal out of
 * translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBITupleDrillReferenceMember"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A tuple drill has at most one origin member,
 * since getMember returns a single object. One member can be the origin of many tuple drills,
 * since getTupleDrill returns a Collection. Each literal needs its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBITupleDrillReferenceMember"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBITupleDrill reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* Returns a collection of all existing 'IBITupleDrill' instances that have the 'IBIMember' as a 'originDrill' link
* @param collectionAssocEnd The IBIMember reference.
* @return a collection of all existing 'IBITupleDrill' instances that have the 'IBIMember' as a 'originDrill' link
*/
public java.util.Collection getTupleDrill(
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* Returns the 'originDrill' object reference associated with the object reference of the 'originTupleDrill' collection
* @param singletonAssocEnd The IBITupleDrill reference.
* @return the 'originDrill' object reference associated with the object reference of the 'originTupleDrill' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBITupleDrill' and 'IBIMember'
* @param singletonAssocEnd The IBITupleDrill reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* removes one instance of 'IBITupleDrill' from the 'IBIMember' collection
* @param singletonAssocEnd The IBITupleDrill reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

}
