// Part of the web UI framework runtime stand-in: metadata of a component usage (its name).
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDComponentUsageInfo {
    String getName();
}
