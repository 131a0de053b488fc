/*
 * Holds name, text, presentation strings and typed values for one member at the current cursor
 * position, for both characteristic and attribute members. Presentation strings sit in four arrays
 * indexed by Presentation.getIndex: one each for result set, member access and selection, and one
 * generic array used for every other type and as a fallback on reads. refreshData caches the
 * member name value type and the structure flag, prepareCursorChange clears the rest, and
 * notifyAxisCursorChange sets the name from the result set key and, for non-structures, fills a
 * missing display key and text from ordered fallback lists. Typed getters check the member name
 * value type before returning a stored value.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObjectMember;

import java.util.Date;

/**
 * Stores name, text, presentations and typed values of a characteristic member or attribute member
 * for the current position of the axis cursor; everything except the member references, the structure
 * flag and the member name value type is reset on every cursor change.
 */
class QvPresentationStorageMx implements IRsAxisCursorMx
{
  /**
   * Fallback order for deriving the text: text presentations first, then display key variants,
   * then key variants; the first non-null result set value wins.
   */
  private static final Presentation[] DETERMINE_ORDER_TEXT =
  {
    Presentation.TEXT,
    Presentation.LONG_TEXT,
    Presentation.MIDDLE_TEXT,
    Presentation.SHORT_TEXT,
    Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT,
    Presentation.DISPLAY_KEY,
    Presentation.DISPLAY_KEY_NOT_COMPOUND,
    Presentation.KEY,
    Presentation.KEY_NOT_COMPOUND
  };

  /**
   * Fallback order used when no result set display key was stored.
   */
  private static final Presentation[] DETERMINE_ORDER_DISPLAY_KEY =
  {
    Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT,
    Presentation.DISPLAY_KEY,
    Presentation.DISPLAY_KEY_NOT_COMPOUND,
    Presentation.KEY,
    Presentation.KEY_NOT_COMPOUND
  };

  private IQvInfoObjectMember m_infoObjectMember;
  private QvCharacteristicMemberMx m_characteristicMember;


  private ValueType m_memberNameValueType;
  /**
   * Set only for characteristic members; attribute storages keep false, so they always derive
   * display key and text.
   */
  private boolean m_isStructure;


  private String m_name;
  private String m_text;

  private final String[] m_presentationsMemberAccess;
  private final String[] m_presentationsResultSet;
  private final String[] m_presentationsSelection;
  /**
   * Generic slots, written for any presentation type other than the three above and read whenever
   * the typed slot is null.
   */
  private final String[] m_presentations;

  private PresentationType m_defaultPresentationType;

  /**
   * Single mutable Date reused for every position; getDate returns this instance, so holders see
   * later setDate calls and the reset to time 0.
   */
  private final Date m_dateValue;
  private long m_timeSpanValue;
  private int m_intValue;
  private double m_doubleValue;


  public QvPresentationStorageMx(QvCharacteristicMemberMx characteristicMember)
  {
    // 11 slots per array, addressed by Presentation.getIndex.
    m_presentationsMemberAccess = new String[11];
    m_presentationsResultSet = new String[11];
    m_presentationsSelection = new String[11];
    m_presentations = new String[11];
    m_dateValue = new Date();

    m_characteristicMember = characteristicMember;
    m_infoObjectMember = characteristicMember;
  }

  public QvPresentationStorageMx(QvAttributeMemberMx attributeMember)
  {
    m_presentationsMemberAccess = new String[11];
    m_presentationsResultSet = new String[11];
    m_presentationsSelection = new String[11];
    m_presentations = new String[11];
    m_dateValue = new Date();

    m_infoObjectMember = attributeMember;
  }

  public void destroy()
  {
    prepareCursorChange();

    m_memberNameValueType = null;

    m_characteristicMember = null;
    m_infoObjectMember = null;

    m_isStructure = false;
  }

  public void refreshData()
  {
    if (m_characteristicMember != null)
    {
      m_isStructure = m_characteristicMember.getCharacteristic().isStructure();
    }

    // Read through the owner's info object, so a characteristic owner must already have its
    // characteristic set.
    m_memberNameValueType = m_infoObjectMember.getInfoObject().getMemberNameValueType();
  }

  @Override
  public void prepareCursorChange()
  {
    // not reset: m_infoObjectMember, m_characteristicMember, m_isStructure, m_memberNameValueType

    m_defaultPresentationType = PresentationType.RESULT_SET;

    m_name = null;
    m_text = null;
    m_dateValue.setTime(0);
    m_timeSpanValue = 0;
    m_intValue = 0;
    m_doubleValue = 0.0;

    for (int i = 0; i < 11; ++i)
    {
      m_presentationsMemberAccess[i] = null;
      m_presentationsResultSet[i] = null;
      m_presentationsSelection[i] = null;
      m_presentations[i] = null;
    }
  }

  @Override
  public void notifyAxisCursorChange(int newIndex, int delta)
  {
    // The name is always the result set key, even when that is null.
    String key = getValue(Presentation.KEY, PresentationType.RESULT_SET);
    setName(key);

    //PERF_TODO: optimize access to presentations
    if (!m_isStructure)
    {
      // Display key derivation: the first non-null value in DETERMINE_ORDER_DISPLAY_KEY is written
      // back as the result set display key, so with only KEY stored, DISPLAY_KEY receives the KEY
      // string.
      String value = getValue(Presentation.DISPLAY_KEY, PresentationType.RESULT_SET);
      if (value == null)
      {
        for (Presentation element : DETERMINE_ORDER_DISPLAY_KEY)
        {
          value = getValue(element, PresentationType.RESULT_SET);
          if (value != null)
          {
            setPresentationValue(Presentation.DISPLAY_KEY, PresentationType.RESULT_SET, value);
            break;
          }
        }
      }

      String text = getText();
      if (text == null)
      {
        // For presentations flagged as text presentations, getValue itself falls back to the
        // display key, so the text can end up equal to the display key derived above.
        for (Presentation element : DETERMINE_ORDER_TEXT)
        {
          value = getValue(element, PresentationType.RESULT_SET);
          if (value != null)
          {

            setText(value);

            break;
          }
        }
      }
    }
  }

  @Override
  public void postprocessCursorChange()
  {
    // nothing to do here
  }

  public String getValue(Presentation presentation)
  {
    // The default type is null before the first prepareCursorChange; a null type matches none of
    // the typed arrays, so only the generic slot and the text fallback apply.
    return getValue(presentation, m_defaultPresentationType);
  }

  public String getValue(Presentation presentation, PresentationType presentationType)
  {
    // extract presentation
    String presentationString = null;
    // The typed lookup comes first, with the array chosen by presentation type; any other type
    // goes straight to the generic array.
    int presentationIndex = presentation.getIndex();
    if (presentationType == PresentationType.SELECTION)
    {
      presentationString = m_presentationsSelection[presentationIndex];
    }
    else if (presentationType == PresentationType.MEMBER_ACCESS)
    {
      presentationString = m_presentationsMemberAccess[presentationIndex];
    }
    else if (presentationType == PresentationType.RESULT_SET)
    {
      presentationString = m_presentationsResultSet[presentationIndex];
    }

    // if not present, try to use the generic presentation
    if (presentationString == null)
    {
      presentationString = m_presentations[presentation.getIndex()];
      if (presentationString == null && presentation.isTextPresentation())
      {
        presentationString = getText();
        if (presentationString == null) // fall back to display key if no text exists
        {
          // Uses the default presentation type, not the requested one.
          presentationString = getValue(Presentation.DISPLAY_KEY);
        }
      }
    }

    return presentationString;
  }

  void setPresentationValue(Presentation presentation, PresentationType presentationType, String value)
  {
    // Every type other than selection, member access and result set, null included, writes the
    // generic array.
    int pos = presentation.getIndex();
    if (presentationType == PresentationType.SELECTION)
    {
      m_presentationsSelection[pos] = value;
    }
    else if (presentationType == PresentationType.MEMBER_ACCESS)
    {
      m_presentationsMemberAccess[pos] = value;
    }
    else if (presentationType == PresentationType.RESULT_SET)
    {
      m_presentationsResultSet[pos] = value;
    }
    else
    {
      m_presentations[pos] = value;
    }
  }

  PresentationType getDefaultPresentationType()
  {
    return m_defaultPresentationType;
  }

  void setDefaultPresentationType(PresentationType defaultPresentationType)
  {
    m_defaultPresentationType = defaultPresentationType;
  }

  String getName()
  {
    return m_name;
  }

  private void setName(String name)
  {
    m_name = name;
  }

  String getText()
  {
    return m_text;
  }

  void setText(String text)
  {
    m_text = text;
  }

  Date getDate()
  {
    // A null value type means refreshData has not run.
    if (m_memberNameValueType == null)
    {
      throw new IllegalStateException("Internal error: Member name value type is not initialized");
    }
    if (!m_memberNameValueType.isDateBased())
    {
      throw new UnsupportedOperationException();
    }
    return m_dateValue;
  }

  void setDate(long timeInMilliseconds)
  {
    m_dateValue.setTime(timeInMilliseconds);
  }

  long getTimeSpan()
  {
    // A missing value type also ends up here, because null simply fails the equality check.
    if (m_memberNameValueType != ValueType.TIMESPAN)
    {
      throw new UnsupportedOperationException();
    }
    return m_timeSpanValue;
  }

  void setTimeSpan(long timeSpan)
  {
    m_timeSpanValue = timeSpan;
  }

  int getInt()
  {
    if (m_memberNameValueType != ValueType.INTEGER)
    {
      throw new UnsupportedOperationException();
    }
    return m_intValue;
  }

  void setInt(int value)
  {
    m_intValue = value;
  }

  double getDouble()
  {
    // Integer members widen their int value, for example 7 becomes 7.0; apart from that, only
    // double and percent members return m_doubleValue.
    if (m_memberNameValueType == ValueType.INTEGER)
    {
      return getInt();
    }
    if (m_memberNameValueType != ValueType.DOUBLE &&
        m_memberNameValueType != ValueType.PERCENT)
    {
      throw new UnsupportedOperationException();
    }
    return m_doubleValue;
  }


  void setDouble(double value)
  {
    m_doubleValue = value;
  }
}
