/*
 * Builds and runs SQL against the hierarchy metadata tables and hierarchy views of one
 * characteristic's cube, and turns the metadata rows into BAEMdHierarchy objects. Hierarchy
 * metadata is read from BIMC_HIERARCHIES and BIMC_PROPERTIES and cached by getMdHierarchies. Level
 * names come from BIMC_LEVELS, or from a transient hierarchy's own view. The navigation queries
 * for roots, children, a single node and filtered members share one shape: a hierarchy source
 * aliased HierView, a left outer join to a parentTable subquery that supplies NEW_PARENT, and a
 * left outer join to the dimension view for key and text columns. Each statement runs on the
 * connection of the characteristic's selection object, and the navigation methods return their
 * result sets unclosed.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy.BAETransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEDimension;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEAttributeValueVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.CubeUtil;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlMdxSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSourceWithPlaceholder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.OrderType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLDataType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SqlJoinType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyNavigationFunction;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyNavigationFunctionCreator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no connection of its own: each statement fetches the connection from the characteristic's
 * selection object at the moment it is executed.
 */
public class BAEHierarchyManager
{
	/**
	 * The characteristic whose selection object name (split into cube and package), dimensions,
	 * key and text column names, related variables and connection feed every query built here.
	 */
	private final BAECharacteristic characteristic;
	/**
	 * Statements, joins, columns and where parts are all created fresh from this builder on each
	 * call, so no statement object is shared between methods.
	 */
	private final SQLBuilder builder;
	/**
	 * Raw list cache filled by the first getMdHierarchies call; null means not yet loaded, while
	 * an empty list counts as loaded and is returned as is.
	 */
	private List mdHierarchies = null;

	/**
	 * Only stores the characteristic and takes the builder; nothing is queried until a method is
	 * called.
	 */
	public BAEHierarchyManager(BAECharacteristic characteristic)
	{
		this.characteristic = characteristic;
		this.builder = SQLBuilder.getBuilder();
	}

	/**
	* This method returns the MD hierarchies of a characteristic, creating them on the first call.
	*/
	public List getMdHierarchies(List<String> hierarchyUniqueNames)
	{
		// Only the first call's names are used: once the cache is set, later calls return it
		// whatever names they pass, so another set of names needs a new manager or a direct
		// createBAEMdHierarchies call.
		if (mdHierarchies == null)
		{
			mdHierarchies = createBAEMdHierarchies(hierarchyUniqueNames);
		}
		return mdHierarchies;
	}
	
	/**
	 * Runs one metadata query per requested unique name and adds a BAEMdHierarchy for each modeled
	 * row; nothing is cached here, so a direct call queries again. A name with no matching or no
	 * modeled row adds nothing, so the list can be shorter than the input, and an empty input
	 * gives an empty list without any query.
	 */
	public List<IProviderMdHierarchy> createBAEMdHierarchies(List<String> hierarchyUniqueNames)
	{
		List<IProviderMdHierarchy> providerMdHierarchies = new ArrayList<IProviderMdHierarchy>();
		for (String hierarchyUniqueName : hierarchyUniqueNames)
		{
			//set up query 
			ISqlMdxSelectStatement statement = builder.newMdxSelectStatement();
			statement.setDistinct(true);
			statement.setFrom("\"BIMC_HIERARCHIES\"");
			statement.addColumn("HIERARCHY_UNIQUE_NAME");
			statement.addColumn("HIERARCHY_CAPTION");
			statement.addColumn("CATALOG_NAME");
			statement.addColumn("CUBE_NAME");
			statement.addColumn("SCHEMA_NAME");
			statement.addColumn("STRUCTURE");
			statement.addColumn("MODELED");

			// where 
			ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
			condition.addPart(builder.createWherePart("HIERARCHY_UNIQUE_NAME", WhereOperator.EQUAL, hierarchyUniqueName));
			// Cube and package names are both split out of the selection object's name by
			// CubeUtil, so only rows for this characteristic's cube in that catalog qualify.
			condition.addPart(builder.createWherePart("CUBE_NAME", WhereOperator.EQUAL, CubeUtil.extractCubeName(characteristic.getSelectionObject().getName())));
			condition.addPart(builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL, CubeUtil.extractPackageName(characteristic.getSelectionObject().getName())));
			// Filtering also by the dimension that the characteristic reports for this hierarchy
			// name keeps rows of other dimensions in the same cube out of the result.
			BAEDimension dimension = characteristic.getDimension(hierarchyUniqueName);
			condition.addPart(builder.createWherePart("DIMENSION_UNIQUE_NAME", WhereOperator.EQUAL, dimension.getName()));

			statement.setWhereCondition(condition);

			//execute statement;
			IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
			// The same executor runs the view-name lookup inside the row loop below, while this
			// result set is still open.
			IBAESqlResultSet baeSqlResultSet = executor.executeSQLStatement(statement, SQLStatementPurpose.CREATE_HIERARCHIES,
					characteristic.getSelectionObject());
			while (baeSqlResultSet.next()) 
			{
				String isModeled = baeSqlResultSet.getString("MODELED");
				// Rows whose MODELED column is null are skipped without creating a hierarchy; any
				// non-null value, whatever its text, counts as modeled.
				if (isModeled == null)
				{
					// not a modeled hierarchy
					continue;
				}
				String key = baeSqlResultSet.getString("HIERARCHY_UNIQUE_NAME");
				String caption = baeSqlResultSet .getString("HIERARCHY_CAPTION");
				int structure = baeSqlResultSet .getInt("STRUCTURE");
				String schemaName = baeSqlResultSet.getString("SCHEMA_NAME");
				String packageName = baeSqlResultSet.getString("CATALOG_NAME");

				String viewName = null; 

				// read the hierarchy view name from BIMC_PROPERTIES
				ISqlSelectStatement viewNameStatement = builder.newSelectStatement();
				viewNameStatement.setDistinct(true);
				viewNameStatement.setFrom("_SYS_BI", "\"BIMC_PROPERTIES\"");
				viewNameStatement.addColumn("COLUMNOBJECT_NAME");
				ISqlWhereCondition whereCondition = builder.createWhereCondition(WhereConditionType.AND);
				whereCondition.addPart(builder.createWherePart("HIERARCHY_UNIQUE_NAME", WhereOperator.EQUAL, hierarchyUniqueName));
				whereCondition.addPart(builder.createWherePart("CUBE_NAME", WhereOperator.EQUAL, CubeUtil.extractCubeName(characteristic.getSelectionObject().getName())));
				whereCondition.addPart(builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL, CubeUtil.extractPackageName(characteristic.getSelectionObject().getName())));
				whereCondition.addPart(builder.createWherePart("PROPERTY_NAME", WhereOperator.EQUAL, "HIERARCHY_VIEW"));
				viewNameStatement.setWhereCondition(whereCondition);
				IBAESqlResultSet viewNameResultSet = executor.executeSQLStatement(viewNameStatement, SQLStatementPurpose.GET_HIERARCHY_VIEW_NAME,
						characteristic.getSelectionObject());
				// Only the first row is read; with no row, viewName stays null and is built from
				// the key below.
				if (viewNameResultSet.next())
				{
					viewName = viewNameResultSet.getString("COLUMNOBJECT_NAME");
				}
				// Closed per row, so each inner lookup releases its statement before the next
				// outer row is read.
				viewNameResultSet.closeResultSetAndStatement();

				if (viewName == null)
				{
					/* view name was not returned. Create it from UID. */
					//Read first part of hierarchy UID between first pair of brackets. E.g. CityNodes for [CityNodes].[UniHierarchy].[Denmark].
					String firstKeyPart = key.substring(key.indexOf("[")+1,key.indexOf("]"));
					//Read last part of hierarchy UID between last pair of brackets. E.g. Denmark for [CityNodes].[UniHierarchy].[Denmark].
					String lastKeyPart = key.substring(key.lastIndexOf("[")+1, key.lastIndexOf("]"));
					// Example: key [CityNodes].[UniHierarchy].[Denmark], schema S and package P
					// give "S"."P/CityNodes/hier/Denmark", with the schema and the whole path each
					// in double quotes.
					viewName = "\""+schemaName+"\"" + "." + "\""+packageName + "/" + firstKeyPart + "/hier/" + lastKeyPart + "\"";
				}

				BAEHierarchyType type = null;
				// Only the value 2 selects PARENT_CHILD; every other value, 0 included, gives
				// LEVEL.
				if (structure == 2) // Parent-Child
				{
					type = BAEHierarchyType.PARENT_CHILD;
				} 
				else // it's a level-hierarchy
				{
					type = BAEHierarchyType.LEVEL;
				}

				// Each hierarchy is given this manager and the characteristic, so it can call back
				// into the query methods here.
				BAEMdHierarchy baeHierarchy = createBAEMdHierarchy(key, type, caption, viewName);
				providerMdHierarchies.add(baeHierarchy);
			}
			// The outer result set is closed after all rows for this name are read; the inner ones
			// were already closed per row.
			baeSqlResultSet.closeResultSetAndStatement();
		}
		return providerMdHierarchies;
	}

	private BAEMdHierarchy createBAEMdHierarchy(String hierarchyUniqueName, BAEHierarchyType type, String hierarchyCaption, String hierarchyViewName)
	{
		return new BAEMdHierarchy(hierarchyUniqueName, type, hierarchyCaption, hierarchyViewName, this, characteristic);
	}

	/**
	 * This method checks if the hierarchy with the given name is in the hierarchy list and returns it.
	 * @param name the name of a hierarchy.
	 * @return returns the associated hierarchy.
	 */
	public BAEMdHierarchy getMdHierarchy(String name)
	{
		// Searches the characteristic's own hierarchy list, not this manager's cache, comparing
		// names with equals; the first match wins and null is returned when none matches. The
		// navigation methods pass the result straight into the builder without a null check.
		BAEMdHierarchy mdHierarchy = null; 
		List<BAEMdHierarchy> mdHierarchies = characteristic.getMdHierarchies();
		Iterator<BAEMdHierarchy> it = mdHierarchies.iterator();
		while (it.hasNext())
		{
			BAEMdHierarchy hierarchy = it.next();
			if (hierarchy.getName().equals(name))
			{
				mdHierarchy = hierarchy;
				break;
			}
		}
		return mdHierarchy;
	}

	/**
	 * This method returns the level info for a hierarchy.
	 * @param hierarchy the hierarchy.
	 * @return the level info as Integer, String map .
	 */
	public HashMap<Integer, String> getHierarchyLevelInfo(IProviderMdHierarchy hierarchy)
	{
		HashMap<Integer, String> levelInfo = null;
		IBAESqlResultSet levelsResult = null;
		// The cast runs before the instanceof check and so applies to both branches; an argument
		// that is not a BAEMdHierarchy throws ClassCastException here.
		BAEMdHierarchy baeMdHierarchy = (BAEMdHierarchy)hierarchy;
		if (hierarchy instanceof BAETransientHierarchy) 
		{
			// Transient hierarchies are read from their own view with a hand-written statement,
			// with the view name concatenated as is; aliasing LEVEL as LEVEL_NUMBER lets the
			// shared loop below read both branches by the same column names.
			String sqlStatement = "select distinct LEVEL as LEVEL_NUMBER, LEVEL_NAME from " + baeMdHierarchy.getHierarchyViewName(); 
			IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
			levelsResult = executor.executeSQLStatement(sqlStatement, SQLStatementPurpose.CREATE_COLUMN_VIEW, characteristic.getSelectionObject());
		} 
		else 
		{
			ISqlMdxSelectStatement stmt = builder.newMdxSelectStatement();
			stmt.setDistinct(true);
			// With parameters, BIMC_LEVELS is wrapped as a placeholder source carrying the
			// hierarchy's valid parameters instead of being named directly.
			if (baeMdHierarchy.hasParameter())
			{
				ISqlSource sourceWithPlaceholder = builder.createSourceWithPlaceholder("\"BIMC_LEVELS\"", baeMdHierarchy.getValidParameters());
				stmt.setFrom(sourceWithPlaceholder);
			}
			else
			{
				stmt.setFrom("\"BIMC_LEVELS\"");
			}
			stmt.addColumn("LEVEL_NUMBER");
			stmt.addColumn("LEVEL_NAME");
			stmt.addColumn("LEVEL_CAPTION");
			stmt.addColumn("CATALOG_NAME");
			stmt.addColumn("CUBE_NAME");
			stmt.addColumn("LEVEL_UNIQUE_NAME");
			// Rows arrive ordered by level number, but they are stored in a HashMap, so the
			// returned map itself keeps no order.
			stmt.addOrderBy(builder.createOrderBy("LEVEL_NUMBER", OrderType.ASC));
			
			// where
			ISqlWhereCondition  condition = builder.createWhereCondition(WhereConditionType.AND);
			condition.addPart(builder.createWherePart("CUBE_NAME", WhereOperator.EQUAL,CubeUtil.extractCubeName( characteristic.getSelectionObject().getName() )));
			condition.addPart(builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL, CubeUtil.extractPackageName( characteristic.getSelectionObject().getName())));
			// The hierarchy's name must equal the HIERARCHY_UNIQUE_NAME in BIMC_LEVELS for any
			// level to be found.
			condition.addPart(builder.createWherePart("HIERARCHY_UNIQUE_NAME", WhereOperator.EQUAL, hierarchy.getName()));

			stmt.setWhereCondition(condition);
			
			IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
			levelsResult = executor.executeSQLStatement(stmt, characteristic.getSelectionObject());
		}
		// When wasNull is true, null is returned instead of an empty map and the result set is
		// neither read nor closed. A repeated level number keeps the name of the last row read;
		// rows (0, A) and (1, B) give {0=A, 1=B}.
		if ( !levelsResult.wasNull() ) 
		{
			levelInfo = new HashMap<Integer, String>();
			while (levelsResult.next()) 
			{
				int levelNumber = levelsResult.getInt("LEVEL_NUMBER");
				String levelName = levelsResult.getString("LEVEL_NAME");
				levelInfo.put(new Integer(levelNumber), levelName);
			}
			levelsResult.closeResultSetAndStatement();
		}
		return levelInfo;
	}
	
	public List<String> getRootNames(BAEHierarchy hierarchy) 
	{
		List<String> rootNames = new ArrayList<String>();
		// Resolved by name through getMdHierarchy, so the hierarchy must be in the
		// characteristic's list; the result is used below without a null check.
		BAEMdHierarchy mdHierarchy = getMdHierarchy(hierarchy.getName());
		
		ISqlSelectStatement stmt = builder.newSelectStatement();
		ISqlColumn resultNode = builder.createColumn("RESULT_NODE");
		String roots = "ROOTS";
		// The alias ROOTS is also the column name read back below; the two must stay equal.
		resultNode.setColumnAlias(roots);
		stmt.addColumn(resultNode);
		
		// Nodes at level 0 are taken as the roots; the level is compared with the string "0".
		stmt.setWhereCondition(builder.createWherePart("LEVEL", WhereOperator.EQUAL, "0"));
		ISqlSourceWithPlaceholder sourceWithPlaceholder = builder.createSourceWithPlaceholder(mdHierarchy);
		stmt.setFrom(sourceWithPlaceholder);

		IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
		IBAESqlResultSet result = executor.executeSQLStatement(stmt, SQLStatementPurpose.GET_ROOT_NAMES, characteristic.getSelectionObject());
		// If wasNull is true, an empty list is returned and the result set is not closed.
		if (!result.wasNull()) 
		{
			while (result.next()) 
			{
				String rootId = result.getString(roots);
				rootNames.add(rootId);
			}
			result.closeResultSetAndStatement();
		}
		
		return rootNames;
	}

	/**
	 * Returns an unclosed result set of nodes with key, text, level, leaf flag and NEW_PARENT.
	 * When fromLevel equals drillLevel, only the nodes at fromLevel are read from the plain
	 * hierarchy view. Otherwise the root names are fetched first and a subtree expression is built
	 * over them.
	 */
	public IBAESqlResultSet getRoots(BAEHierarchy hierarchy, int fromLevel, int drillLevel) 
	{
		List<String> rootNames = null;
		// Root names are needed only for the drill case; rootNames stays null otherwise and is
		// used only in the matching branch below.
		if (fromLevel != drillLevel) 
		{
			rootNames = getRootNames(hierarchy);
		}
		BAEMdHierarchy mdHierarchy = getMdHierarchy(hierarchy.getName());
		String keyColumn = characteristic.getKeyColumnNameInDimension();
		String textColumn = characteristic.getTextColumnNameInDimension();
				
		ISqlSelectStatement stmt = builder.newSelectStatement();

		//Select columns: key column, text column, level and leaf state
		stmt.setDistinct(true);
		stmt.addColumn(keyColumn);
		// The text column is added only when it differs from the key column, so a dimension using
		// one column for both does not get it selected twice.
		if (!keyColumn.equals(textColumn))
			stmt.addColumn(textColumn);
		stmt.addColumn("LEVEL");
		stmt.addColumn("LEVEL_NAME");
		stmt.addColumn("IS_LEAF");
		stmt.addColumn("NEW_PARENT");
		stmt.addColumn("RESULT_NODE");
		ISqlColumn joinColumn;
		if (fromLevel != drillLevel) //When expanding from a node we want to get all the nodes in the subtree
		{
			// Example: roots R1 and R2 with fromLevel 0 and drillLevel 2 give UNIONALL(SUBTREE(R1,
			// 0, 2), SUBTREE(R2, 0, 2)), and rows are joined to their parents through
			// HierView.RESULT_NODE.
			ISqlHierarchyExpressionSource hierarhcyExpressionSource;
			hierarhcyExpressionSource = new SqlHierarchyExpressionSource(characteristic.getSelectionObject().getSystemRevision());
			ISqlSourceWithPlaceholder hierarchySourceWithPlaceholder = builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy());
			// HierView must match the table name set on the join column here and the name
			// hard-coded in createHierarchyJoin.
			hierarhcyExpressionSource.setAlias("HierView");
			hierarhcyExpressionSource.setHierarchySource(hierarchySourceWithPlaceholder);
			joinColumn = builder.createColumn("RESULT_NODE");
			joinColumn.setTableName("HierView");
			// one subtree per root, combined with UNIONALL
			ISqlHierarchyNavigationFunction unionAll  = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.UNIONALL);
			for (int i = 0; i < rootNames.size(); i++)
			{
				ISqlHierarchyNavigationFunction subtreeFunction	= SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
				subtreeFunction.addParameter(rootNames.get(i));
				subtreeFunction.addParameter(fromLevel);
				subtreeFunction.addParameter(drillLevel);
				unionAll.addParameter(subtreeFunction);
			}
			hierarhcyExpressionSource.setNavigationExpression(unionAll);
			stmt.setFrom(hierarhcyExpressionSource);
		}
		else
		{
			// The level is compared as a string, so fromLevel 1 becomes "1"; in this branch
			// parents are matched through HierView.QUERY_NODE instead of RESULT_NODE.
			ISqlWherePart wherePart = builder.createWherePart("LEVEL", WhereOperator.EQUAL, fromLevel+""); 
			stmt.setWhereCondition(wherePart);
			joinColumn = builder.createColumn("QUERY_NODE");
			joinColumn.setTableName("HierView");
			ISqlSourceWithPlaceholder sourceWithAlias = builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy());
			sourceWithAlias.setAlias("HierView");
			stmt.setFrom(sourceWithAlias);
		}
		// The join column is both selected and used as the left side of the parent join, so the
		// two always name the same column.
		stmt.addColumn(joinColumn);		
		
		// The parentTable subquery maps each QUERY_NODE to a RESULT_NODE renamed NEW_PARENT, drawn
		// from SUBTREE(MEMBERS, -1, -1) over the same hierarchy. Through the left outer join, a
		// node with no matching parentTable row is still returned, with NEW_PARENT null.
		ISqlSelectStatement parentSelect = builder.newSelectStatement();
		parentSelect.setAlias("parentTable");
		parentSelect.addColumn("QUERY_NODE");
		ISqlColumn newParentCol = builder.createColumn("RESULT_NODE");
		newParentCol.setColumnAlias("NEW_PARENT");
		parentSelect.addColumn(newParentCol);
		ISqlHierarchyExpressionSource parentHierarchyExpressionSource = new SqlHierarchyExpressionSource(characteristic.getSelectionObject().getSystemRevision());
		parentSelect.setFrom(parentHierarchyExpressionSource);
		parentHierarchyExpressionSource.setHierarchySource(builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy()));			
		
		ISqlHierarchyNavigationFunction parentNavigationFunction; 
		parentNavigationFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
		parentHierarchyExpressionSource.setNavigationExpression(parentNavigationFunction);

		ISqlHierarchyNavigationFunction membersFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.MEMBERS);
		parentNavigationFunction.addParameter(membersFunction);
		parentNavigationFunction.addParameter(-1);
		parentNavigationFunction.addParameter(-1);

		ISQLJoin parentColumnJoin = builder.createJoin();
		parentColumnJoin.setJoinType(SqlJoinType.LEFT_OUTER);
		parentColumnJoin.setJoinSelectStatement(parentSelect);

		ISqlColumn parentRightPart = builder.createColumn("QUERY_NODE");
		parentRightPart.setTableName("parentTable");
		parentColumnJoin.setOnLeft(joinColumn);
		parentColumnJoin.setOnRight(parentRightPart);

		stmt.addJoin(parentColumnJoin);
		
		// adds the join from the dimension table (node-information) to the hierarchical information
		ISQLJoin join = createHierarchyJoin(characteristic, mdHierarchy);
		stmt.addJoin(join);
		
		// Add HANA variable placeholders.
		if (characteristic.getSelectionObject().hasVariables())
		{
			BAEVariableProcessor variableContainer = (BAEVariableProcessor) characteristic.getSelectionObject().getVariableProcessor();
            ISqlParameters sqlParameters = stmt.createNewParametersPart();
            variableContainer.addSqlPlaceholderSelection(sqlParameters, null, true);
		}
		
		IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
		return executor.executeSQLStatement(stmt, characteristic.getSelectionObject());
	}

	private ISqlWhereCondition getVariableCondition()
	{
		ISqlWhereCondition varConditionRoot = builder.createWhereCondition(WhereConditionType.AND);
		List<BAEAttributeValueVariable> relatedVariables = characteristic.getRelatedVariables();
		for (BAEAttributeValueVariable variable : relatedVariables)
		{
			ISqlWhereCondition varCondition = variable.getSqlSelection(1);
			if (!varCondition.isEmpty())
			{
				varConditionRoot.addPart(varCondition);
			}
		}
		if (!varConditionRoot.isEmpty())
		{
			return varConditionRoot;
		}
		return null;
	}
	
	/**
	 * Returns an unclosed result set for the subtree under one node between the given levels.
	 * Unlike getRoots, the text column is always selected, and LEVEL_NAME and the join column are
	 * not. Conditions from the characteristic's related attribute-value variables form the WHERE
	 * clause.
	 */
	public IBAESqlResultSet getChildren(BAEHierarchy hierarchy, String name, int fromLevel, int drillLevel)
	{
		BAEMdHierarchy mdHierarchy = getMdHierarchy(hierarchy.getName());
		String keyColumn = characteristic.getKeyColumnNameInDimension();
		String textColumn = characteristic.getTextColumnNameInDimension();
		
		ISqlSelectStatement stmt = builder.newSelectStatement();

		stmt.setDistinct(true);
		stmt.addColumn(keyColumn);
		stmt.addColumn(textColumn);
		stmt.addColumn("LEVEL");
		stmt.addColumn("IS_LEAF");
		stmt.addColumn("NEW_PARENT");
		stmt.addColumn("RESULT_NODE");
		
		ISqlColumn hierarchyViewResultNodeCol = builder.createColumn("RESULT_NODE");
		hierarchyViewResultNodeCol.setTableName("HierView");
		ISqlHierarchyExpressionSource hierarhcyExpresionSource;
		hierarhcyExpresionSource = new SqlHierarchyExpressionSource(characteristic.getSelectionObject().getSystemRevision());
		ISqlSourceWithPlaceholder hierarchySourceWithPlaceholder = builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy());
		hierarhcyExpresionSource.setAlias("HierView");
		hierarhcyExpresionSource.setHierarchySource(hierarchySourceWithPlaceholder);
		ISqlHierarchyNavigationFunction subtreeFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
		// Example: getChildren(h, "N", 1, 2) reads from SUBTREE(N, 1, 2) under the alias HierView.
		subtreeFunction.addParameter(name);
		subtreeFunction.addParameter(fromLevel);
		subtreeFunction.addParameter(drillLevel);
		hierarhcyExpresionSource.setNavigationExpression(subtreeFunction);
		stmt.setFrom(hierarhcyExpresionSource);

		ISqlSelectStatement parentSelect = builder.newSelectStatement();
		parentSelect.setAlias("parentTable");
		parentSelect.addColumn("QUERY_NODE");
		ISqlColumn newParentCol = builder.createColumn("RESULT_NODE");
		newParentCol.setColumnAlias("NEW_PARENT");
		parentSelect.addColumn(newParentCol);
		ISqlHierarchyExpressionSource parentHierarchyExpresionSource = new SqlHierarchyExpressionSource(characteristic.getSelectionObject().getSystemRevision());
		parentSelect.setFrom(parentHierarchyExpresionSource);
		
		ISqlSourceWithPlaceholder parentHierarchyWithPlaceholder = builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy());
		parentHierarchyExpresionSource.setHierarchySource(parentHierarchyWithPlaceholder);
		ISqlHierarchyNavigationFunction parentNavigationFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
		parentHierarchyExpresionSource.setNavigationExpression(parentNavigationFunction);
		ISqlHierarchyNavigationFunction membersFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.MEMBERS);
		parentNavigationFunction.addParameter(membersFunction);
		parentNavigationFunction.addParameter(-1);
		parentNavigationFunction.addParameter(-1);

		ISQLJoin parentColumnJoin = builder.createJoin();
		parentColumnJoin.setJoinType(SqlJoinType.LEFT_OUTER);
		parentColumnJoin.setJoinSelectStatement(parentSelect);

		// As in the drill branch of getRoots, subtree rows are matched to parentTable through
		// HierView.RESULT_NODE.
		ISqlColumn parentLeftPart = builder.createColumn("RESULT_NODE");
		parentLeftPart.setTableName("HierView");
		ISqlColumn parentRightPart = builder.createColumn("QUERY_NODE");
		parentRightPart.setTableName("parentTable");
		parentColumnJoin.setOnLeft(parentLeftPart);
		parentColumnJoin.setOnRight(parentRightPart);

		stmt.addJoin(parentColumnJoin);
		
		// here we add the join for the attribute (node-information) to the actual hierarchical information
		ISQLJoin join = createHierarchyJoin(characteristic, mdHierarchy);
		stmt.addJoin(join);
		
		// Each related variable's selection is built with the argument 1 and added only if it is
		// not empty; the WHERE clause is set only when at least one is present, so with no related
		// variables the subtree is not filtered.
		ISqlWhereCondition varConditionRoot = builder.createWhereCondition(WhereConditionType.AND);
		List<BAEAttributeValueVariable> relatedVariables = characteristic.getRelatedVariables();
		for (BAEAttributeValueVariable variable : relatedVariables)
		{
			ISqlWhereCondition varCondition = variable.getSqlSelection(1);
			if (!varCondition.isEmpty())
			{
				varConditionRoot.addPart(varCondition);
			}
		}
		if (!varConditionRoot.isEmpty())
		{
			stmt.setWhereCondition(varConditionRoot);
		}

		IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
		// Add HANA variable placeholders.
		if (characteristic.getSelectionObject().hasVariables())
		{
			BAEVariableProcessor variableContainer = (BAEVariableProcessor) characteristic.getSelectionObject().getVariableProcessor();
            ISqlParameters sqlParameters = stmt.createNewParametersPart();
            variableContainer.addSqlPlaceholderSelection(sqlParameters, null, true);
		}
		return executor.executeSQLStatement(stmt, characteristic.getSelectionObject());
	}
	
	/**
	 * Returns an unclosed result set for the hierarchy rows whose dimension key equals name, read
	 * from the plain hierarchy view. Neither variable placeholders nor attribute-value conditions
	 * are added here, unlike getRoots and getChildren.
	 */
	public IBAESqlResultSet getNode(BAEHierarchy hierarchy, String name) 
	{
		BAEMdHierarchy mdHierarchy = getMdHierarchy(hierarchy.getName());
		ISqlSourceWithPlaceholder sourceWithPlaceholder = builder.createSourceWithPlaceholder(mdHierarchy);
		sourceWithPlaceholder.setAlias("HierView");
		
		String keyColumn = characteristic.getKeyColumnNameInDimension();
		String textColumn = characteristic.getTextColumnNameInDimension();
		
		ISqlSelectStatement stmt = builder.newSelectStatement();

		stmt.setDistinct(true);
		stmt.addColumn(keyColumn);
		stmt.addColumn(textColumn);
		stmt.addColumn("LEVEL");
		stmt.addColumn("IS_LEAF");
		stmt.addColumn("NEW_PARENT");
		stmt.addColumn("RESULT_NODE");
		
		stmt.setFrom(sourceWithPlaceholder);
				
		// QUERY_NODE is selected and also used as the left side of the parent join below.
		ISqlColumn queryNodeCol = builder.createColumn("QUERY_NODE");
		queryNodeCol.setTableName("HierView");

		stmt.addColumn(queryNodeCol);
		
		ISqlSelectStatement parentSelect = builder.newSelectStatement();
		parentSelect.setAlias("parentTable");
		parentSelect.addColumn("QUERY_NODE");
		ISqlColumn newParentCol = builder.createColumn("RESULT_NODE");
		newParentCol.setColumnAlias("NEW_PARENT");
		parentSelect.addColumn(newParentCol);
		ISqlHierarchyExpressionSource parentHierarchyExpresionSource = new SqlHierarchyExpressionSource(characteristic.getSelectionObject().getSystemRevision());
		parentSelect.setFrom(parentHierarchyExpresionSource);
		parentHierarchyExpresionSource.setHierarchySource(builder.createSourceWithPlaceholder(mdHierarchy));
		ISqlHierarchyNavigationFunction parentNavigationFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
		parentHierarchyExpresionSource.setNavigationExpression(parentNavigationFunction);
		ISqlHierarchyNavigationFunction membersFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.MEMBERS);
		parentNavigationFunction.addParameter(membersFunction);
		parentNavigationFunction.addParameter(-1);
		parentNavigationFunction.addParameter(-1);
		ISQLJoin parentColumnJoin = builder.createJoin();
		parentColumnJoin.setJoinType(SqlJoinType.LEFT_OUTER);
		parentColumnJoin.setJoinSelectStatement(parentSelect);
		ISqlColumn parentLeftPart = builder.createColumn("QUERY_NODE");
		parentLeftPart.setTableName("HierView");
		ISqlColumn parentRightPart = builder.createColumn("QUERY_NODE");
		parentRightPart.setTableName("parentTable");
		parentColumnJoin.setOnLeft(parentLeftPart);
		parentColumnJoin.setOnRight(parentRightPart);
		stmt.addJoin(parentColumnJoin);
		
		ISQLJoin join = createHierarchyJoin(characteristic, mdHierarchy);
		stmt.addJoin(join);
		
		ISqlWhereCondition  condition = builder.createWhereCondition(WhereConditionType.AND);
		// The key column is left unqualified and compared with name through the builder's equality
		// part.
		condition.addPart(builder.createWherePart(keyColumn, WhereOperator.EQUAL, name));

		stmt.setWhereCondition(condition);

		IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
		return executor.executeSQLStatement(stmt, characteristic.getSelectionObject());
	
	}
	
	/**
	 * Returns an unclosed result set of members from the whole hierarchy view, filtered by the
	 * selection component and capped at maxMembers rows.
	 */
	public IBAESqlResultSet getMembers(IProviderComponent selection, BAEHierarchy hierarchy, int maxMembers)
	{
		BAEMdHierarchy mdHierarchy = hierarchy.getMdHierarchy();
		
		ISqlSelectStatement stmt = builder.newSelectStatement();
		stmt.setDistinct(true);
		stmt.addColumn(characteristic.getKeyColumnNameInDimension());
		stmt.addColumn(characteristic.getTextColumnNameInDimension());
		stmt.addColumn("LEVEL");
		stmt.addColumn("IS_LEAF");
		stmt.addColumn("NEW_PARENT");
		stmt.addColumn("RESULT_NODE");
		
		ISqlColumn queryNodeCol = builder.createColumn("QUERY_NODE");
		queryNodeCol.setTableName("HierView");
		stmt.addColumn(queryNodeCol);
		
		ISqlSourceWithPlaceholder sourceWithPlaceholder = builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy());
		sourceWithPlaceholder.setAlias("HierView");
		stmt.setFrom(sourceWithPlaceholder);				
		
		ISqlSelectStatement parentSelect = builder.newSelectStatement();
		parentSelect.setAlias("parentTable");
		parentSelect.addColumn("QUERY_NODE");
		ISqlColumn newParentCol = builder.createColumn("RESULT_NODE");
		newParentCol.setColumnAlias("NEW_PARENT");
		parentSelect.addColumn(newParentCol);
		ISqlHierarchyExpressionSource parentHierarchyExpressionSource = new SqlHierarchyExpressionSource(characteristic.getSelectionObject().getSystemRevision());
		parentSelect.setFrom(parentHierarchyExpressionSource);
		parentHierarchyExpressionSource.setHierarchySource(builder.createSourceWithPlaceholder(mdHierarchy));
		ISqlHierarchyNavigationFunction parentNavigationFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
		parentHierarchyExpressionSource.setNavigationExpression(parentNavigationFunction);
		ISqlHierarchyNavigationFunction membersFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.MEMBERS);
		parentNavigationFunction.addParameter(membersFunction);
		parentNavigationFunction.addParameter(-1);
		parentNavigationFunction.addParameter(-1);
		ISQLJoin parentColumnJoin = builder.createJoin();
		parentColumnJoin.setJoinType(SqlJoinType.LEFT_OUTER);
		parentColumnJoin.setJoinSelectStatement(parentSelect);
		ISqlColumn parentLeftPart = builder.createColumn("QUERY_NODE");
		parentLeftPart.setTableName("HierView");
		ISqlColumn parentRightPart = builder.createColumn("QUERY_NODE");
		parentRightPart.setTableName("parentTable");
		parentColumnJoin.setOnLeft(parentLeftPart);
		parentColumnJoin.setOnRight(parentRightPart);
		stmt.addJoin(parentColumnJoin);
		
		ISQLJoin join = createHierarchyJoin(characteristic, mdHierarchy);
		stmt.addJoin(join);
		ISqlWhereCondition  condition = builder.createWhereCondition(WhereConditionType.AND);
		// The selection component is turned into a where part by the builder with the argument 1,
		// the same value the variable selections in getChildren use.
		condition.addPart(selection, 1);

		stmt.setWhereCondition(condition);
		// maxMembers is passed to setLimit as given; zero or a negative value is not checked here.
		stmt.setLimit(maxMembers);
		
		IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
		return executor.executeSQLStatement(stmt, characteristic.getSelectionObject());
	}
	
	/**
	 * Creates the left outer join from the hierarchy view to the dimension view on the result node name.
	 */
	public ISQLJoin createHierarchyJoin(BAECharacteristic attribute, BAEMdHierarchy mdHierarchy)
	{
		String dimensionViewName = attribute.getDimensionColumnViewName();
		String keyColumn = attribute.getKeyColumnNameInDimension();

		ISQLJoin join = builder.createJoin();
		join.setJoinType(SqlJoinType.LEFT_OUTER);

		ISqlSource dimView = builder.createSource(dimensionViewName,"DimView");
		join.setJoinTable(dimView);
		ISqlColumn resNode = builder.createColumn("RESULT_NODE_NAME");
		resNode.setTableName("HierView");
		join.setOnLeft(resNode);
		ISqlColumn keyCol = builder.createColumn(keyColumn);
		keyCol.setTableName("DimView");
		keyCol.setCastType(SQLDataType.VARCHAR_200);
		join.setOnRight(keyCol);
		
		return join;
	}
	
	/**
	 * @param hierarchyViewName
	 * @return the node style from the hierarchy definition, LEVELNAME if none is found
	 */
	public BAEMdHierarchy.BAEHierarchyNodeStyle readNodeStyle(String hierarchyViewName)
	{
		ISqlSelectStatement stmt = builder.newSelectStatement();
		// The definition is looked up in SYS.CS_HIERARCHY_DEFINITIONS_ by view name, so the name
		// must first be reduced to the form stored there.
		stmt.setFrom("SYS", "CS_HIERARCHY_DEFINITIONS_");
		stmt.addColumn("DEFINITION");
		// Example: "_SYS_BIC"."P/C/hier/H" loses its quotes to become _SYS_BIC.P/C/hier/H, then
		// loses _SYS_BIC. to become P/C/hier/H; names without _SYS_BIC are used unchanged, quotes
		// included.
		if (hierarchyViewName.contains("_SYS_BIC"))
		{
			hierarchyViewName = hierarchyViewName.replaceAll("\"","");
			String toRemove = "_SYS_BIC.";
			hierarchyViewName = hierarchyViewName.replace(toRemove, "");
		}
		ISqlWherePart wherePart = builder.createWherePart("VIEW_NAME", WhereOperator.EQUAL, hierarchyViewName);
		stmt.setWhereCondition(wherePart);
		
		IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
		IBAESqlResultSet result = executor.executeSQLStatement(stmt, SQLStatementPurpose.GET_HIERARCHY_NODE_STYLE, characteristic.getSelectionObject());
		BAEMdHierarchy.BAEHierarchyNodeStyle nodeStyle = BAEMdHierarchy.BAEHierarchyNodeStyle.LEVELNAME; // default value
		// LEVELNAME is returned when there is no result or wasNull is true; this early return does
		// not close the result set.
		if ((result == null ) || result.wasNull()) 
		{
			return nodeStyle;
		}
		// Only the first row's definition is parsed; with no row the default LEVELNAME stays.
		if (result.next())
		{
				String definition = result.getString("DEFINITION");
				// Example: the element "NODESTYLE":"X" loses its quotes to give NODESTYLE:X,
				// splits into NODESTYLE and X, and X goes to getNodeStyle. A later NODESTYLE
				// element overrides an earlier one, and a NODESTYLE element with no colon throws
				// ArrayIndexOutOfBoundsException.
				String[] split = definition.split(",");
				for (String element : split)
				{
					String part = element;
					if (part.contains("NODESTYLE"))
					{
						part = part.replace("\"","");
						String[] details = part.split(":");
						if (details[0].contains("NODESTYLE"))
						{
							String nodeStyleString = details[1];
							nodeStyle = BAEMdHierarchy.BAEHierarchyNodeStyle.getNodeStyle(nodeStyleString);
						}
					}
				}
		}
		// The result set is closed whether or not a row was found.
		result.closeResultSetAndStatement();
		return nodeStyle;
	}
}
