/*
 * Renders a column-view or hierarchy-view source whose input parameters are passed as placeholder
 * values, in one of two SQL syntaxes chosen by the constructor used. getValue turns each
 * variable's value into a quoted literal or a ? marker, and generatePart joins them after the view
 * name, with an alias set later through setAlias. generatePlaceholderPart emits only the
 * hierarchy-style argument list.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableBase;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSourceWithPlaceholder;

import java.util.List;

public class SqlSourceWithPlaceholder extends SqlStatementPart implements
      ISqlSourceWithPlaceholder {

   private final String tableName;
   private final List<BAEVariableBase> variables;
   private final boolean sourceIsHierarchyView;
   private String alias;

   public SqlSourceWithPlaceholder(final String tableName, final List<BAEVariableBase> variables) {

      // Surrounding double quotes are stripped, and generatePart writes the name without adding
      // quotes.
      String tbName = tableName;
      if ((tbName.startsWith("\"")) && (tbName.endsWith("\""))) {
         tbName = tbName.substring(1, tbName.length() - 1);
      }
      this.tableName = tbName;
      this.variables = variables;
      sourceIsHierarchyView = false;
   }

   /**
    * The hierarchy form takes the view name unchanged and uses the hierarchy's valid parameters as
    * its variables.
    */
   public SqlSourceWithPlaceholder(final BAEMdHierarchy hierarchy) {
      variables = hierarchy.getValidParameters();
      tableName = hierarchy.getHierarchyViewName();
      sourceIsHierarchyView = true;
   }

   private String getValue(BAEVariableBase variable, boolean secure) {

      if (secure) {
         return "?";
      }

      String valueStr;
      valueStr = variable.getValue();

      if (valueStr == null) {
         // a missing value is only allowed for mandatory variables
         if (!variable.isMandatory()) {
            throw new UnsupportedOperationException();
         }

         valueStr = "";
      }

      // Single quotes are doubled before wrapping, e.g. O'Neil becomes 'O''Neil', and a missing
      // mandatory value becomes ''.
      valueStr = "'" + valueStr.replace("'", "''") + "'";

      return valueStr;
   }

   public String generatePart() {
      return generatePart(true);
   }

   public String generatePart(boolean secure) {
      String part = null;
      // Without variables only the bare name, plus any alias, is returned, with no parentheses.
      if (variables.isEmpty()) {
         part = tableName;
      } else {
         // placeholder values are always written inline
         boolean _secure = false;
         if (sourceIsHierarchyView) {
            StringBuffer bf = new StringBuffer();
            bf.append(tableName);
            bf.append("(");
            for (int i = 0; i < variables.size(); i++) {
               String valueStr = getValue(variables.get(i), _secure);

               // Hierarchy syntax: each argument is placeholder."NAME"=>'value', e.g.
               // V(placeholder."P1"=>'a',placeholder."P2"=>'b').
               bf.append("placeholder.\"");
               bf.append(variables.get(i).getPlaceHolderName());

               bf.append("\"=>");
               bf.append(valueStr);
               bf.append(",");
            }
            // Every argument ends with a comma, so deleting the last one leaves a clean separated
            // list before the closing parenthesis.
            int removeIndex = bf.lastIndexOf(",");
            bf.deleteCharAt(removeIndex);
            bf.append(")");
            part = bf.toString();
         } else {
            StringBuffer bf = new StringBuffer();
            bf.append(tableName);
            bf.append("(");
            for (int i = 0; i < variables.size(); i++) {
               String valueStr = getValue(variables.get(i), _secure);
               // Column-view syntax: each argument is 'PLACEHOLDER' = ('NAME','value'), e.g.
               // V('PLACEHOLDER' = ('P1','a')).
               bf.append("'PLACEHOLDER' = ('");
               bf.append(variables.get(i).getPlaceHolderName());
               bf.append("',");

               bf.append(valueStr);
               bf.append(")");
               bf.append(",");
            }
            int removeIndex = bf.lastIndexOf(",");
            bf.deleteCharAt(removeIndex);
            bf.append(")");
            part = bf.toString();
         }

      }
      if (alias != null) {
         part += " AS " + "\"" + alias + "\"";
      }
      return part;
   }

   /**
    * Unlike generatePart, this honours secure, so values become ? markers when it is true.
    */
   public String generatePlaceholderPart(boolean secure) {
      if (variables.isEmpty()) {
         return "";
      } else {
         StringBuffer bf = new StringBuffer();
         for (int i = 0; i < variables.size(); i++) {
            String valueStr = getValue(variables.get(i), secure);

            bf.append("placeholder.\"");
            bf.append(variables.get(i).getPlaceHolderName());

            bf.append("\"=>");
            bf.append(valueStr);
            bf.append(",");
         }
         int removeIndex = bf.lastIndexOf(",");
         bf.deleteCharAt(removeIndex);
         // The final comma is removed and then appended again, so the returned text always ends in
         // exactly one comma.
         bf.append(",");
         return bf.toString();
      }
   }

   /**
    * Both getters return null, and the stored name can be read only through getHierarchyViewName.
    */
   public String getSchema() {
      return null;
   }

   public String getTableName() {
      return null;
   }

   public String getHierarchyViewName() {
      return tableName;
   }

   public String getAlias() {
      return alias;
   }

   public void setAlias(String alias) {
      this.alias = alias;
   }
}
