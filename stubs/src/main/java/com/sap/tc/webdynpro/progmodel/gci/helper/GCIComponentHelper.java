// Stand-in for GCIComponentHelper of the web UI framework runtime: views the interface controller of a used
// component as one of its component interfaces; calls go to the component controller through its method map.
package com.sap.tc.webdynpro.progmodel.gci.helper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

public class GCIComponentHelper {

    /** the component behind each component interface handed out */
    private static final Map<Object, GCIComponent> COMPONENTS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<Object, GCIComponent>());

    public static Object castTo(final IWDExternalControllerInterface controller, final Class interfaceType) {
        if (interfaceType.isInstance(controller)) {
            return controller;
        }
        final GCIComponent component = controller instanceof GCIComponent ? (GCIComponent) controller : COMPONENTS.get(controller);
        if (component == null) {
            throw new ClassCastException(controller + " is no " + interfaceType.getName());
        }
        final GCIComponentController c = component.getController();
        Object typed = Proxy.newProxyInstance(interfaceType.getClassLoader(), new Class[] { interfaceType }, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                if (m.getDeclaringClass() == Object.class) {
                    if (m.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    return m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "interface " + interfaceType.getName() + " of " + component;
                }
                if (m.getName().equals("wdGetAPI") && m.getParameterTypes().length == 0) {
                    return component;
                }
                if (m.getName().equals("wdCastTo")) {
                    return castTo(component, (Class) args[0]);
                }
                Map<String, Integer> map = c.wdGetMethodMap();
                Integer nr = map.get(m.getName());
                if (nr != null) {
                    return c.wdInvokeMethod(nr.intValue(), args == null ? new Object[0] : args);
                }
                Method direct = c.getClass().getMethod(m.getName(), m.getParameterTypes());
                try {
                    return direct.invoke(c, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        });
        COMPONENTS.put(typed, component);
        return typed;
    }

    public static boolean isInstanceOf(IWDExternalControllerInterface controller, Class interfaceType) {
        if (interfaceType.isInstance(controller)) {
            return true;
        }
        GCIComponent component = controller instanceof GCIComponent ? (GCIComponent) controller : COMPONENTS.get(controller);
        if (component == null) {
            return false;
        }
        GCIComponentController c = component.getController();
        for (Method m : interfaceType.getMethods()) {
            if (m.getDeclaringClass() != interfaceType || m.getName().startsWith("wd")) {
                continue;
            }
            if (!c.wdGetMethodMap().containsKey(m.getName())) {
                try {
                    c.getClass().getMethod(m.getName(), m.getParameterTypes());
                } catch (NoSuchMethodException e) {
                    return false;
                }
            }
        }
        return true;
    }
}
