package com.sap.ip.bi.bics.dataaccess.consumer.queryview.command;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.command.ISortCommandFactory;

/**
 * Command factory for Sorting of query view.
 */
public interface IQvSortCommandFactory extends ISortCommandFactory
{

    /**
     * Sorts according a MemberProperty of a SortCharacteristic. <br>
     * The SortCharacteristic must be part of a NonMeasureAxis.<br>
     * The MemberProperty isn't used for the ranking.<br>
     * If the Direction is set to ALL Direction, no sorting is applied even if the CharacteristicSorting isn't set to
     * ALL_DIRECTION. <br>
     * The SortByMember can be performed even if there is a non dead sel drilldown on the sort
     * characteristic.
     */
    ICommandParameterList setResultSortingByMember( IQvCharacteristic character, Presentation presentation, Sorting.Direction direction );

    /**
     * Sorts according a AttributeProperty of a SortCharacteristic. <br>
     * The SortCharacteristic must be part of a NonMeasureAxis.<br>
     * The AttributeProperty isn't used for the ranking. <br>
     * If the Direction is set to ALL Direction, no sorting is applied even if the CharacteristicSorting isn't set to
     * ALL_DIRECTION. <br>
     * The SortByAttribute can only be performed if there is no non dead sel drilldown on the sort
     * characteristic. <br>
     * In BW the default attribute is always "ID" and there is no way to set it. Therefore in QV dispatcher the default
     * attribute is ignored and the attribute base on the builtin property is selected.
     */
    ICommandParameterList setResultSortingByAttribute( IQvCharacteristic character, IQvAttribute baseAttribute, Presentation presentation, Sorting.Direction direction );

    /**
     * Sorts the data cell according to the value of its row (or column) and the sorting direction.<br>
     * This comparison can happen only within its row (respectively column).
     */
    ICommandParameterList setResultSortingByValue( IQvCharacteristic character, IQvDataCell dataCell, Sorting.Direction direction );

    /**
     * Sorts by selection for the given characteristic in the given direction. It takes neither a
     * presentation nor an attribute, unlike the member and attribute variants. So its signature
     * stays the same when those variants gain parameters, and callers pass only the characteristic
     * and the direction.
     */
    ICommandParameterList setResultSortingBySelection( IQvCharacteristic character, Sorting.Direction direction );

    /**
     * Restores the original ordering within the hierarchy.
     */
    ICommandParameterList setResultSortingByHierarchy( IQvCharacteristic character );
}
