/*
 * Represents one range row of a filter on an info object, with its data held in an RFC table row
 * `state` (SIGN, OPERATOR, LOW, HIGH, PRESENTATION, hierarchy fields and exit-variable flags). The
 * getters turn the LOW and HIGH strings into member objects when first asked and cache them:
 * hierarchy nodes, variable members, read-ahead members, or literal members as a fallback. The
 * setters write a member back into the row and keep LOW, HIGH and PRESENTATION in one shared
 * presentation. The component type (single member, interval or range) is derived from operator and
 * sign, and `get`/`set` are only allowed for the EQ operator. Changing the sign applies the
 * current low again, so the row can switch into or out of the hierarchy-node form.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeSign;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtRange;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.Rsbol;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtStructureMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable.ProviderDtVariableMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.List;

/**
 * Description: Design time part of a selection expression, i.e. filter component.
 */

public class ProviderDtRange extends ProviderDtComponent implements IProviderDtRange, IProviderDtSingleMember {
    /**
     * Cached low member; null means it has not been resolved from the row yet, or the low was
     * reset.
     */
    private IProviderDtInfoObjectMember memberLow = null;
    private IProviderDtInfoObjectMember memberHigh = null;
    /**
     * Candidate members checked against the LOW/HIGH strings before a literal member is created;
     * only the row constructor sets it, and `set` clears it.
     */
    private List<? extends IProviderDtInfoObjectMember> readAheadMembers;
    /**
     * Cached operator; it stays null for components built from a row, and `getOperator` then reads
     * the OPERATOR column.
     */
    private RangeOperator operator;
    /**
     * True means no low is assigned and `getLow` returns null; the row constructor leaves both
     * flags false, so the bounds are read from the row.
     */
    private boolean lowIsInitial;
    private boolean highIsInitial;

    /**
     * Action: Constructor, for connection member-range.
     *
     * @param infoObject The info object this range component belongs to.
     * @param rfcProxy   Current RfcProxy.
     */

    public ProviderDtRange(ProviderDtInfoObject<?> infoObject, IRfcProxy rfcProxy) {
        super(infoObject, rfcProxy);

        // A new component starts as an including EQ selection with neither bound assigned.
        state.set("SIGN", "I");
        state.set("OPERATOR", String.valueOf("EQ"));
        operator = RangeOperator.EQUAL;
        lowIsInitial = true;
        highIsInitial = true;
    }

    /**
     * Builds the component from an existing row; operator and cached members stay null, so
     * everything is read from `state` when first needed.
     */
    ProviderDtRange(ProviderDtInfoObject<?> infoObject, IRfcTableRow state, List<? extends IProviderDtInfoObjectMember> readAheadMembers) {
        super(infoObject, state.getRfcProxy(), state);
        this.readAheadMembers = readAheadMembers;
    }

    @Override
    public RangeSign getSign() {
        // Any other SIGN value, null or empty included, counts as including.
        if ("E".equals(state.getString("SIGN"))) { // treated like ENUM
            return RangeSign.EXCLUDING;
        }

        return RangeSign.INCLUDING;
    }

    @Override
    public void setSign(RangeSign sign) {
        // Acts only on a real change; forcing the current low in again rewrites the row, e.g. an
        // EQ hierarchy node switched from EXCLUDING to INCLUDING is then stored in node form. If
        // the low is still initial, the null path leaves it untouched.
        if (getSign() != sign) {
            if (sign == RangeSign.INCLUDING) {
                state.set("SIGN", "I");
            } else { // treated like ENUM
                state.set("SIGN", "E");
            }
            setLowForced(getLow(), true); // trigger transformation into single member selection where necessary
        }
    }

    @Override
    public RangeOperator getOperator() {
        // The cached value wins over the OPERATOR column once `setOperator` has stored one.
        if (operator != null) {
            return operator;
        }

        String operator = state.getString("OPERATOR");
        return Rsbol.SelectionOperator.convertToBics(operator); // treated like ENUM
    }

    @Override
    public void setOperator(RangeOperator operator) {
        // NOT_EQUAL, NOT_BETWEEN and NOT_CONTAINS_PATTERN return without touching the row or the
        // cache, and any other unlisted operator throws.
        if (getOperator() != operator) {
            if (operator == RangeOperator.EQUAL) {
                state.set("OPERATOR", "EQ");
            } else if (operator == RangeOperator.BETWEEN) {
                state.set("OPERATOR", "BT");
            } else if (operator == RangeOperator.LESS_EQUAL) {
                state.set("OPERATOR", "LE");
            } else if (operator == RangeOperator.LESS_THAN) {
                state.set("OPERATOR", "LT");
            } else if (operator == RangeOperator.GREATER_EQUAL) {
                state.set("OPERATOR", "GE");
            } else if (operator == RangeOperator.GREATER_THAN) {
                state.set("OPERATOR", "GT");
            } else if (operator == RangeOperator.CONTAINS_PATTERN) {
                state.set("OPERATOR", "CP");
            } else if (operator == RangeOperator.NOT_EQUAL || operator == RangeOperator.NOT_BETWEEN || operator == RangeOperator.NOT_CONTAINS_PATTERN) {
                return;
            } else {
                throw new BicsResourceBwRuntimeException("InvalidSelectionOperator", new Object[]{operator});
            }
            // The cache is updated only after a row write, so it always matches the OPERATOR
            // column that was just set.
            this.operator = operator;
        }
    }

    @Override
    public IProviderDtInfoObjectMember getLow() {
        if (lowIsInitial) {
            return null;
        }
        if (memberLow != null) {
            return memberLow;
        }

        // For EQ rows the HIGH column carries the node type name of a hierarchy node instead of an
        // upper bound, as written in `setLowForced`.
        String lowString = state.getString("LOW");
        String nodeTypeName = state.getString("HIGH");

        //check if we have assigned a hierarchie-node to equal-range-component
        if (getOperator() == RangeOperator.EQUAL && (nodeTypeName != null && nodeTypeName.length() > 0)) {
            ProviderDtNodeType nodeType = null;
            if (infoObject instanceof ProviderDtCharacteristic) {
                ProviderDtCharacteristic characteristic = (ProviderDtCharacteristic) infoObject;
                // This presentation may be null here; it is passed on unchanged to the node
                // lookups.
                Presentation presentation = RsbolConverter.PresentationRsbolToBics(state.getInt("PRESENTATION"));

                //check if we have assigned a hierarchie
                if (characteristic.isHierarchyAssigned()) {
                    //if possible expect hierarchy for InfoObject as a starting point
                    if (!characteristic.getHierarchy().isVariableHierarchy()) {
                        nodeType = characteristic.getHierarchy().getFixHierarchy().getNodeType(nodeTypeName);
                        if (nodeType != null) {
                            memberLow = nodeType.getMember(lowString, presentation);
                            if (memberLow != null) {
                                return memberLow;
                            }
                        }
                    } else if (!characteristic.getHierarchy().getVariableHierarchy().isNameVariable()) {
                        // look in the hierarchies the variable points to
                        memberLow = searchNodeInHierarchies(characteristic.getHierarchies(characteristic.getHierarchy().getVariableHierarchy().getName()), nodeTypeName, lowString, presentation);
                        if (memberLow != null) {
                            return memberLow;
                        }
                    }
                }

                //look at the member for hierarchyName
                String hierarchyName = state.getString("HIERARCHY_NAME");
                // Only null skips this search; an empty name, as a reset writes it, is still
                // looked up.
                if (hierarchyName != null) {
                    // query for specified hierarchy
                    memberLow = searchNodeInHierarchies(characteristic.getHierarchies(hierarchyName), nodeTypeName, lowString, presentation);
                    if (memberLow != null) {
                        return memberLow;
                    }
                } 

                // query all available hierarchies
                for (ProviderDtHierarchy hierarchy: characteristic.getHierarchies()) {
                    nodeType = hierarchy.getNodeType(nodeTypeName);
                    if (nodeType != null) {
                        memberLow = nodeType.getMember(lowString, presentation);
                        if (memberLow != null) {
                            return memberLow;
                        }
                    }
                }
            }
        }

        // A variable member set here makes the read-ahead loop and the literal fallback below
        // skip, since both require `memberLow` to be null.
        if (state.hasField("LOW_IS_VARIABLE") && state.getBoolean("LOW_IS_VARIABLE")) {
            memberLow = new ProviderDtVariableMember(infoObject, lowString);
        }

        // When the row gives no presentation, compound info objects default to KEY_NOT_COMPOUND
        // and others to KEY, and this choice decides how LOW is compared and stored.
        Presentation presentation = RsbolConverter.PresentationRsbolToBics(state.getInt("PRESENTATION"));
        if (presentation == null) {
            if (infoObject.isCompound()) {
                // compound infoobject -> show single keys without identifiers
                presentation = Presentation.KEY_NOT_COMPOUND;
            } else {
                presentation = Presentation.KEY;
            }
        }

        // Linear scan that stops at the first candidate whose value in this presentation equals
        // LOW.
        if (readAheadMembers != null) {
            int size = readAheadMembers.size();
            for (int i = 0; i < size && memberLow == null; i++) {
                IProviderDtInfoObjectMember member = readAheadMembers.get(i);
                if (lowString.equals(member.getValue(presentation))) {
                    memberLow = member;
                }
            }
        }

        // Fallback: a literal member holding the raw LOW string in the chosen presentation.
        if (memberLow == null) {
            memberLow = infoObject.createPresentationLiteralMember();
            ((IProviderDtLiteralMember) memberLow).setValue(presentation, lowString);
        }

        return memberLow;
    }

    /**
     * Returns the first node of the given type and name found, going through the hierarchies in
     * list order; null for an empty list or no match.
     */
    private IProviderDtCharacteristicMember searchNodeInHierarchies(List<ProviderDtHierarchy> hierarchies, String nodeTypeName, String nodeName, Presentation presentation) {
        for (ProviderDtHierarchy hierarchy: hierarchies) {
            ProviderDtNodeType nodeType = hierarchy.getNodeType(nodeTypeName);
            if (nodeType != null) {
                IProviderDtCharacteristicMember node = nodeType.getMember(nodeName, presentation);
                if (node != null) {
                    return node;
                }
            }
        }

        return null;
    }

    @Override
    public IProviderDtInfoObjectMember getHigh() {
        if (highIsInitial) {
            return null;
        }
        // EQ has no upper bound, since HIGH holds a node type name there; this check comes before
        // the cache, so a cached high is hidden while the operator is EQ.
        if (getOperator() == RangeOperator.EQUAL) {
            return null;
        }
        if (memberHigh != null) {
            return memberHigh;
        }

        // Same resolution as the low side, without the hierarchy-node step.
        String highString = state.getString("HIGH");
        if (state.hasField("HIGH_IS_VARIABLE") && state.getBoolean("HIGH_IS_VARIABLE")) {
            memberHigh = new ProviderDtVariableMember(infoObject, highString);
        }

        Presentation presentation = RsbolConverter.PresentationRsbolToBics(state.getInt("PRESENTATION"));
        if (presentation == null) {
            if (infoObject.isCompound()) {
                // compound infoobject -> show single keys without identifiers
                presentation = Presentation.KEY_NOT_COMPOUND;
            } else {
                presentation = Presentation.KEY;
            }
        }
        if (readAheadMembers != null) {
            int size = readAheadMembers.size();
            for (int i = 0; i < size && memberHigh == null; i++) {
                IProviderDtInfoObjectMember member = readAheadMembers.get(i);
                if (highString.equals(member.getValue(presentation))) {
                    memberHigh = member;
                }
            }
        }

        if (memberHigh == null) {
            memberHigh = infoObject.createPresentationLiteralMember();
            ((IProviderDtLiteralMember) memberHigh).setValue(presentation, highString);
        }

        return memberHigh;
    }

    @Override
    public void setLow(IProviderDtInfoObjectMember member) {
        setLowForced(member, false);
    }

    /**
     * `force` rewrites the row even when the member equals the current low, which `setSign` uses
     * after a sign change.
     */
    private void setLowForced(IProviderDtInfoObjectMember member, boolean force) {
        // A reset clears low and hierarchy columns only; HIGH and the cached high are left as they
        // are.
        if (member == null) {
            //Resetting values -> switch to initial state
            if (!this.lowIsInitial) {
                state.set("LOW", "");
                state.set("HIERARCHY_NAME", "");
                state.set("HIERARCHY_VERSION", "");
                state.set("HIERARCHY_DUEDATE", "");
                state.set("LOW_IS_EXIT_VARIABLE", false);
                this.memberLow = null;
                this.lowIsInitial = true;
            }
        } else {
            // The member must belong to this info object, or be a hierarchy node whose hierarchy
            // belongs to this characteristic.
            if (!infoObject.equals(member.getInfoObject())) {
                if (!(member.getInfoObject() instanceof ProviderDtNodeType)
                        || !((ProviderDtNodeType) member.getInfoObject()).getProviderDtHierarchy().getCharacteristic().equals(infoObject)) //TODO this is not clean!
                    throw new BicsResourceBwRuntimeException("InvalidSelectionMember",
                        new Object[] { "AttributeMember" });
            }
            // `getLow()` may first resolve and cache the low from the row before the comparison.
            if (!member.equals(getLow()) || force) {
                if (this.memberLow != null && this.memberLow instanceof ProviderDtLiteralMember) {
                    this.memberLow = null;
                }

                this.memberLow = member;
                // An including EQ on a node (not a structure member) is stored in node form:
                // PRESENTATION 0, LOW the node value, HIGH the node type name, plus hierarchy name
                // and version, which is exactly what `getLow` reads back.
                if (getOperator() == RangeOperator.EQUAL && getSign() == RangeSign.INCLUDING && member.getType().isNode() && !(member instanceof ProviderDtStructureMember)) {
                    state.set("PRESENTATION", String.valueOf(0));
                    ProviderDtNode node = (ProviderDtNode) member;
                    state.set("LOW", node.getValue(infoObject.getMemberPresentationForSelection(getType())));
                    state.set("HIGH", node.getNodeType().getName());
                    ProviderDtHierarchy hierarchy = node.getNodeType().getProviderDtHierarchy();
                    state.set("HIERARCHY_NAME", hierarchy.getName());
                    state.set("HIERARCHY_VERSION", hierarchy.getVersion());
                    state.set("HIGH_IS_EXIT_VARIABLE", false);
                    state.set("LOW_IS_EXIT_VARIABLE", false);
                } else {
                    // Exit-variable members store their name in LOW and set the flag; MEMBER_EXITS
                    // is accepted only for an including EQ.
                    if (member.getType() == MemberType.SINGLE_MEMBER_EXIT) {
                        state.set("LOW_IS_EXIT_VARIABLE", true);
                        state.set("LOW", member.getName());
                    } else if (member.getType() == MemberType.MEMBER_EXITS) {
                        if (getOperator() == RangeOperator.EQUAL && getSign() == RangeSign.INCLUDING) {
                            state.set("LOW_IS_EXIT_VARIABLE", true);
                            state.set("LOW", member.getName());
                        } else {
                            //other operator than equal with ExitVariables are not supported
                            throw new BicsProgrammErrorException();
                        }
                    } else if (member.getType() == MemberType.LITERAL_MEMBER) {
                        // A literal sets the flag column to "L" and stores its raw name; a cached
                        // plain-member high is rendered again in the literal's presentation so
                        // both bounds share one PRESENTATION.
                        Presentation presentation = ((ProviderDtLiteralMember) member).getPresentation();
                        state.set("PRESENTATION", String.valueOf(Rsbol.Presentation.convert(presentation)));
                        state.set("LOW_IS_EXIT_VARIABLE", "L");
                        state.set("LOW", member.getName());
                        if (this.memberHigh != null && this.memberHigh.getType() == MemberType.MEMBER) {
                            state.set("HIGH", this.memberHigh.getValue(presentation));
                        }
                    } else {
                        // Plain members use the info object's presentation for this component
                        // type; an excluding EQ forces KEY, and a cached literal high overrides
                        // both so the two bounds stay in the literal's presentation.
                        Presentation presentation = infoObject.getMemberPresentationForSelection(getType());
                        if (this.getSign() == RangeSign.EXCLUDING && this.getOperator() == RangeOperator.EQUAL) {
                            presentation = Presentation.KEY;
                        }
                        if (this.memberHigh != null && this.memberHigh.getType() == MemberType.LITERAL_MEMBER) {
                            presentation = ((ProviderDtLiteralMember) this.memberHigh).getPresentation();
                        }
                        state.set("LOW", member.getValue(presentation));
                        state.set("PRESENTATION", String.valueOf(Rsbol.Presentation.convert(presentation)));
                        state.set("LOW_IS_EXIT_VARIABLE", false);
                        // The high is written again in the presentation just chosen, because
                        // PRESENTATION applies to both LOW and HIGH.
                        if (this.memberHigh != null) {
                            if (this.memberHigh.getType() == MemberType.MEMBER) {
                                state.set("HIGH", this.memberHigh.getValue(presentation));
                            } else if (this.memberHigh.getType() == MemberType.LITERAL_MEMBER) {
                                state.set("HIGH", this.memberHigh.getName());
                            }
                        }
                    }
                    // In non-node EQ rows HIGH is cleared and a cached literal high is dropped,
                    // since EQ has no upper bound.
                    if (getOperator() == RangeOperator.EQUAL) {
                        state.set("HIGH", "");
                        state.set("HIGH_IS_EXIT_VARIABLE", false);
                        if (this.memberHigh != null && this.memberHigh instanceof ProviderDtLiteralMember) {
                            this.memberHigh = null;
                        }
                    }
                }
                // Reached only when a value was written, so a redundant set leaves the initial
                // flag unchanged.
                this.lowIsInitial = false;
            }
        }
    }

    @Override
    public void setHigh(IProviderDtInfoObjectMember member) {
        // The operator must be changed away from EQ, e.g. to BETWEEN, before a high can be set.
        if (getOperator() == RangeOperator.EQUAL) {
            throw new BicsResourceBwRuntimeException("InvalidRangeOperator", new Object[] { RangeOperator.EQUAL });
        }

        // A reset clears HIGH and its flag; the cached high object stays, but `getHigh` returns
        // null because of the initial flag.
        if (member == null) {
            //Resetting values -> switch to initial state
            if (!this.highIsInitial) {
                state.set("HIGH", "");
                state.set("HIGH_IS_EXIT_VARIABLE", false);
                this.highIsInitial = true;
            }
        } else {
            // Unlike the low side, there is no exception for nodes of another hierarchy, and
            // hierarchy nodes are refused below.
            if (!infoObject.equals(member.getInfoObject())) {
                throw new BicsResourceBwRuntimeException("InvalidSelectionMember", new Object[] { "AttributeMember" });
            } else if (!member.equals(getHigh())) {
                if (member.getType() != MemberType.HIERARCHY_NODE) {
                    this.memberHigh = member;
                    if (member.getType() == MemberType.LITERAL_MEMBER) {
                        // Mirrors the low side: the literal's presentation becomes the row
                        // presentation, and a plain-member low is rendered again in it.
                        Presentation presentation = ((ProviderDtLiteralMember) member).getPresentation();
                        state.set("PRESENTATION", String.valueOf(Rsbol.Presentation.convert(presentation)));
                        state.set("HIGH_IS_EXIT_VARIABLE", "L");
                        state.set("HIGH", member.getName());
                        if (this.memberLow != null && this.memberLow.getType() == MemberType.MEMBER) {
                            state.set("LOW", this.memberLow.getValue(presentation));
                        }
                    } else {
                        // A cached literal low decides the presentation so both bounds stay
                        // consistent; a literal low is written again as its raw name.
                        Presentation presentation = infoObject.getMemberPresentationForSelection(getType());
                        if (this.memberLow != null && this.memberLow.getType() == MemberType.LITERAL_MEMBER) {
                            presentation = ((ProviderDtLiteralMember) this.memberLow).getPresentation();
                        }

                        state.set("HIGH", member.getValue(presentation));
                        state.set("PRESENTATION", String.valueOf(Rsbol.Presentation.convert(presentation)));
                        state.set("HIGH_IS_EXIT_VARIABLE", false);

                        if (this.memberLow != null) {
                            if (this.memberLow.getType() == MemberType.MEMBER) {
                                state.set("LOW", this.memberLow.getValue(presentation));
                            } else if (this.memberLow.getType() == MemberType.LITERAL_MEMBER) {
                                state.set("LOW", this.memberLow.getName());
                            }
                        }
                    }
                    this.highIsInitial = false;
                } else {
                    throw new BicsResourceBwRuntimeException("InvalidSelectionMember",
                        new Object[] { "HierarchyNode" });
                }
            }
        }
    }

    @Override
    public ComponentType getType() {
        // Only including EQ is a single member and only including BT is an interval; every
        // excluding row, and every other operator, counts as RANGE.
        if (isSingleMember()) {
            return ComponentType.SINGLE_MEMBER;
        } else if (isInterval()) {
            return ComponentType.INTERVAL;
        }
        return ComponentType.RANGE;
    }

    private boolean isInterval() {
        return getOperator() == RangeOperator.BETWEEN && getSign() == RangeSign.INCLUDING;
    }

    private boolean isSingleMember() {
        return getOperator() == RangeOperator.EQUAL && getSign() == RangeSign.INCLUDING;
    }

    @Override
    public IProviderDtInfoObjectMember get() {
        // Allowed for EQ with either sign, so an excluding EQ can also be read through this
        // single-member view.
        if (getOperator() != RangeOperator.EQUAL) {
            throw new BicsResourceBwRuntimeException("InvalidRangeOperator", new Object[] { getOperator() });
        }

        return getLow();
    }

    @Override
    public void set(IProviderDtInfoObjectMember member) {
        if (getOperator() != RangeOperator.EQUAL) {
            throw new BicsResourceBwRuntimeException("InvalidRangeOperator", new Object[] { getOperator() });
        }

        // Read-ahead candidates are dropped afterwards, so later resolutions no longer match
        // against them.
        setLow(member);
        readAheadMembers = null;
    }

    @Override
    public String toString() {
        // Single members show only their member, intervals both bounds, and ranges also operator
        // and sign.
        if (getType() == ComponentType.SINGLE_MEMBER) {
            return getType() + ": " + get();
        } else if (getType() == ComponentType.INTERVAL) {
            return getType() + ": " + getLow() + ", " + getHigh();
        } else {
            return getType() + ": " + getOperator() + " " + getSign() + " " + getLow() + ", " + getHigh();
        }
    }
}
