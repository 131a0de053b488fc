/*
 * Buffers every row of an IRecords source as an Object array with one slot per extractor. Each
 * slot is indexed by the extractor's record-storage content id, with the characteristics
 * registered first and then the data cells. The required order of calls is fillStorage, then
 * setFocusRow for a row, then the getters. The getters read the characteristic member or data cell
 * from the row that currently has focus. The focused row and its array are cached, so repeated
 * reads of the same row skip the list lookup.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.IRecordExtractor;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.Rel2QueryView;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructureMemberDataCell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

 class RelRsRecordStorage
{
	private final List storage;
	private final IRecordExtractor[] extractors;
	private final int numberOfExtractors;
	private int lastRowAccessed;
	private Object [] lastElementsAccessed;

	RelRsRecordStorage(Rel2QueryView queryView)
	{
		int numberOfDataCells = queryView.getDataCells().size();
		// When data cells exist, one characteristic is not counted. For example, 4 characteristics
		// and 3 data cells give 3 + 3 = 6 slots. Every extractor's content id must fall below this
		// total, or the array store throws.
		int numberOfCharacteristics = queryView.getCharacteristics().size() - (numberOfDataCells > 0 ? 1 : 0);
		int storageRecordElementsSize = numberOfCharacteristics + numberOfDataCells;
		extractors = new IRecordExtractor[storageRecordElementsSize];
		Iterator iter = queryView.getCharacteristics().iterator();
		// First treat characteristics, then the data cells:
		for ( int i = 0; i < 2; ++i )
		{
			while ( iter.hasNext() )
			{
				Object obj = iter.next();
				if ( obj instanceof IRecordExtractor )
				{
					IRecordExtractor extractor = (IRecordExtractor) obj;
					if ( i == 0 )
					{
						// Only characteristic extractors (pass i == 0) start collecting their last
						// extracted objects here. Data-cell extractors are switched on by the
						// first fillStorage.
						extractor.setCollectLastExtractedObjects(true);	
					}
					extractors[extractor.getRecordStorageContentId()] = extractor;
				}
			}
			// After the first pass this moves the iterator to the data cells for the second pass.
			iter = queryView.getDataCells().iterator();
		}
		numberOfExtractors = extractors.length;
		lastRowAccessed = -1;
		storage = new ArrayList(512);
	}

	void fillStorage(Set requestedFields, IRecords records)
	{
		storage.clear();
		// The focus cache is cleared because a cached array would point into the old rows. Until
		// setFocusRow is called again, the getters throw.
		lastRowAccessed = -1;
		lastElementsAccessed = null;
		// Reset all extractors:
		for ( int i = 0; i < numberOfExtractors; ++i )
		{
			if ( extractors[i] != null )
			{
				// Extractors that already collect are reset; the rest are switched on. After any
				// fill, every registered extractor is collecting.
				if ( extractors[i].collectsLastExtractedObjects() == true )
				{
					extractors[i].resetLastExtractedObjects();
				}
				else
				{
					extractors[i].setCollectLastExtractedObjects(true);
				}
			}
		}
		try
		{
			int counter = 0;
			while ( records.nextRecord() )
			{
				// Slots without an extractor stay null in each row array.
				Object [] elements = new Object [numberOfExtractors];
				for ( int i = 0; i < numberOfExtractors; ++i )
				{
					if ( extractors[i] != null )
					{
						elements[i] = extractors[i].extract(requestedFields, records);
					}
				}
				storage.add(elements);
				++counter;
			}
		}
		catch(RuntimeException e)
		{
			// The exception is rethrown after printing. Rows added before the failure remain in
			// the storage.
			e.printStackTrace();
			throw e;
		}
	}

	int size()
	{
		return storage.size();
	}

	void setFocusRow(int rowIndex)
	{
		if ( rowIndex != lastRowAccessed )
		{
			lastRowAccessed = rowIndex;
			// An index outside 0..size()-1 makes the list throw, and the cache keeps the previous
			// row.
			lastElementsAccessed = (Object []) storage.get(rowIndex);
		}
	}
	
	RelCharacteristicMember getCharacteristicMember(RelCharacteristic characteristic)
	{
		if ( lastRowAccessed < 0 )
		{
			throw new ApplicationProgramErrorException("setFocusRow is missing");
		}
		return (RelCharacteristicMember) lastElementsAccessed[characteristic.getRecordStorageContentId()];
	}

	RelRsDataCell getDataCell(RelStructureMemberDataCell dataCell)
	{
		if ( lastRowAccessed < 0 )
		{
			throw new ApplicationProgramErrorException("setFocusRow is missing");
		}
		return (RelRsDataCell) lastElementsAccessed[dataCell.getRecordStorageContentId()];
	}
}
