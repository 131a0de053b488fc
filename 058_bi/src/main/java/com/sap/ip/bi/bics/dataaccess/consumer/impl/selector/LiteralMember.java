/*
 * Represents one member of an info object whose value is held by a provider literal member rather
 * than by a stored master-data member, such as the NULL member. Reads of name, text and
 * presentation values all go to that provider literal member. Attributes, documents, alternative
 * names and typed values are not offered. The member builds single-member selections and
 * serialized identifiers from its text. The RRI sender is created lazily by the first RRI call
 * that needs it. Equality compares info object and presentation by reference and then the text;
 * when the selector creates dark members, the text is compared with another member's key instead.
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
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorDarkMembers;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Date;
import java.util.List;

/**
 * Derivative literal member which is critical for the likes of the NULL member.
 */
public abstract class LiteralMember implements ILiteralMember, IObjectProviderAccess 
{
  /**
   * Holds the presentation and value. Every accessor reads from it, and it is never reassigned
   * after construction.
   */
  private final IProviderLiteralMember providerLiteralMember;
  private final IInfoObjectBase        infoObject;
  /**
   * Stays null until isRRISender, getRRIReceivers, isGenericRRISender or processGenericRRI first
   * runs. subComponentsHaveDifferentRRIReceivers depends on that null state.
   */
  private ISender                      rriSender;

  /**
   * Initializing constructor.
   * 
   * @param infoObject
   * @param providerLiteralMember
   */
  LiteralMember(IInfoObjectBase infoObject, IProviderLiteralMember providerLiteralMember) 
  {
    this.infoObject = infoObject;
    this.providerLiteralMember = providerLiteralMember;
  }
  
  /**
   * The info object's provider object must be an IProviderInfoObject that also implements
   * IProviderMemberAccessSupport, or the casts throw ClassCastException. That provider object
   * creates the new literal member.
   */
  LiteralMember(IInfoObjectBase infoObject) 
  {
    this.infoObject = infoObject;
    IProviderInfoObject providerinfoObject = (IProviderInfoObject)infoObject.getProviderObject();
    providerLiteralMember = ((IProviderMemberAccessSupport)providerinfoObject).createPresentationLiteralMember();
  }

  /**
   * Key presentations are stored after the info object applies its member-key casing. Any other
   * presentation must be one of the supported literal presentations; if it is not,
   * UnsupportedOperationException is thrown and nothing is stored.
   */
  public void setValue(Presentation presentation, String value)
  {
    if (presentation.isKeyPresentation())
    {
      value = infoObject.applyMemberKeyCasing(value);
    }
    else
    {
      if (!infoObject.getMemberAccessSelectionCapabilities().getSupportedLiteralPresentations().contains(presentation))
      {
        throw new UnsupportedOperationException();
      }
    }
    providerLiteralMember.setValue(presentation, value);
  }

  public Presentation getPresentation()
  {
    return providerLiteralMember.getPresentation();
  }

  public MemberType getType() 
  {
    return MemberType.LITERAL_MEMBER;
  }

  public String getValue(Presentation presentation)
  {
    return getBaseValue(presentation);
  }

  /**
   * The presentation type is ignored, so this returns the same result as getValue(presentation).
   */
  public String getValue(Presentation presentation,
                         PresentationType presentationType)
  {
    return this.getValue(presentation);
  }

  /**
   * Returns a value only for the presentation the member holds, compared by reference. Any other
   * presentation gives null: a member set with KEY returns null for getBaseValue(TEXT). When the
   * provider member supports presentations, its own getValue answers. Otherwise text presentations
   * return the provider text and all other presentations return the provider name.
   */
  public String getBaseValue(Presentation presentation)
  {
    if (providerLiteralMember.getPresentation() == presentation)
    {
      if (providerLiteralMember instanceof IProviderPresentationMemberSupport)
      {
        return ((IProviderPresentationMemberSupport)providerLiteralMember).getValue(presentation);
      }
      if (presentation.isTextPresentation())
      {
        return providerLiteralMember.getText();
      }
      return providerLiteralMember.getName();
    }
    return null;
  }

  public String getBaseValue(Presentation presentation,
                             PresentationType presentationType) 
  {
    return this.getBaseValue(presentation);
  }

  public IAttributeMember getAttributeMember(IAttribute attribute) 
  {
    // NULL values are self-contained members and, by definition, are independent of any attributes
    return null;
  }

  public IInfoObject getInfoObject()
  {
    return infoObject;
  }

  public boolean hasDocuments()
  {
    // NULL values cannot have documents
    return false;
  }

  public IBIResourceList getDocuments()
  {
    // NULL values cannot have documents
    return null;
  }

  /**
   * The name is the provider text, not the provider name, so getName, getInputStringForSelection
   * and both identifiers use the text.
   */
  public String getName()
  {
    return getText();
  }

  public String getText()
  {
    return providerLiteralMember.getText();
  }
  
  public Object getProviderObject()
  {
    return providerLiteralMember;
  }

  public String getDisplayString()
  {
    return getDisplayString(PresentationType.MEMBER_ACCESS);
  }

  /**
   * All four display-string variants ignore their arguments and return the text.
   */
  public String getDisplayString(PresentationType presentationType)
  {
    return getText();
  }
  
  public String getDisplayString(boolean omitAttributes)
  {
    return getDisplayString();
  }
  
  public String getDisplayString(PresentationType presentationType, boolean omitAttributes)
  {
    return getDisplayString();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() 
  {
    // Uses the identities of the info object and the current presentation, matching the reference
    // comparisons in equals. The text is left out, so members with different values for the same
    // info object and presentation share a hash.
    return 31 * System.identityHashCode(infoObject) + System.identityHashCode(providerLiteralMember.getPresentation());
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object arg0) 
  {
    // with darkMemberCreation, this member can represent a member which is not created 
    if (infoObject != null &&
        infoObject.getSelector() instanceof ISelectorDarkMembers &&
        ((ISelectorDarkMembers)infoObject.getSelector()).isDarkMemberCreation() && 
        arg0 instanceof IInfoObjectMember)
    {
      // In dark-member mode any IInfoObjectMember, literal or not, counts as equal when this text
      // is non-null and equals that member's KEY value.
      IInfoObjectMember dark = (IInfoObjectMember)arg0;
      return this.getText() != null && this.getText().equals(dark.getValue(Presentation.KEY));
    }
    
    if (!(arg0 instanceof ILiteralMember))
    {
      return false;
    }
    ILiteralMember other = (ILiteralMember)arg0;
    // The info objects must be the same instance; equal but separate info objects make the members
    // unequal.
    if (infoObject != other.getInfoObject())
    {
      return false;
    }
    if (providerLiteralMember.getPresentation() != other.getPresentation())
    {
      return false;
    }
    // A member with no text never matches through this path.
    if (this.getText() == null)
    {
      return false;
    }
    
    // The other member's value is read in this member's presentation. Because the presentations
    // were already checked to be the same, that value is the other member's stored value.
    return this.getText().equals(other.getValue(this.providerLiteralMember.getPresentation()));
  }

  public boolean hasAlternativeName() 
  {
    return false;
  }

  public String getAlternativeName() 
  {
    return null;
  }

  /**
   * None of the typed accessors is supported. A comparison that reads keys as dates, numbers or
   * time spans throws UnsupportedOperationException for a literal member.
   */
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

  public ISingleMember createSelection()
  {
    // The info object creates the selection component, which is cast to ISingleMember and then
    // pointed at this member.
    ISingleMember selection = (ISingleMember)infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
    selection.set(this);
    return selection;
  }
  
  /* (non-Javadoc)
  * @see com.sap.ip.bi.base.application.rri.ISender#isRRISender()
  */
  public boolean isRRISender()
  {
    // Creates the sender for the provider literal member on first use. The three RRI methods that
    // follow repeat the same check.
    if(rriSender == null)
    {
      rriSender = new Sender(providerLiteralMember);
    }
    return rriSender.isRRISender();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.base.application.rri.ISender#getRRIReceivers()
   */
  public List<IReceiver> getRRIReceivers()
  {
    if(rriSender == null)
    {
      rriSender = new Sender(providerLiteralMember);
    }
    return rriSender.getRRIReceivers();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.base.application.rri.ISender#isGenericRRISender()
   */
  public boolean isGenericRRISender()
  {
    if(rriSender == null)
    {
      rriSender = new Sender(providerLiteralMember);
    }
    return rriSender.isGenericRRISender();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.base.application.rri.ISender#processGenericRRI()
   */
  public IResult processGenericRRI()
  {
    if(rriSender == null)
    {
      rriSender = new Sender(providerLiteralMember);
    }
    return rriSender.processGenericRRI();
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.base.application.rri.ISender#subComponentsHaveDifferentRRIReceivers()
   */
  public boolean subComponentsHaveDifferentRRIReceivers()
  {
    // Does not create the sender. The result is false until another RRI method has created it.
    if(rriSender == null)
    {
      return false;
    }
    return rriSender.subComponentsHaveDifferentRRIReceivers();
  }

  public boolean hasInputStringForSelection()
  {
    // Only a member held in DISPLAY_KEY presentation has an input string. A null provider member
    // returns false and does not throw.
    return ((providerLiteralMember != null) && (providerLiteralMember.getPresentation() == Presentation.DISPLAY_KEY));
  }

  public String getInputStringForSelection()
  {
    if (hasInputStringForSelection())
    {
      // Returns getName, which is the text.
      return getName();
    }
    throw new UnsupportedOperationException();
  }
  
  /**
   * @return the serialized identifier of this member, made of member type, presentation and name.
   */
  public String getMemberIdentifier()
  {
    // Serializes three fields in order: the member type name, the presentation name (or null when
    // there is no presentation), and the text.
    return ComponentSerializer.serialize(MemberType.LITERAL_MEMBER.getName(), 
                                      getPresentation() == null? null : getPresentation().getName(),
                                      getName());
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IMember#getGlobalMemberIdentifier()
   */
  public String getGlobalMemberIdentifier()
  {
    // Same as getMemberIdentifier, with the info object's name inserted as the second field.
    return ComponentSerializer.serialize(new String[]{MemberType.LITERAL_MEMBER.getName(),
                                                      getInfoObject().getName(), 
                                                      getPresentation() == null? null : getPresentation().getName(),
                                                      getName()});
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IMember#containedInSelection(com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent)
   */
  public Selection.IntersectionType containedInSelection(IComponent component)
  {
    return containedInSelection(component, null);
  }

  /* (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IMember#containedInSelection(com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent, java.lang.String)
   */
  public Selection.IntersectionType containedInSelection(IComponent component,
                                                         String memberPath)
  {
    // Returns NOT_CONTAINED for every component and path.
    return Selection.IntersectionType.NOT_CONTAINED;
  }

  public boolean isPermaObject()
  {
    return true;
  }

  /**
   * Reports the deprecated call through DeprecationManager, then returns this member, which is its
   * own perma object.
   */
  public IInfoObjectMember retrievePermaObject()
  {
    DeprecationManager.checkRetrievePermaObject(); 
    return this;
  }

  public IInfoObjectMember getPermaObject()
  {
    return this;
  }
}
