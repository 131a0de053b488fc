/*
 * Describes which member selections a hierarchy can take. A single lazily created instance fills a
 * shared static list with six selection kinds, and the query methods read that list and a fixed
 * list of two literal presentations, display key and text. supports tests membership in the same
 * list, so it agrees with getSupportedCapabilities. Attribute selection is not offered: both
 * attribute methods return null.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.List;

public class BAEHierarchySelectionCapabilities implements IProviderSelectionCapabilities {

  private static BAEHierarchySelectionCapabilities instance;

  /**
   * Static, yet filled by the private constructor; each construction appends the six entries
   * again, so the list is meant to be built through getInstance.
   */
  private static List<ProviderSelectionCapabilitiesCapability> capabilities =
          new ArrayList<ProviderSelectionCapabilitiesCapability>();
  private static List<Presentation> presentations= new ArrayList<Presentation>(3);
  static{
    presentations.add(Presentation.DISPLAY_KEY);
    presentations.add(Presentation.TEXT);
  }

  private BAEHierarchySelectionCapabilities() {
    capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
    capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
    capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
    capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
    capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
    capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
  }

  /**
   * singleton instance
   * 
   * @return instance of BAEHierarchySelectionCapabilities
   */
  static BAEHierarchySelectionCapabilities getInstance() {
    // The first call builds the instance, and building it is what fills the capability list; later
    // calls return the same object.
    if (null == instance) {
      instance = new BAEHierarchySelectionCapabilities();
    }
    return instance;
  }

  /**
   * Attribute selection capabilities are not provided; always returns null.
   */
  public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute) {
    return null;
  }

  public List getAttributesForSelection() {
	return null;
  }

  public List getSupportedLiteralPresentations() {
	return presentations;
  }

  public List getSupportedCapabilities() {
    return capabilities;
  }

  /**
   * Tests membership by equals against the six entries: RANGE gives true, and any capability not
   * added in the constructor gives false.
   */
  public boolean supports(CapabilityBase capability) {
    return capabilities.contains(capability);
  }

}
