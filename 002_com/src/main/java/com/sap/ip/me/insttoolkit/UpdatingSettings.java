/*
 * Image-creation status for updating settings, with text form "CONFIG".
 */
package com.sap.ip.me.insttoolkit;

public class UpdatingSettings extends ImageCreationStatus {
	public String toString() { return "CONFIG"; }

}
