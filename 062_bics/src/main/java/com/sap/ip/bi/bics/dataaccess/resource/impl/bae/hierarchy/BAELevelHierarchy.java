/*
 * Loads a level-based hierarchy of a characteristic from SQL on demand, one level per query, and
 * links the returned rows into a tree under a single all node. getNodes reads whole levels from
 * the top down and records the deepest level read. readChildren reads the levels below one node
 * through a subtree navigation function. Both hand their batch of members to
 * setupNodesHierarchyStructure, which finds each parent in the same batch, otherwise in the node
 * types' caches, or uses the all node. Levels from 1 up map to the dimension attribute named by
 * the level text; roots, allNode and alreadyReadLevel are shared by these paths and cleared
 * together by resetCache.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEDimension;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAERange;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAESingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEAttributeValueVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSourceWithPlaceholder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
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
import java.util.List;

@SuppressWarnings("cast")
public class BAELevelHierarchy extends BAEHierarchy {

  /**
   * Level text that marks level 0 as the all level; getNodeTypes, getCachedNode and
   * getHierarchyMember check it together with level number 0.
   */
  public static final String ALL = "All";
  public static final String ALL_NODE_RESULT_NODE_NAME = "[All].[(all)]";
  /**
   * Member name of the all node; getNode drops its key restriction for this name, and
   * createWherePartForSelections returns no condition when it is selected.
   */
  public static final String ALL_NODE_NAME = "(all)";

  // cache
  /* Holds all nodes which are roots */
  private List<IProviderNode> roots = null;
  /**
   * The single all node, built from the first LEVEL 0 row; it is the fallback parent for level 1
   * members and the only entry this class puts into roots.
   */
  private BAENode allNode = null;
  /**
   * Deepest absolute level already read by getNodes; -1 means nothing is read yet, so the next
   * getNodes call starts at level 0.
   */
  private int alreadyReadLevel = -1;

  /**
   * The roots list is created here and then kept for the object's lifetime; resetCache clears it
   * but never replaces it.
   */
  public BAELevelHierarchy(BAECharacteristic c, BAEMdHierarchy mdHierarchy) {
    super(c, mdHierarchy);
    roots = new ArrayList<IProviderNode>();
  }

  @Override
  public boolean isLevelBased() {
    return true;
  }

  @Override
  public List<?> getNodes(int drillLevel) {
    if (drillLevel < 0) {
      throw new IllegalArgumentException("Drill level must not be less than 0 (" + drillLevel + ")");
    }
    // Clamping lets callers ask for any depth. For example, with maximum level 3 a request for 5
    // reads up to 3, and a later request for 2 returns the cached roots without a query.
    drillLevel = Math.min(drillLevel, getMaximumLevel().getLevelNumber());
    // Levels read earlier are not queried again, so the result is the same roots list every time.
    if (drillLevel <= alreadyReadLevel) {
      // nodes were read
      return roots;
    }

    // Collects the members of every level read in this call, so that setupNodesHierarchyStructure
    // can link children to parents that were read in the same call.
    IModifiableList<BAEInfoObjectMember> nodes = ModifiableList.createModifiableList(this.getSessionAnchor());
    // level 0 holds the all node, the levels below hold the attribute members
    for (int level = alreadyReadLevel + 1; level <= drillLevel; level++) {
      IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
      // Level 0 is not tied to an attribute; only its first row is used, to build the all node.
      if (level == 0) {

        // read the all node
        if (allNode == null) {
          ISqlSelectStatement stmt = builder.newSelectStatement();
          stmt.addColumn("RESULT_NODE");
          stmt.addColumn("RESULT_NODE_NAME");
          stmt.setFrom(builder.createSourceWithPlaceholder(mdHierarchy));
          stmt.setWhereCondition(builder.createWherePart("LEVEL", WhereOperator.EQUAL, level + ""));
          // Every query in this class adds the variable placeholder parameters when the selection
          // object has variables, so that the hierarchy source receives the current variable
          // values.
          if (characteristic.getSelectionObject().hasVariables()) {
            BAEVariableProcessor variableContainer = (BAEVariableProcessor) characteristic.getSelectionObject().getVariableProcessor();
            ISqlParameters sqlParameters = stmt.createNewParametersPart();
            variableContainer.addSqlPlaceholderSelection(sqlParameters, null, true);
          }

          IBAESqlResultSet result = executor.executeSQLStatement(stmt, SQLStatementPurpose.GET_NODES, characteristic.getSelectionObject());
          if (result.next()) {
            // Only the first row is used; if the query returns no row, allNode stays null and the
            // level 1 members later have no fallback parent.
            createAllNode(result);
          }
          // The result set and statement are closed after each level, so a long drill opens only
          // one cursor at a time.
          result.closeResultSetAndStatement();
        }
      } else {

        // The level text names the dimension attribute whose key and text columns are joined onto
        // the hierarchy rows of this level; when no attribute has that name, prepareSqlStatement
        // leaves out both the columns and the join.
        String attributeName = this.getLevel(level).getLevelText();
        BAECharacteristic attribute = this.characteristic.getDimension(this.getName()).getAttribute(attributeName);

        ISqlSelectStatement stmt = prepareSqlStatement(attribute);
        ISqlWhereCondition rootCondition = builder.createWhereCondition(WhereConditionType.AND);
        // The LEVEL filter keeps exactly one absolute level per query; the variable conditions are
        // ANDed onto it.
        ISqlWherePart levelWherePart = builder.createWherePart("LEVEL", WhereOperator.EQUAL, level + "");
        rootCondition.addPart(levelWherePart);
        ISqlWhereCondition varConditionRoot = builder.createWhereCondition(WhereConditionType.AND);

        List<BAEAttributeValueVariable> relatedVariables = getCharacteristic().getRelatedVariables();
        for (BAEAttributeValueVariable variable : relatedVariables) {
          // Each related attribute value variable adds its own restriction; empty ones are
          // skipped, so variables without values do not narrow the result.
          ISqlWhereCondition varCondition = variable.getSqlSelection(1);
          if (!varCondition.isEmpty()) {
            varConditionRoot.addPart(varCondition);
          }
        }

        // only add varConditionRoot in case it is not empty!
        if (!varConditionRoot.isEmpty()) {
          rootCondition.addPart(varConditionRoot);
        }

        stmt.setWhereCondition(rootCondition);

        if (characteristic.getSelectionObject().hasVariables()) {
          BAEVariableProcessor variableContainer = (BAEVariableProcessor) characteristic.getSelectionObject().getVariableProcessor();
          ISqlParameters sqlParameters = stmt.createNewParametersPart();
          variableContainer.addSqlPlaceholderSelection(sqlParameters, null, true);
        }

        IBAESqlResultSet result = executor.executeSQLStatement(stmt, SQLStatementPurpose.GET_NODES, characteristic.getSelectionObject());
        while (result.next()) {
          // A null member is skipped here, so rows for which createAndCacheMember builds nothing
          // do not take part in linking.
          BAEInfoObjectMember member = (BAEInfoObjectMember) createAndCacheMember(result, attribute);
          if (member != null) {
            nodes.add(member);
          }
        }
        result.closeResultSetAndStatement();
      }

    }
    // Linking runs once, after all levels are read, with the drill level as the depth reached;
    // this sets how far each node's children count as read.
    setupNodesHierarchyStructure(nodes, drillLevel);
    // Recording the level only after linking means that an exception during the queries leaves the
    // previous value in place, and the same levels are read again on the next call.
    alreadyReadLevel = drillLevel;

    return roots;
  }

  /**
   * Builds the all node once, from a LEVEL 0 row, and later calls return the same instance. Key
   * and text both come from RESULT_NODE_NAME, and the unique key used for parent matching comes
   * from RESULT_NODE.
   */
  public BAENode createAllNode(IBAESqlResultSet result) {
    if (allNode != null) {
      return allNode;
    }
    String allNodeKey = result.getString("RESULT_NODE_NAME");
    String allNodeText = result.getString("RESULT_NODE_NAME");
    String uniqueKeyInHierarchy = result.getString("RESULT_NODE");
    allNode = createNode(this, characteristic, allNodeKey, allNodeText);
    allNode.setUniqueKeyInHierarchy(uniqueKeyInHierarchy);

    // set a specific node type
    BAETextNodeType textNodeType = new BAETextNodeType(this, characteristic);
    allNode.setNodeType(textNodeType);

    // Registering the node in its type lets cache lookups by type find it, in the same way as
    // other nodes.
    textNodeType.addMember(allNode);
    roots.add(allNode);
    return allNode;
  }

  @Override
  public void readChildren(IProviderNode node, int drillLevel) {
    BAENode providerNode = (BAENode) node;
    int nodeLevelNumber = providerNode.getLevel().getLevelNumber();
    // read children, in case children where not read alredy or lower level is read now
    if (nodeLevelNumber + drillLevel <= alreadyReadLevel || drillLevel <= providerNode.getChildrenlevelRead()) {
      return;
    }
    String nodeName = providerNode.getUniqueKeyInHierarchy();
    // Relative levels to read, starting after what the node already has and never past the maximum
    // level. Example: node at level 1, maximum 3, children read 0 deep, drill level 5: fromLevel
    // is min(2, 1) = 1, toLevel is min(5, 2) = 2, so absolute levels 2 and 3 are queried.
    int fromLevel = Math.min(getMaximumLevel().getLevelNumber() - nodeLevelNumber, providerNode.getChildrenlevelRead() + 1);
    int toLevel = Math.min(drillLevel, getMaximumLevel().getLevelNumber() - nodeLevelNumber);
    IModifiableList<BAEInfoObjectMember> nodes = ModifiableList.createModifiableList(this.getSessionAnchor());
    for (int level = fromLevel; level <= toLevel; level++) {
      // The relative level is added to the node's own level to find the attribute for the absolute
      // level.
      String attributeName = this.getLevel(nodeLevelNumber + level).getLevelText();
      BAECharacteristic attribute = this.characteristic.getDimension(this.getName()).getAttribute(attributeName);

      ISqlHierarchyNavigationFunction subtreeFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
      // The subtree function gets the node's unique key and the same relative level as both of its
      // bounds, so each query returns the members of one level of the node's subtree.
      subtreeFunction.addParameter(nodeName);
      subtreeFunction.addParameter(level);
      subtreeFunction.addParameter(level);

      ISqlSelectStatement stmt = prepareSqlStatement(attribute, subtreeFunction);
      ISqlWhereCondition varConditionRoot = builder.createWhereCondition(WhereConditionType.AND);
      List<BAEAttributeValueVariable> relatedVariables = getCharacteristic().getRelatedVariables();
      for (BAEAttributeValueVariable variable : relatedVariables) {
        ISqlWhereCondition varCondition = variable.getSqlSelection(1);
        if (!varCondition.isEmpty()) {
          varConditionRoot.addPart(varCondition);
        }
      }
      // only add varConditionRoot in case it is not empty
      if (!varConditionRoot.isEmpty()) {
        // Unlike getNodes, no LEVEL filter is needed, because the subtree function already limits
        // the rows to one level.
        stmt.setWhereCondition(varConditionRoot);
      }

      if (characteristic.getSelectionObject().hasVariables()) {
        BAEVariableProcessor variableContainer = (BAEVariableProcessor) characteristic.getSelectionObject().getVariableProcessor();
        ISqlParameters sqlParameters = stmt.createNewParametersPart();
        variableContainer.addSqlPlaceholderSelection(sqlParameters, null, true);
      }

      IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
      IBAESqlResultSet result = executor.executeSQLStatement(stmt, SQLStatementPurpose.GET_NODES, characteristic.getSelectionObject());
      while (result.next()) {
        BAEInfoObjectMember member = (BAEInfoObjectMember) createAndCacheMember(result, attribute);
        nodes.add(member);
      }
      result.closeResultSetAndStatement();
    }
    // Converts back to an absolute level; in the example above this is 2 + 1 = 3.
    setupNodesHierarchyStructure(nodes, toLevel + nodeLevelNumber);
  }

  /**
   * Links each member of a batch to its parent and records how deep the children of each node are
   * read. levelRead is the deepest absolute level in the batch. A node at level 2 with levelRead 3
   * is marked as having 1 level of children read, and its parent is marked as having 2.
   */
  private void setupNodesHierarchyStructure(IModifiableList<BAEInfoObjectMember> nodes, int levelRead) {
    for (BAEInfoObjectMember element : nodes) {
      // BAENode is tested first: it is a subtype of BAECharacteristicMember, because
      // retrieveParent takes nodes through that type, so the second branch would also match nodes.
      if (element instanceof BAENode) {
        BAENode baeNode = (BAENode) element;
        baeNode.setChildrenLevelRead(levelRead - baeNode.getLevelInHierarchy());
        String parentKey = baeNode.getParentKey();
        // A node without a parent key is left unlinked, and one whose parent cannot be found is
        // also left unlinked; in both cases it only gets its own read depth.
        if (parentKey != null) {
          BAENode parent = retrieveParent(nodes, baeNode, parentKey);
          if (parent != null) {
            parent.addChild(element);
            parent.setChildrenLevelRead(levelRead - baeNode.getLevelInHierarchy() + 1);
            baeNode.setParent(parent);
            // A parent is flagged when at least one of its children is artificial; the flag is
            // only ever set here, never cleared.
            if (baeNode.isArtificial()) {
              parent.setHasArtificialChilds(true);
            }
          }
        }
      } else if (element instanceof BAECharacteristicMember) {
        // Leaf members get no read depth of their own; they only raise their parent's depth and
        // are added as children.
        BAECharacteristicMember member = (BAECharacteristicMember) element;
        String parentID = member.getParentKey();
        BAENode parent = retrieveParent(nodes, member, parentID);
        parent.setChildrenLevelRead(levelRead - member.getLevelInHierarchy() + 1);
        parent.addChild(member);
      }
    }
  }

  /**
   * Finds the parent by unique key, first in the current batch and then outside it. nodes may be
   * null, as getParent passes, and then only the fallbacks apply. Every entry in the batch is cast
   * to BAECharacteristicMember, and a match is cast to BAENode.
   */
  private BAENode retrieveParent(IModifiableList<BAEInfoObjectMember> nodes, BAECharacteristicMember member, String parentID) {
    BAENode parent = null;

    if (nodes != null) {
      for (BAEInfoObjectMember element : nodes) {
        BAECharacteristicMember next = (BAECharacteristicMember) element;
        if (next.getUniqueKeyInHierarchy().equals(parentID)) {
          parent = (BAENode) next;
          break;
        }
      }
    }
    // no parent from currently read node list, look up in cache, or take allNode
    if (parent == null) {
      // A member on level 1 is linked to the all node without a lookup, even when allNode has not
      // been read yet and is still null.
      if (member.getLevelInHierarchy() == 1) {
        // If the level is 1, parent can only be the All node
        parent = this.allNode;
      } else {
        int parentLevelNumber = member.getLevelInHierarchy() - 1;
        // A member on level 0 reaches this point with a parent level of -1, which is rejected with
        // an exception.
        if (parentLevelNumber == -1) {
          throw new IllegalStateException();
        }
        // Parents from earlier reads are found in the cache of the node type of the level above.
        parent = getCachedNode(parentLevelNumber, parentID);
      }
    }
    return parent;
  }

  /**
   * Looks up a node already cached in the node type of the given level, by its unique key in the
   * hierarchy.
   */
  private BAENode getCachedNode(int leveNumber, String nodeUniqueKey) {
    IProviderLevel level = getLevel(leveNumber);
    String levelAttribute = level.getLevelText();
    // The all level is looked up under the node type name 0HIER_NODE instead of its level text.
    if (level.getLevelNumber() == 0 && BAELevelHierarchy.ALL.equals(levelAttribute)) {
      levelAttribute = "0HIER_NODE";
    }
    BAENodeType nodeType = (BAENodeType) this.getNodeType(levelAttribute);
    BAENode node = nodeType.getMemberByUniqueKey(nodeUniqueKey);
    return node;
  }

  /**
   * Builds the select for one subtree level; the hierarchy source is wrapped in a navigation
   * expression aliased HierView, and the caller adds the where condition.
   */
  private ISqlSelectStatement prepareSqlStatement(BAECharacteristic attribute, ISqlHierarchyNavigationFunction subtreeFunction) {
    ISqlSelectStatement stmt = builder.newSelectStatement();
    if (attribute != null) {
      String keyColumn = attribute.getKeyColumnNameInDimension();
      String textColumn = attribute.getTextColumnNameInDimension();

      stmt.addColumn(keyColumn);
      // The text column is added only when it differs from the key column, so the same column is
      // not selected twice.
      if (!textColumn.equals(keyColumn)) {
        stmt.addColumn(textColumn);
      }
    }
    // DISTINCT removes duplicate rows, for example when the attribute join matches more than one
    // row for a hierarchy row.
    stmt.setDistinct(true);

    // select (result_node, result_node_name, level, is_leaf, new_parent), ...
    stmt.addColumn("RESULT_NODE");
    stmt.addColumn("RESULT_NODE_NAME");
    stmt.addColumn("LEVEL");
    stmt.addColumn("IS_LEAF");

    // NEW_PARENT is not a hierarchy source column; it comes from the aliased RESULT_NODE column of
    // the parentTable subselect joined below.
    stmt.addColumn("NEW_PARENT");

    // Hierarchy view
    ISqlColumn hierarchyViewResultNodeCol = builder.createColumn("RESULT_NODE");
    hierarchyViewResultNodeCol.setTableName("HierView");

    // The expression source is created for the system revision of the selection object, so the
    // navigation SQL it builds can depend on that revision.
    ISqlHierarchyExpressionSource hierarhcyExpressionSource = new SqlHierarchyExpressionSource(this.characteristic.getSelectionObject().getSystemRevision());
    ISqlSourceWithPlaceholder sourceWithPlaceholder = builder.createSourceWithPlaceholder(mdHierarchy);
    hierarhcyExpressionSource.setAlias("HierView");
    hierarhcyExpressionSource.setHierarchySource(sourceWithPlaceholder);

    // The caller's subtree function decides which node and which level the rows come from.
    hierarhcyExpressionSource.setNavigationExpression(subtreeFunction);
    stmt.setFrom(hierarhcyExpressionSource);

    // left outer join to get the parents
    ISqlSelectStatement parentSelect = builder.newSelectStatement();
    parentSelect.setAlias("parentTable");
    parentSelect.addColumn("QUERY_NODE");
    ISqlColumn newParentCol = builder.createColumn("RESULT_NODE");
    newParentCol.setColumnAlias("NEW_PARENT");
    parentSelect.addColumn(newParentCol);

    ISqlHierarchyExpressionSource parentHierarchyExpressionSource = new SqlHierarchyExpressionSource(this.characteristic.getSelectionObject().getSystemRevision());
    parentSelect.setFrom(parentHierarchyExpressionSource);
    parentHierarchyExpressionSource.setHierarchySource(builder.createSourceWithPlaceholder(this.mdHierarchy));
    ISqlHierarchyNavigationFunction parentNavigationFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
    parentHierarchyExpressionSource.setNavigationExpression(parentNavigationFunction);
    ISqlHierarchyNavigationFunction membersFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.MEMBERS);
    parentNavigationFunction.addParameter(membersFunction);
    // The navigation function receives -1 for both of its numeric arguments, after a nested
    // MEMBERS function.
    parentNavigationFunction.addParameter(-1);
    parentNavigationFunction.addParameter(-1);

    ISQLJoin parentColumnJoin = builder.createJoin();
    parentColumnJoin.setJoinType(SqlJoinType.LEFT_OUTER);
    parentColumnJoin.setJoinSelectStatement(parentSelect);
    ISqlColumn parentLeftPart = builder.createColumn("RESULT_NODE");
    parentLeftPart.setTableName("HierView");
    ISqlColumn parentRightPart = builder.createColumn("QUERY_NODE");
    parentRightPart.setTableName("parentTable");
    // This variant joins on HierView.RESULT_NODE, because the navigation expression source selects
    // no QUERY_NODE column here.
    parentColumnJoin.setOnLeft(parentLeftPart);
    parentColumnJoin.setOnRight(parentRightPart);
    stmt.addJoin(parentColumnJoin);

    if (attribute != null) {
      // The attribute join adds the key and text columns selected above to each hierarchy row; a
      // left join keeps hierarchy rows that have no attribute row.
      ISQLJoin join = hierarchyManager.createHierarchyJoin(attribute, mdHierarchy);
      join.setJoinType(SqlJoinType.LEFT);
      stmt.addJoin(join);
    }

    return stmt;
  }

  /**
   * Same select as the subtree variant, but on the plain hierarchy source aliased HierView, so
   * callers must supply the level or key restriction in the where condition.
   */
  private ISqlSelectStatement prepareSqlStatement(BAECharacteristic attribute) {
    ISqlSelectStatement stmt = builder.newSelectStatement();
    if (attribute != null) {
      String keyColumn = attribute.getKeyColumnNameInDimension();
      String textColumn = attribute.getTextColumnNameInDimension();

      stmt.addColumn(keyColumn);
      if (!textColumn.equals(keyColumn)) {
        stmt.addColumn(textColumn);
      }
    }
    stmt.setDistinct(true);

    // select (result_node, result_node_name, level, is_leaf, new_parent, query_node), ...
    stmt.addColumn("RESULT_NODE");
    stmt.addColumn("RESULT_NODE_NAME");
    stmt.addColumn("LEVEL");
    stmt.addColumn("IS_LEAF");

    stmt.addColumn("NEW_PARENT");

    // Hierarchy view
    ISqlColumn queryNodeCol = builder.createColumn("QUERY_NODE");
    queryNodeCol.setTableName("HierView");
    // HierView.QUERY_NODE is selected here too; getNode and getNodes filter and match on this
    // column.
    stmt.addColumn(queryNodeCol);

    ISqlSourceWithPlaceholder sourceWithPlaceholder = builder.createSourceWithPlaceholder(mdHierarchy);
    sourceWithPlaceholder.setAlias("HierView");

    stmt.setFrom(sourceWithPlaceholder);

    // left outer join to get the parents
    ISqlSelectStatement parentSelect = builder.newSelectStatement();
    parentSelect.setAlias("parentTable");
    parentSelect.addColumn("QUERY_NODE");
    ISqlColumn newParentCol = builder.createColumn("RESULT_NODE");
    newParentCol.setColumnAlias("NEW_PARENT");
    parentSelect.addColumn(newParentCol);

    ISqlHierarchyExpressionSource parentHierarchyExpressionSource = new SqlHierarchyExpressionSource(this.characteristic.getSelectionObject().getSystemRevision());
    parentSelect.setFrom(parentHierarchyExpressionSource);
    parentHierarchyExpressionSource.setHierarchySource(builder.createSourceWithPlaceholder(this.mdHierarchy));
    ISqlHierarchyNavigationFunction parentNavigationFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
    parentHierarchyExpressionSource.setNavigationExpression(parentNavigationFunction);
    ISqlHierarchyNavigationFunction membersFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.MEMBERS);
    parentNavigationFunction.addParameter(membersFunction);
    parentNavigationFunction.addParameter(-1);
    parentNavigationFunction.addParameter(-1);

    ISQLJoin parentColumnJoin = builder.createJoin();
    parentColumnJoin.setJoinType(SqlJoinType.LEFT_OUTER);
    parentColumnJoin.setJoinSelectStatement(parentSelect);
    // Here the parent join matches on QUERY_NODE on both sides, since this source has that column.
    ISqlColumn parentLeftPart = builder.createColumn("QUERY_NODE");
    parentLeftPart.setTableName("HierView");
    ISqlColumn parentRightPart = builder.createColumn("QUERY_NODE");
    parentRightPart.setTableName("parentTable");
    parentColumnJoin.setOnLeft(parentLeftPart);
    parentColumnJoin.setOnRight(parentRightPart);
    stmt.addJoin(parentColumnJoin);

    if (attribute != null) {
      ISQLJoin join = hierarchyManager.createHierarchyJoin(attribute, mdHierarchy);
      join.setJoinType(SqlJoinType.LEFT);
      stmt.addJoin(join);
    }

    return stmt;
  }

  @Override
  public IProviderInfoObjectMember getNode(BAEInfoObject infoObject, String name, boolean isNode) {

    // This local variable hides the field of the same name; the variable placeholders and the
    // connection below use this.characteristic.
    BAECharacteristic characteristic = (BAECharacteristic) infoObject;
    ISqlSelectStatement stmt = prepareSqlStatement(characteristic);

    // no restriction for the all node: its name does not have the format needed to restrict the members
    if (!ALL_NODE_NAME.equals(name)) {

      if (isNode) {
        ISqlColumn queryNodeCol = builder.createColumn("QUERY_NODE");
        queryNodeCol.setTableName("HierView");
        // QUERY_NODE is qualified with HierView because the parentTable subselect also has a
        // QUERY_NODE column.
        stmt.setWhereCondition(builder.createWherePart(queryNodeCol.generatePart(), WhereOperator.EQUAL, name));
      } else {
        ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.OR);

        // Restrict on key
        condition.addPart(builder.createWherePart(characteristic.getKeyColumnNameInDimension(), WhereOperator.EQUAL, name));

        // Restrict on name
        ISqlColumn queryNodeCol = builder.createColumn("QUERY_NODE");
        queryNodeCol.setTableName("HierView");
        ISqlWherePart wherePart = builder.createWherePart(queryNodeCol.generatePart(), WhereOperator.EQUAL, name);

        condition.addPart(wherePart);
        stmt.setWhereCondition(condition);
      }

    }

    if (this.characteristic.getSelectionObject().hasVariables()) {

      BAEVariableProcessor variableContainer = (BAEVariableProcessor) this.characteristic.getSelectionObject().getVariableProcessor();
      ISqlParameters sqlParameters = stmt.createNewParametersPart();
      variableContainer.addSqlPlaceholderSelection(sqlParameters, null, true);
    }

    IBAESqlExecutor executor = this.characteristic.getSelectionObject().getConnection();
    IBAESqlResultSet rs = executor.executeSQLStatement(stmt, SQLStatementPurpose.GET_NODES, this.characteristic.getSelectionObject());
    /*
     * TODO: in case we want to optimize this call even more, we can cache the node and handle it in getMember!
     */
    if (rs.next()) {
      String isLeaf = rs.getString("IS_LEAF");
      // Both return paths close the result set, and the early return closes it before returning
      // the member.
      if ("0".equals(isLeaf)) {
        IProviderInfoObjectMember member = createAndCacheMember(rs, characteristic);
        rs.closeResultSetAndStatement();
        return member;
      }
    }
    rs.closeResultSetAndStatement();

    return null;
  }

  @Override
  public List<BAENodeType> getNodeTypes() {
    // Node types are built once and kept in nodeTypes until the map is reset; each call returns a
    // new list of its values.
    if (nodeTypes == null) {
      nodeTypes = new HashMap<String, BAENodeType>();

      List<BAELevel> allLevels = getLevels();
      for (BAELevel level : allLevels) {
        // ignore max level
        if (level.getLevelNumber() == getMaximumLevel().getLevelNumber()) {
          continue;
        }
        String levelName = level.getLevelText();
        BAENodeType type = null;

        // The all level gets a text node type, because no dimension attribute matches it.
        if (level.getLevelNumber() == 0 && levelName.equals(BAELevelHierarchy.ALL)) {
          type = new BAETextNodeType(this, this.characteristic);
          addNodeTypeInternal(type);
        } else {
          BAECharacteristic attribute = this.characteristic.getDimension(this.getName()).getAttribute(levelName);
          if (attribute != null) {
            type = createNodeType(attribute);
            addNodeTypeInternal(type);
          }
        }
      }
    }
    return new ArrayList<BAENodeType>(nodeTypes.values());
  }

  /**
   * Finds the parent without querying: level 1 members get the all node, deeper members get a node
   * from the node type cache, and null members or members with a null or empty parent key get
   * null.
   */
  public IProviderNode getParent(IProviderCharacteristicMember member) {
    if (member != null) {
      BAECharacteristicMember baeMember = (BAECharacteristicMember) member;
      String parentKey = baeMember.getParentKey();
      if (parentKey != null && parentKey.length() > 0) {
        return retrieveParent(null, (BAECharacteristicMember) member, parentKey);
      }
    }
    return null;
  }

  @Override
  public List<?> getMembers(IProviderComponent selection, int maxMembers) {

    if (selection instanceof BAERange) {
      List<IProviderInfoObjectMember> members = new ArrayList<IProviderInfoObjectMember>();

      // Iterate over all levels to revert to the attribute level = all selections should be applied to all attribute levels
      BAERange range = (BAERange) selection;
      IProviderInfoObject infoObject = range.getInfoObject();
      BAEDimension dimension = this.characteristic.getDimension(this.getName());

      IBAESqlExecutor executor = this.characteristic.getSelectionObject().getConnection();

      for (int level = 1; level <= getMaximumLevel().getLevelNumber(); level++) {
        // With maxMembers 10, if level 1 returns 4 members, level 2 is queried with a limit of 6;
        // if that fills the list, the next loop pass returns.
        if (maxMembers > 0 && members.size() == maxMembers) {
          return members;
        }
        String attributeName = this.getLevel(level).getLevelText();
        BAECharacteristic levelCharacteristic = dimension.getAttribute(attributeName);
        if (levelCharacteristic != null) {
          // The range is pointed at the current level's characteristic, so the condition built
          // from it uses that level's columns.
          range.setInfoObject(levelCharacteristic);
          ISqlSelectStatement stmt = prepareSqlStatement(levelCharacteristic);
          ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
          // The whole range becomes the where condition; the level of the rows is not filtered
          // separately.
          condition.addPart(selection, 1);
          stmt.setWhereCondition(condition);
          stmt.setLimit(maxMembers - members.size());
          IBAESqlResultSet result = executor.executeSQLStatement(stmt, this.characteristic.getSelectionObject());
          while (result.next()) {
            IProviderInfoObjectMember member = createAndCacheMember(result, levelCharacteristic);
            members.add(member);
          }
          result.closeResultSetAndStatement();
        }

      }

      // Puts back the info object the range had before the loop.
      range.setInfoObject(infoObject);

      return members;

    } else {
      throw new IllegalArgumentException("Unsupported selection type");
    }
  }

  /**
   * Reads level 0 on demand; this runs a query only if getNodes has not yet read any level.
   */
  public BAENode getAllNode() {
    if (allNode == null) {
      getNodes(0);
    }
    return this.allNode;
  }

  @Override
  public IProviderQvCharacteristicMember getHierarchyMember(final String tupleElementValue) {
    HashMap<String, BAEHierarchy.BAEHierarchyNodeInfo> nodeInformationMap = this.getNodeInformationMap();
    if (nodeInformationMap != null && nodeInformationMap.containsKey(tupleElementValue)) {
      BAEHierarchy.BAEHierarchyNodeInfo baeHierarchyNodeInfo = nodeInformationMap.get(tupleElementValue);
      final int level = baeHierarchyNodeInfo.getAbsoluteLevel();
      final String memberName = baeHierarchyNodeInfo.getMemberName();
      String levelText = this.getLevel(level).getLevelText();
      // The all level always resolves to the single cached all node instead of a node type lookup.
      if (level == 0 && BAELevelHierarchy.ALL.equals(levelText)) {
        return (IProviderQvCharacteristicMember) this.getAllNode();
      }
      if (!baeHierarchyNodeInfo.isLeaf()) {
        BAENodeType nodeType = (BAENodeType) this.getNodeType(levelText);
        IProviderQvCharacteristicMember member = (IProviderQvCharacteristicMember) nodeType.getMember(memberName);
        if (member == null) {
          member = (IProviderQvCharacteristicMember) nodeType.getMember(memberName);
        }
        return member;
      } else {
        BAECharacteristic attribute = this.characteristic.getDimension(this.getName()).getAttribute(levelText);
        if (attribute != null) {
          IProviderCharacteristicMember member = attribute.getMember(baeHierarchyNodeInfo.getMemberName());
          return (BAEQvCharacteristicMember) member;
        }
      }
    }
    return (IProviderQvCharacteristicMember) this.characteristic.getMember(tupleElementValue);
  }

  @Override
  public BAENode getCachedNode(IBAESqlResultSet baeSQLResultSet, BAEInfoObject characteristic) {
    String level_number = baeSQLResultSet.getString("LEVEL");
    IProviderLevel level = this.getLevel(Integer.parseInt(level_number));
    BAENodeType nodeType = (BAENodeType) this.getNodeType(level.getLevelText());
    if (nodeType != null) {
      String nodeId = baeSQLResultSet.getString("RESULT_NODE_NAME");
      if (nodeType.hasMemberInCache(nodeId)) {
        IProviderInfoObjectMember member = nodeType.getMember(nodeId);
        return (BAENode) member;
      }
    }
    return null;
  }

  @Override
  public ISqlWhereCondition createWherePartForSelections() {
    List<BAESingleMember> comps = this.getSelectionComponents();
    ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.OR);
    for (BAESingleMember comp : comps) {
      // Currently only OR-combined single member selections are supported
      if (this.characteristic == comp.getInfoObject() && comp.getType() == Selection.ComponentType.SINGLE_MEMBER) {
        BAEInfoObjectMember member = (BAEInfoObjectMember) comp.getLow();
        if (member.getType().isNode()) {
          // we have the "(all)" Node
          if (member.getName().equals(BAELevelHierarchy.ALL_NODE_NAME)) {
            // Selecting the all node means no restriction, so parts already collected are dropped
            // and null is returned.
            return null;
          }
          BAENode node = (BAENode) member;
          // restrict on the base info object of the node type with the node name
          String keyColName = node.getNodeType().getBaseInfoObjectName();
          ISqlWherePart part = builder.createWherePart(keyColName, WhereOperator.EQUAL, member.getName());
          condition.addPart(part);
        } else {
          // A leaf member adds its own selection part to the OR condition.
          condition.addPart(comp, 0);
        }
      }
    }

    if (!condition.isEmpty()) {
      return condition;
    }
    return null;
  }

  @Override
  public void resetCache() {
    // Besides the base cache, the level read state is cleared, so the next getNodes call rebuilds
    // the all node and reads again from level 0.
    super.resetCache();
    this.alreadyReadLevel = -1;
    roots.clear();
    allNode = null;
  }

}
