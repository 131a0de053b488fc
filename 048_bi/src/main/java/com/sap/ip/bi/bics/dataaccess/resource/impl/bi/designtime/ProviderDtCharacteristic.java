/*
 * Models a design-time characteristic whose settings come from an RFC metadata structure, building
 * hierarchies, sortings, attributes and member access helpers lazily on first request.
 * getHierarchy resolves the assigned hierarchy either as a variable hierarchy or by matching name,
 * version and key date against the hierarchies table. getHierarchies calls getHierarchy first so
 * that createHierarchies can put the assigned hierarchy's fix hierarchy in the list. It then
 * either reuses the query's hierarchies table or fetches one through BICS_DT_GET_HIERARCHIES.
 * getMembers requests carry the sorting set through setMemberAccessSorting, or else the metadata
 * sorting.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSortingSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube.ProviderDtCube;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube.ProviderDtQueryDimension;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtVariableHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderMemberAccessMode;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProviderDtCharacteristic extends ProviderDtCharacteristicBase implements IProviderMemberAccessModeSupport,
    IProviderDtSortingSupport, IProviderDtAttributeContainerInternal {

  /**
   * True when the hierarchy list can be built from hierarchiesTable without a remote call;
   * getHierarchies sets it after a successful fetch.
   */
  private boolean hierarchiesRead;
  private ProviderDtHierarchyBase hierarchy;
  /**
   * Null until getHierarchies first runs; holds one entry per hierarchy id, in order of first
   * appearance.
   */
  private List<ProviderDtHierarchy> hierarchies;
  private ProviderDtMemberAccessModeSupport memberAccessModeSupport;
  /**
   * Node type table handed to every ProviderDtHierarchy built here; getHierarchies replaces it
   * with the exported table when it fetches hierarchies remotely.
   */
  private IRfcTable nodeTypes;
  private IRfcTable hierarchiesTable;
  private ProviderDtSorting sorting;
  private ProviderDtSorting runtimeSorting;
  private ProviderDtAttributeContainer attributeContainer;
  /**
   * When non-null, replaces getSorting() as the I_S_SORTING parameter of member requests.
   */
  private ProviderDtSorting memberAccessSortingToApply = null;

  /**
   * Query path: hierarchy and node type tables come from the query's definition accessor, so
   * hierarchies can be resolved locally.
   */
  protected ProviderDtCharacteristic(final ProviderDtQuery query, final IRfcStructure metaData) {
    super(query, metaData, query.getDefinitionAccessor());
    // A characteristic not used for navigation always starts with false here, so its hierarchy
    // list is fetched remotely.
    this.hierarchiesRead = metaData.getBoolean("USED_FOR_NAVIGATION") ? query.areHierarchiesRead() : false;
    this.hierarchiesTable = this.queryDefinitionAccessor.getHierchiesTable();
    this.nodeTypes = this.queryDefinitionAccessor.getNodeTypesTable();
  }

  /**
   * Cube path: hierarchiesTable and nodeTypes stay null, so getHierarchy throws for an assigned
   * non-variable hierarchy, and getHierarchies fetches remotely.
   */
  public ProviderDtCharacteristic(final ProviderDtCube cube, final IRfcStructure metaData) {
    super(cube, metaData);
  }

  public ProviderDtQueryDimension getDimension() {
    return this.getQuery().getDimension(metaData.getString("DIMENSION"));
  }

  protected void setupAttributes(final IRfcTable attributesTable) {
    this.getAttributeContainer().setupAttributes(attributesTable);
  }

  /**
   * Created on first use and reused by every attribute-related method below.
   */
  private ProviderDtAttributeContainer getAttributeContainer() {
    if (this.attributeContainer == null) {
      this.attributeContainer = new ProviderDtAttributeContainer(this);
    }
    return this.attributeContainer;
  }

  public List<ProviderDtAttribute> getAttributes() {
    return this.getAttributeContainer().getAttributes();
  }

  public List<ProviderDtAttribute> getRuntimeAttributesForType(final PresentationType type) {
    return this.getAttributeContainer().getRuntimeAttributesForType(type);
  }

  /**
   * Assigned only when HIENM is non-null and non-empty; null or "" gives false.
   */
  public boolean isHierarchyAssigned() {
    return this.getAssignedHierarchyName() != null && this.getAssignedHierarchyName().length() > 0;
  }

  /**
   * Resolution is cached once it succeeds, but if the table lookup returns null the lookup runs
   * again on the next call; the active flag and runtime sorting are applied again from metadata on
   * every call.
   */
  public ProviderDtHierarchyBase getHierarchy() {
    if (this.hierarchy == null) {
      if (!this.isHierarchyAssigned()) {
        return null;
      } else if (this.isHierarchyVariable()) {
        this.hierarchy = new ProviderDtVariableHierarchy(this, this.metaData);
      } else {
        if (this.hierarchiesTable == null) {
          throw new BIBaseRuntimeException("No hierarchy information available!");
        }
        final String assignedHierarchyName = this.getAssignedHierarchyName();
        final String version = this.metaData.getString("VERSION");
        // The integer DATETO is converted to the key date used to pick the hierarchy row valid at
        // that date.
        final Date dueDate = RsbolConverter.intToDate(this.metaData.getInt("DATETO"));
        this.hierarchy = this.getHierarchyFromTable(assignedHierarchyName, version, dueDate);
      }
    }
    if (this.hierarchy != null) {
      this.hierarchy.setActive(this.metaData.getBoolean("HRY_ACTIVE"));
      if (this.metaData.hasField("HIERARCHY_SORTING")) {
        // A new ProviderDtSorting is built on each call whenever the metadata has
        // HIERARCHY_SORTING.
        this.hierarchy.setRuntimeSorting(new ProviderDtSorting(this, this.metaData.getStructure("HIERARCHY_SORTING")));
      }
    }
    return this.hierarchy;
  }

  public Date getHierarchyDueDate() {
    // Throws when no hierarchy is assigned or when the date is variable, using the same DATETOFLAG
    // test as isHierarchyVariable.
    if (this.getHierarchy() == null || this.metaData.getInt("DATETOFLAG") > 1) {
      throw new UnsupportedOperationException();
    }
    return this.metaData.getCalendarDay("DATETO");
  }

  private String getAssignedHierarchyName() {
    String retVal = this.metaData.getString("HIENM");

    return retVal;
  }

  /**
   * Scans rows in table order and returns the first whose name and version match and whose
   * validity interval fits the due date; it moves the table's row cursor.
   */
  private ProviderDtHierarchy getHierarchyFromTable(final String name, final String version, final Date dueDate) {
    if (this.hierarchiesTable.isEmpty()) {
      return null;
    }
    this.hierarchiesTable.firstRow();
    do {
      if (this.hierarchiesTable.getString("NAME").equals(name)
          && this.stringEquals(version, this.hierarchiesTable.getString("VERSION"))) {
        String fromString = this.hierarchiesTable.getString("DATE_FROM");
        String toString = this.hierarchiesTable.getString("DATE_TO");
        // A null or zero start date counts as an unbounded start; a null, zero or 9999-12-31 end
        // date counts as an unbounded end.
        if (fromString == null || "0000-00-00".equals(fromString)) {
          fromString = "";
        }
        if (toString == null || "9999-12-31".equals(toString) || "0000-00-00".equals(toString)) {
          toString = "";
        }
        // With no start bound, and either no end bound or no due date, the row matches whatever
        // the date. Otherwise the due date must lie between the start of the from day and the end
        // of the to day.
        if (fromString.length() <= 0 && (toString.length() <= 0 || dueDate == null)) {
          return new ProviderDtHierarchy(this, this.hierarchiesTable.getTableRow(), this.nodeTypes);
        } else if (dueDate.getTime() >= RsbolConverter.stringToDateBegin(fromString).getTime()
            && dueDate.getTime() <= RsbolConverter.stringToDateEnd(toString).getTime()) {
          return new ProviderDtHierarchy(this, this.hierarchiesTable.getTableRow(), this.nodeTypes);
        }
      }
    } while (this.hierarchiesTable.nextRow());
    return null;
  }

  /**
   * Treats null and the empty string as equal; for example, (null, "") gives true, (null, "A")
   * gives false and ("A", "A") gives true.
   */
  boolean stringEquals(final String s1, final String s2) {
    if (s1 == s2) {
      return true;
    } else if (s1 == null) {
      return s2.length() == 0;
    } else if (s2 == null) {
      return s1.length() == 0;
    }
    return s1.equals(s2);
  }

  /**
   * Variable when any of HIENMFLAG, VERSIONFLAG or DATETOFLAG is above 1.
   */
  private boolean isHierarchyVariable() {
    if (this.metaData.getInt("HIENMFLAG") > 1) {
      return true;
    }
    if (this.metaData.getInt("VERSIONFLAG") > 1) {
      return true;
    }
    if (this.metaData.getInt("DATETOFLAG") > 1) {
      return true;
    }
    return false;
  }

  public List<ProviderDtHierarchy> getHierarchies() {

    if (this.hierarchies == null) {
      // Must run first: createHierarchies compares rows against this.hierarchy to substitute the
      // assigned fixed hierarchy.
      this.getHierarchy();
      if (this.hierarchiesRead) {
        this.createHierarchies(this.hierarchiesTable);
      } else {
        // Remote path: asks the backend for the hierarchies of the base info object within this
        // cube; any exception text returned by execute ends in BicsProgrammErrorException.
        IRfcFunction rfcFunction = this.metaData.getRfcProxy().createFunctionWithGracefulFailure("BICS_DT_GET_HIERARCHIES");
        IRfcStructure importingParameters = rfcFunction.getImportingParameters();
        importingParameters.set("I_CHARACTERISTIC_NAME", this.getBaseInfoObjectName());
        importingParameters.set("I_INFOPROVIDER", this.getCube().getName());

        String exception = rfcFunction.execute();
        if (exception != null) {
          throw new BicsProgrammErrorException();
        }

        IRfcStructure exportingParameters = rfcFunction.getExportingParameters();
        // Replaced before createHierarchies, because each hierarchy constructor receives
        // this.nodeTypes.
        this.nodeTypes = exportingParameters.getTable("E_T_NODE_TYPES");
        IRfcTable table = exportingParameters.getTable("E_T_HIERARCHIES");
        this.createHierarchies(table);
        this.hierarchiesRead = true;
      }
    }
    return this.hierarchies;
  }

  /**
   * Keeps only rows whose INFO_OBJECT_NAME equals the base info object name. A later row with an
   * already seen id replaces the value but keeps the first position, because LinkedHashMap keeps
   * insertion order on re-put. A null table yields an empty list.
   */
  private void createHierarchies(final IRfcTable hierarchiesTable) {
    Map<Integer, ProviderDtHierarchy> hierarchyMap = new LinkedHashMap<>();

    if (hierarchiesTable != null) {
      // Resets the cursor, which getHierarchyFromTable may have left on any row of the same table.
      hierarchiesTable.beforeFirstRow();
      while (hierarchiesTable.nextRow()) {
        if (hierarchiesTable.getString("INFO_OBJECT_NAME").equals(this.getBaseInfoObjectName())) {

          ProviderDtHierarchy hierarchy =
              new ProviderDtHierarchy(this, hierarchiesTable.getTableRow(), this.nodeTypes);

          // When a fixed hierarchy is assigned and the names match, the list gets the assigned
          // hierarchy's getFixHierarchy result in place of the object built from the row.
          if (this.hierarchy != null && !this.hierarchy.isVariableHierarchy()) {
            if (this.hierarchy.getName().equals(hierarchy.getName())) {
              hierarchy = this.hierarchy.getFixHierarchy();
            }
          }
          hierarchyMap.put(hierarchy.getId(), hierarchy);
        }
      }
    }

    this.hierarchies = new ArrayList<>(hierarchyMap.values());
  }

  /**
   * Non-negative sids produce plain members that are not registered here; negative sids produce
   * nodes registered in both this characteristic's member map and their node type's map under the
   * same sid.
   */
  @Override
  public ProviderDtCharacteristicMember createMember(final ProviderDtHierarchy hierarchy, final int sid,
      final int parentId, final int nodeTypeId, final int level) {

    if (sid >= 0) {
      return new ProviderDtCharacteristicMember(this, sid);
    } else {
      // negative ids denote hierarchy nodes
      ProviderDtNode node = new ProviderDtNode(sid, hierarchy, parentId, nodeTypeId, level);
      this.getMembersMap().put(sid, node);
      node.getNodeType().getMembersMap().put(sid, node);
      return node;
    }
  }

  public List<IProviderDtAttribute> getMemberAccessAttributes() {
    return this.getAttributeContainer().getMemberAccessAttributes();
  }

  @Override
  protected void adjustGetMembersFunction(final IRfcFunction function) {
    if (this.memberAccessSortingToApply == null) {
      // With no member access sorting set, the metadata MEMBER_ACCESS_SORTING is sent.
      function.getImportingParameters().set("I_S_SORTING", this.getSorting().getState());
    } else {
      function.getImportingParameters().set("I_S_SORTING", this.memberAccessSortingToApply.getState());
    }
  }

  @Override
  public void addRequestedAttributes(final IRfcTable function) {
    this.getAttributeContainer().addRequestedAttributes(function);
  }

  /**
   * Linear search over getAttributes(); returns null when no attribute has the id.
   */
  public ProviderDtAttribute getAttributeById(final int attributeId) {
    for (ProviderDtAttribute attribute : this.getAttributes()) {
      if (attributeId == attribute.getId()) {
        return attribute;
      }
    }
    return null;
  }

  /**
   * Only the characteristic name is added to the request.
   */
  @Override
  public void configureGetMemberPresentations(final IRfcFunction function) {
    final IRfcStructure importing = function.getImportingParameters();
    importing.set("I_IOBJ_NAME", this.getName());

  }

  /**
   * Created lazily from metadata; every member access mode method delegates to this single
   * instance.
   */
  private ProviderDtMemberAccessModeSupport getMemberAccessSupport() {
    if (this.memberAccessModeSupport == null) {
      this.memberAccessModeSupport = new ProviderDtMemberAccessModeSupport(this.metaData);
    }
    return this.memberAccessModeSupport;
  }

  public List<ProviderMemberAccessMode> getMemberAccessModes() {
    return this.getMemberAccessSupport().getMemberAccessModes();

  }

  public IProviderMemberAccessMode getDefaultMemberAccessMode() {
    return this.getMemberAccessSupport().getDefaultMemberAccessMode();
  }

  public IProviderMemberAccessMode getMemberAccessMode() {
    return this.getMemberAccessSupport().getMemberAccessMode();
  }

  public void setMemberAccessMode(final IProviderMemberAccessMode mode) {
    this.getMemberAccessSupport().setMemberAccessMode(mode);
  }

  /**
   * Built once from MEMBER_ACCESS_SORTING; it is the default sorting for member requests.
   */
  public ProviderDtSorting getSorting() {
    if (this.sorting == null) {
      this.sorting = new ProviderDtSorting(this, this.metaData.getStructure("MEMBER_ACCESS_SORTING"));
    }
    return this.sorting;
  }

  public void setMemberAccessSorting(final ProviderDtSorting sorting) {
    this.memberAccessSortingToApply = sorting;
  }

  /**
   * Built once from RESULT_SET_SORTING, separate from the member access sorting.
   */
  public ProviderDtSorting getRuntimeSorting() {
    if (this.runtimeSorting == null) {
      this.runtimeSorting = new ProviderDtSorting(this, this.metaData.getStructure("RESULT_SET_SORTING"));
    }
    return this.runtimeSorting;
  }

  /**
   * Filters by getHierarchyName, which may trigger the remote hierarchy fetch; returns an empty
   * list when nothing matches.
   */
  public List<ProviderDtHierarchy> getHierarchies(final String hierarchyName) {
    List<ProviderDtHierarchy> foundHierarchies = new ArrayList<>();

    for (ProviderDtHierarchy hierarchy : this.getHierarchies()) {
      if (hierarchy.getHierarchyName().equals(hierarchyName)) {
        foundHierarchies.add(hierarchy);
      }
    }
    return foundHierarchies;
  }

  @Override
  public void destroy() {
    // Base cleanup runs first; memberAccessSortingToApply and hierarchiesRead are left as they
    // are.
    super.destroy();
    this.attributeContainer = null;
    this.hierarchies = null;
    this.hierarchy = null;
    this.memberAccessModeSupport = null;
    this.nodeTypes = null;
    this.hierarchiesTable = null;
    this.sorting = null;
    this.runtimeSorting = null;
  }
}
