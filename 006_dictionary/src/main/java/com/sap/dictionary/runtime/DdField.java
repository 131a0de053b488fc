/*
 * Represents one column of a structure, reading all its properties from the column map once, at
 * construction. A field either names its type or carries an embedded simple type. A named type is
 * looked up on each getDataType call through the owning structure's provider and locale. An
 * embedded type is built once at construction, so the owning structure must already supply its
 * provider and locale by then. The reference field is stored only as a name and is resolved in the
 * same structure each time it is asked for.
 */
package com.sap.dictionary.runtime;

import java.io.Serializable;

/**
 * A field of a {@link DdStructure}, built from its column map: name, backend name, the name of
 * its type or an embedded simple type, append and customer extension flags, the unit kind and
 * the reference field.
 */
public class DdField implements IField, Serializable {

    private final DdStructure structure;
    private final String name;
    private final String backendName;
    private final String nameOfType;
    private final String backendNameOfType;
    private final boolean belongsToAppend;
    private final boolean customerExtension;
    private final String unitServiceKind;
    private final String referenceFieldName;
    private final ISimpleType embeddedType;

    DdField(DdStructure structure, XmlMap column) {
        this.structure = structure;
        name = column.getString("name");
        backendName = column.getString("backendName");
        nameOfType = column.getString("typeName");
        backendNameOfType = column.getString("backendTypeName");
        // Only the exact text "true" sets these flags, so "TRUE" or a missing entry gives false.
        belongsToAppend = "true".equals(column.getString("belongsToAppend"));
        customerExtension = "true".equals(column.getString("isCustomerExtensionField"));
        unitServiceKind = column.getString("unitServiceKind");
        XmlMap rf = column.getXmlMap("referenceFieldInfo");
        referenceFieldName = rf == null ? null : rf.getString("referenceFieldName");
        XmlMap embedded = column.getXmlMap("embeddedType");
        // The embedded type gets the provider and the locale that the structure has at this
        // moment.
        embeddedType = embedded == null ? null : DdSimpleType.makeNew(structure.getProvider(), structure.getLocale(), embedded);
    }

    public String getName() { return name; }

    public String getBackendName() { return backendName; }

    public String getNameOfType() { return nameOfType; }

    public String getBackendNameOfType() { return backendNameOfType; }

    public ISimpleType getEmbeddedType() { return embeddedType; }

    public boolean belongsToAppend() { return belongsToAppend; }

    public boolean isCustomerExtension() { return customerExtension; }

    String getUnitServiceKind() { return unitServiceKind; }

    IDataProvider getProvider() { return structure.getProvider(); }

    /**
     * The embedded type, else the type named by the field, read from the structure's provider.
     */
    public IDataType getDataType() {
        // Returns the embedded type when there is one. With no type name or no provider it returns
        // null, because embeddedType is then null as well.
        if (embeddedType != null || nameOfType == null || structure.getProvider() == null)
            return embeddedType;
        try {
            // The method declares no checked exception, so a failed lookup becomes a
            // DdRuntimeException of kind TYPE_NOT_FOUND, with the type name as the argument and
            // the original exception as the cause.
            return structure.getProvider().getDataType(nameOfType, structure.getLocale());
        } catch (DdException e) {
            throw new DdRuntimeException(ExType.TYPE_NOT_FOUND, e, DDIC_TYPE, new Object[] {nameOfType});
        }
    }

    private static final String DDIC_TYPE = DdConstants.DDIC_TYPE_DOES_NOT_EXIST;

    public boolean hasReferenceField() { return referenceFieldName != null; }

    public IField getReferenceField() {
        // The name is resolved through the structure on every call, so the result is whatever the
        // structure's getField returns for that name now.
        return referenceFieldName == null ? null : structure.getField(referenceFieldName);
    }

    @Override
    public String toString() {
        // Falls back to the embedded type's own text when the field names no type.
        return name + ":" + (nameOfType != null ? nameOfType : embeddedType);
    }
}
