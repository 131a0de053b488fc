/*
 * Renders a FROM-clause source that calls a hierarchy view with its placeholder arguments plus a
 * navigation expression, optionally followed by an alias. Both setHierarchySource and
 * setNavigationExpression must be called before generatePart, which otherwise throws
 * IllegalArgumentException. The system revision passed at construction chooses between two
 * spellings of the expression argument.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSourceWithPlaceholder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyNavigationFunction;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlStatementPart;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class SqlHierarchyExpressionSource extends SqlStatementPart
implements ISqlHierarchyExpressionSource {

  private ISqlHierarchyNavigationFunction navigationFunction;
  private String alias;
  private ISqlSourceWithPlaceholder hierarchySource;

  /**
   * The revision is kept through the superclass and read again in generatePart to pick the syntax.
   */
  public SqlHierarchyExpressionSource(int systemRevision) {
    super();
    setSystemRevision(systemRevision);
  }

  @Override
  public void setNavigationExpression(ISqlHierarchyNavigationFunction navigationFunction) {
    this.navigationFunction = navigationFunction;
  }

  @Override
  public String generatePart() {
    return generatePart(false);
  }

  @Override
  public String generatePart(boolean secured) {
    // Both the hierarchy source and the navigation function are required; the alias alone is
    // optional.
    if (!(hierarchySource != null && navigationFunction != null)) {
      throw new IllegalArgumentException();
    }

    BiStringBuilder builder =
        BiStringBuilderFactory.getNextAvailable(SqlHierarchyExpressionSource.class);

    // Only the placeholder part receives the secured flag; the navigation function is always
    // generated without it.
    String sourceWithPlaceholder = hierarchySource.generatePlaceholderPart(secured);

    builder.append(hierarchySource.getHierarchyViewName());
    builder.append("(");
    builder.append(sourceWithPlaceholder);
    
    // Revision 70 and above uses the named-argument form. For example, view H, placeholder text P
    // and function NODES() give H(P "expression" => ' NODES() ').
    if (getSystemRevision() >= 70) {
      builder.append(" \"expression\" => ' "); // Mind the blank
    } else {
      builder.append(" 'expression' = ' "); // Old syntax 
    }
    builder.append(navigationFunction.generatePart());
    builder.append(" ')"); // Mind the blank
    
    // With a null alias the AS clause is left out entirely; otherwise the alias is wrapped in
    // double quotes.
    if (alias != null) {
      builder.append(" AS ");
      builder.append("\"");
      builder.append(alias);
      builder.append("\"");
    }

    return builder.resolveAndRelease();
  }


  /**
   * An expression source has no schema or table name, so both getters return null.
   */
  @Override
  public String getSchema() {
    return null;
  }

  @Override 
  public String getTableName() {
    return null;
  }

  @Override
  public String getAlias() {
    return alias;
  }

  @Override
  public void setAlias(String alias) {
    this.alias = alias;
  }

  @Override
  public void setHierarchySource(ISqlSourceWithPlaceholder source) {
    this.hierarchySource = source;
  }
}
