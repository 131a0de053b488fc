/*
 * Implements the property system without any storage: every save is discarded and every load finds
 * nothing.
 */
package com.sap.ip.me.mdk.developmentTools.general.api.helpers;

import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;

/**
 * A Do-Nothing-Property System. To be used wherever the functionality is not
 * needed.
 */
public class DoNothingPropertySystem implements IPropertySystem {

  public String loadProperty(final String propGroup,
                             final String propertyName,
                             final Object project) {
    // Returns null for any group, name and project, even after a save.
    return null;
  }

  public void saveProperty(final String propGroup,
                           final String propertyName,
                           final String propertyValue,
                           final Object project) {
  }
}
