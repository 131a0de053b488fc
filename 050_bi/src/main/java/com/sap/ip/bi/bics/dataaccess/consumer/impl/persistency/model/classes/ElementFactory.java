/*
 * Keeps one model element per UID in a single map shared by all element kinds. Each typed getter
 * returns the stored element cast to its own type, or creates, stores and returns a new one. A UID
 * first created through one getter and then asked for through a getter of an unrelated type fails
 * the cast with a ClassCastException. The lookup-only methods throw IllegalArgumentException
 * instead of creating anything. addNewComponentVersion swaps the stored component for a fresh
 * instance that points back to the old one.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;

import java.util.HashMap;
import java.util.Map;

/**
 * This factory keeps exactly one element per UID, creating it on first request.
 */
public class ElementFactory {

	/**
	 * One entry per UID across every element kind; later requests for a UID always return the
	 * entry stored here.
	 */
	private final Map<String, ISzElement> elementLookupTable;

	public ElementFactory() {
		elementLookupTable = new HashMap<>();
	}

	/**
	 * Forgets all elements created so far.
	 */
	public void reset() {
		// After this call every getter builds new instances; elements handed out earlier are no
		// longer the ones returned.
		elementLookupTable.clear();
	}

	/**
	 * Tells if an element for the given uid already exists or not.
	 * 
	 * @param uid
	 * @return true, if an element already exists
	 */
	public boolean existsElement(String uid) {
		return elementLookupTable.containsKey(uid);
	}

	/**
	 * Same check-then-create pattern as the other typed getters: the first call stores the new
	 * element and later calls return that same instance.
	 */
	public SzQuery getQuery(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzQuery) elementLookupTable.get(uid);
		}
		SzQuery query = new SzQuery(uid);
		elementLookupTable.put(uid, query);
		return query;
	}

	public SzDrillDown getDrillDown(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzDrillDown) elementLookupTable.get(uid);
		}
		SzDrillDown characteristic = new SzDrillDown(uid);
		elementLookupTable.put(uid, characteristic);
		return characteristic;

	}

	public SzSelection getSelection(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzSelection) elementLookupTable.get(uid);
		}
		SzSelection selection = new SzSelection(uid);
		elementLookupTable.put(uid, selection);
		return selection;

	}

	public SzStructure getStructure(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzStructure) elementLookupTable.get(uid);
		}
		SzStructure structure = new SzStructure(uid);
		elementLookupTable.put(uid, structure);
		return structure;

	}

	public ISzCell getCell(String uid) {
		// A null UID gets a fresh SzCell on every call, and it is never stored.
		if (uid == null) {
			return new SzCell(null);
		} else if (uid.contains("/")) {
			for (Map.Entry<String, ISzElement> entry : elementLookupTable.entrySet()) {
				if (entry.getValue() instanceof ISzCell) {
					String bicsName = ((ISzCell) entry.getValue()).getBicsName();
					if (bicsName != null && bicsName.equals(uid)) {
						return (ISzCell) entry.getValue();
					}
				}
			}
		}
		if (elementLookupTable.containsKey(uid)) {
			return (ISzCell) elementLookupTable.get(uid);
		}
		ISzCell cell = new SzCell(uid);
		elementLookupTable.put(uid, cell);
		return cell;

	}

	public SzReferenceCell getReferenceCell(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzReferenceCell) elementLookupTable.get(uid);
		}
		SzReferenceCell cell = new SzReferenceCell(uid);
		elementLookupTable.put(uid, cell);
		return cell;
	}

	public SzFormulaCell getFormulaCell(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzFormulaCell) elementLookupTable.get(uid);
		}
		SzFormulaCell cell = new SzFormulaCell(uid);
		elementLookupTable.put(uid, cell);
		return cell;
	}

	public SzSelectionCell getSelectionCell(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzSelectionCell) elementLookupTable.get(uid);
		}
		SzSelectionCell cell = new SzSelectionCell(uid);
		elementLookupTable.put(uid, cell);
		return cell;
	}

	public SzFilter getFilter(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzFilter) elementLookupTable.get(uid);
		}
		SzFilter filter = new SzFilter(uid);
		elementLookupTable.put(uid, filter);
		return filter;
	}

	// SzFilter is like a singleton and can be found by constant uid.
	public SzFilter getDefaultFilter() {
		// The fixed UID "filter" makes every call return the same SzFilter until reset.
		return getFilter("filter");
	}

	public SzSheet getSheet(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzSheet) elementLookupTable.get(uid);
		}
		SzSheet sheet = new SzSheet(uid);
		elementLookupTable.put(uid, sheet);
		return sheet;
	}

	public Variable getVariable(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (Variable) elementLookupTable.get(uid);
		}
		Variable variable = new Variable(uid);
		elementLookupTable.put(uid, variable);
		return variable;
	}

	public SzException getException(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzException) elementLookupTable.get(uid);
		}
		SzException exception = new SzException(uid);
		elementLookupTable.put(uid, exception);
		return exception;
	}

	public SzCondition getCondition(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzCondition) elementLookupTable.get(uid);
		}
		SzCondition condition = new SzCondition(uid);
		elementLookupTable.put(uid, condition);
		return condition;
	}

	public SzAttribute getAttribute(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzAttribute) elementLookupTable.get(uid);
		}
		SzAttribute attribute = new SzAttribute(uid);
		// the attribute name is the part of the uid after the first "/"
		if (uid.contains("/")) {
			attribute.setName(uid.substring(uid.indexOf("/") + 1));
		}
		elementLookupTable.put(uid, attribute);
		return attribute;
	}

	public SzFormula getFormula(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzFormula) elementLookupTable.get(uid);
		}
		SzFormula formula = new SzFormula(uid);
		elementLookupTable.put(uid, formula);
		return formula;
	}

	public SzRestrictedKeyFigure getRestrictedKeyfigure(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzRestrictedKeyFigure) elementLookupTable.get(uid);
		}
		SzRestrictedKeyFigure restrictedKeyfigure = new SzRestrictedKeyFigure(uid);
		elementLookupTable.put(uid, restrictedKeyfigure);
		return restrictedKeyfigure;
	}

	public SzCalculatedKeyFigure getCalculatedKeyfigure(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return (SzCalculatedKeyFigure) elementLookupTable.get(uid);
		}
		SzCalculatedKeyFigure calculatedKeyfigure = new SzCalculatedKeyFigure(uid);
		elementLookupTable.put(uid, calculatedKeyfigure);
		return calculatedKeyfigure;
	}

	public ISzElement getElement(String uid, Class<? extends Object> clazz) {
		// An existing entry is returned as is, without checking it against clazz.
		if (elementLookupTable.containsKey(uid)) {
			return elementLookupTable.get(uid);
		} else {
			ISzElement element = null;
			try {
				// CHECKSTYLE:OFF
				element = (ISzElement) clazz.getDeclaredConstructor(String.class).newInstance(uid);
				// CHECKSTYLE:ON
			} catch (Exception e) {
				throw new BIBaseRuntimeException(e);
			}
			elementLookupTable.put(uid, element);
			return element;
		}
	}

	public ISzComponent getComponent(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			ISzElement element = elementLookupTable.get(uid);
			if (element instanceof ISzComponent) {
				return (ISzComponent) element;
			}
			// Thrown both when the UID is stored with a non-component element and when the UID is
			// unknown.
			throw new IllegalArgumentException();
		}
		throw new IllegalArgumentException();
	}

	public ISzElement getElement(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			return elementLookupTable.get(uid);
		}
		// Lookup only; an unknown UID throws instead of creating an element.
		throw new IllegalArgumentException();
	}

	public SzStructureMember getStructureMember(String uid) {
		if (elementLookupTable.containsKey(uid)) {
			ISzElement element = elementLookupTable.get(uid);
			if (element instanceof SzStructureMember) {
				return (SzStructureMember) element;
			}
			throw new IllegalArgumentException();
		}
		throw new IllegalArgumentException();
	}

	public ISzComponent addNewComponentVersion(String uid) {
		if (!elementLookupTable.containsKey(uid)) {
			throw new IllegalArgumentException("No version of component " + uid + " exists.");
		}
		// The stored element must be an ISzComponent, or this cast throws a ClassCastException.
		ISzComponent oldComponent = (ISzComponent) elementLookupTable.get(uid);
		ISzComponent newComponent;
		try {
			// CHECKSTYLE:OFF
			newComponent = (ISzComponent) oldComponent.getClass().getDeclaredConstructor(String.class).newInstance(uid);
			newComponent.setOldVersion(oldComponent);
			// CHECKSTYLE:ON
		} catch (Exception e) {
			throw new BIBaseRuntimeException(e);
		}
		// Replacing the entry makes later lookups of this UID return the new version; the previous
		// one stays reachable through getOldVersion.
		elementLookupTable.put(uid, newComponent);
		return newComponent;
	}

}
