/*
 * A column reference in generated SQL, carrying an optional table name, alias, aggregate function
 * and cast type, plus flags for key figures and null replacement.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

public interface ISqlColumn extends ISqlStatementPart {

	public void setAggrType(AggrType aggrType);

	public AggrType getAggrType();

	public String getColumnName();

	public void setTableName(String tableName);

	public void setColumnAlias(String name);

	public String getColumnAliasName();

	public String getTableName();

	public void setCastType(SQLDataType type);

	public SQLDataType getCastType();

	public boolean isKeyfigure();

	public void setIsKeyfigure(boolean isKeyfigure);

	public void setNullReplacement(boolean nullReplacement);

	public boolean getNullReplacement();
}
