/*
 * Wraps one provider node type as an info object and acts as the factory and cache for the RelNode
 * objects of that type. RelHierarchy creates one instance per provider node type and routes node
 * creation here, so each provider node is wrapped at most once per node type. Lookup by name uses
 * the provider node type's member access support when it has one. Member search accepts
 * characteristic selection lists, recursing into nested lists, and single members given as key
 * literals.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.hierarchy;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalNode;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RelNodeType extends RelInfoObject implements IProviderNodeType, IProviderMemberAccessSupport {

    private final IRelationalNodeType providerNodeType;

    /**
     * Set only when the provider node type also implements IRelationalMemberAccessSupport;
     * otherwise null, and getMember throws.
     */
    private final IRelationalMemberAccessSupport memberAccessSupport;

    private final RelHierarchy hierarchy;

    /**
     * Keyed by provider node, so lookups rely on that object's equals and hashCode; createMember
     * adds entries and nothing removes them, so cached nodes live as long as this node type.
     */
    private final Map<IRelationalNode, RelInfoObjectMember> memberCache = new HashMap<IRelationalNode, RelInfoObjectMember>();

    RelNodeType(RelHierarchy hierarchy, IRelationalNodeType providerNodeType) {
        // Reads the query view from the hierarchy's characteristic, which the hierarchy's super
        // constructor has already stored.
        super(hierarchy.getCharacteristic().getQueryView(), providerNodeType);

        if (providerNodeType instanceof IRelationalMemberAccessSupport) {
            this.memberAccessSupport = (IRelationalMemberAccessSupport) providerNodeType;
        }
        else {
            this.memberAccessSupport = null;
        }
        this.hierarchy = hierarchy;
        this.providerNodeType = providerNodeType;
    }


    @Override
    public ValueType getMemberValueType() {
        return providerNodeType.getValueType();
    }

    @Override
    public boolean haveMembersText() {
        return false;
    }

    @Override
    public String getBaseInfoObjectName() {
        return getName();
    }

    @Override
    public String getName() {
        return providerNodeType.getName();
    }

    @Override
    public boolean hasAlternativeName() {
        return providerNodeType.hasAlternativeName();
    }

    @Override
    public String getAlternativeName() {
        return providerNodeType.getAlternativeName();
    }

    @Override
    public String getText() {
        return providerNodeType.getText();
    }

    public RelHierarchy getHierarchy() {
        return hierarchy;
    }

    @Override
    public boolean isTechnicalNodeType() {
        return false;
    }

    RelInfoObjectMember createMember(IRelationalNode providerNode) {
        return createMember(providerNode, null);
    }

    RelInfoObjectMember createMember(IRelationalNode providerNode, RelNode parentNode) {
        // On a cache hit the stored node is returned and the parentNode argument is ignored; only
        // the call that first creates the node records a parent.
        if  (memberCache.containsKey(providerNode) ) {
            return memberCache.get(providerNode);
        }

        RelNode node = new RelNode(this, providerNode, parentNode);
        memberCache.put(providerNode, node);
        return node;
    }

    @Override
    public IProviderInfoObjectMember getMember(String name) {
        if (memberAccessSupport == null) {
            throw new UnsupportedOperationException("No member access support!");
        }

        IRelationalMember member = memberAccessSupport.getMember(name);
        // A missing member, or one whose type is not a node, yields null; a node is wrapped
        // through the hierarchy, which picks the node type from the member itself.
        if (member != null && member.getType().isNode()) {
            return hierarchy.createMember(member);
        }

        return null;
    }

    @Override
    protected List<IProviderInfoObjectMember> searchMembers(IProviderSelection spaceRestriction,
            IProviderComponent searchSelection, int maxMembers) {
        // Accepts only an absent or all-covering space restriction; any other restriction throws
        // UnsupportedOperationException.
        if (spaceRestriction != null && !spaceRestriction.isAll()) {
            throw new UnsupportedOperationException();
        }

        return searchMembers(searchSelection, maxMembers);
    }

    private List<IProviderInfoObjectMember> searchMembers(IProviderComponent searchSelection, int maxMembers) {
        // A maxMembers of 0 or below means no limit and only sets an initial capacity of 100.
        List<IProviderInfoObjectMember> resultMembers =
                new ArrayList<IProviderInfoObjectMember>(maxMembers > 0 ? maxMembers : 100);

        // A selection list is searched one component at a time. With maxMembers 3 and two
        // components of 2 members each, the loop stops after the second component with 4 members,
        // and the truncation below keeps the first 3.
        if (searchSelection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
            IProviderComponentList selectionList = (IProviderComponentList) searchSelection;
            for (Object selection : selectionList.getComponents()) {
                resultMembers.addAll(searchMembers((IProviderComponent) selection, maxMembers));
                if (maxMembers > 0 && maxMembers <= resultMembers.size()) {
                    break;
                }
            }
        }
        else if (searchSelection.getType() == Selection.ComponentType.SINGLE_MEMBER) {
            IProviderSingleMember singleMember = (IProviderSingleMember) searchSelection;
            IProviderInfoObjectMember member = singleMember.get();
            // Only literal members presented as keys are looked up by name; other single members,
            // and keys that match no node, add nothing.
            if (member.getType() == MemberType.LITERAL_MEMBER) {
                // handle key selector
                IProviderLiteralMember litMember = (IProviderLiteralMember) member;
                if (litMember.getPresentation() == Presentation.DISPLAY_KEY) {
                    member = getMember(litMember.getName());
                    if (member != null) {
                        resultMembers.add(member);
                    }
                }

            }
        }
        else {
            // all other filters are not supported
            throw new UnsupportedOperationException();
        }

        // Cuts the list to maxMembers; subList returns a view backed by the longer list.
        if ((maxMembers > 0) && (maxMembers < resultMembers.size())) {
            resultMembers = resultMembers.subList(0, maxMembers);
        }

        return resultMembers;
    }

}
