package com.sap.ip.bi.planning;

import com.sap.ip.bi.olap.InfoProvider;

import java.util.Collection;

/**
 * A planning aggregation level: an object with a type that refers to one InfoProvider and to any
 * number of InfoObjects through this package's two associations.
 */
public interface AggregationLevel extends com.sap.ip.bi.core.Object {

    /**
     * Model path of this type. AggregationLevelClass uses the same path, and only the Java name
     * tells them apart.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"bi", "planning", "AggregationLevel"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.planning.AggregationLevel";

    /**
     * Gets the 'Type' attribute.
     *
     * @return  The 'Type' attribute.
     */
    public AggregationLevelType getType();

    /**
     * Sets the 'Type' attribute.
     *
     * @param  type  The 'Type' attribute.
     */
    public void setType(AggregationLevelType type);

    /**
     * Returns a collection of referenced 'InfoObjects' instances.
     *
     * @return  A collection of referenced 'InfoObjects' instances.
     */
    public Collection getInfoObjects();

    /**
     * Returns an instance of the 'InfoProvider' reference.
     *
     * @return  An instance of the 'InfoProvider' reference.
     */
    public InfoProvider getInfoProvider();

    /**
     * Sets the 'InfoProvider' reference to the given value.
     *
     * @param  infoProvider  A new value for the reference.
     */
    public void setInfoProvider(InfoProvider infoProvider);
}
