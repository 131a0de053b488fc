package com.sap.ip.mmr;

/**
 * Marks a component that is plugged into the repository (e.g. the repository server).
 */
public interface IPlugIn {
}
