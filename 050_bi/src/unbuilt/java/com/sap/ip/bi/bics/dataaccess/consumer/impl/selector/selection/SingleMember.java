/*
 * Links a consumer-side selection of one member to a provider component, which stores the member,
 * a numeric shift and a descendants level. Every read goes back to the provider and maps the
 * provider's member back to a member of this info object, and changing setters raise
 * STATE_CHANGED. The selection can also be built or read in several other forms: as an including
 * selection-option line (read, apply, validate), as DOM state, or as a copy of another component.
 * Literal members stand for values that match no known member; validate flags them, and
 * resolveLiterals can later swap them for members found in a read-ahead list. prepareSetInput
 * queues such literals before setInput runs.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.util.ranges.Operator;
import com.sap.ip.bi.base.util.ranges.SelOptLine;
import com.sap.ip.bi.base.util.ranges.SelOptLineBuilder;
import com.sap.ip.bi.base.util.ranges.Sign;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor.VariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Holds at most one member of its info object, plus a shift and a descendants level, all read back
 * from the provider component on each call rather than cached here.
 */
public class SingleMember extends Component implements ISingleMember {

  /**
   * Every accessor casts the provider component to IProviderSingleMember, so it must be of that
   * type.
   */
  public SingleMember(InfoObject _infoObject, IProviderSingleMember _providerComponent) {
    super(_infoObject);
    providerComponent = _providerComponent;
  }

  public boolean copyContent(IComponent component) {
    return copyContent(component, false);
  }

  /**
   * Returns false when the base copy fails, when the source has no member, when a node is copied
   * into a non-characteristic, or when the node's hierarchy is not found here. When
   * allowNotExistingValues is true and no matching member exists, a KEY literal with the source
   * member's name is set instead, so the copy still succeeds. The base copy is called with false
   * whatever this flag is.
   */
  public boolean copyContent(IComponent component, boolean allowNotExistingValues) {
    if (super.copyContent(component, false)) {
      // The cast requires the source component to be an ISingleMember.
      IInfoObjectMember componentMember = ((ISingleMember) component).get();
      if (componentMember == null) {
        return false;
      }
      if (componentMember.getType().isNode()) {
        if (!(infoObject instanceof ICharacteristic)) {
          return false;
        }
        ICharacteristic characteristic = (ICharacteristic) infoObject;
        // A node only resolves within a hierarchy, so when this characteristic has none it takes
        // over the source's due date (if set) and the hierarchy with the same name and version; a
        // hierarchy that is already assigned is kept.
        if (!characteristic.isHierarchyAssigned()) {
          // take over the hierarchy of the copied node
          INode componentNode = (INode) componentMember;
          Date componentDueDate = componentNode.getCharacteristic().getHierarchyDueDate();
          if (componentDueDate != null) {
            characteristic.setHierarchyDueDate(componentDueDate);
          }
          IMdHierarchy componentMdHierarchy = componentNode.getHierarchy().getMdHierarchy();
          IMdHierarchy mdHierarchy = characteristic.getMdHierarchy(componentMdHierarchy.getHierarchyName(), componentMdHierarchy.getVersion());
          if (mdHierarchy == null) {
            return false;
          }
          characteristic.setHierarchy(mdHierarchy);
        }
      }
      // For a node this lookup runs against the hierarchy assigned just above.
      IInfoObjectMember member = infoObject.getMember(componentMember);
      if (member == null && allowNotExistingValues) {
        ILiteralMember literalMember = infoObject.createPresentationLiteralMember();
        literalMember.setValue(Presentation.KEY, componentMember.getName());
        member = literalMember;
      }
      if (member != null) {
        set(member);
        return true;
      }
    }
    return false;
  }

  public ComponentType getType() {
    return ComponentType.SINGLE_MEMBER;
  }

  /**
   * Maps the provider's current member back to this info object's member on each call; null means
   * nothing is selected.
   */
  public IInfoObjectMember get() {
    IProviderSingleMember singleMember = (IProviderSingleMember) providerComponent;
    IProviderInfoObjectMember providerMember = singleMember.get();
    if (providerMember == null) {
      return null;
    }
    return infoObject.getMember(providerMember);
  }

  /**
   * The provider object behind the member goes straight to the provider component, so only members
   * of the same selector instance are accepted, compared by identity. Null clears the selection.
   * STATE_CHANGED is raised on every call, even if the member is unchanged.
   */
  public void set(IInfoObjectMember _member) {
    if (_member != null) {
      if (_member.getInfoObject().getSelector() != getInfoObject().getSelector()) {
        throw new UnsupportedOperationException("Member needs to be of the same selector instance!");
      }
      IProviderSingleMember singleMember = (IProviderSingleMember) providerComponent;
      singleMember.set((IProviderInfoObjectMember) ((IObjectProviderAccess) _member).getProviderObject());
    } else {
      IProviderSingleMember singleMember = (IProviderSingleMember) providerComponent;
      singleMember.set(null);
    }
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  public int getShift() {
    IProviderSingleMember providerSingleMember = (IProviderSingleMember) providerComponent;
    return providerSingleMember.getShift();
  }

  /**
   * Unlike set, the event is raised only when the shift really changes.
   */
  public void setShift(int shift) {
    if (getShift() != shift) {
      IProviderSingleMember providerSingleMember = (IProviderSingleMember) providerComponent;
      providerSingleMember.setShift(shift);
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  /**
   * Appends the shift as an offset: member text "X" with shift 3 gives "X + 3", with shift -2
   * gives "X - 2", and with 0 just "X". With no member the result is empty. The shift is widened
   * to long before negation, so Integer.MIN_VALUE prints as 2147483648 instead of overflowing.
   */
  public String getDisplayString(PresentationType presentationType, boolean useAttributesNames) {
    IInfoObjectMember member = get();
    if (member == null) {
      return "";
    } else {
      String retVal = member.getDisplayString(presentationType, useAttributesNames);
      int shift = getShift();
      if (shift > 0) {
        retVal += " + " + shift;
      }
      if (shift < 0) {
        retVal += " - " + (-(long) shift);
      }
      return retVal;
    }
  }

  public boolean isSingleMemberSelection(boolean allowHierarchies) {
    IInfoObjectMember member = get();
    return isSingleMember(member, allowHierarchies);
  }

  /**
   * Unwraps a single-member exit to its inner member. Throws UnsupportedOperationException unless
   * the selection is a single member (nodes allowed) belonging to this same info object.
   */
  public IInfoObjectMember getSingleMember() {
    if (isSingleMemberSelection(true)) {
      IInfoObjectMember member = get();
      if (member != null && member.getInfoObject() == getInfoObject()) {
        if (member.getType() == MemberType.SINGLE_MEMBER_EXIT) {
          return ((ISingleMemberExit) member).getMember();
        }
        return member;
      }
    }
    throw new UnsupportedOperationException();
  }

  public boolean supportsStringInput() {
    return true;
  }

  /**
   * Builds an including line: EQ with the display key for plain, server-based formula and formula
   * members; EQ with the name for a literal; ND for a node, with its display key as low and its
   * type's alternative name, or else its name, as high. Any other type, or no member, gives null.
   * The finally block turns message collecting back on even after an early return.
   */
  SelOptLine getInputSelOptLine() {
    IMessageProducer messageManager = (IMessageProducer) infoObject.getSelector().getApplication().getMessageManager();
    messageManager.deactivateMessageCollecting();
    try {
      IInfoObjectMember member = get();
      if (member == null) {
        return null;
      }

      Presentation keyPresentation = Presentation.DISPLAY_KEY;

      if (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA || member.getType() == MemberType.FORMULA) {
        return SelOptLineBuilder.BuildSelOptLine(Sign.INCLUDING, Operator.EQ, member.getValue(keyPresentation), "");
      }

      if (member.getType() == MemberType.LITERAL_MEMBER) {
        return SelOptLineBuilder.BuildSelOptLine(Sign.INCLUDING, Operator.EQ, ((ILiteralMember) member).getName(), "");
      }

      if (member.getType().isNode()) {
        INode node = (INode) member;
        INodeType nodeType = node.getNodeType();
        if (nodeType.hasAlternativeName()) {
          return SelOptLineBuilder.BuildSelOptLine(Sign.INCLUDING, Operator.ND, node.getValue(Presentation.DISPLAY_KEY), nodeType.getAlternativeName());
        } else {
          return SelOptLineBuilder.BuildSelOptLine(Sign.INCLUDING, Operator.ND, node.getValue(Presentation.DISPLAY_KEY), nodeType.getName());
        }
      }
      return null;
    } finally {
      messageManager.activateMessageCollecting();
    }
  }

  /**
   * Accepts only including EQ or ND lines; any other line returns false and changes nothing. ND
   * lines are resolved as hierarchy nodes only. For EQ, a characteristic with an assigned
   * hierarchy, or a variable characteristic that supports node selection, is also tried only as a
   * node. Otherwise the low value is tried as display key, then, for compound objects, as a
   * non-compound key. If every lookup fails, a DISPLAY_KEY literal holding the low value is set.
   */
  boolean setInput(SelOptLine stringSelOptLine) {
    if (stringSelOptLine.getSign() == Sign.INCLUDING && (stringSelOptLine.getOperator() == Operator.EQ || stringSelOptLine.getOperator() == Operator.ND)) {
      IInfoObjectMember member = null;
      if (stringSelOptLine.getOperator() == Operator.ND) {
        member = getHierarchyNodeForInput(stringSelOptLine);
      } else {
        // Cleared once the value was tried as a node, so the member lookups below are skipped and
        // an unmatched value falls straight to the literal.
        boolean needToTryLiteralCreation = true;
        if (infoObject instanceof ICharacteristic) {
          ICharacteristic charateristic = ((ICharacteristic) infoObject);

          if (charateristic.isHierarchyAssigned()) {
            IMessageProducer messageManager = (IMessageProducer) infoObject.selector.getApplication().getMessageManager();

            // deactivate messageManager to prevent messages
            // resulting from interpreting it as a hierarchy
            // node and as a normal characteristic value
            messageManager.deactivateMessageCollecting();
            member = getHierarchyNodeForInput(stringSelOptLine);
            needToTryLiteralCreation = false;
            messageManager.activateMessageCollecting();
          } else {
            // variable characteristics supporting node selection may take
            // hierarchy nodes even without an assigned hierarchy
            if (charateristic instanceof VariableCharacteristic && charateristic.getSelectionStateCapabilities().supportsNodeSelection()) {
              IMessageProducer messageManager = (IMessageProducer) infoObject.selector.getApplication().getMessageManager();
              messageManager.deactivateMessageCollecting();
              member = getHierarchyNodeForInput(stringSelOptLine);
              needToTryLiteralCreation = false;
              messageManager.activateMessageCollecting();
            }
          }
        }

        if (needToTryLiteralCreation && member == null) {
          // try to derivate a member from the received string

          // first, try the member as display key
          IMessageProducer messageManager = (IMessageProducer) infoObject.selector.getApplication().getMessageManager();
          messageManager.deactivateMessageCollecting();
          // The full display key, including any compounding prefix, is tried first.
          member = infoObject.getMember(stringSelOptLine.Low(), Presentation.DISPLAY_KEY);

          if (member == null && infoObject.isCompound()) {
            // if this fails, it might be that we can interpret the received
            // string as a compounding attribute object

            ILiteralMember memberLiteral = getInfoObject().createPresentationLiteralMember();
            memberLiteral.setValue(Presentation.DISPLAY_KEY_NOT_COMPOUND, stringSelOptLine.Low());
            // The literal goes into a one-entry selection list and getMembers resolves it; the
            // first result is taken if several come back. A direct non-compound key lookup follows
            // only if that list is empty.
            IComponentList componentList = infoObject.createSelectionComponentList();

            componentList.addMember(memberLiteral);
            List members = infoObject.getMembers(componentList);
            if (members.size() > 0) {
              member = (IInfoObjectMember) members.get(0);
            }

            if (member == null) {
              member = infoObject.getMember(stringSelOptLine.Low(), Presentation.DISPLAY_KEY_NOT_COMPOUND);
            }
          }
          messageManager.activateMessageCollecting();
        }
        // On the EQ path an unmatched value still becomes a literal, so it is accepted here and
        // validate reports it later.
        if (member == null) {
          member = infoObject.createPresentationLiteralMember();
          ((ILiteralMember) member).setValue(Presentation.DISPLAY_KEY, stringSelOptLine.Low());
        }
      }
      // A failed node lookup for an ND line returns false and keeps the current selection.
      if (member == null) {
        return false;
      }
      set(member);
      return true;

    }
    return false;
  }

  /**
   * Checks a line without setting anything. For ND it looks in the assigned hierarchy, or in each
   * available hierarchy when none is assigned, for a node of the type named by the high value
   * whose display key is the low value. Any EQ line returns true, since an unmatched value can
   * still become a literal. Other signs or operators return false.
   */
  boolean validateInput(SelOptLine stringSelOptLine) {
    if (stringSelOptLine.getSign() == Sign.INCLUDING && (stringSelOptLine.getOperator() == Operator.EQ || stringSelOptLine.getOperator() == Operator.ND)) {
      Presentation keyPresentation = Presentation.DISPLAY_KEY;
      if (stringSelOptLine.getOperator() == Operator.ND) {
        if (infoObject instanceof ICharacteristic) {
          ICharacteristic characteristic = (ICharacteristic) infoObject;
          if (!characteristic.isHierarchyAssigned()) {
            IUnmodifiableList mdHierarchies = characteristic.getMdHierarchies();
            if (mdHierarchies.size() > 0) {
              Iterator i = mdHierarchies.unmodifiableIterator();
              while (i.hasNext()) {
                // setHierarchy is called on each candidate in turn, so this check changes the
                // characteristic's assigned hierarchy as it probes.
                characteristic.setHierarchy((IMdHierarchy) i.next());
                INodeType nodeType = characteristic.getHierarchy().getNodeType(stringSelOptLine.High());
                if (nodeType != null) {
                  IInfoObjectMember member = nodeType.getMember(stringSelOptLine.Low(), keyPresentation);
                  if (member != null) {
                    return true;
                  }
                }
              }
            }
          } else {
            INodeType nodeType = characteristic.getHierarchy().getNodeType(stringSelOptLine.High());
            if (nodeType != null) {
              IInfoObjectMember member = nodeType.getMember(stringSelOptLine.Low(), keyPresentation);
              if (member != null) {
                return true;
              }
            }
          }
        }
      } else {
        // stringSelOptLine.getOperator() == Operator.EQ
        // first try to directly interpret the characteristic value as hierarchy node name
        IInfoObjectMember member = null;
        if (infoObject instanceof ICharacteristic) {
          ICharacteristic characteristic = (ICharacteristic) infoObject;
          if (characteristic.isHierarchyAssigned()) {
            // Here the node type is looked up under the base info object name, not under the
            // line's high value.
            INodeType nodeType = characteristic.getHierarchy().getNodeType(infoObject.getBaseInfoObjectName());
            if (nodeType != null) {
              IMessageProducer messageManager = (IMessageProducer) infoObject.selector.getMessageManager();
              messageManager.deactivateMessageCollecting();
              member = nodeType.getMember(stringSelOptLine.Low(), keyPresentation);
              messageManager.activateMessageCollecting();
            }
          }
        }

        if (member == null) {
          IMessageProducer messageManager = (IMessageProducer) infoObject.selector.getMessageManager();
          messageManager.deactivateMessageCollecting();
          member = infoObject.getMember(stringSelOptLine.Low(), keyPresentation);
          if (member == null && infoObject.isCompound()) {
            member = infoObject.getMember(stringSelOptLine.Low(), Presentation.DISPLAY_KEY_NOT_COMPOUND);
          }
          messageManager.activateMessageCollecting();
          if (member == null) {
            member = infoObject.createPresentationLiteralMember();
            ((ILiteralMember) member).setValue(keyPresentation, stringSelOptLine.Low());
          }
        }
        return true;
      }
    }
    return false;
  }

  /**
   * With no member it fails with an "Incomplete" error. With a node when node selection is not
   * allowed it fails with "NoNodes". Messages are written only if writeMessages is true. A literal
   * passes only with the KEY_NOT_COMPOUND presentation; any other literal fails, with an info
   * message unless the application property DISABLE_NO_MASTER_DATA_WARNING equals "X".
   */
  public boolean validate(ISelectionCapabilities allowedSelectionMechanisms, boolean writeMessages, boolean usePromptOwner) {
    IInfoObjectMember member = get();
    if (member == null) {
      if (writeMessages) {
        getMessageManagerBase().addMessage(Level.ERROR, getClass(), "Incomplete", new Object[]{infoObject.getText()});
      }
      return false;
    }
    if (!allowedSelectionMechanisms.supportsNodeSelection() && member.getType().isNode()) {
      if (writeMessages) {
        getMessageManagerBase().addMessage(Level.ERROR, getClass(), "NoNodes", new Object[]{infoObject.getText()});
      }
      return false;
    }
    if (member.getType() == MemberType.LITERAL_MEMBER) {
      if (((CharacteristicLiteralMember) member).getPresentation() == Presentation.KEY_NOT_COMPOUND) {
        return true;
      }

      boolean disableNoMasterdataWarning = false;
      String paramDisableNoMasterdataWarning = infoObject.selector.getApplication().getProperties().getStringValue("DISABLE_NO_MASTER_DATA_WARNING");

      if ((paramDisableNoMasterdataWarning != null) && (paramDisableNoMasterdataWarning.equals("X"))) {
        disableNoMasterdataWarning = true;
      }

      if (writeMessages && !disableNoMasterdataWarning) {
        String memberName = member.getName();
        // If the searched character is neither first nor last and has no space on either side, the
        // interval message also gets a spaced form. For a five-character name with it at index 2,
        // that form is the first two characters, then " - ", then the last two. Otherwise the
        // plain message is written.
        int indexOfHyphen = memberName.indexOf(45);
        if (indexOfHyphen > 0 && indexOfHyphen < memberName.length() - 1 && memberName.charAt(indexOfHyphen - 1) != ' ' && memberName.charAt(indexOfHyphen + 1) != ' ') {
          String memberNameWithSpaces = memberName.substring(0, indexOfHyphen) + " - " + memberName.substring(indexOfHyphen + 1);
          getMessageManagerBase().addMessage(Level.INFO, getClass(), "NoMasterDataInterval", new Object[]{infoObject.getText(), memberName, memberNameWithSpaces});
        } else {
          getMessageManagerBase().addMessage(Level.INFO, getClass(), "NoMasterdata", new Object[]{infoObject.getText(), member.getName()});
        }
      }
      return false;
    }
    return true;
  }

  public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
    return readStateFromDom(domReader, defaultState, null);
  }

  public boolean readStateFromDom(IDomReader domReader, boolean defaultState, IComponentList readAheadSelections) {
    return readStateFromDom(domReader, defaultState, readAheadSelections, false);
  }

  /**
   * The descendants level falls back to 0 when the attribute is missing. Member children are
   * scanned in order and only the first that resolves is applied; those that do not resolve are
   * skipped. The result is true only if that member differs by identity from the current one.
   */
  public boolean readStateFromDom(IDomReader domReader, boolean defaultState, IComponentList readAheadSelections, boolean allowNotExistingValues) {
    boolean state_changed = false;
    if (domReader.hasAttribute(SeDomConstants.DOM_ATTRIBUTE_DESCENDANTS_LEVEL)) {
      setDescendantLevel((int) domReader.getAttributeInt(SeDomConstants.DOM_ATTRIBUTE_DESCENDANTS_LEVEL));
    } else {
      setDescendantLevel(0);
    }

    if (domReader.hasChildren()) {
      domReader.firstChild();

      do {
        if (SeDomConstants.DOM_MEMBER.equals(domReader.getName())) {
          IInfoObjectMember member = getMember(domReader, readAheadSelections, allowNotExistingValues);
          if (member != null) {
            if (member != get()) {
              state_changed = true;
              set(member);
            }
            break;
          }
        }
      }
      while (domReader.next());

      // Reached after the break too, closing the child scope that firstChild opened.
      domReader.childrenCompleted();
    }
    return state_changed;
  }

  /**
   * The descendants level is written only when positive, which matches readStateFromDom treating a
   * missing attribute as 0. The member is written last and must implement IStateDomWriter.
   */
  public void writeStateIntoDom(IDomWriter domWriter, long options) {
    super.writeStateIntoDom(domWriter, options);
    if (getDescendantsLevel() > 0) {
      domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_DESCENDANTS_LEVEL, getDescendantsLevel());
    }
    if (get() != null) {
      ((IStateDomWriter) get()).writeStateIntoDom(domWriter, options);
    }
  }

  /**
   * For a component of another type the comparison is handed to that component's own equals.
   * Otherwise two single members are equal when their members are equal or both are null.
   */
  protected boolean equals(IComponent comp) {
    if (getType() != comp.getType()) {
      return ((Object) comp).equals(this);
    }
    IInfoObjectMember member1 = get();
    IInfoObjectMember member2 = ((ISingleMember) comp).get();
    if (member1 != null) {
      return ((Object) member1).equals(member2);
    }
    return member2 == null;
  }

  protected boolean isRangeSelection() {
    return false;
  }

  protected boolean isNodeSelection() {
    return get() != null && get().getType().isNode();
  }

  public boolean isOnlySingleMembersSelection(boolean allowHierarchyNodes) {
    return isOnlySingleMembersSelection(get(), allowHierarchyNodes);
  }

  /**
   * A missing member never counts. A node counts only when allowHierarchyNodes is set.
   */
  protected boolean isOnlySingleMembersSelection(IInfoObjectMember member, boolean allowHierarchyNodes) {
    if (member == null) {
      return false;
    }
    return member.getType().isSingleMember() || (allowHierarchyNodes && member.getType().isNode());
  }

  /**
   * Returns a fixed-size one-element list. getSingleMember can still throw if the member belongs
   * to another info object.
   */
  public List getSingleMembers() {
    if (isOnlySingleMembersSelection(true)) {
      return Arrays.asList(new Object[]{getSingleMember()});
    } else {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * With no member nothing is contained. Otherwise the check is delegated together with the
   * current descendants level.
   */
  protected boolean containsMemberComponentTypeSpecific(IInfoObjectMember member, boolean includeHierarchyChildren) {
    IInfoObjectMember ownSingleMember = get();
    if (ownSingleMember != null) {
      return memberContainsMember(ownSingleMember, member, includeHierarchyChildren, getDescendantsLevel());
    }
    return false;
  }

  /**
   * Queues a literal holding the low value in the read-ahead list for non-ND lines; ND lines add
   * nothing. Compound objects use the non-compound key presentation, so "A" is queued as a
   * DISPLAY_KEY_NOT_COMPOUND literal.
   */
  void prepareSetInput(SelOptLine stringSelOptLine, IComponentList readAheadSelections) {
    Presentation keyPresentation;
    if (infoObject.isCompound()) {
      keyPresentation = Presentation.DISPLAY_KEY_NOT_COMPOUND;
    } else {
      keyPresentation = Presentation.DISPLAY_KEY;
    }
    if (stringSelOptLine.getOperator() != Operator.ND) {
      ILiteralMember member = getInfoObject().createPresentationLiteralMember();
      member.setValue(keyPresentation, stringSelOptLine.Low());
      readAheadSelections.addMember(member);
    }
  }

  /**
   * Returns true when there is nothing to resolve, either no member or a non-literal one. A
   * literal is replaced when getMemberFromLiteral returns a non-literal member; false means it is
   * still unresolved. getMemberFromLiteral is expected to return a non-null member.
   */
  public boolean resolveLiterals(List readAheadMembers) {
    IInfoObjectMember member = get();
    if (member != null && member.getType() == MemberType.LITERAL_MEMBER) {
      IInfoObjectMember resolvedMember = getMemberFromLiteral((ILiteralMember) member, readAheadMembers);
      if (resolvedMember.getType() != MemberType.LITERAL_MEMBER) {
        set(resolvedMember);
        return true;
      }
      return false;
    }
    return true;
  }

  public int getDescendantsLevel() {
    IProviderSingleMember singleMember = (IProviderSingleMember) providerComponent;
    return singleMember.getDescendantsLevel();
  }

  /**
   * STATE_CHANGED is raised only when the level really changes, so readStateFromDom raises no
   * event for an unchanged level.
   */
  public void setDescendantLevel(int level) {
    if (getDescendantsLevel() != level) {

      IProviderSingleMember singleMember = (IProviderSingleMember) providerComponent;
      singleMember.setDescendantLevel(level);

      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }
}
