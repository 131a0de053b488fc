/*
 * Describes what selections node type member access accepts: single members only, with literals
 * given in KEY or DISPLAY_KEY, and no attribute selections.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderNodeTypeSelectionCapability implements IProviderSelectionCapabilities {

  private final List<ProviderSelectionCapabilitiesCapability> capabilities;
  private List<Presentation> literalPresentations;

  /**
   * The capability list holds SINGLE_MEMBER alone, matching ProviderNodeType.getMembers, which
   * accepts only one member, either directly or as the sole entry of a list.
   */
  public ProviderNodeTypeSelectionCapability(IProviderInfoObject infoObject) {
    List capbilities = new ArrayList();
    this.capabilities = capbilities;
    this.capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
  }

  public boolean supports(CapabilityBase capability) {
    return capabilities.contains(capability);
  }

  /**
   * Returns the internal list itself, so changes made by a caller alter what supports reports.
   */
  public List<ProviderSelectionCapabilitiesCapability> getSupportedCapabilities() {
    return capabilities;
  }

  public List<Presentation> getSupportedLiteralPresentations() {
    // Built on the first call and reused afterwards.
    if (literalPresentations == null) {
      literalPresentations = new ArrayList<Presentation>(2);
      literalPresentations.add(Presentation.KEY);
      literalPresentations.add(Presentation.DISPLAY_KEY);
    }
    return literalPresentations;
  }

  public List getAttributesForSelection() {
    return Collections.EMPTY_LIST;
  }

  /**
   * No attributes are offered for selection, so asking for their capabilities throws
   * UnsupportedOperationException.
   */
  public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attributeName) {
    throw new UnsupportedOperationException();
  }

}
