/*
 * Exposes an info object to design-time consumers by passing its name, text and alternative name
 * through to it. The object counts as a structure only when it implements IProviderStructure.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.designtimeinfo.IDesignTimeCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;

/**
 * This class represents a BAEDesignTimeCharacteristic.
 */
public class BAEDesignTimeCharacteristic implements IDesignTimeCharacteristic {

  private final IProviderInfoObject infoObject;

  public BAEDesignTimeCharacteristic(IProviderInfoObject infoObject) {
    this.infoObject = infoObject;
  }

  public String getName() {
    return infoObject.getName();
  }

  public boolean hasAlternativeName() {
    return infoObject.hasAlternativeName();
  }

  /**
   * The alternative name is requested only when the info object reports one; otherwise null.
   */
  public String getAlternativeName() {
    if (infoObject.hasAlternativeName()) {
      return infoObject.getAlternativeName();
    } else {
      return null;
    }
  }

  public String getText() {
    return infoObject.getText();
  }

  public boolean isStructure() {
    return infoObject instanceof IProviderStructure;
  }
}
