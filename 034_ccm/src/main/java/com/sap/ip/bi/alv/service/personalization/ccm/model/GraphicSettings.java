/*
 * Chart settings of a layout: a business-graphics type and dimension from the UI library, with
 * width and height as plain ints.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: GraphicSettings.
 */
public interface GraphicSettings extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension getDimension();

  public int getHeight();

  public com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType getType();

  public int getWidth();
}
