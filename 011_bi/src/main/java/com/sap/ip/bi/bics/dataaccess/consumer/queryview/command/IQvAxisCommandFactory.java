/*
 * Declares operations that build command parameter lists for rearranging query view axes. These
 * cover drilling a characteristic onto an axis, removing or exchanging drilldowns, swapping axes,
 * and setting result alignment, result visibility and axis hierarchy. Each method returns an
 * ICommandParameterList for the requested change.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.command;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;

public interface IQvAxisCommandFactory
{
    /**
     * The drillDown overloads differ in how the target is named: an axis object, an Axis constant,
     * a characteristic id string, or another characteristic.
     */
    ICommandParameterList drillDown( IQvCharacteristic character, IQvAxis targetAxis );

    ICommandParameterList drillDown( IQvCharacteristic character, Axis targetAxis );

    ICommandParameterList drillDown( String characteristicId, Axis targetAxisType );

    /**
     * The second argument is a characteristic already on an axis, not an axis.
     */
    ICommandParameterList drillDown( IQvCharacteristic character, IQvCharacteristic sourceAxisCharacteristic );

    /**
     * Adds a position within the target axis to the axis-object form.
     */
    ICommandParameterList drillDown( IQvCharacteristic character, IQvAxis targetAxis, int position );

    ICommandParameterList removeDrillDown( IQvCharacteristic character );

    ICommandParameterList exchange( IQvCharacteristic c1, IQvCharacteristic c2 );

    ICommandParameterList swapAxes();

    ICommandParameterList setResultAlignment( IQvAxis resultAxis, Alignment alignment );

    ICommandParameterList setResultVisibility( IQvCharacteristic c, Visibility visibility );

    /**
     * The hierarchy id, layout flag and nesting level travel together in one command for the given
     * axis.
     */
    ICommandParameterList setAxisHierarchy( IQvAxis axis, String hierarchyId, boolean alternateLayout, int nestingLevel );
}
