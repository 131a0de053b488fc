/*
 * Runs SQL for one session over a single JDBC connection and wraps each executed statement in a
 * BAESqlResultSet. Plain strings run through a Statement. ISqlStatement objects are rendered and
 * then either sent down the string path or bound into a PreparedStatement. Both paths can count
 * calls in a connection container when checking is on and a container is set. When a service is
 * given they also time, log and profile the call. Both turn SQLException into a null result or a
 * runtime exception, depending on the statement purpose. The exists* helpers build catalog COUNT
 * queries with SQLBuilder and close their result sets in a finally block.
 */
package com.sap.ip.bi.bics.service.connection.bae.impl;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAEErrorInBuildingResultSetException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.sql.BAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.IBAECall;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.AggrType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.types.BAERawType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

public class BAEConnection implements IBAESqlExecutor
{	
    private final Connection 	connection;
    private final String url;
    /**
     * Shared builder used by the exists* helpers to create statements, columns and where parts.
     */
    public  final SQLBuilder   sqlBuilder; 
    private final ISessionAnchor sessionAnchor;
    
    /**
     * Off by default; only when true, and with a container set, does each execution bump a
     * per-statement counter.
     */
    private boolean checkSqlCalls;
    private IConnectionContainer connectionContainer;

    public BAEConnection(ISessionAnchor sessionAnchor,
    					 Connection jdbcConnection,
    					 String url)
    {
        this.sessionAnchor = sessionAnchor;
        this.connection = jdbcConnection;
        this.url = url;
        sqlBuilder = SQLBuilder.getBuilder();
    }	

    public String getUrl()
    {
        return url;
    }

    public Connection getJDBCConnection()
    {
        return connection;
    }

    /**
     * Counts rows in SYS.TABLE_COLUMNS matching table, schema and column, and is true only for a
     * count of exactly 1. It passes a null service, so the query is neither logged nor profiled. A
     * failing query throws BAERuntimeException, because this purpose goes to the generic error
     * branch unless it is flagged as result-set context.
     */
    public boolean existsColumnInTable(String schema, String table, String column)
    {
        ISqlSelectStatement select = sqlBuilder.newSelectStatement();

        select.setFrom("SYS", "TABLE_COLUMNS");

        // create count of column for columnname
        ISqlColumn colName = sqlBuilder.createColumn("COLUMN_NAME");
        colName.setAggrType(AggrType.COUNT);

        select.addColumn(colName);

        ISqlWhereCondition condition = sqlBuilder.createWhereCondition(WhereConditionType.AND);
        condition.addPart(sqlBuilder.createWherePart("TABLE_NAME", WhereOperator.EQUAL, table));
        condition.addPart(sqlBuilder.createWherePart("SCHEMA_NAME", WhereOperator.EQUAL, schema));
        condition.addPart(sqlBuilder.createWherePart("COLUMN_NAME", WhereOperator.EQUAL, column));

        select.setWhereCondition(condition);

        // The where values become parameters if the builder chooses a prepared statement, and the
        // ISqlStatement overload handles that choice.
        IBAESqlResultSet baeResult = executeSQLStatement(select, SQLStatementPurpose.CHECK_COLUMN_EXISTENCE, null);

        try
        {
            baeResult.next();

            // Reads the COUNT from column 1 of the single aggregate row.
            return 1 == baeResult.getInt(1);
        }
        finally
        {
            baeResult.closeResultSetAndStatement();
        }
    }

    /**
     * Same COUNT pattern as existsColumnInTable, but against the unqualified VIEWS table and with
     * the given service, so the check is logged and profiled.
     */
    public boolean existsView(IService service, String schema, String viewName)
    {
        ISqlSelectStatement select = sqlBuilder.newSelectStatement();

        select.setFrom("VIEWS");

        // create count of column for viewname
        ISqlColumn colName = sqlBuilder.createColumn("VIEW_NAME");
        colName.setAggrType(AggrType.COUNT);

        select.addColumn(colName);

        ISqlWhereCondition condition = sqlBuilder.createWhereCondition(WhereConditionType.AND);
        condition.addPart(sqlBuilder.createWherePart("SCHEMA_NAME", WhereOperator.EQUAL, schema));
        condition.addPart(sqlBuilder.createWherePart("VIEW_NAME", WhereOperator.EQUAL, viewName));

        select.setWhereCondition(condition);

        IBAESqlResultSet baeResult = executeSQLStatement(select, SQLStatementPurpose.CHECK_VIEW_EXISTENCE, service);

        try
        {
            baeResult.next();

            return 1 == baeResult.getInt(1);
        }
        finally
        {
            baeResult.closeResultSetAndStatement();
        }
    }

    public IBAESqlResultSet executeSQLStatement(String sqlStatement, IService service)
    {
        return executeSQLStatement(sqlStatement, null, service);
    }

    /**
     * Runs a raw SQL string. Its counter key is the purpose text, or the empty string for no
     * purpose, followed by "#" and the SQL, so a null purpose gives "#SELECT ...". The call is
     * counted before execution, so statements that then fail are counted too. Timing covers only
     * statement.execute. The executed Statement goes to BAESqlResultSet without being closed here.
     */
    public IBAESqlResultSet executeSQLStatement(String sqlStatement, SQLStatementPurpose purpose, IService service)
    {
        // The BAECall only records the SQL and the session anchor; nothing else in this method
        // reads it.
        IBAECall baeServerCall = new BAECall(sqlStatement);
        baeServerCall.setSessionAnchor(sessionAnchor);
        try
        {
            
            Statement statement = connection.createStatement();
            
            if(checkSqlCalls)
            {
                if(connectionContainer != null)
                {
                    String purposeStr = purpose != null ? purpose.getPurpose() : "";
                    connectionContainer.incCallCount(purposeStr + "#" + sqlStatement);
                }
            }
            
            IStatisticEvent startProfilingEvent = null;
	        if(service != null)
	        {
	            // The profiling label embeds the purpose's toString, which reads "Execute SQL:
	            // null" when no purpose is given.
	            startProfilingEvent = service.getApplication().getStatisticManager().startProfilingEvent("Execute SQL: " + purpose );
	        }
	        
	        long start = System.currentTimeMillis();
					
	        statement.execute(sqlStatement);
	        
	        long end = System.currentTimeMillis();
	        long delta = end - start; 
	        
	        if(service != null) 
	        {
	            BAELogger.logSQLStatement(service, purpose, sqlStatement, delta + "ms");
	        }
	        
	        // The profiling event is started and ended only on the success path, and only when a
	        // service is present.
	        if(service != null && startProfilingEvent != null)
	        {
	            service.getApplication().getStatisticManager().endEvent( startProfilingEvent );
	        }
	        
	        IBAESqlResultSet baeSqlResultSet = new BAESqlResultSet(statement);
				
	        return baeSqlResultSet;
        }
        catch(SQLException e)
        {
            // Purpose name in parentheses for the error text, for example "(GET_BICS_VERSION) ",
            // or empty when there is no purpose.
            String name = purpose != null ?  "("+purpose.name()+") " : "";
            
            // Node-style lookups fail softly: they return null so a default style is used. Callers
            // of this purpose must handle a null result.
            if(SQLStatementPurpose.GET_HIERARCHY_NODE_STYLE.equals(purpose))
            {
                BAELogger.logInfoMessage(service, "EMPTY_MESSAGE", "Was not able to read the node style of hierarchy. Default node style 'LEVEL NAME' will be applied." );
                return null;
            }
            else if(purpose != null && purpose.isInResultSetContext())
            {
                BAELogger.logInfoMessage(service, "EMPTY_MESSAGE", "Was not able to read required data for resultset. An exception occurred : "+ e.getMessage());
                throw new BAEErrorInBuildingResultSetException();
            }
            else
            {
                // Any other failure logs the statement with the placeholder time "###ms" and
                // rethrows with the SQL, the purpose name and the driver message.
                if(service != null) 
                {
                    BAELogger.logSQLStatement(service, purpose, sqlStatement, "###ms");
                }
                throw new BAERuntimeException("SQL", new String[] {sqlStatement, name,e.getMessage()}, e);
            }
        }
    }
    
    
    public void setCheckSqlCalls(boolean checkSqlCalls)
    {
        this.checkSqlCalls = checkSqlCalls;    
    }
    
    public IBAESqlResultSet executeSQLStatement(ISqlStatement sqlStatement, IService service)
    {
        return executeSQLStatement(sqlStatement, null, service);
    }

    /**
     * Renders an ISqlStatement. For a BAESystemService it first sets the database revision on the
     * statement, before generate() runs. Without a prepared statement, the rendered string takes
     * the string path, and the statement is attached only to a non-null result, since the
     * node-style purpose can return null. Otherwise generate() gives the text with placeholders
     * for prepareStatement, while a second rendering from generate(false) is used for the BAECall,
     * the call counter, the logs and the error text.
     */
    public IBAESqlResultSet executeSQLStatement(ISqlStatement  sqlStatement, SQLStatementPurpose purpose, IService service)
    {
        // Map from JDBC parameter position to value; it is read here but bound only on the
        // prepared path.
        Map<Integer, Object> paramWhereConditionList =
            sqlStatement.getParametersOfWhereCondition();

        if(service instanceof BAESystemService)
        {
            sqlStatement.setSystemRevision((((BAESystemService)service).getSystemRevision()));
        }
        
        String sqlStatementStr = sqlStatement.generate();

        if(!sqlStatement.usePreparedStatement())
        {
            IBAESqlResultSet sqlResultSet = executeSQLStatement(sqlStatementStr, purpose, service);
            if(sqlResultSet != null)
            {            
                sqlResultSet.setSQLQuery(sqlStatement);
            }
            return sqlResultSet;
        }

        String insecureSQLStement = sqlStatement.generate(false);
        IBAECall baeServerCall = new BAECall(insecureSQLStement);
        baeServerCall.setSessionAnchor(sessionAnchor);
        
        IStatisticEvent startProfilingEvent = null;
        try
        {
            //prepare whereClause
            PreparedStatement preparedStatement = connection.prepareStatement(sqlStatementStr);
            
            if(checkSqlCalls && connectionContainer != null)
            {
                String purposeStr = purpose != null ? purpose.getPurpose() : "";
                connectionContainer.incCallCount(purposeStr + "#" + insecureSQLStement);
            }

            // Binds each where-condition value at its index: BAERawType values are bound as raw
            // bytes through setBytes, and all other values through setObject, which leaves the SQL
            // type to the driver.
            for(Integer index : paramWhereConditionList.keySet())
            {
                if(paramWhereConditionList.get(index) instanceof BAERawType )
                {
                    preparedStatement.setBytes(index, ((BAERawType)paramWhereConditionList.get(index)).getByteValue() );
                }
                else
                {
                    preparedStatement.setObject(index, paramWhereConditionList.get(index));
                }
            }
            // The profiling event starts after binding, so only the execution itself is profiled,
            // as is the timing below.
            if(service != null)
            {
                startProfilingEvent = service.getApplication().getStatisticManager().startProfilingEvent("Execute SQL: " + purpose );
            }
            
            long start = System.currentTimeMillis();
            
            preparedStatement.execute();
            
            long end = System.currentTimeMillis();
            long delta = end - start; 
            
            if(service != null) 
            {
                BAELogger.logSQLStatement(service, purpose, insecureSQLStement, delta + "ms");
            }
            
            if(service != null && startProfilingEvent != null)
            {
                service.getApplication().getStatisticManager().endEvent( startProfilingEvent );
            }
            
            IBAESqlResultSet baeSqlResultSet = new BAESqlResultSet(preparedStatement);
            // Attaching the originating statement lets the result set refer back to the query that
            // produced it.
            baeSqlResultSet.setSQLQuery(sqlStatement);
            return baeSqlResultSet;	
            
        }            
        catch(SQLException e)
        {
            // Same three-way error mapping as the string overload, but it reports the
            // generate(false) text instead of the text with placeholders.
            String name = purpose != null ? "("+purpose.name()+") " : "";
            if(SQLStatementPurpose.GET_HIERARCHY_NODE_STYLE.equals(purpose))
            {
                BAELogger.logInfoMessage(service, "EMPTY_MESSAGE", "Was not able to read the node style of hierarchy. Default node style 'LEVEL NAME' will be applied." );
                return null;
            }
            else if(purpose != null && purpose.isInResultSetContext())
            {
                BAELogger.logInfoMessage(service, "EMPTY_MESSAGE", "Was not able to read required data for resultset. An exception occurred : "+ e.getMessage());
                throw new BAEErrorInBuildingResultSetException();
            }
            else
            {
                if(service != null) 
                {
                    BAELogger.logSQLStatement(service, purpose, insecureSQLStement, "###ms");
                }
                throw new BAERuntimeException("SQL", new String[] { insecureSQLStement, name, e.getMessage()}, e);
            }
        }
    }  
    
    public String getBaseLumiraURL()
    {
        char sep = '/';
        if( this.url.contains("=") )
        {
            sep = '=';
        }
        String lumiraUrl = this.url.substring(this.url.lastIndexOf(sep) +1);
        final String[] splittedUrl = lumiraUrl.split(":");
        
        String port = splittedUrl[1]; // erster doppelpunkt
        
        // build HTTP port 80xx from the 2nd and 3rd digit of the SQL port
        port = "80" + port.charAt(1) + port.charAt(2);
        
        StringBuilder url = new StringBuilder();
        url.append("http://");
        url.append(splittedUrl[0]);
        url.append(":");
        url.append(port);
        url.append("/sap/bihana/launchpad/explorer");
        
        return url.toString();
    }
    
    /**
     * Requires setConnectionContainer to have been called with a non-null container; this method
     * does not check for it.
     */
    public void clearSQLCallHistory()
    {
        connectionContainer.resetCallCount();
    }

    public void setConnectionContainer(IConnectionContainer connectionContainer)
    {
        this.connectionContainer = connectionContainer;
    }
}
