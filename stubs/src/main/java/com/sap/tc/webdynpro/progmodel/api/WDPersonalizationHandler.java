// Stand-in for WDPersonalizationHandler of the web UI framework runtime: base of the handlers a component registers
// for the personalization of its view elements; the runtime asks them before it personalizes an element itself.
package com.sap.tc.webdynpro.progmodel.api;

import java.util.List;

public abstract class WDPersonalizationHandler {

    public abstract boolean isUIBasedPersonalizationEnabled(IWDViewElement element, IWDPersonalizationHandlerHelper helper);

    public abstract boolean setOverriddenPropertyValue(IWDViewElement element, String propertyName, String newValue,
            IWDPersonalizationHandlerHelper helper);

    public abstract boolean setRearrangedRole(IWDViewElement parentElement, String roleId, List<? extends IWDViewElement> elements,
            IWDPersonalizationHandlerHelper helper);

    public abstract void startUIBasedPersonalization(IWDViewElement element, IWDPersonalizationHandlerHelper helper,
            IWDPersonalizationHandlerResult result);
}
