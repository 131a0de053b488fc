/*
 * Test upgrade for the deployment component that always reports itself necessary; on upgrade it
 * runs a fresh TestConversionStrategy, and it does no work before framework initialization.
 */
package com.sap.ip.mi.upgrade.impl;

import com.sap.ip.mi.upgrade.Component;
import com.sap.ip.mi.upgrade.ComponentUpgrade;
import com.sap.ip.mi.upgrade.ConversionStrategy;
import com.sap.ip.mi.upgrade.ProductVersion;

public class TestComponentUpgrade implements ComponentUpgrade {
	
  public void performUpgrade(ProductVersion sourceComponentVersion) {
		ConversionStrategy tcs = new TestConversionStrategy();
	
    // The strategy accepts every source version, so the conversion always runs.
    if (tcs.isApplicable(sourceComponentVersion)) {
			tcs.performConversion();
		}
	}
	
  public void beforeFrameworkInitialization(ProductVersion sourceComponentVersion) {
		// do nothing
	}

	public boolean isUpgradeNecessary(ProductVersion sourceComponentVersion) {
		return true;
	}
  
  public Component getComponent() {
    return Component.DEPLOYMENT;
  }

}
