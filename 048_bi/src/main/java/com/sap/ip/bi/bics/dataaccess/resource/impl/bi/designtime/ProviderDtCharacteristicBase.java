/*
 * Holds the metadata-driven behaviour shared by design-time characteristics: capabilities,
 * selection capabilities, and the selection state and space. Capabilities are computed once at
 * construction from metadata flags. Selection state and space are read lazily from the definition
 * accessor's tables by characteristic name. Only the query constructor supplies an accessor, so a
 * cube-based characteristic never finds a selection space. destroy drops the held references,
 * including metaData.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube.ProviderDtCube;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtComponentList;

import java.util.ArrayList;
import java.util.List;

/**
 * base class for {@link ProviderDtCharacteristic}
 */
abstract class ProviderDtCharacteristicBase extends ProviderDtInfoObject<IProviderDtCharacteristicMember> implements
    IProviderDtCharacteristic, IDestructible {

  /**
   * Filled once by setup: DRILL_DOWN when USED_FOR_NAVIGATION is set, AGGREGATION when
   * SUPPORTS_AGGREGATION is set; a missing field means not supported.
   */
  private List<ProviderQvCharacteristicCapability> capabilities;
  protected IProviderDtSelectionCapabilities selectionCapabilities;
  /**
   * Null for characteristics built from a cube; used as the marker for the query context below.
   */
  protected QueryDefinitionAccessor queryDefinitionAccessor;
  private ProviderDtComponentList selectionState;
  private ProviderDtComponentList selectionSpace;

  protected ProviderDtCharacteristicBase(final ProviderDtQuery query, final IRfcStructure metaData,
      final QueryDefinitionAccessor queryDefinitionAccessor) {
    super(query, metaData);
    this.queryDefinitionAccessor = queryDefinitionAccessor;
    this.setup();
  }

  protected ProviderDtCharacteristicBase(final ProviderDtCube cube, final IRfcStructure metaData) {
    super(cube, metaData);
    this.setup();
  }

  /**
   * Each flag is checked with hasField first, so metadata without the field adds no capability,
   * and reading it cannot fail.
   */
  private void setup() {
    this.capabilities = new ArrayList<>(3);
    if (this.metaData.hasField("USED_FOR_NAVIGATION") && this.metaData.getBoolean("USED_FOR_NAVIGATION")) {
      this.capabilities.add(ProviderQvCharacteristicCapability.DRILL_DOWN);
    }

    if (this.metaData.hasField("SUPPORTS_AGGREGATION") && this.metaData.getBoolean("SUPPORTS_AGGREGATION")) {
      this.capabilities.add(ProviderQvCharacteristicCapability.AGGREGATION);
    }

  }

  public boolean isStructure() {
    return this.metaData.getBoolean("IS_STRUCTURE");
  }

  public List<ProviderQvCharacteristicCapability> getSupportedCapabilities() {
    return this.capabilities;
  }

  public boolean supports(final CapabilityBase capability) {
    return this.capabilities.contains(capability);
  }

  public boolean supportsSelectionState() {
    return this.metaData.getBoolean("SUPPORTS_SELECTION");
  }

  /**
   * Mandatory only when SELECTION_MODE is present and equals "N"; a missing field gives false.
   */
  public boolean isActiveHierarchyMandatory() {
    if (this.metaData.hasField("SELECTION_MODE")) {
      return "N".equals(this.metaData.getString("SELECTION_MODE"));
    }
    return false;
  }

  public IProviderDtSelectionCapabilities getSelectionStateCapabilities() {
    // Built on first request from SELECTION_MODE and cached.
    if (this.selectionCapabilities == null) {
      this.selectionCapabilities =
          new ProviderDtCharacteristicSelectionCapabilities(this, this.metaData.getString("SELECTION_MODE"));
    }
    return this.selectionCapabilities;
  }

  /**
   * In a query, takes the SELECTION table from the row whose NAME equals this characteristic's
   * name. Without an accessor or a matching row, it falls back to a list built only from the RFC
   * proxy, so the result is never null.
   */
  public ProviderDtComponentList getSelectionState() {
    if (this.selectionState == null) {
      if (this.queryDefinitionAccessor != null) { // we are in query
        IRfcTableRow selectionStateRow =
            this.queryDefinitionAccessor.getSelectionStateTable().getTableRowByFieldValue("NAME", this.getName());
        if (selectionStateRow != null) {
          this.selectionState =
              new ProviderDtComponentList(this, selectionStateRow.getTable("SELECTION"));
        }

      }
      if (this.selectionState == null) {
        this.selectionState = new ProviderDtComponentList(this, this.metaData.getRfcProxy());
      }
    }
    return this.selectionState;
  }

  /**
   * Returns null outside a query or when no row matches; while it stays null, each call repeats
   * the table lookup.
   */
  public ProviderDtComponentList getSelectionSpace() {
    if (this.selectionSpace == null && this.queryDefinitionAccessor != null) { // we are in query
      IRfcTableRow selectionSpaceRow =
          this.queryDefinitionAccessor.getSelectionSpaceTable().getTableRowByFieldValue("NAME", this.getName());
      if (selectionSpaceRow != null) {
        this.selectionSpace =
            new ProviderDtComponentList(this, selectionSpaceRow.getTable("SELECTION"));
      }
    }
    return this.selectionSpace;
  }

  public void destroy() {
    this.capabilities = null;
    this.queryDefinitionAccessor = null;
    // metaData is cleared too, so methods that read metadata are unusable after destroy.
    this.metaData = null;
    this.supportedPresentations = null;
    this.selectionCapabilities = null;

    if (this.selectionSpace != null) {
      this.selectionSpace = null;
    }
    if (this.selectionState != null) {
      this.selectionState = null;
    }

  }

}
