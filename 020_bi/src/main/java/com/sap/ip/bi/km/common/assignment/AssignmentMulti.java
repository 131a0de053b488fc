package com.sap.ip.bi.km.common.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.common.ParameterInconsistent;
import com.sap.ip.bi.km.common.metadata.Keyfigure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Assignment of a document to an information object of combined type. E.g.
 * InfoProvider + Query. However, any combination is possible.
 * 
 */
public class AssignmentMulti extends Assignment implements IAssignmentMulti {
	/**
	 * Keyed by characteristic name, so each characteristic holds at most one assignment, and a
	 * later add replaces the earlier one.
	 */
	private final Map<String, ICharacteristicAssignment> characteristicAssignments = new HashMap<String, ICharacteristicAssignment>();
	private IInfoProvider infoProvider = null;
	private IQuery query = null;
	/**
	 * Holds only IKeyfigure instances, in input order, with duplicates removed by equals.
	 */
	private final List<Object> keyfigures = new ArrayList<Object>();

	/**
	 * Constructor.
	 * 
	 * @param systemAlias The system alias
	 * @param infoProvider The infoprovider component
	 * @param query The query component
	 * @param keyfigures The keyfigure components
	 * @throws ParameterInconsistent
	 */
	public AssignmentMulti(String systemAlias, IInfoProvider infoProvider,
			IQuery query, List<Keyfigure> keyfigures)
			throws ParameterInconsistent {
		super(systemAlias);
		this.infoProvider = infoProvider;
		this.query = query;
		// A null list means no keyfigures. Elements that are not IKeyfigure are skipped.
		if (keyfigures != null) {
			Iterator<Keyfigure> iterator = keyfigures.iterator();
			while (iterator.hasNext()) {
				Object element = (Object) iterator.next();
				if ((element instanceof IKeyfigure)
						&& !this.keyfigures.contains(element)) {
					this.keyfigures.add(element);
				}
			}
		}
	}

	/**
	 * Returns a set of characteristics used by all
	 * CharacteristicAssignments of the MultiAssignment.
	 * 
	 * @return Collection<ICharacteristic>
	 */
	public Collection<ICharacteristic> getCharacteristics() {
		// A HashSet, so characteristics shared by several assignments appear once and no order is
		// kept.
		Collection<ICharacteristic> characteristicSet = new HashSet<ICharacteristic>();
		Iterator<ICharacteristicAssignment> iter = characteristicAssignments
				.values().iterator();
		while (iter.hasNext()) {
			ICharacteristicAssignment charAssignment = iter
					.next();
			characteristicSet.add(charAssignment.getCharacteristic());
		}
		return characteristicSet;
	}

	/**
	 * Returns the characteristic assignments of the multi assignment.
	 * 
	 * @return Collection<ICharacteristicAssignment>
	 */
	public Collection<ICharacteristicAssignment> getCharacteristicAssignments() {
		// Returns the map's live values view, so removals through it change this assignment.
		return characteristicAssignments.values();
	}

	/**
	 * Returns a characteristicAssignment out of the multi assignment.
	 * 
	 * @param characteristicName
	 *            The name of the Characteristic
	 * 
	 * @return ICharacteristicAssignment The characteristic assignment
	 */
	public ICharacteristicAssignment getCharacteristicAssignment(
			String characteristicName) {
		return characteristicAssignments.get(characteristicName);
	}

	/**
	 * Add a characteristicAssignment to the multi assignment.
	 * 
	 * @param characteristicAssignment
	 *            The characteristic Assignment to add
	 * 
	 * @return ICharacteristicAssignment The assignment previously stored for
	 *         the same characteristic, or null
	 */
	public ICharacteristicAssignment addCharacteristicAssignment(
			ICharacteristicAssignment characteristicAssignment) {
		// The characteristic and its name must be non-null. Returns the replaced assignment for
		// the same name, or null.
		return characteristicAssignments.put(characteristicAssignment
				.getCharacteristic().getName(), characteristicAssignment);
	}

	public IInfoProvider getInfoProvider() {
		return infoProvider;
	}

	public IQuery getQuery() {
		return query;
	}

	/**
	 * Only the query can be changed after construction.
	 */
	public void setQuery(IQuery query) {
		this.query = query;
	}

	public Collection<Object> getKeyfigures() {
		// Returns the internal list itself, so changes by the caller are visible here.
		return keyfigures;
	}

	/**
	 * {@inheritDoc}
	 */
	public DocumentClass getDocumentClass() {
		return DocumentClass.MULTI;
	}

	@Override
	public String toString() {
		String s = super.toString();
		if (infoProvider != null)
			s += "; Infoprovider: " + infoProvider.toString();
		if (query != null)
			s += "; Query: " + query.toString();
		if (keyfigures != null && keyfigures.size() > 0)
			s += "; Keyfigures: " + keyfigures.toString();
		s += characteristicAssignments.toString();
		return s;
	}
}
