/*
 * Models an interval selection on one info object, bounded by a low and a high member, each with
 * an integer shift. All four values live in the provider interval held in providerComponent, and
 * consumer-side members are looked up from it through infoObject.getMember on every read. Setters
 * write to the provider object and raise STATE_CHANGED. From those bounds the class derives the
 * containment test, display text, conversion to and from INCLUDING/BT selection-option lines,
 * validation against selection capabilities, equality with single-member and interval components,
 * and literal resolution. An instance is built through createInterval, which obtains it from the
 * session's object factory and then calls setupInterval; no accessor works before that second
 * step, because each one casts providerComponent.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLineBuilder;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;

import java.util.Arrays;
import java.util.List;

/**
 * Provides interface to an interval component
 */
public class Interval extends Component implements IIntervalBase, IEventListener {

  /**
   * @param infoObject
   * @return a new interval
   */
  public static IIntervalBase createInterval(final IInfoObjectBase infoObject,
                                             final IProviderInterval providerComponent) {
    // The session anchor of the info object selects the factory context. The instance comes from
    // the object factory rather than a constructor, so setupInterval has to run right after it.
    final ISessionAnchor sessionAnchor = infoObject.getSessionAnchor();
    IIntervalBase at = (IIntervalBase) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, Interval.class);
    at.setupInterval(infoObject, providerComponent);
    return at;
  }

  /**
   * Base component setup with the info object runs first. Then the provider interval is stored,
   * and getLow, getHigh and both shift accessors read their values from it.
   */
  public void setupInterval(final IInfoObjectBase infoObject,
                            final IProviderInterval providerComponent) {
    setupComponent(infoObject);
    this.providerComponent = providerComponent;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component#containsMemberComponentTypeSpecific(com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember)
   */
  protected boolean containsMemberComponentTypeSpecific(IInfoObjectMember member) {
    // low and high might be null
    IInfoObjectMember low = getLow();
    IInfoObjectMember high = getHigh();
    // An open bound on either side means no member is reported as contained.
    if (low == null || high == null) {
      return false;
    }
    // A single-member exit bound is replaced by the member it wraps. That member may itself be
    // null, which is why the null check is repeated below.
    if (low.getType() == MemberType.SINGLE_MEMBER_EXIT) {
      low = ((ISingleMemberExit) low).getMember();
    }
    if (high.getType() == MemberType.SINGLE_MEMBER_EXIT) {
      high = ((ISingleMemberExit) high).getMember();
    }
    if (low == null || high == null) {
      return false;
    }
    // When both bounds are real members or server-based formulas, containment is a case-sensitive
    // comparison of names, inclusive at both ends. For example, with low "A" and high "C", "B" is
    // inside, "D" is outside, and "b" is outside because lowercase letters sort after uppercase.
    if (
      (
        low.getType() == MemberType.MEMBER
          || low.getType() == MemberType.SERVER_BASED_FORMULA
      )
      && (
        high.getType() == MemberType.MEMBER
          || high.getType() == MemberType.SERVER_BASED_FORMULA
        )
      ) {
      String memberValue = member.getName();
      String lowValue = low.getName();
      String highValue = high.getName();
      return
        memberValue.compareTo(lowValue) >= 0
          && memberValue.compareTo(highValue) <= 0;
    }
    // Otherwise the presentation is taken from a literal bound, checking low first. If neither
    // bound is a literal there is no presentation to compare in, and the result is false.
    Presentation presentation = null;
    if (low.getType() == MemberType.LITERAL_MEMBER) {
      presentation = ((ILiteralMember) low).getPresentation();
    } else if (high.getType() == MemberType.LITERAL_MEMBER) {
      presentation = ((ILiteralMember) high).getPresentation();
    }
    if (presentation == null) {
      return false;
    }
    // All three values are read in that presentation and compared ignoring case, again inclusive
    // at both ends. A missing value on any side yields false.
    String memberValue = member.getValue(presentation);
    String lowValue = low.getValue(presentation);
    String highValue = high.getValue(presentation);
    if (memberValue == null || lowValue == null || highValue == null) {
      return false;
    }
    return
      memberValue.compareToIgnoreCase(lowValue) >= 0
        && memberValue.compareToIgnoreCase(highValue) <= 0;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#getLow()
   */
  public IInfoObjectMember getLow() {
    // The provider-side low bound is translated into the matching member of this info object. A
    // null provider bound returns null without a lookup.
    IProviderInterval providerMember = (IProviderInterval) providerComponent;
    if (providerMember.getLow() == null) {
      return null;
    }
    return infoObject.getMember(providerMember.getLow());
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#getHigh()
   */
  public IInfoObjectMember getHigh() {
    // Same translation as getLow, applied to the provider's high bound.
    IProviderInterval providerMember = (IProviderInterval) providerComponent;
    if (providerMember.getHigh() == null) {
      return null;
    }
    return infoObject.getMember(providerMember.getHigh());
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#setLow(com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember)
   */
  public void setLow(IInfoObjectMember member) {
    // Null clears the bound. A non-null member must come from the very same selector instance,
    // compared by identity. Its provider object is stored, so the member must also implement
    // IObjectProviderAccess, otherwise the cast fails.
    if (member == null) {
      ((IProviderInterval) providerComponent).setLow(null);
    } else {
      if (member.getInfoObject().getSelector() != getInfoObject().getSelector()) {
        throw new UnsupportedOperationException("Member needs to be of the same selector instance!");
      }
      ((IProviderInterval) providerComponent).setLow(((IProviderInfoObjectMember)((IObjectProviderAccess) member).getProviderObject()));
    }
    // STATE_CHANGED is raised on every call, even when the bound is unchanged; the shift setters
    // behave differently.
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#setHigh(com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember)
   */
  public void setHigh(IInfoObjectMember member) {
    // Follows the same rules as setLow: null clears the bound, a member from another selector
    // instance is rejected, and the member's provider object is stored.
    if (member == null) {
      ((IProviderInterval) providerComponent).setHigh(null);
    } else {
      if (member.getInfoObject().getSelector() != getInfoObject().getSelector()) {
        throw new UnsupportedOperationException("Member needs to be of the same selector instance!");
      }
      ((IProviderInterval) providerComponent).setHigh(((IProviderInfoObjectMember)((IObjectProviderAccess) member).getProviderObject()));
    }
    // Raised on every call, whether or not the high bound changed.
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  /**
   * @see com.sap.ip.bi.base.event.IEventListener#onEvent(com.sap.ip.bi.base.event.IEvent)
   */
  public void onEvent(IEvent event) {
    // Events whose source is this interval are dropped. Every other event is passed on as a state
    // change of this interval.
    if (event.getSourceObject() == this) {
      return;
    }
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#getType()
   */
  public ComponentType getType() {
    return ComponentType.INTERVAL;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#writeStateIntoDom(com.sap.ip.bi.base.service.xml.IDomWriter, long)
   */
  public void writeStateIntoDom(IDomWriter domWriter,
                                long mode) {
    // Serialization is handed to a serializer created for this session, which receives this
    // interval and the mode flags.
    IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
    serializer.serializeInterval(this, domWriter, mode);
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#readStateFromDom(com.sap.ip.bi.base.service.xml.IDomReader, boolean)
   */
  public boolean readStateFromDom(IDomReader domReader,
                                  boolean defaultState) {
   // Reads with no read-ahead selection and, through the three-argument overload, with nonexistent
   // values disallowed.
   return readStateFromDom(domReader, defaultState, null);
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#readStateFromDom(com.sap.ip.bi.base.service.xml.IDomReader, boolean, com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList, boolean)
   */
  public boolean readStateFromDom(IDomReader domReader,
                                  boolean defaultState,
                                  IComponentList readAheadSelection,
                                  boolean allowNotExistingValues) {
    // Parsing is handed to a parser created for this session. Its boolean result is returned
    // unchanged.
    IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
    return parser.parseInterval(this, domReader, defaultState, readAheadSelection, allowNotExistingValues);
   }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#readStateFromDom(com.sap.ip.bi.base.service.xml.IDomReader, boolean, com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList)
   */
  public boolean readStateFromDom(IDomReader domReader,
                                  boolean defaultState,
                                  IComponentList readAheadSelection) {
    // The default here is that members missing from the info object are not accepted.
    return readStateFromDom(domReader, defaultState, readAheadSelection, false);
   }


  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component#copyContent(com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent)
   */
  public boolean copyContent(IComponent component) {
    // The default copy rejects source bounds that have no matching member in this info object.
    return copyContent(component, false);
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component#copyContent(com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent, boolean)
   */
  public boolean copyContent(IComponent component, boolean allowNotExistingValues) {
    // Proceeds only when the base copy succeeds. Each source bound is then looked up in this info
    // object. If it is missing and nonexistent values are allowed, a KEY literal holding the
    // source member's name is used instead.
    if (super.copyContent(component, allowNotExistingValues)) {
      IInfoObjectMember member = infoObject.getMember(((IInterval) component).getLow());
      // With allowNotExistingValues false, a missing low member fails the copy before anything on
      // this interval changes.
      if (member == null) {
        if (!allowNotExistingValues) {
          return false;
        }
        ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
        literalMember.setValue(Presentation.KEY, ((IInterval) component).getLow().getName());
        member = literalMember;
      }
      // The low bound and its shift are written before the high bound is resolved. A missing high
      // member therefore returns false after the low side has already been changed.
      setLow(member);
      setLowShift(((IInterval) component).getLowShift());
      member = infoObject.getMember(((IInterval) component).getHigh());
      if (member == null) {
        if (!allowNotExistingValues) {
          return false;
        }
        ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
        literalMember.setValue(Presentation.KEY, ((IInterval) component).getHigh().getName());
        member = literalMember;
      }
      setHigh(member);
      setHighShift(((IInterval) component).getHighShift());
      return true;
    }
    return false;
  }

  /**
   * @see
   *   com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#getLowShift()
   */
  public int getLowShift() {
    return ((IProviderInterval) providerComponent).getLowShift();
  }

  /**
   * @see
   *   com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#setLowShift(int)
   */
  public void setLowShift(final int shift) {
    // The provider is updated and an event raised only when the value actually differs. Setting
    // the same shift twice therefore fires a single event.
    if (getLowShift() != shift) {
      ((IProviderInterval) providerComponent).setLowShift(shift);
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  /**
   * @see
   *   com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#getHighShift()
   */
  public int getHighShift() {
    // Read straight from the provider interval, with no conversion.
    return ((IProviderInterval) providerComponent).getHighShift();
  }

  /**
   * @see
   *   com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#setHighShift(int)
   */
  public void setHighShift(final int shift) {
    // Same change-only rule as setLowShift, applied to the high shift.
    if (getHighShift() != shift) {
      ((IProviderInterval) providerComponent).setHighShift(shift);
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component#getDisplayString(com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType, boolean)
   */
  public String getDisplayString(PresentationType presentationType,
                                 boolean omitAttributes) {

    // Builds the text "low[shift] - high[shift]". For example, low 001 with shift 2 and high 005
    // with shift -1 gives "001+2 - 005-1". A missing bound on either side returns an empty string.
    String result = null;

    IInfoObjectMember member = getLow();
    if (member == null) {
      return "";
    }
    // On a compound info object, real members and server-based formulas are shown by their
    // DISPLAY_KEY_NOT_COMPOUND value. Every other case uses the member's own display string for
    // the requested presentation type.
    if (infoObject.isCompound()
        && (member.getType() == MemberType.MEMBER
            || member.getType() == MemberType.SERVER_BASED_FORMULA)) {
      result =
          member.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
    } else {
      result =
          member.getDisplayString(
              presentationType,
              omitAttributes);
    }
    int shift = getLowShift();
    // A zero shift adds nothing. A negative shift is negated before printing, so the sign appears
    // once: -3 is written "-3", not "--3".
    if (shift > 0) {
      result += "+" + shift;
    }
    if (shift < 0) {
      result += "-" + (-shift);
    }
    result += " - ";
    member = getHigh();
    // An absent high bound discards the low part already built and returns an empty string.
    if (member == null) {
      return "";
    }
    if (infoObject.isCompound()
        && (member.getType() == MemberType.MEMBER
            || member.getType() == MemberType.SERVER_BASED_FORMULA)) {
      result +=
          member.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
    } else {
      result +=
          member.getDisplayString(
              presentationType,
              omitAttributes);
    }
    shift = getHighShift();
    if (shift > 0) {
      result += "+" + shift;
    }
    if (shift < 0) {
      result += "-" + (-shift);
    }
    return result;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#isSingleMemberSelection(boolean)
   */
  public boolean isSingleMemberSelection(boolean allowNode) {
    // Is this an empty interval?
    if (getLow() == null) {
      return false;
    }
    // single member -> not compound, low and high are identical, equal shifts and low is a single member
    if (!infoObject.isCompound()
        && getLow() == getHigh()
        && getLowShift() == getHighShift()
        && isSingleMember(getLow(), allowNode)) {
      // The bounds are compared with ==, so two distinct member objects for the same value do not
      // make this a single-member selection.
      return true;
    }
    return false;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#getSingleMember()
   */
  public IInfoObjectMember getSingleMember() {
    // Succeeds only for a single-member interval, with nodes allowed, whose low bound belongs to
    // this info object. A single-member exit is unwrapped to its member. Every other case throws
    // UnsupportedOperationException.
    if (isSingleMemberSelection(true)) {
      IInfoObjectMember member = getLow();
      if (member != null && member.getInfoObject() == getInfoObject()) {
        if (member.getType() == MemberType.SINGLE_MEMBER_EXIT) {
          return ((ISingleMemberExit) member).getMember();
        } else {
          return member;
        }
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * @see
   *   com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#getInputSelOptLine()
   */
  public ISelOptLine getInputSelOptLine() {
    ((IMessageProducer)
      infoObject.getSelector().getApplication().getMessageManager()).deactivateMessageCollecting();
    // Message collecting is switched off while members and values are read. The finally block
    // switches it back on for every return path, including the early null returns.
    try {
      IInfoObjectMember lowMember;
      IInfoObjectMember highMember;
      String lowString = null;
      String highString = null;
      // Null means the interval cannot be written as a plain BT line. An open bound or any nonzero
      // shift on either side rules it out.
      lowMember = getLow();
      // do not allow null Low...
      if (lowMember == null) {
        return null;
      }
      // do not allow any low shifts...
      if (getLowShift() != 0) {
        return null;
      }
      highMember = getHigh();
      // do not allow null High...
      if (highMember == null) {
        return null;
      }
      // do not allow any high shifts...
      if (getHighShift() != 0) {
        return null;
      }

      // Real members and formulas contribute their display key, using the non-compound variant
      // when the member's own info object is compound. Literals contribute their entered text. Any
      // other member type leaves the string null.
      if (lowMember.getType() == MemberType.MEMBER
          || lowMember.getType() == MemberType.SERVER_BASED_FORMULA) {
        if (lowMember.getInfoObject().isCompound()) {
          lowString = lowMember.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
        } else {
          lowString = lowMember.getValue(Presentation.DISPLAY_KEY);
        }

      } else if (lowMember.getType() == MemberType.LITERAL_MEMBER) {
        lowString = ((ILiteralMember) lowMember).getText();
      }
      if (lowString == null) {
        // unknown member type
        return null;
      }

      if (highMember.getType() == MemberType.MEMBER
          || highMember.getType() == MemberType.SERVER_BASED_FORMULA) {
        if (highMember.getInfoObject().isCompound()) {
          highString = highMember.getValue(Presentation.DISPLAY_KEY_NOT_COMPOUND);
        } else {
          highString = highMember.getValue(Presentation.DISPLAY_KEY);
        }
      } else if (highMember.getType() == MemberType.LITERAL_MEMBER) {
        highString = ((ILiteralMember) highMember).getText();
      }
      if (highString == null) {
        // unknown member type
        return null;
      }
      // The result is an including BT line. For example, bounds 10 and 20 with no shifts give sign
      // INCLUDING, operator BT, low "10" and high "20".
      ISelOptLineBuilder builder =
          ISelOptLineBuilder.FACTORY.instantiateObject(getSessionAnchor());
      return builder.createSelOptLine(
        SelOptSign.INCLUDING,
        SelOptOperator.BT,
        lowString,
        highString);
    } finally {
      ((IMessageProducer) infoObject.getSelector().getApplication().getMessageManager()).activateMessageCollecting();
    }
  }

  /**
   * @see
   *   com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#setInput(com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine)
   */
  public boolean setInput(ISelOptLine selOptLine) {
    // Only INCLUDING/BT lines are accepted. Anything else returns false and leaves the interval
    // untouched.
    if (selOptLine.getSign() != SelOptSign.INCLUDING
        || selOptLine.getOperator() != SelOptOperator.BT) {
      return false;
    }

    IInfoObjectMember lowMember = null;
    IInfoObjectMember highMember = null;

    // The key presentation depends on whether the info object is compound; prepareSetInput makes
    // the same choice.
    final Presentation keyPresentation;
    if (infoObject.isCompound()) {
      keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
    } else {
      keyPresentation = Presentation.DISPLAY_KEY;
    }

    lowMember = infoObject.getMember(selOptLine.getLow(), keyPresentation);

    // Text that matches no member is kept as a literal in the key presentation rather than
    // rejected.
    if (lowMember == null) {
      lowMember = infoObject.createPresentationLiteralMember();
      ((ILiteralMember) lowMember).setValue(keyPresentation, selOptLine.getLow());
    }

    // A null or empty high value makes the high bound the same object as low. For example, low "7"
    // with high "" selects just 7, which also satisfies the identity test in
    // isSingleMemberSelection.
    if (selOptLine.getHigh() != null && selOptLine.getHigh().length() != 0) {

      highMember = infoObject.getMember(selOptLine.getHigh(), keyPresentation);

      if (highMember == null) {
        highMember = infoObject.createPresentationLiteralMember();
        ((ILiteralMember) highMember).setValue(keyPresentation, selOptLine.getHigh());
      }
    } else {
      highMember = lowMember;
    }
    // Both shifts are reset to zero. setLow and setHigh each raise an event, so one call fires at
    // least two state changes.
    setLow(lowMember);
    setLowShift(0);
    setHigh(highMember);
    setHighShift(0);

    return true;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#validateInput(com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine)
   */
  public boolean validateInput(ISelOptLine selOptLine) {
    // Checks only the sign and operator, not whether the values name existing members.
    if (selOptLine.getSign() != SelOptSign.INCLUDING
        || selOptLine.getOperator() != SelOptOperator.BT) {
      return false;
    }

    return true;
  }
  
  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval#prepareSetInput(com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine,
   *      com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList)
   */
  public void prepareSetInput(final ISelOptLine selOptLine,
                              final IComponentList readAheadSelections) {
    // Adds two literals to the read-ahead list, low then high, in the same key presentation
    // setInput uses. Unlike setInput, the high value is added even when it is null or empty.
    final Presentation keyPresentation;
    if (infoObject.isCompound()) {
      keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
    } else {
      keyPresentation = Presentation.DISPLAY_KEY;
    }
    ILiteralMember member = getInfoObject().createPresentationLiteralMember();
    member.setValue(keyPresentation, selOptLine.getLow());
    readAheadSelections.addMember(member);
    member = getInfoObject().createPresentationLiteralMember();
    member.setValue(keyPresentation, selOptLine.getHigh());
    readAheadSelections.addMember(member);
  }

  /**
   * @see
   *   com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#validate(com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities,
   *      boolean,
   *      boolean)
   */
  public boolean validate(
      final ISelectionCapabilities capabilities,
      final boolean raiseMessages,
      final boolean autoCorrect) {
    final IInfoObjectMember low = getLow();
    IInfoObjectMember high = getHigh();
    // Checks run in order: a missing low fails with an "Incomplete" message, then capabilities,
    // then nodes. Each message is added only when raiseMessages is true, but the result is false
    // either way.
    if (low == null) {
      if (raiseMessages) {
        getMessageManagerBase().addMessage(
            Level.ERROR,
            this.getClass(),
            "Incomplete",
            new Object[] {
              infoObject.getText() });
      }
      return false;
    }

    if (infoObject.isCompound()) {
     if (low.getType() != MemberType.MEMBER
          && low.getType() == MemberType.SERVER_BASED_FORMULA) {
      }
    }

    // A missing high is replaced by low, both locally and in the provider. Validation can
    // therefore change the interval and raise a state event.
    if (high == null) {
      high = low;
      setHigh(low);
    }

    if (infoObject.isCompound()) {
      if (high.getType() != MemberType.MEMBER
          && high.getType() == MemberType.SERVER_BASED_FORMULA) {
      }
    }

    // Either interval support or range support is enough to continue.
    if ((!capabilities.supportsInterval()) && (!capabilities.supportsRange())) {
      if (raiseMessages) {
        getMessageManagerBase().addMessage(
            Level.ERROR,
            this.getClass(),
            "NoIntervalls",
            new Object[] {
              infoObject.getText() });
      }
      return false;
    }
    
    // Neither bound may be a node. For example, a node as the high bound leads to the
    // "NoNodesInRanges" message and false.
    if (!low.getType().isNode() && !high.getType().isNode()) {
        return true;
    }
    
    if (raiseMessages) {
      getMessageManagerBase().addMessage(
          Level.ERROR,
          this.getClass(),
          "NoNodesInRanges",
          new Object[] {
            infoObject.getText() });
    }
    return false;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component#equals(com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent)
   */
  protected boolean equals(IComponent other) {
    // Equality with a single member requires a non-compound interval whose bounds are one object,
    // with equal shifts that also match the other's shift. For example, low = high = M with shifts
    // 1 and 1 equals a single member with shift 1 whose member equals M.
    if (other.getType() == ComponentType.SINGLE_MEMBER) {
      ISingleMember otherSingleMember = (ISingleMember) other;
      final IInfoObjectMember low = getLow();
      if (low != null) {
        if (infoObject.isCompound()
            || low != getHigh()
            || getLowShift() != getHighShift()
            || getLowShift() != otherSingleMember.getShift()) {
          return false;
        }
        return low.equals(otherSingleMember.get());
      } else if (getHigh() != null) {
        return false;
      }
      return (low == otherSingleMember.get());
    }
    // For two intervals, the low bound and low shift are compared first. The high bound and high
    // shift are compared only when this low is non-null and the low side matched.
    if (other.getType() == ComponentType.INTERVAL) {
      IInfoObjectMember low = getLow();
      IInfoObjectMember high = getHigh();
      IInterval otherInterval = (IInterval) other;
      IInfoObjectMember otherLow = otherInterval.getLow();
      IInfoObjectMember otherHigh = otherInterval.getHigh();
      boolean equal = true;
      if (low == null && otherLow != null) {
        equal = false;
      } else if (low != null) {
        equal =
            low.equals(otherLow)
              && getLowShift() == otherInterval.getLowShift();
        if (equal) {
          if (high == null && otherHigh != null) {
            equal = false;
          } else if (high != null) {
            equal =
                high.equals(otherHigh)
                  && getHighShift() == otherInterval.getHighShift();
          }
        }
      }
      return equal;
    }
    // Any other component type is compared by calling the other component's equals with this
    // interval.
    return other.equals(this);
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#isRangeSelection()
   */
  public boolean isRangeSelection() {
    // Bounds are compared by identity. A compound info object makes every interval a range.
    return (getLow() != getHigh()) || infoObject.isCompound();
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#isNodeSelection()
   */
  public boolean isNodeSelection() {
    // an interval is never a node selection
    return false;
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#isOnlySingleMembersSelection(boolean)
   */
  public boolean isOnlySingleMembersSelection(final boolean allowNodes) {
    // Delegates to the no-argument isSingleMemberSelection inherited from the base component.
    return isSingleMemberSelection();
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent#getSingleMembers()
   */
  public List getSingleMembers() {
    // getSingleMember throws unless this is a single-member interval. When it returns, the result
    // is a fixed-size list with exactly one element.
    IInfoObjectMember member = getSingleMember();
    return Arrays.asList(new Object[] { member });
  }


  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Component#resolveLiterals(java.util.List)
   */
  public boolean resolveLiterals(List members) {
    // Each literal bound is looked up in the given member list. A result that is no longer a
    // literal replaces the bound, while one that stays literal makes the result false. The high
    // bound is still tried after a failed low.
    boolean ok = true;
    IInfoObjectMember member = getLow();
    if (member != null
        && member.getType() == MemberType.LITERAL_MEMBER) {
      IInfoObjectMember newMember = getMemberFromLiteral((ILiteralMember) member, members);
      if (newMember.getType() != MemberType.LITERAL_MEMBER) {
        setLow(newMember);
      } else {
        ok = false;
      }
    }
    member = getHigh();
    if (member != null
        && member.getType() == MemberType.LITERAL_MEMBER) {
      IInfoObjectMember newMember = getMemberFromLiteral((ILiteralMember) member, members);
      if (newMember.getType() != MemberType.LITERAL_MEMBER) {
        setHigh(newMember);
      } else {
        ok = false;
      }
    }
    return ok;
  }

}
