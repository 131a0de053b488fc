package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;

import java.util.List;

/**
 * For User Interfaces to determines possible presentations of selection related
 * dialogs.
 */
public interface IProviderSelectionCapabilities extends IProviderCapability
{
  /**
   * Returns a list of LiteralPresentationDescription, this component supports
   * for the current selector. Possibly there are more descriptions supported
   * for another selector.
   */
  public List getSupportedLiteralPresentations();

  /**
   * Returns a list of IAttribute for which selection is possible. For the
   * current attributeSelector IAttribute.hasMembers() returns always false.
   */
  public List getAttributesForSelection();

  /**
   * Getter for the ISelectionCapabilitiesModel of a given IAttribute. The
   * behavior, this method supports is also supported inIDimensionObject#
   * getAttribute(String[]). If this component supports the given IAttribute,
   * the method returns this component itself.
   */
  public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute);

}
