// Part of the web UI framework runtime stand-in: the host side of one component. It instantiates the generated
// wdp.Internal<Component> class with itself as alter ego (as the framework runtime does), calls its callbacks,
// creates the component's views, windows and custom controllers on demand, holds its component usages, delivers
// its events to subscribed handlers and keeps its messages.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsageInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentGCI;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;

public class GCIComponent implements IGCIComponent, IGCIComponentGCI, IWDComponent, IWDExternalControllerInterface,
        com.sap.tc.webdynpro.progmodel.api.IWDExternalController, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final String componentClassName;
    private final String name;
    private final GCIComponentController controller;
    /** views, windows and custom controllers by name */
    private final Map<String, Object> controllers = new HashMap<String, Object>();
    private final Map<String, Usage> usages = new HashMap<String, Usage>();
    private final List<String[]> subscriptions = new ArrayList<String[]>();
    private final List<Object> subscribers = new ArrayList<Object>();
    private final Messages messages = new Messages();
    private final GCIComponent parent;
    private final String usageName;

    /** Creates the component whose hand-written controller class is componentClassName (p.X; the host loads p.wdp.InternalX). */
    public static GCIComponent createComponent(String componentClassName) {
        GCIComponent c = new GCIComponent(componentClassName, null, null);
        c.controller.wdDoInit();
        return c;
    }

    private GCIComponent(String componentClassName, GCIComponent parent, String usageName) {
        this.componentClassName = componentClassName;
        this.parent = parent;
        this.usageName = usageName;
        int dot = componentClassName.lastIndexOf('.');
        this.name = componentClassName.substring(dot + 1);
        this.controller = (GCIComponentController) instantiate(componentClassName.substring(0, dot + 1) + "wdp.Internal" + name,
                IGCIComponent.class, this);
        // the supply function of a node below the context root, as the metadata names it: the controller's supply<Node>
        for (final java.lang.reflect.Method m : controller.getClass().getMethods()) {
            com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo supplied = m.getName().startsWith("supply") && m.getParameterTypes().length == 2
                    ? controller.wdGetRootNode().getNodeInfo().getChild(m.getName().substring(6)) : null;
            if (supplied != null) {
                supplied.setCollectionSupplier((node, parentElement) -> {
                    try {
                        m.invoke(controller, node, parentElement);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getTargetException() instanceof RuntimeException ? (RuntimeException) e.getTargetException()
                                : new IllegalStateException(e.getTargetException());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    static Object instantiate(String className, Class alterEgoType, Object alterEgo) {
        try {
            Class c = Class.forName(className, true, GCIComponent.class.getClassLoader());
            Constructor k = c.getConstructor(alterEgoType);
            return k.newInstance(alterEgo);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getTargetException();
            throw t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create controller " + className, e);
        }
    }

    public String getName() {
        return name;
    }

    /** The generated component controller (wdp.Internal<Component>). */
    public GCIComponentController getController() {
        return controller;
    }

    /** Calls wdDoExit of the views, windows and custom controllers created so far, then of the component controller. */
    public void exit() {
        for (Object c : controllers.values()) {
            if (c instanceof GCIViewController) {
                ((GCIViewController) c).wdDoExit();
            } else if (c instanceof GCIWindowController) {
                ((GCIWindowController) c).wdDoExit();
            } else if (c instanceof GCICustomController) {
                ((GCICustomController) c).wdDoExit();
            }
        }
        controller.wdDoExit();
    }

    /** The view or window controller of the given name, created and initialised on first use. */
    public GCIView getView(String viewName) {
        Object c = getPublicInterface(viewName);
        return c == null ? null : GCIView.of(c);
    }

    // ---- IGCIComponent

    public IWDAction createAction(String actionName, Object eventHandler, String text, Object icon) {
        return new GCIAction(actionName, eventHandler, text);
    }

    public IGCIComponentGCI getComponentGCI() {
        return this;
    }

    public void subscribeSelfToEvent(String handlerName, String source, String sourceController, String eventName) {
        subscribeSelf(controller, handlerName, source, eventName);
    }

    void subscribeSelf(Object subscriber, String handlerName, String source, String eventName) {
        subscriptions.add(new String[] { handlerName, source, eventName });
        subscribers.add(subscriber);
    }

    public void unsubscribeSelfFromEvent(String handlerName, String source, String sourceController, String eventName) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            String[] s = subscriptions.get(i);
            if (s[0].equals(handlerName) && s[1].equals(source) && s[2].equals(eventName)) {
                subscriptions.remove(i);
                subscribers.remove(i);
            }
        }
    }

    // ---- IGCIComponentGCI

    /**
     * What this component's metadata declares of its usages, in the resource <package>/wdp/<Component>.usages: the
     * component of each usage of lifecycle "create on demand" (usage=component class), and the interface nodes of a
     * usage's component mapped to the nodes of the same names of this component (usage.mapped=node node ...).
     */
    java.util.Properties onDemandComponents() {
        return metadata(".usages");
    }

    /** The resource <package>/wdp/<Component><suffix> of this component's metadata; empty where there is none. */
    private java.util.Properties metadata(String suffix) {
        return properties(componentClassName.substring(0, componentClassName.lastIndexOf('.') + 1).replace('.', '/') + "wdp/" + name + suffix);
    }

    /** A properties resource on the class path; empty where there is none. */
    static java.util.Properties properties(String resource) {
        java.util.Properties p = new java.util.Properties();
        try (java.io.InputStream in = GCIComponent.class.getClassLoader().getResourceAsStream(resource)) {
            if (in != null) {
                p.load(in);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
        return p;
    }

    public IWDComponentUsage getComponentUsage(String usage) {
        Usage u = usages.get(usage);
        if (u == null) {
            u = new Usage(usage);
            usages.put(usage, u);
        }
        return u;
    }

    /**
     * Maps a node of the interface context of the component a usage creates to a node of this component (the external
     * mapping the embedding component declares in its metadata); takes effect when the usage creates its component.
     */
    public void mapUsageNode(String usage, String interfaceNodeName, com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo origin) {
        ((Usage) getComponentUsage(usage)).mappings.put(interfaceNodeName, origin);
    }

    public Object getPublicInterface(String controllerName) {
        if (controllerName.equals(name)) {
            return controller;
        }
        Object c = controllers.get(controllerName);
        if (c == null) {
            String cls = componentClassName.substring(0, componentClassName.lastIndexOf('.') + 1) + "wdp.Internal" + controllerName;
            Class k;
            try {
                k = Class.forName(cls, false, GCIComponent.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return null;
            }
            if (GCICustomController.class.isAssignableFrom(k)) {
                c = instantiate(cls, IGCICustomController.class, new GCICustom(this));
                controllers.put(controllerName, c);
                ((GCICustomController) c).wdDoInit();
            } else {
                GCIView v = new GCIView(this, controllerName);
                c = v.create(cls);
                controllers.put(controllerName, c);
            }
        }
        return c;
    }

    /** Gets "<view>.<outbound plug>" when a view of this component navigates (the host that shows the views, if any). */
    java.util.function.Consumer<String> navigation;

    /** The component a usage of this component has created, or null. */
    GCIComponent used(String usage) {
        Usage u = usages.get(usage);
        return u == null ? null : u.used;
    }

    /** Delivers an event of a controller of this component to the handlers subscribed to it here and in the embedding component. */
    public void fireEvent(String controllerName, String eventName, Map parameters) {
        deliver(controllerName, eventName, parameters);
        if (parent != null) {
            parent.deliver(usageName, eventName, parameters);
        }
    }

    private void deliver(String source, String eventName, Map parameters) {
        for (int i = 0; i < subscriptions.size(); i++) {
            String[] s = subscriptions.get(i);
            if (s[1].equals(source) && s[2].equals(eventName)) {
                Object target = subscribers.get(i);
                GCICustomEvent event = new GCICustomEvent(eventName, parameters);
                try {
                    if (target instanceof GCIComponentController) {
                        ((GCIComponentController) target).wdInvokeEventHandler(s[0], event);
                    } else if (target instanceof GCIViewController) {
                        ((GCIViewController) target).wdInvokeEventHandler(s[0], event);
                    } else if (target instanceof GCIWindowController) {
                        ((GCIWindowController) target).wdInvokeEventHandler(s[0], event);
                    } else if (target instanceof GCICustomController) {
                        ((GCICustomController) target).wdInvokeEventHandler(s[0], event);
                    }
                } catch (NoSuchMethodException e) {
                    throw new IllegalStateException(e.getMessage(), e);
                }
            }
        }
    }

    // ---- IWDComponent

    public IWDComponent getComponent() {
        return this;
    }

    /** The application: the component that was started (the root of the usages), by its class name. */
    public com.sap.tc.webdynpro.progmodel.api.IWDApplication getApplication() {
        if (parent != null) {
            return parent.getApplication();
        }
        final String cls = componentClassName;
        return new com.sap.tc.webdynpro.progmodel.api.IWDApplication() {
            public String getName() {
                return name;
            }

            public com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo getApplicationInfo() {
                return new com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo() {
                    public String getName() {
                        return name;
                    }

                    public String getPackage() {
                        return cls.substring(0, cls.lastIndexOf('.'));
                    }

                    // Always empty in this stub; the framework returns the properties configured
                    // for the application.
                    public java.util.Collection getApplicationProperties() {
                        return java.util.Collections.EMPTY_LIST;
                    }
                };
            }
        };
    }

    public IWDContext getContext() {
        return controller.wdGetRootNode().getContext();
    }

    public IWDMessageManager getMessageManager() {
        return messages;
    }

    private final List<GCIWindow> shownWindows = new ArrayList<GCIWindow>();

    /** The windows this component's metadata declares with the views each shows: resource <package>/wdp/<Component>.windows. */
    java.util.Properties declaredWindows() {
        return metadata(".windows");
    }

    /** The repository information of the component: its windows, found by the window controller classes it has. */
    public com.sap.tc.webdynpro.progmodel.repository.IWDComponentInfo getComponentInfo() {
        return new com.sap.tc.webdynpro.progmodel.repository.IWDComponentInfo() {
            public com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo findInWindows(String windowName) {
                try {
                    Class k = Class.forName(componentClassName.substring(0, componentClassName.lastIndexOf('.') + 1) + "wdp.Internal" + windowName, false,
                            GCIComponent.class.getClassLoader());
                    return GCIWindowController.class.isAssignableFrom(k) ? new GCIWindow.Info(windowName) : null;
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
        };
    }

    /** The window manager of the component: creates its modal windows. */
    public com.sap.tc.webdynpro.progmodel.api.IWDWindowManager getWindowManager() {
        return new com.sap.tc.webdynpro.progmodel.api.IWDWindowManager() {
            public com.sap.tc.webdynpro.services.session.api.IWDWindow createModalWindow(com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo info) {
                return new GCIWindow(GCIComponent.this, ((GCIWindow.Info) info).getName());
            }

            // The handler and button text are ignored in this stub, so the window carries only the
            // message; the framework's confirmation window adds a button with that text that calls
            // the handler.
            public com.sap.tc.webdynpro.services.session.api.IWDWindow createConfirmationWindow(String message,
                    com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId handler, String button) {
                return new GCIWindow(GCIComponent.this, "ConfirmationWindow", message);
            }
        };
    }

    /** The windows of this component shown now, in the order they were opened. */
    public List<GCIWindow> getShownWindows() {
        return Collections.unmodifiableList(new ArrayList<GCIWindow>(shownWindows));
    }

    void windowShown(GCIWindow window, boolean shown) {
        shownWindows.remove(window);
        if (shown) {
            shownWindows.add(window);
        }
    }

    /** Calls wdDoExit of a view, window or custom controller created so far and drops it. */
    void exitController(String controllerName) {
        Object c = controllers.remove(controllerName);
        if (c instanceof GCIViewController) {
            ((GCIViewController) c).wdDoExit();
        } else if (c instanceof GCIWindowController) {
            ((GCIWindowController) c).wdDoExit();
        } else if (c instanceof GCICustomController) {
            ((GCICustomController) c).wdDoExit();
        }
    }

    private com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart deployableObjectPart;

    public com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart getDeployableObjectPart() {
        if (deployableObjectPart == null) {
            deployableObjectPart = new com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart(componentClassName);
        }
        return deployableObjectPart;
    }

    /** A node is valid while no message is reported for an attribute of one of its elements. */
    public com.sap.tc.webdynpro.progmodel.api.IWDValidationCheck getValidationCheck() {
        return new com.sap.tc.webdynpro.progmodel.api.IWDValidationCheck() {
            public boolean isValidNode(IWDNode node) {
                for (Object[] r : messages.reported) {
                    if (r[2] instanceof com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer
                            && ((com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer) r[2]).getNodeElement().node() == node) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    public IWDTextAccessor getTextAccessor() {
        return new IWDTextAccessor() {
            // Gives the key itself as its text in this stub, unlike the framework, whose text
            // accessor looks the key up among the component's localized texts.
            public String getText(Object key) {
                return key == null ? null : key.toString();
            }

            // Uses the key itself as the MessageFormat pattern in this stub, where the framework
            // formats the localized text it finds for the key.
            public String getText(String key, Object[] args) {
                return java.text.MessageFormat.format(key, args);
            }
        };
    }

    public String toString() {
        return "component " + componentClassName;
    }

    /** A component usage: creates the used component as a child of this one. */
    final class Usage implements IWDComponentUsage, IWDComponentUsageInfo, java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private final String usage;
        private GCIComponent used;
        final Map<String, com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo> mappings = new LinkedHashMap<String, com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo>();

        Usage(String usage) {
            this.usage = usage;
        }

        public void createComponent(String componentName, String deployableObjectName) {
            String mapped = onDemandComponents().getProperty(usage + ".mapped");
            if (mapped != null) {
                for (String node : mapped.trim().split("\\s+")) {
                    if (!mappings.containsKey(node)) {
                        mappings.put(node, controller.wdGetRootNode().getNodeInfo().getChild(node));
                    }
                }
            }
            used = new GCIComponent(componentName, GCIComponent.this, usage);
            mapDeclaredNodes();
            for (Map.Entry<String, com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo> m : mappings.entrySet()) {
                com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo node = used.controller.wdGetRootNode().getNodeInfo().getChild(m.getKey());
                node.setMapping(m.getValue(), true);
                node.addAttributesFromDataNode();
            }
            used.controller.wdDoInit();
        }

        /**
         * Adds the mappings of interface nodes of the used component to nodes of other names that this component's
         * metadata declares: in its .usages resource, <usage>.<interface node>=<path of a node of this component's context>.
         */
        private void mapDeclaredNodes() {
            java.util.Properties p = onDemandComponents();
            for (String k : p.stringPropertyNames()) {
                String node = k.substring(k.indexOf('.') + 1);
                if (k.startsWith(usage + ".") && !node.equals("interface") && !node.equals("mapped") && !mappings.containsKey(node)) {
                    com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo origin = controller.wdGetRootNode().getNodeInfo();
                    for (String n : p.getProperty(k).trim().split("\\.")) {
                        origin = origin.getChild(n);
                    }
                    mappings.put(node, origin);
                }
            }
        }

        public IWDComponentUsageInfo getComponentUsageInfo() {
            return this;
        }

        public String getName() {
            return usage;
        }

        /**
         * The interface controller of the used component, typed as its component interface (wdp.IExternal<Component>Interface)
         * where it has one. A usage of lifecycle "create on demand" creates its component when it is first used.
         */
        public IWDExternalControllerInterface getInterfaceController() {
            if (used == null) {
                String onDemand = onDemandComponents().getProperty(usage);
                if (onDemand == null) {
                    throw new IllegalStateException("component usage " + usage + " has no component");
                }
                createComponent(onDemand, null);
            }
            String cls = used.componentClassName;
            // the component interface the usage is declared with in this component's metadata (<usage>.interface)
            String declared = onDemandComponents().getProperty(usage + ".interface");
            try {
                Class typed = Class.forName(declared != null ? declared.trim() : cls.substring(0, cls.lastIndexOf('.') + 1) + "wdp.IExternal" + used.name + "Interface", false,
                        GCIComponent.class.getClassLoader());
                return (IWDExternalControllerInterface) com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.castTo(used, typed);
            } catch (ClassNotFoundException e) {
                return used;
            }
        }

        public boolean hasActiveComponent() {
            return used != null;
        }

        public boolean isReferencing() {
            return false;
        }

        /** Removes the used component after calling its wdDoExit. */
        public void deleteComponent() {
            if (used != null) {
                used.exit();
                used = null;
            }
        }
    }

    /** The message manager of the component: keeps what is reported. */
    static final class Messages implements IWDMessageManager, java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private final List<Object[]> reported = new ArrayList<Object[]>();
        private boolean exceptions;

        public boolean contains(IWDMessage message) {
            for (Object[] r : reported) {
                if (r[0] == message) {
                    return true;
                }
            }
            return false;
        }

        public List getMessages() {
            List<Object> l = new ArrayList<Object>();
            for (Object[] r : reported) {
                l.add(r[0]);
            }
            return Collections.unmodifiableList(l);
        }

        public boolean hasExceptions() {
            return exceptions;
        }

        public void removeMessage(IWDMessage message) {
            for (int i = reported.size() - 1; i >= 0; i--) {
                if (reported.get(i)[0] == message) {
                    reported.remove(i);
                }
            }
        }

        public void reportContextAttributeMessage(Object attributePointer, IWDMessage message, Object[] args) {
            reported.add(new Object[] { message, args, attributePointer });
        }

        public void reportException(Object exception) {
            exceptions = true;
            reported.add(new Object[] { exception, null, null });
        }

        public void reportMessage(IWDMessage message, Object[] args) {
            reported.add(new Object[] { message, args, null });
        }

        public String toString() {
            return "messages " + getMessages();
        }
    }
}
