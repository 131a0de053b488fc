/*
 * Holds the image source, tooltip and horizontal alignment of an icon element; the layouts'
 * createIcon methods pass the image source to the one-argument constructor and return the icon for
 * further setup.
 */
package com.sap.ip.bi.alv.common.alvforms;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;

public class ALVFormIcon implements IALVFormElement {

  /**
   * Null if the no-argument constructor is used and setImageSrc is never called.
   */
  protected String mImageSrc = null;
  protected String mTooltip = null;
  /**
   * Null until setHAlign is called; no default alignment is set here.
   */
  protected WDInputFieldAlignment mHAlign = null;

  // -----------------------------------------------------------------------

  protected ALVFormIcon() {
    super();
  }

  // -----------------------------------------------------------------------

  protected ALVFormIcon(String iImageSrc) {
    super();
    mImageSrc = iImageSrc;
  }

  // -----------------------------------------------------------------------

  public void setImageSrc(String iImageSrc) {
    mImageSrc = iImageSrc;
  }

  public String getImageSrc() {
    return mImageSrc;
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
