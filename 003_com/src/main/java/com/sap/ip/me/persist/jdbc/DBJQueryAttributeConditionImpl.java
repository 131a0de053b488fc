/*
 * Represents a condition that compares two attribute columns with a relational operator, rendering
 * as "table.column OP table.column" with no bound parameter. The constructor checks only the left
 * attribute against the operator. extractMetadata registers both attributes with the query, and
 * ensureAllTablesCreated resolves both table names, which creates missing tables before SQL is
 * generated.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;

class DBJQueryAttributeConditionImpl extends DBJQueryConditionImpl {
  private final DBJQueryAttributeImpl left;
  private final DBJQueryAttributeImpl right;
  private final RelationalOperatorType operator;
  
  DBJQueryAttributeConditionImpl( JQueryAttribute left, RelationalOperatorType operator, JQueryAttribute right ) {
    this.left  = (DBJQueryAttributeImpl)left;
    checkOperator( this.left, operator );
    this.operator = operator;
    this.right = (DBJQueryAttributeImpl)right;
  }
  
  /**
   * Both sides are columns, so nothing is added to params; uppercase is false, so an aggregate
   * side renders as its aggregator name around table.column.
   */
  MeStringBuffer toSQL(MeStringBuffer buffer, DBJQueryParameterSetImpl params, DBTableMap tableMap) throws SQLException  {
    return right.toSQL(left.toSQL(buffer,tableMap,false).append(' ').append(operator.toString()).append(' '),tableMap,false);
  }
  
  void extractMetadata(DBJQueryImpl query) {
    query.appendAttribute(left);
    query.appendAttribute(right);    
  }

  /**
   * Attribute comparisons add no ORDER BY terms, so the incoming flag passes through unchanged.
   */
  boolean toSQLOrder(MeStringBuffer buffer, boolean hasOrder, DBTableMap tableMap) {
    return hasOrder;
  }

  void ensureAllTablesCreated( DBTableMap tableMap ) {
    left.getTableName(tableMap);
    right.getTableName(tableMap);
  }
}
