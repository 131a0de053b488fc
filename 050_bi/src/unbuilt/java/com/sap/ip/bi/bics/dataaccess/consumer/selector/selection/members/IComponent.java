/*
 * Declares a selection component for one info object that can take input and serialize its state.
 * Callers can test whether it contains a member, with or without regard to excluding parts. They
 * can ask whether it selects one member or only single members, and read those members. It can
 * also copy another component's content and be validated against ISelectionCapabilities.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.base.application.base.IInputEnabled;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;

import java.util.List;

public interface IComponent extends ISelectionComponent, IInputEnabled, IStateSerializer
{
    IInfoObject getInfoObject();

    boolean containsMember(IInfoObjectMember value);

    boolean containsMember(IInfoObjectMember value, boolean considerExcluding);

    boolean isSingleMemberSelection();

    boolean isSingleMemberSelection(boolean skipExcluding);

    IInfoObjectMember getSingleMember();

    boolean isOnlySingleMembersSelection(boolean considerExcluding);

    List<IInfoObjectMember> getSingleMembers();

    public boolean copyContent(IComponent source);

    public boolean copyContent(IComponent source, boolean handleExcluding);

    public boolean validate(ISelectionCapabilities selectionCapabilities, boolean failOnInvalidName, boolean validateInternalConsistency);

    /**
     * Redeclaring Object.equals changes no behaviour but makes value comparison an explicit part
     * of every component's contract.
     */
    @Override
    boolean equals(Object obj);
}
