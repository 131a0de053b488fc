/*
 * Declares a hierarchy on a characteristic, combining metadata, attributes, member access and
 * custom parameters. It is itself an IMdHierarchy and can also return one. It can be switched
 * active and supports navigation by level, name, unique name, parent and ancestor path, and across
 * levels from minimum to maximum. Settings cover leaf visibility, node types, initial drill level,
 * node alignment, condensation and the visibility of members of posted nodes.
 * createMemberAccessDrillManager returns an IDrillManager, whose getHierarchy leads back to a
 * hierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IContext;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMemberAccessor;

public interface IHierarchy extends IEventSource, IMdHierarchy, IAttributeContainer, IContext, IInfoObjectMemberAccessor, ICustomParameterContainer
{
    public boolean isActive();

    public void setActive(boolean value);

    public IMdHierarchy getMdHierarchy();

    public ICharacteristic getCharacteristic();

    public IUnmodifiableList<ICharacteristicMember> getRootNodes();

    public IUnmodifiableList<ICharacteristicMember> getNodes(int level);

    /**
     * Finds a node by its own name together with its parent's name; the next overload takes a
     * single element unique name instead.
     */
    public INode getNode(String nodeName, String parentNodeName);

    public INode getNode(String elementUniqueName);

    public INode getParent(ICharacteristicMember member);

    /**
     * Returns the nodes on the path from the given member up through its ancestors, as an
     * unmodifiable list.
     */
    public IUnmodifiableList<INode> getAncestorsPathNodes(ICharacteristicMember member);

    public ILevel getMinimumLevel();

    public ILevel getMaximumLevel();

    public ILevel getLevel(int level);

    public IUnmodifiableList<ILevel> getLevels();

    public boolean hasHiddenLevels();

    public boolean isLevelled();

    public void setLeavesVisible(boolean value);

    public boolean areLeavesVisible();

    public INodeType getNodeType(String nodeType);

    /**
     * Deprecated; getNodeTypesExt returns the node types as a list typed with ? extends INodeType.
     */
    @Deprecated
    public IUnmodifiableList<INodeType> getNodeTypes();

    public IUnmodifiableList<? extends INodeType> getNodeTypesExt();

    public boolean hasHiddenNodeTypes();

    public int getInitialDrillLevel();

    public void setInitialDrillLevel(int level);

    public Alignment getNodeAlignment();

    public boolean hasDefaultNodeAlignment();

    public void setNodeAlignment(Alignment alignment);

    /**
     * Lets a caller check whether an alignment is supported before passing it to setNodeAlignment.
     */
    public boolean supportsNodeAlignment(Alignment alignment);

    public boolean getNodeCondensation();

    public void setNodeCondensation(boolean displayCondensed);

    public IDrillManager createMemberAccessDrillManager();

    public void setMemberOfPostedNodeVisibility(Visibility memberOfPostedNodeVisibility);

    public Visibility getMemberOfPostedNodeVisibility();
}
