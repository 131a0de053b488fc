/*
 * Wraps a characteristic assignment together with a system alias to mark a document as attached to
 * characteristic master data. The characteristic and the printed text come from the wrapped
 * assignment, and the document class is always MASTER.
 */
package com.sap.ip.bi.km.common.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMaster;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.km.base.DocumentClass;

/**
 * Assignment of a document to a characteristic master of an information object.
 * 
 */
public class AssignmentMaster extends Assignment implements IAssignmentMaster {

	private final ICharacteristicAssignment characteristicAssignment;

	/**
	 * Constructor.
	 * 
	 * @param systemAlias
	 */
	public AssignmentMaster(String systemAlias,
			ICharacteristicAssignment characteristicAssignment) {
		super(systemAlias);
		// This must be non-null for getCharacteristic and toString to work, because both call it
		// without a check.
		this.characteristicAssignment = characteristicAssignment;
	}

	/**
	 * @return Returns the <code>characteristicAssignment</code>.
	 */
	public ICharacteristicAssignment getCharacteristicAssignment() {
		return characteristicAssignment;
	}

	public ICharacteristic getCharacteristic() {
		return characteristicAssignment.getCharacteristic();
	}

	/**
	 * {@inheritDoc}
	 */
	public DocumentClass getDocumentClass() {
		return DocumentClass.MASTER;
	}

	@Override
	public String toString() {
		return super.toString() + ";" + characteristicAssignment.toString();
	}
}
