// Stand-in for WDPersonalizationAccessor of the web UI framework runtime: a component's access to personalization
// (its customizing-model factory, the handlers of its view elements). One accessor a component.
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

    private static final Map<IWDComponent, WDPersonalizationAccessor> ACCESSORS = new java.util.WeakHashMap<IWDComponent, WDPersonalizationAccessor>();

    public static synchronized WDPersonalizationAccessor getInstance(IWDComponent component) {
        WDPersonalizationAccessor a = ACCESSORS.get(component);
        if (a == null) {
            a = new WDPersonalizationAccessor(component);
            ACCESSORS.put(component, a);
        }
        return a;
    }

    public static WDPersonalizationAccessor getInstance(IWDViewController viewController) {
        return getInstance(viewController.getComponent());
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

    /** The view element of the given id that has a handler, or null. */
    IWDViewElement getHandledElement(String elementId) {
        for (IWDViewElement e : handlers.keySet()) {
            if (e.getId().equals(elementId)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Starts the personalization of a view element as the runtime's personalization UI does for the end user: its handler
     * starts its own UI (a pop-up window it shows), else nothing is personalized.
     */
    public IWDViewElement startUIBasedPersonalization(String elementId) {
        IWDViewElement element = getHandledElement(elementId);
        if (element != null && handlers.get(element) instanceof WDPersonalizationHandler) {
            ((WDPersonalizationHandler) handlers.get(element)).startUIBasedPersonalization(element, new IWDPersonalizationHandlerHelper() {
                public boolean isEnduserPersonalization() {
                    return true;
                }
            }, new IWDPersonalizationHandlerResult() {
                public void setPersonalizationPopup(com.sap.tc.webdynpro.services.session.api.IWDWindow window) {
                }
            });
        }
        return element;
    }
}
