/*
 * Wraps a provider single-member selection that holds one provider member and exposes it as a
 * member of the design-time info object. get resolves the provider member through the info object
 * on each call, and set stores the provider object behind a design-time member. getInputSelOptLine
 * renders the member as an including EQ or ND line. setInput accepts only such lines and resolves
 * the key, in turn, to a hierarchy node, an existing member, a compound-key search match or a new
 * literal member. prepareSetInput queues the low key for read-ahead, except for node lines.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNode;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtSingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtVariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.IDtInfoObjectInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLineBuilder;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtSingleMember;

import java.util.Arrays;
import java.util.List;

public class DtSingleMember extends DtComponent<IProviderDtSingleMember> implements IDtSingleMember {
    public DtSingleMember(final IDtInfoObjectInternal infoObject, final IProviderDtSingleMember providerComponent) {
        super(infoObject, providerComponent);
    }

    public IDtInfoObjectMember getSingleMember() {
        return get();
    }

    /**
     * Returns a one-element list only when the member is a single member or a node; in every other
     * case, including when no member is set, it throws UnsupportedOperationException.
     */
    public List<IDtInfoObjectMember> getSingleMembers() {
        if (this.isOnlySingleMembersSelection(true)) {
            return Arrays.<IDtInfoObjectMember> asList(getSingleMember());
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * An empty provider component gives null without asking the info object.
     */
    public IDtInfoObjectMember get() {
        if (providerComponent.get() == null) {
            return null;
        } else {
            return infoObject.getMember(providerComponent.get());
        }
    }

    public boolean isSingleMemberSelection(final boolean allowNode) {
        return this.isSingleMember(get(), allowNode);
    }

    /**
     * With no member this gives false; nodes count only when allowNodes is true.
     */
    public boolean isOnlySingleMembersSelection(final boolean allowNodes) {
        final IDtInfoObjectMember member = get();
        if (member == null) {
            return false;
        }
        return member.getType().isSingleMember() || (allowNodes && member.getType().isNode());
    }

    public void set(final IDtInfoObjectMember member) {
        if (member == null) {
            providerComponent.set(null);
        } else {
            // The cast assumes the member is a DtInfoObjectMember; any other implementation raises
            // ClassCastException.
            providerComponent.set((IProviderDtInfoObjectMember) ((DtInfoObjectMember) member).getProviderObject());
        }
    }

    /**
     * With no member set, the display string is empty rather than null.
     */
    public String getDisplayString(final boolean omitAttributes) {
        final IDtInfoObjectMember member = get();
        if (member == null) {
            return "";
        }
        return member.getDisplayString(omitAttributes);
    }

    @Override
    public ISelOptLine getInputSelOptLine() {
        ((IMessageProducer) infoObject.getApplication().getMessageManager()).deactivateMessageCollecting();
        final ISelOptLineBuilder builder =
            ISelOptLineBuilder.FACTORY.instantiateObject(infoObject.getApplication()
                        .getSessionAnchor());
        // Message collecting, switched off above, is switched back on in the finally clause on
        // every path out of the try block.
        try {
            final IDtInfoObjectMember member = get();
            if (member == null) {
                return null;
            }
            final Presentation keyPresentation = Presentation.DISPLAY_KEY;
            // Members and formulas are rendered by DISPLAY_KEY and literal members by their name,
            // each with an empty high value. Nodes become ND lines with the node type name in the
            // high slot, preferring the alternative name. Any other member type gives null.
            if ((member.getType() == MemberType.MEMBER) || (member.getType() == MemberType.SERVER_BASED_FORMULA)
                || (member.getType() == MemberType.FORMULA)) {
                return builder.createSelOptLine(SelOptSign.INCLUDING, SelOptOperator.EQ,
                                                member.getValue(keyPresentation), "");
            } else if (member.getType() == MemberType.LITERAL_MEMBER) {
                return builder.createSelOptLine(SelOptSign.INCLUDING, SelOptOperator.EQ,
                                                ((IDtLiteralMember) member).getName(), "");
            } else if (member.getType().isNode()) {
                final IDtNode node = (IDtNode) member;
                final IDtNodeType nodeType = node.getNodeType();
                if (nodeType.hasAlternativeName()) {
                    return builder.createSelOptLine(SelOptSign.INCLUDING, SelOptOperator.ND,
                                                    node.getValue(Presentation.DISPLAY_KEY),
                                                    nodeType.getAlternativeName());
                }
                return builder
                    .createSelOptLine(SelOptSign.INCLUDING, SelOptOperator.ND, node
                                .getValue(Presentation.DISPLAY_KEY), nodeType.getName());
            } else {
                return null;
            }
        } finally {
            ((IMessageProducer) infoObject.getApplication().getMessageManager()).activateMessageCollecting();
        }
    }

    @Override
    public void prepareSetInput(final ISelOptLine selOptLine, final IDtComponentList readAheadSelections) {
        final Presentation keyPresentation;
        // Compound objects queue the non-compound key. ND lines queue nothing, because setInput
        // resolves node keys through the hierarchy.
        if (infoObject.isCompound()) {
            keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
        } else {
            keyPresentation = Presentation.DISPLAY_KEY;
        }
        if (selOptLine.getOperator() != SelOptOperator.ND) {
            final IDtLiteralMember member = getInfoObject().createPresentationLiteralMember();
            member.setValue(keyPresentation, selOptLine.getLow());
            readAheadSelections.addMember(member);
        }
    }

    @Override
    public boolean setInput(final ISelOptLine selOptLine) {
        // Excluding lines and operators other than EQ and ND are rejected before any change; for
        // example, an including BT line returns false.
        if ((selOptLine.getSign() != SelOptSign.INCLUDING)
            || (!((selOptLine.getOperator() == SelOptOperator.EQ) || selOptLine.getOperator() == SelOptOperator.ND))) {
            // Without exclude handling members are not allowed
            return false;
        }

        IDtInfoObjectMember member = null;

        // Let the InfoObject handle the creation of the node/member/literal member even readAhead prepared the members
        // before (e.g. create a hierarchy node for a single member if a hierarchy is assigned)
        if (selOptLine.getOperator() == SelOptOperator.ND) {
            // ND lines always go to the hierarchy node lookup; if no node is found, member stays
            // null and the method returns false at the end.
            member = getHierarchyNodeForInput(selOptLine);
        } else {
            // Without hierarchy it can be a member
            boolean directMemberAccess = true;

            // - hierarchy node via variable
            // or - hierarchy node via hierarchy
            // or - literal (search)
            // or - compound key for search
            // Create the single member if it exists otherwise a member
            if (infoObject instanceof IDtCharacteristic) {
                // When a hierarchy is assigned, an EQ line is resolved as a node. If no node is
                // found, the direct member lookup is skipped and a literal member is created
                // below.
                final IDtCharacteristic characteristic = (IDtCharacteristic) infoObject;
                if (characteristic.isHierarchyAssigned()) {
                    ((IMessageProducer) infoObject.getApplication().getMessageManager())
                        .deactivateMessageCollecting();
                    // The characteristic has a hierarchy assigned and not just via a variable => try to get the node
                    member = getHierarchyNodeForInput(selOptLine);
                    // Clearing the flag skips the direct lookup, so a missing node goes straight
                    // to a literal member.
                    directMemberAccess = false;
                    ((IMessageProducer) infoObject.getApplication().getMessageManager()).activateMessageCollecting();
                } else if (characteristic instanceof IDtVariableCharacteristic) {
                    // Not the hierarchy of the characteristic is relevant here but the hierarchy of the variable which
                    // is not a part of idt
                    // If it exists the characteristic has a node selection
                    if (characteristic.getSelectionStateCapabilities().supportsNodeSelection()) {
                        ((IMessageProducer) infoObject.getApplication().getMessageManager())
                            .deactivateMessageCollecting();
                        // Get hierarchy through the variable
                        member = getHierarchyNodeForInput(selOptLine);
                        // Only variable characteristics that support node selection take this
                        // path; otherwise the flag stays true and the direct lookup runs.
                        directMemberAccess = false;
                        ((IMessageProducer) infoObject.getApplication().getMessageManager())
                            .activateMessageCollecting();
                    }
                }
            }
            // The direct lookup uses the full key first. For a compound object with no match, it
            // then searches with a non-compound literal and finally tries a plain non-compound key
            // lookup.
            if (directMemberAccess && member == null) {
                ((IMessageProducer) infoObject.getApplication().getMessageManager()).deactivateMessageCollecting();
                member = infoObject.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY);
                if (member == null && infoObject.isCompound()) {
                    IDtLiteralMember memberLiteral = getInfoObject().createPresentationLiteralMember();
                    memberLiteral.setValue(Presentation.DISPLAY_KEY_NOT_COMPOUND, selOptLine.getLow());

                    IDtComponentList selection;
                    selection =
                        (IDtComponentList) infoObject
                            .createSelectionComponent(Selection.ComponentType.CHARACTERISTIC_SELECTION);
                    selection.addMember(memberLiteral);

                    IUnmodifiableList<? extends IDtInfoObjectMember> members = infoObject.getMembers(selection);
                    // If the search returns several members, for example two compound members that
                    // share the same non-compound part, the first one is taken.
                    if (members.size() > 0) {
                        member = members.get(0);
                    }
                    if (member == null) {
                        // Create a not compound key filter => no search
                        member = infoObject.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY_NOT_COMPOUND);
                    }
                }
                ((IMessageProducer) infoObject.getApplication().getMessageManager()).activateMessageCollecting();
            }
            // The origin key based entry was not found => create a literal member
            if (member == null) {
                // The literal member holds the raw low key under DISPLAY_KEY, so an EQ line never
                // reaches the null check below with a null member.
                member = infoObject.createPresentationLiteralMember();
                ((IDtLiteralMember) member).setValue(Presentation.DISPLAY_KEY, selOptLine.getLow());
            }
        }
        // Only the ND path can reach this point with no member, when no hierarchy node was found.
        if (member == null) {
            return false;
        }
        this.set(member);
        return true;
    }
}
