/*
 * A read-only view of one step in a drill path, as returned by
 * IQvDrillOperation.getDrillPathElement, giving the drilled member with its characteristic, type
 * data and hierarchy name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;

public interface IQvDrillPathElement
{
    IQvCharacteristicMember getCharacteristicMember();
    
    String getCharacteristicMemberName();
    
    MemberType getCharacteristicMemberType();
    String getNodeTypeName();
    
    IQvCharacteristic getCharacteristic();
    String getAssociatedHierarchyName();
}
