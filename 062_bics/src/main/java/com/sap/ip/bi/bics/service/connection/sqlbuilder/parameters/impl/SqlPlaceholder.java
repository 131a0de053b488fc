/*
 * Writes one 'PLACEHOLDER' = ('name', 'value') entry, with single quotes doubled so both parts
 * stay inside their SQL literals.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlStatementPart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameter;

/**
 * Value of one placeholder of a column view, written inline like the placeholders of
 * SqlSourceWithPlaceholder.
 */
public class SqlPlaceholder extends SqlStatementPart implements ISqlParameter {

   private final String value;

   public SqlPlaceholder(final String placeholderName, final String value) {
      this.name = placeholderName;
      this.value = value;
   }

   @Override
   public String generatePart() {
      // A null value is written as an empty string; name O'K with value 1 gives 'PLACEHOLDER' =
      // ('O''K', '1').
      String valueStr = value == null ? "" : value;
      return "'PLACEHOLDER' = ('" + name.replace("'", "''") + "', '" + valueStr.replace("'", "''") + "')";
   }
}
