/*
 * Describes, once for all hierarchies, what member selection supports: pattern search as the
 * single capability, and display key and text as literal presentations. The static initializer
 * fills both lists, and one lazily created instance exposes them; ProviderDtHierarchy returns this
 * instance from getMemberAccessSelectionCapabilities.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Common capabilities for all hierarchies.
 */
class ProviderDtHierarchySelectionCapabilities implements IProviderDtSelectionCapabilities
{
  /** Singleton instance. */
  private static ProviderDtHierarchySelectionCapabilities instance;

  /** Hierarchy capabilities. */
  private static List<ProviderSelectionCapabilitiesCapability> capabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>(
                                                                                  1);

  /** Hierarchy literal presentations. */
  private static List<Presentation> presentations = new ArrayList<Presentation>(3);

  /**
   * Runs once at class load, before getInstance can be called, so the lists are complete whenever
   * an instance is used.
   */
  static
  {
    capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
    presentations.add(Presentation.DISPLAY_KEY);
    presentations.add(Presentation.TEXT);
    // Only the presentations list is wrapped read-only; the capabilities list is returned as the
    // mutable static list.
    presentations = Collections.unmodifiableList(presentations);
  }

  /**
   * Get access to an instance of {@link ProviderDtHierarchySelectionCapabilities}
   * 
   * @return The instance
   */
  static ProviderDtHierarchySelectionCapabilities getInstance()
  {
    // Lazy creation without synchronization; the instance holds no state of its own, so an extra
    // instance would behave identically.
    if (instance == null) {
      instance = new ProviderDtHierarchySelectionCapabilities();
    }
    return instance;
  }

  /**
   * Create hierarchy capabilities.
   */
  private ProviderDtHierarchySelectionCapabilities()
  {
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities#supports(
   * com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase)
   */
  public boolean supports(CapabilityBase capability)
  {
    // Any capability other than PATTERN yields false.
    return capabilities.contains(capability);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities#getSupportedCapabilities
   * ()
   */
  public List<ProviderSelectionCapabilitiesCapability> getSupportedCapabilities()
  {
    return ProviderDtHierarchySelectionCapabilities.capabilities;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities#getSupportedLiteralPresentations
   * ()
   */
  public List<Presentation> getSupportedLiteralPresentations()
  {
    return ProviderDtHierarchySelectionCapabilities.presentations;
  }

}
