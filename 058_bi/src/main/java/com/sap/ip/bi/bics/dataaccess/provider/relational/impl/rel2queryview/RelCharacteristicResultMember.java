/*
 * Represents the result member of a characteristic in a relational query view. It reports member
 * type RESULT and the fixed name "RESULT", carries a text supplied by the caller, and belongs to
 * the info object given at construction. It has no attribute values and no underlying relational
 * member, so lookups for these return null.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Date;

public class RelCharacteristicResultMember
  implements IProviderQvCharacteristicMember, IProviderAttributeContainerMember, IProviderInfoObjectMember, IProviderPresentationMemberSupport, IRelInfoObjectMemberBase
{
  private final IProviderInfoObject infoObject;
  private final String text;

  public RelCharacteristicResultMember(IProviderInfoObject infoObject, String text)
  {
    this.infoObject = infoObject;
    this.text = text;
  }

  public MemberType getType()
  {
    return MemberType.RESULT;
  }

  /**
   * This and the following numeric, date and time-span accessors return zero or null, since this
   * member has no key value of its own.
   */
  public int getInt() {
    return 0;
  }

  public double getDouble() {
    return 0.0D;
  }

  public Date getDate() {
    return null;
  }

  public long getTimeSpan() {
    return 0L;
  }

  public IProviderInfoObject getInfoObject() {
    return this.infoObject;
  }

  public String getName() {
    return "RESULT";
  }

  public boolean hasAlternativeName() {
    return false;
  }

  public String getAlternativeName() {
    return null;
  }

  public String getText() {
    return this.text;
  }

  public IProviderAttributeMember getAttributeMember(IProviderAttribute attribute)
  {
    return null;
  }

  /**
   * The presentation type has no effect; the result depends only on the presentation.
   */
  public String getValue(Presentation presentation, PresentationType presentationType)
  {
    return getValue(presentation);
  }

  /**
   * Key presentations yield the fixed name "RESULT"; every other presentation yields the text
   * passed to the constructor, which is null if the caller passed null.
   */
  public String getValue(Presentation presentation) {
    if (presentation.isKeyPresentation()) {
      return getName();
    }
    return getText();
  }

  /**
   * The member itself serves as provider key. Since equals is not overridden here, keys compare by
   * identity, so each instance is a distinct key.
   */
  public Object getProviderObjectKey()
  {
    return this;
  }

  /**
   * No relational member stands behind a result member, so callers get null.
   */
  public IRelationalMember getProviderMember()
  {
    return null;
  }

  public String toString()
  {
    return getName();
  }
}
