/*
 * Ordered list of selection-option lines that renders them, in insertion order and joined by "; ",
 * either in escaped input form or in display form.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptTable;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelOptTable implements ISelOptTable
{

  private final List<ISelOptLine> pList = new ArrayList<ISelOptLine>();

  /**
   * Appends a fresh including EQ line with empty values and returns it for the caller to fill in.
   */
  public ISelOptLine add()
  {
    final ISelOptLine lLine = new SelOptLine();
    pList.add(lLine);
    return lLine;
  }

  public void add(final ISelOptLine iSelOptLine)
  {
    pList.add(iSelOptLine);
  }

  public Iterator<ISelOptLine> iterator()
  {
    return pList.iterator();
  }

  /**
   * Lines are joined with "; " and no trailing separator, so an empty table gives an empty string
   * and a single line gives just its own input string.
   */
  public String getInputString()
  {
    final BiStringBuilder lBiStringBuilder = BiStringBuilderFactory.getNextAvailable(SelOptTable.class);
    final Iterator<ISelOptLine> lIterator = iterator();
    if (lIterator.hasNext())
    {
      lBiStringBuilder.append(lIterator.next().getInputString());
      while (lIterator.hasNext())
      {
        lBiStringBuilder.append("; ");
        lBiStringBuilder.append(lIterator.next().getInputString());
      }
    }
    return lBiStringBuilder.resolveAndRelease();
  }

  /**
   * Same joining as getInputString, but using each line's display text.
   */
  public String toString()
  {
    final BiStringBuilder lBiStringBuilder = BiStringBuilderFactory.getNextAvailable(SelOptTable.class);
    final Iterator<ISelOptLine> lIterator = iterator();
    if (lIterator.hasNext())
    {
      lBiStringBuilder.append(lIterator.next().toString());
      while (lIterator.hasNext())
      {
        lBiStringBuilder.append("; ");
        lBiStringBuilder.append(lIterator.next().toString());
      }
    }
    return lBiStringBuilder.resolveAndRelease();
  }
}
