/*
 * Running status for the synchronising phase, with text form "SYNC".
 */
package com.sap.ip.me.insttoolkit;

public class Synchronising extends Running {
	public String toString() { return "SYNC"; }
}
