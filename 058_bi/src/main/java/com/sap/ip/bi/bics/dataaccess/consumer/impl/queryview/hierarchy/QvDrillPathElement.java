/*
 * Describes one member of a drill path: its characteristic, member name and member type, plus the
 * hierarchy name and node type name when the member is a node. One constructor reads all of these
 * from a live member; the other takes them as plain values and leaves the member reference null.
 * All values are read back through getters only.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillPathElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;

public class QvDrillPathElement implements IQvDrillPathElement {

  private final IQvCharacteristic characteristic;
  private IQvCharacteristicMember characteristicMember; // Null when created from names
  private String hierarchyName; // Only set for MemberType.NODE

  private final String memberName;
  private final MemberType memberType;

  private String nodeTypeName;

  /**
   * Hierarchy name and node type name are filled only when the member's type is a node; for other
   * members they stay null.
   */
  QvDrillPathElement(IQvCharacteristicMember characteristicMember) {
    this.characteristicMember = characteristicMember;
    characteristic = characteristicMember.getCharacteristic();
    memberName = characteristicMember.getName();
    memberType = characteristicMember.getType();
    if (memberType.isNode()) {
      IQvNode node = characteristicMember.getNode();
      nodeTypeName = node.getNodeType().getName();
      IQvHierarchy hierarchy = node.getHierarchy();
      hierarchyName = hierarchy.getName();
    }
  }

  /**
   * Values are stored as given, without checking them against each other, and
   * getCharacteristicMember returns null for elements built this way.
   */
  QvDrillPathElement(
      IQvCharacteristic characteristic,
      String hierarchyName,
      String memberName,
      MemberType memberType,
      String nodeTypeName) {
    this.characteristic = characteristic;
    this.hierarchyName = hierarchyName;
    this.memberName = memberName;
    this.memberType = memberType;
    this.nodeTypeName = nodeTypeName;
  }

  public IQvCharacteristic getCharacteristic() {
    return characteristic;
  }

  public String getAssociatedHierarchyName() {
    return hierarchyName;
  }

  public IQvCharacteristicMember getCharacteristicMember() {
    return characteristicMember;
  }

  public String getCharacteristicMemberName() {
    return memberName;
  }

  public MemberType getCharacteristicMemberType() {
    return memberType;
  }

  public String getNodeTypeName() {
    return nodeTypeName;
  }
}
