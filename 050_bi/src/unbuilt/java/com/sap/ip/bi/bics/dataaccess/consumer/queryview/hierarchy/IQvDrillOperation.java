/*
 * Describes one drill step on a hierarchy through an ordered path of characteristic members, a
 * drill state and a drill level, plus the axis and characteristic it acts on. Instances are
 * comparable with each other, so a collection of them can be sorted.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;

public interface IQvDrillOperation extends Comparable<IQvDrillOperation> {
  IModifiableList<IQvCharacteristicMember> getDrillPathMembers();
  void addDrillPathMember(IQvCharacteristicMember drillPathMember);
  int getDrillPathCount();
  void clearDrillPath();
  /**
   * The element is looked up by hierarchy level index, not by a member object.
   */
  IQvDrillPathElement getDrillPathElement(int hierLevelIndex);
  
  Hierarchy.DrillState getDrillState();
  void setDrillState(Hierarchy.DrillState drillState);
  int getDrillLevel();
  void setDrillLevel(int hierarchyLevel);
  IQvAxis getAxisForDrillOperation();
  IQvCharacteristic getCharacteristicForDrillOperation();
}
