/*
 * Declares commands for query view conditions and exceptions, each returning an
 * ICommandParameterList. State can be set explicitly with a changeable flag or toggled without
 * one. setCondition and setException build a whole definition from an id plus data cell
 * conditions, thresholds and context arrays.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.command;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Condition;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.condition.IQvDataCellCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;

/**
 * Command factory for Conditions and Exceptions.
 */
public interface IQvConditionExceptionCommandFactory
{
    ICommandParameterList setConditionState( IQvCondition cond, boolean changeable );

    /**
     * Toggling needs no target state, so it takes just the condition.
     */
    ICommandParameterList toggleConditionState( IQvCondition cond );

    ICommandParameterList setExceptionState( IQvException except, boolean changeable );

    ICommandParameterList toggleExceptionState( IQvException except );

    ICommandParameterList setCondition( String id, boolean calcResult, Condition.DrillContext drillContext, IQvDataCellCondition[] dataCellConditions,
        IQvCharacteristic[] disaggregatedCharacteristics );

    /**
     * Takes separate activate and active flags; chContextOperator links the characteristic
     * contexts, while no operator is passed for the structure contexts.
     */
    ICommandParameterList setException( String id, boolean activate, boolean active, QvException.AxisToApplyAlertLevels axisTo, IQvThreshold[] thresholds,
        IQvCharacteristicContext[] chContexts, QvException.CharacteristicContextOperator chContextOperator, IQvStructureContext[] strContexts, boolean returnsAlertLevel );
}
