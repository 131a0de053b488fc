package com.sap.ip.bi.planning;

import com.sap.ip.bi.olap.InfoProvider;

import javax.jmi.reflect.RefAssociation;

/**
 * Single-valued link. getInfoProvider returns one instance, not a collection, which matches
 * AggregationLevel.getInfoProvider and setInfoProvider.
 */
public interface AggregationLevelInfoProvider extends RefAssociation {

    public static final String[] QUALIFIED_NAME_MOF = {"bi", "planning", "AggregationLevelInfoProvider"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.planning.AggregationLevelInfoProvider";

    /**
     * Tests if a link between given 'InfoProvider' and 'AggregationLevel' instances exists.
     *
     * @param infoProvider The 'InfoProvider' reference.
     * @param aggregationLevel The 'AggregationLevel' reference.
     * @return Returns true if a link between a given pair of instances exists, otherwise false.
     */
    public boolean exists(
        InfoProvider infoProvider,
        AggregationLevel aggregationLevel);

    /**
     * Gets the 'InfoProvider' instance linked to a given 'AggregationLevel' instance.
     *
     * @param aggregationLevel The 'AggregationLevel' reference.
     * @return The linked 'InfoProvider' instance.
     */
    public InfoProvider getInfoProvider(
        AggregationLevel aggregationLevel);

    /**
     * Adds a link between given 'InfoProvider' and 'AggregationLevel' instances, if not existing.
     *
     * @param infoProvider The 'InfoProvider' reference.
     * @param aggregationLevel The 'AggregationLevel' reference.
     * @return Returns true if a link between a given pair of instances was added, otherwise false.
     */
    public boolean add(
        InfoProvider infoProvider,
        AggregationLevel aggregationLevel);

    /**
     * Removes a link between given 'InfoProvider' and 'AggregationLevel' instances, if existing.
     *
     * @param infoProvider The 'InfoProvider' reference.
     * @param aggregationLevel The 'AggregationLevel' reference.
     * @return Returns true if a link between a given pair of instances was removed, otherwise false.
     */
    public boolean remove(
        InfoProvider infoProvider,
        AggregationLevel aggregationLevel);
}
