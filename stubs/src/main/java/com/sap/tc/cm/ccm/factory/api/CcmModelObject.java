// Part of the customizing-model framework stand-in: implements the interfaces of a customizing model in memory by
// their method names: getX/setX read and write attribute X (names compared without case), createX/getX/hasX/
// getMOManagerForRole("X") work on the single object of role X, createInX/getX/countOfX on the objects of role X.
// The model's root keeps its committed state per component or application and per user (CcmStore).
package com.sap.tc.cm.ccm.factory.api;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.sap.tc.cm.ccm.model.api.CcmValueSourceEnum;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cm.ccm.model.api.ICcmItemManager;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;

final class CcmModelObject implements InvocationHandler, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    final Class type;
    final String name;
    Object proxy;
    final Map<String, Object> attributes = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
    /** role name to its objects by instance name (at most one for a single role) */
    final Map<String, LinkedHashMap<String, Object>> roles = new TreeMap<String, LinkedHashMap<String, Object>>(String.CASE_INSENSITIVE_ORDER);
    /** set for the root: where it is stored */
    String storeKey;
    boolean unusable;
    private int counter;

    private CcmModelObject(Class type, String name) {
        this.type = type;
        this.name = name;
    }

    static Object create(Class type, String name) {
        CcmModelObject o = new CcmModelObject(type, name);
        o.proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, o);
        return o.proxy;
    }

    static CcmModelObject of(Object proxy) {
        return (CcmModelObject) Proxy.getInvocationHandler(proxy);
    }

    /** A copy of this object and the objects below it. */
    Object copy() {
        Object p = create(type, name);
        CcmModelObject c = of(p);
        c.attributes.putAll(attributes);
        c.counter = counter;
        c.storeKey = storeKey;
        for (Map.Entry<String, LinkedHashMap<String, Object>> r : roles.entrySet()) {
            LinkedHashMap<String, Object> objects = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> o : r.getValue().entrySet()) {
                objects.put(o.getKey(), of(o.getValue()).copy());
            }
            c.roles.put(r.getKey(), objects);
        }
        return p;
    }

    private LinkedHashMap<String, Object> role(String role) {
        LinkedHashMap<String, Object> r = roles.get(role);
        if (r == null) {
            r = new LinkedHashMap<String, Object>();
            roles.put(role, r);
        }
        return r;
    }

    private Object createIn(String role, String instanceName, Class c, boolean single) {
        if (instanceName == null) {
            instanceName = role + (++counter);
        }
        Object child = create(c, instanceName);
        LinkedHashMap<String, Object> r = role(role);
        if (single) {
            r.clear();
        }
        r.put(instanceName, child);
        return child;
    }

    private Object first(String role) {
        LinkedHashMap<String, Object> r = roles.get(role);
        return r == null || r.isEmpty() ? null : r.values().iterator().next();
    }

    private boolean remove(Object item) {
        for (LinkedHashMap<String, Object> r : roles.values()) {
            if (r.values().remove(item)) {
                return true;
            }
        }
        return false;
    }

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
        return null;
    }

    private static boolean isModelType(Class c) {
        return c.isInterface() && ICcmItem.class.isAssignableFrom(c);
    }

    public Object invoke(Object self, Method m, Object[] args) throws Throwable {
        String n = m.getName();
        int argc = args == null ? 0 : args.length;
        Class r = m.getReturnType();
        if (m.getDeclaringClass() == Object.class) {
            if (n.equals("equals")) {
                return self == args[0];
            }
            return n.equals("hashCode") ? System.identityHashCode(self) : type.getSimpleName() + " " + name + attributes;
        }
        // the root of a model
        if (n.equals("commit") && argc == 0) {
            CcmStore.commit(this);
            return null;
        }
        if (n.equals("releaseModel") && argc == 0) {
            unusable = true;
            return null;
        }
        if (n.equals("isUnusable") && argc == 0) {
            return unusable;
        }
        if (n.equals("isReadOnly") && argc == 0) {
            return Boolean.FALSE;
        }
        if (n.equals("resetUnit") && argc == 1) {
            remove(args[0]);
            return null;
        }
        // generic access of an item
        if (n.equals("getName") && argc == 0) {
            // an item's name attribute, else its instance name
            Object v = attributes.get("Name");
            return v != null ? v : name;
        }
        if (n.equals("associatedModelClassInfo")) {
            return classInfo(type);
        }
        if (n.equals("getAttributeValue") && argc == 1) {
            return attributes.get(args[0]);
        }
        if (n.equals("setAttributeValue") && argc == 2) {
            attributes.put((String) args[0], args[1]);
            return null;
        }
        if (n.equals("resetAttribute") && argc == 1) {
            attributes.remove(args[0]);
            return null;
        }
        if (n.equals("getAttributeValueSource") && argc == 1) {
            return attributes.containsKey(args[0]) ? CcmValueSourceEnum.LOCAL : CcmValueSourceEnum.DEFAULT;
        }
        if (n.equals("getRelatedModelObject") && argc == 1) {
            return first((String) args[0]);
        }
        if (n.equals("getRelatedModelObjects") && argc == 1) {
            return new ArrayList<Object>(role((String) args[0]).values());
        }
        if (n.equals("getMOManagerForRole") && argc == 1) {
            final String roleName = (String) args[0];
            return new ICcmItemManager() {
                public void resetInstance(ICcmItem item) {
                    role(roleName).values().remove(item);
                }
            };
        }
        // named members: create, createIn, has, countOf, get, set, is
        if (n.equals("createPersonalizationUnit") && argc == 1) {
            return createIn("PersonalizationUnit", (String) args[0], r, false);
        }
        if (n.startsWith("createIn") && isModelType(r)) {
            return createIn(n.substring(8), argc == 1 ? (String) args[0] : null, r, false);
        }
        if (n.startsWith("create") && isModelType(r)) {
            String role = n.substring(6);
            boolean collection = false;
            for (Method g : type.getMethods()) {
                if (g.getName().equals("get" + role + "s") || g.getName().equals("get" + role) && Collection.class.isAssignableFrom(g.getReturnType())) {
                    collection = true;
                }
            }
            return createIn(role, argc == 1 ? (String) args[0] : null, r, !collection);
        }
        if (n.startsWith("getPersonalizationUnit") && argc == 1) {
            LinkedHashMap<String, Object> units = roles.get("PersonalizationUnit");
            return units == null ? null : units.get(args[0]);
        }
        if (n.startsWith("has") && argc == 0) {
            return first(n.substring(3)) != null;
        }
        if (n.startsWith("countOf") && argc == 0) {
            return role(n.substring(7)).size();
        }
        if (n.startsWith("get") && argc == 0) {
            String key = n.substring(3);
            if (Collection.class.isAssignableFrom(r)) {
                LinkedHashMap<String, Object> l = roles.get(key);
                if (l == null && key.endsWith("s")) {
                    l = roles.get(key.substring(0, key.length() - 1));
                }
                return l == null ? new ArrayList<Object>() : new ArrayList<Object>(l.values());
            }
            if (isModelType(r)) {
                return first(key);
            }
            Object v = attributes.get(key);
            return v == null ? empty(r) : v;
        }
        if (n.startsWith("is") && argc == 0) {
            Object v = attributes.get(n.substring(2));
            return v == null ? empty(r) : v;
        }
        if (n.startsWith("set") && argc == 1) {
            attributes.put(n.substring(3), args[0]);
            return null;
        }
        throw new UnsupportedOperationException(type.getName() + "." + n);
    }

    private static final Map<Class, ICMIModelClassInfo> INFOS = new HashMap<Class, ICMIModelClassInfo>();

    /** The metadata of a model class: its attributes are those of its getters of plain values. */
    static synchronized ICMIModelClassInfo classInfo(final Class c) {
        ICMIModelClassInfo info = INFOS.get(c);
        if (info == null) {
            final List<ICMIModelClassPropertyInfo> properties = new ArrayList<ICMIModelClassPropertyInfo>();
            // in the order of their names (the class gives its methods in no fixed order)
            final Method[] methods = c.getMethods();
            java.util.Arrays.sort(methods, java.util.Comparator.comparing(Method::getName));
            for (Method g : methods) {
                final String gn = g.getName();
                if (gn.startsWith("get") && g.getParameterTypes().length == 0 && !isModelType(g.getReturnType())
                        && !Collection.class.isAssignableFrom(g.getReturnType()) && g.getDeclaringClass() != ICcmItem.class
                        && !gn.equals("getName")) {
                    properties.add(new ICMIModelClassPropertyInfo() {
                        public com.sap.dictionary.runtime.IDataType getDataType() {
                            // the dictionary's built-in type of the value's class; other values (enumerations) as strings
                            Class t = g.getReturnType().isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(g.getReturnType(), 1), 0).getClass() : g.getReturnType();
                            com.sap.dictionary.runtime.DdBroker broker = new com.sap.dictionary.runtime.DdBroker(c.getClassLoader(), com.sap.dictionary.runtime.DdBroker.getSessionLocale());
                            com.sap.dictionary.runtime.IDataType type = broker.getPredefinedSimpleType(t);
                            return type != null ? type : broker.getPredefinedSimpleType(String.class);
                        }

                        public String getName() {
                            return gn.substring(3, 4).toLowerCase() + gn.substring(4);
                        }
                    });
                }
            }
            // the roles of its related objects, by their creators (createInX: objects of role X; createX: role X, single
            // unless a getter gives a collection of them), seen from this class: the other end names the role
            final List<Object> roleInfos = new ArrayList<Object>();
            for (Method m : methods) {
                String mn = m.getName();
                if (mn.startsWith("create") && m.getParameterTypes().length == 0 && isModelType(m.getReturnType())) {
                    final String role = mn.startsWith("createIn") ? mn.substring(8) : mn.substring(6);
                    boolean many = mn.startsWith("createIn");
                    for (Method g : c.getMethods()) {
                        many |= (g.getName().equals("get" + role + "s") || g.getName().equals("get" + role)) && Collection.class.isAssignableFrom(g.getReturnType());
                    }
                    final com.sap.tc.cmi.metadata.CMICardinality cardinality = many ? com.sap.tc.cmi.metadata.CMICardinality.MANY : com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE;
                    final com.sap.tc.cmi.metadata.ICMIRelationRoleInfo target = new com.sap.tc.cmi.metadata.ICMIRelationRoleInfo() {
                        public com.sap.tc.cmi.metadata.CMICardinality getCardinality() {
                            return cardinality;
                        }

                        public String getName() {
                            return role;
                        }

                        public com.sap.tc.cmi.metadata.ICMIRelationRoleInfo getOtherRoleInfo() {
                            return null;
                        }
                    };
                    roleInfos.add(new com.sap.tc.cmi.metadata.ICMIRelationRoleInfo() {
                        public com.sap.tc.cmi.metadata.CMICardinality getCardinality() {
                            return com.sap.tc.cmi.metadata.CMICardinality.ONE;
                        }

                        public String getName() {
                            return null;
                        }

                        public com.sap.tc.cmi.metadata.ICMIRelationRoleInfo getOtherRoleInfo() {
                            return target;
                        }
                    });
                }
            }
            info = new ICMIModelClassInfo() {
                public String getName() {
                    return c.getName();
                }

                public ICMIModelClassPropertyInfo getPropertyInfo(String propertyName) {
                    for (ICMIModelClassPropertyInfo p : properties) {
                        if (p.getName().equalsIgnoreCase(propertyName)) {
                            return p;
                        }
                    }
                    return null;
                }

                public Collection getPropertyInfos() {
                    return properties;
                }

                public ICMIModelClassInfo getRelatedModelClassInfo(String roleName) {
                    return null;
                }

                public Collection getSourceRoleInfos() {
                    return roleInfos;
                }

                public java.util.Iterator iteratePropertyInfos() {
                    return properties.iterator();
                }

                public java.util.Iterator iterateSourceRoleInfos() {
                    return getSourceRoleInfos().iterator();
                }
            };
            INFOS.put(c, info);
        }
        return info;
    }
}
