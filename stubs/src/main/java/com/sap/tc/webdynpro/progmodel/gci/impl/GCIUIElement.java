// Part of the web UI framework runtime stand-in: UI elements as property holders. An element created for an element
// interface keeps what its setters, bind and mappingOf methods are given and hands it back to its getters; added
// children are kept in lists. Nothing is rendered.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GCIUIElement implements InvocationHandler, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final Class type;
    private final String id;
    private final GCIView view;
    private final Map<String, Object> properties = new HashMap<String, Object>();
    private final Map<String, List<Object>> lists = new HashMap<String, List<Object>>();

    private GCIUIElement(Class type, String id, GCIView view) {
        this.type = type;
        this.id = id;
        this.view = view;
    }

    static Object create(Class type, String id, GCIView view) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new GCIUIElement(type, id, view));
    }

    /** What an element holds under a key: what its setter or bind method was given, else the elements added under it. */
    static Object held(Object element, String key) {
        GCIUIElement e = (GCIUIElement) Proxy.getInvocationHandler(element);
        return e.properties.containsKey(key) ? e.properties.get(key) : e.lists.get(key);
    }

    /** The parameters a parameter mapping (mappingOf<Event>) gives the action of its event, by name. */
    static Map<String, Object> parameters(Object mapping) {
        return mapping == null ? new HashMap<String, Object>() : new HashMap<String, Object>(((GCIUIElement) Proxy.getInvocationHandler(mapping)).properties);
    }

    /** The element in the tree below root (itself, what it holds and its children) that holds value under key, or null. */
    static Object find(Object root, String key, Object value, java.util.Set<Object> seen) {
        if (root == null || !Proxy.isProxyClass(root.getClass()) || !(Proxy.getInvocationHandler(root) instanceof GCIUIElement) || !seen.add(root)) {
            return null;
        }
        GCIUIElement e = (GCIUIElement) Proxy.getInvocationHandler(root);
        if (value.equals(e.properties.get(key))) {
            return root;
        }
        List<Object> held = new ArrayList<Object>(e.properties.values());
        for (List<Object> l : e.lists.values()) {
            held.addAll(l);
        }
        for (Object o : held) {
            Object found = find(o, key, value, seen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<Object> list(String name) {
        List<Object> l = lists.get(name);
        if (l == null) {
            l = new ArrayList<Object>();
            lists.put(name, l);
        }
        return l;
    }

    /**
     * Returns the default Java value of a return type, so a property that was never set reads back
     * as false, zero or null. On a new element, isEnabled therefore gives false and getVisible
     * gives null, whereas framework elements start out enabled and visible.
     */
    private static Object empty(Class r) {
        if (r == boolean.class) {
            return Boolean.FALSE;
        }
        if (r == int.class) {
            return 0;
        }
        if (r == long.class) {
            return 0L;
        }
        if (r == double.class) {
            return 0d;
        }
        if (r == float.class) {
            return 0f;
        }
        return null;
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        String n = m.getName();
        int argc = args == null ? 0 : args.length;
        Class r = m.getReturnType();
        if (m.getDeclaringClass() == Object.class) {
            if (n.equals("equals")) {
                return proxy == args[0];
            }
            return n.equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName() + " " + id;
        }
        if (n.equals("getId") && argc == 0) {
            return id;
        }
        if (n.equals("getView") && argc == 0) {
            return view;
        }
        if ((n.equals("createLayout") || n.equals("createLayoutData")) && argc == 1 && args[0] instanceof Class) {
            Object o = create((Class) args[0], null, view);
            properties.put(n.substring(6), o);
            return o;
        }
        if (n.startsWith("set") && argc == 2 && type == com.sap.tc.webdynpro.services.event.api.IWDParameterMapping.class) {
            // a parameter mapping: the action of the event gets the parameter of this name with this value
            properties.put((String) args[0], args[1]);
            return null;
        }
        if (n.startsWith("set") && argc == 1) {
            properties.put(n.substring(3), args[0]);
            return empty(r);
        }
        if (n.startsWith("bind") && argc == 1) {
            properties.put(n, args[0]);
            return empty(r);
        }
        if ((n.startsWith("add") || n.startsWith("insert")) && argc >= 1) {
            String key = n.startsWith("add") ? n.substring(3) : n.substring(6);
            List<Object> l = list(key);
            if (argc == 2 && args[1] instanceof Integer) {
                l.add(Math.min(((Integer) args[1]).intValue(), l.size()), args[0]);
            } else {
                l.add(args[0]);
            }
            return empty(r);
        }
        if (n.startsWith("removeAll") && argc == 0) {
            // removeAll<X>List clears the elements added with add<X>
            list(n.endsWith("List") && lists.containsKey(n.substring(9, n.length() - 4)) ? n.substring(9, n.length() - 4) : n.substring(9)).clear();
            return empty(r);
        }
        if (n.startsWith("remove") && argc == 1) {
            for (Map.Entry<String, List<Object>> e : lists.entrySet()) {
                if (n.startsWith("remove" + e.getKey().replaceAll("s$", "")) || e.getValue().contains(args[0])) {
                    Object o = args[0] instanceof Integer && !e.getValue().contains(args[0]) ? e.getValue().remove(((Integer) args[0]).intValue())
                            : Boolean.valueOf(e.getValue().remove(args[0]));
                    return r == void.class ? null : r == boolean.class ? Boolean.TRUE : o;
                }
            }
            return empty(r);
        }
        if (n.startsWith("iterate") && argc == 0) {
            return list(n.substring(7)).iterator();
        }
        if (n.startsWith("number") && argc == 0) {
            return list(n.substring(8)).size();
        }
        if ((n.startsWith("get") || n.startsWith("is")) && argc == 0) {
            String key = n.startsWith("get") ? n.substring(3) : n.substring(2);
            if (properties.containsKey(key)) {
                return properties.get(key);
            }
            if (lists.containsKey(key) || java.util.List.class.isAssignableFrom(r) || r.isArray()) {
                List<Object> l = list(key);
                return r.isArray() ? l.toArray((Object[]) java.lang.reflect.Array.newInstance(r.getComponentType(), l.size())) : l;
            }
        }
        if (n.startsWith("get") && argc == 1 && args[0] instanceof Integer) {
            return list(n.substring(3) + "s").get(((Integer) args[0]).intValue());
        }
        if (r.isInterface() && !r.getName().startsWith("java.")) {
            Object o = properties.get(n);
            if (o == null) {
                o = create(r, null, view);
                properties.put(n, o);
            }
            return o;
        }
        // Both calls do nothing here: a destroyed element stays in its parent's list and no focus
        // is set. In the framework, destroy removes the element from the view and requestFocus
        // moves the input focus to it.
        if (n.equals("destroy") || n.equals("requestFocus")) {
            return null;
        }
        return empty(r);
    }
}
