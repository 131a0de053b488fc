/*
 * Abstract base of the condition nodes that a query walks to build SQL. Subclasses must supply
 * their metadata, WHERE text and ORDER BY contribution. FROM text and table creation default to
 * doing nothing, and the parameter accessors throw IllegalStateException unless a subclass
 * overrides them.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.query.JQueryCondition;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.SQLException;

abstract class DBJQueryConditionImpl implements JQueryCondition {

  /**
   * Rejects any binary attribute, and limits CONTAINS, STARTS_WITH, LIKE, LIKE_INSENSITIVE and
   * SQL_LIKE to string attributes; only the attribute passed in is checked.
   */
  protected final void checkOperator( DBJQueryAttributeImpl attr, RelationalOperatorType operator) {
    if( attr.getAttributeDescriptor().getType() == AttributeType.BINARY ) {
      throw new IllegalArgumentException( "Binary Attribute cannot be part of a condition" );
    }
    if( ( operator == RelationalOperatorType.CONTAINS ||
          operator == RelationalOperatorType.STARTS_WITH ||
          operator == RelationalOperatorType.LIKE ||
          operator == RelationalOperatorType.LIKE_INSENSITIVE ||
          operator == RelationalOperatorType.SQL_LIKE
        ) && attr.getAttributeDescriptor().getType() != AttributeType.STRING )
      throw new IllegalArgumentException( "String operators can be used only for string attributes" );
  }
  
  public void setParameterDefaultValue( Object value ) throws IllegalStateException {
    throw new IllegalStateException("Not a parametrized condition");
  }
  
  public Object getParameterTag() throws IllegalStateException {
    throw new IllegalStateException("Not a parametrized condition");    
  }
  
  abstract void extractMetadata(DBJQueryImpl query);
  
  
  abstract MeStringBuffer toSQL(MeStringBuffer buffer, DBJQueryParameterSetImpl params, DBTableMap tableMap) throws SQLException, PersistenceException;
  /**
   * Receives the flag left by earlier nodes and returns the value to hand to the next node.
   */
  abstract boolean toSQLOrder( MeStringBuffer buffer, boolean hasOrder, DBTableMap tableMap);

  /**
   * Default adds no FROM text and keeps the incoming flag.
   */
  boolean toSQLFrom(MeStringBuffer buffer, DBTableMap tableMap, boolean hasBigLink) {
    return hasBigLink;
  }
  
    void ensureAllTablesCreated( DBTableMap map ) {
    // do nothing
  }
}
