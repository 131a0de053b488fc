package com.sap.ip.bi.planning;

import com.sap.ip.bi.core.InfoObject;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

/**
 * Many-valued link between AggregationLevel and InfoObject. The parameter infoObjects is one
 * InfoObject despite its plural name. A lookup with nothing linked gives an empty collection.
 */
public interface AggregationLevelInfoObjects extends RefAssociation {

    public static final String[] QUALIFIED_NAME_MOF = {"bi", "planning", "AggregationLevelInfoObjects"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.planning.AggregationLevelInfoObjects";

    /**
     * Tests if a link between given 'InfoObjects' and 'AggregationLevel' instances exists.
     *
     * @param infoObjects The 'InfoObjects' reference.
     * @param aggregationLevel The 'AggregationLevel' reference.
     * @return Returns true if a link between a given pair of instances exists, otherwise false.
     */
    public boolean exists(
        InfoObject infoObjects,
        AggregationLevel aggregationLevel);

    /**
     * Gets all links between a given 'AggregationLevel' and 'InfoObjects' instances.
     *
     * @param aggregationLevel The 'AggregationLevel' reference.
     * @return A Collection of 0..n elements.
     */
    public Collection getAggregationLevel(
        AggregationLevel aggregationLevel);

    /**
     * Gets all links between a given 'InfoObjects' and 'AggregationLevel' instances.
     *
     * @param infoObjects The 'InfoObjects' reference.
     * @return A Collection of 0..n elements.
     */
    public Collection getInfoObjects(
        InfoObject infoObjects);

    /**
     * Adds a link between given 'InfoObjects' and 'AggregationLevel' instances, if not existing.
     *
     * @param infoObjects The 'InfoObjects' reference.
     * @param aggregationLevel The 'AggregationLevel' reference.
     * @return Returns true if a link between a given pair of instances was added, otherwise false.
     */
    public boolean add(
        InfoObject infoObjects,
        AggregationLevel aggregationLevel);

    /**
     * Removes a link between given 'InfoObjects' and 'AggregationLevel' instances, if existing.
     *
     * @param infoObjects The 'InfoObjects' reference.
     * @param aggregationLevel The 'AggregationLevel' reference.
     * @return Returns true if a link between a given pair of instances was removed, otherwise false.
     */
    public boolean remove(
        InfoObject infoObjects,
        AggregationLevel aggregationLevel);
}
