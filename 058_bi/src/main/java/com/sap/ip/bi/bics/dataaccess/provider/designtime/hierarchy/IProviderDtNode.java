package com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;

import java.util.List;

/**
 * Designtime information about a hierarchy node.
 */
public interface IProviderDtNode extends IProviderDtCharacteristicMember {

    /**
     * Get the node type for the node.
     * 
     * @return The node type.
     */
    IProviderDtNodeType getNodeType();

    /**
     * Get the number of children for the node.
     * 
     * @return The number of children.
     */
    int getChildrenCount();

    /**
     * Get the children of the node, started at offset.
     * 
     * @param offset
     *            The offset.
     * @return The list of children (starting at offset); never <code>null</code>.
     */
    List<? extends IProviderDtCharacteristicMember> getChildren(int offset);

    /**
     * Get the parent node. If there is no parent node, then <code>null</code> is returned.
     * <p/>
     * The presence of the parent node can be checked with the help of the {@link #hasParent} method.
     * 
     * @return The parent node; can be <code>null</code>.
     */
    IProviderDtNode getParent();

    /**
     * Get the level of the node.
     * 
     * @return The level or null if this node is a root node.
     */
    IProviderDtLevel getLevel();

    /**
     * Indicates whether the node has its own parent or is a root node.
     * 
     * @return Returns <code>true</code> if the node has a parent node; otherwise <code>false</code>.
     */
    boolean hasParent();

}
