package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes containing the upper default interval limit of the member variable.
*/
public  interface IBISapMemberVariableReferenceDefaultHigh extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must match the package and interface name
 * exactly, so a move or rename has to be repeated here. The NON-NLS marker keeps the string out of
 * translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapMemberVariableReferenceDefaultHigh"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. Both ends return single objects:
 * getDefaultHigh returns one member, and getSapMemberVariable returns one variable rather than a
 * Collection. A member is the upper default of at most one member variable. It pairs with the
 * DefaultLow association. Each literal has its own NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISapMemberVariableReferenceDefaultHigh"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBISapMemberVariable reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* Returns the 'IBISapMemberVariable' instance that has the 'IBIMember' as a 'sapMemberVariable' link
* @param collectionAssocEnd The IBIMember reference.
* @return the 'IBISapMemberVariable' instance that has the 'IBIMember' as a 'sapMemberVariable' link
*/
public com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable getSapMemberVariable(
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* Returns the 'defaultHigh' object reference associated with the object reference of the 'sapMemberVariable' collection
* @param singletonAssocEnd The IBISapMemberVariable reference.
* @return the 'defaultHigh' object reference associated with the object reference of the 'sapMemberVariable' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getDefaultHigh(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBISapMemberVariable' and 'IBIMember'
* @param singletonAssocEnd The IBISapMemberVariable reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* removes one instance of 'IBISapMemberVariable' from the 'IBIMember' collection
* @param singletonAssocEnd The IBISapMemberVariable reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

}
