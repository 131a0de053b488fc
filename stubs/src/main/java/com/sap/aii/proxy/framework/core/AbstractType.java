// Stand-in for AbstractType of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

import com.sap.mw.jco.JCO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Base of the generated types (input and output of a function module, structures, faults): the
 * element values by index, described by the generated class's static descriptor. For an RFC
 * call the values go by name into the parameters of the function module and come back from them.
 */
public abstract class AbstractType implements BaseType, java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final BaseTypeDescriptor descriptor;
    private final BaseTypeData data;
    private final BaseTypeMetaData metaData;

    protected AbstractType(BaseTypeDescriptor descriptor, GenerationInfo generationInfo, int version) {
        this(descriptor, version);
    }

    protected AbstractType(BaseTypeDescriptor descriptor, int version) {
        this.descriptor = descriptor;
        this.data = new BaseTypeData(descriptor);
        this.metaData = new BaseTypeMetaData(descriptor);
    }

    public BaseTypeData baseTypeData() {
        return data;
    }

    public BaseTypeMetaData baseTypeMetaData() {
        return metaData;
    }

    protected static BaseTypeDescriptor createNewBaseTypeDescriptor(int kind, String namespace, String name, int elementCount,
            int attributeCount, Class typeClass, int version, String abapName, int length1, int length2, int length4,
            String definition) {
        return new BaseTypeDescriptor(name, abapName, typeClass, elementCount + attributeCount);
    }

    protected static void descriptorSetElementProperties(BaseTypeDescriptor descriptor, int index, String name, String defaultValue,
            String fixedValue, String form, String typeName, String namespace, boolean nillable, int minOccurs, int maxOccurs,
            boolean isAttribute, String use, String javaName, Class elementClass, Object prototype, String[][] facets,
            String abapName, int offset1, int offset2, int offset4, int length1, int length2, int length4, int jcoType,
            int decimals, String definition) {
        descriptor.elementNames[index] = name;
        descriptor.abapNames[index] = abapName == null ? name : abapName;
        descriptor.elementClasses[index] = elementClass;
        descriptor.prototypes[index] = prototype;
    }

    // ---- the values of an RFC call ----

    /** Puts the values into the import, changing and table parameters of the function. */
    void toFunction(JCO.Function function) {
        for (int i = 0; i < descriptor.getElementCount(); i++) {
            Object value = data.getElementValue(i);
            String name = descriptor.abapNames[i];
            JCO.Record list = find(name, function.getImportParameterList(), function.getChangingParameterList(), function.getTableParameterList());
            if (value != null && list != null)
                put(list, name, value);
        }
    }

    /** Takes the values from the export, changing and table parameters of the function. */
    void fromFunction(JCO.Function function) {
        for (int i = 0; i < descriptor.getElementCount(); i++) {
            String name = descriptor.abapNames[i];
            JCO.Record list = find(name, function.getExportParameterList(), function.getChangingParameterList(), function.getTableParameterList());
            if (list != null)
                data.setElementValue(i, take(list, name, i));
        }
    }

    private static JCO.Record find(String name, JCO.Record a, JCO.Record b, JCO.Record c) {
        if (a != null && a.hasField(name))
            return a;
        if (b != null && b.hasField(name))
            return b;
        return c != null && c.hasField(name) ? c : null;
    }

    void toRecord(JCO.Record record) {
        for (int i = 0; i < descriptor.getElementCount(); i++) {
            Object value = data.getElementValue(i);
            String name = descriptor.abapNames[i];
            if (value != null && record.hasField(name))
                put(record, name, value);
        }
    }

    void fromRecord(JCO.Record record) {
        for (int i = 0; i < descriptor.getElementCount(); i++) {
            String name = descriptor.abapNames[i];
            if (record.hasField(name))
                data.setElementValue(i, take(record, name, i));
        }
    }

    private static void put(JCO.Record record, String name, Object value) {
        if (value instanceof List) {
            JCO.Table table = record.getTable(name);
            for (Object item : (List) value) {
                table.appendRow();
                ((AbstractType) item).toRecord(table);
            }
        } else if (value instanceof AbstractType) {
            ((AbstractType) value).toRecord(record.getStructure(name));
        } else {
            record.setValue(value, name);
        }
    }

    private Object take(JCO.Record record, String name, int i) {
        Class type = descriptor.elementClasses[i];
        int jcoType = record.getType(record.indexOf(name));
        try {
            if (jcoType == JCO.TYPE_TABLE) {
                JCO.Table table = record.getTable(name);
                List list = (List) type.getDeclaredConstructor().newInstance();
                Class itemClass = descriptor.prototypes[i] != null ? descriptor.prototypes[i].getClass()
                        : ((AbstractList) list).elementProperties().getItemClass();
                for (int row = 0; row < table.getNumRows(); row++) {
                    table.setRow(row);
                    AbstractType item = (AbstractType) itemClass.getDeclaredConstructor().newInstance();
                    item.fromRecord(table);
                    list.add(item);
                }
                return list;
            }
            if (jcoType == JCO.TYPE_STRUCTURE) {
                AbstractType structure = (AbstractType) type.getDeclaredConstructor().newInstance();
                structure.fromRecord(record.getStructure(name));
                return structure;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName() + ": " + e, e);
        }
        if (type == String.class)
            return record.getString(name);
        if (type == Integer.class || type == int.class)
            return Integer.valueOf(record.getInt(name));
        if (type == BigDecimal.class)
            return record.getBigDecimal(name);
        return record.getValue(name);
    }
}
