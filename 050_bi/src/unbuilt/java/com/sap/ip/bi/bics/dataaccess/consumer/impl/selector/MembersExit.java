/*
 * Wraps a provider-side members exit as a consumer member of an info object, forwarding name, text
 * and alternative name to the provider object. The selection and the RRI sender are built on first
 * use and cached in fields. Equality and hash code rest on the info object's identity and the
 * provider name. Numeric, date and input-string accessors throw UnsupportedOperationException, and
 * the member serves as its own perma object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.Sender;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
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

public abstract class MembersExit
  implements IMembersExit, IObjectProviderAccess, IStateDomWriter
{
  private IComponentList selection;
  private ISender rriSender;
  protected IProviderMembersExit providerMembersExit;
  private final InfoObject infoObject;

  MembersExit(InfoObject infoObject, IProviderMembersExit providerMembersExit)
  {
    this.infoObject = infoObject;
    this.providerMembersExit = providerMembersExit;
  }

  public MemberType getType() {
    return MemberType.MEMBER_EXITS;
  }

  /**
   * A key presentation yields the alternative name only when it is also a display presentation and
   * the provider has one, and otherwise the technical name; any non-key presentation yields the
   * text. For example, a key and display presentation with alternative name "X" gives "X", and the
   * same presentation without an alternative name gives getName().
   */
  public String getValue(Presentation presentation)
  {
    String value;
    if (presentation.isKeyPresentation()) {
      if ((presentation.isDisplayPresentation()) && (hasAlternativeName())) {
        value = getAlternativeName();
      } else {
        value = getName();
      }
    }
    else value = getText();

    return value;
  }

  /**
   * The presentation type is ignored here and in the overload below, so every variant resolves
   * through getValue(Presentation).
   */
  public String getBaseValue(Presentation presentation, PresentationType presentationType) {
    return getValue(presentation);
  }

  public String getValue(Presentation presentation, PresentationType presentationType) {
    return getValue(presentation);
  }

  public String getBaseValue(Presentation presentation) {
    return getValue(presentation);
  }

  public Date getDate()
  {
    throw new UnsupportedOperationException();
  }

  public long getTimeSpan()
  {
    throw new UnsupportedOperationException();
  }

  public double getDouble()
  {
    throw new UnsupportedOperationException();
  }

  public int getInt()
  {
    throw new UnsupportedOperationException();
  }

  public IAttributeMember getAttributeMember(IAttribute attribute)
  {
    return null;
  }

  public IInfoObject getInfoObject()
  {
    return this.infoObject;
  }

  public boolean hasDocuments()
  {
    return false;
  }

  public IBIResourceList getDocuments()
  {
    return null;
  }

  public String getName() {
    return this.providerMembersExit.getName();
  }

  public String getText() {
    return this.providerMembersExit.getText();
  }

  public Object getProviderObject()
  {
    return this.providerMembersExit;
  }

  /**
   * The provider selection is fetched only on the first call and wrapped in a ComponentList bound
   * to this info object; every later call returns that same instance.
   */
  public IComponentList getSelection() {
    if (this.selection == null) {
      IProviderComponentList providerSelection = this.providerMembersExit.getSelection();
      this.selection = new ComponentList(this.infoObject, providerSelection);
    }
    return this.selection;
  }

  /**
   * The display string is always the text, and each overload below ignores its presentation type
   * and omitAttributes arguments.
   */
  public String getDisplayString() {
    return getText();
  }

  public String getDisplayString(PresentationType presentationType) {
    return getDisplayString();
  }

  public String getDisplayString(boolean omitAttributes) {
    return getDisplayString();
  }

  public String getDisplayString(PresentationType presentationType, boolean omitAttributes)
  {
    return getDisplayString();
  }

  /**
   * Writes one member node named by getName with a type attribute, then closes it; the attribute
   * must be added after addNode and before nodeCompleted so it lands on this node.
   */
  public void writeStateIntoDom(IDomWriter domWriter, long mode) {
    domWriter.addNode(SeDomConstants.DOM_MEMBER, getName());
    domWriter.addNodeAttribute("type", getType().getName());
    domWriter.nodeCompleted();
  }

  /**
   * Info objects are compared by reference, not by equals. A null provider name makes equals
   * return false whatever the other object is.
   */
  public boolean equals(Object object) {
    if ((object instanceof IMembersExit)) {
      IMembersExit other = (IMembersExit)object;
      if (this.infoObject != other.getInfoObject()) {
        return false;
      }
      if (this.providerMembersExit.getName() == null) {
        return false;
      }
      return this.providerMembersExit.getName().equals(other.getName());
    }
    return false;
  }

  /**
   * Hashes only the provider name, with 0 for a null name, so members that are equal always share
   * a hash. Same-named members of different info objects also share a hash but are unequal.
   */
  public int hashCode()
  {
    if (this.providerMembersExit.getName() == null) {
      return 0;
    }
    return this.providerMembersExit.getName().hashCode();
  }

  public boolean hasAlternativeName() {
    return this.providerMembersExit.hasAlternativeName();
  }

  public String getAlternativeName()
  {
    return this.providerMembersExit.getAlternativeName();
  }

  /**
   * Asks the info object for a new single-member selection component and points it at this member.
   */
  public ISingleMember createSelection() {
    ISingleMember singleMember = (ISingleMember)this.infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
    singleMember.set(this);
    return singleMember;
  }

  /**
   * This and the next three RRI methods create a Sender over the provider object on first need and
   * reuse it on later calls.
   */
  public boolean isRRISender() {
    if (this.rriSender == null) {
      this.rriSender = new Sender(this.providerMembersExit);
    }
    return this.rriSender.isRRISender();
  }

  public List getRRIReceivers()
  {
    if (this.rriSender == null) {
      this.rriSender = new Sender(this.providerMembersExit);
    }
    return this.rriSender.getRRIReceivers();
  }

  public boolean isGenericRRISender()
  {
    if (this.rriSender == null) {
      this.rriSender = new Sender(this.providerMembersExit);
    }
    return this.rriSender.isGenericRRISender();
  }

  public IResult processGenericRRI() {
    if (this.rriSender == null) {
      this.rriSender = new Sender(this.providerMembersExit);
    }
    return this.rriSender.processGenericRRI();
  }

  /**
   * Unlike the other RRI methods, this one does not create the sender, so it returns false until
   * one of them has run.
   */
  public boolean subComponentsHaveDifferentRRIReceivers()
  {
    if (this.rriSender == null) {
      return false;
    }
    return this.rriSender.subComponentsHaveDifferentRRIReceivers();
  }

  public boolean hasInputStringForSelection() {
    return false;
  }

  public String getInputStringForSelection() {
    throw new UnsupportedOperationException();
  }

  /**
   * Serializes the member type name with the member name; the global form below adds the info
   * object name so that same-named members of different info objects get distinct identifiers.
   */
  public String getMemberIdentifier() {
    return ComponentSerializer.serialize(MemberType.MEMBER_EXITS.getName(), getName());
  }

  public String getGlobalMemberIdentifier() {
    return ComponentSerializer.serialize(MemberType.MEMBER_EXITS.getName(), getInfoObject().getName(), getName());
  }

  /**
   * Returns NOT_CONTAINED for any component, including a selection built by createSelection.
   */
  public Selection.IntersectionType containedInSelection(IComponent component) {
    return Selection.IntersectionType.NOT_CONTAINED;
  }

  public boolean isPermaObject() {
    return true;
  }

  /**
   * Runs the deprecation check and then returns this member; getPermaObject below returns this
   * without the check.
   */
  public IInfoObjectMember retrievePermaObject() {
    DeprecationManager.checkRetrievePermaObject();
    return this;
  }

  public IInfoObjectMember getPermaObject() {
    return this;
  }
}
