/*
 * Declares one part of a design-time selection on an info object: its component type, checks and
 * getters for single members, and a text form. The input string can be read, tested for and set,
 * with set returning a boolean. getDisplayString has an overload taking a flag, and IDestructible
 * adds teardown.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;

import java.util.List;

public interface IDtComponent extends IDestructible {
    public IDtInfoObject getInfoObject();

    public Selection.ComponentType getType();

    public boolean isSingleMemberSelection();

    public boolean isSingleMemberSelection(boolean includeExitVariables);

    public boolean isOnlySingleMembersSelection(boolean hierachyPeculiarityRemoval);

    public IDtInfoObjectMember getSingleMember();

    public List<? extends IDtInfoObjectMember> getSingleMembers();

    public boolean hasInputString();

    public String getInputString();

    public boolean setInputString(String inputString);

    public String getDisplayString();

    public String getDisplayString(boolean technicalProper);

}
