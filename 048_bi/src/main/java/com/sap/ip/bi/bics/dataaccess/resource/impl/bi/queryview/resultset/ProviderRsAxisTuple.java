/*
 * Represents one tuple of a result set axis as an ordered, fixed list of tuple elements, and acts
 * as a report-to-report sender for that tuple. setup stores a private copy of the elements and the
 * owning result set. Every method that needs the query view reaches it through that result set, so
 * setup must have run and destroy must not have run yet. Equality is identity, and hashCode keeps
 * the matching identity hash.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri.IProviderRRISender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProviderRsAxisTuple extends ProviderRsAxisTupleBase
    implements
      IProviderRRISender
{
  private ProviderResultSet resultSet;
  private List<ProviderRsAxisTupleElement> elements;//fixed-size list backed by a private copy of the elements

  /**
   * Copying the array means later writes to the caller's array do not change this tuple's
   * elements.
   */
  void setup(ProviderResultSet resultSet, ProviderRsAxisTupleElement[] elements)
  {
    final int size = elements.length;
    final ProviderRsAxisTupleElement[] containerArray = new ProviderRsAxisTupleElement[size];
    System.arraycopy(elements, 0, containerArray, 0, size);
    this.elements = Arrays.asList(containerArray);
    this.resultSet = resultSet;
  }

  @Override
  public void destroy()
  {
    elements = null;
    resultSet = null;
  }

  @Override
  public List<ProviderRsAxisTupleElement> getElements()
  {
    return elements;
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj == this;
  }

  @Override
  public int hashCode()
  {
    // The base class does not override hashCode, so this is the Object identity hash, which agrees
    // with the identity-based equals.
    return super.hashCode();
  }

  public ProviderQueryView getQueryView()
  {
    return getResultSet().getQueryView();
  }

  @Override
  public ProviderResultSet getResultSet()
  {
    return resultSet;
  }

  @Override
  public boolean isRRISender()
  {
    return getQueryView().isRRISender();
  }

  @Override
  public List getRRIReceivers()
  {
    return getQueryView().getSpecificRRIReceivers(this);
  }

  @Override
  public IProviderCharacteristic getFocusCharacteristic()
  {
    // A whole tuple names no single focus characteristic, unlike an element, which reports its
    // member's info object.
    return null;
  }

  @Override
  public boolean subComponentsHaveDifferentRRIReceivers()
  {
    return getQueryView().subComponentsHaveDifferentRRIReceivers();
  }

  @Override
  public List getMemberContext()
  {
    // Only members that are IBIProviderObject instances are kept. A null member fails instanceof
    // and is dropped, so the result can be shorter than the element count.
    int size = elements.size();
    List<IProviderQvCharacteristicMember> result = new ArrayList<IProviderQvCharacteristicMember>(size);
    for(ProviderRsAxisTupleElement element : elements)
    {
      final IProviderQvCharacteristicMember currentMember = element.getCharacteristicMember();
      if (currentMember instanceof IBIProviderObject)
      {
        result.add(currentMember);
      }
    }
    return result;
  }

  public boolean isGenericRRISender()
  {
    return getQueryView().isGenericRRISender();
  }

  public IResult processGenericRRI()
  {
    // Synchronization runs before the generic receiver is fetched and given this tuple.
    getQueryView().synchronizeServerState();
    return getQueryView().getGenericRRIReceiver().processRRI(this);
  }
}
