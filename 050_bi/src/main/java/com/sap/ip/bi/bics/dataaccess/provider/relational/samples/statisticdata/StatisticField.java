/*
 * Field descriptor whose name, display text and value type are set once in the constructor and
 * held in final fields, while the alternative name and field length come back as fixed values.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.samples.statisticdata;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

public class StatisticField
  implements IField
{
  private final String name;
  private final String text;
  private final ValueType valueType;
  
  public StatisticField(String aName, String aText, ValueType aValueType)
  {
    name = aName;
    text = aText;
    valueType = aValueType;
  }
  
  public ValueType getValueType()
  {
    return valueType;
  }
  
  public String getName()
  {
    return name;
  }
  
  /**
   * Always false, so callers that check this first never go on to read the null from
   * getAlternativeName.
   */
  public boolean hasAlternativeName()
  {
    return false;
  }
  
  public String getAlternativeName()
  {
    return null;
  }
  
  public String getText()
  {
    return text;
  }
  
  /**
   * Every instance reports length 0, whatever its value type.
   */
  public int getFieldLength()
  {
    return 0;
  }
}
