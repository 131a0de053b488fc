/*
 * Wraps a List of multi-valued attribute values and enforces an upper bound taken from a
 * MultiplicityType, uniqueness on add(Object), a read-only flag and a guard against composition
 * cycles around a composite owner. Mutators check readonly first, then null elements and the
 * resulting size through aboveUpper, then checkComposition, and only then delegate to the inner
 * ArrayList. Read methods delegate directly. Index-based methods pass the index itself to
 * aboveUpper, so they reject negative indices and indices over the upper bound and leave other
 * range errors to the inner list.
 */
package com.sap.ip.mmr.mof14.generic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.jmi.model.ModelElement;
import javax.jmi.model.MultiplicityType;
import javax.jmi.reflect.CompositionCycleException;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

public class AttributeMultipleValues implements List, Serializable {

	static final long serialVersionUID = 105729722091921952L;
	
	/**
	 * Must be non-null because aboveUpper reads it on every add, get, set and remove; the
	 * constructors that take a MultiplicityType store it as given.
	 */
	private MultiplicityType multiplicity = null;
	/**
	 * Replaced by an unmodifiable view once setReadonly(true) runs.
	 */
	private List list = new ArrayList();
	
	private boolean readonly = false;
	
	/**
	 * When null or not a RefObject, checkComposition only compares the element itself against it
	 * and walks no container chain.
	 */
	private RefFeatured composite = null;
	
	public AttributeMultipleValues() {
		// Lower 0 and upper -1; aboveUpper treats an upper bound of 0 or less as no maximum.
		multiplicity = new com.sap.ip.mmr.mof14.model.impl.
			MultiplicityType(0, -1, false, false);
		setReadonly(false);
	}
	
	public AttributeMultipleValues(MultiplicityType multiplicity) {
		this.multiplicity = multiplicity;
		setReadonly(false);
	}
	
	public AttributeMultipleValues(MultiplicityType multiplicity, boolean readonly) {
		this.multiplicity = multiplicity;
		setReadonly(readonly);
	}
	
	public AttributeMultipleValues(MultiplicityType multiplicity, boolean readonly, 
			RefFeatured composite) {
		this.multiplicity = multiplicity;
		this.composite = composite;
		setReadonly(readonly);
	}	

	/**
	 * Returns false for null or non-RefObject elements. It throws CompositionCycleException when
	 * the element is the composite or any ancestor reached through refImmediateComposite, and it
	 * never returns true. Example: composite C inside B inside A; adding A throws, while adding an
	 * unrelated D returns false.
	 */
	private boolean checkComposition(Object o) {
		boolean cce = false;
		if (o == null) {
			return cce;
		}
		if (!(o instanceof RefObject)) {
			return cce;
		}
		if (o.equals(composite)) {
			cce = true;
		}
		RefFeatured container = null;
		if (composite instanceof RefObject) {
			container = ((RefObject) composite).refImmediateComposite();
			// The walk ends at the first null container, at the first container that is not a
			// RefObject, or once a match is found.
			while ((container != null) && (!cce)) {
				if (container.equals(o)) {
					cce = true;
				}
				if (container instanceof RefObject) {
					container = ((RefObject) container).refImmediateComposite();
				} else {
					container = null;
				}
			}
		}
		if (cce) {
			ModelElement me = null;
			if (o instanceof RefBaseObject) {
				// The element's meta object is cast to ModelElement and passed to the exception as
				// its element.
				me = (ModelElement) ((RefBaseObject) o).refMetaObject();
			}
			throw new CompositionCycleException(o, (RefObject) me); 
		}
		return cce;
	}
	
	/**
	 * True when n is negative or above a positive upper bound. The lower bound is not checked.
	 */
	private boolean aboveUpper(int n) {
		// Example with upper 3: n=3 gives false and n=4 gives true. With upper -1, only a negative
		// n gives true.
		return (n < 0) || ((multiplicity.getUpper() > 0) && (n > multiplicity.getUpper()));
	}
	/**
	 * @see java.util.List#add(int, java.lang.Object)
	 */
	public void add(int index, Object element) throws WrongSizeException {
		// A null element is dropped silently. Unlike add(Object), this form applies no uniqueness
		// check. An index past size() passes the bound check and fails in ArrayList.
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		if (element == null) {
			return;
		}
		if ((index < 0) || (aboveUpper(size() + 1))) {
			throw new WrongSizeException(null);
		}
		if (checkComposition(element)) {
			return;
		}
		list.add(index, element);
	}
	/**
	 * @see java.util.Collection#add(java.lang.Object)
	 */
	public boolean add(Object element) throws WrongSizeException {
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		if (element == null) {
			return false;
		}
		// The size check comes before the uniqueness check. Example: with upper 2 and size 2,
		// adding a duplicate throws WrongSizeException instead of returning false.
		if (aboveUpper(size() + 1)) {
			throw new WrongSizeException(null);
		}
		// Uniqueness is decided by equals through list.contains.
		if (multiplicity.isUnique()) {
			if (list.contains(element)) {
				return false;
			}
		}
		if (checkComposition(element)) {
			return false;
		}
		return list.add(element);
	}
	/**
	 * @see java.util.Collection#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection collection) throws WrongSizeException {
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		if (collection == null) {
			return false;
		}
		// An empty collection returns true without touching the list.
		if (collection.size() == 0) {
			return true;
		}
		// The bound is checked for the whole batch, and every element is scanned for cycles before
		// anything is inserted, so a throw leaves the list unchanged. Null elements and duplicates
		// inside the collection are added as they are.
		if (aboveUpper(size() + collection.size())) {
			throw new WrongSizeException(null);
		}
		Iterator i = collection.iterator();
		Object o = null;
		while (i.hasNext()) {
			o = i.next();
			if (checkComposition(o)) {
				return false;
			}
		}
		return list.addAll(collection);
	}
	/**
	 * @see java.util.List#addAll(int, java.util.Collection)
	 */
	public boolean addAll(int index, Collection collection) throws WrongSizeException {
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		if (collection == null) {
			return false;
		}
		// Bounds use the resulting size.
		if ((index < 0) || (aboveUpper(size() + collection.size()))) {
			throw new WrongSizeException(null);
		}		
		Iterator i = collection.iterator();
		Object o = null;
		while (i.hasNext()) {
			o = i.next();
			if (checkComposition(o)) {
				return false;
			}
		}
		return list.addAll(index, collection);
	}
	/**
	 * @see java.util.List#get(int)
	 */
	public Object get(int index) throws WrongSizeException {
		// Example with upper 3: index 4 throws WrongSizeException, while index 3 reaches the list
		// and throws IndexOutOfBoundsException if size is 3 or less.
		if (aboveUpper(index)) {
			throw new WrongSizeException(null);
		}
		return list.get(index);
	}
	/**
	 * @see java.util.List#remove(int)
	 */
	public Object remove(int index) throws WrongSizeException {
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		if (aboveUpper(index)) {
			throw new WrongSizeException(null);
		}
		return list.remove(index);
	}
	/**
	 * @see java.util.List#set(int, java.lang.Object)
	 */
	public Object set(int index, Object element) throws WrongSizeException {
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		// Unlike the add methods, a null element is stored here.
		if (aboveUpper(index)) {
			throw new WrongSizeException(null);
		}
		if (checkComposition(element)) {
			return null;
		}		
		return list.set(index, element);
	}
	/**
	 * @see java.util.List#subList(int, int)
	 */
	public List subList(int fromIndex, int toIndex) {
		// Both ends are checked only against negativity and the upper bound; ordering and size
		// checks are left to the inner list.
		if (aboveUpper(fromIndex) || (aboveUpper(toIndex))) {
			throw new WrongSizeException(null);
		}
		return list.subList(fromIndex, toIndex);
	}
	/**
	 * @see java.util.Collection#clear()
	 */
	public void clear() {
		// Clears without regard to the lower bound; remove, removeAll and retainAll below likewise
		// never check it.
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		list.clear();
	}
	/**
	 * @see java.util.Collection#contains(java.lang.Object)
	 */
	public boolean contains(Object element) {
		return list.contains(element);
	}
	/**
	 * @see java.util.Collection#containsAll(java.util.Collection)
	 */
	public boolean containsAll(Collection collection) {
		return list.containsAll(collection);
	}
	/**
	 * @see java.util.List#indexOf(java.lang.Object)
	 */
	public int indexOf(Object element) {
		return list.indexOf(element);
	}
	/**
	 * @see java.util.Collection#isEmpty()
	 */
	public boolean isEmpty() {
		return list.isEmpty();
	}
	/**
	 * @see java.util.Collection#iterator()
	 */
	public Iterator iterator() {
		return list.iterator();
	}
	/**
	 * @see java.util.List#lastIndexOf(java.lang.Object)
	 */
	public int lastIndexOf(Object element) {
		return list.lastIndexOf(element);
	}
	/**
	 * @see java.util.List#listIterator()
	 */
	public ListIterator listIterator() {
		return list.listIterator();
	}
	/**
	 * @see java.util.List#listIterator(int)
	 */
	public ListIterator listIterator(int index) {
		return list.listIterator(index);
	}
	/**
	 * @see java.util.Collection#remove(java.lang.Object)
	 */
	public boolean remove(Object element) {
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		return list.remove(element);
	}
	/**
	 * @see java.util.Collection#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection collection) {
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		return list.removeAll(collection);
	}
	/**
	 * @see java.util.Collection#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection collection) {
		if (readonly) {
			throw new UnsupportedOperationException();		
		}
		return list.retainAll(collection);
	}
	/**
	 * @see java.util.Collection#size()
	 */
	public int size() {
		return list.size();
	}
	/**
	 * @see java.util.Collection#toArray()
	 */
	public Object[] toArray() {
		return list.toArray();
	}
	/**
	 * @see java.util.Collection#toArray(java.lang.Object[])
	 */
	public Object[] toArray(Object[] array) {
		return list.toArray(array);
	}
	// --- Getter and Setter -----------------------------------------------------------
	
	/**
	 * Returns the readonly.
	 * @return boolean
	 */
	public boolean isReadonly() {
		return readonly;
	}

	/**
	 * Sets the readonly.
	 * @param readonly The readonly to set
	 */
	public void setReadonly(boolean readonly) {
		// Wrapping is not undone. After setReadonly(true), a later setReadonly(false) clears the
		// flag, but the list stays unmodifiable and mutators then throw
		// UnsupportedOperationException from the wrapper.
		this.readonly = readonly;
		if (this.readonly) {
			list = Collections.unmodifiableList(list);	
		}
	}

	/**
	 * Returns the composite.
	 * @return RefFeatured
	 */
	public RefFeatured getComposite() {
		return composite;
	}

	/**
	 * Sets the composite.
	 * @param composite The composite to set
	 */
	public void setComposite(RefFeatured composite) {
		// Affects only later add and set calls; elements already stored are not checked again.
		this.composite = composite;
	}

	
}
