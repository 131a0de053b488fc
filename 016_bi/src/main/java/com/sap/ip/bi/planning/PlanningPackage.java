package com.sap.ip.bi.planning;

import javax.jmi.reflect.RefPackage;

/**
 * Provides access to MOF Extent.
 */
public interface PlanningPackage extends RefPackage {

    /**
     * Model path of the package itself. Every QUALIFIED_NAME_MOF here begins with it. The getters
     * return this extent's class and association objects, and objects and links are created
     * through those.
     */
    public static final String[] QUALIFIED_NAME_MOF = {"bi", "planning"};
    /**
     * Names the package interface. The classes and associations in it carry their own names.
     */
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.planning.PlanningPackage";

    /**
     * Return the class object of the class 'AggregationLevel'.
     *
     * @return The class object.
     */
    public AggregationLevelClass getAggregationLevel();

    /**
     * Return the class object of the class 'PlanningFunctionType'.
     *
     * @return The class object.
     */
    public PlanningFunctionTypeClass getPlanningFunctionType();

    /**
     * Return the class object of the class 'PlanningFunction'.
     *
     * @return The class object.
     */
    public PlanningFunctionClass getPlanningFunction();

    /**
     * Return the class object of the class 'PlanningSequence'.
     *
     * @return The class object.
     */
    public PlanningSequenceClass getPlanningSequence();

    /**
     * Return the class object of the class 'CharacteristicRelationships'.
     *
     * @return The class object.
     */
    public CharacteristicRelationshipsClass getCharacteristicRelationships();

    /**
     * Return the class object of the association 'InfoObjects'.
     *
     * @return The class object.
     */
    public AggregationLevelInfoObjects getAggregationLevelInfoObjects();

    /**
     * Return the class object of the association 'InfoProvider'.
     *
     * @return The class object.
     */
    public AggregationLevelInfoProvider getAggregationLevelInfoProvider();

}
