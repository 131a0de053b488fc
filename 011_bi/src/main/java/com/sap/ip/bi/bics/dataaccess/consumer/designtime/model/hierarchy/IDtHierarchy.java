package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtMemberAccessSorting;

import java.util.Date;

/**
 * Fixed hierarchy with member access. The name, version and variable link come from
 * IDtHierarchyBase. Either validity date may be null when no validity information exists.
 * isTimeDependent and hasValidityTimeSpan tell whether such data can be expected. getNode returns
 * null for an unknown id, so callers must test the result. Level 0 stands for nodes outside any
 * dedicated level, matching IDtLevel.getLevelNumber. Root and level node lists are typed as
 * IDtCharacteristicMember, so check an element before treating it as an IDtNode.
 */
public interface IDtHierarchy extends IDtInfoObjectMemberAccessor, IDtHierarchyBase {

	/**
	 * Returns the name of the hierarchy.
	 * The returned string includes the technical name of the infoobject.
	 */
	public String getHierarchyName();

	/**
	 * Returns the valid from date of the hierarchy.
	 * Null values may be returned if no validity information (ValidFrom and ValidTo defined) is available.
	 */
	public Date getValidFrom();

	/**
	 * Returns the valid to date of the hierarchy.
	 * Null values may be returned if no validity information (ValidFrom and ValidTo defined) is available.
	 */
	public Date getValidTo();

	/**
	 * Returns the maximum level.
	 */
	public IDtLevel getMaximumLevel();

	/**
	 * Returns the initial drill level.
	 */
	public int getInitialDrillLevel();

	/**
	 * Returns true if the hierarchy supports time dependency; otherwise returns false
	 */
	public boolean isTimeDependent();

	/**
	 * Returns true if time dependent hierarchy supports time depedency of validity information as well; otherwise returns false
	 */
	public boolean hasValidityTimeSpan();

	/**
	 * Returns true if hierarchy supports not unique leaves; otherwise returns false
	 */
	public boolean supportsNoneUniqueLeaves();

	/**
	* Returns the hierarchy levels.
	*/
	public IUnmodifiableList<? extends IDtLevel> getLevels();

	/**
	* Returns the list of available node types.
	*/
	public IUnmodifiableList<? extends IDtNodeType> getNodeTypes();

	/**
	* Returns the node for the given unique id.
	* @param uniqueId Unique id of the node to be returned.
	* @return The corresponding node, if there is one found. Otherwise, null is returned.
	*/
	public IDtNode getNode(String uniqueId);

	/**
	 * Returns the root nodes of the hierarchy.
	 * The nodes are sorted according to the current sort by and sort direction.
	 */
	public IUnmodifiableList<? extends IDtCharacteristicMember> getRootNodes();

	/**
	 * Returns the nodes of the given level in the hierarchy. The nodes of level zero (NO LEVEL NODES)
	 * corresponding with higher levels are return if they exist in the unfiltered result set.
	 * The nodes are sorted according to the current sort by and sort direction.
	 */
	public IUnmodifiableList<? extends IDtCharacteristicMember> getNodes(int level);

	/**
	 * Get the member access sorting for the hierarchy.
	 * The sort by node type property may not be available since the data is not accessible yet.
	 */
	public IDtMemberAccessSorting getMemberAccessSorting();

    public IDtInfoObjectMember getMemberByIdentifier( MemberType memberType, String[] components );
}
