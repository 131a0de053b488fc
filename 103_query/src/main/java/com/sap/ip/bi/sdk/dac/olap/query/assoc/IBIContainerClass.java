package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Class proxy for creating {@link com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainer} objects.
 */
public interface IBIContainerClass
    extends
        javax.jmi.reflect.RefClass
{
    /**
     * This MOF name is that of IBIContainer, not of the proxy, because the proxy creates that
     * type. Only the Java name below ends in Class.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIContainer"};
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainerClass";

    /**
     * Standard JMI create method.
     */
    com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainer createIBIContainer();

    /**
     * Creates a container object with given initialized attributes.
     * 
     * @param object stored object     
     */
    com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainer createIBIContainer(
        java.lang.Object object);

}
