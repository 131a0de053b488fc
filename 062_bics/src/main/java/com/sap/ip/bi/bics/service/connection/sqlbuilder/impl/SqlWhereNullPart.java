/*
 * Renders a null test on one identifier, double-quoting it first unless it already starts with a
 * quote.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

public class SqlWhereNullPart extends SqlStatementPart {

   String object;
   boolean isNull;

   public SqlWhereNullPart(final String object, final boolean isNull) {
      super();
      this.object = object;
      this.isNull = isNull;
   }

   @Override
   public String generatePart() {

      // quote the identifier
      if (!(object.startsWith("\""))) {
         // The quoted form is stored back, so repeated calls do not quote twice.
         object = "\"" + object + "\"";
      }

      if (isNull) {
         return object + "IS NULL"; //$NON-NLS-1$
      } else {
         return object + "IS NOT NULL"; //$NON-NLS-1$
      }
   }

}
