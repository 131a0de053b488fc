package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.objectservices.generic.OsAttributeAdvancedSearchType;
import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterView;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.BWOsProviderNode;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchExpression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static wrappers around the object-service function modules. When the proxy cannot create a
 * function, each wrapper returns null or false, so callers can tell a function missing on the
 * backend apart from an empty result. Most wrappers also turn any throwable from execute() into
 * that same value. getNodes does not and lets it propagate.
 */
public class BWOsProviderRfcFunctions
{
  // =============================================================================================
  // PRIVATE CONSTRUCTOR
  // =============================================================================================
  /**
   * Private to prevent construction of this utility class
   */
  private BWOsProviderRfcFunctions()
  {
  }

  // ===============================================================================================
  // PUBLIC METHODS
  // ===============================================================================================
  /**
   * Wrapper for RFC RSOBJS_GET_NODES
   * 
   * @param rfcProxy
   *          - IRfcProxy instance
   * @param objectType
   *          - type of current node
   * @param objectKey
   *          - Node Key
   * @param objectView
   *          - View is used for differentiating display modes
   *          (hierarchical or flat view)
   * @param displayMode
   *          - Display Mode for the notes
   * @param expandNodeId
   *          - Node Id
   * @param searchCriteria
   *          - search criteria with simple and advanced search expressions
   * @return list of Returned nodes.
   */
  public static List<IOsMasterNodeStructure> getNodes(IRfcProxy rfcProxy, OsNodeType objectType, String objectKey, OsMasterView objectView, OsMasterDisplayMode displayMode,
      String expandNodeId, IOsSearchCriteria searchCriteria)
  {

    String nativeTypeName = null;

    // The type is mandatory. A null type, or one with no native name, throws a RuntimeException
    // before any remote call is set up.
    if (objectType != null) {
      nativeTypeName = NodeTypeMapper.getNativeName(objectType);
      if (nativeTypeName == null) {
        throw new RuntimeException("Undefined node type: " + objectType.getName()); //$NON-NLS-1$
      }
    }
    else {
      throw new RuntimeException("No object type is given");
    }

    // A missing function module gives null here instead of an exception. That case returns null,
    // not an empty list.
    IRfcFunction function = rfcProxy.createFunctionWithGracefulFailure(AbapRfcFunctionConstants.GET_NODES);
    // function not available -> return with default result
    if (function == null) {
      return null;
    }

    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure iParams = importing.getStructure(AbapTableConstants.I_S_PARAMS);
    iParams.set(AbapTableConstants.OBJ_TYPE, nativeTypeName);

    // A null key leaves OBJ_KEY unset rather than writing null into the structure.
    if (objectKey != null) {
      iParams.set(AbapTableConstants.OBJ_KEY, objectKey);
    }

    String objView = objectView.getName();
    iParams.set(AbapTableConstants.OBJ_VIEW, objView);

    String display_mode = displayMode.getName();
    iParams.set(AbapTableConstants.DISPLAY_MODE, display_mode);

    iParams.set(AbapTableConstants.EXPAND_NODE_ID, expandNodeId);

    // pass the search criteria
    if (searchCriteria != null) {
      List<IOsSearchExpression> expressionList = searchCriteria.getExpressionList();
      // An empty expression list fills neither search structure.
      if (!expressionList.isEmpty()) {
        IRfcStructure iSearchParams = importing.getStructure(AbapTableConstants.I_S_SEARCH_PARAMS);
        IRfcTable advancedSearchParams = importing.getTable(AbapTableConstants.I_T_SEARCH_ATTR);
        Iterator<IOsSearchExpression> expressionIterator = expressionList.iterator();
        while (expressionIterator.hasNext()) {
          IOsSearchExpression expression = expressionIterator.next();
          // simple search fields
          OsAttributeType attribute = expression.getAttribute();
          // TITLE and NAME share one SEARCH_STRING field, so a later simple expression overwrites
          // the string of an earlier one. The SEARCH_IN_TEXT and SEARCH_IN_KEY flags accumulate,
          // so TITLE plus NAME searches both key and text with the last value.
          if (attribute == OsAttributeType.TITLE || attribute == OsAttributeType.NAME) {
            iSearchParams.set(AbapTableConstants.SEARCH_STRING, expression.getLowValue().toString());
            if (attribute == OsAttributeType.TITLE) {
              iSearchParams.set(AbapTableConstants.SEARCH_IN_TEXT, true);
            }
            else if (attribute == OsAttributeType.NAME) {
              iSearchParams.set(AbapTableConstants.SEARCH_IN_KEY, true);
            }
          }
          else {
            // advanced search
            if (attribute != null && attribute instanceof OsAttributeAdvancedSearchType) {
              // Each advanced-search attribute adds one row with its name and low value. An
              // attribute that is neither simple nor advanced is dropped without notice.
              advancedSearchParams.appendRow();
              advancedSearchParams.set(AbapTableConstants.SEARCH_ATR, attribute.getName());
              advancedSearchParams.set(AbapTableConstants.VALUE, expression.getLowValue().toString());
            }
          }
        }
      }
    }
    // This call is not wrapped in try, so a failing call reaches the caller, unlike in the other
    // wrappers.
    function.execute();

    IRfcStructure exporting = function.getExportingParameters();
    IRfcTable eNodes = exporting.getTable(AbapTableConstants.E_T_NODES);
    List<IOsMasterNodeStructure> outputTable = new ArrayList<IOsMasterNodeStructure>();
    eNodes.beforeFirstRow();
    while (eNodes.nextRow()) {
      IOsMasterNodeStructure nos = OsMasterNodeStructure.create(eNodes);
      // In ROLES and FAVORITES views, a non-folder row is dropped when its subobject type maps to
      // a known type that is neither the requested type nor one for which isTypeOf(objectType)
      // holds. Folders and rows with unmapped subobject types are kept.
      if (OsMasterView.ROLES.equals(objectView) || OsMasterView.FAVORITES.equals(objectView)) {
        OsNodeType subObjectType = NodeTypeMapper.getNodeType(nos.getSubobjectType());
        if (subObjectType != null && !subObjectType.equals(objectType) && !subObjectType.isTypeOf(objectType) && nos.isFolder() == false) {
          continue;
        }
      }
      outputTable.add(nos);
    }

    return outputTable;

  }

  /**
   * Wrapper for RFC RSOBJS_GET_NODES, returning the node properties
   * 
   * @param rfcProxy
   *          - IRfcProxy instance
   * @param objectType
   *          - type of current node
   * @param objectKey
   *          - Node Key
   * @param objectView
   *          - View is used for differentiating display modes
   *          (hierarchical or flat view)
   * @param displayMode
   *          - Display Mode for the notes
   * @return list of returned node properties.
   */
  public static List<IOsMasterNodePropertyStructure> getProperties(IRfcProxy rfcProxy, OsNodeType objectType, String objectKey, OsMasterView objectView,
      OsMasterDisplayMode displayMode)
  {

    String nativeTypeName = null;

    nativeTypeName = NodeTypeMapper.getNativeName(objectType);

    if (nativeTypeName == null) {
      throw new RuntimeException("Undefined node type: " + objectType.getName());
    }

    // This is the same GET_NODES call as getNodes, but without search or expand parameters. Only
    // the property table of the result is read.
    IRfcFunction function = rfcProxy.createFunctionWithGracefulFailure(AbapRfcFunctionConstants.GET_NODES);
    // function not available -> return with default result
    if (function == null) {
      return null;
    }

    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure iParams = importing.getStructure(AbapTableConstants.I_S_PARAMS);
    iParams.set(AbapTableConstants.OBJ_TYPE, nativeTypeName);

    if (objectKey != null) {
      iParams.set(AbapTableConstants.OBJ_KEY, objectKey);
    }

    iParams.set(AbapTableConstants.OBJ_VIEW, objectView.getName());
    iParams.set(AbapTableConstants.DISPLAY_MODE, displayMode.getName());

    // Any failure during execution returns null, the same value as a missing function.
    try {
      function.execute();
    }
    catch (Throwable e) {
      return null;
    }

    IRfcStructure exporting = function.getExportingParameters();
    IRfcTable eNodeProperties = exporting.getTable(AbapTableConstants.E_T_NODE_PROPERTIES);
    List<IOsMasterNodePropertyStructure> outputTable = new ArrayList<IOsMasterNodePropertyStructure>();
    eNodeProperties.beforeFirstRow();
    while (eNodeProperties.nextRow()) {
      IOsMasterNodePropertyStructure nos = OsMasterNodePropertyStructure.create(eNodeProperties);
      outputTable.add(nos);
    }

    return outputTable;

  }

  /**
   * Wrapper for RFC RSOBJS_INIT
   * 
   * @param rfcProxy
   *          - IRfcProxy instance
   * @param objectType
   *          - type of current node
   * @return boolean Is simple text search supported for the queried type.
   */
  public static boolean isSimpleSearchSupported(IRfcProxy rfcProxy, OsNodeType objectType)
  {

    // An unmapped type throws. Only after that check is a missing function or a failed call
    // reported as false.
    String nativeTypeName = NodeTypeMapper.getNativeName(objectType);
    if (nativeTypeName == null) {
      throw new RuntimeException("Undefined node type: " + objectType.getName()); //$NON-NLS-1$
    }

    IRfcFunction function = rfcProxy.createFunctionWithGracefulFailure(AbapRfcFunctionConstants.INIT);
    if (function == null) {
      return false;
    }

    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure iParams = importing.getStructure(AbapTableConstants.I_S_PARAMS);
    iParams.set(AbapTableConstants.OBJ_TYPE, nativeTypeName);
    try {
      function.execute();
    }
    catch (Throwable e) {
      return false;
    }

    IRfcStructure exporting = function.getExportingParameters();
    IRfcTable eInitParams = exporting.getTable(AbapTableConstants.E_T_INIT_PARAMS_TABLE);
    eInitParams.beforeFirstRow();
    boolean searchSupported = false;
    // Support means at least one row with NAME "VIEW" and VALUE "SE". Other rows are ignored, and
    // an empty table gives false.
    while (eInitParams.nextRow()) {
      IOsMasterInitParamsStructure nos = OsMasterInitParamsStructure.create(eInitParams);
      if (nos.getName().equals(AbapTableConstants.INIT_PARAM_VIEW) && nos.getValue().equals(AbapTableConstants.INIT_PARAM_VALUE_SEARCH)) {
        searchSupported = true;
      }
    }
    return searchSupported;

  }

  /**
   * Wrapper for RFC RSOBJS_INIT
   * 
   * @param rfcProxy
   *          - IRfcProxy instance
   * @param objectType
   *          - type of current node
   * @return Is advanced search supported for the queried type.
   */
  public static boolean isAdvancedSearchSupported(IRfcProxy rfcProxy, OsNodeType objectType)
  {
    String nativeTypeName = NodeTypeMapper.getNativeName(objectType);
    if (nativeTypeName == null) {
      throw new RuntimeException("Undefined node type: " + objectType.getName()); //$NON-NLS-1$
    }

    IRfcFunction function = rfcProxy.createFunctionWithGracefulFailure(AbapRfcFunctionConstants.INIT);
    if (function == null) {
      return false;
    }

    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure iParams = importing.getStructure(AbapTableConstants.I_S_PARAMS);
    iParams.set(AbapTableConstants.OBJ_TYPE, nativeTypeName);

    try {
      function.execute();
    }
    catch (Throwable e) {
      return false;
    }

    IRfcStructure exporting = function.getExportingParameters();
    // Advanced support comes from the HAS_ADV_SEARCH flag of the init structure, not from the
    // parameter table that isSimpleSearchSupported scans.
    IRfcStructure eInitParams = exporting.getStructure(AbapTableConstants.E_S_INIT_PARAMS);
    boolean isAdvacedSearchSupported = false;

    if (eInitParams.getBoolean(AbapTableConstants.INIT_PARAM_HAS_ADV_SEARCH)) {
      return true;
    }
    return isAdvacedSearchSupported;
  }

  /**
   * Wrapper for RFC RSOBJS_ALTER_NODE_REFS
   * 
   * @param rfcProxy
   *          - IRfcProxy instance
   * @param action
   *          - Action name for create, alter, delete
   * @param objectType
   *          - type of current node
   * @param objectView
   *          - View is used for differentiating display modes
   *          (hierarchical or flat view)
   * @param objectKey
   *          - Node name
   * @param objectTechName
   *          - Tech name of the node in case of Queries and Variables.
   * @param objectText
   *          - Description for the nodes to be created or updated.
   * @return result with check result and where-used list, or null if the function is not available or fails
   */
  public static IOsMasterAlterNodeRefResult alterNodeRefs(IRfcProxy rfcProxy, OsMasterAction action, OsNodeType objectType, OsMasterView objectView, String objectKey,
      String objectTechName, String objectText)
  {
    // The function is created before the type is mapped, so an unavailable function returns null
    // without touching the type.
    IRfcFunction function = rfcProxy.createFunctionWithGracefulFailure(AbapRfcFunctionConstants.ALTER_NODE_REFS);
    if (function == null) {
      return null;
    }

    String nativeTypeName = NodeTypeMapper.getNativeName(objectType);

    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure iParams = importing.getStructure(AbapTableConstants.I_S_PARAMS);
    iParams.set(AbapTableConstants.ACTION, action.getName());
    iParams.set(AbapTableConstants.OBJ_TYPE, nativeTypeName);
    iParams.set(AbapTableConstants.OBJ_VIEW, objectView.getName());
    iParams.set(AbapTableConstants.OBJ_KEY, objectKey);
    iParams.set(AbapTableConstants.OBJ_TECHNAME, objectTechName);
    iParams.set(AbapTableConstants.OBJ_TEXT, objectText);

    try {
      function.execute();
    }
    catch (Throwable e) {
      return null;
    }

    OsMasterAlterNodeRefResult alterNodeRefResult = new OsMasterAlterNodeRefResult();
    IRfcStructure exporting = function.getExportingParameters();
    // A nonzero E_SUBRC throws, so null here means only a missing function or a failed call, never
    // a code reported by the backend.
    alterNodeRefResult.setSubrc(exporting.getInt(AbapTableConstants.E_SUBRC));
    if (0 != alterNodeRefResult.getSubrc()) {
      throw new RuntimeException("Error during node alternating: " + alterNodeRefResult.getSubrc());
    }

    OsMasterCheckResult checkResult = new OsMasterCheckResult(exporting.getStructure(AbapTableConstants.E_S_CHECK_RESULT));

    IRfcTable eWhereUsedList = exporting.getTable(AbapTableConstants.E_T_WHERE_USED_LIST);

    alterNodeRefResult.setCheckResult(checkResult);
    // The array is sized from the row count and filled in row order. An empty where-used table
    // gives an empty array, never null.
    OsMasterWhereUsedElement[] whereUsedListTable = new OsMasterWhereUsedElement[eWhereUsedList.size()];
    alterNodeRefResult.setWhereUsedList(whereUsedListTable);

    eWhereUsedList.beforeFirstRow();
    int i = 0;
    while (eWhereUsedList.nextRow()) {
      OsMasterWhereUsedElement whereUsed = new OsMasterWhereUsedElement(eWhereUsedList);
      whereUsedListTable[i] = whereUsed;
      i++;
    }
    return alterNodeRefResult;
  }

  /**
   * Wrapper for RFC RSOBJS_GET_CHILDREN
   * 
   * @param rfcProxy
   *          - IRfcProxy instance
   * @param techName
   *          - Tech name of the selected node
   * @param type
   *          - Node type in case of Queries or Variables
   * @return Views for key
   */
  public static IOsMasterNodeStructure[] getViewsForKey(IRfcProxy rfcProxy, String techName, OsNodeType type)
  {
    IRfcFunction function = rfcProxy.createFunctionWithGracefulFailure(AbapRfcFunctionConstants.GET_CHILDREN);
    if (function == null) {
      return null;
    }

    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure iParams = importing.getStructure(AbapTableConstants.I_S_PARENT_NODE);
    // A fixed locale keeps the key from varying with the default locale, for example the Turkish
    // dotted and dotless i.
    techName = techName.toUpperCase(Locale.ENGLISH);
    iParams.set(AbapTableConstants.OBJ_TECHNAME, techName);
    // The parent is always addressed as a query view folder. The caller's type goes only into
    // SUBOBJECT_TYPE.
    iParams.set(AbapTableConstants.OBJ_TYPE, NodeTypeMapper.getNativeName(OsNodeTypeLeaf.QUERY_VIEW));
    iParams.set(AbapTableConstants.SUBOBJECT_TYPE, NodeTypeMapper.getNativeName(type));
    iParams.set(AbapTableConstants.IS_FOLDER, "1");
    try {
      function.execute();
    }
    catch (Throwable e) {
      return null;
    }

    IRfcStructure exporting = function.getExportingParameters();
    IRfcTable eChildrenNodes = exporting.getTable(AbapTableConstants.E_T_CHILDREN_NODES);
    List<IOsMasterNodeStructure> outputTable = new ArrayList<IOsMasterNodeStructure>();
    eChildrenNodes.beforeFirstRow();
    while (eChildrenNodes.nextRow()) {
      IOsMasterNodeStructure nos = OsMasterNodeStructure.create(eChildrenNodes);
      // We need only those nodes where TechName exists.
      if (nos.getObjectTechname() != null && !"".equals(nos.getObjectTechname())) {
        outputTable.add(nos);
      }
    }
    // This returns an empty array when no child has a tech name. It returns null only when the
    // function is missing or the call fails.
    return outputTable.toArray(new IOsMasterNodeStructure[] {});
  }

  /**
   * Returns the internal leaf types the backend reports, in table order. Native types without a
   * mapping are skipped. Returns null, not an empty list, when the function is missing or the call
   * fails.
   */
  public static List<OsNodeTypeLeaf> getSupportedTypes(IRfcProxy rfcProxy)
  {
    List<OsNodeTypeLeaf> outputTable = new ArrayList<OsNodeTypeLeaf>();

    IRfcFunction function = rfcProxy.createFunctionWithGracefulFailure(AbapRfcFunctionConstants.GET_SUPPORTED_TYPES);
    // function not available -> return with default result
    if (function == null) {
      return null;
    }

    try {
      function.execute();
    }
    catch (Throwable e) {
      return null;
    }

    IRfcStructure exporting = function.getExportingParameters();
    IRfcTable eSupportedTypes = exporting.getTable(AbapTableConstants.E_T_OBJ_TYPE);

    eSupportedTypes.beforeFirstRow();
    while (eSupportedTypes.nextRow()) {
      String nativeType = eSupportedTypes.getString(AbapTableConstants.OBJ_TYPE);
      // Native type names are mapped to our internal names and then this
      // supported type is added
      OsNodeTypeLeaf supportedLeafType = (OsNodeTypeLeaf) NodeTypeMapper.getNodeType(nativeType);
      if (supportedLeafType != null) {
        outputTable.add(supportedLeafType);
      }
    }
    return outputTable;
  }

  /**
   * Calls GET_PROPS_FOR_NODES function to get properties of all the requested nodes at
   * once. Sets the properties of the corresponding BWOsProviderNode.
   * 
   * @param rfcProxy
   *          - IRfcProxy instance
   * @param providerNodes
   *          - List of IOsProviderNode whose properties are to be updated.
   * @return - success/failure whether the properties have been updated or not.
   */
  public static boolean readProperties(IRfcProxy rfcProxy, List<IOsProviderNode> providerNodes)
  {

    IRfcFunction function = rfcProxy.createFunctionWithGracefulFailure(AbapRfcFunctionConstants.GET_PROPS_FOR_NODES);

    // function not available -> return with default result
    if (function == null) {
      return false;
    }

    Map<String, BWOsProviderNode> nodeMap = new HashMap<String, BWOsProviderNode>();
    // This function takes its input and returns its output through tables parameters, not through
    // importing and exporting structures.
    IRfcStructure tables = function.getTablesParameters();
    IRfcTable paramsTable = tables.getTable(AbapTableConstants.I_T_PARAMS);
    // Only BWOsProviderNode entries with a mapped type and a non-null key are sent. Other nodes
    // keep their properties unchanged.
    for (IOsProviderNode providerNode : providerNodes) {
      if (providerNode instanceof BWOsProviderNode) {
        BWOsProviderNode bwOsProviderNode = (BWOsProviderNode) providerNode;
        IRfcStructure paramRow = paramsTable.createNewStructureOfTableRowType();
        String nativeTypeName = NodeTypeMapper.getNativeName(providerNode.getType());

        if (nativeTypeName == null) {
          continue;
        }

        paramRow.set(AbapTableConstants.OBJ_TYPE, nativeTypeName);
        if (bwOsProviderNode.getBWObjectKey() != null) {

          String objKey = bwOsProviderNode.getBWObjectKey();

          paramRow.set(AbapTableConstants.OBJ_KEY, objKey);
          paramRow.set(AbapTableConstants.OBJ_VIEW, OsMasterView.PROPERTIES.getName());
          paramRow.set(AbapTableConstants.DISPLAY_MODE, OsMasterDisplayMode.OPEN.getName());
          paramsTable.appendRow(paramRow);
          // The map is keyed by object key. When two nodes share a key, only the later one stays
          // in the map and receives properties.
          nodeMap.put(objKey, bwOsProviderNode);
        }
      }

    }

    try {
      // Here execute() reports a backend exception by name. Any non-null name counts as failure.
      String exception = function.execute();

      if (exception != null) {
        return false;
      }
    }
    catch (Throwable e) {
      return false;
    }

    // The tables parameters are fetched again after the call to read the result table.
    tables = function.getTablesParameters();
    IRfcTable nodeProperties = tables.getTable(AbapTableConstants.E_T_NODE_PROPERTIES);
    String objectKey = null;

    // rows are grouped by object key; each group is handed to its node
    List<IOsMasterNodePropertyStructure> outputTable = new ArrayList<IOsMasterNodePropertyStructure>();
    nodeProperties.beforeFirstRow();
    // Grouping relies on all rows of one key being contiguous. A key that reappears after another
    // key is handed to its node again as a separate group.
    while (nodeProperties.nextRow()) {
      if (objectKey == null) {
        objectKey = nodeProperties.getString(AbapTableConstants.OBJ_KEY);
      }
      else if (!objectKey.equals(nodeProperties.getString(AbapTableConstants.OBJ_KEY))) {

        BWOsProviderNode bwOsProviderNode = nodeMap.get(objectKey);
        if (bwOsProviderNode != null) {
          bwOsProviderNode.setProperties(outputTable);
        }
        objectKey = nodeProperties.getString(AbapTableConstants.OBJ_KEY);
        outputTable = new ArrayList<IOsMasterNodePropertyStructure>();

      }
      IOsMasterNodePropertyStructure nos = OsMasterNodePropertyStructure.create(nodeProperties);
      outputTable.add(nos);

    }

    // hand over the last group
    if (objectKey != null) {
      BWOsProviderNode bwOsProviderNode = nodeMap.get(objectKey);
      if (bwOsProviderNode != null) {
        bwOsProviderNode.setProperties(outputTable);
      }
    }

    // This is true even when the result table was empty and no node was updated.
    return true;
  }

  /**
   * Checks whether the RFC function GET_PROPS_FOR_NODES is available.
   * 
   * @param rfcProxy
   *          - IRfcProxy instance
   * @return true - if the function is available, false otherwise
   */
  public static boolean isReadPropertiesSupported(IRfcProxy rfcProxy)
  {
    // The function is only created to probe availability. It is never executed.
    IRfcFunction function = rfcProxy.createFunctionWithGracefulFailure(AbapRfcFunctionConstants.GET_PROPS_FOR_NODES);

    if (function != null) {
      return true;
    }

    return false;
  }

}
