/*
 * Initial image-creation status with text "INIT" that reports it can be started.
 */
package com.sap.ip.me.insttoolkit;

public class NotStarted extends ImageCreationStatus {
	public String toString() { return "INIT"; }
	public boolean canBeStarted() { return true; }

}
