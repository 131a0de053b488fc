package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

public class SzSelection extends SzStructureMember {
	@NoContent
	public static final SzSelection DEFAULT = new SzSelection(null);

	@ReferenceElement
	private ISzKeyFigure keyFigure;

	private final List<SzCharacteristicSelection> characteristicSelections = new ArrayList<>();

	/**
	 * Decides how overlapping structure members combine; it stays CartesianProduct unless set.
	 */
	private SzSelectionType type = SzSelectionType.CartesianProduct;

	SzSelection(String uid) {
		super(uid);
	}

	/**
	 * @return the keyfigure of the selection
	 */
	public ISzKeyFigure getKeyFigure() {
		return keyFigure;
	}

	/**
	 * sets the keyfigure of the selection
	 */
	public void setKeyfigure(ISzKeyFigure keyfigure) {
		// Same effect as setKeyFigure; both write the same field.
		this.keyFigure = keyfigure;
	}

	/**
	 * Set selection type for overlapping structure members, default is Cartesian Product
	 */
	public void setType(SzSelectionType type) {
		this.type = type;
	}

	/**
	 * @return for overlapping structure members, default is Cartesian Product
	 */
	public SzSelectionType getType() {
		return type;
	}

	/**
	 * Adds a CharacteristicSelection containing a selection of members.
	 * 
	 * @param characteristicSelection
	 */
	public void addCharacteristicSelection(SzCharacteristicSelection characteristicSelection) {
		// Duplicates are kept, and no check is made that the characteristic is already present.
		characteristicSelections.add(characteristicSelection);
	}

	/**
	 * Checks if this selection contains a selection for the corresponding characteristic.
	 * 
	 * @param characteristic
	 *            the characteristic
	 * @return true if selection contains this characteristic
	 */
	public boolean containsSelectionForCharacteristic(final SzCharacteristic characteristic) {
		// Each stored characteristic is compared with equals and the first match returns. An empty
		// list returns false.
		for (SzCharacteristicSelection selection : characteristicSelections) {
			if (selection.getCharacteristic().equals(characteristic)) {
				return true;
			}
		}
		return false;
	}

	public List<SzCharacteristicSelection> getCharacteristicSelections() {
		// Returns the live list, so changes to it change this selection.
		return characteristicSelections;
	}

	/**
	 *  sets the keyfigure of the selection
	 */
	public void setKeyFigure(ISzKeyFigure keyFigure) {
		this.keyFigure = keyFigure;
	}

	@Override
	public String toString() {
		// Returns the uid, which is null for DEFAULT.
		return uid;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
