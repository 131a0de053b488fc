package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptParser;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptTable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.exceptions.ParseException;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentStateDomReader;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public abstract class Component
        extends EventSource
        implements IComponentBase, IEventListener, IStateDomWriter, IComponentStateDomReader, IObjectProviderAccess,
                   ISessionBoundObject {
    /**
     * Cache of the members resolved for this component. It is built lazily and cleared to null
     * whenever this component raises an event or the selector's selection state reports one.
     */
    private List              resolvedMembers;
    private StateSerializerHelper serializerHelper;

    protected IProviderComponent providerComponent;

    // referenced object
    protected IInfoObjectBase       infoObject;    // owner

    /**
     * The owning info object must be set before any other method is used. Nearly every method goes
     * through it.
     */
    public void setupComponent(IInfoObjectBase infoObject) {
        this.infoObject = infoObject;
    }

    /**
     * @inheritDoc
     */
    public boolean copyContent(IComponent component) {
        return copyContent(component, false);
    }

    /**
     * Checks that the given component has the same type as this one and that its
     * info object is compatible.
     *
     * @param component
     *            Component from which the content is copied
     * @param allowNotExistingValues
     *            if true, values that don't exist may be ignored
     * @return True, if the info objects are compatible
     */
    public boolean copyContent(IComponent component, boolean allowNotExistingValues) {
        // Copying between components of different types is treated as a programming error. Only
        // the info object compatibility is decided here.
        if (getType() != component.getType() ) {
            throw new BicsProgrammErrorException();
        }

        return getInfoObject().isCompatible(component.getInfoObject());
    }

    /**
     * Resets the resolved members when the selection state of the selector raises
     * an event.
     *
     * @see com.sap.ip.bi.base.event.IEventListener#onEvent(com.sap.ip.bi.base.event.IEvent)
     */
    public void onEvent(IEvent event) {
        // Only events from the selector's selection state invalidate the cache; events from other
        // sources are ignored.
        if (event.getSourceObject() == infoObject.getSelector().getSelectionState()) {
            resolvedMembers = null;
        }
    }

    /**
     * Checks if the given member in its presentation <code>Entry</code> is in the
     * component.
     *
     * @param member
     *            Members
     * @return True, if the values are in, else false
     */
    public final boolean containsMember(IInfoObjectMember member) {
        return containsMember(member, true);
    }

    /**
     * Checks if the given member in its presentation <code>Entry</code> is in the
     * component. If a node of a hierarchy is part of the component, the node's
     * leaves can be also checked, using the flag <code>resolveNodes</code>
     *
     * @param resolveNodes
     *            If true, nodes are also resolved and the grand-children tested
     * @return True, if the values are in, else false
     */
    public boolean containsMember(IInfoObjectMember member, boolean resolveNodes) {
        return containsMember(member, resolveNodes, null);
    }

    /**
     * Checks if the given member in its presentation <code>Entry</code> is in the
     * component. If a node of a hierarchy is part of the component, the node's
     * leaves can be also checked, using the flag <code>resolveNodes</code>. In
     * addition, the path (starting from the root) can be specified. This is
     * used for hierarchies that support non-unique leaves.
     *
     * @param member
     *            Members (addressed as member)
     * @param resolveNodes
     *            If true, nodes are also resolved and the grand-children tested
     * @param memberPath
     *            Path, which leads to the member, starting at the root (e.g.
     *            node\\subnode)
     * @return True, if the values are in, else false
     */
    public boolean containsMember(IInfoObjectMember member, boolean resolveNodes, String memberPath) {
        // Fast path for a single-member selection: only the one member is checked, with no minimum
        // descendant level.
        if (member.getType().isSingleMember() && isSingleMemberSelection()) {
            // selections supporting only singleMembers and need only check if the
            // singleMember is the value.
            return memberContainsMember(getSingleMember(),
                    member,
                    resolveNodes,
                    0,
                    memberPath);
        }
        else {
            return containsMemberComponentTypeSpecific(member, resolveNodes, memberPath);
        }
    }

    /**
     * Checks if the given member is one of the members resolved for this
     * component. The resolved members are cached until the next event.
     *
     * @param member
     *            Members (addressed as member)
     * @param resolveNodes
     *            If true, nodes are also resolved and the grand-children tested
     * @param memberPath
     *            Path, which leads to the member, starting at the root
     * @return True, if the values are in, else false
     */
    protected boolean containsMemberComponentTypeSpecific(IInfoObjectMember member,
            boolean resolveNodes,
            String memberPath) {
        // Resolving the members goes through the info object and is done at most once until the
        // cache is cleared.
        if (resolvedMembers == null) {
            resolvedMembers = infoObject.getMembers(this);
        }
        return resolvedMembers.contains(member);
    }

    /**
     * Return the session anchor object from the info object.
     *
     * @return Session Anchor
     */
    public final ISessionAnchor getSessionAnchor() {
        return infoObject.getSessionAnchor();
    }

    @Override
    public void raiseEvent(EventType eventType) {
        // The cache is cleared before listeners are notified, so listeners that query this
        // component see the new content.
        resolvedMembers = null;
        super.raiseEvent(eventType);
    }

    @Override
    public void raiseEvent(EventType eventType, Object data) {
        resolvedMembers = null;
        super.raiseEvent(eventType, data);
    }

    public IInfoObject getInfoObject() {
        return infoObject;
    }

    public IProviderComponent getProviderComponent() {
        return providerComponent;
    }

    public Object getProviderObject() {
        return providerComponent;
    }

    public String toString() {
        return StateDomConverterServices.getString(this, 5L);
    }

    /**
     * Writes the type of the component as node attribute.
     */
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        // Only the type attribute is written here.
        domWriter.addNodeAttribute("type", getType().toString());
    }

    /**
     * @inheritDoc
     */
    public final String getDisplayString() {
        return getDisplayString(PresentationType.SELECTION, false);
    }

    /**
     * @inheritDoc
     */
    public final String getDisplayString(boolean omitAttributes) {
        return getDisplayString(PresentationType.SELECTION, omitAttributes);
    }

    /**
     * @inheritDoc
     */
    public final String getDisplayString(PresentationType presentationType) {
        return getDisplayString(presentationType, false);
    }

    /**
     * Returns true if this component supports String input/output.
     *
     * @return True, if the component supports string input/output
     */
    public boolean supportsStringInput() {
        return false;
    }

    /**
     * Returns true if the component has a selection option line as input.
     */
    public boolean hasInputString() {
        return getInputSelOptLine() != null;
    }

    /**
     * Returns the input string built from the selection option line of this
     * component.
     */
    public String getInputString() {
        // Only valid when a selection option line is present; otherwise an
        // UnsupportedOperationException is thrown.
        if (!hasInputString()) {
            throw new UnsupportedOperationException();
        }
        ISelOptLine selOptLine = getInputSelOptLine();
        // The single line is wrapped in a table so that the table's string format is used for
        // output.
        ISelOptTable selOptTable = ISelOptTable.FACTORY.instantiateObject(getSessionAnchor());
        selOptTable.add(selOptLine);
        return selOptTable.getInputString();
    }

    /**
     * Not supported by this class; always throws an
     * {@link UnsupportedOperationException}.
     *
     * @param string
     *            String of the selection
     * @param autoCorrect
     *            If this parameter is true, the input string is used as good as
     *            possible
     */
    public boolean setInputString(String string, boolean autoCorrect) {
        throw new UnsupportedOperationException();
    }

    /**
     * Parses the given string and sets it as input, if it consists of exactly one
     * selection option line.
     */
    public boolean setInputString(String string) {
        if (string == null) {
            return false;
        }
        // Setting the same input string again is reported as no change and returns false.
        if (hasInputString()) {
            if (string.equals(getInputString())) {
                return false;
            }
        }
        try {
            ISelOptParser parser = ISelOptParser.FACTORY.instantiateObject(getSessionAnchor());
            parser.setup(getSessionAnchor(), string);
            ISelOptTable selOptTable = parser.getInput();
            ISelOptLine selOptLine = null;
            // Accepts exactly one selection option line. An empty table or more than one line
            // returns false without changing the input.
            for (Iterator<ISelOptLine> it = selOptTable.iterator(); it.hasNext();) {
                if (selOptLine != null) {
                    // more than 1 SelOptLine ==> error
                    return false;
                }
                selOptLine = it.next();
            }
            if (selOptLine != null) {
                return setInput(selOptLine);
            }
            else {
                return false;
            }
        }
        catch (ParseException e) {
            ((IServiceBase)infoObject.getSelector()).getMessageManagerBase().addMessage(Level.ERROR,
                    RequestedObjects.class,
                    "InvalidFormat",
                    new Object[] { getInfoObject().getText(), string });
            return false;
        }
    }

    /**
     * @inheritDoc
     */
    public boolean validateInputString(String string) {
        if (string == null) {
            return false;
        }
        // Same parsing rules as setInputString, but only validates: nothing is set and parse
        // errors add no message.
        try {
            ISelOptParser parser = ISelOptParser.FACTORY.instantiateObject(getSessionAnchor());
            parser.setup(getSessionAnchor(), string);
            ISelOptTable selOptTable = parser.getInput();
            ISelOptLine selOptLine = null;
            for (Iterator<ISelOptLine> it = selOptTable.iterator(); it.hasNext();) {
                if (selOptLine != null) {
                    // more than 1 SelOptLine ==> error
                    return false;
                }
                selOptLine = it.next();
            }
            if (selOptLine != null) {
                return validateInput(selOptLine);
            }
            else {
                return false;
            }
        }
        catch (ParseException e) {
            return false;
        }
    }

    /**
     * Get message manager.
     *
     * @return MessageManagerBase
     */
    protected IMessageManagerBase getMessageManagerBase() {
        return (IMessageManagerBase)infoObject.getSelector().getMessageManager();
    }

    /**
     * Returns true, if the selection only selects single members.
     */
    public boolean isSingleMemberSelection() {
        return isSingleMemberSelection(false);
    }

    /**
     * Helper method, checks if the given member is a single member of the info
     * object of this component.
     *
     * @param allowNode
     *            allow a node set as filter value (only node) without any
     *            leaf information
     */
    protected boolean isSingleMember(IInfoObjectMember member, boolean allowNode) {
        if (member != null) {
            // Members of a different info object are never single members of this one.
            if (member.getInfoObject() == getInfoObject()) {
                if (member.getType().isSingleMember()) {
                    return true;
                }
                else if (allowNode && member.getType().isNode()) {
                    return true;
                }
                else if (member.getType() == MemberType.LITERAL_MEMBER) {
                    ILiteralMember literalMember = (ILiteralMember)member;
                    Presentation presentation = literalMember.getPresentation();
                    // A literal counts as a single member only when it is given in a key
                    // presentation that is not only for compounding.
                    if (presentation != null && presentation.isKeyPresentation() && !presentation.forCompoundmentOnly()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks for equality of this component and the given one. Two components are equal
     * if they are belonging to the same {@link IInfoObjectBase} and have the same
     * content. (Overrides equals method from object)
     */
    public final boolean equals(Object obj) {
        // self == self
        if (obj == this) {
            return true;
        }
        if (obj != null && obj instanceof IComponent) {
            IComponent other = (IComponent)obj;
            if (other.getInfoObject() != getInfoObject()) {
                return false;
            }
            // Components of different types can still be equal. When only the other side is a
            // characteristic selection, the comparison is handed to that side, so that a.equals(b)
            // and b.equals(a) are decided by the same code.
            if (getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CHARACTERISTIC_SELECTION
                    && other.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CHARACTERISTIC_SELECTION) {
                return ((Object)other).equals(this);
            }
            else {
                return equals(other);
            }
        }
        return false;
    }

    protected abstract boolean equals(IComponent otherComponent);

    /**
     * @inheritDoc
     */
    public int hashCode() {
        // Equality depends on the info object and on content that can change, so every instance
        // returns the same hash. Equal components then always share a bucket, but hashed
        // collections degrade to linear search.
        return 1;
    }

    /**
     * Same as the five-argument variant without a member path.
     */
    protected boolean memberContainsMember(IInfoObjectMember member,
            IInfoObjectMember containedMember,
            boolean resolveNodes,
            int descendantsLevel) {
        return memberContainsMember(member, containedMember, resolveNodes, descendantsLevel, null);
    }

    /**
     * Checks internal, if a member contains a contained member. In addition,
     * the path (starting from the root) can be specified. This is used for
     * hierarchies that support non-unique leaves.
     *
     * @param member
     *            Members (addressed as member)
     * @param containedMember
     *            Member which is checked to be contained in member
     * @param resolveNodes
     *            If true, nodes are also resolved and the grand-children tested
     * @param descendantsLevel
     *            Minimum depth below member at which the contained member counts
     *            (0 == member itself)
     * @param containedMemberPath
     *            Path, which leads to the contained member, starting at the root (e.g.
     *            node\\subnode)
     * @return True, if the values are in, else false
     */
    protected boolean memberContainsMember(IInfoObjectMember member,
            IInfoObjectMember containedMember,
            boolean resolveNodes,
            int descendantsLevel,
            String containedMemberPath) {
        if (member != null && containedMember != null) {
            // case 1) equal values
            if (member == containedMember || member.equals(containedMember)) {
                // an equal node only counts if no minimum descendant level is required
                if (descendantsLevel == 0 || !member.getType().isNode()) {
                    return true;
                }
            }
            // case 1.5) literal member compared by value with a normal member
            if ((member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA)
                    && containedMember.getType() == MemberType.LITERAL_MEMBER) {
                ILiteralMember litMember = (ILiteralMember)containedMember;
                Presentation presentation = litMember.getPresentation();
                if (presentation != null && litMember.getValue(presentation) != null) {
                    return litMember.getValue(presentation).equals(member.getValue(presentation));
                }
            }
            if ((containedMember.getType() == MemberType.MEMBER || containedMember.getType() == MemberType.SERVER_BASED_FORMULA)
                    && member.getType() == MemberType.LITERAL_MEMBER) {
                ILiteralMember litMember = (ILiteralMember)member;
                Presentation presentation = litMember.getPresentation();
                if (presentation != null && litMember.getValue(presentation) != null) {
                    return litMember.getValue(presentation).equals(containedMember.getValue(presentation));
                }
            }


            // if one of both is artificial, then no second check can result in true
            if (containedMember.getType().isArtificial() || member.getType().isArtificial()) {
                return false;
            }

            // case 2) member is a hierarchy node and nodes are resolved
            if (member.getType().isNode() && resolveNodes) {
                INode root = (INode)member;
                // special path check for nodes, if set
                IUnmodifiableList<INode> ancestorsPathNodes = root.getHierarchy().getAncestorsPathNodes((ICharacteristicMember)containedMember);

                if (containedMember.getType().isNode()) {
                    // If the node is a child of member (this), then it is
                    // contained in this
                    INode containedMemberLocal = (INode)containedMember;
                    int descendantLevelLocal = 0;
                    // Walks up from the contained node, counting steps. The member counts only if
                    // it is reached at least descendantsLevel steps up. Example: with level 2, a
                    // grandchild matches but a direct child does not. If the root is reached
                    // without a match, the result is false.
                    while (containedMemberLocal != null) {
                        if (containedMemberLocal == member && descendantLevelLocal >= descendantsLevel) {
                            return true;
                        }
                        else {
                            containedMemberLocal = containedMemberLocal.getParent();
                            descendantLevelLocal++;
                        }
                    }
                    return false;
                }
                // leaf node - test if this node is parent of the leafNode or of one
                // of the parents
                INode containedParentNode = null;
                if (containedMember instanceof ICharacteristicMember) {
                    // For a leaf, the walk starts at its parent in the hierarchy, so that parent
                    // is already depth 0 below the root.
                    containedParentNode = root.getHierarchy().getParent((ICharacteristicMember)containedMember);
                    if (containedParentNode != null) {
                        int descendantLevelLocal = 0;
                        while (containedParentNode != null) {
                            if (containedParentNode == root && descendantLevelLocal >= descendantsLevel) {
                                return true;
                            }
                            else {
                                containedParentNode = containedParentNode.getParent();
                                descendantLevelLocal++;
                            }
                        }
                    }
                }
                // test children
                if (root.getHierarchy().supportsNoneUniqueLeaves() && resolveNodes) {

                    // test the ancestorsPathNodes
                    if (containedMemberPath != null && !containedMemberPath.equals("")) {
                        // construct path from member
                        String containedMemberPathNodes = containedMember.getName();
                        if (ancestorsPathNodes != null) {
                            // Build the path from the ancestor nodes
                            for (INode ancestorNode : ancestorsPathNodes) {
                                // Prepends each ancestor node name with a "\\\\" separator,
                                // building a root-to-leaf path to compare against
                                // containedMemberPath. The comparison ignores case.
                                containedMemberPathNodes = ancestorNode.getNodeName() + "\\\\" + containedMemberPathNodes;
                            }
                        }
                        if (containedMemberPath.equalsIgnoreCase(containedMemberPathNodes)) {
                            return false;
                        }
                    }

                    boolean in = false;
                    IUnmodifiableList<ICharacteristicMember> children = root.getChildren();
                    int i = 0;
                    // Depth-first search that stops at the first child that contains the member.
                    // Each step down lowers the required level by one, never below 0. The path is
                    // not passed on to the recursive calls.
                    for (int size = children.size(); i < size && !in; i++) {
                        IInfoObjectMember child = children.get(i);
                        in = memberContainsMember(child, containedMember, true, descendantsLevel > 0 ? descendantsLevel - 1 : 0);
                    }
                    return in;
                }
                else { // leaf is wrong child of this node
                    return false;
                }
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    protected IInfoObjectMember getMemberFromLiteral(ILiteralMember literalMember, List members) {
        for (int i = 0, size = members.size(); i < size; i++) {
            IInfoObjectMember member = (IInfoObjectMember)members.get(i);
            // Returns the first real or formula member whose value in the literal's presentation
            // equals the literal's name. If none matches, the literal itself is returned.
            if (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA
                    || member.getType() == MemberType.FORMULA) {
                if (literalMember.getName() != null && literalMember.getName().equals(member.getValue(literalMember.getPresentation()))) {
                    return member;
                }
            }
        }
        return literalMember;
    }

    /**
     * Copies the content (members) of the given component to this one.
     *
     * @param component
     *            Component from which the content is copied
     * @return Returns if all values are copied successfully
     */
    public boolean copyContent(ISelectionComponent component) {
        if (component instanceof IComponent) {
            return copyContent((IComponent)component);
        }
        else {
            return false;
        }
    }

    /**
     * Returns the hierarchy node for the given input, may be null.
     *
     * @param selOptLine
     *            selection option line to resolve
     * @return hierarchy node or member, may be null
     */
    public IInfoObjectMember getHierarchyNodeForInput(ISelOptLine selOptLine) {
        // this can be done only for characteristics
        IInfoObjectMember member = null;
        // Only characteristics have hierarchies. For any other info object the result is null.
        if (infoObject instanceof ICharacteristic) {
            ICharacteristic characteristic = (ICharacteristic)infoObject;
            if (!characteristic.isHierarchyAssigned()) {
                IUnmodifiableList<IMdHierarchy> hierarchies = characteristic.getMdHierarchies();
                // try each hierarchy until the input resolves to a member
                if (hierarchies.size() > 0) {

                    // With no hierarchy assigned, each hierarchy of the characteristic is set in
                    // turn and the lookup is retried recursively. The first hierarchy that
                    // resolves the input stays assigned. This changes the characteristic's state
                    // as a side effect.
                    for (Iterator<IMdHierarchy> it = hierarchies.unmodifiableIterator(); it.hasNext();) {
                        characteristic.setHierarchy(it.next());
                        member = getHierarchyNodeForInput(selOptLine);
                        if (member != null) {
                            break;
                        }
                    }
                    if (member == null) {
                        // If no hierarchy resolves the input, the characteristic is put back to
                        // having no hierarchy.
                        characteristic.setHierarchy(null);
                    }
                    return member;
                }
            }
            else {
                // For the ND operator, the high value names the node type and the low value the
                // node. An unknown node type yields null.
                if (selOptLine.getOperator() == SelOptOperator.ND) {
                    INodeType nodeType = characteristic.getHierarchy().getNodeType(selOptLine.getHigh());
                    if (nodeType != null) {
                        member = nodeType.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY);
                    }
                }
                else {
                    // try to determine node type
                    boolean rsadminInputReturnLeaf = characteristic.getSelector()
                        .getApplication()
                        .getProperties()
                        .getBooleanValue(ApplicationProperties.PROPERTY_INPUT_STRING_WITH_LEAF, false);

                    // When the application property is set, a line with an empty high value is
                    // looked up as a plain member. If that fails and the info object is compound,
                    // the non-compound key is tried. A non-empty high value names the node type to
                    // search.
                    if (rsadminInputReturnLeaf) {
                        String nodeTypeName = selOptLine.getHigh();
                        if (nodeTypeName == null || nodeTypeName.equals("")) {
                            member = infoObject.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY);
                            if (member == null && infoObject.isCompound()) {
                                member = infoObject.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY_NOT_COMPOUND);
                            }
                        }
                        else {
                            INodeType nodeType = characteristic.getHierarchy().getNodeType(nodeTypeName);
                            if (nodeType != null) {
                                member = nodeType.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY);
                            }
                        }
                        if (member != null) {
                            // member found from the input line
                            return member;
                        }
                    }

                    // Lookup order: first the node type named like the base info object, then a
                    // plain member (with the compound fallback), then every other node type.
                    INodeType nodeType = characteristic.getHierarchy().getNodeType(infoObject.getBaseInfoObjectName());
                    if (nodeType != null) {
                        member = nodeType.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY);
                    }
                    if (member == null) {
                        member = infoObject.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY);
                        if (member == null && infoObject.isCompound()) {
                            member = infoObject.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY_NOT_COMPOUND);
                        }
                    }
                    if (member == null) {
                        // search all other node types, preferring exact matches
                        IUnmodifiableList<? extends INodeType> nodeTypes = characteristic.getHierarchy().getNodeTypesExt();
                        IInfoObjectMember tempMember = null;
                        IInfoObjectMember fuzzyMember = null;
                        // Stops at the first exact match. A non-exact match is only remembered,
                        // and the last one found is used if no exact match turns up.
                        for (int i = 0, nodeTypesSize = nodeTypes.size(); i < nodeTypesSize && member == null; i++) {
                            INodeType nodeType2 = nodeTypes.get(i);
                            if (nodeType2 != nodeType) {
                                tempMember = nodeType2.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY);
                                if (tempMember != null) {
                                    if (nodeType2.isLastGetMemberAccessExact()) {
                                        member = tempMember;
                                    }
                                    else {
                                        fuzzyMember = tempMember;
                                    }
                                }
                            }
                        }
                        if (member == null) {
                            member = fuzzyMember;
                        }
                    }
                }

            }
        }
        return member;
    }

    public String getStateXml(long mode) {
        // The serializer helper is created on first use with the "BICS_VIEW" root and then reused
        // by all state methods.
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        return serializerHelper.getStateXml(mode);
    }

    public void getStateXml(OutputStream outputStream, long mode) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        serializerHelper.getStateXml(outputStream, mode);
    }

    public IDomReader getStateDomReader(long mode) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        return serializerHelper.getStateDomReader(mode);
    }

    public boolean supportsSetState() {
        return true;
    }

    public void setStateByXml(String xml) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        serializerHelper.setStateByXml(xml);
    }

    public void setStateByXml(InputStream inputStream) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        serializerHelper.setStateByXml(inputStream);
    }

    public void setStateByXml(IDomReader reader) {
        if (serializerHelper == null) {
            serializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
        }
        serializerHelper.setStateByXml(reader);
    }
}
