/*
 * A list of proposed values, backed by a LinkedList and checked against a formatting type's
 * associated class. A list built from a type alone, or from a type and a collection, has no
 * original and rejects every public change with UnsupportedOperationException. Package code and
 * subclasses can still fill such a list through _add. A list built from another ProposalList keeps
 * it as its original and accepts changes, and reset copies the original's values back in. Null
 * elements are silently dropped on every insert path, and values of the wrong class raise
 * SimpleValueSetException.
 */
package com.sap.typeservices.impl;

import com.sap.typeservices.IProposalList;
import com.sap.typeservices.SimpleValueSetException;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class ProposalList<T> extends AbstractList<T> implements IProposalList<T>, Serializable {

	private static final long serialVersionUID = -3601953154332257397L;

	//---- fields ------------------------------------------------------------------

	/* package */ final IFormattingType<T> type;
	private final List<T> values = new LinkedList<T>();
	/**
	 * Source for reset and the switch for modifiability: non-null means modifiable.
	 */
	private final IProposalList<T> original;
	
	//---- constructors ------------------------------------------------------------------

	public ProposalList(IFormattingType<T> type, Collection<? extends T> proposals) {
		// Proposals go through _add, which bypasses the modifiability check, so this read-only
		// list can still be filled. Nulls are skipped, and a wrong-class element throws part-way
		// through.
		this(type);
		if (proposals != null) {
			for (T o: proposals) {
				_add(o);
			}
		}
	}
	
	public ProposalList(IProposalList<T> original) {
		// The cast means original must be a ProposalList, else a ClassCastException is thrown; the
		// copy shares its type.
		this.type = ((ProposalList<T>) original).type;
    	this.original = original;
    	// Fills the copy from original right away, so a new copy starts with the same elements.
    	reset();
	}
	
	public ProposalList(IFormattingType<T> type) {
    	this.type = type;

    	/** unmodifiable list (but may be updated internally) */
    	this.original = null;
	}
	
    //---- methods ------------------------------------------------------------------

    @Override
	public boolean add(T o) {
		assertModifiable();
    	return _add(o);
	}

    @Override
	public void add(int index, T element) {
		assertModifiable();
    	// A null element is ignored without error; the index is checked only once the element
    	// passes.
    	if (checkValue(element)) {
    		values.add(index, element);
    	}
	}

    @Override
	public void clear() {
		assertModifiable();
    	values.clear();
	}

    @Override
	public T get(int index) {
    	return values.get(index);
	}

    /*
     * Self-controlled modifiability
     */
    public boolean isModifiable() {
    	return original != null;
    }

    @Override
	public T remove(int index) {
		// AbstractList routes iterator removal through this method, so that removal is also
		// refused on read-only lists.
		assertModifiable();
    	return values.remove(index);
	}

    /*
     * Reset only works for manually created proposal lists
     */
    public void reset() {
    	if (original != null) {
    		clear();
    		// clear() passes its check because a non-null original means modifiable. The
    		// original's current contents are copied, so later changes to it appear after the next
    		// reset.
    		values.addAll(original);
    	}
    }

    @Override
	public T set(int index, T element) {
		assertModifiable();
    	// Like add, a null element leaves the entry unchanged; an element of the wrong class throws
    	// SimpleValueSetException.
    	return checkValue(element) ? values.set(index, element) : values.get(index);
	}

    @Override
	public int size() {
    	return values.size();
	}

    //---- helping methods ---------------------------------------------------------------

    /* package */ boolean _add(T o) {
    	// Returns false for null instead of throwing, so bulk loads skip nulls.
    	if (checkValue(o)) {
    		return values.add(o);
    	} else {
    		return false;
    	}
    }
    
	private void assertModifiable() {
		if (!isModifiable()) {
			throw new UnsupportedOperationException("proposal list is not modifiable");
		}
	}

 	private boolean checkValue(T value) {
		// Null is reported as not addable rather than rejected with an exception.
		if (value == null) return false;
		
		Class<?> attrClass = type.getAssociatedClass();
		// For a primitive associated class, the matching wrapper is required: with Integer.TYPE,
		// Integer 5 passes and Long 5L throws.
		if (attrClass.isPrimitive()) {
		        if      (attrClass == Integer.TYPE   && (value instanceof Integer))   {}
		        else if (attrClass == Boolean.TYPE   && (value instanceof Boolean))   {}
		        else if (attrClass == Long.TYPE      && (value instanceof Long))      {}
		        else if (attrClass == Double.TYPE    && (value instanceof Double))    {}
		        else if (attrClass == Short.TYPE     && (value instanceof Short))     {}
		        else if (attrClass == Float.TYPE     && (value instanceof Float))     {}
		        else if (attrClass == Byte.TYPE      && (value instanceof Byte))      {}
		        else if (attrClass == Character.TYPE && (value instanceof Character)) {}
		        else throw new SimpleValueSetException("argument must be of class {0}", type.getAssociatedClass());
		} else {
			// Non-primitive classes accept any instance, subclasses included; with String.class,
			// an Integer throws.
			if (!attrClass.isInstance(value)) {
				throw new SimpleValueSetException("argument must be of class {0}", type.getAssociatedClass());
			}
		}
		return true;
	}


}
