/*
 * Declares a member with a settable name and drill-down, plus a member type for which this
 * interface offers no setter.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDrillDown;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberType;

public interface ISzCharacteristicMember extends ISzMember {

    public String getName();

    public void setName(String value);

    public SzMemberType getType();

    public SzDrillDown getDrillDown();

    public void setDrillDown(SzDrillDown value);

}
