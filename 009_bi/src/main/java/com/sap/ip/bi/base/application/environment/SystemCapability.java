/*
 * Abstract Constant base for the capability values passed to ICapabilityService.isSupported.
 */
package com.sap.ip.bi.base.application.environment;

import com.sap.ip.bi.base.constants.Constant;

public abstract class SystemCapability extends Constant
{
  protected SystemCapability(String constant)
  {
    super(constant);
  }
}
