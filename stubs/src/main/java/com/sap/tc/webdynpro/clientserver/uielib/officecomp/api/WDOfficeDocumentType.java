// Stand-in for WDOfficeDocumentType of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.officecomp.api;

public enum WDOfficeDocumentType {
    MS_EXCEL,
    STAR_CALC;
}
