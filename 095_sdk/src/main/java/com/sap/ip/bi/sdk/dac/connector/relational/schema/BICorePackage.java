/*
 * Answers the JMI package and association calls for the in-memory elements. It stores no links:
 * the tagged-value association reads and writes each ModelElement's own taggedValue collection,
 * with end1 always the element and end2 the tagged value. Every link method casts its arguments,
 * so passing other objects throws ClassCastException. Lookups by the Core package names or the
 * TaggedElement association name return this same object.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.RefStruct;

import org.omg.cwm.objectmodel.core.CorePackage;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * The outermost package of the in-memory model elements: the CWM core
 * package (nested in itself as "Core"), which serves the tagged elements
 * (an element's tagged values), being their association itself. It has no
 * metamodel: the other reflective calls are invalid.
 */
public final class BICorePackage implements CorePackage, TaggedElement {

	/**
	 * The only instance, since the constructor is private.
	 */
	public static final BICorePackage INSTANCE = new BICorePackage();

	private static final String CORE = "Core";
	/**
	 * refPackage(String) accepts this qualified name as well as the short one.
	 */
	private static final String CORE_QUALIFIED = "org.omg.cwm.objectmodel.Core";

	private BICorePackage() {
	}

	public TaggedElement getTaggedElement() {
		// The package itself acts as the association.
		return this;
	}

	public Collection getTaggedValue(ModelElement modelElement) {
		// Returns the element's live collection, so changes made through it change the element.
		return modelElement.getTaggedValue();
	}

	/**
	 * Returns the collection's own add result; for BIModelElement's ArrayList that is true even
	 * for a duplicate.
	 */
	public boolean add(ModelElement modelElement, TaggedValue taggedValue) {
		return modelElement.getTaggedValue().add(taggedValue);
	}

	public Collection refAllLinks() {
		throw invalid("refAllLinks");
	}

	public boolean refLinkExists(RefObject end1, RefObject end2) {
		// Membership uses the collection's contains, so an equal tagged value counts as linked.
		return ((ModelElement) end1).getTaggedValue().contains(end2);
	}

	public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		// Both refQuery forms ignore the end argument and treat queryObject as the element.
		return getTaggedValue((ModelElement) queryObject);
	}

	public Collection refQuery(String queryEndName, RefObject queryObject) {
		return getTaggedValue((ModelElement) queryObject);
	}

	public boolean refAddLink(RefObject end1, RefObject end2) {
		return add((ModelElement) end1, (TaggedValue) end2);
	}

	public boolean refRemoveLink(RefObject end1, RefObject end2) {
		// Removes only the first equal occurrence.
		return ((ModelElement) end1).getTaggedValue().remove(end2);
	}

	public RefClass refClass(RefObject type) {
		throw invalid("refClass");
	}

	public RefClass refClass(String typeName) {
		throw invalid("refClass " + typeName);
	}

	public RefPackage refPackage(RefObject nestedPackage) {
		throw invalid("refPackage");
	}

	public RefPackage refPackage(String nestedPackageName) {
		if (CORE.equals(nestedPackageName) || CORE_QUALIFIED.equals(nestedPackageName))
			return this;
		throw invalid("refPackage " + nestedPackageName);
	}

	public RefAssociation refAssociation(RefObject association) {
		// Any association argument returns this, since there is only one association.
		return this;
	}

	public RefAssociation refAssociation(String associationName) {
		if ("TaggedElement".equals(associationName))
			return this;
		throw invalid("refAssociation " + associationName);
	}

	public Collection refAllPackages() {
		// A new list on each call, so a caller may change it without affecting later calls.
		List packages = new ArrayList();
		packages.add(this);
		return packages;
	}

	public Collection refAllClasses() {
		return new ArrayList();
	}

	public Collection refAllAssociations() {
		List associations = new ArrayList();
		associations.add(this);
		return associations;
	}

	public RefStruct refCreateStruct(RefObject struct, List params) {
		throw invalid("refCreateStruct");
	}

	public RefStruct refCreateStruct(String structName, List params) {
		throw invalid("refCreateStruct " + structName);
	}

	public RefEnum refGetEnum(RefObject enumType, String literalName) {
		throw invalid("refGetEnum " + literalName);
	}

	public RefEnum refGetEnum(String enumName, String literalName) {
		throw invalid("refGetEnum " + enumName);
	}

	public void refDelete() {
		throw invalid("refDelete");
	}

	public RefObject refMetaObject() {
		// There is no metaobject and no enclosing package, so both are null, while the outermost
		// package is this one.
		return null;
	}

	public RefPackage refImmediatePackage() {
		return null;
	}

	public RefPackage refOutermostPackage() {
		return this;
	}

	public String refMofId() {
		// The MOF id is the fixed short name, the same on every call.
		return CORE;
	}

	public Collection refVerifyConstraints(boolean deepVerify) {
		// Returns null, not an empty collection as BIModelElement does.
		return null;
	}

	private InvalidCallException invalid(String call) {
		// Builds the exception without throwing it, so each caller can end in a throw statement
		// and needs no return value.
		return new InvalidCallException(this, null, call);
	}
}
