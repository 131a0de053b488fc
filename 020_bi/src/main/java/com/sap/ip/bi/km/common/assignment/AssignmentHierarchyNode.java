/*
 * Records that a document belongs to a characteristic hierarchy, or to one node of it, and answers
 * whether selection components or members fall under that node. A null node means the whole
 * hierarchy: getType then reports HIERARCHY, getCharacteristic reads from the hierarchy, and
 * isContained(IComponent) answers false. With a node set, isContained unwraps single-member and
 * members exits and treats an excluding range on a node specially. In every other case it hands
 * the selected node to componentContains, which walks that node's subtree looking for a node that
 * matches by name and node type name.
 */
package com.sap.ip.bi.km.common.assignment;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentHierarchyNode;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.km.common.ParameterInconsistent;

/**
 * Assignment of a document to the node or the hierarchy of a characteristic. If
 * a node is assigned, the document is assigned to the set of leafs that are
 * children of the node.
 * 
 */
public class AssignmentHierarchyNode extends CharacteristicAssignment implements
		IAssignmentHierarchyNode {
	private final IHierarchy hierarchy;
	/**
	 * The one-argument constructor leaves this null, which marks a whole-hierarchy assignment; the
	 * field is never reassigned afterwards.
	 */
	private INode node;

	/**
	 * Constructor checks input for consistency.
	 * 
	 * @param hierarchy
	 *            Hierarchy of the assignment.
	 * @param node
	 *            Node of the assignment. Can be set to null.
	 * @throws ParameterInconsistent
	 */
	public AssignmentHierarchyNode(IHierarchy hierarchy, INode node)
			throws ParameterInconsistent {
		this.hierarchy = hierarchy;
		// A null hierarchy is rejected because getHierarchy, getCharacteristic and toString read
		// it without checks.
		if (hierarchy == null)
			throw new ParameterInconsistent(hierarchy);
		this.node = node;
	}

	public AssignmentHierarchyNode(IHierarchy hierarchy)
			throws ParameterInconsistent {
		this.hierarchy = hierarchy;
		if (hierarchy == null)
			throw new ParameterInconsistent(hierarchy);
	}

	public IMdHierarchy getHierarchy() {
		return hierarchy;
	}

	/**
	 * This attribute references a hierarchy folder of type node. A node in an
	 * active BICS selection is for example a reference selection.
	 */
	public INode getNode() {
		return node;
	}

	/**
	 * Returns the type of the assignment. Is one of type HIERARCHY or
	 * HIERARCHY_NODE.
	 */
	public ICharacteristicAssignment.Type getType() {
		// Example: new AssignmentHierarchyNode(h) yields HIERARCHY, while passing a non-null node
		// yields HIERARCHY_NODE.
		return (node == null) ? ICharacteristicAssignment.Type.HIERARCHY
				: ICharacteristicAssignment.Type.HIERARCHY_NODE;
	}

	public ICharacteristic getCharacteristic() {
		if (node == null)
			return hierarchy.getCharacteristic();
		return node.getCharacteristic();
	}

	@Override
	public boolean isContained(IComponent component) {
		// Without a node nothing counts as contained, even a selection of the whole hierarchy.
		if (node == null)
			return false;
		IInfoObjectMember infoObjectMember = null;
		if (component instanceof ISingleMember) {
			infoObjectMember = ((ISingleMember) component).get();
			// Exit members are unwrapped: a single-member exit becomes its wrapped member, and a
			// members exit becomes its selection list, which is checked through the list overload
			// instead.
			if (infoObjectMember instanceof ISingleMemberExit)
				infoObjectMember = ((ISingleMemberExit) infoObjectMember)
						.getMember();
			else if (infoObjectMember instanceof IMembersExit) {
				IComponentList componentList = ((IMembersExit) infoObjectMember)
						.getSelection();
				return isContained(componentList);
			}
		}
		if (component instanceof IRange) {
			IRange rangeComponent = (IRange) component;
			// For an excluding range whose low end is a node, the result depends only on whether
			// that node's hierarchy resolves this assignment's node key. A literal member there
			// means not contained; anything else means contained.
			if (rangeComponent.getSign().equals(Selection.RangeSign.EXCLUDING)) {
				infoObjectMember = (rangeComponent.getLow() instanceof ISingleMemberExit) ? ((ISingleMemberExit) rangeComponent
						.getLow()).getMember() : rangeComponent.getLow();
				if (infoObjectMember instanceof INode) {
					IInfoObjectMember iMember = ((INode) infoObjectMember)
							.getHierarchy().getMember(node.getValue(Presentation.KEY));
					if (iMember instanceof ILiteralMember)
						return false;
					return true;
				}
			}
		}
		// Single members and ranges not handled above reach this point. For a non-excluding range
		// infoObjectMember is still null here, so the result is false.
		if (!(infoObjectMember instanceof INode))
			return false;
		return componentContains((INode) infoObjectMember);
	}

	@Override
	public boolean isContained(IComponentList componentList) {
		return super.isContained(componentList);
	}

	@Override
	public boolean contains(ICharacteristicMember member) {
		// Only node members can match. A match needs equal node names and equal node type names,
		// the same test componentContains applies at the root.
		if (member instanceof INode) {
			INode node = member.getNode();
			return (this.node.getName().equals(node.getName()) && this.node
					.getNodeType().getName().equals(node.getNodeType().getName()));
		}
		return false;
	}

	/**
	 * Depth-first search: cNode matches if it equals this node by name and node type name, or if
	 * any INode child matches recursively. The loop stops at the first hit, and children that are
	 * not nodes are skipped.
	 */
	public boolean componentContains(INode cNode) {
		boolean in = node.getName().equals(cNode.getName())
				&& node.getNodeType().getName()
						.equals(cNode.getNodeType().getName());
		if (!in) {
			IUnmodifiableList children = cNode.getChildren();
			if (children != null) {
				int size = children.size();
				for (int i = 0; i < size && !in; i++) {
					IInfoObjectMember child = (IInfoObjectMember) children
							.get(i);
					if (child instanceof INode)
						in = componentContains((INode) child);
				}
			}
		}
		return in;
	}

	public ICharacteristicMember getSingleMember() {
		return node;
	}

	@Override
	public String toString() {
		// With a node set, the base text is followed by "Hierarchy: ...; Node: ...(NodeType:
		// ...)"; without one, only the hierarchy part is added.
		String s = super.toString();
		s += "Hierarchy: " + hierarchy.toString();
		if (node != null) {
			s += "; Node: " + node.toString();
			s = s + "(NodeType: " + node.getNodeType().toString() + ")";
		}
		return s;
	}
}
