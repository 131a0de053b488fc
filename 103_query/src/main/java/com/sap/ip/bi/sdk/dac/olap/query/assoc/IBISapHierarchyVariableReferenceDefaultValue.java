package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes containing hierarchy of default SAP hierarchy variable.
*/
public  interface IBISapHierarchyVariableReferenceDefaultValue extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It has to match the package and interface name
 * exactly, so a rename or move must be applied here too. The NON-NLS marker keeps the literal out
 * of translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapHierarchyVariableReferenceDefaultValue"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. Unlike the range and sum links, both ends
 * here are single: getDefaultValue returns one hierarchy, and getSapHierarchyVariable returns one
 * variable rather than a Collection. So a hierarchy is the default of at most one variable. Each
 * literal keeps its numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISapHierarchyVariableReferenceDefaultValue"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBISapHierarchyVariable reference.
* @param collectionAssocEnd The Hierarchy reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable singletonAssocEnd,
org.omg.cwm.analysis.olap.Hierarchy collectionAssocEnd);

/**
* Returns the 'IBISapHierarchyVariable' instance that has the 'Hierarchy' as a 'sapHierarchyVariable' link
* @param collectionAssocEnd The Hierarchy reference.
* @return the 'IBISapHierarchyVariable' instance that has the 'Hierarchy' as a 'sapHierarchyVariable' link
*/
public com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable getSapHierarchyVariable(
org.omg.cwm.analysis.olap.Hierarchy collectionAssocEnd);

/**
* Returns the 'defaultValue' object reference associated with the object reference of the 'sapHierarchyVariable' collection
* @param singletonAssocEnd The IBISapHierarchyVariable reference.
* @return the 'defaultValue' object reference associated with the object reference of the 'sapHierarchyVariable' collection
*/
public org.omg.cwm.analysis.olap.Hierarchy getDefaultValue(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBISapHierarchyVariable' and 'Hierarchy'
* @param singletonAssocEnd The IBISapHierarchyVariable reference.
* @param collectionAssocEnd The Hierarchy reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable singletonAssocEnd,
org.omg.cwm.analysis.olap.Hierarchy collectionAssocEnd);

/**
* removes one instance of 'IBISapHierarchyVariable' from the 'Hierarchy' collection
* @param singletonAssocEnd The IBISapHierarchyVariable reference.
* @param collectionAssocEnd The Hierarchy reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable singletonAssocEnd,
org.omg.cwm.analysis.olap.Hierarchy collectionAssocEnd);

}
