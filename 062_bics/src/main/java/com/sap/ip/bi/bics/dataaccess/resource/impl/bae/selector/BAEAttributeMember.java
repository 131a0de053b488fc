/*
 * Models a member of an attribute: key, text and typed value are read from a result set row just
 * as for a characteristic member, but every presentation yields an empty value list.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.Collections;
import java.util.List;

/**
 * 
 * This class represents a BAEAttributeMember. It returns no values for a presentation.
 * 
 */
public class BAEAttributeMember extends BAECharacteristicMember implements IProviderAttributeMember {
  public BAEAttributeMember(IBAESqlResultSet baeSQLResultSet, BAECharacteristic characteristic) {
    super(baeSQLResultSet, characteristic);
  }

  public List getValues(Presentation presentation) {
    return Collections.EMPTY_LIST;
  }
}
