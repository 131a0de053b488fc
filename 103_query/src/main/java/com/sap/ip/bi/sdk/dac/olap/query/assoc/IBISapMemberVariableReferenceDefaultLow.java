package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes containing the lower default interval limit of the member variable.
*/
public  interface IBISapMemberVariableReferenceDefaultLow extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It has to equal the package plus the interface
 * name, so moving or renaming the type requires editing this string. The NON-NLS marker excludes
 * the literal from translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapMemberVariableReferenceDefaultLow"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. Both ends are single: getDefaultLow returns
 * one member, and getSapMemberVariable returns one variable, not a Collection. A member is the
 * lower default of at most one member variable. It pairs with the DefaultHigh association. Each
 * literal needs its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISapMemberVariableReferenceDefaultLow"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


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
* Returns the 'defaultLow' object reference associated with the object reference of the 'sapMemberVariable' collection
* @param singletonAssocEnd The IBISapMemberVariable reference.
* @return the 'defaultLow' object reference associated with the object reference of the 'sapMemberVariable' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getDefaultLow(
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
