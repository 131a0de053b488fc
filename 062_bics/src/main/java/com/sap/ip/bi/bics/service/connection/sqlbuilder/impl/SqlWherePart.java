/*
 * Renders one WHERE comparison as SQL text: the left side, then the operator, then at most one
 * right side, picked in the order subselect, column, value list, BETWEEN range, single low value.
 * Which right side applies depends on which constructor set which field. Values are either inlined
 * as literals or, when secure and a statement is attached, added to that statement's parameters,
 * so setStatement has to come before generatePart(true) for binding to happen.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.types.BAERawType;

import java.util.List;
import java.util.Map;

/**
 * One comparison of a column. Generated with parameters, each value becomes a "?" whose value
 * is put into the parameters of the statement under the next index.
 */
public class SqlWherePart extends SqlStatementPart implements ISqlWherePart {

   private String object;
   private ISqlColumn leftColumn;
   private final WhereOperator operator;
   private String low;
   private String high;
   private ISqlColumn column;
   private ISqlSelectStatement subSelect;
   private List<String> valueList;
   private ValueType valueType;
   private ISqlStatement statement;

   public SqlWherePart(final String left, final WhereOperator operator, final String low) {
      this.object = left;
      this.operator = operator;
      this.low = low;
   }

   public SqlWherePart(final String left, final WhereOperator operator, final String low, final String high) {
      this(left, operator, low);
      this.high = high;
   }

   public SqlWherePart(final String left, final WhereOperator operator, final ISqlColumn column) {
      this.object = left;
      this.operator = operator;
      this.column = column;
   }

   /**
    * The only form with a column on the left; its operator is always IN.
    */
   public SqlWherePart(final ISqlColumn column, final ISqlSelectStatement statement) {
      this.leftColumn = column;
      this.operator = WhereOperator.IN;
      this.subSelect = statement;
   }

   /**
    * Without a right side, only the quoted name and the operator are written.
    */
   public SqlWherePart(final String columnName, final WhereOperator operator) {
      this.object = columnName;
      this.operator = operator;
   }

   public SqlWherePart(final String left, final WhereOperator operator, final List<String> values) {
      this.object = left;
      this.operator = operator;
      this.valueList = values;
   }

   public String getObject() {
      return object;
   }

   public String getLow(final boolean isAccess) {
      return low;
   }

   public String getHigh(final boolean isAccess) {
      return high;
   }

   public List<String> getValueList() {
      return valueList;
   }

   public WhereOperator getOperator() {
      return operator;
   }

   public void setValueType(final ValueType valueType) {
      this.valueType = valueType;
   }

   public boolean isEmpty() {
      return false;
   }

   /**
    * The subselect is linked to the same statement as this part.
    */
   public void setStatement(final ISqlStatement statement) {
      this.statement = statement;
      if (subSelect != null) {
         subSelect.setParnetStatement(statement);
      }
   }

   /**
    * A name already starting with a double quote is kept as it is; any other is wrapped, so CITY
    * becomes "CITY".
    */
   private String quote(final String identifier) {
      if (identifier.startsWith("\"")) {
         return identifier;
      }
      return "\"" + identifier + "\"";
   }

   private boolean isNumeric() {
      return valueType != null && valueType.isNumber();
   }

   /**
    * Binding needs both the secure flag and an attached statement; RAW values are bound wrapped in
    * BAERawType.
    */
   private String value(final String value, final boolean secure) {
      if (secure && statement != null) {
         Map<Integer, Object> parameters = statement.getParametersOfWhereCondition();
         Object bound = value;
         if (valueType == ValueType.RAW) {
            bound = new BAERawType(value);
         }
         // Keys count up from 1: with two parameters already present, this value goes under key 3.
         parameters.put(Integer.valueOf(parameters.size() + 1), bound);
         return "?";
      }
      if (isNumeric()) {
         return value;
      }
      // Single quotes are doubled, so O'Neil becomes 'O''Neil'; numeric values are written
      // unquoted.
      return "'" + value.replace("'", "''") + "'";
   }

   @Override
   public String generatePart() {
      return generatePart(false);
   }

   @Override
   public String generatePart(final boolean secure) {
      StringBuffer bf = new StringBuffer();
      bf.append(leftColumn != null ? leftColumn.generatePart() : quote(object));
      // No spaces are added around the operator here.
      bf.append(operator);
      if (subSelect != null) {
         // The subselect is generated with the same secure flag.
         bf.append("(").append(subSelect.generate(secure)).append(")");
      } else if (column != null) {
         bf.append(column.generatePart());
      } else if (valueList != null) {
         bf.append("(");
         for (int i = 0; i < valueList.size(); i++) {
            if (i > 0) {
               bf.append(",");
            }
            bf.append(value(valueList.get(i), secure));
         }
         bf.append(")");
      } else if (operator == WhereOperator.BETWEEN) {
         // Low is rendered before high, so when bound it gets the smaller key.
         bf.append(value(low, secure)).append(" AND ").append(value(high, secure));
      } else if (low != null) {
         bf.append(value(low, secure));
      }
      return bf.toString();
   }
}
