// Part of the web UI framework runtime stand-in: attribute metadata; the type is a dictionary type name such as "ddic:com.sap.dictionary.string".
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.dictionary.runtime.DdBroker;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IScalarType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDCalculatedAttributeAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

public class GCIAttributeInfo implements IGCIAttributeInfo {

    private final String name;
    private final String typeName;
    private final boolean readOnly;
    /** name of the origin attribute for a mapped attribute */
    private final String mappedName;
    private GCINodeInfo node;
    private int index;
    private IDataType dataType;
    private IWDCalculatedAttributeAccessor accessor;
    private ISimpleTypeModifiable modifiableType;
    /** a calculated attribute: its element computes the value (wdGetCalculated/wdSetCalculated) */
    private boolean calculated;

    public GCIAttributeInfo(String name, String typeName, boolean readOnly, String mappedName) {
        this.name = name;
        this.typeName = typeName;
        this.readOnly = readOnly;
        this.mappedName = mappedName;
    }

    void attach(GCINodeInfo node, int index) {
        this.node = node;
        this.index = index;
    }

    void setDataType(IDataType type) {
        this.dataType = type;
    }

    /** The mapping path of an attribute mapped to an attribute of another controller (".<Controller>.<node>...<attribute>"), else null. */
    public String getMappingPath() {
        return mappedName != null && mappedName.startsWith(".") ? mappedName : null;
    }

    public int getIndex() {
        return index;
    }

    public String getTypeName() {
        return typeName;
    }

    void setCalculated(boolean calculated) {
        this.calculated = calculated;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public IWDCalculatedAttributeAccessor getCalculatedAttributeAccessor() {
        return accessor;
    }

    public IWDAttributeInfo getDataAttribute() {
        IWDNodeInfo data = node == null ? null : node.getDataNode();
        if (data == node && node instanceof GCINodeInfo && ((GCINodeInfo) node).getMappingPath() != null) {
            // a node mapped along a path to a node of another controller of the component
            IWDNodeInfo origin = com.sap.tc.webdynpro.progmodel.context.Node.mappedOriginInfo((GCINodeInfo) node);
            data = origin == null ? node : origin.getDataNode();
        }
        if (data == null || data == node) {
            return this;
        }
        IWDAttributeInfo a = data.getAttribute(mappedName != null ? mappedName : name);
        return a == null ? this : a.getDataAttribute();
    }

    public IDataType getDataType() {
        if (dataType == null) {
            IWDAttributeInfo data = getDataAttribute();
            if (data != this) {
                return data.getDataType();
            }
            dataType = typeOf(typeName);
        }
        return dataType;
    }

    /**
     * The dictionary type of a name such as "ddic:com.sap.dictionary.string" (a built-in type) or
     * "ddic:<dictionary type>"; null where the dictionary runtime does not know it.
     */
    public static IDataType typeOf(String typeName) {
        if (typeName == null) {
            return null;
        }
        String t = typeName.startsWith("ddic:") ? typeName.substring(5) : typeName;
        DdBroker broker = new DdBroker(GCIAttributeInfo.class.getClassLoader(), DdBroker.getSessionLocale());
        try {
            return broker.getSimpleType(null, t);
        } catch (Exception e) {
            // not a built-in type: ask the dictionary
        }
        try {
            return broker.getDataType("ddic", t);
        } catch (Exception e) {
            return null;
        }
    }

    public IScalarType getModifiableScalarType(String n) {
        return getScalarType();
    }

    /**
     * The attribute's own modifiable copy of its simple type, made on first use; its value services can be changed
     * (getSVServices().getModifiableSimpleValueSet()) without touching the shared type.
     */
    public ISimpleTypeModifiable getModifiableSimpleType() {
        if (modifiableType == null) {
            IDataType t = getDataType();
            if (!(t instanceof ISimpleTypeModifiable)) {
                return null;
            }
            ISimpleTypeModifiable m = ((ISimpleTypeModifiable) t).cloneType(null);
            if (m instanceof com.sap.typeservices.impl.IFormattingType) {
                m.setSVServices(com.sap.typeservices.value.ValueService.createModifiableValueService((com.sap.typeservices.impl.IFormattingType) m,
                        m.getSVServices(), null));
            }
            modifiableType = m;
        }
        return modifiableType;
    }

    public ISimpleTypeModifiable getModifiableSimpleType(String n) {
        return getModifiableSimpleType();
    }

    public String getName() {
        return name;
    }

    public IWDNodeInfo getNode() {
        return node;
    }

    public IScalarType getScalarType() {
        IDataType t = getDataType();
        return t instanceof IScalarType ? (IScalarType) t : null;
    }

    public ISimpleType getSimpleType() {
        IDataType t = getDataType();
        return t instanceof ISimpleType ? (ISimpleType) t : null;
    }

    public boolean hasScalarType() {
        return getScalarType() != null;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setCalculatedAttributeAccessor(IWDCalculatedAttributeAccessor accessor) {
        this.accessor = accessor;
    }

    public String toString() {
        return name;
    }
}
