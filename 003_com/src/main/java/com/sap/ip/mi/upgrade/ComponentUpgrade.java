/*
 * Upgrade hook for one component; the manager calls either upgrade method only after
 * isUpgradeNecessary returns true.
 */
package com.sap.ip.mi.upgrade;

public interface ComponentUpgrade {
	
	public void performUpgrade(ProductVersion sourceComponentVersion);	
	public void beforeFrameworkInitialization(ProductVersion sourceComponentVersion);
	public boolean isUpgradeNecessary(ProductVersion sourceComponentVersion);
  
  public Component getComponent();
}
