/*
 * Declares one node of a drill manager's tree. The node links back to its IDrillManager and to its
 * parent, and it wraps a characteristic member. It carries a display level and a drill state that
 * can be read and set. Its children are available as a count, an iterator and lists, and its whole
 * subtree as a size, a list and lookups by name or by member.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

import java.util.Iterator;
import java.util.List;

public interface IDrillManagerNode extends IObject
{
    public String getName();

    public IDrillManager getDrillManager();

    public boolean isValid();

    public ICharacteristicMember getCharacteristicMember();

    public int getDisplayLevel();

    public Hierarchy.DrillState getDrillState();

    public void setDrillState(Hierarchy.DrillState drillState);

    public void drillToLevel(int level);

    public IDrillManagerNode getParent();

    public int countChildren();

    public Iterator<IDrillManagerNode> getChildren();

    public IUnmodifiableList<IDrillManagerNode> getChildrenList();

    /**
     * Uses the same global and local index pair as IDrillManager.getNodes(int, int), but is scoped
     * to this node's children.
     */
    public List<IDrillManagerNode> getChildrenList(int parentGlobalIndex, int parentLocalIndex);

    public int getSubtreeSize();

    public IUnmodifiableList<IDrillManagerNode> getSubtreeList();

    public IDrillManagerNode getSubTreeNode(String nodeName);

    public IDrillManagerNode getSubTreeNode(ICharacteristicMember member);

}
