/*
 * Caches every record of an IRecords result as an array of extracted objects, one slot per
 * extractor, so rows can later be read at random. The constructor places the extractors of the
 * query view's characteristics and data cells in slots given by their record storage content ids.
 * fillStorage then runs each extractor over every record. setFocusRow selects a row, and only
 * after that may getCharacteristicMember and getDataCell read the slots of that row.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.IRecordExtractor;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.Rel2QueryView;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructureMemberDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRecordsDirectAccessSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class RelRsRecordStorage {
	
	private final List<Object[]> storage;
	private final IRecordExtractor[] extractors;
	private final int numberOfExtractors;
	
	private int lastRowAccessed;
	private Object[] lastElementsAccessed;
	
	
	RelRsRecordStorage(Rel2QueryView queryView) {
		int numberOfDataCells = queryView.getDataCells().size();
		queryView.getCharacteristics().iterator();
		// When data cells exist, one characteristic entry is not counted. The array then covers
		// the remaining characteristics plus one slot per data cell, and every content id must
		// fall inside this range.
		int numberOfCharacteristics = queryView.getCharacteristics().size() -
				(numberOfDataCells > 0 ? 1 : 0);
		int storageRecordElementsSize = numberOfCharacteristics + numberOfDataCells;
		extractors = new IRecordExtractor[storageRecordElementsSize];
		Iterator<?> it = queryView.getCharacteristics().iterator();   //Actually that is a hack, but we only loop a second time to get the datacells.
		IRecordExtractor extractor;
		for (int i=0; i<2; i++) {
			while (it.hasNext()) {
				Object component = it.next();
				// Components that are not extractors leave their slot null, and null slots are
				// skipped when rows are filled.
				if (component instanceof IRecordExtractor) {
					extractor = (IRecordExtractor) component;
					if (i==0) extractor.setCollectLastExtractedObjects(true);  //Make sure they collect in initial pre-round - so they can be reset in round 2 later...
					extractors[extractor.getRecordStorageContentId()] = extractor;
				}
			}
			it = queryView.getDataCells().iterator();       //second loop loops over the data cells and gets the extractors for these
		}
		numberOfExtractors = extractors.length; 
		lastRowAccessed = -1;
		this.storage = new ArrayList<Object[]>(512); //TODO: better initial size calculation or exponential storage data structure
 	}
	
	
	
	
	

	void fillStorage(Set<IField> requestedFields, IRecords records) {
		storage.clear();
		// Resetting the focus makes the next setFocusRow load from the new rows, even if it asks
		// for the same index as before.
		lastRowAccessed = -1;
		lastElementsAccessed = null;
		for (int i=0; i<numberOfExtractors; i++) {
			if (extractors[i] != null) {
				// Extractors that already collect drop what they gathered in the previous fill;
				// the others are switched to collecting.
				if (extractors[i].collectsLastExtractedObjects()) {
					extractors[i].resetLastExtractedObjects();
				}
				else {
					extractors[i].setCollectLastExtractedObjects(true);
				}
			}
		}
		try {
			IRecordsDirectAccessSupport  recordDetailSupport = null;
			if (records instanceof IRecordsDirectAccessSupport ) {
				recordDetailSupport = (IRecordsDirectAccessSupport ) records;
			}
			Object[] elements;
			while (records.nextRecord()) {
				// Each record gets a fresh array, because the list keeps a reference to every row.
				elements = new Object[numberOfExtractors];
				for (int i=0; i<numberOfExtractors; i++) {
						if (extractors[i] != null) {
							// When the records support direct access, extractors receive that view
							// instead of the plain records.
							if (recordDetailSupport == null ) {
								elements[i] = extractors[i].extract(requestedFields, records);
							}
							else {
								elements[i] = extractors[i].extract(requestedFields, recordDetailSupport );
							}
						}
				}
				storage.add(elements);
			}
		}
		catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	int size() {
		return storage.size();
	}
	
	void setFocusRow(int rowIdx) {
		// Focusing on the current row again skips the list lookup; an index outside the stored
		// rows fails in the list's get.
		if (rowIdx != lastRowAccessed) {
			lastRowAccessed = rowIdx;
			lastElementsAccessed = storage.get(rowIdx);
		}
	}
	
	RelCharacteristicMember getCharacteristicMember(RelCharacteristic characteristic) {
		if(lastRowAccessed < 0) {
			throw new ApplicationProgramErrorException("setFocusRow is missing"); //$NON-NLS-1$
		}
		return (RelCharacteristicMember) lastElementsAccessed[characteristic.getRecordStorageContentId()];
	}

	RelRsDataCell getDataCell(RelStructureMemberDataCell dataCell) {
		if(lastRowAccessed < 0) {
			throw new ApplicationProgramErrorException("setFocusRow is missing"); //$NON-NLS-1$
		}
		return (RelRsDataCell) lastElementsAccessed[dataCell.getRecordStorageContentId()];
	}
	
}
