/*
 * Marker for generic operations that act on a single workspace.
 */
package com.sap.ip.buildTools.webapp;

public interface WorkspaceOperation extends GenericOperation
{
}
