package com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;

import java.util.Date;
import java.util.List;

/**
 * Designtime information for a hierarchy. In addition to available information in {@link IProviderDtHierarchyBase} all data members
 * of a hierarchy should be loaded from the runtime and made available through this interface (without any additional load calls to
 * the runtime).
 * 
 */
public interface IProviderDtHierarchy extends IProviderDtHierarchyBase, IProviderDtInfoObjectMemberAccessor<IProviderDtCharacteristicMember>, IProviderCapability {

    /**
     * Get the hierarchy name.
     * 
     * @return The hierarchy name; must not be <code>null</code>.
     */
    String getHierarchyName();

    /**
     * Get the valid-from date for this hierarchy definition. Setting both validFrom and validTo to 00-00-0000 (ISO8601) date marks
     * the hierarchy as valid for the current date.
     * 
     * @return The valid-from date; never <code>null</code>.
     */
    Date getValidFrom();

    /**
     * Get the valid-to date for this hierarchy definition. Setting both validFrom and validTo to 00-00-0000 (ISO8601) date marks
     * the hierarchy as valid for the current date.
     * 
     * @return The valid-to date; never <code>null</code>.
     */
    Date getValidTo();

    /**
     * Get the initial drill level of the hierarchy.
     * 
     * @return The initial drill level, or '0' if not set.
     */
    int getInitialDrillLevel();

    /**
     * Get the list of levels that are defined in the hierarchy.
     * 
     * @return The list of levels; never <code>null</code>.
     */
    List<? extends IProviderDtLevel> getLevels();

    /**
     * Get the root node(s). If more than one root node is returned, then the hierarchy contains a technical root node. The meaning
     * of this technical root node is that the hierarchy is a forest of trees which is represented by this root node and its
     * children.
     * 
     * @return A list containing at least one root note; must not be null or empty.
     */
    List<? extends IProviderDtCharacteristicMember> getRootNodes();

    /**
     * Get all nodes for a given level.
     * 
     * @param level
     *            The level.
     * @return The list of nodes; never <code>null</code>.
     */
    List<? extends IProviderDtCharacteristicMember> getNodes(int level);

    /**
     * Get the list of available node types (technical and normal ones)
     * 
     * @return The list of node types; never <code>null</code>.
     */
    List<? extends IProviderDtNodeType> getNodeTypes();

    /**
     * Gets the supported capabilities.
     * 
     * @return The supported capabilities. Must not be null.
     */
    List<ProviderMdHierarchyCapability> getSupportedCapabilities();

}
