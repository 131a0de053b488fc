/*
 * Models an attribute as a characteristic without segment characteristics. Both segment getters
 * return the shared immutable empty list, and members read from a result set row are built as
 * BAEAttributeMember objects.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.Collections;
import java.util.List;

/**
 * This class represents an attribute. It is a specialization of the {@link BAECharacteristic} without segment
 * characteristics.
 */

public class BAEAttribute extends BAECharacteristic implements IProviderAttribute {

  public BAEAttribute(BAESelectionObject selectionObject, String name, String caption) {
    super(selectionObject, name, caption);
  }

  public List getSegmentCharacteristics() {
    return Collections.EMPTY_LIST;
  }

  public List getSegmentMdCharacteristics() {
    return Collections.EMPTY_LIST;
  }

  /**
   * The result set must already be on the row to read, because the member takes its key and text
   * from the current row.
   */
  @Override
  protected IProviderInfoObjectMember createMember(IBAESqlResultSet rs) {
    return new BAEAttributeMember(rs, this);
  }
}
