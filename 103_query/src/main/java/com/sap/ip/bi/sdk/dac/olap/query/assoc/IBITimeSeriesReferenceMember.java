package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
* Describes the base members used to detect the holidays to skip.
*/
public  interface IBITimeSeriesReferenceMember extends javax.jmi.reflect.RefAssociation {
/**
 * Fully qualified Java name of this interface. It must match the package and interface name
 * exactly, so renaming or moving the type requires editing this string as well. The NON-NLS marker
 * keeps it out of translation.
 */
public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBITimeSeriesReferenceMember"; //$NON-NLS-1$
/**
 * Metamodel path 'query', 'assoc', association name. A time series has at most one base member,
 * since getMember returns a single object. One member may be the base of many time series, since
 * getTimeSeries returns a Collection. Each literal keeps its own numbered NON-NLS marker.
 */
public final static java.lang.String[] QUALIFIED_NAME_MOF = new String[] {"query","assoc","IBITimeSeriesReferenceMember"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


/**
* @param singletonAssocEnd The IBITimeSeries reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if element exists, false otherwise.
*/
public boolean exists(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBITimeSeries singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* Returns a collection of all existing 'IBITimeSeries' instances that have the 'IBIMember' as a 'base' link
* @param collectionAssocEnd The IBIMember reference.
* @return a collection of all existing 'IBITimeSeries' instances that have the 'IBIMember' as a 'base' link
*/
public java.util.Collection getTimeSeries(
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* Returns the 'member' object reference associated with the object reference of the 'timeSeries' collection
* @param singletonAssocEnd The IBITimeSeries reference.
* @return the 'member' object reference associated with the object reference of the 'timeSeries' collection
*/
public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBITimeSeries singletonAssocEnd);

/**
* creates a relationship between one instance of 'IBITimeSeries' and 'IBIMember'
* @param singletonAssocEnd The IBITimeSeries reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if the link was successfully created, false if the link already existed.
*/
public boolean add(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBITimeSeries singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

/**
* removes one instance of 'IBITimeSeries' from the 'IBIMember' collection
* @param singletonAssocEnd The IBITimeSeries reference.
* @param collectionAssocEnd The IBIMember reference.
* @return returns true if element was successfully removed, false if the link already did not exist.
*/
public boolean remove(
com.sap.ip.bi.sdk.dac.olap.query.msx.IBITimeSeries singletonAssocEnd,
com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember collectionAssocEnd);

}
