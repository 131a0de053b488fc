/*
 * Turns a ComponentDocument, or any object, into XML through an IDomWriter by walking the object
 * graph with reflection. writeToDom handles each value in one of three ways. A list becomes one
 * element per item. An ISzElement that is annotated as a reference, or was already written,
 * becomes a RefId element. Any other value becomes a node: its simple fields become attributes,
 * and its other fields become child elements, wrapped in "Parent.Field" elements unless the
 * class's ContentProperty names that field. domWriter, referencedElements and nsList are instance
 * state that each top-level write method resets, so one instance serializes one object graph at a
 * time.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl;

import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.TypeConverterRegister;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasPreParsing;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.IBicsQuerySerializer;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class XamlDomSerializer implements IBicsQuerySerializer {

    // caches reflection lookups of fields and getters
    private final CacheReflectionUtil cache = new CacheReflectionUtil();

    private IDomWriter domWriter;

    /**
     * UIDs of ISzElement objects already written in full during the current serialization; a later
     * occurrence of the same UID is written as a RefId element instead of being expanded again.
     */
    private List<String> referencedElements;

    // package, prefix
    private Map<String, String> nsList;

    /**
     * The XML is built in memory and decoded as UTF-8; if the encoding were unsupported, the fixed
     * text is returned instead of throwing.
     */
    public String writeStateIntoDomString(final ComponentDocument componentDocument, final long mode) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeStateIntoOutputStream(componentDocument, out, mode);
        try {
            return out.toString("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            return "Unsupported Encoding";
        }
    }

    @Override
    public void writeStateIntoOutputStream(final ComponentDocument componentDocument, final OutputStream outputStream,
            final long mode) {
        // writeStateIntoDomWriter stores the new writer in domWriter, which must happen before the
        // next line reads that field to produce the output.
        writeStateIntoDomWriter(componentDocument,
                DomReaderWriterFactory.createDomWriter("Document"), mode);
        domWriter.writeXml(outputStream, mode);
    }

    /**
     * Writes a {@link ComponentDocument} into the given {@link IDomWriter}
     * 
     * @param componentDocument
     *            the component document to be written
     * @param writer
     *            the dom writer in which the model should be written
     * @param mode
     *            the write mode
     */
    public void writeStateIntoDomWriter(final ComponentDocument componentDocument, final IDomWriter writer,
            final long mode) {
        // The writer and both state collections are reset before the walk; UIDs left over from an
        // earlier call would otherwise make elements look already written.
        domWriter = writer;
        // The Document field is passed along so the root value goes through the reference check
        // like any other field; the root is written under the name "Document", which writeToDom
        // handles specially.
        final Field parentField = cache.getDeclaredField(componentDocument.getClass(),
                "Document");
        referencedElements = new ArrayList<String>();
        nsList = new HashMap<String, String>();
        // throws BicsBaseRuntimeException if there is 'illegal access' to the member in java reflection
        try {
            // Reflection failures from getFieldValue arrive here already wrapped in
            // BicsBaseRuntimeException and are wrapped once more with a serialization message.
            writeToDom("Document", componentDocument.getDocument(), parentField);
        } catch (final Exception e) {
            throw new BicsBaseRuntimeException("Error during serialization.", e);
        }
    }

    /**
     * Method writes an Object into a DomString.
     * 
     * @param obj
     *            element to be written
     * @return the written DomString
     */
    public String writeObjectToDom(final Object obj) {
        // The root element is named after the object's class, with the first letter made upper
        // case.
        String rootName = obj.getClass().getSimpleName();
        rootName = makeFirstLetterUpperCase(rootName);
        domWriter = DomReaderWriterFactory.createDomWriter(rootName);
        referencedElements = new ArrayList<String>();
        nsList = new HashMap<String, String>();
        try {
            // A null field skips the reference check in writeToDom, so the top-level object is
            // always expanded in full.
            writeToDom(rootName, obj, null);
        } catch (final Exception e) {
            // Errors are printed and not rethrown; whatever had been written before the failure is
            // still turned into XML below.
            e.printStackTrace();
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Write mode 1 is fixed here, unlike the caller-supplied mode in
        // writeStateIntoOutputStream.
        domWriter.writeXml(out, 1L);
        return out.toString();
    }

    /**
     * The order of checks matters: lists go first because their items are written one by one, and
     * the reference check comes next so a repeated element is never expanded.
     */
    private void writeToDom(final String fieldName, final Object fieldValue, final Field field) {
        final Class<? extends Object> parentClass = fieldValue.getClass();
        if (fieldValue instanceof List<?>) {
            addListElement(fieldName, fieldValue, parentClass, field);
            return;
        } else if (IELEMENT_CLASS.isAssignableFrom(parentClass) && (field != null)
                && isReferenceElement(field, parentClass, fieldName, fieldValue)) {
            addReferenceElement(fieldName, ((ISzElement) fieldValue).getUid());
            return;
        }

        // Pre-parsing runs before any getter is read, so fields reflect the object's prepared
        // state.
        if (isPreParsingEnabled) {
            doPreParsing(fieldValue);
        }

        final String nameSpaceAdjustedFieldName = addNameSpaceDefinitionToFieldName(fieldName, parentClass);

        // For the root name, no new node is opened: the default namespace and one xmlns:prefix
        // attribute per nsList entry are added to the root node the factory created.
        if (nameSpaceAdjustedFieldName.equals("Document")) {
            domWriter.addNodeAttribute("xmlns", SAP_NAMESPACE_FOR_CLASSES);
            for (final Map.Entry<String, String> nsEntry : nsList.entrySet()) {
                domWriter.addNodeAttribute("xmlns:" + nsEntry.getValue(), nsEntry.getKey());
            }
        } else {
            domWriter.addNode(nameSpaceAdjustedFieldName);
        }
        // Children are written before nodeCompleted so they nest inside this node.
        writeChildFieldsToDom(nameSpaceAdjustedFieldName, fieldValue, parentClass);
        domWriter.nodeCompleted();
    }

    /**
     * Makes two passes: attributes are added while the fields are scanned, and complex fields are
     * collected and written only after the loop, so every attribute lands on the current node
     * before any child node is opened.
     */
    private void writeChildFieldsToDom(final String fieldName, final Object fieldValue,
            final Class<? extends Object> parentClass) {
        final List<Field> complexFields = new ArrayList<Field>();
        final Field[] childFields = cache.getDeclaredFields(parentClass);
        // A field whose value equals the same field on the class's DEFAULT instance is omitted, as
        // is a null value, which keeps the output limited to non-default state.
        final Object defaultObject = getDefaultObject(parentClass);
        for (final Field childField : childFields) {
            if (isContentField(childField)) {
                final Object childFieldValue = getFieldValue(fieldValue, parentClass, childField);
                if ((childFieldValue != null)
                        && ((defaultObject == null) || !childFieldValue.equals(getFieldValue(defaultObject,
                                parentClass, childField)))) {
                    Class<?> clazz = childField.getType();
                    // A field declared as Object is classified by the runtime class of its value.
                    if (clazz.equals(OBJECT_CLASS)) {
                        clazz = childFieldValue.getClass();
                    }
                    // Primitive values become attributes named after the field with a capital
                    // first letter, for example a field count gives attribute Count, with the text
                    // produced by the primitive type converter.
                    if (clazz.isPrimitive()) {
                        final String name = makeFirstLetterUpperCase(childField.getName());
                        // TODO use TypeConverter instead here!
                        // TODO handle if TypeConverter is null ?
                        final String value = (String) TypeConverterRegister.getPrimitiveTypeConverter().convert(clazz,
                                STRING_CLASS, childFieldValue);
                        domWriter.addNodeAttribute(name, value);
                    } else {
                        if (addFieldAsAttribute(childFieldValue, clazz)) {
                            final String name = makeFirstLetterUpperCase(childField.getName());
                            final String value = childFieldValue.toString();
                            domWriter.addNodeAttribute(name, value);
                        } else if (!LIST_CLASS.isAssignableFrom(clazz) || !((List<?>) childFieldValue).isEmpty()) {
                            if (!addedByTypeConverter(childField, childFieldValue.getClass(), childFieldValue)) {
                                complexFields.add(childField);
                            }
                        }
                    }
                }
            }
        }
        if (complexFields.size() > 0) {
            writeComplexFieldsToDom(fieldName, fieldValue, complexFields, parentClass);
        }
    }

    /**
     * A prefix is added only for classes outside the model package, and only when nsList maps
     * their package, for example package p mapped to "x" turns "Filter" into "x:Filter".
     */
    private String addNameSpaceDefinitionToFieldName(final String fieldName, final Class<? extends Object> parentClass) {
        final String packageName = parentClass.getPackage().getName();
        String ns = null;
        String nameSpaceAdjustedFieldName = fieldName;
        if (!SAP_NAMESPACE_FOR_CLASSES.equals(packageName)) {
            ns = nsList.get(packageName);
            if (ns != null) {
                nameSpaceAdjustedFieldName = ns + ":" + fieldName;
            }
        }
        return nameSpaceAdjustedFieldName;
    }

    private void doPreParsing(final Object fieldValue) {
        if (fieldValue instanceof ISzHasPreParsing) {
            ((ISzHasPreParsing) fieldValue).doPreParse();
        }
    }

    /**
     * Returns the public DEFAULT object of the class or null if no default is defined
     * 
     * @param parentClass
     *            the class of the object
     * @return the default object or null
     */
    private Object getDefaultObject(final Class<? extends Object> parentClass) {
        try {
            final Field defaultType = parentClass.getField("DEFAULT");
            if ((defaultType != null) && parentClass.isAssignableFrom(defaultType.getType())) {
                return defaultType.get(parentClass);
            }
        } catch (final NoSuchFieldException e) {
            return null;
        } catch (final IllegalAccessException e) {
            return null;
        }
        return null;
    }

    private boolean addFieldAsAttribute(final Object fieldValue, final Class<?> clazz) {
        // The instanceof check also covers enum constants with their own bodies, whose runtime
        // class is an anonymous subclass for which isEnum is false; such values are written with
        // toString.
        return (clazz.isEnum()) || (clazz.equals(STRING_CLASS)) || (fieldValue instanceof Enum<?>);
    }

    /**
     * Static fields and fields annotated NoContent are never serialized.
     */
    private boolean isContentField(final Field field) {
        if (Modifier.isStatic(field.getModifiers())) {
            return false;
        }
        if (field.getAnnotation(NO_CONTENT_ANNOTATION_CLASS) != null) {
            return false;
        }
        return true;
    }

    /**
     * Each item is written as an element named after its own class, and the list's field is passed
     * on so reference annotations on that field apply to the items; an empty list writes nothing.
     */
    private void addListElement(final String parentName, final Object parentObj,
            final Class<? extends Object> parentClass, final Field listField) {
        final List<?> listObj = (List<?>) parentObj;
        if (listObj.size() > 0) {
            for (final Object obj : listObj) {
                final String name = getSimpleClassName(obj);
                writeToDom(name, obj, listField);
            }
        }
    }

    /**
     * Strips the two-character "Sz" prefix, so class SzFilter gives element Filter; the check is
     * case-sensitive, so "sz" is kept.
     */
    private String getSimpleClassName(final Object object) {
        String name = object.getClass().getSimpleName();
        if (name.startsWith("Sz")) {
            name = name.substring(CLASS_NAME_PREFIX_LENGTH);
        }
        name = makeFirstLetterUpperCase(name);
        return name;
    }

    /**
     * A reference is an empty element that holds only the referenced object's UID.
     */
    private void addReferenceElement(final String fieldName, final String refId) {
        domWriter.addNode(fieldName);
        domWriter.addNodeAttribute("RefId", refId);
        domWriter.nodeCompleted();
    }

    /**
     * Returns true only if an attribute was written; false makes the caller treat the field as a
     * child element. For Object-typed fields, a converter must be registered for the runtime class
     * before anything is tried.
     */
    private boolean addedByTypeConverter(final Field field, final Class<?> clazz, final Object fieldValue) {
        if (field.getType().equals(OBJECT_CLASS)) {
            if (TypeConverterRegister.getTypeConverter(clazz) == null) {
                return false;
            }
        }
        // The converter is chosen by the value's runtime class, and it must confirm it can turn
        // the value into a String before it is used.
        final ITypeConverter typeConverter = TypeConverterRegister.getTypeConverter(fieldValue.getClass());
        if ((typeConverter != null) && typeConverter.canConvert(clazz, STRING_CLASS, fieldValue)) {
            final String name = makeFirstLetterUpperCase(field.getName());
            final String value = (String) typeConverter.convert(clazz, STRING_CLASS, fieldValue);
            domWriter.addNodeAttribute(name, value);
            return true;
        }
        return false;
    }

    private void writeComplexFieldsToDom(final String parentName, final Object parentObj,
            final List<Field> fieldList, final Class<? extends Object> parentClass) {
        // componentInfo is moved to the front so it is always the first child element written
        // under its parent.
        sortFieldList(fieldList);
        for (final Field field : fieldList) {
            writeComplexFieldToDom(parentName, parentObj, parentClass, field);
        }
    }

    /**
     * Sorts the componentInfo field to the front of the list.
     * 
     * @param fieldList
     *            The unsorted list of fields
     */
    private void sortFieldList(final List<Field> fieldList) {
        // The loop starts at index 1 because a match at index 0 is already in front; only the
        // first match is moved.
        for (int i = 1; i < fieldList.size(); i++) {
            if (fieldList.get(i).getName().equals(COMPONENT_INFO_FIELD)) {
                final Field field = fieldList.get(i);
                fieldList.remove(i);
                fieldList.add(0, field);
                break;
            }
        }
    }

    private void writeComplexFieldToDom(final String parentName, final Object parentObj,
            final Class<? extends Object> parentClass, final Field field) {
        // needParentName is true unless this field is the class's content property; only then is
        // the value wrapped in a property element.
        boolean needParentName = true;
        String parentElementName = null;
        needParentName = !isContentPropertyDefinedForField(parentObj, parentClass, field);
        String fieldName = field.getName();
        if (needParentName) {
            // The property element is "Parent.Field", using only the part after the first dot of a
            // name that already has one, for example parent "Query" and field filter give
            // "Query.Filter".
            parentElementName = (parentName.contains(".") ? parentName.substring(parentName.indexOf(".") + 1)
                    : parentName)
                    + "." + makeFirstLetterUpperCase(fieldName);
            domWriter.addNode(parentElementName);
        } else if (LIST_CLASS.isAssignableFrom(field.getType())) {
            addListElement(parentName, getFieldValue(parentObj, parentClass, field), parentClass, field);
            return;
        }
        final Object fieldValue = getFieldValue(parentObj, parentClass, field);
        // The element for the value is named after the value's class, not the field, for example
        // an SzFilter value gives "Filter".
        fieldName = getSimpleClassName(fieldValue);
        writeToDom(fieldName, fieldValue, field);
        if (needParentName) {
            domWriter.nodeCompleted();
        }
    }

    /**
     * True if the ContentProperty names this field (case is ignored), or if the content field is a
     * list whose element type accepts this field's value.
     */
    private boolean isContentPropertyDefinedForField(final Object parentObj, final Class<? extends Object> parentClass,
            final Field field) {
        final ContentProperty contentProperty = parentClass.getAnnotation(CONTENT_PROPERTY_ANNOTATION_CLASS);
        if (contentProperty != null) {
            if (contentProperty.content().equalsIgnoreCase(field.getName())) {
                return true;
            }
            return isContentPropertyDefinedForList(parentObj, parentClass, contentProperty, field);
        }
        return false;
    }

    /**
     * Check whether the field is a sublist with list that has the same name as the content property
     * 
     * @param parentObj
     *            fieldValue
     * @param parentClass
     *            the class of the parent object
     * @param contentProperty
     *            content property annotations which contains the name of the field
     * @param field
     *            possible sublist to check
     * @return "true" if the field is a sublist that does match the content property name else "false"
     */
    @SuppressWarnings("rawtypes")
    private boolean isContentPropertyDefinedForList(final Object parentObj,
            final Class<? extends Object> parentClass, final ContentProperty contentProperty, final Field field) {
        // The content field must be declared with a type argument, because its generic type is
        // cast to ParameterizedType.
        final Field contentField = cache.getDeclaredField(parentClass, contentProperty.content());
        if ((contentField != null) && LIST_CLASS.isAssignableFrom(contentField.getType())) {
            if (contentField.getGenericType() != null) {
                Type parameterizedType = ((ParameterizedType) contentField.getGenericType())
                        .getActualTypeArguments()[0];
                // Nested type arguments are unwrapped by taking the first argument each time, so
                // List<List<X>> yields X; the result must be a plain class for the cast below.
                while (parameterizedType instanceof ParameterizedType) {
                    final Type[] types = ((ParameterizedType) parameterizedType).getActualTypeArguments();
                    if (types.length > 0) {
                        parameterizedType = types[0];
                    }
                }
                // The field's value must be non-null here; the caller only collects fields whose
                // value is non-null.
                if (((Class) parameterizedType).isAssignableFrom(getFieldValue(parentObj, parentClass, field)
                        .getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Object getFieldValue(final Object parentObj, final Class<? extends Object> parentClass,
            final Field field) {
        final String fieldName = field.getName();
        String methodName;
        // For a primitive boolean field the getter name is "is" followed by the field name, and
        // for any other field it is "get" followed by the field name; the cache resolves the
        // actual method.
        if (field.getType().isPrimitive() && (field.getType() == boolean.class)) {
            methodName = BOOLEAN_GET_PREFIX + fieldName;
        } else {
            methodName = GETTER_PREFIX + fieldName;
        }
        try {
            // Any lookup or invocation failure is rethrown unchecked, which ends the whole
            // serialization.
            return cache.getMethod(parentClass, methodName).invoke(parentObj);
        } catch (final Exception e) {
            throw new BicsBaseRuntimeException(e);
        }
    }

    private String makeFirstLetterUpperCase(final String string) {
        String tmpString = string;
        // The input must be non-empty, since charAt(0) is read; Locale.ENGLISH keeps upper-casing
        // from changing with the default locale.
        if (Character.isLowerCase(tmpString.charAt(0))) {
            tmpString = tmpString.substring(0, 1).toUpperCase(Locale.ENGLISH) + tmpString.substring(1);
        }
        return tmpString;
    }

    /**
     * Besides the annotation checks, this method has a side effect: the first time an element's
     * UID is seen it is recorded and false is returned, so it must run once per write, and any
     * later call with the same UID returns true.
     */
    private boolean isReferenceElement(final Field field, final Class<? extends Object> parentClass,
            final String parentName, final Object parentObject) {
        if (field.getAnnotation(REFERENCE_ELEMENT_ANNOTATION_CLASS) != null) {
            return true;
        }
        if (LIST_CLASS.isAssignableFrom(parentClass)
                && (cache.getDeclaredField(parentClass, parentName)
                        .getAnnotation(REFERENCE_ELEMENT_ANNOTATION_CLASS) != null)) {
            return true;
        }
        if (IELEMENT_CLASS.isAssignableFrom(parentClass)) {
            final String uid = ((ISzElement) parentObject).getUid();
            if (referencedElements.contains(uid)) {
                return true;
            }
            referencedElements.add(uid);
            return false;
        }
        return false;
    }

    /**
     * The field that sortFieldList moves to the front of the complex fields.
     */
    private static final String COMPONENT_INFO_FIELD = "componentInfo";
    private static final String BOOLEAN_GET_PREFIX = "is";
    private static final String GETTER_PREFIX = "get";
    private static final Class<String> STRING_CLASS = String.class;
    private static final Class<Object> OBJECT_CLASS = Object.class;
    private static final Class<List> LIST_CLASS = List.class;
    private static final Class<ISzElement> IELEMENT_CLASS = ISzElement.class;
    private static final Class<NoContent> NO_CONTENT_ANNOTATION_CLASS = NoContent.class;
    private static final Class<ReferenceElement> REFERENCE_ELEMENT_ANNOTATION_CLASS = ReferenceElement.class;
    private static final Class<ContentProperty> CONTENT_PROPERTY_ANNOTATION_CLASS = ContentProperty.class;

    private final static String SAP_NAMESPACE_FOR_CLASSES = "com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes";
    /**
     * Always true, so doPreParsing runs for every value that writeToDom expands.
     */
    private final boolean isPreParsingEnabled = true;

    /**
     * Length of the "Sz" class-name prefix removed by getSimpleClassName.
     */
    private static final int CLASS_NAME_PREFIX_LENGTH = 2;

    @SuppressWarnings("unused")
    private static final String DEFAULT_PACKAGE = "com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes";

}
