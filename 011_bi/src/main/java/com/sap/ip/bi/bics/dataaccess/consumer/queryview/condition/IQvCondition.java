package com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvContext;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;

/**
 * Besides being an object, a condition is also a query view context, an event source and a custom
 * parameter container. Implementations must satisfy all four contracts.
 */
public interface IQvCondition extends IObject, IQvContext, IEventSource, ICustomParameterContainer
{

    void setText( String text );

    boolean isChangeable();

    boolean isActive();

    /**
     * Reports whether the condition has valid terms, separately from its active flag and state.
     */
    boolean hasValidTerms();

    /**
     * The active flag and the condition state are separate properties with their own setters.
     */
    void setActive( boolean active );

    Condition.ConditionState getState();

    void setState( Condition.ConditionState state );

    /**
     * Calculation over data cells and based on it, calculation over total result is possible.
     * If there is no drill down on an axis, the context characteristics have to be set.
     */
    Condition.DrillContext getDrillContext();

    /**
     * Changing the drill context decides whether the drill context characteristics list is used at
     * all.
     */
    void setDrillContext( Condition.DrillContext drillContext );

    /**
     * The characteristics provide the context for the condition in disaggregated drilldowns.
     * QV dispatcher might ignore them in aggregated drilldowns. If set in aggregated drilldowns
     * in Studio, they get removed from the property list if they become active. <br>
     * This context is only used if DrillOverTotalResults = false.
     */
    IModifiableList<IQvCharacteristic> getDrillContextCharacteristics();

    /**
     * In order to verify whether the conditions conforms to the thresholds, only the data cells according to the
     * ThresholdDefinition->Context are considered.
     * DcConditions are always OR-linked.
     */
    IModifiableList<IQvDataCellCondition> getDataCellConditions();

    /**
     * creates an empty dataCel condition and adds it to list
     */
    IQvDataCellCondition createDataCellCondition();

    // ConditionResultCalculation
    boolean supportsConditionResultCalculation();

    /**
     * Check supportsConditionResultCalculation before relying on this visibility.
     */
    Visibility getConditionResultVisibility();

    void setConditionResultVisibility( Visibility visibility );

    // ConditionOthresrResultCalculation
    boolean supportsConditionOthersResultCalculation();

    /**
     * Check supportsConditionOthersResultCalculation before relying on this visibility.
     */
    Visibility getConditionOthersResultVisibility();

    void setConditionOthersResultVisibility( Visibility visibility );

    // Sorting settings
    void setDefaultResultSetSorting();

    /**
     * Support is decided per characteristic, so check it for each characteristic before setting a
     * level restriction.
     */
    boolean supportsHierarchyLevelRestriction( IQvCharacteristic character );

    /**
     * Level restriction is stored per characteristic and read back by
     * getHierarchyLevelRestriction.
     */
    void setHierarchyLevelRestriction( IQvCharacteristic character, ILevel level );

    ILevel getHierarchyLevelRestriction( IQvCharacteristic character );

    /**
     * The leaf restriction is also kept per characteristic; isHierarchyRestrictedToLeafs reads it
     * back.
     */
    void setHierarchyLeafRestriction( IQvCharacteristic character, boolean leaf );

    boolean isHierarchyRestrictedToLeafs( IQvCharacteristic character );
}
