/*
 * Declares selection-state parameter lists for several operations: setting selected members,
 * clearing selections for all, one or several characteristics, adding or setting ranges, and
 * setting a characteristic's component list. Each method returns an ICommandParameterList.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.command;

import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;

import java.util.Collection;

public interface ISelectionStateCommandFactory {
    ICommandParameterList setSelectionState(ICharacteristicMember mdMember);

    ICommandParameterList setSelectionState(ICharacteristicMember[] mdMembers);

    ICommandParameterList clearSelectionState();

    ICommandParameterList clearSelectionState(ICharacteristic mdCharacteristic);

    ICommandParameterList clearSelectionState(Collection<ICharacteristic> mdCharacteristics);

    /**
     * addRange and setRange share a signature, so at this level only the method a caller picks
     * tells them apart.
     */
    ICommandParameterList addRange(IRange range);

    ICommandParameterList setRange(IRange range);

    ICommandParameterList createSetSelectionStateCommand(ICharacteristic characteristic, IComponentList componentList);
}
