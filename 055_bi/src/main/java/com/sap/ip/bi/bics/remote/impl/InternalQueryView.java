/*
 * Serializable holder for two arrays of member containers, one for characteristics in columns and
 * one for rows. Setters store the given array reference and getters return it, and both fields are
 * null until set.
 */
package com.sap.ip.bi.bics.remote.impl;

import com.sap.ip.bi.bics.remote.elements.WsMemberContainer;

import java.io.Serializable;

public class InternalQueryView
  implements Serializable
{
  private WsMemberContainer[] characteristicsInColumns;
  private WsMemberContainer[] characteristicsInRows;
  
  

  public WsMemberContainer[] getCharacteristicsInColumns()
  {
    return characteristicsInColumns;
  }
  

  public WsMemberContainer[] getCharacteristicsInRows()
  {
    return characteristicsInRows;
  }
  

  public void setCharacteristicsInColumns(WsMemberContainer[] inputs)
  {
    characteristicsInColumns = inputs;
  }
  

  public void setCharacteristicsInRows(WsMemberContainer[] inputs)
  {
    characteristicsInRows = inputs;
  }

}
