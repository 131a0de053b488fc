/*
 * Creates the parts of SQL statements, such as sources, columns, where parts, order-by and
 * grouping sets, joins and several specialised statement types, each by constructing one
 * implementation object. Callers get the single shared instance from getBuilder, take parts from
 * it, and assemble them through the returned interfaces. No method here keeps any state except the
 * shared instance. The name-based createOrderBy reads that shared instance directly, so getBuilder
 * must have been called before it.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.IProviderCurrencyUnitInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableBase;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.CharacteristicsStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.CrosstabQueryStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.GuidedNavigationStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.MembersStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlAddScenario;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlCurrencyColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlGroupBy;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlGroupingSets;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlJoin;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlMdxSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlOrderBy;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlSourceWithPlaceholder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlWherePart;

import java.util.HashMap;
import java.util.List;

public class SQLBuilder {

  /**
   * Shared instance; it stays null until the first getBuilder call creates it.
   */
  private static SQLBuilder builder;

  /**
   * A single double-quote character, the delimiter SQL uses for quoted identifiers.
   */
  public static final String QUOTE = "\"";

  /**
   * Lazily creates the instance on the first call and returns that same object on every later
   * call. There is no locking around the null check.
   */
  public static SQLBuilder getBuilder() {
    if (builder == null) {
      builder = new SQLBuilder();
    }
    return builder;
  }

  /**
   * Plain table source: schema and alias are passed as null, so only the table name is set.
   */
  public ISqlSource createSource(String tableName) {
    return new SqlSource(null, tableName, null);
  }

  /**
   * Special method for supporting statements like <br>
   * FROM ( <innerSelect> ) "alias" <br>
   * To build innerSelect use the {@link SQLBuilder#newSelectStatement() newSelectStatement()}
   * method.
   * 
   * @param selectStatement
   * @param alias
   */
  public ISqlSource createSource(ISqlSelectStatement selectStatement, String alias) {
    return new SqlSource(null, selectStatement, alias);
  }

  /**
   * Creates a source without schema from a table name and an alias.
   * 
   * @param tableName
   * @param alias
   */
  public ISqlSource createSource(String tableName, String alias) {
    return new SqlSource(null, tableName, alias);
  }

  /**
   * Same as the table-name source, but qualified by a schema and still without an alias.
   */
  public ISqlSource createSourceWithSchema(String schema, String tableName) {
    return new SqlSource(schema, tableName, null);
  }

  /**
   * Fully specified source with schema, table name and alias.
   */
  public ISqlSource createSourceWithSchema(String schema, String tableName, String alias) {
    return new SqlSource(schema, tableName, alias);
  }

  /**
   * Source whose placeholder arguments come from the given variables list.
   */
  public ISqlSourceWithPlaceholder createSourceWithPlaceholder(String tableName,
      List<BAEVariableBase> variables) {
    return new SqlSourceWithPlaceholder(tableName, variables);
  }

  /**
   * Placeholder source built from a hierarchy object instead of a table name and variables.
   */
  public ISqlSourceWithPlaceholder createSourceWithPlaceholder(BAEMdHierarchy hierarchy) {
    return new SqlSourceWithPlaceholder(hierarchy);
  }

  public ISqlSelectStatement newSelectStatement() {
    return new SqlSelectStatement();
  }

  /**
   * Select statement linked to an enclosing statement, for nested selects.
   */
  public ISqlSelectStatement newSelectStatement(ISqlSelectStatement parentStatement) {
    return new SqlSelectStatement(parentStatement);
  }

  public ISqlColumn createColumn(String name) {
    return new SqlColumn(name);
  }

  /**
   * Currency column that pairs a characteristic column with the key-figure column it belongs to.
   */
  public ISqlColumn createCurrencyColumn(ISqlColumn char_col, ISqlColumn keyfigure_col) {
    return new SqlCurrencyColumn(char_col, keyfigure_col);
  }


  /**
   * Wraps a column built from the name through createColumn, so the group-by has the same column
   * form as a selected column.
   */
  public ISqlGroupBy createGroupBy(String name) {
    return new SqlGroupBy(createColumn(name));
  }

  /**
   * Compares a column name with a single literal value.
   */
  public ISqlWherePart createWherePart(String left, WhereOperator op, String low) {
    return new SqlWherePart(left, op, low);
  }

  /**
   * Compares a column name with another column instead of a literal.
   */
  public ISqlWherePart createWherePart(String left, WhereOperator op, ISqlColumn col) {
    return new SqlWherePart(left, op, col);
  }

  /**
   * Relates a column to a subselect rather than to literal values.
   */
  public ISqlWherePart createWherePart(ISqlColumn column, ISqlSelectStatement statement) {
    return new SqlWherePart(column, statement);
  }

  /**
   * Column and operator only, with no operand; this fits operators such as IS_NULL whose text
   * takes no value after it.
   */
  public ISqlWherePart createWherePart(String columnName, WhereOperator operator) {
    return new SqlWherePart(columnName, operator);
  }

  /**
   * Column compared against a list of values, as used with IN or NOT IN.
   */
  public ISqlWherePart createWherePart(String left, WhereOperator op, List<String> values) {
    return new SqlWherePart(left, op, values);
  }

  /**
   * Column with a low and a high bound, as used with BETWEEN.
   */
  public ISqlWherePart createWherePart(String left, WhereOperator op, String low, String high) {
    return new SqlWherePart(left, op, low, high);
  }

  /**
   * The condition's type (AND, OR, NOT) decides how the parts added to it are combined.
   */
  public ISqlWhereCondition createWhereCondition(WhereConditionType type) {
    return new SqlWhereCondition(type);
  }

  public ISqlOrderBy createOrderBy(String name, OrderType type) {
    // Uses the static shared instance rather than this object, so it throws NullPointerException
    // if getBuilder has not yet created that instance.
    ISqlOrderBy order = new SqlOrderBy(builder.createColumn(name), type);
    return order;
  }

  /*
   * Ascending direction sorts ascending, every other direction descending.
   */
  public ISqlOrderBy createOrderBy(ISqlColumn column, Sorting.Direction direction) {
    ISqlOrderBy order;
    // A null direction is not ASCENDING either, so it also yields DESC.
    if (direction == Sorting.Direction.ASCENDING) {
      order = new SqlOrderBy(column, OrderType.ASC);
    } else {
      order = new SqlOrderBy(column, OrderType.DESC);
    }
    return order;
  }

  public ISqlGroupingSet createGroupingSet() {
    return new SqlGroupingSet();
  }

  /**
   * Grouping sets are created against the select statement they belong to.
   */
  public ISqlGroupingSets createGroupingSets(ISqlSelectStatement selectStmt) {
    return new SqlGroupingSets(selectStmt);
  }

  /**
   * The prefix is handed unchanged to the guided navigation statement together with the facet
   * manager and query view.
   */
  public IGuidedNavigationStatement newGuidedNavigationStatement(IFacettesManagerMx manager,
      IProviderQueryView providerQv, String prefix) {
    return new GuidedNavigationStatement(manager, providerQv, prefix);
  }

  public ISQLJoin createJoin() {
    return new SqlJoin();
  }

  public ICharacteristicsStatement newCharacteristicsStatement(String infoProviderName) {
    return new CharacteristicsStatement(infoProviderName);
  }

  public IMembersStatement newMembersStatement(String charName, String text, String descObject) {
    return new MembersStatement(charName, text, descObject);
  }

  public ISqlMdxSelectStatement newMdxSelectStatement() {
    return new SqlMdxSelectStatement();
  }

  /**
   * The map holds currency and unit information lists keyed by string, passed unchanged to the
   * crosstab statement.
   */
  public ICrosstabStatement newCrosstabStatement(IProviderQueryView queryView,
      String prefix, String schema, String columnViewName,
      HashMap<String, List<IProviderCurrencyUnitInfo>> crosstabCurrencyUnitInformation) {
    return new CrosstabQueryStatement(queryView, prefix, schema, columnViewName,
        crosstabCurrencyUnitInformation);
  }

  /**
   * The scenario XML is set before the object is returned, so callers get a statement that already
   * has its content.
   */
  public ISqlAddScenario newAddScenarioStatement(String scenarioContentXML) {
    ISqlAddScenario addScenario = new SqlAddScenario();
    addScenario.setScenarioContent(scenarioContentXML);
    return addScenario;
  }

}
