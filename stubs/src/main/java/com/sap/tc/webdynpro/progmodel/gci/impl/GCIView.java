// Part of the web UI framework runtime stand-in: the alter ego of a view or window controller. It instantiates the
// generated wdp.Internal<View> class, calls wdDoInit, builds the UI tree with wdCreateUITree (UI elements are
// property holders, nothing is rendered) and calls wdDoModifyView; actions fire the view's event handlers.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import java.util.HashMap;
import java.util.Map;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentGCI;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;

public class GCIView implements IGCIView, IWDViewController, IWDWindowController, IWDView, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private static final Map<Object, GCIView> VIEWS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<Object, GCIView>());

    private final GCIComponent component;
    private final String name;
    private Object controller;
    private final Map<String, IWDAction> actions = new HashMap<String, IWDAction>();
    private final Map<String, IWDViewElement> elements = new HashMap<String, IWDViewElement>();
    private IWDViewElement root;

    GCIView(GCIComponent component, String name) {
        this.component = component;
        this.name = name;
    }

    static GCIView of(Object controller) {
        return VIEWS.get(controller);
    }

    Object create(String className) {
        controller = GCIComponent.instantiate(className, IGCIView.class, this);
        VIEWS.put(controller, this);
        if (controller instanceof GCIViewController) {
            GCIViewController v = (GCIViewController) controller;
            v.wdDoInit();
            root = v.wdCreateUITree();
            v.wdDoModifyView(this, true);
        } else {
            GCIWindowController w = (GCIWindowController) controller;
            w.wdDoInit();
            root = w.wdCreateUITree();
        }
        return controller;
    }

    /** The generated view or window controller. */
    public Object getController() {
        return controller;
    }

    /** Calls wdDoModifyView again, as the runtime does before each rendering. */
    public void modify() {
        if (controller instanceof GCIViewController) {
            ((GCIViewController) controller).wdDoModifyView(this, false);
        }
    }

    /** Fires an action of this view with the given event parameters: the runtime calls wdDoBeforeAction, then the handler. */
    public Object fireAction(String actionName, Map parameters) throws NoSuchMethodException {
        GCIAction a = (GCIAction) actions.get(actionName);
        if (a == null) {
            throw new NoSuchMethodException("no action " + actionName + " in view " + name);
        }
        GCICustomEvent e = new GCICustomEvent(actionName, parameters);
        if (controller instanceof GCIViewController) {
            ((GCIViewController) controller).wdDoBeforeAction(null);
            return ((GCIViewController) controller).wdInvokeEventHandler(a.getHandlerName(), e);
        }
        return ((GCIWindowController) controller).wdInvokeEventHandler(a.getHandlerName(), e);
    }

    /** Presses a hotkey: the element of this view that has it fires its onAction with the parameters mapped to that event. */
    public Object fireHotkey(com.sap.tc.webdynpro.progmodel.api.WDHotkey hotkey) throws NoSuchMethodException {
        Object e = GCIUIElement.find(root, "Hotkey", hotkey, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>()));
        if (e == null) {
            throw new NoSuchMethodException("no element with hotkey " + hotkey + " in view " + name);
        }
        return fireAction(((GCIAction) GCIUIElement.held(e, "OnAction")).getName(), GCIUIElement.parameters(GCIUIElement.held(e, "mappingOfOnAction")));
    }

    // ---- IGCIView

    public IWDAction createAction(String actionName, Object eventHandler, String text, String icon) {
        GCIAction a = new GCIAction(actionName, eventHandler, text);
        actions.put(actionName != null ? actionName : a.getHandlerName(), a);
        return a;
    }

    public IWDAction createAction(String actionName, IWDEventHandlerId handler, boolean validating) {
        GCIAction a = new GCIAction(actionName, handler, null);
        actions.put(actionName, a);
        return a;
    }

    public IWDViewElement createElement(Class elementType, String id) {
        IWDViewElement e = (IWDViewElement) GCIUIElement.create(elementType, id, this);
        if (id != null) {
            elements.put(id, e);
        }
        return e;
    }

    public IWDAction getAction(String actionName) {
        return actions.get(actionName);
    }

    public IGCIComponentGCI getComponentGCI() {
        return component;
    }

    public String getLocalizedText(String key) {
        return component.getTextAccessor().getText(key);
    }

    /**
     * Only the plug name reaches the navigation listener and the parameters are dropped, whereas
     * the framework hands them to the target's inbound plug.
     */
    public void navigate(String outboundPlug, Map parameters) {
        if (component.navigation != null) {
            component.navigation.accept(name + "." + outboundPlug);
        }
    }

    public void setFormattingOption(IWDInputField field, String a1, String a2, String a3) {
    }

    public void subscribeSelfToEvent(String handlerName, String source, String sourceController, String eventName) {
        component.subscribeSelf(controller, handlerName, source, eventName);
    }

    public void unsubscribeSelfFromEvent(String handlerName, String source, String sourceController, String eventName) {
        component.unsubscribeSelfFromEvent(handlerName, source, sourceController, eventName);
    }

    // ---- IWDViewController, IWDView

    public IWDComponent getComponent() {
        return component;
    }

    public IWDViewElement getElement(String id) {
        return elements.get(id);
    }

    public IWDViewElement getRootElement() {
        return root;
    }

    public void resetView() {
        elements.clear();
        if (controller instanceof GCIViewController) {
            root = ((GCIViewController) controller).wdCreateUITree();
        }
    }

    public String toString() {
        return "view " + name;
    }
}
