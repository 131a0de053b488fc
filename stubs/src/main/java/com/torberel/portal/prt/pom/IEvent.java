/*
 * Stand-in for the portal runtime's IEvent (com.torberel.portal.prt.pom): an event of the portal
 * object model handed to a component.
 */
package com.torberel.portal.prt.pom;

public interface IEvent {
}
