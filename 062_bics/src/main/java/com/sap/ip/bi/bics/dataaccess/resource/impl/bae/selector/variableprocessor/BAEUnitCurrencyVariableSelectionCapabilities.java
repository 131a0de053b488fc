/*
 * Advertises the selection features of a unit or currency variable characteristic. Single-member
 * selection is the only capability listed, no attributes can be selected, and literal
 * presentations are taken from the info object it was built for.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BAEUnitCurrencyVariableSelectionCapabilities implements IProviderSelectionCapabilities
{
  private final List<ProviderSelectionCapabilitiesCapability> selectionCapabilities;
  private final BAEInfoObject infoObject;

  
  public BAEUnitCurrencyVariableSelectionCapabilities(BAEInfoObject infoObject)
  {
    this.infoObject = infoObject;
    selectionCapabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>();
    // Both supports and getSupportedCapabilities read this one-element list;
    // getSupportedCapabilities returns the list itself, so a change made by a caller would alter
    // what supports reports.
    selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
  }
  
  @Override
   public boolean supports(CapabilityBase capability)
   {
     return selectionCapabilities.contains(capability); 
   }

   @Override
   public List getSupportedCapabilities()
   {
     return selectionCapabilities;
   }

   @Override
   public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute)
   {
     return null;
   }

   @Override
   public List<?> getAttributesForSelection()
   {
     // The shared immutable empty list, so callers cannot add to it.
     return Collections.EMPTY_LIST;
   }
  
   @Override
   public List<?> getSupportedLiteralPresentations()
   {
     // The info object must also implement IProviderPresentationSupport, otherwise this cast
     // throws ClassCastException.
     return ((IProviderPresentationSupport)infoObject).getPresentations();
   }
}
