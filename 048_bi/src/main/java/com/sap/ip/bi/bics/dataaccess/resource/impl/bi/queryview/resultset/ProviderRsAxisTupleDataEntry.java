/*
 * Models an axis tuple used for data entry, with one element per characteristic of a query view
 * axis. Each element starts without a member until a caller sets one. Validity checks roll up from
 * the elements. hasNewValue caches whether any element has a member, and an element sets
 * hasNewValueCheck to mark that cache stale whenever its member changes.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvAxis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProviderRsAxisTupleDataEntry extends ProviderRsAxisTupleBase
    implements
      IProviderRsDataEntrySupport
{
  private List<ProviderRsAxisTupleElementDataEntry> elements; //Modifiable list that happens to hold elements
  ProviderQvAxis axis;
  private int size;
  /**
   * Package visible so elements can set it to true after a member change; true means hasNewValue
   * must rescan the elements.
   */
  boolean hasNewValueCheck = true;
  private boolean hasNewValue;

  void setup(ProviderResultSet resultSet, ProviderQvAxis queryViewAxis) // resultset not needed
  {
    // size records the characteristic count at setup and bounds every later loop over elements.
    size = queryViewAxis.getCharacteristics().size();
    this.elements = new ArrayList<ProviderRsAxisTupleElementDataEntry>(size);
    this.axis = queryViewAxis;

    Iterator characteristics = queryViewAxis.getCharacteristics().iterator();
    while (characteristics.hasNext())
    {
      final IProviderQvCharacteristic characteristic = (IProviderQvCharacteristic)characteristics.next();
      final ProviderRsAxisTupleElementDataEntry element = new ProviderRsAxisTupleElementDataEntry();
      element.setup(this, characteristic);
      elements.add(element);
    }
  }

  @Override
  public ProviderResultSet getResultSet()
  {
    // The result set is not stored here; it is read through the axis's query view on each call.
    return axis.queryView.getResultSet();
  }

  @Override
  public void destroy()
  {
    elements = null;
    size = 0;
    axis = null;
    // Marking the cache stale here means a tuple set up again after destroy rescans instead of
    // reusing an old answer.
    hasNewValueCheck = true;
    hasNewValue = false;
  }

  @Override
  public List getElements()
  {
    return elements;
  }

  @Override
  public boolean hasNewValue()
  {
    if (hasNewValueCheck)
    {
      // Scans until the first element with a member. For example, three elements where only the
      // second has a member give true after two checks, and that answer is kept until an element
      // sets the flag again.
      hasNewValue = false;
      hasNewValueCheck = false;
      for (int i = 0; i < size; i++)
      {
        if (elements.get(i).getCharacteristicMember() != null)
        {
          hasNewValue = true;
          break;
        }
      }
    }
    return hasNewValue;
  }

  @Override
  public boolean hasInvalidValue()
  {
    // A tuple with no member set anywhere counts as valid, so an untouched entry row raises no
    // errors.
    if (!hasNewValue())
    {
      return false;
    }
    for (int i = 0; i < size; i++)
    {
      if (elements.get(i).hasInvalidValue())
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public void resetValueCheck()
  {
    //do nothing
  }

  @Override
  public List getInvalidValueMessages()
  {
    if (hasInvalidValue())
    {
      List messages = new ArrayList();
      for (int i = 0; i < size; i++)
      {
        final IProviderRsAxisTupleElementDataEntrySupport element = elements.get(i);
        if (element.hasInvalidValue())
        {
          messages.addAll(element.getInvalidValueMessages());
        }
      }
      return messages;
    }
    return Collections.EMPTY_LIST;
  }

  @Override
  public boolean isDataEntryEnabled()
  {
    return true;
  }

  @Override
  public final boolean equals(Object obj)
  {
    return obj == this;
  }

  @Override
  public final int hashCode()
  {
    return super.hashCode();
  }
}
