/*
 * Optional axis capability for choosing where zero suppression applies. It lists the supported
 * zero tuple suppression targets and gets or sets the current target.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionTarget;

import java.util.List;

public abstract interface IProviderQvAxisZeroSuppressionTargetSupport
{
  public abstract List<ZeroSuppressionTarget> getSupportedZeroTupleSuppressionTargets();
  
  public abstract ZeroSuppressionTarget getZeroSuppressionTarget();
  
  public abstract void setZeroSuppressionTarget(ZeroSuppressionTarget target);
}
