package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes containing the upper default interval limit of the numeric variable.
*/
public  interface IBISapNumericVariableReferenceDefaultHigh extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must match the package and interface name
 * exactly, so moving or renaming the type requires a matching change here. The NON-NLS marker
 * keeps the literal out of translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapNumericVariableReferenceDefaultHigh"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. Both ends return single objects:
 * getDefaultHigh returns one IBIAnyDataValue, and getSapNumericVariable returns one variable, not
 * a Collection. A data value is the upper default of at most one numeric variable. It pairs with
 * the DefaultLow association. Each literal carries its own NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISapNumericVariableReferenceDefaultHigh"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBISapNumericVariable reference.
* @param collectionAssocEnd The IBIAnyDataValue reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue collectionAssocEnd);

/**
* Returns the 'IBISapNumericVariable' instance that has the 'IBIAnyDataValue' as a 'sapNumericVariable' link
* @param collectionAssocEnd The IBIAnyDataValue reference.
* @return the 'IBISapNumericVariable' instance that has the 'IBIAnyDataValue' as a 'sapNumericVariable' link
*/
public com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable getSapNumericVariable(
com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue collectionAssocEnd);

/**
* Returns the 'defaultHigh' object reference associated with the object reference of the 'sapNumericVariable' collection
* @param singletonAssocEnd The IBISapNumericVariable reference.
* @return the 'defaultHigh' object reference associated with the object reference of the 'sapNumericVariable' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue getDefaultHigh(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBISapNumericVariable' and 'IBIAnyDataValue'
* @param singletonAssocEnd The IBISapNumericVariable reference.
* @param collectionAssocEnd The IBIAnyDataValue reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue collectionAssocEnd);

/**
* removes one instance of 'IBISapNumericVariable' from the 'IBIAnyDataValue' collection
* @param singletonAssocEnd The IBISapNumericVariable reference.
* @param collectionAssocEnd The IBIAnyDataValue reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapNumericVariable singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue collectionAssocEnd);

}
