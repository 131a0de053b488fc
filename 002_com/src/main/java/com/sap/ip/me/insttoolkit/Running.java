/*
 * Image-creation status adding nothing; parent of InstallingVirtualClient and Synchronising.
 */
package com.sap.ip.me.insttoolkit;

public class Running extends ImageCreationStatus {

}
