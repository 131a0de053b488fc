/*
 * Wraps one characteristic member as a CMI object that exposes its name and text. Instances are
 * created and cached by BicsCMICharacteristic.getCmiObject.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.tc.cmi.model.ICMIModel;

public class BicsCMICharacteristicMember extends BicsCMIBaseClass implements
        IBicsCMICharacteristicMember {

  private final ICharacteristicMember bicsCharacteristicMember;

  public BicsCMICharacteristicMember(ICMIModel model, ICharacteristicMember member) {
    super(model, "CharacteristicMember", member);

    this.bicsCharacteristicMember = member;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.tc.cmi.model.ICMIModelClass#getAttributeValue(java.lang.String)
   */
  public Object getAttributeValue(String propertyName) {

    if ("name".equals(propertyName)) {

      return bicsCharacteristicMember.getName();
    }

    if ("text".equals(propertyName)) {

      return bicsCharacteristicMember.getText();
    }

    // Writes are not overridden, so for a declared property the base setAttributeValue checks the
    // name and changes nothing.
    throw new IllegalArgumentException();
  }


  public ICharacteristicMember getBicsMember() {

    return bicsCharacteristicMember;
  }
}
