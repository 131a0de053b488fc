/*
 * Extends the base command factory with query view operations, each returning an
 * ICommandParameterList. It covers data cell precision, scaling and list calculations, attribute
 * and presentation choices for a characteristic, data entry mode, sign and zero display, and a
 * data reload. Axis, condition/exception and RRI commands are reached through three sub-factory
 * accessors.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.command;

import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ICommandFactory;

public interface IQvCommandFactory extends ICommandFactory
{
    ICommandParameterList setDataCellProperties( IQvDataCell dataCell, int precision, int scaling, boolean result );

    /**
     * This overload builds a detail calculation, which needs a direction and a flag for
     * calculating over the total result.
     */
    ICommandParameterList setListCalculation(
        IQvDataCell dataCell, DataCell.DetailCalculation detailCalculation, DataCell.CalculationDirection direction, boolean calculationOverTotalResult,
        boolean keepSettings );

    /**
     * A result calculation takes neither direction nor total-result flag; keepSettings is shared
     * with the detail overload.
     */
    ICommandParameterList setListCalculation( IQvDataCell dataCell, DataCell.ResultCalculation resultCalculation, boolean keepSettings );

    /**
     * setAttributes and setPresentation take the same clearAll and ignoreOnEmpty flags, applied
     * relative to the given base attribute.
     */
    ICommandParameterList setAttributes( IQvCharacteristic c, IQvAttribute baseAttribute, IAttribute[] attributes, boolean clearAll, boolean ignoreOnEmpty );

    ICommandParameterList setPresentation(
        IQvCharacteristic c, IQvAttribute baseAttribute, Presentation[] presentations, boolean clearAll, boolean ignoreOnEmpty );

    ICommandParameterList setDataEntryMode( boolean enableDataEntryMode );

    ICommandParameterList setSignPresentation( SignPresentation signPresentation );

    /**
     * A custom sign string accompanies the zero presentation choice.
     */
    ICommandParameterList setZeroPresentation( DataCell.ZeroPresentation zeroPresentation, String customSign );

    ICommandParameterList setReloadData();

    /**
     * Groups the axis commands behind a separate factory.
     */
    IQvAxisCommandFactory axisCommands();

    IQvConditionExceptionCommandFactory conditionExceptionCommands();

    IQvRRICommandFactory rriCommands();
}
