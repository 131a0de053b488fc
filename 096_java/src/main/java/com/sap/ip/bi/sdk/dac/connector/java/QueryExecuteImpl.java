package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.java.api.BIJavaUtils;
import com.sap.ip.bi.sdk.dac.connector.java.api.IBIContentProvider;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExecute;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQueryExpression;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.sql.ResultSet;
import java.util.List;
import java.util.Locale;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.resource.relational.Table;

/**
 * This implementation of IBIQueryExecute provides method to
 * execute each query. Current implementation is based
 * on the SQL Query execution. 
 * <br>
 * The output of the execute method in case of a SQL query
 * is a JDBC ResultSet object.
 * <br>
 * The QueryExecuteImpl class takes the following steps in order to 
 * execute a given query:
 * <ul>
 * 	<li> validates the expression. If expression is not a {@link IBIQueryExpression}
 * than an exception is thrown </li>
 * 	<li> fetches the datasource name</li>
 * 	<li> gets the corresponding {@link IBIContentProvider}</li>
 * 	<li> executes the expression and returns the {@link ResultSet}</li>
 * </ul>
 */
public class QueryExecuteImpl implements IBIQueryExecute {
  private static Location loc = Location.getLocation(QueryExecuteImpl.class);

  public ResultSet execute(IBIQuery query) throws BIResourceException {
    try {
      Object expr = query.getExpression();

      // A null expression also ends in the catch below, as a NullPointerException from
      // expr.getClass().
      if (!(expr instanceof IBIQueryExpression)) {
        throw new RuntimeException("Expression type not supported. " +
            "Only expressions ot type IBIQueryExpression are supported. Current expression class " +
            expr.getClass());
      } else {
        return execute((IBIQueryExpression) expr);
      }

    } catch (Exception e) {
      // Every failure, including the RuntimeExceptions thrown in this class, is logged and
      // rethrown as BIResourceException with key rel_5000.
      loc.traceThrowableT(Severity.ERROR, e.getMessage(), e);
      throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector.rel_5000",
          e);
    }

  }

  /**
   * This methods always returns null value.
   */
  public Object getNativeRepresentation(IBIQuery query) throws BIResourceException {
    // No native representation exists; callers always get null.
    return null;
  }
  
  public RefPackage getRefPackage(Class type) throws BIResourceException {
    return null;
  }

  /**
   * @param option
   * @return FALSE in all cases
   */
  public Boolean supports(IBIRelational.Supports option) {
    return Boolean.FALSE;
  }

  /**
   * Finds the provider of the queried datasource and lets it extract the data.
   */
  private ResultSet execute(IBIQueryExpression expression) throws BIResourceException {
    MetadataManager metadataManager = MetadataManager.getInstance();
    
    // Only the first table reference names the datasource. A query without table references fails
    // here and is wrapped by the public execute.
    String dsName = getDSName(expression);
    IBIContentProvider provider = metadataManager.getProviderForDataSourceName(dsName);

    if (provider == null)
      throw new RuntimeException(
          "Cannot execute query. No Datasource provider can be found for this datasource name: "
              + dsName);

    String uniqueNamePrefix = provider.getUniqueNamePrefix();

    // Names are rewritten only for prefixing providers. For others, the listed name already equals
    // the provider's name.
    if (uniqueNamePrefix != null && !uniqueNamePrefix.equals("")) {
      switchTable(uniqueNamePrefix, expression);
    }

    // extracts data from provider and returns the result
    ResultSet result = provider.extractData(expression);
    return result;
  }

  /**
   * Removes the prefix from the tableName
   * @param uniqueNamePrefix
   */
  private void switchTable(String uniqueNamePrefix, IBIQueryExpression expression)
      throws BIResourceException {

    List<IBIQueryExpressionTableRef> tableRefs = expression.getTableRef();

    // Two paths exist. A BIQueryExpression gets a new table entry under the original name, and the
    // prefixed reference is dropped. Any other expression has its table renamed in place.
    if (!(expression instanceof BIQueryExpression)) {
      restoreOriginalDSName(uniqueNamePrefix, expression);
      return;
    }

    BIQueryExpression exp = (BIQueryExpression) expression;

    IBIQueryExpressionTableRef tableRef = tableRefs.get(0);
    Table tableFromQuery = tableRef.getTable();
    String tableName = tableFromQuery.getName();

    Table table = BIJavaUtils.createTable();
    // The name is null if the listed name is unknown to the manager.
    table.setName(MetadataManager.getInstance().getOriginalDSName(tableName));

    exp.addTable(table.getName(), table);

    tableRefs.remove(tableRef);

  }

  private void restoreOriginalDSName(String uniqueNamePrefix, IBIQueryExpression expression) {
    List<IBIQueryExpressionTableRef> tableRefs = expression.getTableRef();

    IBIQueryExpressionTableRef tableRef = tableRefs.get(0);
    Table table = tableRef.getTable();
    String tableName = table.getName();

    // This mutates the Table object held by the query itself.
    table.setName(MetadataManager.getInstance().getOriginalDSName(tableName));
  }

  private String getDSName(IBIQueryExpression expression) {

    List<IBIQueryExpressionTableRef> tableRefs = expression.getTableRef();

    IBIQueryExpressionTableRef tableRef = tableRefs.get(0);
    Table table = tableRef.getTable();
    String tableName = table.getName();
    return tableName;

  }

}
