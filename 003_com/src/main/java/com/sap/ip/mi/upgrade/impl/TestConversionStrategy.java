/*
 * Test conversion that takes the manager through a full upgrade cycle for the deployment
 * component. It marks the component running, raises its stored version to 2, resets local client
 * data, marks it finished and queues two end-user messages.
 */
package com.sap.ip.mi.upgrade.impl;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.core.ResetClientData;
import com.sap.ip.mi.upgrade.Component;
import com.sap.ip.mi.upgrade.ConversionStrategy;
import com.sap.ip.mi.upgrade.ProductVersion;
import com.sap.ip.mi.upgrade.Status;
import com.sap.ip.mi.upgrade.UpgradeManager;

public class TestConversionStrategy implements ConversionStrategy {
	
  public void init() {
	}
	
  public void performConversion() {
	
    UpgradeManager u = UpgradeManagerImpl.getInstance();

		// Setting RUNNING first stores the start time that the later OK status uses to log the
		// elapsed milliseconds.
		u.setUpgradeStatusForComponent(getComponent(), Status.STATUS_RUNNING);
		
    u.setComponentVersion(this.getComponent(), new ProductVersionImpl(2));
		
    ResetClientData resetClientData = new ResetClientData();
		resetClientData.performReset();
    
    u.setUpgradeStatusForComponent(getComponent(), Status.STATUS_OK);
	  u.addMessageToBeDisplayedForEndUser("This is a test message. If you see it, everything is fine");
    u.addMessageToBeDisplayedForEndUser("Local data has been reset");
    
    // CSUF_TEST is the key the manager reads, with false as fallback, to decide whether to
    // register the test upgrade; here its default is set to false.
    Configuration.getInstance().setDefaultProperty("CSUF_TEST", String.valueOf(false));
	}
	
  public void terminate() {
	}
	
  public String getDescription() {
		return "This is a test conversion strategy written by D012345";
	}

	public ProductVersion getSourceVersion() {
    return new ProductVersionImpl(1);
	}

	public ProductVersion getTargetVersion() {
    return new ProductVersionImpl(2);
	}

	public boolean isApplicable(ProductVersion sourceVersion, ProductVersion targetVersion) {
		return true;
	}
	
  public boolean isApplicable(ProductVersion sourceVersion) {
		return true;
	}
  
  public Component getComponent() {
    return Component.DEPLOYMENT;
  }

}
