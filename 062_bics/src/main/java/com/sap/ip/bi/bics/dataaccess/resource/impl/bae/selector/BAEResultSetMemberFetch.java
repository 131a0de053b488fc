/*
 * Loads the members of the characteristics on the rows and columns axes of a query view into their
 * member caches, and builds the hierarchy node information for characteristics with an active
 * hierarchy. fetchMembers first gathers names and compound characteristics from both axes. It then
 * reads the dimension catalog to group the names by dimension column view. For each view it runs
 * one grouped distinct select and splits the returned rows among the characteristics.
 * Hierarchy-assigned and compound characteristics go through hierarchy queries, each joined to a
 * temporary table whose name the crosstab data source supplies. The lists and map below are filled
 * by fetchMembers and are not cleared between calls.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMultipleKeyCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAELevelHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAENode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy.BAEQvNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.BAERsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.IProviderCrosstabDataSource;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.CachedSQLResultSet;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEAttributeValueVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.CubeUtil;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSourceWithPlaceholder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLDataType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SqlJoinType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyNavigationFunction;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyNavigationFunctionCreator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.CrosstabGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlColumnPair;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds per-instance working state for one fetch run; the hierarchy paths read crosstabDataSource,
 * which only the two-argument constructor sets.
 */
public class BAEResultSetMemberFetch {
	
	private final BAEQueryView queryView;
	
	/**
	 * Static, so every construction reassigns the one slot shared by all instances; all SQL in
	 * this class is built through it.
	 */
	private static SQLBuilder builder;

	/**
	 * Maps a dimension column view name to the axis characteristics whose column lives in that
	 * view, built from the catalog rows in fillDimViewMapping; being a HashMap, the order in which
	 * views are processed is not defined.
	 */
	private final Map<String, List<IProviderQvCharacteristic>> dimViewMapping;
	
	/**
	 * Names of the non-compound axis characteristics, used as the IN list of the catalog query;
	 * when it is empty fetchMembers stops early.
	 */
	private final List<String> characteristicNames;
	
	/**
	 * Axis characteristics that are BAEMultipleKeyCharacteristic; they skip the catalog lookup and
	 * are fetched through the hierarchy path only.
	 */
	private final List<IProviderQvCharacteristic> compoundCharacteristics;
	
	/**
	 * The query view's connection, cast to the executor that runs every statement built here.
	 */
	private final IBAESqlExecutor sqlExecutor;
	
	/**
	 * Supplies the temporary table prefix and suffix for the hierarchy joins; stays null with the
	 * one-argument constructor.
	 */
	private final IProviderCrosstabDataSource crosstabDataSource;
	
	/**
	 * Builds a fetcher without a crosstab data source, usable for flat member fetch and
	 * cacheMembers but not for the hierarchy fetches that need a temporary table name.
	 */
	public BAEResultSetMemberFetch(BAEQueryView queryView) {
		this.queryView = queryView;
		builder = SQLBuilder.getBuilder();
		sqlExecutor = (IBAESqlExecutor) this.queryView.getSystemDescription().getConnection();
		dimViewMapping = new HashMap<String, List<IProviderQvCharacteristic>>();
		characteristicNames = new ArrayList<String>();
		compoundCharacteristics = new ArrayList<IProviderQvCharacteristic>();
		crosstabDataSource = null;
	}
	
	/**
	 * Builds a fetcher that can also run the hierarchy fetches, since those derive their temporary
	 * table names from crosstabDataSource.
	 */
	public BAEResultSetMemberFetch(BAEQueryView queryView, IProviderCrosstabDataSource crosstabDataSource) {
		this.queryView = queryView;
		builder = SQLBuilder.getBuilder();
		sqlExecutor = (IBAESqlExecutor) this.queryView.getSystemDescription().getConnection();
		dimViewMapping = new HashMap<String, List<IProviderQvCharacteristic>>();
		characteristicNames = new ArrayList<String>();
		compoundCharacteristics = new ArrayList<IProviderQvCharacteristic>();
		this.crosstabDataSource = crosstabDataSource;
	}
	
	/**
	 * Runs the full fetch: catalog lookup, one dimension view select per view for characteristics
	 * without a hierarchy, hierarchy fetch for the rest, and finally the compound characteristics.
	 * Calling it twice on one instance appends to the lists and map filled by the first call.
	 */
	public void fetchMembers(){
		
		BAELogger.logDebugMessage(queryView, "START_MEMBER_FETCH");
		
		// create list of all characteristic names and list of all compound characteristics
		fillListOfCharacteristics();
		
		// Also returns before the compound block below, so when every axis characteristic is
		// compound none of them is fetched here.
		if (characteristicNames.isEmpty()) {
			return;
		}
		
		// create statement to get all dimension column view names
		ISqlSelectStatement stmt = createMDXDimViewStatement();
		
		// execute query and fill dimViewMapping
		fillDimViewMapping(stmt);	
		
		// Each view yields one grouped statement covering all of its characteristics, so a view is
		// queried once however many characteristics share it.
		for (String dimViewName : dimViewMapping.keySet()) {
			// create statement to read all distinct values for corresponding dimension view
			ISqlSelectStatement dimColViewSql = createDimensionColViewStatement(dimViewName);
			
			List<IProviderQvCharacteristic> characteristics = dimViewMapping.get(dimViewName);
			// Characteristics with an active hierarchy get their members from the hierarchy
			// queries, so only the others are read from the flat dimension view result.
			List<IProviderQvCharacteristic> remainingCharacteristics = new ArrayList<IProviderQvCharacteristic>();
			List<IProviderQvCharacteristic> charactertisticsWithHierarchy = new ArrayList<IProviderQvCharacteristic>();
			for (IProviderQvCharacteristic c : characteristics) {
				if (((BAEQvCharacteristic) c).isActiveHierarchyAssigned()) {
					charactertisticsWithHierarchy.add(c);
				}
				else {
					remainingCharacteristics.add(c);
				}
			}
			
			if (!remainingCharacteristics.isEmpty()) {
				// The statement is built for every view but only executed when some characteristic
				// needs flat members.
				IBAESqlResultSet baeSqlResultSet = sqlExecutor.executeSQLStatement(dimColViewSql,
						SQLStatementPurpose.MEMBER_FETCH, queryView);

				// fill cache
				BAECharacteristic currentCharacteristic = null;
				String columnName = null;
				String memberName = null;
				// The grouped rows arrive set by set; within a set the current characteristic's
				// key column is non-null, so the loop stays on it until that column reads null and
				// then looks for the next one. Example with chars A and B: rows (A=a1), (A=a2),
				// (A=null, B=b1) cache a1 and a2 on A, then the third row switches to B and caches
				// b1. Rows matching no remaining characteristic are skipped.
				while (baeSqlResultSet.next()) {
					if (currentCharacteristic == null
							|| (memberName = baeSqlResultSet.getString(columnName)) == null) {
						currentCharacteristic = findNextCharacteristic(baeSqlResultSet,
								remainingCharacteristics);
						if (currentCharacteristic == null) {
							continue;
						}
						columnName = currentCharacteristic.getKeyColumnNameInDimension();
						memberName = baeSqlResultSet.getString(columnName);
					}
					currentCharacteristic.addMemberToCache(memberName, baeSqlResultSet);
				}
				// Closes both result set and statement before the next view is processed.
				baeSqlResultSet.closeResultSetAndStatement();
			}
			
			// Runs per view, after the flat members of the same view are cached.
			if (!charactertisticsWithHierarchy.isEmpty()) {
				fetchHierarchyMembersForResultSet(charactertisticsWithHierarchy);
			}
		}
		
		// Compound characteristics use the same hierarchy path as hierarchy-assigned ones; they
		// were kept out of the catalog lookup.
		if (!compoundCharacteristics.isEmpty()) {			
			fetchHierarchyMembersForResultSet(compoundCharacteristics);
		}
		
		BAELogger.logDebugMessage(queryView, "END_MEMBER_FETCH");
		
	}
	
	/**
	 * For each characteristic, derives the temporary table name as prefix plus the numeric suffix
	 * the crosstab data source returns for a one-element list holding that characteristic.
	 * Example: prefix "T_" and suffix 3 give "T_3". Level-based hierarchies read nodes through the
	 * level hierarchy and then fetch node information; others get information and members in one
	 * combined query.
	 */
	private void fetchHierarchyMembersForResultSet(List<IProviderQvCharacteristic> charactertisticsWithHierarchy) {
		
		BAELogger.logDebugMessage(queryView, "START_HIERARCHY_MEMBER_FETCH");

		
		for(IProviderQvCharacteristic characteristic : charactertisticsWithHierarchy){
			BAEQvCharacteristic baeChar = (BAEQvCharacteristic) characteristic;
			List<BAECharacteristic> characteristicName = new ArrayList<BAECharacteristic>();
			characteristicName.add(baeChar);
			int suffix = crosstabDataSource.getTableSuffix(characteristicName);
			String prefix = crosstabDataSource.getPrefix();
			String tempTableName = prefix+suffix;
			// Clears node information left by an earlier fetch, because both hierarchy queries
			// below add to this map row by row.
			baeChar.getHierarchy().getNodeInformationMap().clear();
			if (baeChar.getHierarchy().isLevelBased()) {
				fetchHierarchyMembersForResultSet(baeChar, null);
				fetchHiearchyInformationForResultSet(baeChar,tempTableName, null);
			} 
			else {
				fetchHierarchyInformationAndMembersForResultSet(baeChar, tempTableName, null);
			}
		}
		

		
		BAELogger.logDebugMessage(queryView, "END_HIERARCHY_MEMBER_FETCH");

	}
	
	/**
	 * Builds and runs one query on the hierarchy view aliased HierView, keeping only QUERY_NODE
	 * values produced by a nodes-to-display subselect. That subselect expands
	 * SUBTREE(HIERARCHIZE(UNIONALL(SUBTREE(node, from, to), ...))) and inner-joins the temp table
	 * "filter" on node name versus the cube key column. A left outer parent subselect supplies
	 * NEW_PARENT, and a left outer join on the dimension column view supplies key and text
	 * columns. Each row feeds both the hierarchy information and the member cache.
	 */
	public void fetchHierarchyInformationAndMembersForResultSet(BAEQvCharacteristic baeChar,String tempTableName, BAERsDetailAccessCharacteristicContext context)  {

		
		ISqlSelectStatement statement = builder.newSelectStatement();
		statement.setDistinct(true);
		
		// Created with statement passed in, and later used as the subquery of statement's where
		// clause.
		ISqlSelectStatement nodesToDisplayStatement = builder.newSelectStatement(statement);
		BAEHierarchy hierarchy = baeChar.getHierarchy();
		
		nodesToDisplayStatement.setDistinct(true);
		
		ISqlColumn queryNode = builder.createColumn("QUERY_NODE");
		queryNode.setColumnAlias("Nodes_To_Display");
		nodesToDisplayStatement.addColumn(queryNode);
		

		ISqlHierarchyExpressionSource hierarhcySource = new SqlHierarchyExpressionSource(queryView.getSystemRevision());
		ISqlSourceWithPlaceholder hierarchySource = builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy());
		hierarhcySource.setHierarchySource(hierarchySource);
		// Nesting order matters: the outer SUBTREE wraps HIERARCHIZE, which wraps UNIONALL, and
		// the per-node SUBTREE calls are added to UNIONALL below.
		ISqlHierarchyNavigationFunction outermostSubtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
		hierarhcySource.setNavigationExpression(outermostSubtree);
		ISqlHierarchyNavigationFunction hierarchize = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.HIERARCHIZE);
		outermostSubtree.addSingleFunction(hierarchize);
		ISqlHierarchyNavigationFunction unionAll = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.UNIONALL);
		hierarchize.addSingleFunction(unionAll);
		
		
		// Selected members decide the starting nodes; root nodes are used only when there is no
		// selection.
		List<BAECharacteristicMember> nodes = hierarchy.getMembersInSelection();
		
		if(context == null){
			
			if (nodes.isEmpty()) {
				
				nodes = hierarchy.getRootNodes();
				
			} 
			int index = 0;
			for (BAECharacteristicMember node: nodes) {
				
				String nodeName = node.getName();
		
					// Nodes of the query view are addressed by their unique key in the hierarchy
					// instead of their plain name.
					if (node instanceof BAEQvNode) {
					nodeName = ((BAEQvNode) node).getUniqueKeyInHierarchy();
					}

				// Each start node adds SUBTREE(key, 0, initialDrillLevel) at the next UNIONALL
				// position, so with two root nodes and initial level 2 the list holds two entries,
				// both from 0 to 2.
				ISqlHierarchyNavigationFunction subtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
				subtree.addParameter(nodeName);
				subtree.addParameter(0);
				subtree.addParameter(hierarchy.getInitialDrillLevel());
				unionAll.addFunctionToList(index++, subtree);
			}
			
		}
		
		else{
			
			// Focus members from the context take precedence over the selection; root nodes are
			// the fallback only when both are empty.
			if(context.getFocusMembers().isEmpty()){
				if(nodes.isEmpty()){
					nodes = hierarchy.getRootNodes();
				}
			}
			else{
				nodes = context.getFocusMembers();
			}
			
			int from =0;
			int to = 0;
			
			// With result and focus nodes omitted the range is 1 to the context drill level;
			// otherwise 0 to the smaller of the initial and context levels. Example: initial 2 and
			// context 5 give 0..2, or 1..5 with omission.
			if(context.omitResultAndFocusNodes()){
				from =1;
				to =  context.getHierarchyDrillLevel();
			}
			else{
				to =   Math.min(hierarchy.getInitialDrillLevel(), context.getHierarchyDrillLevel());
			}
			
			int index =0;
			
			for (BAECharacteristicMember node: nodes) {
				
				String nodeName = node.getName();
		
					if (node instanceof BAEQvNode) {
						
						nodeName = ((BAEQvNode) node).getUniqueKeyInHierarchy();
						
					} 

				ISqlHierarchyNavigationFunction subtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
				subtree.addParameter(nodeName);
				subtree.addParameter(from);
				subtree.addParameter(to);
				unionAll.addFunctionToList(index++, subtree);
			}
			
				
		}
		
		nodesToDisplayStatement.setFrom(hierarhcySource);
		
		//JOIN on result node name
		ISQLJoin join = builder.createJoin();
		join.setJoinType(SqlJoinType.INNER);

		ISqlSource tempTable = builder.createSource(
				tempTableName, "filter");
		
		join.setJoinTable(tempTable);
		
		//create join on artificial column or key columns in case of multiple key characteristic
		if(!baeChar.isMultipleKeyCharacteristic()){
			
			ISqlColumn leftPart = builder.createColumn("RESULT_NODE_NAME");
			leftPart.setTableName(hierarchy.getMdHierarchy().getHierarchyViewName());
			
			ISqlColumn rightPart = builder.createColumn(baeChar.getKeyColumnNameInCube());
			rightPart.setTableName("filter");
			rightPart.setCastType(SQLDataType.VARCHAR_200);
			
			join.setOnLeft(leftPart);
			join.setOnRight(rightPart);
			
			String keyColumnNameInDimension= baeChar.getKeyColumnNameInDimension();
			String textColumnNameInDimension= baeChar.getTextColumnNameInDimension();
			statement.addColumn(keyColumnNameInDimension);
			
			// Key and text can be the same dimension column; adding it once avoids selecting a
			// duplicate column.
			if(!keyColumnNameInDimension.equals(textColumnNameInDimension)){
				
				statement.addColumn(textColumnNameInDimension);
			}
			
			statement.addColumn("RESULT_NODE_NAME");
		}
		
		else{
			// Multi-key case: part i, counted from 1, pairs RESULT_NODE_NAME_i with that part's
			// cube key column. Example: two parts give RESULT_NODE_NAME_1 and RESULT_NODE_NAME_2,
			// each also added to the select list.
			List<IProviderCharacteristic> partCharacteristics =  ((IProviderMultipleKeyCharacteristic) baeChar).getPartCharacteristics();
			join.setWithMultipleOnParts(true);
			
			int index = 0;
			BAECharacteristic part;
			for(IProviderCharacteristic provCharacteristic: partCharacteristics){
				
				part = (BAECharacteristic) provCharacteristic;
				index++;
				SqlColumnPair pair = new SqlColumnPair();
				ISqlColumn leftPart = builder.createColumn("RESULT_NODE_NAME_"+index);
				leftPart.setTableName(hierarchy.getMdHierarchy().getHierarchyViewName());
				
				pair.setLeftPart(leftPart);
				
				ISqlColumn rightPart = builder.createColumn(part.getKeyColumnNameInCube());
				rightPart.setTableName("filter");
				rightPart.setCastType(SQLDataType.VARCHAR_200);
				pair.setRightPart(rightPart);
				join.addMultipleOnPart(pair);
				
				String keyColumnNameInDimension= part.getKeyColumnNameInDimension();
				String textColumnNameInDimension= part.getTextColumnNameInDimension();
				statement.addColumn(keyColumnNameInDimension);
				
				if(!keyColumnNameInDimension.equals(textColumnNameInDimension)){
					
					statement.addColumn(textColumnNameInDimension);
				}
				
				statement.addColumn("RESULT_NODE_NAME_"+index);
	
			}
		}

		
		nodesToDisplayStatement.addJoin(join);
		
		// Columns common to both key layouts, read row by row by the hierarchy when building node
		// information.
		statement.addColumn("LEVEL_NAME");
		statement.addColumn("RESULT_NODE");
		statement.addColumn("LEVEL");
		statement.addColumn("IS_LEAF");
		statement.addColumn("NEW_PARENT");
		
		ISqlColumn queryNodeCol = builder.createColumn("QUERY_NODE");
		queryNodeCol.setTableName("HierView");
		statement.addColumn( queryNodeCol );

		ISqlSourceWithPlaceholder sourceWithPlaceholder = builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy());
		sourceWithPlaceholder.setAlias("HierView");
		statement.setFrom(sourceWithPlaceholder);
		
		//		PARENT SUBSELECT
		//Inner select statement: select query_node, result_node from hierarchy_ref MEMBERS(-1, -1) as parentTable
		ISqlSelectStatement parentSelect = builder.newSelectStatement();
		// The parent subselect passes MEMBERS, -1 and -1 to SUBTREE, giving a QUERY_NODE to parent
		// RESULT_NODE mapping over the whole hierarchy.
		parentSelect.setAlias("parentTable");
		
		parentSelect.addColumn("QUERY_NODE");
		ISqlColumn newParentCol= builder.createColumn("RESULT_NODE");
		newParentCol.setColumnAlias("NEW_PARENT");
		parentSelect.addColumn(newParentCol);
		
		ISqlHierarchyExpressionSource parentHierarchyExpressionSource = new SqlHierarchyExpressionSource(queryView.getSystemRevision());
		parentSelect.setFrom(parentHierarchyExpressionSource);
		parentHierarchyExpressionSource.setHierarchySource(builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy()));
		
		ISqlHierarchyNavigationFunction parentNavigationFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
		parentHierarchyExpressionSource.setNavigationExpression(parentNavigationFunction);
		ISqlHierarchyNavigationFunction membersFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.MEMBERS);
		parentNavigationFunction.addParameter(membersFunction);
		parentNavigationFunction.addParameter(-1);
		parentNavigationFunction.addParameter(-1);
		
		ISQLJoin parentColumnJoin = builder.createJoin();
		// Left outer, so nodes without a row in the parent subselect still return, with NEW_PARENT
		// null.
		parentColumnJoin.setJoinType(SqlJoinType.LEFT_OUTER);
		parentColumnJoin.setJoinSelectStatement(parentSelect);
		
		
		ISqlColumn parentLeftPart = builder.createColumn("QUERY_NODE");
		parentLeftPart.setTableName("HierView");

		ISqlColumn parentRightPart = builder.createColumn("QUERY_NODE");
		parentRightPart.setTableName("parentTable");
		

		parentColumnJoin.setOnLeft(parentLeftPart);
		parentColumnJoin.setOnRight(parentRightPart);
		
		statement.addJoin(parentColumnJoin);
		
		
		//left outer join dimension view on query node
		ISQLJoin join1 = builder.createJoin();
		// Left outer, so hierarchy rows without a matching dimension row still return, with null
		// key and text columns.
		join1.setJoinType(SqlJoinType.LEFT_OUTER);

		join1.setJoinTable( baeChar.getDimensionColumnViewName());
		statement.addJoin(join1);
		

		//create join on left part query_node or several artificial columns in case of multiple key characteristic
		if(!baeChar.isMultipleKeyCharacteristic()){
			
			ISqlColumn leftPart1 = builder.createColumn("QUERY_NODE");
			leftPart1.setTableName("HierView");
			
			ISqlColumn rightPart1 = builder.createColumn(baeChar.getKeyColumnNameInDimension());
			rightPart1.setTableName(baeChar.getDimensionColumnViewName());
			
			join1.setOnLeft(leftPart1);
			join1.setOnRight(rightPart1);
		}
		
		else{
			
			// Multi-key case matches QUERY_NODE_NAME_i of HierView to each part's dimension key
			// column, here cast to VARCHAR_200 on the dimension side.
			List<IProviderCharacteristic> partCharacteristics =  ((IProviderMultipleKeyCharacteristic) baeChar).getPartCharacteristics();
			join1.setWithMultipleOnParts(true);
			
			int index = 0;
			for(IProviderCharacteristic part: partCharacteristics){
				
				index++;
				SqlColumnPair pair = new SqlColumnPair();
				ISqlColumn leftPart1 = builder.createColumn("QUERY_NODE_NAME_"+index);
				leftPart1.setTableName("HierView");
				
				pair.setLeftPart(leftPart1);
				
				ISqlColumn rightPart1 = builder.createColumn(((BAECharacteristic) part).getKeyColumnNameInDimension());
				rightPart1.setTableName(baeChar.getDimensionColumnViewName());
				rightPart1.setCastType(SQLDataType.VARCHAR_200);
				pair.setRightPart(rightPart1);
				join1.addMultipleOnPart(pair);
	
			}
		}
		
		// Restricts HierView rows to the QUERY_NODE values produced by the nodes-to-display
		// subselect.
		ISqlWhereCondition whereCondition = builder.createWhereCondition(WhereConditionType.AND);
		
		ISqlColumn query_node = builder.createColumn("QUERY_NODE");
		query_node.setTableName("HierView");
		
		ISqlWherePart wherePart = builder.createWherePart(query_node, nodesToDisplayStatement );
		whereCondition.addPart(wherePart);
		statement.setWhereCondition(whereCondition);
		
		//variables
		if (queryView.hasVariables()) {
		    // Adds the variable placeholder values to the statement's parameters part when the
		    // query view defines variables.
		    BAEVariableProcessor variableContainer = (BAEVariableProcessor) queryView.getVariableProcessor();
		    ISqlParameters sqlParameters = statement.createNewParametersPart();
		    variableContainer.addSqlPlaceholderSelection(sqlParameters, null, true);
		}
		
		//send query
		IBAESqlResultSet baeSqlResultSet = sqlExecutor.executeSQLStatement(statement, queryView);
		// Hierarchy information is recorded before the member is created and cached from the same
		// row.
		while (baeSqlResultSet.next()) {

			hierarchy.createHierarchyInformationForResultSet(baeSqlResultSet, context);
			
			hierarchy.createAndCacheMember(baeSqlResultSet, baeChar);
		}
		
		baeSqlResultSet.closeResultSetAndStatement();
	}
	
	/**
	 * For level hierarchies the required drill depth is computed from the selection. A selected
	 * node needs its level plus the initial drill level, and any other member needs the maximum
	 * level. Example: initial 1 and a node at level 2 give 3. The cast assumes the hierarchy is
	 * level-based, as the caller checks.
	 */
	public void fetchHierarchyMembersForResultSet(BAEQvCharacteristic baeChar, BAERsDetailAccessCharacteristicContext context) {
		

		int drillLevel = 0;
		
		BAELevelHierarchy hierarchy  = (BAELevelHierarchy) baeChar.getHierarchy();
		
		// calculate necessary drill level according to the members in selection
		List<BAECharacteristicMember>  membersInSelection = hierarchy.getMembersInSelection();
		if (!membersInSelection.isEmpty()) {
			for (Iterator<BAECharacteristicMember> membersIterator = membersInSelection.iterator(); membersIterator.hasNext(); ) {
				BAEInfoObjectMember member = membersIterator.next();
				if (member.getType().isNode()) {
					int levelNumber = ((BAENode)member).getLevel().getLevelNumber();
					drillLevel = Math.max(drillLevel, levelNumber+hierarchy.getInitialDrillLevel());
				} else {
					drillLevel = Math.max(drillLevel, hierarchy.getMaximumLevel().getLevelNumber());
				}
			}
		}
		
		// A context replaces the computed depth outright; if its first focus member is a node,
		// only that node's children are read and getNodes is skipped.
		if (context != null) {
			//context from rsdetails overrides default drill parameters
			drillLevel = context.getHierarchyDrillLevel();

			if (!context.getFocusMembers().isEmpty()) {
				Object focusMember = context.getFocusMembers().get(0);
				if (focusMember instanceof BAENode) {
					hierarchy.readChildren((IProviderNode) focusMember, drillLevel);
					return;
				}
			}
		} else {
			//normal case, at least the initial drill level of the hierarchy is used
			drillLevel = Math.max(drillLevel, hierarchy.getInitialDrillLevel());
		}
		
		 hierarchy.getNodes(drillLevel);
		
	}
	
	/**
	 * Builds the same nodes-to-display and parent structure as the combined fetch but only records
	 * hierarchy information. It has no dimension view join, no member caching, no DISTINCT on the
	 * outer select and no variable parameters. It also joins the temp table only on the single
	 * RESULT_NODE_NAME column.
	 */
	public void fetchHiearchyInformationForResultSet(BAEQvCharacteristic baeChar, String tempTableName, BAERsDetailAccessCharacteristicContext context) {

		
		ISqlSelectStatement statement = builder.newSelectStatement();

		ISqlSelectStatement nodesToDisplayStatement = builder.newSelectStatement(statement);
		BAEHierarchy hierarchy = baeChar.getHierarchy();
		
		nodesToDisplayStatement.setDistinct(true);
		
		ISqlColumn queryNode = builder.createColumn("QUERY_NODE");
		queryNode.setColumnAlias("Nodes_To_Display");
		nodesToDisplayStatement.addColumn(queryNode);
		
		
		ISqlHierarchyExpressionSource hierarhcyExpressionSource = new SqlHierarchyExpressionSource(queryView.getSystemRevision());
		hierarhcyExpressionSource.setHierarchySource(builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy()));
		ISqlHierarchyNavigationFunction outermostSubtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
		hierarhcyExpressionSource.setNavigationExpression(outermostSubtree);
		ISqlHierarchyNavigationFunction hierarchize = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.HIERARCHIZE);
		outermostSubtree.addSingleFunction(hierarchize);
		ISqlHierarchyNavigationFunction unionAll = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.UNIONALL);
		hierarchize.addSingleFunction(unionAll);
		
		
		List<BAECharacteristicMember> nodes = hierarchy.getMembersInSelection();
		
		if(context == null){
			
			if (nodes.isEmpty()) {
				
				nodes = hierarchy.getRootNodes();
				
			} 
			int index =0;
			for (BAECharacteristicMember node : nodes) {
				
				// In this default branch every start node is addressed by its unique key in the
				// hierarchy, whereas the context branch below uses the name unless the node is a
				// BAEQvNode.
				String uniqueKeyInHierarchy = node.getUniqueKeyInHierarchy();
			
					
				ISqlHierarchyNavigationFunction subtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
				subtree.addParameter(uniqueKeyInHierarchy);
				subtree.addParameter(0);
				subtree.addParameter(hierarchy.getInitialDrillLevel());
				unionAll.addFunctionToList(index++, subtree);
			}
			
		}
		
		else{
			
			if(context.getFocusMembers().isEmpty()){
				if(nodes.isEmpty()){
					nodes = hierarchy.getRootNodes();
				}
			}
			else{
				nodes = context.getFocusMembers();
			}
			
			int from =0;
			int to = 0;
			
			// Same range rule as in the combined fetch: 1 to context level when omitting, else 0
			// to min(initial, context level).
			if(context.omitResultAndFocusNodes()){
				from =1;
				to =  context.getHierarchyDrillLevel();
			}
			else{
				to =   Math.min(hierarchy.getInitialDrillLevel(), context.getHierarchyDrillLevel());
			}
			
			
			int index =0;
			
			for(BAECharacteristicMember node : nodes){
				
				String nodeName =node.getName();
		
					if (node instanceof BAEQvNode) {
						
						nodeName = ((BAEQvNode) node).getUniqueKeyInHierarchy();
						
					} 
		
				ISqlHierarchyNavigationFunction subtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
				subtree.addParameter(nodeName);
				subtree.addParameter(from);
				subtree.addParameter(to);
				unionAll.addFunctionToList(index++, subtree);
			}
			
		}
		
		
		nodesToDisplayStatement.setFrom(hierarhcyExpressionSource);
		
		//JOIN on result node name
		ISQLJoin join = builder.createJoin();
		join.setJoinType(SqlJoinType.INNER);

		// Only node names present in the temporary table survive the inner join, as in the
		// combined fetch.
		ISqlSource tempTable = builder.createSource(tempTableName, "filter");
		
		
		join.setJoinTable(tempTable);
		
		ISqlColumn leftPart = builder.createColumn("RESULT_NODE_NAME");
		leftPart.setTableName(hierarchy.getMdHierarchy().getHierarchyViewName());
		
		ISqlColumn rightPart = builder.createColumn(baeChar.getKeyColumnNameInCube());
		rightPart.setTableName("filter");
		rightPart.setCastType(SQLDataType.VARCHAR_200);
		
	
		join.setOnLeft(leftPart);
		join.setOnRight(rightPart);
		
		nodesToDisplayStatement.addJoin(join);
		
		statement.addColumn("LEVEL_NAME");
		statement.addColumn("RESULT_NODE");
		// RESULT_NODE_NAME is selected here instead of dimension key and text columns, since no
		// dimension view is joined.
		statement.addColumn("RESULT_NODE_NAME");
		statement.addColumn("LEVEL");
		statement.addColumn("IS_LEAF");
		statement.addColumn("NEW_PARENT");
		
		ISqlColumn queryNodeCol = builder.createColumn("QUERY_NODE");
		queryNodeCol.setTableName("HierView");
		statement.addColumn( queryNodeCol );

		ISqlSourceWithPlaceholder sourceWithPlaceHolder = builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy());
		sourceWithPlaceHolder.setAlias("HierView");
		statement.setFrom(sourceWithPlaceHolder);
		
		// PARENT SUBSELECT
		//Inner select statement: select query_node, result_node from hierarchy_ref MEMBERS(-1, -1) as parentTable
		ISqlSelectStatement parentSelect = builder.newSelectStatement();
		parentSelect.setAlias("parentTable");
		
		parentSelect.addColumn("QUERY_NODE");
		ISqlColumn newParentCol= builder.createColumn("RESULT_NODE");
		newParentCol.setColumnAlias("NEW_PARENT");
		parentSelect.addColumn(newParentCol);
		
		ISqlHierarchyExpressionSource parentHierarchyExpressionSource = new SqlHierarchyExpressionSource(queryView.getSystemRevision());
		parentSelect.setFrom(parentHierarchyExpressionSource);
		parentHierarchyExpressionSource.setHierarchySource(builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy()));
		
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
		
		statement.addJoin(parentColumnJoin);


		
		ISqlWhereCondition whereCondition = builder.createWhereCondition(WhereConditionType.AND);
		
		ISqlColumn query_node = builder.createColumn("QUERY_NODE");
		query_node.setTableName("HierView");
		
		ISqlWherePart wherePart = builder.createWherePart(query_node, nodesToDisplayStatement );
		whereCondition.addPart(wherePart);
		statement.setWhereCondition(whereCondition);
		
		
		//send query
		IBAESqlResultSet baeSqlResultSet = sqlExecutor.executeSQLStatement(statement, queryView);
		while (baeSqlResultSet.next()) {

			// Rows only update hierarchy node information; members themselves are read by
			// fetchHierarchyMembersForResultSet beforehand.
			hierarchy.createHierarchyInformationForResultSet(baeSqlResultSet, context);
			
		}
		
		baeSqlResultSet.closeResultSetAndStatement();
	}
	
	
	/**
	 * Returns the first remaining characteristic whose key column, from IBAEColumnViewInfo when
	 * available and otherwise the name, is non-null in the current row, removing it from the list
	 * so it is matched at most once per view. Returns null when no remaining characteristic has a
	 * value in this row.
	 */
	private BAECharacteristic findNextCharacteristic(IBAESqlResultSet rs,
			List<IProviderQvCharacteristic> remainingCharacteristics) {
		for (IProviderQvCharacteristic c : remainingCharacteristics) {
			String columnName = null;
			if (c instanceof IBAEColumnViewInfo) {
				IBAEColumnViewInfo viewInfo = (IBAEColumnViewInfo) c;
				columnName = viewInfo.getKeyColumnNameInDimension();
			} else {
				columnName = c.getName();
			}
			String value = rs.getString(columnName);
			if (value != null) {
				remainingCharacteristics.remove(c);
				if (c instanceof BAECharacteristic) {
					return (BAECharacteristic) c;
				}
			}
		}
		return null;
	}
	
	/**
	 * One distinct select over the dimension view with one grouping set per member-cache
	 * characteristic, each grouping its dimension columns, which are also selected and ordered
	 * ascending. Under standard GROUPING SETS semantics, columns outside a row's set come back
	 * null, which the loop in fetchMembers uses to tell sets apart. The where clause ANDs the
	 * characteristics' selections with an OR of each characteristic's related variable conditions.
	 */
	private ISqlSelectStatement createDimensionColViewStatement(String dimViewName) {
		
		List<IProviderQvCharacteristic> chars =  dimViewMapping.get(dimViewName);
		// create statement to read all distinct values for corresponding dimension view
		ISqlSelectStatement stmt = builder.newSelectStatement();
		stmt.setDistinct(true);
		ISqlGroupingSets groupingSets = builder.createGroupingSets(stmt);
		
		//create where condition from the selections of the characteristics
		ISqlWhereCondition rootCondition = createWhereCondition(chars, stmt);
		
		for(IProviderQvCharacteristic c : chars){
			
			if(c instanceof IBAECharacteristicMemberCache){
				IBAECharacteristicMemberCache prov = (IBAECharacteristicMemberCache)c;
				ISqlGroupingSet groupingSet = builder.createGroupingSet();
				Set<String> columns = prov.getColumnsOfDimensionColumnView();
				
				for(String col : columns){
					ISqlColumn column = builder.createColumn(col);
					stmt.addColumn(column);
					groupingSet.addColumn(column);
					stmt.addOrderBy(builder.createOrderBy(column, Sorting.Direction.ASCENDING));
				
				}
				groupingSets.addGroupingSet(groupingSet);
				if (c instanceof BAECharacteristic) {
					
					// Variable conditions of one characteristic are alternatives, hence OR; the
					// group enters the AND root only when non-empty.
					ISqlWhereCondition varConditionRoot = builder.createWhereCondition(
							WhereConditionType.OR);
					BAECharacteristic baeCharacteristic = (BAECharacteristic) c;
					List<BAEAttributeValueVariable> relatedVariables = baeCharacteristic.getRelatedVariables();
					for (BAEAttributeValueVariable variable : relatedVariables) {
						ISqlWhereCondition varCondition = variable.getSqlSelection(1); 
						// Empty variable selections are skipped so they add no empty part to the
						// OR group.
						if (!varCondition.isEmpty()) {
							varConditionRoot.addPart(varCondition);
						}
					}
					if (!varConditionRoot.isEmpty()) {
						rootCondition.addPart(varConditionRoot);
					}
				}
				
			}
			
		}
		
		stmt.setGroupingSets(groupingSets);
		stmt.setWhereCondition(rootCondition);
		stmt.setFrom(dimViewName);
		
		//variables
		if (queryView.hasVariables()) {
		    // Placeholder values for the view's variables go into the statement's parameters part,
		    // as in the hierarchy query.
		    BAEVariableProcessor variableContainer = (BAEVariableProcessor) queryView.getVariableProcessor();
		    ISqlParameters sqlParameters = stmt.createNewParametersPart();
		    variableContainer.addSqlPlaceholderSelection(sqlParameters, null, true);
		}
		
		return stmt;
	}
	
	/**
	 * ANDs each characteristic's own selection into one root condition; every entry is cast to
	 * BAECharacteristic.
	 */
	private ISqlWhereCondition createWhereCondition(List<IProviderQvCharacteristic> chars, ISqlSelectStatement stmt) {
		ISqlWhereCondition rootCondition = builder.createWhereCondition(WhereConditionType.AND);
		for (IProviderQvCharacteristic characteristic : chars) {
			((BAECharacteristic) characteristic).addWhereCondition(rootCondition, 1);
		}
		return rootCondition;
	}

	/**
	 * Groups catalog rows by COLUMNOBJECT_NAME, resolving COLUMN_NAME back to the axis
	 * characteristic; order within a view's list follows the row order.
	 */
	private void fillDimViewMapping(ISqlSelectStatement statement) {
		IBAESqlResultSet baeSqlResultSet = sqlExecutor.executeSQLStatement(statement,
				SQLStatementPurpose.GET_DIMENSION_COLUMN_VIEW_NAMES, queryView);

		while (baeSqlResultSet.next()) {
			String dimView = baeSqlResultSet.getString("COLUMNOBJECT_NAME");
			String charColumnName = baeSqlResultSet.getString("COLUMN_NAME");
			List<IProviderQvCharacteristic> names = dimViewMapping.get(dimView);
			if (names == null) {
				names = new ArrayList<IProviderQvCharacteristic>();
				dimViewMapping.put(dimView, names);
			}
			names.add(getCharacteristic(charColumnName));
		}
		baeSqlResultSet.closeResultSetAndStatement();
	}

	/**
	 * Catalog query on BIMC_DIMENSION_VIEW for the cube and package parsed from the info provider
	 * name, excluding DIMENSION_TYPE "2" and limited to the collected characteristic names.
	 */
	private ISqlSelectStatement createMDXDimViewStatement() {
		
		ISqlSelectStatement stmt = builder.newMdxSelectStatement();
		stmt.setFrom("\"BIMC_DIMENSION_VIEW\"");
		stmt.addColumn("COLUMN_NAME");
		stmt.addColumn("COLUMNOBJECT_NAME");
		
		ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
		
		String infoProviderName = queryView.getInfoProvider().getName();

		String cubeName = CubeUtil.extractCubeName(infoProviderName);
		String packageName = CubeUtil.extractPackageName(infoProviderName);

		condition.addPart(builder.createWherePart("CUBE_NAME", WhereOperator.EQUAL, cubeName));
		condition.addPart(builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL, packageName));
		
		condition.addPart(builder.createWherePart("DIMENSION_TYPE", WhereOperator.NOT_EQUAL, "2"));
		
		condition.addPart(builder.createWherePart("COLUMN_NAME", WhereOperator.IN, characteristicNames));
		stmt.setWhereCondition(condition);
		return stmt;
	}
	
	/**
	 * True as soon as any query view characteristic on rows or columns has an active hierarchy,
	 * member texts or at least one attribute; false otherwise, including when both axes are empty.
	 */
	public boolean isMemberFetchNecessary() {
		IProviderQvAxis rows = queryView.getAxis(Axis.ROWS);
		IProviderQvAxis columns = queryView.getAxis(Axis.COLUMNS);
		List<IProviderQvCharacteristic> rowChars = rows.getCharacteristics();
		List<IProviderQvCharacteristic> colChars = columns.getCharacteristics();
		List<IProviderQvCharacteristic> axisChars= new ArrayList<IProviderQvCharacteristic>();
		axisChars.addAll(rowChars);
		axisChars.addAll(colChars);
		for (IProviderQvCharacteristic c : axisChars) {
			if (c instanceof BAEQvCharacteristic) {
				BAEQvCharacteristic baeQvCharacteristic = (BAEQvCharacteristic) c;
				if (baeQvCharacteristic.isActiveHierarchyAssigned()) {
					//prefetch of nodes/hierarchy information necessary even without member fetch
					return true;
				}
				if (baeQvCharacteristic.haveMembersText() || baeQvCharacteristic.getAttributes().size() > 0) {
					return true;
				}
			}
		}
		return false;
	}
	
	
	
	/**
	 * Walks rows then columns, sending compound characteristics to their own list and the rest to
	 * the name list; it appends without clearing.
	 */
	private void fillListOfCharacteristics() {
		IProviderQvAxis rows = queryView.getAxis(Axis.ROWS);
		List<IProviderQvCharacteristic> rowChars = rows.getCharacteristics();
		for (IProviderQvCharacteristic c : rowChars) {
			if(c instanceof BAEMultipleKeyCharacteristic){
				compoundCharacteristics.add(c);
			}
			else{
				characteristicNames.add(c.getName());
			}
		}
		IProviderQvAxis columns = queryView.getAxis(Axis.COLUMNS);
		List<IProviderQvCharacteristic> colChars = columns.getCharacteristics();
		for (IProviderQvCharacteristic c : colChars) {
			
			if(c instanceof BAEMultipleKeyCharacteristic){
				compoundCharacteristics.add(c);
			}
			else{
				characteristicNames.add(c.getName());
			}
		}	
		
	}

	
	/**
	 * Returns the first characteristic with this exact name, searching rows before columns, or
	 * null when neither axis has it.
	 */
	private IProviderQvCharacteristic getCharacteristic(String name) {
		IProviderQvAxis rows = queryView.getAxis(Axis.ROWS);
		List<IProviderQvCharacteristic> rowChars = rows.getCharacteristics();
		for (IProviderQvCharacteristic c : rowChars) {
			if (c.getName().equals(name)) {
				return c;
			}
		}
		IProviderQvAxis columns = queryView.getAxis(Axis.COLUMNS);
		List<IProviderQvCharacteristic> colChars = columns.getCharacteristics();
		for (IProviderQvCharacteristic c : colChars) {
			if (c.getName().equals(name)) {
				return c;
			}
		}
		return null;
	}
	
	/**
	 * For each query view characteristic on the axis, requests the cached result set of a MEMBERS
	 * grouping set holding only that characteristic. It reruns that result set's SQL through the
	 * executor and adds every non-null key value to the characteristic's member cache.
	 */
	public void cacheMembers(IProviderCrosstabDataSource dataSource, Axis axis) {
		IProviderQvAxis qvAxis = queryView.getAxis(axis);
		List<IProviderQvCharacteristic> characteristics = qvAxis.getCharacteristics();
		for (IProviderQvCharacteristic c : characteristics) {
			if (c instanceof BAEQvCharacteristic) {
				BAEQvCharacteristic characteristic = (BAEQvCharacteristic) c;
				String columnName = characteristic.getKeyColumnNameInCube();
				List<String> names = new ArrayList<String>();
				List<BAECharacteristic> gsCharacteristics = new ArrayList<BAECharacteristic>();
				names.add(c.getName());
				gsCharacteristics.add(characteristic);
				ICrosstabGroupingSet crosstabGroupiongSet = new CrosstabGroupingSet(gsCharacteristics, names, ICrosstabGroupingSet.GroupingSetFunction.MEMBERS);
				CachedSQLResultSet cachedResultSet = (CachedSQLResultSet) dataSource.getCachedResultSet(crosstabGroupiongSet, false, null);
				cachedResultSet.initCache();
				if (cachedResultSet.hasResults()) {
					IBAESqlResultSet baeSqlResultSet = cachedResultSet.getBAESqlResultSet();
					ISqlStatement query = baeSqlResultSet.getSQLQuery();
					// Runs the cached result set's query again as a new statement, tagged as
					// CACHE_MEMBERS, and reads members from that fresh result.
					baeSqlResultSet = sqlExecutor.executeSQLStatement(query, SQLStatementPurpose.CACHE_MEMBERS, queryView);
					while (baeSqlResultSet.next()) {
						String memberName = baeSqlResultSet.getString(columnName);
						if (memberName != null) {
							characteristic.addMemberToCache(memberName, baeSqlResultSet);
						}
					}
					baeSqlResultSet.closeResultSetAndStatement();
					// Resets the cached result set's member cursor for this characteristic after
					// its members are cached.
					cachedResultSet.resetMemberCursor(characteristic.getName());
				}
			}
		}
	}
	
}
