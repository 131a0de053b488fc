/*
 * Holds a range filter on one info object: a sign, an operator and low and high bound members.
 * Sign and operator are read from and written to the provider component, and the bounds come from
 * the interval base class. getInputSelOptLine turns the current state into a selection-option
 * line, setInput reads such a line back into sign, operator and members, and prepareSetInput
 * queues literal members for a line's keys so they can be read ahead before setInput runs. In
 * getInputSelOptLine and setInput, compound characteristics use the non-compound key presentation
 * for every operator except EQUAL.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection;

import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNode;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtRange;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.IDtInfoObjectInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLineBuilder;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtRange;

/**
 * Default implementation of IDtRange.
 *
 */
public class DtRange extends DtInterval implements IDtRange {

    public DtRange(final IDtInfoObjectInternal infoObject, final IProviderDtRange providerRange) {
        super(infoObject, providerRange);
    }

    /**
     * Sign and operator are not stored in this class; every getter and setter delegates straight
     * to the provider component.
     */
    public Selection.RangeSign getSign() {
        return providerComponent.getSign();
    }

    public void setSign(final Selection.RangeSign sign) {
        providerComponent.setSign(sign);
    }

    public Selection.RangeOperator getOperator() {
        return providerComponent.getOperator();
    }

    @Override
    public Selection.ComponentType getType() {
        return Selection.ComponentType.RANGE;
    }

    public void setOperator(final Selection.RangeOperator operator) {
        providerComponent.setOperator(operator);
    }

    @Override
    public boolean isSingleMemberSelection(final boolean allowNode) {
        // An excluding range never counts as a single-member selection, whatever its operator.
        if (getSign() == Selection.RangeSign.EXCLUDING) {
            return false;
        }
        final Selection.RangeOperator operator = getOperator();
        // BETWEEN uses the interval check and EQUAL checks only the low member; every other
        // operator, such as patterns, comparisons and the NOT variants, gives false.
        if (operator == Selection.RangeOperator.BETWEEN) {
            return super.isSingleMemberSelection(allowNode);
        } else if (operator == Selection.RangeOperator.EQUAL) {
            final IDtInfoObjectMember member = getLow();
            return this.isSingleMember(member, allowNode);
        }
        return false;
    }

    @Override
    protected ISelOptLine getInputSelOptLine() {
        ((IMessageProducer) infoObject.getApplication().getMessageManager()).deactivateMessageCollecting();
        // Message collecting is switched off before this block and switched back on in the finally
        // clause, so each early null return still restores it.
        try {
            final Selection.RangeOperator operator = getOperator();
            final IDtInfoObjectMember lowMember = getLow();
            // With no low member no line can be built; only BETWEEN and NOT_BETWEEN also need a
            // high member, and a missing one likewise gives null.
            if (lowMember == null) {
                return null;
            }
            IDtInfoObjectMember highMember = null;
            if (getOperator() == Selection.RangeOperator.BETWEEN || getOperator() == Selection.RangeOperator.NOT_BETWEEN) {
                highMember = getHigh();
                if (highMember == null) {
                    return null;
                }
            }

            // A compound characteristic cannot contain any range operator
            final Presentation keyPresentation;
            // For example, a compound object with LESS_THAN renders keys as
            // DISPLAY_KEY_NOT_COMPOUND, while the same object with EQUAL keeps the full
            // DISPLAY_KEY.
            if (infoObject.isCompound() && operator != Selection.RangeOperator.EQUAL) {
                keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
            } else {
                keyPresentation = Presentation.DISPLAY_KEY;
            }

            String lowString = null;
            String highString = null;
            boolean isNode = false;
            // Single members are rendered with the chosen key presentation and literal members
            // with their raw text. A hierarchy node always uses DISPLAY_KEY and puts its node type
            // name in the high slot, preferring the alternative name.
            if (lowMember.getType().isSingleMember()) {
                lowString = lowMember.getValue(keyPresentation);
            } else if (lowMember.getType() == MemberType.LITERAL_MEMBER) {
                lowString = ((IDtLiteralMember) lowMember).getText();
            } else if (lowMember.getType().isNode()) {
                final IDtNode node = (IDtNode) lowMember;
                final IDtNodeType nodeType = node.getNodeType();
                lowString = node.getValue(Presentation.DISPLAY_KEY);
                if (nodeType.hasAlternativeName()) {
                    highString = nodeType.getAlternativeName();
                } else {
                    highString = nodeType.getName();
                }
                isNode = true;
            }

            // A low member that matches none of the three branches leaves lowString null, so no
            // line is produced.
            if (lowString == null) {
                return null;
            }
            // For a node the high slot already holds the type name, so any high member is ignored;
            // a high member that is neither a single member nor a literal leaves highString null
            // and yields null.
            if (!isNode && highMember != null) {
                if (highMember.getType().isSingleMember()) {
                    highString = highMember.getValue(keyPresentation);
                } else if (highMember.getType() == MemberType.LITERAL_MEMBER) {
                    highString = ((IDtLiteralMember) highMember).getText();
                }
                if (highString == null) {
                    return null;
                }
            }

            // Each supported range operator maps to one selection-option operator; an operator
            // without a case leaves op null and the method returns null.
            SelOptOperator op = null;
            if (operator == Selection.RangeOperator.EQUAL) {
                op = SelOptOperator.EQ;
            } else if (operator == Selection.RangeOperator.BETWEEN) {
                op = SelOptOperator.BT;
            } else if (operator == Selection.RangeOperator.CONTAINS_PATTERN) {
                op = SelOptOperator.CP;
            } else if (operator == Selection.RangeOperator.LESS_EQUAL) {
                op = SelOptOperator.LE;
            } else if (operator == Selection.RangeOperator.LESS_THAN) {
                op = SelOptOperator.LT;
            } else if (operator == Selection.RangeOperator.GREATER_THAN) {
                op = SelOptOperator.GT;
            } else if (operator == Selection.RangeOperator.GREATER_EQUAL) {
                op = SelOptOperator.GE;
            } else if (operator == Selection.RangeOperator.NOT_EQUAL) {
                op = SelOptOperator.NE;
            } else if (operator == Selection.RangeOperator.NOT_BETWEEN) {
                op = SelOptOperator.NB;
            } else if (operator == Selection.RangeOperator.NOT_CONTAINS_PATTERN) {
                op = SelOptOperator.NP;
            }
            if (op == null) {
                return null; // not supported operator
            }
            // ND replaces the mapped operator only after the mapping succeeded, so a node with an
            // unmapped operator still gives null; for example, a node with NOT_EQUAL produces an
            // ND line that keeps the range's sign.
            if (isNode) {
                op = SelOptOperator.ND;
            }
            SelOptSign sign = null;
            if (getSign() == Selection.RangeSign.EXCLUDING) {
                sign = SelOptSign.EXCLUDING;
            } else {
                sign = SelOptSign.INCLUDING;
            }
            // A line builder is taken from the factory for the application's session anchor on
            // each call.
            final ISelOptLineBuilder builder =
                ISelOptLineBuilder.FACTORY.instantiateObject(infoObject.getApplication()
                            .getSessionAnchor());
            return builder.createSelOptLine(sign, op, lowString, highString);
        } finally {
            ((IMessageProducer) infoObject.getApplication().getMessageManager()).activateMessageCollecting();
        }
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection.DtInterval#prepareSetInput(com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine, com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponentList)
     */
    @Override
    public void prepareSetInput(final ISelOptLine selOptLine, final IDtComponentList readAheadSelections) {

        // A compound characteristic cannot contain any range operator
        final Presentation keyPresentation;
        // Here any compound object uses the non-compound key, whatever the operator, unlike
        // getInputSelOptLine and setInput.
        if (infoObject.isCompound()) {
            keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
        } else {
            keyPresentation = Presentation.DISPLAY_KEY;
        }

        // The low key is queued for every operator, and the high key is queued only for BT lines.
        IDtLiteralMember member = getInfoObject().createPresentationLiteralMember();
        member.setValue(keyPresentation, selOptLine.getLow());
        readAheadSelections.addMember(member);

        if (selOptLine.getOperator() == SelOptOperator.BT) {
            member = getInfoObject().createPresentationLiteralMember();
            member.setValue(keyPresentation, selOptLine.getHigh());
            readAheadSelections.addMember(member);
        }
    }

    @Override
    public boolean setInput(final ISelOptLine selOptLine) {
        // This is the inverse of the mapping in getInputSelOptLine. NE, NB and NP have no case
        // here, so such lines return false and leave the component unchanged. ND becomes EQUAL
        // with the node flag set.
        Selection.RangeOperator operator = null;
        final SelOptOperator op = selOptLine.getOperator();
        boolean isNode = false;
        if (op == SelOptOperator.EQ) {
            operator = Selection.RangeOperator.EQUAL;
        } else if (op == SelOptOperator.BT) {
            operator = Selection.RangeOperator.BETWEEN;
        } else if (op == SelOptOperator.CP) {
            operator = Selection.RangeOperator.CONTAINS_PATTERN;
        } else if (op == SelOptOperator.LE) {
            operator = Selection.RangeOperator.LESS_EQUAL;
        } else if (op == SelOptOperator.LT) {
            operator = Selection.RangeOperator.LESS_THAN;
        } else if (op == SelOptOperator.GT) {
            operator = Selection.RangeOperator.GREATER_THAN;
        } else if (op == SelOptOperator.GE) {
            operator = Selection.RangeOperator.GREATER_EQUAL;
        } else if (op == SelOptOperator.ND) {
            operator = Selection.RangeOperator.EQUAL;
            isNode = true;
        }
        if (operator == null) {
            return false;
        }

        // Any sign other than EXCLUDING is stored as INCLUDING.
        Selection.RangeSign sign = Selection.RangeSign.INCLUDING;
        if (selOptLine.getSign() == SelOptSign.EXCLUDING) {
            sign = Selection.RangeSign.EXCLUDING;
        }

        IDtInfoObjectMember lowMember = null;
        IDtInfoObjectMember highMember = null;

        if (!isNode) {

            // A compound characteristic cannot contain any range operator
            final Presentation keyPresentation;
            if (infoObject.isCompound() && operator != Selection.RangeOperator.EQUAL) {
                keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
            } else {
                keyPresentation = Presentation.DISPLAY_KEY;
            }

            // The key is resolved to an existing member; if none is found, a literal member is
            // created that holds the raw key in the same presentation.
            lowMember = infoObject.getMember(selOptLine.getLow(), keyPresentation);
            if (lowMember == null) {
                lowMember = infoObject.createPresentationLiteralMember();
                ((IDtLiteralMember) lowMember).setValue(keyPresentation, selOptLine.getLow());
            }

            // Operator, sign and low are set before the high bound. The high bound is set only for
            // BETWEEN, so other operators leave any earlier high member untouched.
            setOperator(operator);
            setSign(sign);
            setLow(lowMember);

            if (operator == Selection.RangeOperator.BETWEEN) {
                highMember = infoObject.getMember(selOptLine.getHigh(), keyPresentation);
                if (highMember == null) {
                    highMember = infoObject.createPresentationLiteralMember();
                    ((IDtLiteralMember) highMember).setValue(keyPresentation, selOptLine.getHigh());
                }
                setHigh(highMember);
            }
        } else {
            // If no hierarchy node is found, false is returned before any setter runs, so the
            // component keeps its previous state.
            lowMember = getHierarchyNodeForInput(selOptLine);
            if (lowMember == null) {
                return false;
            }
            setOperator(operator);
            setSign(sign);
            setLow(lowMember);
        }
        return true;
    }
}
