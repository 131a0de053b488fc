package com.sap.dictionary.types.services;

/**
 * Configuration of a dictionary pool: maps the logical system names of dictionaries to the
 * logical systems used at runtime.
 */
public interface IConfig {

    /**
     * The logical system to use for logicalSystemName, or null to keep it.
     */
    String getMappedLogicalSystemName(String logicalSystemName);
}
