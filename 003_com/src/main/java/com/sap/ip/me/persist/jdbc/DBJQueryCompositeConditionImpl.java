/*
 * Combines one or two conditions with a logical operator into a tree: NOT takes only a right
 * branch, and every other operator needs both. Each traversal (metadata extraction, WHERE text,
 * ORDER BY text, FROM text, table creation) visits the left branch before the right one. The
 * hasOrder or hasBigLink flag is passed from one branch to the next, so the clauses follow branch
 * order.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.JQueryCondition;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;

class DBJQueryCompositeConditionImpl extends DBJQueryConditionImpl {
  private final DBJQueryConditionImpl left,right;
  private final LogicalOperatorType operator;
  
  DBJQueryCompositeConditionImpl( JQueryCondition left, LogicalOperatorType operator, JQueryCondition right ) {
    // A null left branch marks the unary case: NOT with a left branch, or a binary operator
    // without one, is rejected.
    if ( operator == LogicalOperatorType.NOT ) {
      if ( left != null )
        throw new IllegalArgumentException( "Unary logical operator specified for binary condition" );
    } else
      if ( left == null )
        throw new IllegalArgumentException( "Binary logical operator missing left condition branch" );
    if ( right == null )
      throw new IllegalArgumentException(  "Logical operator missing right condition branch" );
    this.left = (DBJQueryConditionImpl) left;
    this.right = (DBJQueryConditionImpl) right;
    this.operator = operator;
  }

  void extractMetadata(DBJQueryImpl query) {
    if (left != null) {
      left.extractMetadata(query);
    }
    right.extractMetadata(query);
  }
  
  /**
   * Each node is wrapped in parentheses, e.g. NOT over X yields (NOT X) and AND over X and Y
   * yields (X AND Y), so nested trees keep their grouping without relying on SQL operator
   * precedence.
   */
  MeStringBuffer toSQL( MeStringBuffer buffer, DBJQueryParameterSetImpl params, DBTableMap tableMap ) throws SQLException, PersistenceException  {
    buffer.append('(');
    if ( operator == LogicalOperatorType.NOT )
      right.toSQL(buffer.append("NOT "),params,tableMap);
    else
      right.toSQL(left.toSQL(buffer,params,tableMap).append(' ').append(operator.toString()).append(' '),params,tableMap);
    return buffer.append(')');
  }
  
  boolean toSQLOrder(MeStringBuffer buffer, boolean hasOrder, DBTableMap tableMap) {
    if ( left != null )
      hasOrder = left.toSQLOrder(buffer,hasOrder, tableMap);
    hasOrder = right.toSQLOrder(buffer,hasOrder, tableMap);
    return hasOrder;
  }

  boolean toSQLFrom(MeStringBuffer buffer, DBTableMap tableMap, boolean hasBigLink) {
    if (left != null) {
      hasBigLink = left.toSQLFrom(buffer,tableMap,hasBigLink);
    }
    return right.toSQLFrom(buffer,tableMap,hasBigLink);
  }

  void ensureAllTablesCreated( DBTableMap map ) {
    if ( left != null )
      left.ensureAllTablesCreated( map );
    right.ensureAllTablesCreated( map );
  }
}
