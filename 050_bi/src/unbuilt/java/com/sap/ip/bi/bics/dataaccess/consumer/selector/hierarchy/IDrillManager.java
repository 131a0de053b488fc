/*
 * Declares how the drill state of a hierarchy's nodes is managed. It exposes the hierarchy, the
 * root nodes and the full node list, and lookups by node key or characteristic member. It offers
 * drill operations by level or by a set of members. Because it extends IStateSerializer and
 * IEventSource, it can also serialize its state and raise events.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

import java.util.Collection;
import java.util.List;

public interface IDrillManager extends IStateSerializer, IEventSource
{
    /**
     * Interface fields are implicitly public, static and final, so every implementation shares
     * this one constant string.
     */
    static final String DOM_DRILL_MANAGER_STATE = "BICS_DRILL_MANAGER_STATE";

    public IHierarchy getHierarchy();

    public IUnmodifiableList<IDrillManagerNode> getRoots();

    public IUnmodifiableList<IDrillManagerNode> getNodes();

    /**
     * Takes a parent's global and local index and returns a plain List, unlike the unmodifiable
     * list returned by the no-argument overload.
     */
    public List<IDrillManagerNode> getNodes(int parentGlobalIndex, int parentLocalIndex);

    public IDrillManagerNode getNode(String nodeKey);

    public IDrillManagerNode getNode(ICharacteristicMember member);

    public void drillToLevel(int level);

    public void drillToMembers(Collection<ICharacteristicMember> characteristicMembers);

    public void reset();

    public int size();

    public void setApplyNodeVisibilitySettings(boolean applyNodeVisibilitySettings);

    public boolean hasApplyNodeVisibilitySettings();

    public void setNodeAlignment(Alignment alignment);

    public Alignment getNodeAlignment();

    public void destroy();

}
