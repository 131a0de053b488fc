package com.sap.ip.bi.bics.dataaccess.provider.selector.selection;

/**
 * Selects all members except the specified component.
 * 
 */
public interface IProviderComplement extends IProviderSelectionComponent
{
  public void setComponent(IProviderSelectionComponent component);

  /**
   * Returns the component whose members are excluded, as given to setComponent.
   */
  public IProviderSelectionComponent getComponent();
}
