package com.sap.ip.bi.base.application.display.control;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.features.IFeatureReset;

/**
Basic control interface. Extends a set of features to define the lifecycle of displays.
*/

public interface IGenericCtrl extends IFeatureReset, IDisplayElement, ILocalIdBase {
}
