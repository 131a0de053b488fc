package com.sap.ip.bi.bics.remote.elements;

/**
 * Member used in drill operations. Adds drill state, drill display level
 * and node ids to the basic member structure.
 */
public class WsMemberNode extends WsMember
{

	/**
	 * This class has only the implicit no-arg constructor, so name, label and properties start out
	 * null, unlike WsMember(String). drillState and drillDisplayLevel default to 0 and are not
	 * validated.
	 */
	private int drillState;
	private int drillDisplayLevel; // the display level of the member

	/**
	 * Nothing here checks that parentNodeId refers to an existing node's nodeId.
	 */
	private String nodeId;
	private String parentNodeId;


	/**
	 * @return Returns the drillState.
	 */
	public int getDrillState()
	{
		return drillState;
	}

	/**
	 * @param drillState The drillState to set.
	 */
	public void setDrillState(int drillState)
	{
		this.drillState = drillState;
	}

	/**
	 * @return Returns the drillDisplayLevel.
	 */
	public int getDrillDisplayLevel()
	{
		return drillDisplayLevel;
	}

	/**
	 * @param drillDisplayLevel The drillDisplayLevel to set.
	 */
	public void setDrillDisplayLevel(int drillDisplayLevel)
	{
		this.drillDisplayLevel = drillDisplayLevel;
	}

	/**
	 * @return Returns the nodeId.
	 */
	public String getNodeId()
	{
		return nodeId;
	}

	/**
	 * @param nodeId The nodeId to set.
	 */
	public void setNodeId(String nodeId)
	{
		this.nodeId = nodeId;
	}

	/**
	 * @return Returns the parentNodeId.
	 */
	public String getParentNodeId()
	{
		return parentNodeId;
	}

	/**
	 * @param parentNodeId The parentNodeId to set.
	 */
	public void setParentNodeId(String parentNodeId)
	{
		this.parentNodeId = parentNodeId;
	}

	public String toString()
	{
		// "; " separates this class's fields from the WsMember part of the output.
		return	"WsMemberNode: " +
				super.toString() + "; " +
				"drillState=" + drillState + ", " +
				"drillDisplayLevel=" + drillDisplayLevel + ", " +
				"nodeId=" + nodeId + ", " +
				"parentNodeId=" + parentNodeId;
	}
}
