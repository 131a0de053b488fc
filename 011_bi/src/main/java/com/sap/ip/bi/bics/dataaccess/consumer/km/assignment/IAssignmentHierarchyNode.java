package com.sap.ip.bi.bics.dataaccess.consumer.km.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;

/**
 * An assignment to a hierarchy node.
 */

public interface IAssignmentHierarchyNode extends IAssignmentHierarchy
{

	/**
	 * The node inside getHierarchy() that this assignment is restricted to.
	 */
	INode getNode();

}
