// Stand-in for ICcmModelClass of the customizing-model framework: a class of a customizing model.
package com.sap.tc.cm.ccm.model.api;

public interface ICcmModelClass extends ICcmItem {
}
