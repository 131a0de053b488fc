package com.sap.ip.bi.sdk.dac.olap.query.assoc;

/**
 * Container class for storing objects.
 */
public interface IBIContainer
    extends
        javax.jmi.reflect.RefObject
{
    /**
     * The class proxy IBIContainerClass uses this same MOF name array, while its Java name differs
     * by the Class suffix.
     */
    final static String[] QUALIFIED_NAME_MOF = {"query", "assoc", "IBIContainer"};
    final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIContainer";

    /**
     * Returns the stored object.
     *
     * @return Object
     */
    public Object getObject();

    /**
     * Setter for the stored object.
     *
     * @param object Object to store
     */
    public void setObject(Object object);
}
