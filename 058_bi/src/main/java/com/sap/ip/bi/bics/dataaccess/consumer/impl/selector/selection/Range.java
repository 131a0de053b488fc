/*
 * Selection component that adds a sign (including or excluding) and a comparison operator on top
 * of the low and high members and shifts handled by Interval. The sign and operator are not held
 * in this object but in the provider component, which every accessor casts to IProviderRange, and
 * each setter raises STATE_CHANGED after writing. Inclusive BETWEEN ranges hand most questions
 * (display, validation, equality, node and range checks) back to Interval, while the other
 * operators are handled here. The component converts to and from selection option lines via
 * getInputSelOptLine, prepareSetInput, validateInput and setInput, tests whether a member falls
 * inside it, and leaves DOM persistence to a serializer and a parser obtained per session anchor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLineBuilder;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.regex.Pattern;

/**
 * Sign and operator live only in providerComponent, so every instance must be set up with a
 * provider object that implements IProviderRange; otherwise the first getSign, getOperator or
 * setter call fails with a ClassCastException.
 */
public class Range extends Interval implements IRangeBase
{
    /**
     * Creates a <code>Range</code> instance.
     * 
     */
    public static IRangeBase createRange(IInfoObjectBase infoObject, IProviderInterval providerComponent)
    {
        // The object is created through ObjectFactoryService for the info object's session anchor
        // rather than with new, and the result is cast to IRangeBase, so whatever the factory
        // returns for Range.class must implement that interface before setupRange wires it up.
        ISessionAnchor sessionAnchor = infoObject.getSessionAnchor();
        IRangeBase range = (IRangeBase) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, Range.class);
        range.setupRange(infoObject, providerComponent);
        return range;
    }

    @Override
    public void setupRange(IInfoObjectBase infoObject, IProviderInterval providerComponent)
    {
        // No range-specific setup is done; the provider component is stored by setupInterval and
        // is only cast to IProviderRange later, when the sign or operator is first read or
        // written.
        setupInterval(infoObject, providerComponent);
    }

    @Override
    public RangeSign getSign()
    {
        // Read through to the provider on every call; there is no local copy that could go stale.
        IProviderRange providerMember = (IProviderRange) providerComponent;
        return providerMember.getSign();
    }

    @Override
    public ComponentType getType()
    {
        return ComponentType.RANGE;
    }

    @Override
    public void setSign(RangeSign sign)
    {
        IProviderRange providerMember = (IProviderRange) providerComponent;
        providerMember.setSign(sign);
        // Raised after the provider is updated, so listeners reading the sign already see the new
        // value.
        raiseEvent(EventTypes.STATE_CHANGED);
    }

    @Override
    public RangeOperator getOperator()
    {
        IProviderRange providerMember = (IProviderRange) providerComponent;
        return providerMember.getOperator();
    }

    @Override
    public boolean isSingleMemberSelection(boolean allowNode)
    {
        // An excluding range never counts as a single-member selection, whatever its operator or
        // members.
        if (this.getSign() == RangeSign.EXCLUDING)
        {
            return false;
        }

        RangeOperator operator = this.getOperator();
        // Inclusive BETWEEN defers to Interval, EQUAL checks only the low member, and every other
        // operator (LESS_THAN, CONTAINS_PATTERN and so on) is never a single-member selection.
        if (operator == RangeOperator.BETWEEN)
        {
            return super.isSingleMemberSelection(allowNode);
        }
        else if (operator == RangeOperator.EQUAL)
        {
            IInfoObjectMember member = this.getLow();
            return isSingleMember(member, allowNode);
        }
        else
        {
            return false;
        }
    }

    @Override
    public void setOperator(RangeOperator operator)
    {
        IProviderRange providerMember = (IProviderRange) providerComponent;
        providerMember.setOperator(operator);
        raiseEvent(EventTypes.STATE_CHANGED);
    }

    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode)
    {
        // A fresh serializer is obtained from the session's factory on each call; the actual
        // element layout is decided by serializeRange.
        IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
        serializer.serializeRange(this, domWriter, mode);
    }

    @Override
    public boolean copyContent(IComponent component)
    {
        return copyContent(component, false);
    }

    @Override
    public boolean copyContent(IComponent component, boolean allowNotExistingValues)
    {
        // Copying across component types is a programming error and throws, rather than returning
        // false.
        if (this.getType() != component.getType())
        {
            throw new BicsProgrammErrorException();
        }
        // Different info objects are accepted only when both are characteristics and isCompatible
        // agrees; incompatible characteristics give false, and any other mix throws.
        if (this.getInfoObject() != component.getInfoObject())
        {

            if (this.getInfoObject() instanceof ICharacteristic && component.getInfoObject() instanceof ICharacteristic)
            {
                if (!getInfoObject().isCompatible(component.getInfoObject()))
                {
                    return false;
                }
            }
            else
            {
                throw new BicsProgrammErrorException();
            }
        }

        // Operator and sign are copied before the members are resolved, and each setter raises
        // STATE_CHANGED, so a later false return leaves this range with the source's operator and
        // sign but its old members.
        IRange oldRange = (IRange) component;
        RangeOperator operator = oldRange.getOperator();
        setOperator(operator);
        setSign(oldRange.getSign());

        // The source low is looked up in this range's own info object; when it is not found the
        // copy fails unless allowNotExistingValues is set, in which case a literal member holding
        // the source low's name as KEY is used in its place.
        IInfoObjectMember member = infoObject.getMember(((IInterval) component).getLow());
        if (member == null)
        {
            if (allowNotExistingValues == false)
            {
                return false;
            }
            ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
            literalMember.setValue(Presentation.KEY, ((IInterval) component).getLow().getName());
            member = literalMember;
        }
        setLow(member);
        setLowShift(((IInterval) component).getLowShift());

        // The high member and shift are copied only for BETWEEN and NOT_BETWEEN; for other
        // operators this range keeps whatever high it already had.
        if ((operator == RangeOperator.BETWEEN) || (operator == RangeOperator.NOT_BETWEEN))
        {
            member = infoObject.getMember(((IInterval) component).getHigh());
            if (member == null)
            {
                if (allowNotExistingValues == false)
                {
                    return false;
                }
                ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
                literalMember.setValue(Presentation.KEY, ((IInterval) component).getHigh().getName());
                member = literalMember;
            }
            setHigh(member);
            setHighShift(((IInterval) component).getHighShift());
        }
        return true;
    }

    @Override
    public String getDisplayString(PresentationType presentationType, boolean omitAttributes)
    {
        // BETWEEN uses Interval's text unchanged and NOT_BETWEEN wraps it in "] " and " [" ; every
        // other operator is built from the low member, a shift suffix and an operator prefix, and
        // the sign prefix is added last for all cases.
        String result = null;
        RangeOperator operator = getOperator();
        if (operator == RangeOperator.BETWEEN)
        {
            result = super.getDisplayString(presentationType, omitAttributes);
        }
        else if (operator == RangeOperator.NOT_BETWEEN)
        {
            result = "] " + super.getDisplayString(presentationType, omitAttributes) + " [";
        }
        else
        {
            IInfoObjectMember member = getLow();
            if (member == null)
            {
                // A missing low gives an empty string and returns before the sign prefix is
                // applied, so an excluding range without a low also shows as "".
                return "";
            }

            // For a compound info object, non-EQUAL comparisons on real members and server-based
            // formulas show the key without its compounding, the same presentation
            // getInputSelOptLine and setInput use for such operators.
            if (operator != RangeOperator.EQUAL && infoObject.isCompound() && (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA))
            {
                result = member.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
            }
            else
            {
                result = member.getDisplayString(presentationType, omitAttributes);
            }

            int shift = getLowShift();

            // The shift is appended with an explicit sign: low text "A" with shift 3 gives "A+3",
            // with shift -2 gives "A-2", and with shift 0 stays "A".
            if (shift > 0)
            {
                result += "+" + shift;
            }
            if (shift < 0)
            {
                result += "-" + (-shift);
            }

            // EQUAL and CONTAINS_PATTERN get no operator prefix; the others are prefixed with the
            // operator's own display string.
            if (operator != RangeOperator.EQUAL && operator != RangeOperator.CONTAINS_PATTERN)
            {
                result = operator.getDisplayString() + result;
            }
        }

        // The exclusion marker goes in front of everything built so far, including the NOT_BETWEEN
        // brackets; the application property PROPERTY_IS_BYD_SYSTEM picks "<>" instead of "!".
        if (getSign() == RangeSign.EXCLUDING)
        {
            boolean isBYDSystem = this.getInfoObject().getSelector().getApplication().getProperties().getBooleanValue(ApplicationProperties.PROPERTY_IS_BYD_SYSTEM);
            if (isBYDSystem == true)
            {
                result = "<>" + result;
            }
            else
            {
                result = "!" + result;
            }
        }

        return result;
    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
    {
        // Reads without read-ahead selections, which the next overload turns into a read that also
        // rejects values missing from the master data.
        return readStateFromDom(domReader, defaultState, null);
    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState, IComponentList readAheadSelection)
    {
        return readStateFromDom(domReader, defaultState, readAheadSelection, false);
    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState, IComponentList readAheadSelection, boolean allowNotExistingValues)
    {
        // Parsing is done by a parser obtained per call from the session's factory, which fills
        // this range in place and reports success.
        IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
        return parser.parseRange(this, domReader, defaultState, readAheadSelection, allowNotExistingValues);
    }

    @Override
    public ISelOptLine getInputSelOptLine()
    {
        ((IMessageProducer) infoObject.getSelector().getApplication().getMessageManager()).deactivateMessageCollecting();
        // Message collecting was switched off just before this try, and the finally block switches
        // it back on for every exit, including the many early null returns below.
        try
        {
            RangeOperator operator = getOperator();

            IInfoObjectMember lowMember = getLow();

            // A null return means the range cannot be expressed as a selection option line; a
            // missing low or any non-zero low shift leads here.
            if (lowMember == null)
            {
                return null;
            }

            if (getLowShift() != 0)
            {
                return null;
            }

            // for between or not between both members must exist (shift == 0)
            IInfoObjectMember highMember = null;
            // BETWEEN and NOT_BETWEEN additionally need a high member with zero shift, which also
            // guarantees highMember is non-null when it is read further down.
            if (getOperator() == RangeOperator.BETWEEN || getOperator() == RangeOperator.NOT_BETWEEN)
            {
                highMember = getHigh();
                if (highMember == null)
                {
                    return null;
                }
                if (getHighShift() != 0)
                {
                    return null;
                }
            }

            Presentation keyPresentation;
            // Compound info objects use the key without compounding for every operator except
            // EQUAL; setInput picks the presentation the same way so that a written line reads
            // back to the same members.
            if (infoObject.isCompound() && operator != RangeOperator.EQUAL)
            {
                keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
            }
            else
            {
                keyPresentation = Presentation.DISPLAY_KEY;
            }

            boolean isNode = false;
            String lowString = null;
            String highString = null;

            // The low text depends on the member type: single members give their key, literals
            // their raw text, and nodes their DISPLAY_KEY, with the node type's alternative name
            // (or its name when there is none) carried in the high text instead.
            if (lowMember.getType().isSingleMember())
            {
                lowString = lowMember.getValue(keyPresentation);
            }
            else if (lowMember.getType() == MemberType.LITERAL_MEMBER)
            {
                lowString = ((ILiteralMember) lowMember).getText();
            }
            else if (lowMember.getType().isNode())
            {
                INode node = (INode) lowMember;
                INodeType nodeType = node.getNodeType();
                lowString = node.getValue(Presentation.DISPLAY_KEY);
                if (nodeType.hasAlternativeName())
                {
                    highString = nodeType.getAlternativeName();
                }
                else
                {
                    highString = nodeType.getName();
                }
                isNode = true;
            }

            // Any other member type leaves lowString null and makes the whole line unavailable.
            if (lowString == null)
            {
                return null;
            }
            // Nodes already filled highString with their node type, so the high member is read
            // only for non-node BETWEEN and NOT_BETWEEN; a high member of an unsupported type ends
            // in null as well.
            if (isNode == false && (getOperator() == RangeOperator.BETWEEN || getOperator() == RangeOperator.NOT_BETWEEN))
            {

                if (highMember.getType().isSingleMember())
                {
                    highString = highMember.getValue(keyPresentation);
                }
                else if (highMember.getType() == MemberType.LITERAL_MEMBER)
                {
                    highString = ((ILiteralMember) highMember).getText();
                }
                if (highString == null)
                {
                    return null;
                }
            }

            SelOptOperator op = null;
            // Each of the ten range operators has its own selection option operator here,
            // including NE, NB and NP, which setInput and validateInput do not map back.
            if (operator == RangeOperator.EQUAL)
            {
                op = SelOptOperator.EQ;
            }
            else if (operator == RangeOperator.BETWEEN)
            {
                op = SelOptOperator.BT;
            }
            else if (operator == RangeOperator.CONTAINS_PATTERN)
            {
                op = SelOptOperator.CP;
            }
            else if (operator == RangeOperator.LESS_EQUAL)
            {
                op = SelOptOperator.LE;
            }
            else if (operator == RangeOperator.LESS_THAN)
            {
                op = SelOptOperator.LT;
            }
            else if (operator == RangeOperator.GREATER_THAN)
            {
                op = SelOptOperator.GT;
            }
            else if (operator == RangeOperator.GREATER_EQUAL)
            {
                op = SelOptOperator.GE;
            }
            else if (operator == RangeOperator.NOT_EQUAL)
            {
                op = SelOptOperator.NE;
            }
            else if (operator == RangeOperator.NOT_BETWEEN)
            {
                op = SelOptOperator.NB;
            }
            else if (operator == RangeOperator.NOT_CONTAINS_PATTERN)
            {
                op = SelOptOperator.NP;
            }

            // any unknown range operator
            if (op == null)
            {
                return null;
            }

            // A node low turns the operator into ND regardless of the range operator, but only
            // after the unknown-operator check, so a node with an unmapped operator still yields
            // null.
            if (isNode)
            {
                op = SelOptOperator.ND;
            }

            SelOptSign sign = null;
            if (getSign() == RangeSign.EXCLUDING)
            {
                sign = SelOptSign.EXCLUDING;
            }
            else
            {
                sign = SelOptSign.INCLUDING;
            }

            // The builder is obtained per call from the session's factory and assembles the line
            // from sign, operator and the two strings.
            ISelOptLineBuilder builder = ISelOptLineBuilder.FACTORY.instantiateObject(getSessionAnchor());
            return builder.createSelOptLine(sign, op, lowString, highString);
        }
        finally
        {
            ((IMessageProducer) infoObject.getSelector().getApplication().getMessageManager()).activateMessageCollecting();
        }
    }

    @Override
    public boolean setInput(ISelOptLine selOptLine)
    {
        // Only EQ, BT, CP, LE, LT, GT, GE and ND are accepted; ND means an EQUAL selection of a
        // hierarchy node.
        RangeOperator operator = null;
        SelOptOperator op = selOptLine.getOperator();
        boolean isNode = false;
        if (op == SelOptOperator.EQ)
        {
            operator = RangeOperator.EQUAL;
        }
        else if (op == SelOptOperator.BT)
        {
            operator = RangeOperator.BETWEEN;
        }
        else if (op == SelOptOperator.CP)
        {
            operator = RangeOperator.CONTAINS_PATTERN;
        }
        else if (op == SelOptOperator.LE)
        {
            operator = RangeOperator.LESS_EQUAL;
        }
        else if (op == SelOptOperator.LT)
        {
            operator = RangeOperator.LESS_THAN;
        }
        else if (op == SelOptOperator.GT)
        {
            operator = RangeOperator.GREATER_THAN;
        }
        else if (op == SelOptOperator.GE)
        {
            operator = RangeOperator.GREATER_EQUAL;
        }
        else if (op == SelOptOperator.ND)
        {
            operator = RangeOperator.EQUAL;
            isNode = true;
        }

        // Any other operator, such as NE, NB or NP, returns false before a setter runs, so the
        // range is left unchanged.
        if (operator == null)
        {
            return false;
        }

        RangeSign sign = RangeSign.INCLUDING;
        if (selOptLine.getSign() == SelOptSign.EXCLUDING)
        {
            sign = RangeSign.EXCLUDING;
        }

        IInfoObjectMember lowMember = null;
        IInfoObjectMember highMember = null;
        if (isNode == false)
        {
            Presentation keyPresentation;
            // Same presentation rule as getInputSelOptLine: non-EQUAL operators on a compound info
            // object look up the key without compounding.
            if (infoObject.isCompound() && operator != RangeOperator.EQUAL)
            {
                keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
            }
            else
            {
                keyPresentation = Presentation.DISPLAY_KEY;
            }

            lowMember = infoObject.getMember(selOptLine.getLow(), keyPresentation);
            if (lowMember == null)
            {
                // A low that matches no master data member is kept as a literal member carrying
                // the entered text under the same presentation, so input is accepted even when the
                // value does not exist.
                lowMember = infoObject.createPresentationLiteralMember();
                ((ILiteralMember) lowMember).setValue(keyPresentation, selOptLine.getLow());
            }

            // The setters run only once the low member is resolved; operator and sign each raise
            // STATE_CHANGED, and the low shift is reset because the input line has no shift.
            setOperator(operator);
            setSign(sign);
            setLow(lowMember);
            setLowShift(0);

            // Only BETWEEN reads a high value from the line; for other operators the existing high
            // member is left as it was.
            if (operator == RangeOperator.BETWEEN)
            {
                highMember = infoObject.getMember(selOptLine.getHigh(), keyPresentation);
                if (highMember == null)
                {
                    highMember = infoObject.createPresentationLiteralMember();
                    ((ILiteralMember) highMember).setValue(keyPresentation, selOptLine.getHigh());
                }
                setHigh(highMember);
                setHighShift(0);
            }
        }
        else
        {
            // Node input is resolved by getHierarchyNodeForInput; when no node is found the method
            // returns false before any setter, so the range keeps its previous state.
            lowMember = getHierarchyNodeForInput(selOptLine);
            if (lowMember == null)
            {
                return false;
            }
            setOperator(operator);
            setSign(sign);
            setLow(lowMember);

        }
        return true;
    }

    @Override
    public boolean validateInput(ISelOptLine selOptLine)
    {
        RangeOperator operator = null;
        SelOptOperator op = selOptLine.getOperator();

        // Only the operator is checked, with the same mapping as setInput; the low and high values
        // are not looked up, so true here does not promise that setInput will find master data
        // members.
        if (op == SelOptOperator.EQ)
        {
            operator = RangeOperator.EQUAL;
        }
        else if (op == SelOptOperator.BT)
        {
            operator = RangeOperator.BETWEEN;
        }
        else if (op == SelOptOperator.CP)
        {
            operator = RangeOperator.CONTAINS_PATTERN;
        }
        else if (op == SelOptOperator.LE)
        {
            operator = RangeOperator.LESS_EQUAL;
        }
        else if (op == SelOptOperator.LT)
        {
            operator = RangeOperator.LESS_THAN;
        }
        else if (op == SelOptOperator.GT)
        {
            operator = RangeOperator.GREATER_THAN;
        }
        else if (op == SelOptOperator.GE)
        {
            operator = RangeOperator.GREATER_EQUAL;
        }
        else if (op == SelOptOperator.ND)
        {
            operator = RangeOperator.EQUAL;
        }

        if (operator == null)
        {
            return false;
        }

        return true;
    }

    @Override
    public void prepareSetInput(ISelOptLine selOptLine, IComponentList readAheadSelections)
    {
        // Unlike setInput, every compound info object uses the key without compounding here, even
        // for EQ lines.
        Presentation keyPresentation;
        if (infoObject.isCompound())
        {
            keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
        }
        else
        {
            keyPresentation = Presentation.DISPLAY_KEY;
        }

        // The entered low value, and the high value only for BT lines, are added to
        // readAheadSelections as literal members; ND lines are added the same way, as plain
        // literals.
        ILiteralMember member = this.getInfoObject().createPresentationLiteralMember();
        member.setValue(keyPresentation, selOptLine.getLow());
        readAheadSelections.addMember(member);
        if (selOptLine.getOperator() == SelOptOperator.BT)
        {
            member = this.getInfoObject().createPresentationLiteralMember();
            member.setValue(keyPresentation, selOptLine.getHigh());
            readAheadSelections.addMember(member);
        }
    }

    @Override
    public boolean validate(ISelectionCapabilities capabilities, boolean raiseMessages, boolean autoCorrect)
    {
        RangeOperator operator = this.getOperator();
        IInfoObjectMember low = this.getLow();
        // A range without an operator or without a low member falls through to the "Incomplete"
        // error at the end.
        if (operator != null && low != null)
        {
            // Inclusive and excluding BETWEEN alike are validated entirely by Interval, so the
            // checks below do not apply to them.
            if (operator == RangeOperator.BETWEEN)
            {
                // Delegate to Interval.validate
                return super.validate(capabilities, raiseMessages, autoCorrect);
            }

            // The exclusion capability is checked first, so for example an excluding range without
            // exclusion support fails here even if its operator is also unsupported.
            if (getSign() == RangeSign.EXCLUDING && !capabilities.supportsExcluding())
            {
                if (raiseMessages)
                {
                    getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoExcluding", new Object[]{infoObject.getText()});
                }
                return false;
            }

            if (operator == RangeOperator.EQUAL)
            {
                // An EQUAL selection of a hierarchy node needs node selection support.
                if (!capabilities.supportsNodeSelection() && low.getType().isNode())
                {
                    if (raiseMessages)
                    {
                        getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoNodes", new Object[]{infoObject.getText()});
                    }
                    return false;
                }

                // Literal EQUAL values only produce warnings and never change the result; they are
                // produced only when raiseMessages is set.
                if (raiseMessages && low.getType() == MemberType.LITERAL_MEMBER)
                {
                    String name = low.getName();
                    int index = name.indexOf('-');
                    // A hyphen with non-space characters on both sides suggests a mistyped
                    // interval: "A-B" (hyphen at index 1) gets a warning proposing "A - B", while
                    // "A - B" or "-A" get the plain no-master-data warning.
                    if (index > 0 && index < name.length() - 1 && name.charAt(index - 1) != ' ' && name.charAt(index + 1) != ' ')
                    {
                        String name2 = name.substring(0, index) + " - " + name.substring(index + 1);
                        getMessageManagerBase().addMessage(Level.WARNING, this.getClass(), "NoMasterDataInterval", new Object[]{infoObject.getText(), name, name2});
                    }
                    else
                    {
                        getMessageManagerBase().addMessage(Level.WARNING, this.getClass(), "NoMasterdata", new Object[]{infoObject.getText(), name});
                    }
                }
                // An excluding EQUAL node selection fails when excluding of nodes is not
                // supported.
                if (getSign() == RangeSign.EXCLUDING && !capabilities.supportsExcludingOfNodes() && low.getType().isNode())
                {
                    if (raiseMessages)
                    {
                        getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoExcluding", new Object[]{infoObject.getText()});
                    }
                    return false;
                }
                return true;
            }

            // CONTAINS_PATTERN depends only on pattern support; no range capability is needed.
            if (operator == RangeOperator.CONTAINS_PATTERN)
            {
                if (capabilities.supportsPattern())
                {
                    return true;
                }
                if (raiseMessages)
                {
                    getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoPattern", new Object[]{infoObject.getText()});
                }
                return false;
            }

            // NOT_CONTAINS_PATTERN, NOT_BETWEEN and NOT_EQUAL always fail validation, whatever the
            // capabilities, and their messages carry no parameters.
            if (operator == RangeOperator.NOT_CONTAINS_PATTERN)
            {
                if (raiseMessages)
                {
                    getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoNotContainPattern");
                }
                return false;
            }
            if (operator == RangeOperator.NOT_BETWEEN)
            {
                if (raiseMessages)
                {
                    getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoNotBetween");
                }
                return false;
            }
            if (operator == RangeOperator.NOT_EQUAL)
            {
                if (raiseMessages)
                {
                    getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoNotEqual");
                }
                return false;
            }

            if (this.infoObject.isCompound())
            {
                if (low.getType() != MemberType.MEMBER)
                {
                    if (low.getType() == MemberType.SERVER_BASED_FORMULA)
                    {
                    }
                }
            }

            // The remaining comparison operators (LESS_THAN, LESS_EQUAL, GREATER_THAN,
            // GREATER_EQUAL) need general range support.
            if (!capabilities.supportsRange())
            {
                if (raiseMessages)
                {
                    getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoRanges", new Object[]{infoObject.getText()});
                }
                return false;
            }

            return true;
        }

        if (raiseMessages)
        {
            getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "Incomplete", new Object[]{infoObject.getText()});
        }
        return false;
    }

    @Override
    protected boolean equals(IComponent object)
    {
        // A single member can equal only an including range: BETWEEN defers to Interval, EQUAL
        // needs the same shift and an equal low (two null members count as equal), and any other
        // operator never matches.
        if (object.getType() == ComponentType.SINGLE_MEMBER)
        {
            if (this.getSign() != RangeSign.INCLUDING)
            {
                return false;
            }

            // check for between
            if (this.getOperator() == RangeOperator.BETWEEN)
            {
                return super.equals(object);
            }

            if (this.getOperator() != RangeOperator.EQUAL)
            {
                return false;
            }

            ISingleMember singleMember = (ISingleMember) object;

            if (singleMember.getShift() != this.getLowShift())
            {
                return false;
            }

            IInfoObjectMember low = this.getLow();
            if (low == null && singleMember.get() == null)
            {
                return true;
            }

            if (low != null && low.equals(singleMember.get()))
            {
                return true;
            }

            return false;
        }
        else if (object.getType() == ComponentType.INTERVAL)
        {
            // An interval can equal only an including BETWEEN range, compared through Interval.
            if (this.getSign() != RangeSign.INCLUDING)
            {
                return false;
            }

            if (this.getOperator() != RangeOperator.BETWEEN)
            {
                return false;
            }

            return super.equals(object);
        }
        else if (object.getType() == ComponentType.RANGE)
        {
            // Two ranges must share sign and operator; the high member is compared only for
            // BETWEEN and NOT_BETWEEN, and the shifts are compared only next to non-null members.
            IRange otherRange = (IRange) object;

            if (this.getSign() != otherRange.getSign())
            {
                return false;
            }

            if (this.getOperator() != otherRange.getOperator())
            {
                return false;
            }

            IInfoObjectMember low = this.getLow();
            IInfoObjectMember high = null;
            if (this.getOperator() == RangeOperator.BETWEEN || this.getOperator() == RangeOperator.NOT_BETWEEN)
            {
                high = this.getHigh();
            }

            IInfoObjectMember otherLow = otherRange.getLow();
            IInfoObjectMember otherHigh = null;

            if (otherRange.getOperator() == RangeOperator.BETWEEN || otherRange.getOperator() == RangeOperator.NOT_BETWEEN)
            {
                otherHigh = otherRange.getHigh();
            }

            boolean equal = true;

            // When this low is null, the result depends only on the other low: null on both sides
            // gives true without looking at the high members or shifts, and a non-null other low
            // gives false.
            if (low == null && otherLow != null)
            {
                equal = false;
            }
            else if (low != null)
            {
                equal = low.equals(otherLow) && this.getLowShift() == otherRange.getLowShift();

                if (equal)
                {
                    if (high == null && otherHigh != null)
                    {
                        equal = false;
                    }
                    else if (high != null)
                    {
                        equal = high.equals(otherHigh) && this.getHighShift() == otherRange.getHighShift();
                    }
                }
            }
            return equal;
        }
        else
        {
            return false;
        }
    }

    /**
     * If resolveNodes is true the members of the tree node are taken into account.
     * Otherwise the node itself must match.
     * 
     * @param member
     * @param resolveNodes
     * @param memberPath
     * @return
     */
    @Override
    protected boolean containsMemberComponentTypeSpecific(IInfoObjectMember member, boolean resolveNodes, String memberPath)
    {
        // NOT_EQUAL and NOT_BETWEEN are turned into EQUAL and BETWEEN with the sign flipped, so an
        // excluding NOT_EQUAL range is tested as an including EQUAL range.
        RangeOperator operator = this.getOperator();
        RangeSign sign = this.getSign();

        if (operator == RangeOperator.NOT_EQUAL)
        {
            operator = RangeOperator.EQUAL;
            sign = (sign == RangeSign.INCLUDING) ? RangeSign.EXCLUDING : RangeSign.INCLUDING;
        }

        if (operator == RangeOperator.NOT_BETWEEN)
        {
            operator = RangeOperator.BETWEEN;
            sign = (sign == RangeSign.INCLUDING) ? RangeSign.EXCLUDING : RangeSign.INCLUDING;
        }

        IInfoObjectMember lowMember = this.getLow();

        // A single-member exit is replaced by the member it carries before any comparison.
        if (lowMember != null && lowMember.getType() == MemberType.SINGLE_MEMBER_EXIT)
        {
            lowMember = ((ISingleMemberExit) lowMember).getMember();
        }

        // A missing low or member returns false before the sign is applied, so even an excluding
        // range does not report containment in this case.
        if (lowMember == null || member == null)
        {
            return false;
        }

        boolean in = false;

        // Compare not by key but by name
        if (operator == RangeOperator.EQUAL)
        {
            in = memberContainsMember(lowMember, member, resolveNodes, 0, memberPath);
        }
        else if (operator == RangeOperator.BETWEEN)
        {
            in = super.containsMemberComponentTypeSpecific(member);
        }
        else
        {
            // The comparison operators work on strings: a literal low reads the member in the
            // literal's own presentation, anything else uses member names, and null values become
            // "".
            Presentation presentation = null;
            if (lowMember.getType() == MemberType.LITERAL_MEMBER)
            {
                presentation = ((ILiteralMember) lowMember).getPresentation();
            }

            String lowValue = lowMember.getName();
            if (lowValue == null)
            {
                lowValue = "";
            }

            String memberValue;
            if (presentation != null)
            {
                memberValue = member.getValue(presentation);
            }
            else
            {
                memberValue = member.getName();
            }

            if (memberValue == null)
            {
                memberValue = "";
            }

            // Comparisons ignore case, so low "M" with member "m" is inside LESS_EQUAL but not
            // LESS_THAN; for CONTAINS_PATTERN low "A*B" becomes the regex \QA\E.*\QB\E, which must
            // match the whole value, so "AxxB" matches but "xAB" does not, and any other operator
            // leaves in false.
            if (operator == RangeOperator.LESS_EQUAL)
            {
                in = (memberValue.compareToIgnoreCase(lowValue) <= 0);
            }
            else if (operator == RangeOperator.LESS_THAN)
            {
                in = (memberValue.compareToIgnoreCase(lowValue) < 0);
            }
            else if (operator == RangeOperator.GREATER_EQUAL)
            {
                in = (memberValue.compareToIgnoreCase(lowValue) >= 0);
            }
            else if (operator == RangeOperator.GREATER_THAN)
            {
                in = (memberValue.compareToIgnoreCase(lowValue) > 0);
            }
            else if (operator == RangeOperator.CONTAINS_PATTERN)
            {
                // '*' is the only wildcard; everything else is matched literally
                String regex = Pattern.quote(lowValue).replace("*", "\\E.*\\Q");
                in = Pattern.matches(regex, memberValue);
            }
        }

        // The sign is applied last, so exclusion simply inverts the result of the operator test.
        if (sign == RangeSign.EXCLUDING)
        {
            return !in;
        }

        return in;
    }

    @Override
    public boolean isNodeSelection()
    {
        // Inclusive BETWEEN defers to Interval; any other range selection is never a node
        // selection, which leaves only inclusive EQUAL, where the low member's type decides.
        if (this.getOperator() == RangeOperator.BETWEEN && this.getSign() == RangeSign.INCLUDING)
        {
            return super.isNodeSelection();
        }
        if (this.isRangeSelection() == true)
        {
            return false;
        }
        return (this.getLow() != null && this.getLow().getType().isNode());
    }

    @Override
    public boolean isRangeSelection()
    {
        // Only an including EQUAL range is not a range selection; an excluding EQUAL range counts
        // as one, so isNodeSelection reports false for it even when its low member is a node.
        if (this.getOperator() == RangeOperator.BETWEEN && this.getSign() == RangeSign.INCLUDING)
        {
            return super.isRangeSelection();
        }
        if (this.getOperator() != RangeOperator.EQUAL || this.getSign() != RangeSign.INCLUDING)
        {
            return true;
        }
        return false;
    }

}
