/*
 * Page setup for printing a layout: page size, orientation and page layout, four margins sharing
 * one unit, two flags on repeating headers, and six header and footer slots.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: PrintSettings.
 */
public interface PrintSettings extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  /**
   * Header and footer each have a left, a center and a right slot, and every slot pairs an
   * ALVPrintField with a free-text string.
   */
  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintField getFooterCenter();

  public java.lang.String getFooterCenterFreeText();

  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintField getFooterLeft();

  public java.lang.String getFooterLeftFreeText();

  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintField getFooterRight();

  public java.lang.String getFooterRightFreeText();

  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintField getHeaderCenter();

  public java.lang.String getHeaderCenterFreeText();

  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintField getHeaderLeft();

  public java.lang.String getHeaderLeftFreeText();

  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintField getHeaderRight();

  public java.lang.String getHeaderRightFreeText();

  /**
   * The four margins are BigDecimal numbers in the unit getMarginsUnit returns, so a margin value
   * only has meaning together with that unit.
   */
  public java.math.BigDecimal getMarginBottom();

  public java.math.BigDecimal getMarginLeft();

  public java.math.BigDecimal getMarginRight();

  public java.math.BigDecimal getMarginTop();

  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintMarginsUnit getMarginsUnit();

  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintOrientation getOrientation();

  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout getPageLayout();

  public com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageSize getPageSize();

  public boolean getRepeatHeadersFitHorizontal();

  public boolean getRepeatHeadersPoster();
}
