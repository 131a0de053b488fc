// Part of the web UI framework runtime stand-in: implements the interfaces of a repository model in memory. Each
// method of a model class names what it does with GciMethodInfo (property get/set, role has/get/count/find/create/
// delete, model class create/get by name); the relations between classes come from the model's GciModelInfo.
package com.sap.tc.webdynpro.services.sal.repository.api;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sap.dictionary.runtime.IDataType;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;
import com.sap.tc.webdynpro.progmodel.gci.GCIAttributeInfo;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciModelInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciRelationInfo;

public final class WDRepositoryModelObject implements InvocationHandler, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final Model model;
    private final Class type;
    private final String name;
    private final Object parent;
    private Object proxy;
    private final Map<String, Object> properties = new HashMap<String, Object>();
    /** role name to the related objects by instance name (at most one for a to-one role) */
    private final Map<String, LinkedHashMap<String, Object>> roles = new HashMap<String, LinkedHashMap<String, Object>>();
    /** the named model class objects of a model */
    private final Map<String, Object> named = new HashMap<String, Object>();

    private WDRepositoryModelObject(Model model, Class type, String name, Object parent) {
        this.model = model;
        this.type = type;
        this.name = name;
        this.parent = parent;
    }

    /** A new, empty instance of a repository model. */
    public static Object createModel(Class modelInterface) {
        Model m = new Model(modelInterface);
        return create(m, modelInterface, modelInterface.getSimpleName(), null);
    }

    private static Object create(Model model, Class type, String name, Object parent) {
        WDRepositoryModelObject o = new WDRepositoryModelObject(model, type, name, parent);
        o.proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, o);
        return o.proxy;
    }

    private LinkedHashMap<String, Object> role(String roleName) {
        LinkedHashMap<String, Object> r = roles.get(roleName);
        if (r == null) {
            r = new LinkedHashMap<String, Object>();
            roles.put(roleName, r);
        }
        return r;
    }

    private int counter;

    /** Creates an object of class c in role roleName; a to-one role gives up its former object. */
    private Object createInRole(String roleName, String instanceName, Class c) {
        if (instanceName == null) {
            instanceName = roleName + (++counter);
        }
        Object child = create(model, c, instanceName, proxy);
        Role end = model.end(type, roleName);
        LinkedHashMap<String, Object> r = role(roleName);
        if (end == null || !end.cardinality.isMultiple()) {
            r.clear();
        }
        r.put(instanceName, child);
        if (end != null) {
            ((WDRepositoryModelObject) Proxy.getInvocationHandler(child)).role(end.other.name).put(name, proxy);
        }
        return child;
    }

    private boolean removeFromRole(String roleName, Object object) {
        LinkedHashMap<String, Object> r = role(roleName);
        for (Iterator<Map.Entry<String, Object>> it = r.entrySet().iterator(); it.hasNext();) {
            if (it.next().getValue() == object) {
                it.remove();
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
        if (r == float.class) {
            return 0f;
        }
        if (r == short.class) {
            return (short) 0;
        }
        return null;
    }

    public Object invoke(Object self, Method m, Object[] args) throws Throwable {
        String n = m.getName();
        int argc = args == null ? 0 : args.length;
        Class r = m.getReturnType();
        if (m.getDeclaringClass() == Object.class) {
            if (n.equals("equals")) {
                return self == args[0];
            }
            return n.equals("hashCode") ? System.identityHashCode(self) : type.getSimpleName() + " " + name;
        }
        GciMethodInfo info = m.getAnnotation(GciMethodInfo.class);
        if (info != null) {
            String member = info.memberName();
            GciMethodTypeEnum t = info.type();
            switch (t) {
            case PROPERTY_GET: {
                Object v = properties.get(member);
                return v == null ? empty(r) : v;
            }
            case PROPERTY_SET:
                properties.put(member, args[0]);
                return null;
            case ROLE_HAS:
            case ROLE_HAS_WITH_NAME:
            case ROLE_HAS_WITH_OBJECT:
                if (argc == 0) {
                    return !role(member).isEmpty();
                }
                return args[0] instanceof String ? role(member).containsKey(args[0]) : role(member).containsValue(args[0]);
            case ROLE_GET: {
                Iterator<Object> it = role(member).values().iterator();
                return it.hasNext() ? it.next() : null;
            }
            case ROLE_GET_COLLECTION:
                return new ArrayList<Object>(role(member).values());
            case ROLE_COUNT:
                return role(member).size();
            case ROLE_FIND_WITH_NAME:
                return role(member).get(args[0]);
            case ROLE_CREATE:
            case ROLE_CREATE_WITH_NAME:
            case ROLE_CREATE_WITH_CLASS:
            case ROLE_CREATE_WITH_NAME_AND_CLASS: {
                String instanceName = null;
                Class c = r;
                for (int i = 0; i < argc; i++) {
                    if (args[i] instanceof String) {
                        instanceName = (String) args[i];
                    } else if (args[i] instanceof Class) {
                        c = (Class) args[i];
                    }
                }
                return createInRole(member, instanceName, c);
            }
            case ROLE_DELETE: {
                boolean had = !role(member).isEmpty();
                role(member).clear();
                return had;
            }
            case ROLE_DELETE_WITH_OBJECT:
                return removeFromRole(member, args[0]);
            case MODELCLASS_CREATE_WITH_NAME: {
                Object o = create(model, info.memberClass(), (String) args[0], null);
                named.put(info.memberClass().getName() + "/" + args[0], o);
                return o;
            }
            case MODELCLASS_GET_WITH_NAME:
                return named.get(info.memberClass().getName() + "/" + args[0]);
            default:
                break;
            }
        }
        if (n.equals("getName") && argc == 0) {
            return name;
        }
        if (n.equals("getParent") && argc == 0) {
            return parent;
        }
        if (n.equals("associatedModelClassInfo")) {
            return model.classInfo(type);
        }
        if (n.equals("getAttributeValue") && argc == 1) {
            return properties.get(args[0]);
        }
        if (n.equals("setAttributeValue") && argc == 2) {
            properties.put((String) args[0], args[1]);
            return null;
        }
        if (n.equals("getRelatedModelObjects") && argc == 1) {
            return new ArrayList<Object>(role((String) args[0]).values());
        }
        if (n.equals("getRelatedModelObject") && argc == 1) {
            Iterator<Object> it = role((String) args[0]).values().iterator();
            return it.hasNext() ? it.next() : null;
        }
        if (n.equals("createRelatedModelObject") && argc >= 2) {
            String roleName = (String) args[0];
            Role end = model.end(type, roleName);
            Class c = argc == 3 && args[2] instanceof ClassInfo ? ((ClassInfo) args[2]).type : end == null ? null : end.type;
            if (c == null) {
                throw new IllegalArgumentException("no role " + roleName + " in " + type.getName());
            }
            return createInRole(roleName, (String) args[1], c);
        }
        if (n.equals("deleteRelatedModelObject") && argc == 2) {
            removeFromRole((String) args[0], args[1]);
            return null;
        }
        if (m.isDefault()) {
            return java.lang.invoke.MethodHandles.privateLookupIn(m.getDeclaringClass(), java.lang.invoke.MethodHandles.lookup())
                    .unreflectSpecial(m, m.getDeclaringClass()).bindTo(self).invokeWithArguments(args == null ? new Object[0] : args);
        }
        throw new UnsupportedOperationException(type.getName() + "." + n);
    }

    /** One end of a relation: the role by which an object of class owner reaches objects of class type. */
    static final class Role implements ICMIRelationRoleInfo, java.io.Serializable {
        private static final long serialVersionUID = 1L;
        final Model model;
        final Class owner;
        final String name;
        final Class type;
        final CMICardinality cardinality;
        Role other;

        Role(Model model, Class owner, String name, Class type, CMICardinality cardinality) {
            this.model = model;
            this.owner = owner;
            this.name = name;
            this.type = type;
            this.cardinality = cardinality;
        }

        public CMICardinality getCardinality() {
            return cardinality;
        }

        public String getName() {
            return name;
        }

        public ICMIRelationRoleInfo getOtherRoleInfo() {
            return other;
        }

        public ICMIModelClassInfo getModelClassInfo() {
            return model.classInfo(type);
        }
    }

    /** The relations of a model, read from its GciModelInfo. */
    static final class Model implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        /** the ends leaving each class: (owner = class whose objects use the role) */
        private final List<Role> ends = new ArrayList<Role>();
        private final Map<Class, ClassInfo> infos = new HashMap<Class, ClassInfo>();

        Model(Class modelInterface) {
            GciModelInfo mi = (GciModelInfo) modelInterface.getAnnotation(GciModelInfo.class);
            if (mi != null) {
                for (GciRelationInfo ri : mi.relations()) {
                    // classB reaches classA by roleNameA, classA reaches classB by roleNameB
                    Role toA = new Role(this, ri.classB(), ri.roleNameA(), ri.classA(), ri.cardinalityA());
                    Role toB = new Role(this, ri.classA(), ri.roleNameB(), ri.classB(), ri.cardinalityB());
                    toA.other = toB;
                    toB.other = toA;
                    ends.add(toA);
                    ends.add(toB);
                }
            }
        }

        /** The role roleName leaving class c (or one of its super-interfaces). */
        Role end(Class c, String roleName) {
            for (Role e : ends) {
                if (e.name.equals(roleName) && e.owner.isAssignableFrom(c)) {
                    return e;
                }
            }
            return null;
        }

        /** The ends that reach class c: their other end is the role leaving c, as the source role of c. */
        List<Role> sourceRoles(Class c) {
            List<Role> l = new ArrayList<Role>();
            for (Role e : ends) {
                if (e.type.isAssignableFrom(c) && e.other.owner.isAssignableFrom(c)) {
                    l.add(e);
                }
            }
            return l;
        }

        ClassInfo classInfo(Class c) {
            ClassInfo i = infos.get(c);
            if (i == null) {
                i = new ClassInfo(this, c);
                infos.put(c, i);
            }
            return i;
        }
    }

    /** The metadata of a model class: its properties (with those of its super-classes) and roles. */
    static final class ClassInfo implements IWDRepositoryModelClassInfo, java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private final Model model;
        final Class type;
        private final Map<String, ICMIModelClassPropertyInfo> properties = new LinkedHashMap<String, ICMIModelClassPropertyInfo>();

        ClassInfo(Model model, Class type) {
            this.model = model;
            this.type = type;
            collect(type);
        }

        private void collect(Class c) {
            GciModelClassInfo ci = (GciModelClassInfo) c.getAnnotation(GciModelClassInfo.class);
            if (ci != null) {
                for (final GciPropertyInfo p : ci.properties()) {
                    if (!properties.containsKey(p.name())) {
                        properties.put(p.name(), new ICMIModelClassPropertyInfo() {
                            public IDataType getDataType() {
                                return GCIAttributeInfo.typeOf(p.type());
                            }

                            public String getName() {
                                return p.name();
                            }
                        });
                    }
                }
            }
            for (Class s : c.getInterfaces()) {
                collect(s);
            }
        }

        /** The qualified name of the model class. */
        public String getName() {
            return type.getName();
        }

        public ICMIModelClassPropertyInfo getPropertyInfo(String propertyName) {
            return properties.get(propertyName);
        }

        public Collection getPropertyInfos() {
            return new ArrayList<ICMIModelClassPropertyInfo>(properties.values());
        }

        public ICMIModelClassInfo getRelatedModelClassInfo(String roleName) {
            Role e = model.end(type, roleName);
            return e == null ? null : model.classInfo(e.type);
        }

        public Collection getSourceRoleInfos() {
            return model.sourceRoles(type);
        }

        public Iterator iteratePropertyInfos() {
            return getPropertyInfos().iterator();
        }

        public Iterator iterateSourceRoleInfos() {
            return getSourceRoleInfos().iterator();
        }
    }
}
