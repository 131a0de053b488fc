/*
 * Represents one member read from a relational source. It keeps its name, raw provider key and an
 * optional provider member. Presentation strings are stored in an array indexed by
 * Presentation.getIndex(), with the key slot set at construction. The other slots are filled
 * either in bulk from a record by setRecordDetails or lazily from the provider member on first
 * getValue. The display key is built on demand by the info object's formatter. Typed getters unbox
 * the raw key after checking the info object's value type.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Date;
import java.util.Iterator;

public class RelInfoObjectMember implements IProviderInfoObjectMember, IProviderPresentationMemberSupport, IRelInfoObjectMemberBase
{
  private final String name;
  private final RelInfoObject infoObject;
  private final Object providerObjectKey;
  private final IRelationalMember providerMember;
  /**
   * Sized 11 and indexed by Presentation.getIndex(). A null slot means not yet known.
   */
  private final String presentations[];


  protected RelInfoObjectMember(RelInfoObject infoObject, String name, Object providerObjectKey)
  {
    this.presentations = new String[11];
    this.name = name;
    this.presentations[Presentation.KEY.getIndex()] = this.name;
    this.infoObject = infoObject;
    this.providerObjectKey = providerObjectKey;
    this.providerMember = null;
  }

  protected RelInfoObjectMember(RelInfoObject infoObject, IRelationalMember providerMember)
  {
    this.presentations = new String[11];
    this.providerMember = providerMember;
    this.name = providerMember.getName();
    this.presentations[Presentation.KEY.getIndex()] = this.name;
    this.infoObject = infoObject;
    this.providerObjectKey = providerMember.getObjectKey();
  }

  /**
   * Copies each presentation field of the info object's attribute out of the record. The key field
   * is skipped because its slot already holds the name.
   */
  protected void setRecordDetails(IRecords record)
  {
    Iterator<Presentation> it = this.infoObject.relAttribute.getPresentations().iterator();
    while (it.hasNext())
    {
      Presentation presentation = it.next();
      IField field = this.infoObject.relAttribute.getPresentationField(presentation);
      if (field != infoObject.keyField)
        this.presentations[presentation.getIndex()] = record.getString(field);
    }
  }

  public Object getProviderKeyObject()
  {
    return this.providerObjectKey;
  }

  @Override
  public MemberType getType()
  {
    return MemberType.MEMBER;
  }

  @Override
  public int getInt()
  {
    if (getInfoObject().getMemberValueType() != ValueType.INTEGER)
      throw new UnsupportedOperationException();

    return ((Integer) providerObjectKey);
  }

  /**
   * Integer-typed members go through getInt, so they convert to double too. DOUBLE and PERCENT
   * require a Number key.
   */
  @Override
  public double getDouble()
  {
    if (getInfoObject().getMemberValueType() == ValueType.INTEGER)
      return getInt();

    if (getInfoObject().getMemberValueType() != ValueType.DOUBLE && getInfoObject().getMemberValueType() != ValueType.PERCENT)
      throw new UnsupportedOperationException();

    return ((Number) providerObjectKey).doubleValue();
  }

  @Override
  public Date getDate()
  {
    if(!this.infoObject.getMemberValueType().isDateBased())
      throw new UnsupportedOperationException();

    return (Date) providerObjectKey;
  }

  @Override
  public long getTimeSpan()
  {
    // The key must be a Long. The catch only covers a NumberFormatException.
    if (this.infoObject.getMemberValueType() != ValueType.TIMESPAN)
      throw new UnsupportedOperationException();
    try
    {
      return (Long) providerObjectKey;
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  @Override
  public IProviderInfoObject getInfoObject()
  {
    return infoObject;
  }


  @Override
  public String getName()
  {
    return name;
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

  /**
   * Tries TEXT, then LONG_TEXT, MIDDLE_TEXT and SHORT_TEXT in that order, and falls back to the
   * display key, which is built if needed.
   */
  @Override
  public String getText()
  {
    String value = getValue(Presentation.TEXT);
    if (value != null)
      return value;
    value = getValue(Presentation.LONG_TEXT);
    if (value != null)
      return value;
    value = getValue(Presentation.MIDDLE_TEXT);
    if (value != null)
      return value;
    value = getValue(Presentation.SHORT_TEXT);
    if (value != null)
      return value;
    retrieveDisplayKey();
    return this.presentations[Presentation.DISPLAY_KEY.getIndex()];
  }

  @Override
  public String getValue(Presentation presentation)
  {
    if (presentation == Presentation.DISPLAY_KEY)
      retrieveDisplayKey();

    // Fills the slot from the provider member only if the info object lists this presentation. A
    // null result is not cached, so the next call asks again.
    if (this.presentations[presentation.getIndex()] == null)
    {
      if (providerMember != null && infoObject.getPresentations().contains(presentation))
        this.presentations[presentation.getIndex()] = providerMember.getValue(presentation);
    }

    return this.presentations[presentation.getIndex()];
  }

  @Override
  public String getValue(Presentation presentation, PresentationType presentationType)
  {
    return getValue(presentation);
  }

  @Override
  public IRelationalMember getProviderMember()
  {
    return providerMember;
  }

  @Override
  public Object getProviderObjectKey()
  {
    return providerObjectKey;
  }

  /**
   * Computes the display key once and caches it. With a formatter and a null key, date types
   * format Date(0), TIMESPAN formats 0, and other types get an empty string. Without a formatter,
   * a String key is used as it is, and any other key falls back to the name.
   */
  private void retrieveDisplayKey()
  {
    if (this.presentations[Presentation.DISPLAY_KEY.getIndex()] == null)
    {
      IFormatter formatter = infoObject.getMemberFormatter();
      if (formatter != null)
      {
        if (providerObjectKey == null)
        {
          if (infoObject.getMemberValueType() == ValueType.CALENDAR_DAY || infoObject.getMemberValueType() == ValueType.DATE_TIME)
            this.presentations[Presentation.DISPLAY_KEY.getIndex()] = formatter.formatObject(new Date(0));
          else if (infoObject.getMemberValueType() == ValueType.TIMESPAN)
            this.presentations[Presentation.DISPLAY_KEY.getIndex()] = formatter.formatObject(new Long(0));
          else
            this.presentations[Presentation.DISPLAY_KEY.getIndex()] = "";
        }
        else
          this.presentations[Presentation.DISPLAY_KEY.getIndex()] = formatter.formatObject(providerObjectKey);
      }
      else
      {
        if (providerObjectKey != null && providerObjectKey instanceof String)
          this.presentations[Presentation.DISPLAY_KEY.getIndex()] = (String)providerObjectKey;
        else
          this.presentations[Presentation.DISPLAY_KEY.getIndex()] = name;
      }
    }
  }

  /**
   * Calls getText, which can build and cache the display key.
   */
  @Override
  public String toString()
  {
    return getName() + " (" + getText() + ")";
  }
}
