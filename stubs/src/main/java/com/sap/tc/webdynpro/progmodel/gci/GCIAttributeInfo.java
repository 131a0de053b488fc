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
        if (t.startsWith(CCTS)) {
            return coreComponentType(broker, t);
        }
        try {
            return broker.getDataType("ddic", t);
        } catch (Exception e) {
            return null;
        }
    }

    private static final String CCTS = "com.sap.dictionary.ccts.";

    /**
     * A core component type of the dictionary's ccts package (com.sap.dictionary.ccts.Amount, ...Duration<unit>): made by
     * the dictionary's factory from its container class (content of the type of the container's first value, code
     * components as code types, the other components as strings); null where there is no such container.
     */
    private static IDataType coreComponentType(DdBroker broker, String name) {
        String kind = name.substring(CCTS.length());
        try {
            Class container = Class.forName("com.sap.dictionary.runtime.container.Cct" + (kind.startsWith("Duration") ? "Duration" : kind));
            Class content = container.getConstructors()[0].getParameterTypes()[0];
            java.util.Map<String, Object> components = new java.util.HashMap<String, Object>();
            com.sap.dictionary.runtime.ISimpleType string = broker.getPredefinedSimpleType(String.class);
            for (String c : new String[] { "listID", "listVersionID", "listAgencyID", "listAgencySchemeID", "listAgencySchemeAgencyID", "schemeID",
                    "schemeVersionID", "schemeAgencyID", "schemeAgencySchemeID", "schemeAgencySchemeAgencyID", "id", "fileName", "format", "uri" }) {
                components.put(c, string);
            }
            components.put("content", string);
            IDataType code = com.sap.dictionary.runtime.DdCCTSFactory.makeCCTSType(CCTS + "Code",
                    com.sap.dictionary.runtime.container.CctCode.class, components, null, null);
            for (String c : new String[] { "currencyCode", "unitCode", "languageCode", "markupLanguageCode", "timeZoneCode", "mimeCode",
                    "characterSetCode" }) {
                components.put(c, code);
            }
            components.put("daylightSavingTimeIndicator", broker.getPredefinedSimpleType(Boolean.class));
            components.put("content", broker.getPredefinedSimpleType(content.isPrimitive() ? Boolean.class : content));
            return container == com.sap.dictionary.runtime.container.CctCode.class ? code
                    : com.sap.dictionary.runtime.DdCCTSFactory.makeCCTSType(name, container, components, null, null);
        } catch (Exception e) {
            return null;
        }
    }

    public IScalarType getModifiableScalarType(String n) {
        IDataType t = getDataType();
        return t instanceof com.sap.dictionary.runtime.ICoreComponentType ? getModifiableSimpleType(n) : getScalarType();
    }

    /** modifiable copies of the simple types of a core component type's components, by component path */
    private final java.util.Map<String, ISimpleTypeModifiable> modifiableComponentTypes = new java.util.HashMap<String, ISimpleTypeModifiable>();

    /**
     * The attribute's own modifiable copy of its simple type, made on first use; its value services can be changed
     * (getSVServices().getModifiableSimpleValueSet()) without touching the shared type.
     */
    public ISimpleTypeModifiable getModifiableSimpleType() {
        if (modifiableType == null) {
            modifiableType = modifiable(getDataType());
        }
        return modifiableType;
    }

    private static ISimpleTypeModifiable modifiable(IDataType t) {
        if (!(t instanceof ISimpleTypeModifiable)) {
            return null;
        }
        ISimpleTypeModifiable m = ((ISimpleTypeModifiable) t).cloneType(null);
        if (m instanceof com.sap.typeservices.impl.IFormattingType) {
            m.setSVServices(com.sap.typeservices.value.ValueService.createModifiableValueService((com.sap.typeservices.impl.IFormattingType) m,
                    m.getSVServices(), null));
        }
        return m;
    }

    /** For a core component type the modifiable type of the component the path names (e.g. "currencyCode.content"). */
    public ISimpleTypeModifiable getModifiableSimpleType(String n) {
        IDataType t = getDataType();
        if (!(t instanceof com.sap.dictionary.runtime.ICoreComponentType)) {
            return getModifiableSimpleType();
        }
        if (!modifiableComponentTypes.containsKey(n)) {
            com.sap.dictionary.runtime.IComponent c = ((com.sap.dictionary.runtime.ICoreComponentType) t).getComponent(n);
            modifiableComponentTypes.put(n, c == null ? null : modifiable(c.getType()));
        }
        return modifiableComponentTypes.get(n);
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
