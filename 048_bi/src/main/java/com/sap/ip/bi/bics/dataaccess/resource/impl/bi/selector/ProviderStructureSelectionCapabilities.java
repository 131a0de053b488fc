/*
 * Describes which selection features a structure allows, in two fixed variants chosen by onlyKeys:
 * the full set, and a reduced set without PATTERN and RANGE. ProviderStructure shares one instance
 * of each, the full one for member access and the reduced one for the selection state. Only TEXT
 * is offered for literals, and no attributes can be selected.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.Arrays;
import java.util.List;

public class ProviderStructureSelectionCapabilities implements IProviderSelectionCapabilities {

  private static final List capabilitiesOnlyKeys = Arrays.asList(new Object[] {
    ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS, ProviderSelectionCapabilitiesCapability.NODE,
    ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER,
    ProviderSelectionCapabilitiesCapability.EXCLUDING,
    ProviderSelectionCapabilitiesCapability.EXCLUDING_NODES });

  private static final List capabilities = Arrays.asList(new Object[] {
    ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS, ProviderSelectionCapabilitiesCapability.NODE,
    ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER,
    ProviderSelectionCapabilitiesCapability.EXCLUDING, ProviderSelectionCapabilitiesCapability.PATTERN,
    ProviderSelectionCapabilitiesCapability.RANGE, ProviderSelectionCapabilitiesCapability.EXCLUDING_NODES });

  /**
   * TEXT only, matching the member filter that compares range bounds by their TEXT presentation.
   */
  private static final List literalPresentations = Arrays.asList(new Presentation[] { Presentation.TEXT });

  private final boolean onlyKeys;

  ProviderStructureSelectionCapabilities(boolean onlyKeys) {
    this.onlyKeys = onlyKeys; // restrict to capabilities without pattern and range
  }

  public List getSupportedLiteralPresentations() {
    return literalPresentations;
  }

  /**
   * Membership test against whichever list onlyKeys selects.
   */
  public boolean supports(CapabilityBase capability) {
    return getSupportedCapabilities().contains(capability);
  }

  public List getSupportedCapabilities() {
    if (onlyKeys) {
      return capabilitiesOnlyKeys;
    }
    return capabilities;
  }

  public List getAttributesForSelection() {
    // No attributes are offered for selection, so there are no attribute capabilities either.
    return null;
  }

  public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute) {
    return null;
  }
}
