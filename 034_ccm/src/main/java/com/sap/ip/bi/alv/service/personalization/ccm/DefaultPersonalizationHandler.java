/*
 * A Web Dynpro personalization handler that keeps no state and answers every callback the same
 * way: each boolean method returns false and the start callback returns without touching its
 * result. PersonalizationUtils.registerDefaultP13nHandler attaches a new instance to a view
 * element.
 */
package com.sap.ip.bi.alv.service.personalization.ccm;

import com.sap.tc.webdynpro.progmodel.api.IWDPersonalizationHandlerHelper;
import com.sap.tc.webdynpro.progmodel.api.IWDPersonalizationHandlerResult;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDPersonalizationHandler;

import java.util.List;

public class DefaultPersonalizationHandler extends WDPersonalizationHandler
{

  /**
   * A fixed serialVersionUID keeps serialized handlers compatible across builds, since the
   * superclass type is serialized.
   */
  private static final long serialVersionUID = 3818006657780337233L;

  public DefaultPersonalizationHandler()
  {
    super();
  }

  @Override
  public boolean setRearrangedRole( IWDViewElement parentElement, String roleId, List<? extends IWDViewElement> persElementList,
      IWDPersonalizationHandlerHelper helper )
  {
    // Returns false without reading the parent, role id, element list or helper; the same holds
    // for the other boolean callbacks below.
    return false;
  }

  @Override
  public boolean isUIBasedPersonalizationEnabled( IWDViewElement persElement, IWDPersonalizationHandlerHelper helper )
  {
    return false;
  }

  @Override
  public void startUIBasedPersonalization( IWDViewElement clientSideUIElement, IWDPersonalizationHandlerHelper helper,
      IWDPersonalizationHandlerResult result )
  {
    //do nothing
  }

  @Override
  public boolean setOverriddenPropertyValue( IWDViewElement persElement, String propertyName, String newValue,
      IWDPersonalizationHandlerHelper helper )
  {
    return false;
  }
}
