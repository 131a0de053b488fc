/*
 * Holds the text, tooltip and horizontal alignment of an action element in a form; the layouts'
 * createAction methods build it with the no-argument constructor, then set its text and return it
 * for further setup.
 */
package com.sap.ip.bi.alv.common.alvforms;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;

/**
 * Class ALVFormAction defines an action element of a form.
 * 
 */
public class ALVFormAction implements IALVFormElement {
  
  /**
   * Stays null until setText or the one-argument constructor sets it.
   */
  private String mText = null;
  private String mTooltip = null;
  private String mImageSrc = null;
  private boolean mImageFirst = true;
  /**
   * Null until setHAlign is called; no default alignment is set here.
   */
  private WDInputFieldAlignment mHAlign = null;

  // -----------------------------------------------------------------------

  protected ALVFormAction() {
    // Protected, so outside this package and its subclasses actions come only from a layout's
    // createAction.
    super();
  }

  // -----------------------------------------------------------------------

  @SuppressWarnings("unused")
  protected ALVFormAction(String iText) {
    super();
    mText = iText;
  }
  
  // -----------------------------------------------------------------------

  public void setText(String iText) {
    mText = iText;
  }

  public String getText() {
    return mText;
  }

  // -----------------------------------------------------------------------

  public void setTooltip(String iTooltip) {
    mTooltip = iTooltip;
  }

  public String getTooltip() {
    return mTooltip;
  }

  // -----------------------------------------------------------------------

  public void setHAlign(WDInputFieldAlignment iHAlign) {
    mHAlign = iHAlign;
  }

  public WDInputFieldAlignment getHAlign() {
    return mHAlign;
  }

}
