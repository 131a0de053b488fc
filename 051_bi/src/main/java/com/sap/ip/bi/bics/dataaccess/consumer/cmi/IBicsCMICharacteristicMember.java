/*
 * Declares the CMI model class for one characteristic member and exposes the wrapped
 * ICharacteristicMember.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

public interface IBicsCMICharacteristicMember extends IBicsCMIModelClass
{
  String MODEL_CLASS = "CharacteristicMember";

  ICharacteristicMember getBicsMember();
}
