/*
 * Represents one hierarchy member in a drill tree and, as a list, the flattened sequence of
 * visible nodes in its subtree, with itself first or last depending on the manager's node
 * alignment. Nodes are built recursively, auto-expanding a requested number of levels, and each
 * keeps descendantCount as the sum of its children's subtree sizes. Drilling through setDrillState
 * or drillToLevel discards and rebuilds the children and marks the discarded subtree invalid. It
 * then pushes the size change up through notifyChildCountChange to the manager and registers a
 * DrillManagerOperation with the manager. hideThisNode decides which nodes take a slot, and
 * getChildrenList lifts the children of hidden nodes into their parent's presentation list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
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
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * A node in the drill tree managed by {@link DrillManager}
 */

class DrillManagerNode extends AbstractList<IDrillManagerNode> implements IDrillManagerNodeInternal {

    /**
     * Shared by every leaf node as its child list, so getChildrenList on a leaf allocates nothing.
     */
    private static final IModifiableListBase<IDrillManagerNode> EMPTY_UNMODIFIABLE_LIST = ModifiableList
        .createEmptyUnmodifiableList();
    private final DrillManager manager;
    private final ICharacteristicMember member;
    private boolean valid;
    private Hierarchy.DrillState drillState;
    /**
     * Null only for the root; package-private, so other classes in the package can read or set it
     * directly.
     */
    DrillManagerNode parentNode;
    /**
     * Real children in hierarchy order, including hidden ones; null while collapsed or a leaf, and
     * locked once filled.
     */
    private IModifiableListBase<IDrillManagerNode> children;
    /**
     * Size of the presentation child list from its last build; -1 until getChildrenList has run in
     * the EXPANDED state.
     */
    private int numberOfChildren = -1;
    /**
     * Cached result of getChildrenList; set to null when this node or any descendant is drilled,
     * so it is rebuilt on the next call.
     */
    private IModifiableListBase<IDrillManagerNode> presentationChildren;
    /**
     * Taken from the manager's counter at construction and used as hash code; name is its decimal
     * string.
     */
    private final int id;
    private final String name;
    /**
     * Cached depth in the displayed tree; -1 means not yet computed.
     */
    private int displayLevel = -1;
    /**
     * Number of visible nodes strictly below this one: the sum of getSubtreeSize over the
     * children, 0 when there are no children.
     */
    private int descendantCount = 0;
    private DrillManagerOperation lastDrillOperation;
    /**
     * List view over this node, created on the first getSubtreeList call and kept from then on.
     */
    private IModifiableListBase<IDrillManagerNode> subtreeList;

    /**
     * Builds the node and, for drillLevels greater than 0, its children recursively, each with one
     * level less. Example: drillLevels 2 creates EXPANDED children built with 1, whose own
     * children are built with 0 and stay COLLAPSED.
     */
    DrillManagerNode(DrillManager manager, ICharacteristicMember member, DrillManagerNode parentNode, int drillLevels) {
        this.manager = manager;
        this.member = member;
        this.valid = true;
        this.parentNode = parentNode;
        this.id = manager.getNewNodeCounter();
        this.name = Integer.toString(this.id);

        // Members that are not hierarchy nodes can never be expanded.
        if (!member.getType().isNode()) {
            drillState = Hierarchy.DrillState.LEAF;
        }
        else {
            // Auto drilling to a particular level is not done for technical node types
            boolean autoDrill = (drillLevels > 0 && !member.getNode().getNodeType().isTechnicalNodeType());
            if (!autoDrill) {
                drillState = Hierarchy.DrillState.COLLAPSED;
            }
            else {
                INode node = member.getNode();
                IUnmodifiableList<ICharacteristicMember> children = node.getChildren();
                int numChildren = children.size();
                // A node whose member has no children becomes a LEAF instead of EXPANDED.
                if (numChildren > 0) {
                    drillState = Hierarchy.DrillState.EXPANDED;
                    this.children = ModifiableList.createModifiableList(manager.getSessionAnchor(), numChildren);
                    int subtreeDrillLevels = drillLevels - 1;
                    descendantCount = 0;
                    for (int i = 0; i < numChildren; i++) {
                        DrillManagerNode childNode =
                            new DrillManagerNode(manager, children.get(i), this, subtreeDrillLevels);
                        // Each child is fully built before its size is read, because
                        // getSubtreeSize depends on its descendants and on its condensation state.
                        descendantCount += childNode.getSubtreeSize();
                        this.children.add(childNode);
                    }
                    // Locked after filling; later drills replace the whole list instead of editing
                    // it.
                    this.children.setLocked(true);
                    if (this.children.size() == 0) {
                        drillState = Hierarchy.DrillState.LEAF;
                    }
                    else {
                        drillState = Hierarchy.DrillState.EXPANDED;
                    }
                }
                else {
                    drillState = Hierarchy.DrillState.LEAF;
                }
            }
        }
    }

    /**
     * Updates stored descendant count and notifies parent node
     * 
     * @param delta
     */
    private void notifyChildCountChange(int delta) {
        // Also drops the cached display level and presentation list, and at the root hands the
        // delta to the manager, so every ancestor along the path stays equal to the sum of its
        // children's sizes.
        descendantCount += delta;
        displayLevel = -1;
        presentationChildren = null;
        if (parentNode == null) {
            manager.notifyChildCountChange(delta);
        }
        else {
            parentNode.notifyChildCountChange(delta);
        }
    }

    /**
     * Applies only when the manager's node visibility settings are on. A node with exactly one
     * child is hidden when the hierarchy condenses nodes; otherwise hierarchy nodes are hidden
     * when their level or node type is invisible, and leaf members when the hierarchy hides
     * leaves.
     */
    private boolean hideThisNode() {
        if (!manager.useNodeVisibilitySettings) {
            return false;
        }
        boolean hideThisNode = children != null && manager.hierarchy.getNodeCondensation() && children.size() == 1;
        if (!hideThisNode) {
            if (member.getType().isNode()) {
                hideThisNode = !member.getNode().getLevel().isVisible() || !member.getNode().getNodeType().isVisible();
            }
            else {
                hideThisNode = !manager.hierarchy.areLeavesVisible();
            }
        }
        return hideThisNode;
    }

    /**
     * Returns the element at index in the flattened visible subtree. With TOP alignment a visible
     * node is at index 0 and its descendants follow; otherwise it sits after them at index
     * descendantCount, and hidden nodes take no slot. Example, TOP, two children with subtree
     * sizes 3 and 2: size 6; index 4 becomes 3, skips the first child, becomes 0 and returns the
     * second child's get(0).
     */
    @Override
    public IDrillManagerNode get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Requested index: " + index + "; size of the list: " + size());
        }
        boolean hideThisNode = hideThisNode();
        if (manager.getNodeAlignment() == Alignment.TOP) {
            if (index == 0 && !hideThisNode) {
                return this;
            }
            // Within the children our index starts at 0 as well
            if (!hideThisNode) {
                index--;
            }
        }
        else {
            if (index == descendantCount && !hideThisNode) {
                return this;
            }
        }
        int size = children.size();
        // Subtracts each child's subtree size until the index falls inside one child, then
        // recurses into it.
        for (int i = 0; i < size; i++) {
            DrillManagerNode node = (DrillManagerNode) children.get(i);
            int subtreeSize = node.getSubtreeSize();
            if (subtreeSize > index) {
                return node.get(index);
            }
            index -= subtreeSize;
        }
        return null;
    }

    /**
     * Same value as size(): descendants plus one unless this node is hidden.
     */
    @Override
    public int getSubtreeSize() {
        if (hideThisNode()) {
            return descendantCount;
        }
        else {
            return descendantCount + 1;
        }
    }

    /**
     * Does nothing when the node is already in the requested state. Only COLLAPSED is handled
     * here; any other state is forwarded as a one-level drill.
     */
    @Override
    public void setDrillState(Hierarchy.DrillState drillState) {
        if (getDrillState() == drillState) {
            return;
        }
        if (drillState == Hierarchy.DrillState.COLLAPSED) {
            if (this.children != null) {
                // Read before children is cleared, because the condensation rule in hideThisNode
                // looks at the children.
                boolean wasHidden = hideThisNode();
                int size = this.children.size();
                for (int i = 0; i < size; i++) {
                    DrillManagerNode node = (DrillManagerNode) this.children.get(i);
                    // Discarded children and their subtrees are marked invalid so holders of old
                    // references can see it through isValid.
                    node.setInvalid();
                }
                this.children = null;
                this.drillState = Hierarchy.DrillState.COLLAPSED;
                // If dropping the children makes a previously hidden node visible, one slot is
                // added back for itself. Example: 5 descendants, hidden by condensation, now
                // visible: the parent receives 1 - 5 = -4.
                int delta = (wasHidden && !hideThisNode()) ? 1 : 0;
                if (parentNode != null) {
                    parentNode.notifyChildCountChange(delta - descendantCount);
                }
                else {
                    manager.notifyChildCountChange(delta - descendantCount);
                }
                descendantCount = 0;
            }
            // The collapse is recorded with 0 levels even when there were no children, in which
            // case the state itself is left unchanged.
            DrillManagerOperation drillManagerOperation = new DrillManagerOperation();
            drillManagerOperation.node = this;
            drillManagerOperation.drillState = drillState;
            drillManagerOperation.levels = 0;
            lastDrillOperation = drillManagerOperation;
            manager.addDrillOperation(drillManagerOperation);
        }
        else {
            // If drillState is EXPANDED, we drill to level 1, otherwise we
            // request the drill state which is anyway returned.
            drillToLevel(1);
        }
    }

    /**
     * Replaces the current children with a fresh subtree drilled levels deep; levels 0 only
     * removes them and leaves the node COLLAPSED. Non-node members are ignored and nothing is
     * recorded for them.
     */
    @Override
    public void drillToLevel(int levels) {
        if (!member.getType().isNode()) {
            return;
        }

        // Collects the net change in visible nodes, reported once after removal and rebuild.
        // Example: 4 descendants replaced by 3 visible leaf children gives -4 + 3 = -1.
        int delta = 0;
        presentationChildren = null;

        if (children != null) {
            // Current children must be destroyed, as they don't match the new drill request
            if (hideThisNode() && levels == 0) {
                // We need to remove this node again
                delta++;
            }

            int size = children.size();
            for (int i = 0; i < size; i++) {
                DrillManagerNode node = (DrillManagerNode) children.get(i);
                node.setInvalid();
            }
            children = null;
            drillState = Hierarchy.DrillState.COLLAPSED;
            delta -= descendantCount;
            descendantCount = 0;
        }
        if (levels > 0) {
            // Each returned member becomes a direct child built with one level less, so the
            // constructor drills the remaining levels.
            IUnmodifiableList<ICharacteristicMember> subTreeNodes = member.getNode().getChildren(levels);
            int numSubtreeNodes = subTreeNodes.size();
            if (numSubtreeNodes == 0) {
                drillState = Hierarchy.DrillState.LEAF;
            }
            else {
                children = ModifiableList.createModifiableList(getSessionAnchor(), numSubtreeNodes);
                descendantCount = 0;
                int subtreeDrillLevels = levels - 1;
                int size = subTreeNodes.size();
                for (int i = 0; i < size; i++) {
                    // Create new node and add it
                    DrillManagerNode node =
                        new DrillManagerNode(manager, subTreeNodes.get(i), this, subtreeDrillLevels);
                    descendantCount += node.getSubtreeSize();
                    children.add(node);
                }
                children.setLocked(true);

                if (children.size() == 0) {
                    drillState = Hierarchy.DrillState.LEAF;
                }
                else {
                    drillState = Hierarchy.DrillState.EXPANDED;
                }
                delta += descendantCount;
            }
        }

        // Reported even when delta is 0, which still clears the ancestors' cached display levels
        // and presentation lists.
        if (parentNode != null) {
            parentNode.notifyChildCountChange(delta);
        }
        else {
            manager.notifyChildCountChange(delta);
        }

        DrillManagerOperation drillManagerOperation = new DrillManagerOperation();
        drillManagerOperation.node = this;
        // Recorded as EXPANDED with the requested level count, also when levels is 0 or the node
        // turned out to be a leaf.
        drillManagerOperation.drillState = Hierarchy.DrillState.EXPANDED;
        drillManagerOperation.levels = levels;
        lastDrillOperation = drillManagerOperation;
        manager.addDrillOperation(drillManagerOperation);
    }

    @Override
    public ICharacteristicMember getCharacteristicMember() {
        return member;
    }

    /**
     * Only for EXPANDED nodes; the iterator runs over the presentation list, not the raw children.
     */
    @Override
    public Iterator<IDrillManagerNode> getChildren() {
        if (drillState != Hierarchy.DrillState.EXPANDED) {
            throw new UnsupportedOperationException();
        }
        return children != null ? getChildrenList().unmodifiableIterator() : null;
    }

    /**
     * Returns the children as displayed: hidden children are replaced by their own presentation
     * lists, recursively, and hidden children that are not expanded are dropped. Example: A,
     * hidden expanded B with B1 and B2, then C gives A, B1, B2, C. Cached until a drill clears it;
     * when no child is hidden it is the children list itself.
     */
    @Override
    public IUnmodifiableList<IDrillManagerNode> getChildrenList() {
        if (drillState == Hierarchy.DrillState.COLLAPSED) {
            throw new IllegalStateException("No child list available for collapsed node");
        }
        else if (drillState == Hierarchy.DrillState.LEAF) {
            return EMPTY_UNMODIFIABLE_LIST;
        }
        else if (drillState == Hierarchy.DrillState.EXPANDED) {
            if (presentationChildren == null) {
                int size = children.size();
                for (int i = 0; i < size; i++) {
                    DrillManagerNode currentNode = (DrillManagerNode) children.get(i);
                    if (presentationChildren == null && currentNode.hideThisNode()) {
                        // First hidden child: initialize the list and copy all children up to this point (exclusive)
                        presentationChildren = ModifiableList.createModifiableList(getSessionAnchor(), children.size());
                        // Every child before the first hidden one is visible, so they are copied
                        // in one step.
                        presentationChildren.addAll(children.subList(0, i));
                        if (currentNode.getDrillState() == Hierarchy.DrillState.EXPANDED) {
                            presentationChildren.addAll(currentNode.getChildrenList().unmodifiableList());
                        }
                    }
                    else if (presentationChildren != null) {
                        // Hidden nodes are replaced by their children, visible nodes are copied as they are
                        if (currentNode.hideThisNode()) {
                            if (currentNode.getDrillState() == Hierarchy.DrillState.EXPANDED) {
                                presentationChildren.addAll(currentNode.getChildrenList().unmodifiableList());
                            }
                        }
                        else {
                            presentationChildren.add(currentNode);
                        }
                    }
                }
                // Finally, if no nodes were hidden, presentationChildren has not been initialized yet. Since it
                // shall represent presentation children, we set it equal to children directly.
                if (presentationChildren == null) {
                    presentationChildren = children;
                }
            }
            // Stored so countChildren can return it outside the EXPANDED state.
            numberOfChildren = presentationChildren.size();
            return presentationChildren;
        }
        else {
            // Other drill states are not supported.
            throw new UnsupportedOperationException("Drillstate " + drillState.getName() + " is not supported");
        }
    }

    /**
     * Root is level 0; a visible node is one deeper than its parent and a hidden node shares its
     * parent's level, so with root, hidden child and visible grandchild the grandchild is level 1.
     * Cached after the first computation.
     */
    @Override
    public int getDisplayLevel() {
        if (parentNode == null) {
            return 0;
        }
        else {
            if (displayLevel < 0) {
                if (hideThisNode()) {
                    displayLevel = getParent().getDisplayLevel();
                }
                else {
                    displayLevel = getParent().getDisplayLevel() + 1;
                }
            }
            return displayLevel;
        }
    }

    @Override
    public IDrillManager getDrillManager() {
        return manager;
    }

    @Override
    public Hierarchy.DrillState getDrillState() {
        return drillState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid() {
        return valid;
    }

    /**
     * Marks this node and its whole subtree invalid and drops the child references; counts are not
     * adjusted here, the caller reports the change.
     */
    void setInvalid() {
        valid = false;
        if (children != null) {
            int size = children.size();
            for (int i = 0; i < size; i++) {
                DrillManagerNode node = (DrillManagerNode) children.get(i);
                node.setInvalid();
            }
            children = null;
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public IDrillManagerNode getParent() {
        return parentNode;
    }

    /**
     * Hierarchy nodes return their node name; other members return null, matching
     * hasAlternativeName.
     */
    @Override
    public String getAlternativeName() {
        if (member.getType().isNode()) {
            return member.getNode().getNodeName();
        }
        return null;
    }

    @Override
    public String getText() {
        return member.getText();
    }

    @Override
    public boolean hasAlternativeName() {
        if (member.getType().isNode()) {
            return true;
        }

        return false;
    }

    @Override
    public DrillManagerOperation getLastDrillOperation() {
        return lastDrillOperation;
    }

    /**
     * List length: visible descendants plus this node when visible, so a hidden leaf is an empty
     * list.
     */
    @Override
    public int size() {
        if (hideThisNode()) {
            return descendantCount;
        }
        else {
            return descendantCount + 1;
        }
    }

    @Override
    public IUnmodifiableList<IDrillManagerNode> getSubtreeList() {
        if (subtreeList == null) {
            this.subtreeList = ModifiableList.createModifiableList(getSessionAnchor(), this);
            this.subtreeList.setLocked(true);
        }
        return subtreeList;
    }

    /**
     * Depth-first search by member identity; collapsed and leaf nodes match only themselves. For a
     * hierarchy-node target the search stops where this node's level number is not lower than the
     * target's or the target is not a descendant; leaf targets are searched through all children.
     */
    @Override
    public IDrillManagerNode getSubTreeNode(ICharacteristicMember selectorCharacteristicMember) {
        if (selectorCharacteristicMember == null) {
            return null;
        }
        IDrillManagerNode result = null;
        if (member == selectorCharacteristicMember) {
            result = this;
        }
        else {
            if (drillState != Hierarchy.DrillState.EXPANDED) {
                // I'm not expanded, so any possibly fitting member cannot be put into this tree
                return null;
            }
            else if (selectorCharacteristicMember.getType().isNode()) {
                INode myNode = member.getNode();
                INode testNode = selectorCharacteristicMember.getNode();
                if (myNode.getLevel().getLevelNumber() >= testNode.getLevel().getLevelNumber()) {
                    // this cannot be an ancestor of the CM by level so we're done
                    return null;
                }
                else {
                    if (!myNode.isDescendantNode(testNode)) {
                        return null;
                    }
                }
            }
            // In both cases, go ahead and iterate through your children
            int size = children.size();
            for (int i = 0; i < size; i++) {
                DrillManagerNode node = (DrillManagerNode) children.get(i);
                result = node.getSubTreeNode(selectorCharacteristicMember);
                if (result != null) {
                    // We found a node! Pull up the stack
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Identity-based hash and equality replace AbstractList's element-wise versions, so two nodes
     * with equal visible contents stay distinct.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o == this;
    }

    /**
     * Depth-first search by the decimal id name through all real children, hidden ones included;
     * null for a null name or no match.
     */
    @Override
    public IDrillManagerNode getSubTreeNode(String name) {
        IDrillManagerNode result = null;
        if (name == null) {
            result = null;
        }
        else if (name.equals(this.name)) {
            result = this;
        }
        else {
            if (children == null) {
                return null;
            }
            else {
                int size = children.size();
                for (int i = 0; i < size; i++) {
                    DrillManagerNode node = (DrillManagerNode) children.get(i);
                    result = node.getSubTreeNode(name);
                    if (result != null) {
                        // We found a node! Pull up the stack
                        return result;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Index range of the presentation list; throws for collapsed nodes, as getChildrenList does.
     */
    @Override
    public List<IDrillManagerNode> getChildrenList(int fromIndex, int toIndex) {
        return getChildrenList().unmodifiableList().subList(fromIndex, toIndex);
    }

    /**
     * For EXPANDED nodes it builds or reuses the presentation list and returns its size; in other
     * states it returns the value stored last, -1 if none was ever computed.
     */
    @Override
    public int countChildren() {
        if (drillState == Hierarchy.DrillState.EXPANDED) {
            IModifiableListBase<IDrillManagerNode> children = (IModifiableListBase<IDrillManagerNode>) getChildrenList();
            numberOfChildren = children.size();
        }
        return numberOfChildren;
    }

    @Override
    public ISessionAnchor getSessionAnchor() {
        return null;
    }

    /**
     * Indents with one underscore per display level, marks expanded nodes with "- " and collapsed
     * ones with "+ ", and leaves leaves unmarked. Example: a collapsed node at level 2 starts with
     * "__+ ".
     */
    @Override
    public String toString() {
        BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(DrillManagerNode.class, 80);
        int level = getDisplayLevel();
        for (int i = 0; i < level; i++) {
            sb.append("_");
        }
        if (drillState == Hierarchy.DrillState.EXPANDED) {
            sb.append("- ");
        }
        else if (drillState == Hierarchy.DrillState.COLLAPSED) {
            sb.append("+ ");
        }
        sb.append(member.getDisplayString(PresentationType.MEMBER_ACCESS, true));
        return sb.resolveAndRelease();
    }
}
