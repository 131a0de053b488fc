/*
 * Boolean visibility flag with a matching getter and setter.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

public interface IProviderLevelVisibilitySupport {

  public boolean isVisible();

  public void setVisible(boolean isVisible);
}
