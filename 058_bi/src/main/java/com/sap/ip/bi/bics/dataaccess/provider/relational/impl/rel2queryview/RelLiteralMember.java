/*
 * Represents a literal value entered for selection, such as a key typed by the user, stored as one
 * string in one presentation. A value change clears the cached display key and raises
 * STATE_CHANGED. A display key is produced only when both presentations are key presentations and
 * a formatter can round-trip the value. getProviderObjectKey turns CALENDAR_DAY and TIMESPAN
 * literals into Date or Long keys and returns the raw string for other value types.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class RelLiteralMember extends EventSource implements IProviderLiteralMember, IProviderPresentationMemberSupport, IRelInfoObjectMemberBase
{
  private final RelInfoObjectBase infoObject;
  private Presentation presentation;
  private String value;
  /**
   * Cache for the parsed-then-formatted display key, cleared whenever the value or presentation
   * changes.
   */
  private String displayKey;

  public RelLiteralMember(RelInfoObjectBase infoObject)
  {
    this.infoObject = infoObject;
  }


  @Override
  public ISessionAnchor getSessionAnchor()
  {
    return infoObject.getSessionAnchor();
  }


  /**
   * The value must be non-null, since equals is called on it. The event fires only when the
   * presentation or the value actually changes.
   */
  @Override
  public void setValue(Presentation presentation, String value)
  {
    if (this.presentation != presentation || !value.equals(this.value))
    {
      this.presentation = presentation;
      this.value = value;
      this.displayKey = null;
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }


  @Override
  public String getValue(Presentation presentation)
  {
    // For a DISPLAY_KEY request on a key literal, the value is parsed and re-formatted and the
    // result cached. On a ParseException the cache stays null, so the next call tries again. That
    // request then falls through to the equality check below, which returns the raw value only
    // when the stored presentation is DISPLAY_KEY and otherwise returns null.
    if (this.presentation.isKeyPresentation() && presentation.isKeyPresentation())
    {
      IFormatter formatter = infoObject.getMemberFormatter();
      if (presentation == Presentation.DISPLAY_KEY && formatter != null)
      {
        if (displayKey == null)
        {
          try
          {
            displayKey = formatter.formatObject(formatter.parseObject(value));
          }
          catch (ParseException e)
          {
          }
        }

        if (displayKey != null)
          return displayKey;
      }
    }

    // Any other request yields the value only for the exact presentation it was set with, and null
    // otherwise.
    return (presentation == this.presentation) ? value : null;
  }

  @Override
  public String getValue(Presentation presentation, PresentationType presentationType)
  {
    return getValue(presentation);
  }

  @Override
  public IProviderInfoObject getInfoObject()
  {
    return infoObject;
  }

  @Override
  public MemberType getType()
  {
    return MemberType.LITERAL_MEMBER;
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
  public Presentation getPresentation()
  {
    return presentation;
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

  /**
   * A DISPLAY_KEY literal is parsed back through the formatter, and null is returned on failure.
   * The cast assumes the owner is a RelInfoObject.
   */
  @Override
  public Object getProviderObjectKey()
  {
    ValueType memberValueType = infoObject.getMemberValueType();
    if (memberValueType != ValueType.CALENDAR_DAY && memberValueType != ValueType.TIMESPAN)
      return value;

    if (presentation == Presentation.DISPLAY_KEY)
    {
      try
      {
        return ((RelInfoObject)infoObject).getMemberFormatter().parseObject(value);
      }
      catch (ParseException e)
      {
        return null;
      }
    }
    else if (presentation == Presentation.KEY)
    {
      // A KEY literal of at least eight characters is read as four year digits, two month digits
      // and two day digits, and set on a GMT calendar. Shorter values and the all-zero string
      // yield null.
      if (memberValueType == ValueType.CALENDAR_DAY)
      {
        if (this.value != null && this.value.length() >= 8 && !"00000000".equals(this.value))
        {
          Date date = new Date(0);
          Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

          cal.setTime(date);
          cal.set(Calendar.YEAR, Integer.parseInt(this.value.substring(0, 4)));
          cal.set(Calendar.MONTH, Integer.parseInt(this.value.substring(4, 6)) - 1);
          cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.value.substring(6, 8)));

          return cal.getTime();
        }
        else
          return null;
      }
      else if (memberValueType == ValueType.TIMESPAN)
      {
        // A TIMESPAN KEY literal is parsed by the application's time span formatter. It yields 0
        // when the value is short, all zero, or cannot be parsed.
        if (this.value != null && this.value.length() >= 8 && !"00000000".equals(this.value))
        {
          ITimeSpanFormatter formatter = infoObject.queryView.getApplication().getTimeSpanFormatter();
          try
          {
            return new Long(formatter.parse(value));
          }
          catch (ParseException e)
          {
            return new Long(0);
          }
        }
        else
          return new Long(0);
      }
    }
    return null;
  }

  @Override
  public IRelationalMember getProviderMember()
  {
    return null;
  }
}
