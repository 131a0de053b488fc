/*
 * Wraps one repository object as a node of a model forest. It keeps the object, the parent object
 * resolved for it, and a mutable child list that ModelHierarchy appends to when it links nodes.
 * Hashing and equality come from the wrapped object, and show prints the subtree depth first.
 */
package com.sap.ip.mmr.bridge;

import com.sap.ip.mmr.foundation.UtilitiesInternal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefObject;

public class ModelHierarchyNode {

	private RefObject refObject;
	private RefObject refObjectParent;
	private List children = new ArrayList();

	public ModelHierarchyNode(RefObject refObject, RefObject refObjectParent) {
		this.refObject = refObject;
		this.refObjectParent = refObjectParent;
	}

	/**
	 * @return Returns the children.
	 */
	public List getChildren() {
		return children;
	}

	/**
	 * @return Returns the refObject.
	 */
	public RefObject getRefObject() {
		return refObject;
	}

	/**
	 * @return Returns the refObjectParent.
	 */
	public RefObject getRefObjectParent() {
		return refObjectParent;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return refObject.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return refObject.hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object arg0) {
		if (arg0 instanceof ModelHierarchyNode) {
			return refObject.equals(((ModelHierarchyNode) arg0).refObject);
		}
		// A non-node argument is compared with the wrapped object itself, so a node can equal a
		// raw RefObject.
		return refObject.equals(arg0);
	}

	public void show(int indent) {
		System.out.println(UtilitiesInternal.getUtilitiesInternal().getSpaces(indent) + this.toString());
		Iterator i = getChildren().iterator();
		while (i.hasNext()) {
			ModelHierarchyNode mhn = (ModelHierarchyNode) i.next();
			// Each level is indented two spaces more than its parent: a root at 0, a child at 2, a
			// grandchild at 4.
			mhn.show(indent + 2);
		}
	}

}
