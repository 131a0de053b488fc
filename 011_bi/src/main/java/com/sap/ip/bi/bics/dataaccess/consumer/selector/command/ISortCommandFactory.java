/*
 * Declares sort parameter lists for a characteristic in four ways. A caller can sort by member
 * with a presentation and direction, by attribute with its own presentation and direction, by
 * selection with a direction, or by hierarchy with no direction argument. Each method returns an
 * ICommandParameterList.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.command;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;

public interface ISortCommandFactory {
    ICommandParameterList setSortingByMember(ICharacteristic mdIOObject, Presentation mdPresentation,
            Sorting.Direction mdSortingDirection);

    ICommandParameterList setSortingByAttribute(ICharacteristic mdIOObject, IAttribute mdAttribute,
            Presentation resultSetAttributePresentation, Sorting.Direction mdSortingDirection);

    ICommandParameterList setSortingBySelection(ICharacteristic mdIOObject, Sorting.Direction mdSortingDirection);

    ICommandParameterList setSortingByHierarchy(ICharacteristic mdIOObject);
}
