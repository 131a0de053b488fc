package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManagerNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * A node that is also a flat list of its own visible subtree: itself (unless hidden) plus every
 * visible descendant, in display order. size() and get() depend on descendantCount staying equal
 * to the sum of the children's getSubtreeSize().
 */
class DrillManagerNode extends AbstractList<IDrillManagerNode> implements IDrillManagerNode {
	private static final ModifiableList<IDrillManagerNode> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();

	private final DrillManager manager;
	private final ICharacteristicMember member;
	private boolean valid;
	private Hierarchy.DrillState drillState; 
	DrillManagerNode parentNode;
	// children contains all existing children of an expanded node.
	// presentationChildren only contains the visible(!) children.
	private ModifiableList<IDrillManagerNode> children;
	/**
	 * Stays -1 until getChildrenList() runs on an expanded node. countChildren() returns -1 for a
	 * node that was never expanded.
	 */
	private int numberOfChildren = -1;
	private ModifiableList<IDrillManagerNode> presentationChildren;
	private final int id;
	private final String name;
	private int displayLevel = -1;
	/**
	 * Counts visible subtree entries below this node, not direct children. For example, two
	 * visible children that each have one visible child give 4.
	 */
	private int descendantCount = 0; 
	private DrillManagerOperation lastDrillOperation;
	private ModifiableList<IDrillManagerNode> subtreeList;

	/**
	 * Constructor. Automatically creates all children up to recursionDepth.
	 *
	 * @param manager
	 *            The <code>DrillManager</code> this node belongs to.
	 * @param member
	 *            The member of this node.
	 * @param parentNode
	 *            The parent node of this node.
	 * @param recursionDepth
	 *            The number of child levels to be read automatically.
	 */
	DrillManagerNode(final DrillManager manager, final ICharacteristicMember member,
			final DrillManagerNode parentNode, final int recursionDepth) {
		this.manager = manager;
		this.member = member;
		this.valid = true;
		this.parentNode = parentNode;
		// The id comes from the manager's counter. The name is its decimal string, so
		// getSubTreeNode(String) and hashCode() both key on this id.
		this.id = manager.getNewNodeCounter();
		this.name = Integer.toString(this.id);

		if (this.member.getType().isNode()) {
			// Technical node types are never expanded automatically, whatever the recursion depth.
			if (recursionDepth <= 0 || this.member.getNode().getNodeType().isTechnicalNodeType()) {
				// If there are no child levels to be processed we mark the node
				// as collapsed
				this.drillState = Hierarchy.DrillState.COLLAPSED;
			}
			else {
				final INode node = this.member.getNode();
				final IUnmodifiableList<ICharacteristicMember> children = node.getChildren();
				final int childCount = children.size();

				if (childCount > 0) {
					// If there are children the drillstate will be EXPANDED.
					// Even if there are no visible children.
					this.drillState = Hierarchy.DrillState.EXPANDED;

					// Read all children
					this.children = new ModifiableList<IDrillManagerNode>(manager.getApplication(), childCount);

					final int depthMinusOne = recursionDepth - 1;
					this.descendantCount = 0;
					for (int i = 0; i < childCount; i++) {
						DrillManagerNode childNode = new DrillManagerNode(manager, children.get(i), this, depthMinusOne);
						// Adds the whole child subtree. A visible child with 2 visible descendants
						// adds 3; a hidden one adds only 2.
						this.descendantCount += childNode.getSubtreeSize();
						this.children.add(childNode);
					}
					this.children.setLocked(true);

					if (this.children.size() == 0) {
						this.drillState = Hierarchy.DrillState.LEAF;
					}
					else {
						this.drillState = Hierarchy.DrillState.EXPANDED;
					}
				}
				else {
					this.drillState = Hierarchy.DrillState.LEAF;
				}
			}
		}
		else {
			this.drillState = Hierarchy.DrillState.LEAF;
		}
	} // DrillManagerNode

	public ISessionAnchor getApplication() {
		return this.manager.getApplication();
	}

	/**
	 * Notifies the parent node or DrillManager about the deletion or
	 * insertion because a drill operation was called on this drill manager
	 * node.
	 *
	 * @param diff
	 *            The number of deleted (negative) or inserted (positive)
	 *            children.
	 */
	private void notifyChildCountChange(final int diff) {
		// notify parent
		this.descendantCount += diff;
		// Both caches depend on the subtree shape, so they are cleared before the change travels
		// up to the root and the manager.
		this.displayLevel = -1;
		this.presentationChildren = null;
		if (this.parentNode == null) {
			this.manager.notifyChildCountChange(diff);
		}
		else {
			this.parentNode.notifyChildCountChange(diff);
		}
	} // notifyChildCountChange
	
	/**
	 * Encapsulates the looking up of node visibility settings. And is able to 
	 * return a sensible value if the node visibility settings are not in use.
	 * 
	 * @return <code>true</code> if the current node should not be present in this
	 * drill level representation.
	 * 
	 */
	private boolean hideThisNode()
	{
		// If we don't use the visibility rules we don't need to check them.
		if (!this.manager.useNodeVisibilitySettings) {
			return false;
		}
		
		// With condensation, a node with exactly one child is hidden and its child takes its
		// place. Leaves are hidden by the hierarchy's leaf setting, nodes by their level's or node
		// type's visibility.
		boolean hideThisNode = this.children != null
				&& this.manager.hierarchy.getNodeCondensation() && this.children.size() == 1;
		if (!hideThisNode) {
			if (this.member.getType().isNode()) {
				hideThisNode = !this.member.getNode().getLevel().isVisible() || !this.member.getNode().getNodeType().isVisible();
			} else {
				hideThisNode = !this.manager.hierarchy.areLeavesVisible();
			}
		}
		return hideThisNode;
	}

	@Override
	public IDrillManagerNode get(int index) {
		// this all is only needed for the current hierarchy state, which is
		// possibly different to the presentation state.
		if (index < 0 || index >= this.size()) {
			throw new IndexOutOfBoundsException("Requested index: " + index + "; size of the list: " + this.size());
		}
		
		// A hidden node takes no index, so indexes go straight to its children.
		final boolean hideThisNode = hideThisNode();
		
		// With TOP alignment the node comes before its descendants at index 0. Otherwise it comes
		// after them at index descendantCount. For example, with 3 visible descendants it sits at
		// index 3.
		if (this.manager.getNodeAlignment() == Alignment.TOP) {
			if (index == 0 && !hideThisNode) {
				return this;
			}
			if (!hideThisNode) {
				index--;
			}
		}
		else {
			if (index == this.descendantCount && !hideThisNode) {
				return this;
			}
		}
		
		// Walks the children, subtracting each subtree size until the index falls inside one
		// child's subtree.
		final int childSize = this.children.size();
		for (int i = 0; i < childSize; i++) {
			final DrillManagerNode childNode = (DrillManagerNode) this.children.get(i);
			if (childNode.getSubtreeSize() > index) {
				return childNode.get(index);
			}
			index -= childNode.getSubtreeSize();
		}

		return null;
	} // get

	public int getSubtreeSize() {
		if (hideThisNode()) {
			return this.descendantCount;
		}
		return this.descendantCount + 1;
	}

	/**
	 * Toggles the drill state between Expanded and Collapsed.
	 *
	 * @param drillState
	 *            The desired drill state.
	 */
	public void setDrillState(final Hierarchy.DrillState drillState) {
		if (getDrillState() == drillState) {
			// If the desired drillstate equals the actual state we don't
			// need to do anything.
			return;
		}

		// Collapsing throws away the child nodes. A later expand builds new nodes with new ids.
		if (drillState == Hierarchy.DrillState.COLLAPSED) {
			// reset the children
			if (this.children != null) {
				// If the current node is not collapsed we first need to
				// invalidate its current children
				final boolean wasHidden = hideThisNode();
				final int size = this.children.size();
				for (int i = 0; i < size; i++) {
					((DrillManagerNode) this.children.get(i)).setInvalid();
				}
				this.children = null;
				this.drillState = Hierarchy.DrillState.COLLAPSED;
				// A node that was hidden and is now visible adds its own entry.
				final int diff = (wasHidden && !hideThisNode()) ? 1 - this.descendantCount : -this.descendantCount;

				// and notify the parent node / DrillManager.
				if (this.parentNode != null) {
					// This must run before descendantCount is reset, because the negative count is
					// what the ancestors subtract.
					this.parentNode.notifyChildCountChange(diff);
				}
				else {
					this.manager.notifyChildCountChange(diff);
				}
				this.descendantCount = 0;
			}
			// The operation is recorded even when the node already had no children.
			DrillManagerOperation operation = new DrillManagerOperation();
			operation.node = this;
			operation.drillState = drillState;
			operation.levels = 0;
			this.lastDrillOperation = operation;
			this.manager.addDrillOperation(operation);
		}
		else {
			// Any state other than COLLAPSED, including LEAF, is handled as an expand by one
			// level.
			this.drillToLevel(1);
		}
	} // setDrillState

	/**
	 * Expands the drill state to a given amount of levels.
	 */
	public void drillToLevel(final int level) {
		// Non-node members cannot drill. No count change and no operation are recorded for them.
		if (this.member.getType().isNode()) {
			// keep the number of children
			int diff = 0;

			// If there are childs for this node, remove them.
			if (this.children != null) {
				// In case this node was hidden we need to substract one.
				if (hideThisNode() && level == 0) {
					diff++;
				}
				
				final int size = this.children.size();
				for (int i = 0; i < size; i++) {
					((DrillManagerNode) this.children.get(i)).setInvalid();
				}
				this.children = null;
				this.drillState = Hierarchy.DrillState.COLLAPSED;
				// Removes the old subtree from the net change before the count is reset.
				diff -= this.descendantCount;
				this.descendantCount = 0;
			}

			if (level > 0) {
				final IUnmodifiableList<ICharacteristicMember> children = 
											this.member.getNode().getChildren(level);
				final int childrenSize = children.size();
				if (childrenSize == 0) {
					this.drillState = Hierarchy.DrillState.LEAF;
				}
				else {
					this.children = new ModifiableList<IDrillManagerNode>(this.getApplication(), childrenSize);
					this.descendantCount = 0;
					final int drillLevels = level - 1;
					final int size = children.size();
					for (int i = 0; i < size; i++) {
						final DrillManagerNode node =
								new DrillManagerNode(this.manager,children.get(i),this,drillLevels);
						this.descendantCount += node.getSubtreeSize();
						this.children.add(node);
					}
					this.children.setLocked(true);
					
					if (this.children.size() == 0) {
						this.drillState = Hierarchy.DrillState.LEAF;
					}
					else {
						this.drillState = Hierarchy.DrillState.EXPANDED;
					}
					diff += this.descendantCount;
				}
			}

			this.presentationChildren = null;
			// notify the parent
			if (this.parentNode != null) {
				// Only the parent is notified. This node's own descendantCount was set directly,
				// and notifying itself would count the change twice.
				this.parentNode.notifyChildCountChange(diff);
			}
			else {
				this.manager.notifyChildCountChange(diff);
			}
			final DrillManagerOperation operation = new DrillManagerOperation();
			operation.node = this;
			// The operation is recorded as EXPANDED even for level 0 or a LEAF result; levels
			// carries the requested depth.
			operation.drillState = Hierarchy.DrillState.EXPANDED;
			operation.levels = level;
			this.lastDrillOperation = operation;
			this.manager.addDrillOperation(operation);
		}
	} // drillToLevel

	public ICharacteristicMember getCharacteristicMember() {
		return this.member;
	}

	public Iterator<IDrillManagerNode> getChildren() {
		if (this.drillState != Hierarchy.DrillState.EXPANDED) {
			// Only expanded nodes are allowed to return their child list
			throw new UnsupportedOperationException();
		}

		// if this is an expanded node which has the children read.
		if (this.children != null) {
			return this.getChildrenList().unmodifiableIterator();
		}
		return null;
	} // getChildren
	
	public IUnmodifiableList<IDrillManagerNode> getChildrenList() {
		if (this.drillState == Hierarchy.DrillState.COLLAPSED) {
			throw new IllegalStateException("No child list available for collapsed node");
		}
		
		if (this.drillState == Hierarchy.DrillState.LEAF) {
			return EMPTY_UNMODIFIABLE_LIST;
		}
		
		if (this.drillState == Hierarchy.DrillState.EXPANDED) {
			// Built lazily and cleared by notifyChildCountChange(). Hidden children are replaced
			// by their own presentation children, so hiding applies recursively. Hidden children
			// that are not expanded add nothing.
			if (this.presentationChildren == null) {
				for (int i = 0, iend = this.children.size(); i < iend; i++) {
					final DrillManagerNode drillManagerNode = (DrillManagerNode) this.children.get(i);					
					if (this.presentationChildren == null
							&& drillManagerNode.hideThisNode()) {
						// if we reached the first invisible node we know that all nodes before it will be visible.
						// presentationChildren will be a copy of the nodes in the list till now. If this invisible 
						// node is expanded, its visible children are added in its place.
						this.presentationChildren = new ModifiableList<IDrillManagerNode>(this.getApplication(),
								this.children.size());
						this.presentationChildren.addAll(this.children.subList(0, i));
						if (drillManagerNode.getDrillState() == Hierarchy.DrillState.EXPANDED) {
							this.presentationChildren.addAll(
									drillManagerNode.getChildrenList().unmodifiableList());
						}
						continue;
					}
					
					if (this.presentationChildren != null) {
						// if this is an invisible node, we add its visible children to presentationChildren
						// instead of the node itself.
						if (drillManagerNode.hideThisNode()) {
							if (drillManagerNode.getDrillState()
									== Hierarchy.DrillState.EXPANDED) {
								this.presentationChildren.addAll(
										drillManagerNode.getChildrenList().unmodifiableList());
							}
						}
						else {
							// visible nodes are added directly.
							this.presentationChildren.add(drillManagerNode);
						}
					} 
				}
				// no invisible nodes found
				if (this.presentationChildren == null) {
					// With no hidden child, the presentation list is the children list itself, not
					// a copy.
					this.presentationChildren = this.children;
				}
			}
			// Side effect: this refreshes the cached value that countChildren() returns.
			this.numberOfChildren = this.presentationChildren.size();
			return this.presentationChildren;
		}
		throw new UnsupportedOperationException("Drillstate " + this.drillState.getName() + " is not supported");
	}

	public int getDisplayLevel() {
		// The root is always at display level 0.
		if (this.parentNode == null) { 
			return 0;
		}

		if (this.displayLevel < 0) {
			// A hidden node shares its parent's level, so its visible children show up just one
			// level below that parent. The value is cached until notifyChildCountChange() clears
			// it.
			if (hideThisNode()) {
				// if this node is hidden handle it as if it is one level up in
				// the tree
				this.displayLevel = getParent().getDisplayLevel();
			}
			else {
				this.displayLevel = getParent().getDisplayLevel() + 1;
			}
		}

		return this.displayLevel;
	}

	public IDrillManager getDrillManager() {
		return this.manager;
	}

	public Hierarchy.DrillState getDrillState() {
		return this.drillState;
	}

	public boolean isValid() {
		return this.valid;
	}

	/**
	 * Marks the whole subtree invalid and drops the child lists. Descendant counts are left for
	 * the caller to adjust.
	 */
	void setInvalid() {
		this.valid = false;

		if (this.children != null) {
			final int size = this.children.size();
			for (int i = 0; i < size; i++) {
				((DrillManagerNode) this.children.get(i)).setInvalid();
			}
			this.children = null;
		}
	}

	public String getName() {
		return this.name;
	}

	public IDrillManagerNode getParent() {
		return this.parentNode;
	}

	public String getAlternativeName() {
		if (this.member.getType().isNode()) {
			return this.member.getNode().getNodeName();
		}
		return null;
	}

	public String getText() {
		return this.member.getText();
	}

	public boolean hasAlternativeName() {
		if (this.member.getType().isNode()) {
			return true;
		}
		return false;
	}

	DrillManagerOperation getLastDrillOperation() {
		return this.lastDrillOperation;
	}

	////////////////////////////////////////////////////////////////////////////
	// Operation of AbstractList
	////////////////////////////////////////////////////////////////////////////

	@Override
	public int size() {
		if (hideThisNode()) {
			return this.descendantCount;
		}
		return this.descendantCount + 1;
	}

	public IUnmodifiableList<IDrillManagerNode> getSubtreeList() {
		if (this.subtreeList == null) {
			// Built on the first call and kept. Nothing in this class clears it after later drill
			// operations.
			this.subtreeList = new ModifiableList<IDrillManagerNode>(this.getApplication(), this);
			this.subtreeList.setLocked(true);
		}
		return this.subtreeList;
	}

	/** @see java.lang.Object#toString() */
	@Override
	public String toString() {
		final StringBuffer output = new StringBuffer(80);
		final int level = this.getDisplayLevel();

		// Add level indicators
		for (int i = 0; i < level; i++) {
			output.append("_");
		}

		// Add drilling indicator
		if (this.drillState == Hierarchy.DrillState.EXPANDED) {
			output.append("- ");
		}
		else if (this.drillState == Hierarchy.DrillState.COLLAPSED) {
			output.append("+ ");
		}

		output.append(this.member.getDisplayString(PresentationType.MEMBER_ACCESS, true));
		return output.toString();
	}

	public IDrillManagerNode getSubTreeNode(final ICharacteristicMember characteristicMember) {
		if (characteristicMember == null) {
			return null;
		}

		// Members are matched by identity, not equals().
		if (this.member == characteristicMember) {
			return this;
		}

		if (this.drillState != Hierarchy.DrillState.EXPANDED) {
			return null;
		}

		IDrillManagerNode drillNode = null;
		if (characteristicMember.getType().isNode()) {
			// Check whether the search node is a descendant of the current node.
			final INode thisNode = this.member.getNode();
			final INode searchNode = characteristicMember.getNode();
			// Level 0 is the top. A search node on the same or a higher level cannot lie below
			// this node, so the search stops here.
			if (thisNode.getLevel().getLevelNumber() >= searchNode.getLevel().getLevelNumber()) {
				// This node is on a level lower (or equal) than the search node,
				// this request will never match to a search node.
				// Notice: level 0 is the top level.
				return null;
			}

			if (!thisNode.isDescendantNode(searchNode)) {
				return null;
			}

			final int childrenSize = this.children.size();
			for (int i = 0; i < childrenSize; i++) {
				drillNode = ((IDrillManagerNode) this.children.get(i)).getSubTreeNode(characteristicMember);
				if (drillNode != null) {
					return drillNode;
				}
			}
		}
		else {
			// Non-node members cannot be located by level, so every child subtree is searched.
			final int childrenSize = this.children.size();
			for (int i = 0; i < childrenSize; i++) {
				drillNode = ((IDrillManagerNode) this.children.get(i)).getSubTreeNode(characteristicMember);
				if (drillNode != null) {
					return drillNode;
				}
			}
		}

		return drillNode;
	} // getSubTreeNode

	/** @see java.lang.Object#hashCode() */
	@Override
	public int hashCode() {
		// Unique per manager counter, and consistent with the identity-based equals().
		return this.id;
	}

	/** @see java.lang.Object#equals(java.lang.Object) */
	@Override
	public boolean equals(final Object rhs) {
		return rhs == this;
	}

	public IDrillManagerNode getSubTreeNode(final String name) {
		if (name == null) {
			return null;
		}

		if (name.equals(this.name)) {
			return this;
		}

		// Unlike the member search, this walks any existing children whatever the drill state.
		if (this.children == null) {
			return null;
		}

		IDrillManagerNode drillNode = null;
		final int childrenSize = this.children.size();
		for (int i = 0; i < childrenSize; i++) {
			drillNode = ((IDrillManagerNode) this.children.get(i)).getSubTreeNode(name);
			if (drillNode != null) {
				return drillNode;
			}
		}

		return drillNode;
	}

	public List<IDrillManagerNode> getChildrenList(final int fromIdx, final int toIdx) {
		// Indexes refer to the visible child list. Collapsed nodes throw IllegalStateException.
		return this.getChildrenList().unmodifiableList().subList(fromIdx, toIdx);
	} // getChildrenList

	public int countChildren() {
		// Leaf and collapsed nodes return the last cached value, or -1.
		if (this.drillState == Hierarchy.DrillState.EXPANDED) {
			IUnmodifiableList<IDrillManagerNode> children = getChildrenList();
			this.numberOfChildren = children.size();
		}
		return this.numberOfChildren;
	}
} // class DrillManagerNode
