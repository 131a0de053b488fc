/*
 * Wraps a provider members-exit object and its info object as a consumer-side member. Name, text,
 * alternative name and selection all come from the provider object, and the presentation passed in
 * decides which of them a value call returns. The selection and the RRI sender are each created on
 * first use and then reused by later calls. Date, number and time-span accessors and the selection
 * input string throw. Two instances are equal when they share the same info object instance and
 * have equal provider names.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.Sender;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.IComponentListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;

import java.util.Date;
import java.util.List;

/**
 * Internal implementation for {@link com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit}.
 * 
 */
public abstract class MembersExit implements IMembersExit, IObjectProviderAccess {
  /** Reference to provider object. */
  protected IProviderMembersExit providerMembersExit;

  /** Reference to infoobject. */
  private final IInfoObjectBase infoObject;

  /**
   * Cached selection, built lazily from the provider selection.
   */
  private IComponentList selection;

  /** RRI sender object */
  private ISender rriSender;

  /**
   * Creates new Members Exit.
   * 
   * @param infoObject Info-object.
   * @param providerMembersExit Provider MembersExit.
   */
  MembersExit(final IInfoObjectBase infoObject, final IProviderMembersExit providerMembersExit) {
    // Both references are stored as given, with no null check; nearly every method later
    // dereferences them.
    this.infoObject = infoObject;
    this.providerMembersExit = providerMembersExit;
  }

  @Override
  public MemberType getType() {
    return MemberType.MEMBER_EXITS;
  }

  @Override
  public String getValue(final Presentation presentation) {
    // Example: a key presentation that is also a display presentation, with an alternative name
    // present, returns the alternative name. A key presentation that is not a display presentation
    // returns the name. A non-key presentation returns the text.
    if (presentation.isKeyPresentation()) {
      if (presentation.isDisplayPresentation() && this.hasAlternativeName()) {
        return this.getAlternativeName();
      }
      return this.getName();
    }
    return this.getText();
  }

  @Override
  public String getBaseValue(final Presentation presentation,
      final PresentationType presentationType) {
    // Member Exits do not support result set properties
    // return normal value because it is a member
    return this.getValue(presentation);
  }

  @Override
  public String getValue(final Presentation presentation, final PresentationType presentationType) {
    // The presentation type is ignored, so this gives the same result as the single-argument
    // overload.
    return this.getValue(presentation);
  }

  @Override
  public String getBaseValue(final Presentation presentation) {
    // return normal value because it is a member
    return this.getValue(presentation);
  }

  @Override
  public Date getDate() {
    // Throws on every call, so callers must not read a date from this member.
    throw new UnsupportedOperationException();
  }

  @Override
  public long getTimeSpan() {
    throw new UnsupportedOperationException();
  }

  @Override
  public double getDouble() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getInt() {
    throw new UnsupportedOperationException();
  }

  /**
   * Callers get null for every attribute and must handle that.
   */
  @Override
  public IAttributeMember getAttributeMember(final IAttribute attribute) {
    // TODO: support attributes for Member Exits
    return null;
  }

  @Override
  public IInfoObject getInfoObject() {
    return this.infoObject;
  }

  @Override
  public boolean hasDocuments() {
    return false;
  }

  @Override
  public IBIResourceList getDocuments() {
    return null;
  }

  @Override
  public String getName() {
    // Read from the provider on each call rather than cached, so a renamed provider member shows
    // up at once.
    return this.providerMembersExit.getName();
  }

  @Override
  public String getText() {
    return this.providerMembersExit.getText();
  }

  @Override
  public Object getProviderObject() {
    return this.providerMembersExit;
  }

  @Override
  public IComponentList getSelection() {
    // Built only on the first call and kept afterwards, so later changes to the provider selection
    // are not picked up by this instance.
    if (this.selection == null) {
      IProviderComponentList providerSelection = this.providerMembersExit.getSelection();
      IComponentListBase cl =
          ComponentList.createObject(this.infoObject.getSessionAnchor(), this.infoObject, providerSelection);
      this.selection = cl;
    }
    return this.selection;
  }

  @Override
  public String getDisplayString() {
    // The display string is always the text; every overload below ignores its extra arguments and
    // routes here.
    return this.getText();
  }

  @Override
  public String getDisplayString(final PresentationType presentationType) {
    return this.getDisplayString();
  }

  @Override
  public String getDisplayString(final boolean omitAttributes) {
    return this.getDisplayString();
  }

  @Override
  public String getDisplayString(final PresentationType presentationType,
      final boolean omitAttributes) {
    return this.getDisplayString();
  }

  /**
   * {@inheritDoc}
   *
   * <p>
   * Two IMembersExit objects are equal if the infoObjects are the same and the names are equal,
   * this is checked here.
   * </p>
   */
  @Override
  public boolean equals(final Object object) {
    // Info objects are compared by reference. Any IMembersExit implementation can match, because
    // the other side's name comes through the interface.
    if (object instanceof IMembersExit) {
      IMembersExit other = (IMembersExit) object;
      if (this.infoObject != other.getInfoObject()) {
        return false;
      }
      // A null provider name makes the result false for every argument.
      if (this.providerMembersExit.getName() == null) {
        return false;
      }
      return this.providerMembersExit.getName().equals(other.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes only the name, which matches equals, since equal instances must have equal names. A
    // null name hashes to 0.
    if (this.providerMembersExit.getName() == null) {
      return 0;
    }
    return this.providerMembersExit.getName().hashCode();
  }

  @Override
  public boolean hasAlternativeName() {
    return this.providerMembersExit.hasAlternativeName();
  }

  @Override
  public String getAlternativeName() {
    return this.providerMembersExit.getAlternativeName();
  }

  @Override
  public ISingleMember createSelection() {
    // The info object acts as the component factory; the cast relies on it returning a
    // single-member component for SINGLE_MEMBER, which is then pointed at this member.
    ISingleMember selection =
        (ISingleMember) this.infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
    selection.set(this);
    return selection;
  }

  @Override
  public boolean isRRISender() {
    // The four RRI methods share one lazily created Sender built from the provider object;
    // whichever runs first creates it.
    if (this.rriSender == null) {
      this.rriSender = new Sender(this.providerMembersExit);
    }
    return this.rriSender.isRRISender();
  }

  @Override
  public List<IReceiver> getRRIReceivers() {
    if (this.rriSender == null) {
      this.rriSender = new Sender(this.providerMembersExit);
    }
    return this.rriSender.getRRIReceivers();
  }

  @Override
  public boolean isGenericRRISender() {
    if (this.rriSender == null) {
      this.rriSender = new Sender(this.providerMembersExit);
    }
    return this.rriSender.isGenericRRISender();
  }

  @Override
  public IResult processGenericRRI() {
    if (this.rriSender == null) {
      this.rriSender = new Sender(this.providerMembersExit);
    }
    return this.rriSender.processGenericRRI();
  }

  @Override
  public boolean subComponentsHaveDifferentRRIReceivers() {
    // If no other RRI method has run yet, this returns false without creating a sender.
    if (this.rriSender == null) {
      return false;
    }
    return this.rriSender.subComponentsHaveDifferentRRIReceivers();
  }

  @Override
  public boolean hasInputStringForSelection() {
    return false;
  }

  @Override
  public String getInputStringForSelection() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getMemberIdentifier() {
    // Serializes the member type name together with the member name, so the identifier is unique
    // only within one info object.
    return ComponentSerializer.serialize(MemberType.MEMBER_EXITS.getName(), this.getName());
  }

  @Override
  public String getGlobalMemberIdentifier() {
    // Adding the info object name keeps two exits with the same name on different info objects
    // apart.
    return ComponentSerializer.serialize(MemberType.MEMBER_EXITS.getName(),
        this.getInfoObject().getName(), this.getName());
  }

  @Override
  public Selection.IntersectionType containedInSelection(final IComponent component) {
    // Passes a null member path; both overloads return NOT_CONTAINED for any component.
    return containedInSelection(component, null);
  }

  @Override
  public Selection.IntersectionType containedInSelection(final IComponent component, String memberPath) {
    // Member Exits are not contained in a selection.
    return Selection.IntersectionType.NOT_CONTAINED;
  }

  @Override
  public boolean isPermaObject() {
    return true;
  }

  @Override
  public IInfoObjectMember retrievePermaObject() {
    // The deprecation check runs before this instance is returned as its own perma object.
    DeprecationManager.checkRetrievePermaObject();
    return this;
  }

  @Override
  public IInfoObjectMember getPermaObject() {
    return this;
  }
}
