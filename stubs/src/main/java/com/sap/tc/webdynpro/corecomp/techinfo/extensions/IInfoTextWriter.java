// Stand-in for IInfoTextWriter of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.corecomp.techinfo.extensions;

public interface IInfoTextWriter {
}
