/*
 * Stand-in for the portal connector framework's IObjectsMetaData (com.torberel.connector), which no registry
 * serves: a type the connectors hand out or implement; no member of it is called.
 */
package com.torberel.connector.metadata.objects;

public interface IObjectsMetaData {
}
