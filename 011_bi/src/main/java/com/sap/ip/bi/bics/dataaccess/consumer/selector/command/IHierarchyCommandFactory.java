/*
 * Declares how hierarchy parameter lists are obtained. The two set overloads take hierarchy
 * metadata and an active flag, and one of them also takes a version number. setState,
 * setDrillLevel and setNodeAlignment work on a characteristic or hierarchy object instead, and
 * every method returns an ICommandParameterList.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.command;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;

public interface IHierarchyCommandFactory {
    ICommandParameterList set(IMdHierarchy mdHierarchy, boolean active);

    ICommandParameterList set(IMdHierarchy mdHierarchy, boolean active, int hierarchyVersion);

    ICommandParameterList setState(ICharacteristic mdHierarchy, boolean isActive);

    ICommandParameterList setDrillLevel(ICharacteristic mdHierarchy, int drillDownLevel);

    ICommandParameterList setNodeAlignment(IHierarchy mdHierarchy, Alignment alignment);
}
