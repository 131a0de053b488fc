/*
 * Declares an empty public class with no fields or methods.
 */
package com.sap.ip.me.webconsole;

public class DeviceManagementReleased {
}
