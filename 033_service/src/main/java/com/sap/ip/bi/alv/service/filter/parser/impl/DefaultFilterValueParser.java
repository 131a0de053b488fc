package com.sap.ip.bi.alv.service.filter.parser.impl;

import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.filter.parser.IFilterValueParser;

import java.text.ParseException;

/**
 * Converts the given string into an internal filter value based on data types.
 */
public class DefaultFilterValueParser implements IFilterValueParser<IDataType> {

  public DefaultFilterValueParser() {

  }

  /**
   * Any ParseException becomes null, meaning no filter value; other exceptions from parsing
   * propagate to the caller.
   */
  public Object parse(final ALVSettings settings, final IDataType type,
      final String fieldname, final String externalValue) {
    Object result;
    try {
      result = FormattingUtils.parseValue(type, externalValue, settings, fieldname);
    } catch (final ParseException pe) {
      //In case of conversion errors: no filter value
      result = null;
    }
    return result;
  }
}
