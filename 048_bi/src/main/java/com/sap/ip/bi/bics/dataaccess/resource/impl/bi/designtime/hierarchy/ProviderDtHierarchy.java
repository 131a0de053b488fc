/*
 * Models one fixed (non-variable) hierarchy of a characteristic, built from a metadata row and a
 * table shared by all hierarchies that describes node types. The constructor derives the
 * capability flags once, and those flags then decide how getName, getValidFrom and getValidTo
 * behave. Levels, node types and the composite name are built on first use and cached. Nodes are
 * loaded through RFC functions whose common parameters are filled by createGetNodesFunction or
 * getNodes. Every returned row is registered with the owning characteristic through addMembers,
 * and setupNodesHierarchyStructure then links parents to children using the parent ids in the
 * rows.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * <p>This class represents an hierarchy.</p>
 * <p>Only methods in {@link IProviderDtHierarchy} are considered to be stable.
 */
public class ProviderDtHierarchy extends ProviderDtHierarchyBase
                                 implements IProviderDtHierarchy, IProviderMemberAccessModeSupport,
                                            IProviderDtInfoObjectMemberAccessor<IProviderDtCharacteristicMember>
{
  /**
   * The hierarchy name.
   */
  private String                                         name;

  /**
   * All available levels.
   */
  private List<ProviderDtLevel>                          levels;

  /**
   * Node types in the hierarchy.
   */
  private List<ProviderDtNodeType>                       nodeTypes;

  /**
   * All nodes that are the roots of the hierarchy.
   */
  private List<? extends IProviderDtCharacteristicMember> roots;

  /**
   * Access mode for the hierarchy members.
   */
  private IProviderMemberAccessMode                      memberAccessMode;

  /** Access to node types of all hierarchies. */
  private final IRfcTable                    nodeTypesTable;

  /** Hierarchy capabilities. */
  private final List<ProviderMdHierarchyCapability> capabilities  = new ArrayList<ProviderMdHierarchyCapability>(
                                                                       5);

  /**
   * Create a new hierarchy.
   * 
   * @param characteristic
   *          The characteristic
   * @param metaData
   *          The meta data
   * @param nodeTypesTable
   *          The hierarchy node type data
   */
  public ProviderDtHierarchy(final ProviderDtCharacteristic characteristic, final IRfcTableRow metaData,
      final IRfcTable nodeTypesTable)
  {
    super(characteristic, metaData);
    this.nodeTypesTable = nodeTypesTable;

    // Capabilities are computed only here; nothing else adds to the list, so supports(), getName()
    // and the validity getters see a fixed set for the object's lifetime.
    if (this.metaData.getBoolean("SUPPORTS_NONE_UNIQUE_LEAVES")) {
      capabilities.add(ProviderMdHierarchyCapability.NONE_UNIQUE_LEAVES);
    }

    String fromString = this.metaData.getString("DATE_FROM");
    String toString = this.metaData.getString("DATE_TO");
    // A DATE_TO equal to this marker flags the hierarchy as time dependent and skips the
    // validity-span check. This means IS_TIME_DEPENDENT and HAS_VALIDITY_TIME_SPAN are never both
    // set.
    if ("9999-12-30".equals(toString)) {
      capabilities.add(ProviderMdHierarchyCapability.IS_TIME_DEPENDENT);
    }
    else {
      // Null or the zero placeholder counts as no lower bound; only the local copy is blanked, and
      // metaData keeps the raw value.
      if (fromString == null || "0000-00-00".equals(fromString)) {
        fromString = "";
      }

      // Null, the zero placeholder and the open-ended end marker all count as no upper bound.
      if (toString == null || "9999-12-31".equals(toString) || "0000-00-00".equals(toString)) {
        toString = "";
      }

      // Either real bound is enough for the span flag. If both bounds are placeholders, the flag
      // stays unset; if only DATE_FROM carries a real value, the flag is still set.
      if (fromString.length() > 0 || toString.length() > 0) {
        capabilities.add(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN);
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtHierarchyBase#hasAlternativeName()
   */
  @Override
  public boolean hasAlternativeName()
  {
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtHierarchyBase
   * #getId()
   */
  public int getId()
  {
    return metaData.getInt("ID");
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#supports(
   * com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase)
   */
  public boolean supports(final CapabilityBase capability)
  {
    // Plain membership test against the list filled in the constructor.
    return capabilities.contains(capability);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#
   * getSupportedCapabilities()
   */
  public List<ProviderMdHierarchyCapability> getSupportedCapabilities()
  {
    // Returns the internal list itself rather than a copy, so any change a caller makes to it is
    // also seen by supports().
    return this.capabilities;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#getName()
   */
  @Override
  public String getName()
  {
    // The name is built once and cached, which is consistent because the capabilities and metadata
    // it depends on do not change afterwards. With a validity span it serializes name, version and
    // the integer form of the valid-to date, so two hierarchies with equal name and empty version
    // still differ. With a non-empty version it serializes name and version. Otherwise it
    // serializes the name alone.
    if (name == null) {
      if (supports(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN)) {

        // Hierarchy has a validity time span. We enhance the name with the version and valid to
        // to be unique also when the version is "".
        name = ComponentSerializer.serialize(new String[] {
            getHierarchyName(), getVersion(), Integer.toString(RsbolConverter.dateToInt(getValidTo()))
        });

      }
      else if (getVersion() != null && getVersion().length() > 0) {

        // Hierarchy has a version. We enhance the name with the version
        name = ComponentSerializer.serialize(new String[] {
            getHierarchyName(), getVersion()
        });

      }
      else {

        // Simple hierarchy, no validity time span and no version
        name = ComponentSerializer.serialize(new String[] {
          getHierarchyName()
        });
      }
    }
    return name;
  }

  /**
   * 
   * @see com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtObject#getName()
   * @return ID Metadata name
   */
  public String getHierarchyName()
  {
    // Returns the plain metadata name from the superclass; getName() must call this rather than
    // itself, otherwise it would recurse.
    return super.getName();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#getValidFrom
   * ()
   */
  public Date getValidFrom()
  {
    // Returns null unless the span flag is set, which includes time-dependent hierarchies. A
    // missing or zero DATE_FROM is replaced by the fixed lower bound written here before
    // conversion.
    if (capabilities.contains(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN)) {
      String dateFrom = metaData.getString("DATE_FROM");
      if (dateFrom == null || "0000-00-00".equals(dateFrom)) {
        dateFrom = "1000-01-01";
      }
      Date validFrom = RsbolConverter.stringToDateBegin(dateFrom);
      return validFrom;
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#getValidTo
   * ()
   */
  public Date getValidTo()
  {
    if (capabilities.contains(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN)) {
      // The raw DATE_TO is converted, not the blanked copy from the constructor, so when the span
      // came only from DATE_FROM the converter receives the placeholder or null as stored.
      Date validTo = RsbolConverter.stringToDateEnd(metaData.getString("DATE_TO"));
      return validTo;
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#getInitialDrillLevel
   * ()
   */
  public int getInitialDrillLevel()
  {
    // Read from metadata on every call; nothing is cached.
    int startDrillLevel = metaData.getInt("START_DRILL_LEVEL");
    return startDrillLevel;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#getLevels
   * ()
   */
  public List<ProviderDtLevel> getLevels()
  {
    // Built on first call with one ProviderDtLevel per row of the LEVELS table; beforeFirstRow
    // resets the cursor so the loop starts at the first row whatever position earlier reads left
    // it at.
    if (levels == null) {
      IRfcTable levelsTable = metaData.getTable("LEVELS");
      levels = new ArrayList<ProviderDtLevel>(levelsTable.size());

      levelsTable.beforeFirstRow();
      while (levelsTable.nextRow()) {
        levels.add(new ProviderDtLevel(levelsTable.getTableRow()));
      }
    }

    return levels;
  }

  /**
   * Returns the hierarchy level for a given level number
   * 
   * @param levelNumber
   *          The level number
   * @return The level - null if none exist(s)
   */
  ProviderDtLevel getLevel(final int levelNumber)
  {
    // Called for its side effect of filling the levels cache; then a linear search returns the
    // first level with the number, or null.
    getLevels();
    for (ProviderDtLevel level : levels) {
      if (level.getLevelNumber() == levelNumber) {
        return level;
      }
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#isVariableHierarchy
   * ()
   */
  public boolean isVariableHierarchy()
  {
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#getVariableHierarchy
   * ()
   */
  @Override
  public ProviderDtVariableHierarchy getVariableHierarchy()
  {
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#getFixHierarchy
   * ()
   */
  @Override
  public ProviderDtHierarchy getFixHierarchy()
  {
    // A fixed hierarchy is its own fix hierarchy, so code holding the base type can reach this
    // object uniformly.
    return this;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy#getRootNodes
   * ()
   */
  public List<? extends IProviderDtCharacteristicMember> getRootNodes()
  {
    // Root loading is getNodes at the initial drill level, which also stores the result in the
    // roots field.
    return getNodes(getInitialDrillLevel());
  }

  /**
   * Get all members with a given parent member
   * 
   * @param node
   *          The parent
   * 
   * @param drillLevel
   *          Drill level, relative to parent member
   * @return All child nodes
   */
  @SuppressWarnings("unchecked")
  List<? extends IProviderDtCharacteristicMember> getChildren(final ProviderDtNode node,
      final int drillLevel)
  {
    // A null parent yields an empty list without any remote call.
    if (node == null) {
      return Collections.emptyList();
    }

    IRfcFunction function = createGetNodesFunction();

    IRfcStructure importing = function.getImportingParameters();
    // On top of the common parameters, I_ID names the parent node and I_LEVEL the depth to read
    // below it.
    importing.set("I_ID", node.getId());
    importing.set("I_LEVEL", drillLevel);
    function.execute();

    IRfcStructure tables = function.getTablesParameters();
    IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
    // addMembers registers the rows with the characteristic; the structure step below relies on
    // list index i corresponding to row i of rfcMembers.
    List<? extends IProviderDtCharacteristicMember> newMembers =
        characteristic.addMembers(this, rfcMembers,
            function.getExportTableParameter("E_T_MEMBER_PRESENTATION"));

    // With depth 1 every returned member is a direct child, so the list is attached as is; deeper
    // reads also contain grandchildren and need the parent ids to rebuild the tree.
    if (drillLevel == 1) {
      node.setChildren((List<IProviderDtCharacteristicMember>)newMembers);
      return newMembers;
    }
    // Returns only the direct children of node, with deeper members already attached to their own
    // parent nodes.
    return setupNodesHierarchyStructure(rfcMembers, newMembers, node);
  }

  /**
   * Creates function BICS_DT_GET_NODES and initializes the importing parameters that are common for
   * both firing BICS_DT_GET_ROOT_NODES and BICS_DT_GET_NODES.
   */
  private IRfcFunction createGetNodesFunction()
  {
    // Creates the function without executing it; callers add I_ID, I_LEVEL or I_ONLY_COUNT and
    // then call execute().
    IRfcFunction function =
        metaData.getRfcProxy().createFunctionWithoutGracefulFailure(
            "BICS_DT_GET_NODES");

    IRfcStructure importing = function.getImportingParameters();
    characteristic.configureGetMemberPresentations(function);
    importing.set("I_HIESID", getId());
    importing.set("I_INFOPROVIDER", characteristic.getCube().getName());
    // Read mode and presentations come from the characteristic's member access settings, not from
    // this hierarchy's own memberAccessMode.
    importing.set("I_READ_MODE", characteristic.getMemberAccessMode().getName());
    importing.set("I_PRESENTATIONS", characteristic.getMemberAccessPresentationsAsBitList(false));

    IRfcStructure tables = function.getTablesParameters();
    IRfcTable rfcAttributes = tables.getTable("I_T_ATTRIBUTES");
    // The characteristic fills I_T_ATTRIBUTES with the attributes it wants returned per member.
    characteristic.addRequestedAttributes(rfcAttributes);

    addNodeTypePresentattions(importing.getTable("I_T_NODE_TYPE_PRESENTATIONS"));

    return function;
  }

  /**
   * Reads the top of the hierarchy with BICS_DT_GET_ROOT_NODES, repeating the parameters of
   * createGetNodesFunction plus a level, registers the members, links them and caches the
   * top-level list in roots.
   */
  public List<? extends IProviderDtCharacteristicMember> getNodes(final int drillLevel)
  {
    IRfcFunction function =
        metaData.getRfcProxy().createFunctionWithoutGracefulFailure(
            "BICS_DT_GET_ROOT_NODES");

    IRfcStructure importing = function.getImportingParameters();
    characteristic.configureGetMemberPresentations(function);
    importing.set("I_HIESID", getId());
    // Sent one higher than the given drill level: for example, a drill level of 0 is sent as 1 and
    // a drill level of 2 as 3.
    importing.set("I_LEVEL", drillLevel + 1);
    importing.set("I_INFOPROVIDER", characteristic.getCube().getName());
    importing.set("I_READ_MODE", characteristic.getMemberAccessMode().getName());
    importing.set("I_PRESENTATIONS", characteristic.getMemberAccessPresentationsAsBitList(false));

    IRfcStructure tables = function.getTablesParameters();
    IRfcTable rfcAttributes = tables.getTable("I_T_ATTRIBUTES");
    characteristic.addRequestedAttributes(rfcAttributes);

    addNodeTypePresentattions(importing.getTable("I_T_NODE_TYPE_PRESENTATIONS"));

    function.execute();

    IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
    // An empty result returns early and leaves any previously stored roots unchanged.
    if (rfcMembers.size() == 0) {
      return Collections.emptyList();
    }

    IRfcTable rfcPresentations =
        function.getExportTableParameter("E_T_MEMBER_PRESENTATION");
    List<? extends IProviderDtCharacteristicMember> nodes =
        characteristic.addMembers(this, rfcMembers, rfcPresentations);

    // A null parent makes the structure step pick rows whose parent id is 0 as the top-level
    // members.
    roots = setupNodesHierarchyStructure(rfcMembers, nodes, null);
    return roots;
  }

  /**
   * This method adds the node type presentation attributes. This function should only be called for
   * functions which are responsible for loading members of the hierarchy.
   * 
   * @param nodeTypePresentations
   *          the interface table holding the node types for the hierarchy
   */
  private void addNodeTypePresentattions(IRfcTable nodeTypePresentations)
  {

    // Appends one row per node type with its id and presentation bits, plus a nested ATTRIBUTES
    // table with one row per member access attribute. getNodeTypes() builds the node type list
    // first if needed.
    for (ProviderDtNodeType nodeType : getNodeTypes()) {
      nodeTypePresentations.appendRow();
      nodeTypePresentations.set("ID", nodeType.getId());
      nodeTypePresentations.set("PRESENTATIONS",
          nodeType.getMemberAccessPresentationsAsBitList(false));
      IRfcTable attributesTable = nodeTypePresentations.getTable("ATTRIBUTES");
      for (IProviderDtAttribute attribute : nodeType.getMemberAccessAttributes()) {
        attributesTable.appendRow();
        attributesTable.set("NAME", attribute.getName());
        attributesTable.set("PRESENTATIONS",
            ((ProviderDtInfoObject)attribute).getMemberAccessPresentationsAsBitList(false));
      }
    }
  }

  /**
   * Setup the hierarchy structure of the members.
   * 
   * @param rfcMembers
   *          The members that represent the upper parts of the hierarchy.
   * @param nodes
   *          All member from the root up to and including the leaves.
   * @param parentNode
   *          The parent, if <code>null</code>, we start from the root.
   * @return The hierarchy structure result - empty if no children were found
   */
  private List<? extends IProviderDtCharacteristicMember> setupNodesHierarchyStructure(
      final IRfcTable rfcMembers, final List<? extends IProviderDtCharacteristicMember> nodes,
      final ProviderDtNode parentNode)
  {
    // Zero stands for the root level, matching rows whose parent member id is 0.
    int parentNodeSid = 0;
    if (parentNode != null) {
      parentNodeSid = parentNode.getId();
    }

    // Only the root call or a node with a negative id, which getNode requires of all node ids, is
    // expanded. A parent with a non-negative id gets an empty list, and its children are left
    // untouched.
    if ((parentNodeSid < 0) || (parentNode == null)) {
      MemberAccessor memberAccessor = new MemberAccessor(rfcMembers);
      List<IProviderDtCharacteristicMember> children = null;
      int nodesSize = nodes.size();
      for (int i = 0; i < nodesSize; i++) {
        // The cursor is set from the loop index every time, so the recursive call moving the
        // shared table cursor does not disturb this loop.
        rfcMembers.setRow(i);
        if (memberAccessor.getParentMemberId(rfcMembers) == parentNodeSid) {
          IProviderDtCharacteristicMember member = nodes.get(i);
          // Each node recursively collects its own children; every recursive call rescans all
          // rows, so the work grows with the number of nodes times the number of rows.
          if (member.getType().isNode()) {
            setupNodesHierarchyStructure(rfcMembers, nodes, (ProviderDtNode)member);
          }

          if (children == null) {
            children = new ArrayList<IProviderDtCharacteristicMember>();
          }
          children.add(member);
        }
      }

      // The root call has no parent to update. A node without matching rows gets null children
      // rather than an empty list.
      if (parentNode != null) {
        if (children != null) {
          parentNode.setChildren(children);
        }
        else {
          parentNode.setChildren(null);
        }
      }

      if (children != null) {
        return children;
      }
    }
    return Collections.emptyList();
  }

  /**
   * Find the hierarchy node type with a given id.
   * 
   * @param nodeTypeId
   *          The id
   * @return The node type - <code>null</code> if not found
   */
  ProviderDtNodeType getNodeType(final int nodeTypeId)
  {
    // Ensures the lazy node type list exists, then returns the first type with the id, or null.
    getNodeTypes();
    for (ProviderDtNodeType nodeType : nodeTypes) {
      if (nodeType.getId() == nodeTypeId) {
        return nodeType;
      }
    }
    return null;
  }

  /**
   * Find the hierarchy node type with given name.
   * 
   * @param nodeTypeName
   *          The name
   * @return The node type - <code>null</code> if not found
   */
  public ProviderDtNodeType getNodeType(final String nodeTypeName)
  {
    getNodeTypes();
    for (ProviderDtNodeType nodeType : nodeTypes) {
      // Compared with equals on the node type's name, so each node type must have a non-null name.
      if (nodeType.getName().equals(nodeTypeName)) {
        return nodeType;
      }
    }
    return null;
  }

  /**
   * All node types that exists in the hierarchy.
   * 
   * @return The node types
   */
  public List<ProviderDtNodeType> getNodeTypes()
  {
    // Each NODE_TYPES row holds a single unnamed id field, read with the empty field name. That id
    // selects the full description row in the shared nodeTypesTable passed to the constructor.
    if (nodeTypes == null) {
      IRfcTable nodeTypeIDs = metaData.getTable("NODE_TYPES");
      nodeTypes = new ArrayList<ProviderDtNodeType>(nodeTypeIDs.size());
      nodeTypeIDs.beforeFirstRow();
      while (nodeTypeIDs.nextRow()) {
        ProviderDtNodeType nodeType =
            new ProviderDtNodeType(characteristic.getCube(), this, nodeTypesTable
                .getTableRowByFieldValue("ID", nodeTypeIDs.getInt("")));
        nodeTypes.add(nodeType);
      }
    }
    return nodeTypes;
  }

  /**
   * Get the node with a given id,
   * 
   * @param id
   *          The node id
   * @return The node - <code>null</code> if not available
   */
  ProviderDtNode getNode(final int id)
  {
    // Node ids are negative by rule; for example, -5 is accepted while 0 or 7 throws.
    if (id >= 0) {
      throw new ApplicationProgramErrorException("Node sids are negativ: " + id);
    }

    // The characteristic's member cache is checked first; the remote call happens only on a miss.
    ProviderDtNode node = (ProviderDtNode)characteristic.getMember(id);
    if (node == null) {
      IRfcFunction function = createGetNodesFunction();
      IRfcStructure importing = function.getImportingParameters();
      // Reads a single node by id; I_LEVEL is not set on this path.
      importing.set("I_ID", id);
      importing.set("I_IOBJ_ID", characteristic.getId());
      function.execute();
      IRfcStructure tables = function.getTablesParameters();
      IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");

      List<? extends IProviderDtCharacteristicMember> newMembers =
          characteristic.addMembers(this, rfcMembers,
              function.getExportTableParameter("E_T_MEMBER_PRESENTATION"));
      // The first returned member is taken as the node. If nothing came back, the null from the
      // cache lookup is returned.
      if (newMembers.size() > 0) {
        return (ProviderDtNode)newMembers.get(0);
      }
    }
    return node;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectSelectionCapabilities
   * #getMember(java.lang.String)
   */
  @SuppressWarnings("unchecked")
  public IProviderDtCharacteristicMember getMember(final String name)
  {
    return characteristic.getMember(name);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectSelectionCapabilities
   * #getMembers(java.util.List)
   */
  @SuppressWarnings("unchecked")
  public List<? extends IProviderDtCharacteristicMember> getMembers(final List<String> names)
  {
    return characteristic.getMembers(names);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectSelectionCapabilities
   * #getMembers(int)
   */
  @SuppressWarnings("unchecked")
  public List<? extends IProviderDtCharacteristicMember> getMembers(final int maxMembers)
  {
    // The hierarchy sorting is applied to the characteristic only for this read and reset to null
    // afterwards, so later characteristic-level reads do not inherit it.
    characteristic.setMemberAccessSorting(getSorting());
    List<? extends IProviderDtCharacteristicMember> members = characteristic.getMembers(maxMembers);
    characteristic.setMemberAccessSorting(null);
    return members;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectSelectionCapabilities
   * #getMembers(com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent)
   */
  public List<? extends IProviderDtCharacteristicMember> getMembers(final IProviderDtComponent selection)
  {
    return getMembers(selection, 0);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectSelectionCapabilities
   * #getMembers(com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent,
   * int)
   */
  @SuppressWarnings("unchecked")
  public List<? extends IProviderDtCharacteristicMember> getMembers(
      final IProviderDtComponent selection, final int maxMembers)
  {
    // Runs a server-side node search at one level below the initial drill level, as getNodes does,
    // with the search tree requested.
    IRfcFunction function =
        metaData.getRfcProxy().createFunctionWithoutGracefulFailure(
            "BICS_DT_SEARCH_HRY_NODES");
    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure tables = function.getTablesParameters();
    importing.set("I_IOBJ_NAME", characteristic.getName());
    importing.set("I_GET_SEARCH_TREE", true);
    importing.set("I_HIESID", getId());
    importing.set("I_LEVEL", getInitialDrillLevel() + 1);
    importing.set("I_INFOPROVIDER", characteristic.getCube().getName());
    importing.set("I_READ_MODE", characteristic.getMemberAccessMode().getName());
    // Unlike the node readers, presentations here are converted from the characteristic's
    // presentations rather than taken from its member access bit list.
    importing.set("I_PRESENTATIONS", RsbolConverter.PresentationBicsToRsbolBitList(characteristic
        .getPresentations(), null));

    if (selection != null) {

      IRfcTable rfcSelection;
      // A component list supplies a ready-made selection table that is passed whole; the node type
      // name is sent only when the list's info object is a node type.
      if (selection instanceof ProviderDtComponentList) {
        ProviderDtComponentList componentList = (ProviderDtComponentList)selection;
        rfcSelection = componentList.getRfcSelectionMemberList();
        function.setImportTableParameter("I_T_SELECTION", rfcSelection);

        if (componentList.getInfoObject() instanceof IProviderDtNodeType) {
          importing.set("I_NODE_TYPE", componentList.getInfoObject().getName());
        }
      }
      else {
        // Any other selection must be a ProviderDtComponent. It becomes one appended row, lastRow
        // positions the cursor on it, and the row is filled from the component's state.
        rfcSelection = function.getImportTableParameter("I_T_SELECTION");
        rfcSelection.appendRow();
        rfcSelection.lastRow();
        ProviderDtComponent component = (ProviderDtComponent)selection;
        if (component.getInfoObject() instanceof IProviderDtNodeType) {
          importing.set("I_NODE_TYPE", component.getInfoObject().getName());
        }
        rfcSelection.setCorrespondingFields(component.getState());
      }
    }

    addNodeTypePresentattions(importing.getTable("I_T_NODE_TYPE_PRESENTATIONS"));
    characteristic.addRequestedAttributes(tables.getTable("I_T_ATTRIBUTES"));

    function.execute();
    // The returned list is not kept; registering the members is what lets the id lookup below find
    // them.
    characteristic
        .addMembers(this, tables.getTable("E_T_MEMBERS"), function
            .getExportTableParameter("E_T_MEMBER_PRESENTATION"));

    // The result holds only the search hits, in the order of E_T_SEARCH_RESULT_IDS; ids the
    // characteristic cannot resolve are skipped.
    IRfcTable searchResultIds = tables.getTable("E_T_SEARCH_RESULT_IDS");
    List<IProviderDtCharacteristicMember> result =
        new ArrayList<IProviderDtCharacteristicMember>(searchResultIds.size());
    searchResultIds.beforeFirstRow();
    while (searchResultIds.nextRow()) {
      int sid = searchResultIds.getInt("ID");
      IProviderDtCharacteristicMember member = characteristic.getMember(sid);
      if (member != null) {
        result.add(member);
      }
    }

    return result;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport
   * #getMemberAccessModes()
   */
  public List<ProviderMemberAccessMode> getMemberAccessModes()
  {
    return characteristic.getMemberAccessModes();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport
   * #getDefaultMemberAccessMode()
   */
  public IProviderMemberAccessMode getDefaultMemberAccessMode()
  {
    return characteristic.getDefaultMemberAccessMode();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport
   * #getMemberAccessMode()
   */
  public IProviderMemberAccessMode getMemberAccessMode()
  {
    // Falls back to the characteristic's default whenever no mode is set, so setting null restores
    // the default.
    if (memberAccessMode == null) {
      return getDefaultMemberAccessMode();
    }
    return memberAccessMode;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport
   * #setMemberAccessMode
   * (com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode)
   */
  public void setMemberAccessMode(final IProviderMemberAccessMode mode)
  {
    memberAccessMode = mode;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport
   * #getMemberAccessSelectionCapabilities()
   */
  public ProviderDtHierarchySelectionCapabilities getMemberAccessSelectionCapabilities()
  {
    // All hierarchies share one capabilities object.
    return ProviderDtHierarchySelectionCapabilities.getInstance();
  }

  /**
   * Get number of children of a given hierarchy member.
   * 
   * @param node
   *          The node
   * @return The number of child nodes
   */
  int getChildrenCount(final ProviderDtNode node)
  {
    // A null node counts as having no children and triggers no remote call.
    if (node == null) {
      return 0;
    }

    IRfcFunction function = createGetNodesFunction();
    IRfcStructure importing = function.getImportingParameters();
    importing.set("I_ID", node.getId());
    importing.set("I_LEVEL", 1);
    // With only the count requested for depth 1, the server returns the number of direct children
    // in E_COUNT instead of member rows.
    importing.set("I_ONLY_COUNT", "X");
    function.execute();
    return function.getExportingParameters().getInt("E_COUNT");
  }
}
