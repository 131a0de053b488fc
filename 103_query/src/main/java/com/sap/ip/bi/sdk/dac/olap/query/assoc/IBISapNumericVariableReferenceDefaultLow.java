package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes containing the lower default interval limit of the numeric variable.
*/
public  interface IBISapNumericVariableReferenceDefaultLow extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It has to equal the package plus the interface
 * name, so any move or rename must be mirrored in this string. The NON-NLS marker excludes it from
 * translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapNumericVariableReferenceDefaultLow"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. Both ends are single: getDefaultLow returns
 * one IBIAnyDataValue, and getSapNumericVariable returns one variable rather than a Collection. A
 * data value is the lower default of at most one numeric variable. It pairs with the DefaultHigh
 * association. Each literal needs its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISapNumericVariableReferenceDefaultLow"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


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
* Returns the 'defaultLow' object reference associated with the object reference of the 'sapNumericVariable' collection
* @param singletonAssocEnd The IBISapNumericVariable reference.
* @return the 'defaultLow' object reference associated with the object reference of the 'sapNumericVariable' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue getDefaultLow(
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
