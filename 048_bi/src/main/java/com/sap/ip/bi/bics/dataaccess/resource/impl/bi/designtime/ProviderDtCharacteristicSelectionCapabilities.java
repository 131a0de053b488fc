/*
 * Builds a fixed list of selection capabilities for one design-time characteristic once, in the
 * constructor. The list depends on a one-letter selection-type code and on whether the
 * characteristic has a hierarchy and whether that hierarchy is active. `supports` and
 * `getSupportedCapabilities` both answer from this list and never recompute it. The literal
 * presentations are not stored here; they are read from the characteristic on each call.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.List;

class ProviderDtCharacteristicSelectionCapabilities implements IProviderDtSelectionCapabilities
{
  private final ProviderDtCharacteristicBase characteristic;
  private final List<ProviderSelectionCapabilitiesCapability> capabilities;

  ProviderDtCharacteristicSelectionCapabilities(ProviderDtCharacteristicBase c, String vparsel)
  {
    characteristic = c;

    // A hierarchy that is assigned but inactive still adds NODE in the default and "U" branches.
    final boolean hierarchyAssigned = characteristic.getHierarchy() != null;
    // The short-circuit avoids calling isActive when no hierarchy is assigned.
    final boolean hierarchyActive = hierarchyAssigned && characteristic.getHierarchy().isActive();

    // Six is the largest count any branch adds: the default branch with an assigned but inactive
    // hierarchy adds SINGLE_MEMBER, MULTIPLE_COMPONENTS, INTERVAL, RANGE, EXCLUDING and NODE.
    capabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>(6);

    // An active hierarchy overrides any code. For example, vparsel "I" with an active hierarchy
    // gives SINGLE_MEMBER, MULTIPLE_COMPONENTS and NODE, not INTERVAL.
    if (vparsel == null || vparsel.length() <= 0 || hierarchyActive)
    {
      capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
      capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);

      // With an active hierarchy only node selection is offered, so interval, range and excluding
      // are left out.
      if (hierarchyActive)
      {
        capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
      }
      else
      {
        capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
        capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
        capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);

        if (hierarchyAssigned)
        {
          capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
        }
      }
    }
    else
    {
      // Codes are compared exactly and case-sensitively. An unmatched code such as "X" leaves the
      // list empty, so supports returns false for every capability.
      if ("I".equals(vparsel))
      {
        // Intervals
        capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
      }
      else if ("M".equals(vparsel))
      {
        // Multi-Dimensional Item
        // Selection interval, single value and condition row
        capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
        capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
      }
      else if ("S".equals(vparsel))
      {
        // Full support of Interval Selection
        // Selection interval, sign, optin/optout, single and condition row
        capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
        capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
        capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
        capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
        capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
      }
      else if ("P".equals(vparsel))
      {
        // Single value (Invertible port)
        capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
        // TODO sign and option?
      }
      else if ("N".equals(vparsel))
      {
        // Hierarchical interval
        // Hierar. interval sel., condition row
        capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
        capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
      }
      else if ("U".equals(vparsel))
      {
        // Intervals and single values
        // Selection interval, single value
        capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
        capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
        capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
        capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);

        // The hierarchy cannot be active here, because an active one takes the first branch; this
        // checks only whether one is assigned.
        if (hierarchyAssigned)
        {
          capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
        }
      }
    }
  }

  @Override
  public boolean supports(CapabilityBase capability)
  {
    // Membership uses the list's equals-based contains.
    return capabilities.contains(capability);
  }

  @Override
  public List<ProviderSelectionCapabilitiesCapability> getSupportedCapabilities()
  {
    // Returns the internal list itself, so any change a caller makes also changes later supports
    // answers.
    return capabilities;
  }

  @Override
  public List<Presentation> getSupportedLiteralPresentations()
  {
    return characteristic.getPresentations();
  }

}
