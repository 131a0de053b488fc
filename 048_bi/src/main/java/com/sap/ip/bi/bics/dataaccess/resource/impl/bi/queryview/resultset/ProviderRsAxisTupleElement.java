/*
 * Wraps one position of a result set axis tuple. setup resolves the member referenced by an RFC
 * axis tuple row, records the display level and drill state, and links to a parent element so
 * member context can be built up the chain. For non-structure characteristics it registers the
 * member on the characteristic. When a tracking array is passed, member presentations are applied
 * at most once per member row. RRI calls go to the query view stored at setup.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.IProviderQvCharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.TupleElementAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri.IProviderRRISender;

import java.util.ArrayList;
import java.util.List;

public class ProviderRsAxisTupleElement extends ProviderRsAxisTupleElementBase
    implements
      IProviderRRISender,
      IProviderRsAxisTupleElementHierarchySupport
{
  private ProviderQueryView queryView;
  IProviderQvCharacteristicMember member;
  private int level;
  private Hierarchy.DrillState drillState;
  /**
   * Link to the enclosing element; null ends the chain walked by getMemberContext.
   */
  private ProviderRsAxisTupleElement parentElement;

  void setup
  (
      ProviderQueryView queryView, 
      ProviderRsAxisTupleElement parentElement,
      TupleElementAccessor elementAccessor,
      MemberAccessor memberAccessor,
      MemberPresentationAccessor memberPresentationAccessor,
      IRfcStructure axisTuple,
      IProviderQvCharacteristicBase characteristic,
      IRfcTable member,
      IRfcTable memberPresentation,
      boolean[] appliedMemberPresentations
  )
  {
    // The tuple stores a one-based member table index, so subtracting one gives the zero-based
    // row; for example, index 1 selects row 0. The row must be positioned before the member id and
    // presentations are read from it.
    final int memberIndex = elementAccessor.getMemberTableIndex(axisTuple) - 1;
    member.setRow(memberIndex);

    if (characteristic.isStructure())
    {
      // Structure members already exist on the structure, so they are looked up by id rather than
      // added.
      this.member = (IProviderQvCharacteristicMember)((ProviderQvStructure)characteristic).getMember(memberAccessor.getMemberId(member));
    }
    else
    {
      // presentations of a member row are applied only once per result set
      boolean skipPresentations = false;
      // With a tracking array, the first element that reaches a member row applies its
      // presentations and marks the row, and later elements on the same row skip them. For
      // example, two tuples pointing at row 4 see false and then true. Without an array,
      // presentations are never skipped. The array needs an entry for every member row index used.
      if (appliedMemberPresentations != null)
      {
        skipPresentations = appliedMemberPresentations[memberIndex];
        appliedMemberPresentations[memberIndex] = true;
      }
      this.member = (IProviderQvCharacteristicMember)
        characteristic.addMember(null, memberAccessor, memberPresentationAccessor, member, memberPresentation, skipPresentations, PresentationType.RESULT_SET);
    }

    this.level = elementAccessor.getLevel(axisTuple);
    this.drillState = elementAccessor.getDrillState(axisTuple);
    this.queryView = queryView;
    this.parentElement = parentElement;
  }

  @Override
  public void destroy()
  {
    level = 0;
    drillState = null;
    member = null;
    queryView = null;
    parentElement = null;
    super.destroy();
  }

  @Override
  public IProviderQvCharacteristicMember getCharacteristicMember()
  {
    return member;
  }

  @Override
  public int getDisplayLevel()
  {
    return level;
  }

  @Override
  public Hierarchy.DrillState getDrillState()
  {
    return drillState;
  }

  @Override
  public boolean isRRISender()
  {
    return queryView.isRRISender();
  }

  @Override
  public List getRRIReceivers()
  {
    return queryView.getSpecificRRIReceivers(this);
  }

  @Override
  public IProviderCharacteristic getFocusCharacteristic()
  {
    // The focus characteristic is the info object of this element's member, cast to
    // IProviderCharacteristic.
    return (IProviderCharacteristic)getCharacteristicMember().getInfoObject();
  }

  @Override
  public boolean subComponentsHaveDifferentRRIReceivers()
  {
    return false;
  }

  @Override
  public boolean isGenericRRISender()
  {
    return queryView.isGenericRRISender();
  }

  @Override
  public IResult processGenericRRI()
  {
    queryView.synchronizeServerState();
    return queryView.getGenericRRIReceiver().processRRI(this);
  }

  @Override
  public List getMemberContext()
  {
    List<IProviderQvCharacteristicMember> result = new ArrayList<IProviderQvCharacteristicMember>();
    // Collects members from this element outward through its parents, so an element C under B
    // under A yields C, B, A. Unlike the tuple version, nothing is filtered out, not even a null
    // member.
    for (ProviderRsAxisTupleElement focusElement = this; focusElement != null; focusElement = focusElement.parentElement)
    {
      result.add(focusElement.getCharacteristicMember());
    }
    return result;
  }
}
