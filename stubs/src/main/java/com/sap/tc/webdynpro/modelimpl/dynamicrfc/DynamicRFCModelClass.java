// Stand-in for DynamicRFCModelClass of the web UI framework runtime: an object of an RFC model (function module
// input, output or structure). It keeps its attribute values (names compared without case, as RFC names are) and
// its related objects (tables and structures).
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelFactory;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

public abstract class DynamicRFCModelClass implements BaseType, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /** What a generated class passes to its super constructor: function module, kind (0 input, 1 output, 2 structure), names. */
    public static final class Descriptor implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        final RFCMetadataRepository repository;
        final String rfcName;
        final int kind;
        final String className;

        Descriptor(RFCMetadataRepository repository, String rfcName, int kind, String className) {
            this.repository = repository;
            this.rfcName = rfcName;
            this.kind = kind;
            this.className = className;
        }
    }

    private final Descriptor descriptor;
    private final Map<String, Object> values = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Object> related = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
    private DynamicRFCModel model;

    /**
     * Only the repository, function module name, kind and class name are kept; the descriptor map,
     * model class and package name are ignored and no function metadata is read, unlike in the
     * framework.
     */
    protected static Descriptor descriptor(RFCMetadataRepository repository, Map baseTypeDescriptors, Class modelClass,
            String rfcName, int kind, String className, String packageName) {
        return new Descriptor(repository, rfcName, kind, className);
    }

    protected DynamicRFCModelClass(Descriptor descriptor, GenerationInfo generationInfo) {
        this.descriptor = descriptor;
    }

    protected abstract Class _associatedModelClazz();

    protected abstract WDModelScopeType _defaultScope();

    protected DynamicRFCModel.MetadataCache wdGetMetadataCache() {
        return null;
    }

    String rfcName() {
        return descriptor.rfcName;
    }

    Map<String, Object> values() {
        return values;
    }

    Map<String, Object> related() {
        return related;
    }

    public Object associatedModel() {
        if (model == null) {
            model = (DynamicRFCModel) WDModelFactory.getModelInstance(_associatedModelClazz(), _defaultScope());
        }
        return model;
    }

    protected void maintainInModel(DynamicRFCModel modelInstance) {
        model = modelInstance;
    }

    protected void maintainInScope(WDModelScopeType scope) {
        model = (DynamicRFCModel) WDModelFactory.getModelInstance(_associatedModelClazz(), scope);
    }

    protected void maintainInInstanceId(String instanceId) {
        model = (DynamicRFCModel) WDModelFactory.getModelInstance(_associatedModelClazz(), _defaultScope(), instanceId);
    }

    protected void maintainInScopeAndInstanceId(WDModelScopeType scope, String instanceId) {
        model = (DynamicRFCModel) WDModelFactory.getModelInstance(_associatedModelClazz(), scope, instanceId);
    }

    public Object getAttributeValue(String name) {
        return values.get(name);
    }

    public void setAttributeValue(String name, Object value) {
        values.put(name, value);
    }

    public String getAttributeValueAsString(String name) {
        Object v = values.get(name);
        return v == null ? null : v.toString();
    }

    public void setAttributeValueAsString(String name, String value) {
        values.put(name, value);
    }

    public boolean getAttributeValueAsBoolean(String name) {
        Object v = values.get(name);
        return v instanceof Boolean ? ((Boolean) v).booleanValue() : "X".equals(v) || "true".equals(v);
    }

    public void setAttributeValueAsBoolean(String name, boolean value) {
        values.put(name, Boolean.valueOf(value));
    }

    public int getAttributeValueAsInt(String name) {
        Object v = values.get(name);
        return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim());
    }

    public void setAttributeValueAsInt(String name, int value) {
        values.put(name, Integer.valueOf(value));
    }

    public Object getRelatedModelObject(String role) {
        return related.get(role);
    }

    public void setRelatedModelObject(String role, Object object) {
        related.put(role, object);
    }

    public List getRelatedModelObjects(String role) {
        List l = (List) related.get(role);
        if (l == null) {
            l = new ArrayList();
            related.put(role, l);
        }
        return l;
    }

    public void setRelatedModelObjects(String role, AbstractList objects) {
        related.put(role, objects);
    }

    public boolean addRelatedModelObject(String role, Object object) {
        return getRelatedModelObjects(role).add(object);
    }

    public boolean removeRelatedModelObject(String role, Object object) {
        return getRelatedModelObjects(role).remove(object);
    }

    public String toString() {
        return descriptor.className + values;
    }
}
