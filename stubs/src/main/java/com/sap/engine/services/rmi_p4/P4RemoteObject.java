/*
 * Stand-in for the application server's P4RemoteObject (com.sap.engine.services.rmi_p4): an object
 * that can be connected to the server's object broker.
 */
package com.sap.engine.services.rmi_p4;

public class P4RemoteObject {
}
