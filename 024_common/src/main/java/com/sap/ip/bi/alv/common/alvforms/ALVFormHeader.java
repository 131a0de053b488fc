/*
 * Holds the text, tooltip and horizontal alignment of a header element in a form; the layouts'
 * createHeader methods build it with the no-argument constructor, then set its text and return it
 * for further setup.
 */
package com.sap.ip.bi.alv.common.alvforms;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;

/**
 * Class ALVFormHeader defines a caption without RootUI5Element dependencies (UI5 or webdynpro)
 * 
 */
public class ALVFormHeader implements IALVFormElement {
  /**
   * Set by setText or the one-argument constructor; the layouts use setText.
   */
  private String mText = null;
  private String mTooltip = null;
  @SuppressWarnings("unused")
  private String mImageSrc = null;
  @SuppressWarnings("unused")
  private boolean mImageFirst = true;
  /**
   * Null until setHAlign is called; no default alignment is set here.
   */
  private WDInputFieldAlignment mHAlign = null;

  // -----------------------------------------------------------------------

  protected ALVFormHeader() {
    // Protected, so outside this package and its subclasses headers come only from a layout's
    // createHeader.
    super();
  }

  // -----------------------------------------------------------------------

  @SuppressWarnings("unused")
  protected ALVFormHeader(String iText) {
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
