package com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSourceWithPlaceholder;

/**
 * A FROM source rendered as a call to a hierarchy view with a navigation expression. The
 * implementation reports no schema and no table name.
 */
public interface ISqlHierarchyExpressionSource extends ISqlSource {

  /**
   * Set the navigation expression of the source. This navigation expression is a
   * part of the querying process of the source.
   * 
   * @param navigationFunction
   */
  public void setNavigationExpression(ISqlHierarchyNavigationFunction navigationFunction);

  /**
   * Set the source with placeholders whose hierarchy view name and placeholder part are used to
   * build the hierarchy expression.
   * 
   * @param source
   */
  public void setHierarchySource(ISqlSourceWithPlaceholder source);

  /**
   * Alias of a hierarchy source <br>
   * FROM ... <hierarchy expression> AS "alias"
   * 
   * @param alias
   */
  public void setAlias(String alias);
}
