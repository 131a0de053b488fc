/*
 * Gives every in-memory element a random MOF id, a name, public visibility, and mutable
 * collections returned directly to callers. Ownership runs through setNamespace, which keeps the
 * namespace's owned elements in step; refImmediateComposite, refOutermostComposite and refDelete
 * all build on that link. The string-keyed refGetValue and refSetValue find a public getter,
 * is-getter or setter by reflection on the runtime class, so subclasses get reflective access to
 * their properties with no extra code. The RefObject-keyed forms and the operation calls always
 * throw InvalidNameException.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * In-memory CWM model element, the base of the catalogs, schemas, tables and
 * columns the relational connectors read from their data sources. It belongs
 * to no repository: the reflective JMI calls read and write its features by
 * their getter and setter; its outermost package is the core package.
 */
public abstract class BIModelElement implements ModelElement {

	/**
	 * A fresh UUID per instance, so two elements with the same name still differ, and a rebuilt
	 * element gets a new id.
	 */
	private final String mofId = UUID.randomUUID().toString();
	private String name = null;
	private Namespace namespace = null;
	private VisibilityKind visibility = VisibilityKindEnum.VK_PUBLIC;
	/**
	 * The collections are returned directly, so callers add and remove in place.
	 */
	private final Collection clientDependency = new ArrayList();
	private final Collection constraint = new ArrayList();
	private final Collection importer = new ArrayList();
	private final Collection taggedValue = new ArrayList();
	private final Collection stereotype = new ArrayList();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public VisibilityKind getVisibility() {
		return visibility;
	}

	public void setVisibility(VisibilityKind visibility) {
		this.visibility = visibility;
	}

	public Collection getClientDependency() {
		return clientDependency;
	}

	public Collection getConstraint() {
		return constraint;
	}

	public Collection getImporter() {
		return importer;
	}

	public Collection getTaggedValue() {
		return taggedValue;
	}

	public Collection getStereotype() {
		return stereotype;
	}

	public Namespace getNamespace() {
		return namespace;
	}

	/** Moves this element into namespace: it leaves the owned elements of its old namespace and joins the new one's. */
	public void setNamespace(Namespace namespace) {
		// Leaving the old namespace first keeps the element owned by at most one namespace.
		// Setting the same namespace again moves it to the end of the owned elements.
		if (this.namespace != null)
			this.namespace.getOwnedElement().remove(this);
		this.namespace = namespace;
		// The contains check keeps an element the caller already added from being listed twice.
		if (namespace != null && !namespace.getOwnedElement().contains(this))
			namespace.getOwnedElement().add(this);
	}

	// javax.jmi.reflect

	public boolean refIsInstanceOf(RefObject objType, boolean considerSubtypes) {
		// There is no metamodel, so no type matches.
		return false;
	}

	public RefClass refClass() {
		return null;
	}

	public RefFeatured refImmediateComposite() {
		return namespace;
	}

	public RefFeatured refOutermostComposite() {
		// Walks up the namespace chain: a table in a schema in a catalog returns the catalog, and
		// an element with no namespace returns itself. A BIColumn placed only through setOwner has
		// no namespace, so it returns itself.
		RefFeatured outermost = this;
		while (outermost instanceof ModelElement && ((ModelElement) outermost).getNamespace() != null)
			outermost = ((ModelElement) outermost).getNamespace();
		return outermost;
	}

	public void refDelete() {
		// Deleting only detaches the element from its namespace; its fields stay as they were.
		setNamespace(null);
	}

	public void refSetValue(RefObject feature, Object value) {
		throw new InvalidNameException(String.valueOf(feature));
	}

	public void refSetValue(String featureName, Object value) {
		// A missing setter leaves m null, and the NullPointerException from invoke is caught the
		// same way as a wrong argument type. Either case surfaces as InvalidNameException.
		Method m = accessor("set", featureName, 1);
		try {
			m.invoke(this, new Object[] { value });
		} catch (Exception e) {
			throw new InvalidNameException(featureName);
		}
	}

	public Object refGetValue(RefObject feature) {
		throw new InvalidNameException(String.valueOf(feature));
	}

	public Object refGetValue(String featureName) {
		// "get" is tried before "is": for "system", getSystem is absent, so isSystem is used. An
		// exception thrown by the getter itself also becomes InvalidNameException.
		Method m = accessor("get", featureName, 0);
		if (m == null)
			m = accessor("is", featureName, 0);
		try {
			return m.invoke(this, new Object[0]);
		} catch (Exception e) {
			throw new InvalidNameException(featureName);
		}
	}

	private Method accessor(String prefix, String featureName, int arguments) {
		// Only the first character is upper-cased, so "temporaryScope" becomes getTemporaryScope.
		// An empty name throws StringIndexOutOfBoundsException here, outside the callers' try
		// blocks.
		String methodName = prefix + Character.toUpperCase(featureName.charAt(0)) + featureName.substring(1);
		// getMethods lists public methods, inherited ones included. The first one matching by name
		// and argument count wins, and Java does not fix the order of that array.
		Method[] methods = getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(methodName) && methods[i].getParameterTypes().length == arguments)
				return methods[i];
		}
		return null;
	}

	public Object refInvokeOperation(RefObject operation, List args) {
		throw new InvalidNameException(String.valueOf(operation));
	}

	public Object refInvokeOperation(String operationName, List args) {
		throw new InvalidNameException(operationName);
	}

	public RefObject refMetaObject() {
		return null;
	}

	public RefPackage refImmediatePackage() {
		return null;
	}

	/** The core package, which serves the elements' tagged values. */
	public RefPackage refOutermostPackage() {
		return BICorePackage.INSTANCE;
	}

	public String refMofId() {
		return mofId;
	}

	public Collection refVerifyConstraints(boolean deepVerify) {
		// Always a new empty list: no constraint violations are reported.
		return new ArrayList();
	}

	public String toString() {
		// The name, or null for an unnamed element.
		return name;
	}
}
