// Stand-in for IWDWindowInfo of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.repository;

public interface IWDWindowInfo {
}
