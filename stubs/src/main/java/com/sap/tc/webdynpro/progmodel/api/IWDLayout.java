// Stand-in for IWDLayout of the web UI framework runtime: the layout of a UI element container.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDLayout {
}
