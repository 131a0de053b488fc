package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes a containing hierarchy for the corresponding inventory sap member variable.
*/
public  interface IBISapMemberVariableReferenceHierarchy extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must track the package and interface name
 * exactly, so a rename or move has to update this string too. The marker keeps it out of
 * translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBISapMemberVariableReferenceHierarchy"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. Both ends are single-valued: getHierarchy
 * returns one hierarchy, and getSapMemberVariable returns one variable rather than a Collection. A
 * hierarchy is linked to at most one member variable through this association. Each literal keeps
 * its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBISapMemberVariableReferenceHierarchy"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBISapMemberVariable reference.
* @param collectionAssocEnd The Hierarchy reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable singletonAssocEnd,
org.omg.cwm.analysis.olap.Hierarchy collectionAssocEnd);

/**
* Returns the 'IBISapMemberVariable' instance that has the 'Hierarchy' as a 'sapMemberVariable' link
* @param collectionAssocEnd The Hierarchy reference.
* @return the 'IBISapMemberVariable' instance that has the 'Hierarchy' as a 'sapMemberVariable' link
*/
public com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable getSapMemberVariable(
org.omg.cwm.analysis.olap.Hierarchy collectionAssocEnd);

/**
* Returns the 'hierarchy' object reference associated with the object reference of the 'sapMemberVariable' collection
* @param singletonAssocEnd The IBISapMemberVariable reference.
* @return the 'hierarchy' object reference associated with the object reference of the 'sapMemberVariable' collection
*/
public org.omg.cwm.analysis.olap.Hierarchy getHierarchy(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBISapMemberVariable' and 'Hierarchy'
* @param singletonAssocEnd The IBISapMemberVariable reference.
* @param collectionAssocEnd The Hierarchy reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable singletonAssocEnd,
org.omg.cwm.analysis.olap.Hierarchy collectionAssocEnd);

/**
* removes one instance of 'IBISapMemberVariable' from the 'Hierarchy' collection
* @param singletonAssocEnd The IBISapMemberVariable reference.
* @param collectionAssocEnd The Hierarchy reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.var.IBISapMemberVariable singletonAssocEnd,
org.omg.cwm.analysis.olap.Hierarchy collectionAssocEnd);

}
