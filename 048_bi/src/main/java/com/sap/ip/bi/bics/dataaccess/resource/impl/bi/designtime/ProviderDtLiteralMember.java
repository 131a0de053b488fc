/*
 * Holds a single literal value tagged with one presentation. Both getName and getText return the
 * raw value. getValue returns it only when asked for exactly that presentation; otherwise it
 * returns null. The date, time span and numeric accessors always throw, because a literal has no
 * typed value.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtLiteralMember;

import java.util.Date;

public class ProviderDtLiteralMember implements IProviderDtLiteralMember
{
  /**
   * Both fields stay null until setValue is first called.
   */
  private Presentation presentation;
  private String value;
  private final ProviderDtInfoObject<?> infoObject;

  ProviderDtLiteralMember(ProviderDtInfoObject<?> infoObject)
  {
    this.infoObject = infoObject;
  }

  @Override
  public String getName()
  {
    return value;
  }

  @Override
  public String getText()
  {
    return value;
  }

  @Override
  public boolean hasAlternativeName()
  {
    return false;
  }

  @Override
  public String getAlternativeName()
  {
    return null;
  }

  @Override
  public String getValue(Presentation presentation)
  {
    // Presentations are compared by reference, so any other presentation yields null even when a
    // value is set.
    if (presentation == this.presentation)
    {
      return value;
    }
    return null;
  }

  @Override
  public ProviderDtInfoObject<?> getInfoObject()
  {
    return infoObject;
  }

  /**
   * The value must not be null, because equals is called on it. Calling with the same presentation
   * and an equal value leaves the state unchanged.
   */
  public void setValue(Presentation presentation, String value)
  {
    if (this.presentation != presentation || !value.equals(this.value))
    {
      this.presentation = presentation;
      this.value = value;
    }
  }

  @Override
  public MemberType getType()
  {
    return MemberType.LITERAL_MEMBER;
  }

  @Override
  public Presentation getPresentation()
  {
    return presentation;
  }

  @Override
  public Date getDate()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public long getTimeSpan()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public double getDouble()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getInt()
  {
    throw new UnsupportedOperationException();
  }

}
