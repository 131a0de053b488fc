/*
 * Models an interval assignment of one characteristic, given by a low member, a high member and a
 * range operator, as the INTERVAL kind of CharacteristicAssignment. The constructor fixes the
 * member order by operator. The inherited list check calls isContained(IComponent) for each
 * component, and this assignment matches an interval component that holds either of its bounds.
 * getCharacteristic takes the characteristic from whichever bound is present.
 */
package com.sap.ip.bi.km.common.assignment;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;

public class AssignmentRange
  extends CharacteristicAssignment
  implements IAssignmentInterval
{
  private ICharacteristicMember lowMember;
  private ICharacteristicMember highMember;
  private Selection.RangeOperator rangeOperator;
  
  /**
   * Operators are matched by name. For GREATER_THAN and GREATER_EQUAL the arguments are kept as
   * given; for LESS_EQUAL and LESS_THAN they are swapped, so the first argument becomes the high
   * member. Any other operator clears both members and leaves the operator null. A null operator
   * keeps both members as given.
   */
  public AssignmentRange(ICharacteristicMember lowMember, ICharacteristicMember highMember, Selection.RangeOperator rangeOperator)
  {
    if (rangeOperator != null) {
      if (Selection.RangeOperator.GREATER_THAN.getName().equals(rangeOperator.getName()))
      {
        this.lowMember = lowMember;
        this.highMember = highMember;
        this.rangeOperator = rangeOperator;
      }
      else if (Selection.RangeOperator.GREATER_EQUAL.getName().equals(rangeOperator.getName()))
      {
        this.lowMember = lowMember;
        this.highMember = highMember;
        this.rangeOperator = rangeOperator;
      }
      else if (Selection.RangeOperator.LESS_EQUAL.getName().equals(rangeOperator.getName()))
      {
        this.highMember = lowMember;
        this.lowMember = highMember;
        this.rangeOperator = rangeOperator;
      }
      else if (Selection.RangeOperator.LESS_THAN.getName().equals(rangeOperator.getName()))
      {
        this.highMember = lowMember;
        this.lowMember = highMember;
        this.rangeOperator = rangeOperator;
      }
      else
      {
        this.lowMember = null;
        this.highMember = null;
      }
    }
    else
    {
      this.lowMember = lowMember;
      this.highMember = highMember;
    }
  }
  
  public boolean contains(ICharacteristicMember member)
  {
    return false;
  }
  
  /**
   * Only IInterval components can match. The assignment counts as contained when the interval
   * holds its low or its high member, so a hit at either end is enough. A bound that is null or
   * has a null name is skipped.
   */
  public boolean isContained(IComponent component)
  {
    if ((component instanceof IInterval))
    {
      if ((lowMember != null) && (lowMember.getName() != null) && 
        (((IInterval)component).containsMember(lowMember))) {
        return true;
      }
      if ((highMember != null) && (highMember.getName() != null) && 
        (((IInterval)component).containsMember(highMember))) {
        return true;
      }
      return false;
    }
    return false;
  }
  
  public ICharacteristicMember getHighMember()
  {
    return highMember;
  }
  
  public ICharacteristicMember getLowMember()
  {
    return lowMember;
  }
  
  /**
   * Uses the high member when the low one is null, and returns null when both are null, as they
   * are after an unmatched operator.
   */
  public ICharacteristic getCharacteristic()
  {
    if (lowMember != null) {
      return lowMember.getCharacteristic();
    }
    if (highMember != null) {
      return highMember.getCharacteristic();
    }
    return null;
  }
  
  public ICharacteristicMember getSingleMember()
  {
    return null;
  }
  
  public ICharacteristicAssignment.Type getType()
  {
    return ICharacteristicAssignment.Type.INTERVAL;
  }
  
  public String toString()
  {
    return super.toString() + "[" + lowMember + ":" + highMember + "]";
  }
}
