/*
 * Builds a graph of model objects from a DOM tree in which element names name classes in the model
 * package. Each element becomes an instance that is fetched from the ElementFactory by its Uid or
 * RefId, or else constructed. Attributes and child elements are then written into that instance by
 * reflection, through setters or add/get methods. A dotted element name such as "Owner.Prop"
 * targets a field of the enclosing object, while an undotted child goes into a List parent or into
 * the field named by the parent's ContentProperty annotation. Every model Element met on the way
 * is recorded as used by the nearest enclosing Element, and a generic type is passed down so that
 * fields declared with a type variable can be given a concrete class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Components;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ElementFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.TypeConverterRegister;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.IBicsQueryDeserializer;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XamlDomDeserializer implements IBicsQueryDeserializer {

	private static final Class<ContentProperty> CONTENT_PROPERTY_ANNOTATION_CLASS = ContentProperty.class;
	private static final String PACKAGE = "com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes";
	private static final String SETTER_PREFIX = "set";

	/**
	 * Every instance that has a Uid or RefId, and every new component version, comes from this
	 * factory, so all parse calls on this deserializer share it.
	 */
	private final ElementFactory elementFactory;

	/**
	 * Lookups of declared fields, methods and constructors go through this cache; callers treat a
	 * null field or method as absent.
	 */
	private final CacheReflectionUtil cache = new CacheReflectionUtil();

	public XamlDomDeserializer(ElementFactory elementFactory) {
		this.elementFactory = elementFactory;
	}

	@Override
	public ComponentDocument parse(String uid, Document doc) {
		// The root is taken as the document's first child, and it must resolve to the model
		// Document class or parsing stops with an exception.
		Node node = doc.getFirstChild();
		Class<?> clazz = getClass(node);
		if (!clazz.equals(com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document.class)) {
			throw new BicsBaseRuntimeException(
					"Root node for xml document needs to be <Document>");
		}
		com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document document = new com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document();
		// The parent element is null here, so used-element links start only at the Elements found
		// below the root.
		parseNode(node, document, null);

		if (uid == null) {
			// Without a given uid the last component of the document is used
			Components componentsObject = document.getComponents();
			uid = componentsObject.getComponents().get(componentsObject.getComponents().size() - 1)
					.getUid();
		}

		return new ComponentDocument(uid, document);
	}

	@Override
	public Object parseNode(Node node) {
		// There is no parent object, so no used-element link is made for the top node, and a
		// member class would receive a null outer instance.
		return parseNodeInternal(null, node);
	}

	@Override
	public ISzComponent parseNewComponentNode(String uid, Node node) {

		ISzComponent newComponent = elementFactory.addNewComponentVersion(uid);
		// The new component is both the target object and the parent element, so every Element
		// referenced inside the node is recorded as used by it.
		parseNode(node, newComponent, newComponent);

		return newComponent;
	}

	@Override
	public ISzComponent parseComponentHeader(Element componentElement) {
		String compUid = componentElement.getAttribute("Uid");
		// The component itself is fetched from the factory by its Uid attribute; only its info
		// sub-node is parsed, not its whole content.
		ISzComponent component = (ISzComponent) elementFactory.getElement(compUid,
				getClass(componentElement));
		component.setReusable(true);
		SzComponent componentInfo = (SzComponent) parseNodeInternal(component,
				getComponentInfoNode(componentElement));
		component.setComponentInfo(componentInfo);
		return component;
	}

	/**
	 * A dotted name writes a property of the given parent and returns null; any other name yields
	 * a new or looked-up object that is then filled recursively and returned.
	 */
	private Object parseNodeInternal(Object parent, Node node) {
		String name = node.getNodeName();
		ISzElement parentElement = parent instanceof com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Element ? (ISzElement) parent
				: null;
		if (name.contains(".")) {
			parsePropertyElement(node, parent, null, parentElement);
		} else {
			Class<?> clazz = getClass(node);
			if (clazz != null) {
				Object obj = getInstance(parent, clazz, node);
				parentElement = addUsingElementInformation(parentElement, obj);
				parseNode(node, obj, parentElement);
				return obj;
			}
		}
		return null;
	}

	/**
	 * Same as the four-argument overload with no generic type, so fields typed by a type variable
	 * fall back to their erased type.
	 */
	private void parseNode(Node node, Object parentObject,
			ISzElement parentElement) {

		if (node.hasAttributes()) {
			parseAttributes(node.getAttributes(), parentObject, parentElement, null);
		}
		if (node.hasChildNodes()) {
			parseChildren(node.getChildNodes(), parentObject, parentElement, null);
		}
	}

	private void parseNode(Node node, Object parentObject,
			ISzElement parentElement, Type genericType) {
		if (node.hasAttributes()) {
			parseAttributes(node.getAttributes(), parentObject, parentElement,
					genericType);
		}
		if (node.hasChildNodes()) {
			parseChildren(node.getChildNodes(), parentObject, parentElement, genericType);
		}

	}

	/**
	 * getElementsByTagName searches all descendants in document order, so a nested "Component" is
	 * found before the "<Name>.ComponentInfo" form is tried.
	 */
	private Node getComponentInfoNode(Element componentElement) {
		Node result = componentElement.getElementsByTagName("Component").item(0);
		if (result == null) {
			String parentName = componentElement.getNodeName();

			result = componentElement.getElementsByTagName(parentName + "."
					+ "ComponentInfo").item(0);
		}
		return result;
	}

	private void parseAttributes(NamedNodeMap attributes, Object parent,
			ISzElement parentElement, Type genericType) {
		// Each attribute name is looked up as a declared field of the parent's class; when none
		// matches, addField does nothing and the attribute is ignored.
		for (int i = 0; i < attributes.getLength(); i++) {
			Node node = attributes.item(i);
			String name = node.getNodeName();
			if (name != null) {
				addField(name, node, parent, genericType, parentElement);
			}
		}
	}

	private void addField(String fieldName, Node node, Object parent,
			Type genericType, ISzElement parentElement) {

		// The field supplies only the target type and name; the value is written by calling "set"
		// plus the declared field name, e.g. field Name leads to setName.
		Field field = cache.getDeclaredField(parent.getClass(), fieldName);
		if (field != null) {
			Class<?> clazz = getFieldType(genericType, field);
			try {
				Object fieldValue = retrieveNodeValue(node, parentElement, clazz);
				setFieldValue(field.getName(), parent, fieldValue);
			} catch (Exception e) {
				throw new BIBaseRuntimeException("Error retrieving the field value.", e);
			}
		}
	}

	private Object retrieveNodeValue(Node node, ISzElement parentElement,
			Class<?> clazz) {
		// The checks run in a fixed order: primitive, String, enum, Object, registered converter,
		// and finally an element reference by uid. Only the last of these touches the factory.
		if (clazz.isPrimitive()) {
			return TypeConverterRegister.getPrimitiveTypeConverter()
					.convert(node.getNodeValue().getClass(), clazz, node.getNodeValue());
		} else if (clazz.equals(String.class)) {
			return node.getNodeValue();
		} else if (clazz.isEnum()) {
			try {
				// getMethod finds the static Enum.valueOf(Class, String) that every enum inherits,
				// so the text must match a constant name exactly.
				Method valueOfMethod = clazz.getMethod("valueOf", Class.class, String.class);
				return valueOfMethod.invoke(null, clazz, node.getNodeValue());
			} catch (Exception e) {
				throw new BIBaseRuntimeException(e);
			}
		} else if (clazz.equals(Object.class)) {
			return node.getNodeValue();
		}

		ITypeConverter typeConverter = TypeConverterRegister
				.getTypeConverter(clazz);
		if (typeConverter != null) {
			return typeConverter.convert(String.class, clazz, node.getNodeValue());
		} else if (ISzElement.class.isAssignableFrom(clazz)) {
			// A non-converted ISzElement attribute holds the uid of another element, which is
			// resolved through the factory and recorded as used by the current element.
			ISzElement element = elementFactory.getElement(node.getNodeValue());
			addUsingElementInformation(parentElement, element);
			return element;
		} else {
			throw new IllegalArgumentException(
					"No type converter available for class " + clazz.getName() + ".");
		}
	}

	private Class<?> getFieldType(Type genericType, Field field) {
		Class<?> clazz = null;

		// For a field declared as a type variable, the type passed down from the enclosing field
		// is used; with no such type, the erased field type applies.
		if (field.getGenericType() instanceof TypeVariable<?>) {
			clazz = (Class<?>) genericType;
		}
		if (clazz == null) {
			clazz = field.getType();

		}

		return clazz;
	}

	private void parseChildren(NodeList nodes, Object parent, ISzElement parentElement,
			Type genericType) {

		ISzElement localParentElement = null;
		for (int i = 0; i < nodes.getLength(); i++) {
			// Reset for each child so that every sibling starts from the same parent element.
			localParentElement = parentElement;
			Node node = nodes.item(i);

			if (isValidNode(node)) {
				String name = node.getNodeName();

				if (name.contains(".")) {
					// A property element with no children is skipped, leaving that field
					// unchanged.
					if (node.hasChildNodes()) {
						parsePropertyElement(node, parent, genericType, localParentElement);
					}
				} else {
					Class<?> parentClass = parent.getClass();
					// When the parent object is itself a List, each undotted child is parsed as an
					// item and appended directly.
					if (List.class.isAssignableFrom(parentClass)) {
						@SuppressWarnings("unchecked")
						List<Object> parentList = (List<Object>) parent;
						parentList.add(parseListChild(node, genericType, localParentElement));
					} else {
						parseContentPropertyChild(node, parent, genericType,
								localParentElement, parentClass);
					}
				}
			}
		}

	}

	private void parsePropertyElement(Node node, Object parentObject,
			Type genericType, ISzElement localParentElement) {

		Class<?> clazz;
		if (node.hasAttributes()) {
			throw new IllegalArgumentException(
					"Content property must not have attributes.");
		}
		String name = node.getNodeName();
		// The field name is the text after the first dot, e.g. "Query.Dimensions" gives
		// "Dimensions"; the owner prefix is not checked.
		name = name.substring(name.indexOf(".") + 1);

		Field field = cache.getDeclaredField(parentObject.getClass(), name);
		clazz = getFieldType(genericType, field);
		// For a List field, each valid child becomes one item, and items are added in document
		// order through addListItem.
		if (List.class.isAssignableFrom(clazz)) {
			Object[] listItems = parseListChildren(node.getChildNodes(),
					localParentElement, genericType);
			for (Object listItem : listItems) {
				if (listItem != null) {
					addListItem(name, parentObject, listItem);
				}
			}
		} else {
			if (clazz.isInterface()) {
				// An interface-typed field gets its concrete class from the name of the first
				// valid child element.
				clazz = getClass(getChildNode(node));
			}

			genericType = getGenericType(field, genericType);

			// The object is created from the first valid child, so that child's Uid or RefId is
			// honoured. The attributes and children of every valid child are then parsed into this
			// same object.
			Object obj = getInstance(parentObject, clazz, getChildNode(node));
			setFieldValue(field.getName(), parentObject, obj);
			localParentElement = addUsingElementInformation(localParentElement, obj);

			parseNodes(node.getChildNodes(), obj, localParentElement, genericType);
		}
	}

	private void parseNodes(NodeList nodes, Object parentObject,
			ISzElement parentElement, Type genericType) {
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (isValidNode(node)) {
				parseNode(node, parentObject, parentElement, genericType);
			}
		}
	}

	private Object[] parseListChildren(NodeList nodes, ISzElement parentElement,
			Type genericType) {
		// The array has one slot per child node, including text and comments, so those slots stay
		// null and callers skip them.
		Object[] listItems = new Object[nodes.getLength()];
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (isValidNode(node)) {
				listItems[i] = parseListChild(node, genericType, parentElement);
			}
		}
		return listItems;
	}

	private boolean isValidNode(Node node) {
		// Whitespace between elements arrives as text nodes, which this check excludes, along with
		// comments.
		return node.getNodeType() != Node.COMMENT_NODE
				&& node.getNodeType() != Node.TEXT_NODE && node.getNodeName() != null;
	}

	private Object parseListChild(Node node, Type genericType, ISzElement parentElement) {
		Class<?> clazz = getClass(node);
		// A null parent is passed, so list items that are member classes get a null outer
		// instance.
		Object listElement = getInstance(null, clazz, node);

		ISzElement localParentElement = addUsingElementInformation(parentElement,
				listElement);
		parseNode(node, listElement, localParentElement, genericType);
		return listElement;
	}

	private void parseContentPropertyChild(Node node, Object parent,
			Type genericType, ISzElement localParentElement, Class<?> parentClass) {

		// Any undotted child of a non-List object needs this annotation, which names the field
		// that takes such children.
		ContentProperty contentProperty = parentClass
				.getAnnotation(CONTENT_PROPERTY_ANNOTATION_CLASS);

		if (contentProperty == null) {
			throw new UnsupportedOperationException("No content property defined for class "
					+ parentClass.getName() + ".");
		}

		String name = node.getNodeName();
		Field field =  cache.getDeclaredField(parentClass, name);
		Class<?> clazz = null;
		// When the child name is not a declared field, the class comes from the element name and
		// the target becomes the content field.
		if (field == null) {
			clazz = getClass(node);
			field = cache.getDeclaredField(parentClass, contentProperty.content());
		} else {
			clazz = field.getType();
		}

		boolean isContentProperty = false;
		// The child is accepted if it is named after the content field, or if its class fits the
		// content field's type or its List element type. For example, a List<Dimension> field
		// accepts a <Dimension> child.
		if (name.equals(contentProperty.content())) {
			isContentProperty = true;
		} else {
			Field contentField = cache.getDeclaredField(parentClass,
					contentProperty.content());
			if (contentField.getType().isAssignableFrom(clazz)) {
				isContentProperty = true;
				genericType = getGenericType(contentField, genericType);
			} else if (List.class.isAssignableFrom(contentField.getType())
					&& contentField.getGenericType() != null) {
				// If the list element type is itself parameterized, such as Ref<X>, X is carried
				// down as the generic type and the raw type Ref is the one tested.
				Type typeParam = ((ParameterizedType) contentField.getGenericType())
						.getActualTypeArguments()[0];
				if (typeParam instanceof ParameterizedType) {
					genericType = getGenericType(genericType,
							((ParameterizedType) typeParam).getActualTypeArguments()[0]);
					typeParam = ((ParameterizedType) typeParam).getRawType();
				}
				if (typeParam instanceof TypeVariable<?>) {
					// For an element type like T extends A, the first bound that accepts the
					// child's class wins and becomes the generic type for the child's own fields.
					Type[] bounds = ((TypeVariable<?>) typeParam).getBounds();
					for (Type bound : bounds) {
						if (((Class<?>) bound).isAssignableFrom(clazz)) {
							isContentProperty = true;
							genericType = getGenericType(genericType, bound);
							break;
						}
					}

				} else {
					if (((Class<?>) typeParam).isAssignableFrom(clazz)) {
						isContentProperty = true;
					}
				}
			}
		}

		if (isContentProperty) {
			Object obj;

			obj = getInstance(parent, clazz, node);
			localParentElement = addUsingElementInformation(localParentElement, obj);

			// List fields grow by one item per child, whereas other fields are replaced through
			// their setter.
			if (List.class.isAssignableFrom(field.getType())) {
				addListItem(field.getName(), parent, obj);
			} else {
				setFieldValue(field.getName(), parent, obj);
			}

			parseNode(node, obj, localParentElement, genericType);
		} else {
			throw new BicsBaseRuntimeException("No field " + name + " in class "
					+ parentClass.getName());
		}
	}

	@SuppressWarnings("unchecked")
	private void addListItem(String fieldName, Object parentObject, Object listItem) {
		Class<?> parentClass = parentObject.getClass();

		Method addListItemMethod;
		try {
			// For field Items this tries addItems, then addItem with the last character cut off,
			// and finally getItems with an add on the list it returns.
			addListItemMethod = cache.getMethod(parentClass, "add" + fieldName);
			if (addListItemMethod == null) {
				addListItemMethod = cache.getMethod(parentClass, "add"
						+ fieldName.substring(0, fieldName.length() - 1));
			}
			if (addListItemMethod != null) {
				addListItemMethod.invoke(parentObject, listItem);
			} else {
				Method getListMethod = cache.getMethod(parentClass, "get" + fieldName);
				List<Object> retrievedList = (List<Object>) getListMethod.invoke(parentObject);
				retrievedList.add(listItem);
			}
		} catch (Exception e) {
			throw new BicsBaseRuntimeException(e);
		}

	}

	private void setFieldValue(String fieldName, Object parentObject, Object value) {
		try {
			String methodName = SETTER_PREFIX + fieldName;
			Method method = cache.getMethod(parentObject.getClass(), methodName);
			// Without a matching setter the value is silently dropped.
			if(method!=null){
			method.invoke(parentObject, value);
			}
		} catch (Exception e) {
			throw new BicsBaseRuntimeException("Error setting the field value.", e);
		}
	}

	private Node getChildNode(Node node) {
		// Returns the first child that is neither text nor a comment, and throws if there is none.
		for (int i = 0; i < node.getChildNodes().getLength(); i++) {
			Node childNode = node.getChildNodes().item(i);
			if (isValidNode(childNode)) {
				return childNode;
			}
		}
		throw new IllegalArgumentException("Node has no child node.");
	}

	private Class<?> getClass(Node node) {
		// The local name is null for nodes built without namespace support, so the DOM must come
		// from a namespace-aware parser.
		return getClass(node.getLocalName(), node.getNamespaceURI());
	}

	private Class<?> getClass(String name, String nameSpaceURI) {
		String absoluteName;
		String absoluteSzName;
		// No namespace means the model package. Any namespace other than the exact package name is
		// rejected.
		if (nameSpaceURI == null) {
			absoluteName = PACKAGE + "." + name;
			absoluteSzName = PACKAGE + ".Sz" + name;
		} else if (!nameSpaceURI.equals(PACKAGE)) {
			throw new IllegalArgumentException("No class with name " + name + " in namespace "
					+ nameSpaceURI + ".");
		} else {
			absoluteName = nameSpaceURI + "." + name;
			absoluteSzName = nameSpaceURI + ".Sz" + name;
		}

		// Falls back to the "Sz"-prefixed class name
		try {
			// For example, "Component" is tried as classes.Component and then as
			// classes.SzComponent before the lookup fails.
			return Class.forName(absoluteName);
		} catch (ClassNotFoundException e) {
			try {
				return Class.forName(absoluteSzName);
			} catch (ClassNotFoundException e1) {
				throw new IllegalArgumentException("No class with name " + name + " found.");
			}
		}

	}

	private Type getGenericType(Field field, Type oldGenericType) {
		Type genericType = field.getGenericType();

		return getGenericType(oldGenericType, genericType);
	}

	private Type getGenericType(Type oldGenericType, Type newGenericType) {
		// A type variable carries no new information, so the inherited type is kept.
		if (newGenericType instanceof java.lang.reflect.TypeVariable<?>) {
			return oldGenericType;
		} else {
			// Takes the first type argument repeatedly, e.g. List<List<X>> gives X; a wildcard
			// gives Object, and a plain class is returned as it is.
			while (newGenericType instanceof ParameterizedType) {
				Type[] types = ((ParameterizedType) newGenericType).getActualTypeArguments();
				if (types.length > 0) {
					newGenericType = types[0];
				}
			}
			if (newGenericType instanceof WildcardType) {
				return (Class<?>) Object.class;
			} else {
				return newGenericType;
			}
		}
	}

	private ISzElement addUsingElementInformation(ISzElement parentElement, Object obj) {

		// A model Element becomes the parent element for its own subtree once it is linked to the
		// current one; any other object leaves the current parent element in place.
		if (obj instanceof com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Element) {
			ISzElement element = (ISzElement) obj;
			if (parentElement != null) {
				parentElement.addUsedElement(element);
			}
			return element;
		}
		return parentElement;
	}

	private Object getInstance(Object parent, Class<?> clazz, Node node) {
		if (node.hasAttributes()) {
			// A Uid is checked before a RefId; either way the object comes from the factory, and
			// the node's attributes are still parsed into it afterwards.
			Node uidAttribute = node.getAttributes().getNamedItem("Uid");
			if (uidAttribute != null) {
				return elementFactory.getElement(uidAttribute.getNodeValue(), clazz);
			} else {
				Node refIdAttribute = node.getAttributes().getNamedItem("RefId");
				if (refIdAttribute != null) {
					return elementFactory.getElement(refIdAttribute.getNodeValue(), clazz);
				}
			}
		}

		Object instance = null;
		if (!clazz.isInterface() && !Modifier.isAbstract(clazz.getModifiers())) {
			instance = createInstance(parent, clazz);
		}

		// An interface or abstract class cannot be constructed, so the class named by the element
		// itself is used instead.
		if (instance == null) {
			clazz = getClass(node);
			instance = createInstance(parent, clazz);
		}
		return instance;
	}

	private Object createInstance(Object parent, Class<?> clazz) {
		Object obj = null;
		try {
			// A member class is built through a public constructor that takes its declaring class,
			// with the parent object passed as that argument.
			if (clazz.isMemberClass()) {
				obj = clazz.getConstructor(clazz.getDeclaringClass()).newInstance(
						parent);
			} else {
				obj = cache.getConstructor(clazz).newInstance();
			}
		} catch (Exception e) {
			throw new BicsBaseRuntimeException(e);
		}

		return obj;
	}

}
