/*
 * Image-creation status whose text form is an empty string.
 */
package com.sap.ip.me.insttoolkit;

public class Unknown extends ImageCreationStatus {
   public String toString() { return ""; }
}
