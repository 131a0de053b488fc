/*
 * Stand-in for the portal connector framework's IInteractionSpec (com.torberel.connector): which
 * backend function an interaction calls.
 */
package com.torberel.connector.execution.functions;

public interface IInteractionSpec {
    void setPropertyValue(String propertyName, Object propertyValue);
}
