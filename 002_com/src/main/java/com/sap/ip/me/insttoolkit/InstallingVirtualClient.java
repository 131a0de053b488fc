/*
 * Running status for the install phase, with text form "INSTALL".
 */
package com.sap.ip.me.insttoolkit;

public class InstallingVirtualClient extends Running {
	public String toString() { return "INSTALL"; }
}
