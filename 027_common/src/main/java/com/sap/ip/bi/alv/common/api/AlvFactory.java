/*
 * Creates an ALV component through a Web Dynpro component usage and returns its IAlvApi. One
 * overload binds it to a context node info and the other to a CMI model class, each through a
 * different deployable object. Both initialize through an internal controller interface before
 * fetching the API from IExternalIALV.
 */
package com.sap.ip.bi.alv.common.api;

import com.sap.ip.bi.alv.common.api.internal.AlvDeployableObject;
import com.sap.ip.bi.alv.common.ialv.wdp.IExternalIALV;
import com.sap.ip.bi.alv.common.ialvinternal.wdp.IExternalIALVInternal;
import com.sap.ip.bi.alv.common.ialvinternal1.wdp.IExternalIALVInternal1;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

public final class AlvFactory
{

  public static IAlvApi createComponent(final IWDComponentUsage componentUsage, final IWDNodeInfo dataNodeInfo)
  {
    final IWDExternalControllerInterface controller = AlvDeployableObject.ALV.createComponent(componentUsage);
    // The component is initialized with the node info before its API is handed out.
    IExternalIALVInternal.WD.cast(controller).initInternal(dataNodeInfo);
    return IExternalIALV.WD.cast(controller).getApi();
  }

  public static IAlvApi createComponent(final IWDComponentUsage componentUsage, final ICMIModelClass modelClass)
  {
    final IWDExternalControllerInterface controller = AlvDeployableObject.ALV1.createComponent(componentUsage);
    // The model-class overload uses a separate internal interface and initInternal2.
    IExternalIALVInternal1.WD.cast(controller).initInternal2(modelClass);
    return IExternalIALV.WD.cast(controller).getApi();
  }

  /**
   * Only static factory methods are used, so no instances are created.
   */
  private AlvFactory()
  {
    // private constructor
  }

}
