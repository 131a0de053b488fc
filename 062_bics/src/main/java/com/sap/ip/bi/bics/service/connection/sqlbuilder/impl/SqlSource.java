/*
 * Renders one FROM-clause source for the SQL builder: either a schema-qualified table or a nested
 * select statement, optionally followed by an alias. Schema and table names are wrapped in double
 * quotes unless they already are, and generatePart builds the final text from those getters.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;

public class SqlSource extends SqlStatementPart implements ISqlSource {

   private final String schema;
   private final String tableName;
   private final String alias;
   private final ISqlSelectStatement selectStatement;

   public SqlSource(final String schema, final String tableName, final String alias) {
      this.schema = schema;
      this.tableName = tableName;
      this.alias = alias;
      this.selectStatement = null;
   }

   public SqlSource(final String schema, final ISqlSelectStatement selectStatement,
         final String alias) {
      this.schema = schema;
      this.selectStatement = selectStatement;
      // The subquery form keeps an empty table name, which generatePart reads only when
      // selectStatement is null.
      this.tableName = "";
      this.alias = alias;
   }

   @Override
   public String getSchema() {
      if (this.schema == null) {
         return "";
      }

      if ((this.schema.startsWith("\"")) && (this.schema.endsWith("\""))) {
         return this.schema;
      }

      return "\"" + this.schema + "\"";
   }

   @Override
   public String getTableName() {
      if ((this.tableName.startsWith("\"")) && (this.tableName.endsWith("\""))) {
         return this.tableName;
      }

      return "\"" + this.tableName + "\"";
   }

   @Override
   public String generatePart() {
      String part;
      // Example: schema SYS, table T and alias a give "SYS"."T" AS "a". A subquery's text is used
      // bare without an alias and wrapped as ( ... ) with one.
      if (selectStatement == null) {
         if (schema == null) {
            part = getTableName();
         } else {
            part = getSchema() + "." + getTableName();
         }
      } else {
         part = selectStatement.generate();
         if (alias != null) {
            part = " ( " + part + " ) ";
         }
      }
      if (alias != null) {
         // The alias is not checked for existing quotes, so it is always wrapped once more.
         part += " AS \"" + getAlias() + "\"";
      }
      return part;
   }

   @Override
   public String getAlias() {
      return alias;
   }

}
