package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes dimension of a inventory sap hierarchy variable
*/
public  interface IBISapHierarchyVariableReferenceDimension extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must stay in step with the package and interface
 * name, so moving or renaming the type means changing this string as well. The marker excludes it
 * from translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapHierarchyVariableReferenceDimension"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. Both ends are single-valued: getDimension
 * returns one dimension, and getSapHierarchyVariable returns one variable, not a Collection. A
 * dimension therefore belongs to at most one hierarchy variable through this link. Each literal
 * needs its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISapHierarchyVariableReferenceDimension"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBISapHierarchyVariable reference.
* @param collectionAssocEnd The Dimension reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable singletonAssocEnd,
org.omg.cwm.analysis.olap.Dimension collectionAssocEnd);

/**
* Returns the 'IBISapHierarchyVariable' instance that has the 'Dimension' as a 'sapHierarchyVariable' link
* @param collectionAssocEnd The Dimension reference.
* @return the 'IBISapHierarchyVariable' instance that has the 'Dimension' as a 'sapHierarchyVariable' link
*/
public com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable getSapHierarchyVariable(
org.omg.cwm.analysis.olap.Dimension collectionAssocEnd);

/**
* Returns the 'dimension' object reference associated with the object reference of the 'sapHierarchyVariable' collection
* @param singletonAssocEnd The IBISapHierarchyVariable reference.
* @return the 'dimension' object reference associated with the object reference of the 'sapHierarchyVariable' collection
*/
public org.omg.cwm.analysis.olap.Dimension getDimension(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBISapHierarchyVariable' and 'Dimension'
* @param singletonAssocEnd The IBISapHierarchyVariable reference.
* @param collectionAssocEnd The Dimension reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable singletonAssocEnd,
org.omg.cwm.analysis.olap.Dimension collectionAssocEnd);

/**
* removes one instance of 'IBISapHierarchyVariable' from the 'Dimension' collection
* @param singletonAssocEnd The IBISapHierarchyVariable reference.
* @param collectionAssocEnd The Dimension reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapHierarchyVariable singletonAssocEnd,
org.omg.cwm.analysis.olap.Dimension collectionAssocEnd);

}
