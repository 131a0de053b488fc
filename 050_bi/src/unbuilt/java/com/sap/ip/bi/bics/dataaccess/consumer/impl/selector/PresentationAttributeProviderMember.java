/*
 * Holds one string value of a presentation attribute as a provider attribute member, returning
 * that value as both name and text. The member has type MEMBER, no alternative name and no values
 * for any presentation, and its numeric and date accessors throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PresentationAttributeProviderMember
  implements IProviderAttributeMember
{
  private final String value;
  private final IProviderInfoObject providerInfoObject;

  public PresentationAttributeProviderMember(IProviderInfoObject providerInfoObject, String value)
  {
    this.value = value;
    this.providerInfoObject = providerInfoObject;
  }

  public List getValues(Presentation presentation)
  {
    return Collections.EMPTY_LIST;
  }

  public String getName() {
    return this.value;
  }

  public boolean hasAlternativeName() {
    return false;
  }

  public String getAlternativeName() {
    return null;
  }

  public String getText() {
    return this.value;
  }

  public MemberType getType() {
    return MemberType.MEMBER;
  }

  public int getInt() {
    throw new UnsupportedOperationException();
  }

  public double getDouble()
  {
    throw new UnsupportedOperationException();
  }

  public Date getDate()
  {
    throw new UnsupportedOperationException();
  }

  public long getTimeSpan()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the owning attribute given at construction; when created by
   * PresentationAttributeProvider, that is the provider itself.
   */
  public IProviderInfoObject getInfoObject() {
    return this.providerInfoObject;
  }
}
