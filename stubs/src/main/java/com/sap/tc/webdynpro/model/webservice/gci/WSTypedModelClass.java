// Stand-in for WSTypedModelClass of the web UI framework runtime: an object of a web-service model, keeping its
// attribute values and related model objects by name.
package com.sap.tc.webdynpro.model.webservice.gci;

import java.util.HashMap;
import java.util.Map;

import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.model.ICMIModelClass;

public class WSTypedModelClass implements ICMIGenericModelClass {
    private final WSTypedModel model;
    private final String name;
    private final Map<String, Object> values = new HashMap<String, Object>();

    public WSTypedModelClass(WSTypedModel model, String modelClassName) {
        this.model = model;
        this.name = modelClassName;
    }

    /** Wraps a generic model object: takes over its name. */
    public WSTypedModelClass(WSTypedModel model, ICMIModelClass genericModelClass) {
        this(model, genericModelClass instanceof WSTypedModelClass ? ((WSTypedModelClass) genericModelClass).name : null);
        if (genericModelClass instanceof WSTypedModelClass) {
            values.putAll(((WSTypedModelClass) genericModelClass).values);
        }
    }

    public Object associatedModel() {
        return model;
    }

    public Object getAttributeValue(String attribute) {
        return values.get(attribute);
    }

    public void setAttributeValue(String attribute, Object value) {
        values.put(attribute, value);
    }

    public boolean getAttributeValueAsBoolean(String attribute) {
        Object v = values.get(attribute);
        return v != null && ((Boolean) v).booleanValue();
    }

    public void setAttributeValueAsBoolean(String attribute, boolean value) {
        values.put(attribute, Boolean.valueOf(value));
    }

    public ICMIModelClass getRelatedModelObject(String role) {
        return (ICMIModelClass) values.get(role);
    }

    public void setRelatedModelObject(String role, Object value) {
        values.put(role, value);
    }

    public String toString() {
        return name + values;
    }
}
