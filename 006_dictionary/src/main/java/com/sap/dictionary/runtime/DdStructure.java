/*
 * Builds a structure type from an XmlMap type description by reading its name, backend name and
 * column maps. Each column becomes a DdField that points back to this structure. Lookups and
 * iteration then run over the field list in the order the columns map yielded its values.
 */
package com.sap.dictionary.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * A structure built from its type map ("Structure" entry of an {@link XmlMap}): name, backend
 * name and the columns "column", "column1", ... in field order.
 */
public class DdStructure extends DdDataType implements IStructure {

    private final String backendName;
    private final List<IField> fields = new ArrayList<IField>();

    public DdStructure(IDataProvider provider, Locale locale, XmlMap xmlDataMap) {
        super(provider, null, locale);
        // The description may wrap its data in a "Structure" entry; when that entry is absent, the
        // given map itself is read as the structure.
        XmlMap st = xmlDataMap.getXmlMap("Structure");
        if (st == null)
            st = xmlDataMap;
        setName(st.getString("name"));
        backendName = st.getString("backendName");
        // A missing "columns" entry leaves the structure with zero fields; column values that are
        // not XmlMaps are skipped rather than rejected.
        XmlMap columns = st.getXmlMap("columns");
        if (columns != null)
            for (Object column : columns.values())
                if (column instanceof XmlMap)
                    fields.add(new DdField(this, (XmlMap) column));
    }

    /**
     * A structure has no associated Java class, so this is always null.
     */
    public Class getAssociatedClass() { return null; }

    @Override
    public String getBackendName() { return backendName; }

    public boolean isSimpleType() { return false; }

    public boolean isStructure() { return true; }

    public boolean isCoreComponentType() { return false; }

    public int getNumberOfFields() { return fields.size(); }

    /**
     * Linear search returning the first field whose name equals the argument. Fields with a null
     * name never match, and a null argument matches nothing, so the result is null.
     */
    public IField getField(String name) {
        for (IField f : fields)
            if (f.getName() != null && f.getName().equals(name))
                return f;
        return null;
    }

    /**
     * The list is wrapped unmodifiably, so calling remove on this iterator throws
     * UnsupportedOperationException and the field list stays as the constructor built it.
     */
    public Iterator<IField> fieldIterator() {
        return Collections.unmodifiableList(fields).iterator();
    }

    @Override
    public String toString() {
        // For a structure named "Addr" with fields street and city, this yields "Addr {street,
        // city}"; with no fields it yields "Addr {}".
        StringBuilder sb = new StringBuilder(getName()).append(" {");
        for (int i = 0; i < fields.size(); i++)
            sb.append(i == 0 ? "" : ", ").append(fields.get(i).getName());
        return sb.append('}').toString();
    }
}
