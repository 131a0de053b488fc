package com.sap.ip.bi.alv.service.filter.util;

import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.model.FormattingOption;

import java.util.Collection;

/**
 * Strategy for testing one column value against one filter bound. Each comparison operator is a
 * separate implementation.
 */
public interface IFilter {

  /**
   * Tests if the specified value is accepted by this column filter.
   *
   * @param value a value to be tested - the value of involved column
   * @param bound a lower or upper bound of filter
   * @param type data type
   *
   * @return true if specified value is accepted by this filter, false otherwise
   */
  public boolean filter(Object value, Object bound, IDataType type, Collection<FormattingOption> options);
}
