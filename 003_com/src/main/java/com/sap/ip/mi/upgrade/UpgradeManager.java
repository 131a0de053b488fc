/*
 * Tracks each component's stored product version and upgrade status, and collects text messages
 * meant for the end user.
 */
package com.sap.ip.mi.upgrade;

import java.util.Vector;

public interface UpgradeManager {
	public void setComponentVersion(Component c, ProductVersion pv);
	public ProductVersion getComponentVersion(Component c);
  
	public void setUpgradeStatusForComponent(Component c, Status s);
  
	public Vector messagesToBeDisplayedForEndUser();
	public void addMessageToBeDisplayedForEndUser(String message);
}
