// Stand-in for WDPersonalizationAccessor of the web UI framework runtime: a component's access to personalization
// (its customizing-model factory, the handlers of its view elements).
package com.sap.tc.webdynpro.progmodel.api;

import java.util.HashMap;
import java.util.Map;

import com.sap.tc.cm.ccm.factory.api.CcmFactory;
import com.sap.tc.cm.ccm.factory.api.ICcmFactory;

public class WDPersonalizationAccessor {

    private final IWDComponent component;
    private final Map<IWDViewElement, Object> handlers = new HashMap<IWDViewElement, Object>();

    private WDPersonalizationAccessor(IWDComponent component) {
        this.component = component;
    }

    public static WDPersonalizationAccessor getInstance(IWDComponent component) {
        return new WDPersonalizationAccessor(component);
    }

    public static WDPersonalizationAccessor getInstance(IWDViewController viewController) {
        return new WDPersonalizationAccessor(viewController.getComponent());
    }

    public ICcmFactory getCcmFactory() {
        String name = component instanceof com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent
                ? ((com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent) component).getName() : component.getClass().getName();
        String application;
        try {
            application = component.getApplication().getName();
        } catch (UnsupportedOperationException e) {
            application = name;
        }
        return new CcmFactory(name, application);
    }

    public void setPersonalizationHandler(IWDViewElement element, Object handler) {
        handlers.put(element, handler);
    }
}
