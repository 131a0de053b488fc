// Stand-in for ICcmModelClass of the customizing-model framework: only the members the project calls.
package com.sap.tc.cm.ccm.model.api;

public interface ICcmModelClass {
}
