/*
 * Keeps an axis of the result set as an in-memory list of consumer tuples, built eagerly from the
 * provider axis. One of the three createAxisBlock variants fills the list and a parallel tuple
 * line with the same tuples. After that, the protected overrides let sorting, slot insertion,
 * replacement and removal edit the list, and shifts and inserted slots are mirrored into the data
 * cell storage of the result set. destroyData releases both structures so a block can be created
 * again.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.RsAxisGeneric;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleLine;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsIteratorForTuplesSupport;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RsAxis extends RsAxisGeneric {
	
	/**
	 * Tuples in axis order; null until a block is created and again after destroyData. Entries are
	 * null between insertSlots and the setTuple call that fills them.
	 */
	private ModifiableList<RsAxisTupleBase> m_axisTuples;
	/**
	 * Receives the same tuples as m_axisTuples, in creation order, whenever a block is created;
	 * getTupleLine hands it out.
	 */
	private RsAxisTupleLine m_tupleLine;
	
	/** Set when the axis was filled with a single artificial tuple;
	 *  the axis then always reports one data entry.
	 */
	private boolean m_hasArtificalTuple;

	public RsAxis(ResultSet resultSet, QvAxis qvAxis) {
	    super(resultSet, qvAxis);
	}
	
    @Override
	protected void destroyData() {
    	// The tuple line is cleared together with the list, so both are set or both are null.
    	if (m_axisTuples != null) {
    		m_axisTuples.destroy();
    		m_axisTuples = null;
    		m_tupleLine = null;
    	}
    	super.destroyData();
    }
	
	@Override
	protected void createAxisBlock() {
		// -1 marks that no tuple has been seen yet: the first tuple replaces it and later tuples
		// only lower it, e.g. group levels 2, 1, 3 give 1. With no tuples it stays -1.
		rsMinGroupLevel = -1;
		rsMaxGroupLevel = getAxis().countNonStructures();
		RsAxisTuple lastTuple = null;
		Iterator<IProviderRsAxisTuple> providerTuples = null;
		int tuplesSize = 0;
		
		// Providers with iterator support report a count and are read through a range iterator
		// over indexes 0 to tuplesSize-1; others hand over a list. If the list is null or the
		// count is zero, tuplesSize stays 0, so the loop never reads the null iterator.
		if (m_providerRsAxis instanceof IProviderRsIteratorForTuplesSupport) {
			IProviderRsIteratorForTuplesSupport access = (IProviderRsIteratorForTuplesSupport)m_providerRsAxis;
			tuplesSize = access.countTuples();
			if (tuplesSize > 0) {
				providerTuples = access.getTupleRangeIterator(0, tuplesSize-1);
			}
		} else {
			List<IProviderRsAxisTuple> providerTuplesList = m_providerRsAxis.getTuples();
			if (providerTuplesList != null) {
				tuplesSize = providerTuplesList.size();
				providerTuples = providerTuplesList.iterator();
			}
		}
		m_tupleLine = new RsAxisTupleLine(getApplication(), tuplesSize);
		m_axisTuples = new ModifiableList<RsAxisTupleBase>(getApplication(), tuplesSize);
		int elementSize = m_qvAxis.countCharacteristics();
		for (int i=0; i<tuplesSize; i++) {
			IProviderRsAxisTuple providerTuple = providerTuples.next();
			RsAxisTuple tuple = m_resultSet.allocateRsAxisTuple();
			// Each tuple is set up with its index and the previous tuple as reference, so tuples
			// must be created strictly in provider order.
			tuple.setupElements(this, providerTuple, i, elementSize, lastTuple);
			m_axisTuples.add(tuple);
			m_tupleLine.add(tuple);
			int groupLevel = tuple.getGroupLevel();
			if (groupLevel < rsMinGroupLevel || rsMinGroupLevel == -1) {
			    rsMinGroupLevel = groupLevel;
			}
			lastTuple = tuple;
		}
		// Every block creation path ends with this flush, after all of its tuples exist.
		flushParentChildDetectorRoot();
	}
	
	@Override
	protected void createAxisBlockEmpty() {
		m_tupleLine = new RsAxisTupleLine(getApplication(), 0);
		m_axisTuples = new ModifiableList<RsAxisTupleBase>(getApplication(), 0);
		flushParentChildDetectorRoot();
	}
	
	@Override
	protected void createAxisBlockArtificialTuple() {
		// Refuses to run when a block already exists; destroyData must clear it first.
		if (m_axisTuples != null) {
			throw new RuntimeException();
		}
		m_axisTuples = new ModifiableList<RsAxisTupleBase>(getApplication(), 1);
		m_tupleLine = new RsAxisTupleLine(getApplication(), 1);
		RsAxisTuple tuple = m_resultSet.allocateRsAxisTuple();
		// The artificial tuple has no provider tuple and no elements. Group levels are fixed at 0,
		// and getDataCount reports 1.
		tuple.setupElements(this, null, 0, 0, null);
		m_axisTuples.add(tuple);
		m_tupleLine.add(tuple);
		m_hasArtificalTuple = true;
		rsMaxGroupLevel = 0;
		rsMinGroupLevel = 0;
		flushParentChildDetectorRoot();
	}
	
	@Override
    protected void performShift(int[] shift) {
		int size = shift.length;
		// shift[i] is the offset added to tuple i's index; e.g. {1, -1, 0} swaps the first two
		// tuples and leaves the third. The snapshot is taken before any write, so tuples whose
		// entries are overwritten can still be placed. The list is unlocked only for these writes
		// and locked again afterwards.
		RsAxisTuple[] oldTupleSorting = (RsAxisTuple[])m_axisTuples.toArray(new RsAxisTuple[size]);
		setLocked(false);
		for (int i=0; i<size; i++) {
			if (shift[i] != 0) {
				int newIndex = i+shift[i];
				oldTupleSorting[i].setIndexOnAxis(newIndex);
				m_axisTuples.set(newIndex, oldTupleSorting[i]);
			}
		}
		setLocked(true);
		
	    // The cell storage receives the same shifts for this axis so that cells stay aligned with
	    // their tuples.
	    m_resultSet.getDataCellsStorage().applySortingShifts(m_qvAxis.getAxisName(), shift);
	}

	@Override
	protected void insertSlots(int insertPosition, int newTuplesSize) {
		// Adds newTuplesSize null slots at insertPosition for setTuple to fill.
		m_axisTuples.addAll(insertPosition, Arrays.asList(new RsAxisTuple[newTuplesSize]));
		int size = size();
		// Renumbers the tuples pushed back by the insert; e.g. inserting 2 slots at 3 into 5
		// tuples moves the tuples at 3 and 4 to 5 and 6.
		for (int i=insertPosition+newTuplesSize; i<size; i++) {
			((RsAxisTupleBase)m_axisTuples.get(i)).setIndexOnAxis(i);
		}
		// The rows axis grows the cell storage by rows; any other axis grows it by columns.
		if (m_qvAxis.getAxisName() == Axis.ROWS) {
		    m_resultSet.getDataCellsStorage().addRows(insertPosition, newTuplesSize);
		} else {
		    m_resultSet.getDataCellsStorage().addColumns(insertPosition, newTuplesSize);
		}
		
	}

	@Override
	protected void setTuple(int position, RsAxisTuple tuple) {
		m_axisTuples.set(position, tuple);
	}

	@Override
	public void removeTuplesInternal(int first, int last) {
	    m_axisTuples.remove(first, last);
	}
	
	@Override
	protected void clean() {
	    m_axisTuples.clear();
	}

	@Override
	protected void setLocked(boolean isLocked) {
	    m_axisTuples.setLocked(isLocked);
	}

	@Override
	public Iterator<RsAxisTupleBase> getTuplesIterator(int startPosition) {
        DeprecationManager.checkTuplesIterator();
	    return m_axisTuples.listIterator(startPosition);
	}

    public int getTuplesCount() {
        // No block has been created yet, or it was destroyed.
        if (m_axisTuples == null) {
            return 0;
        } else {
            return m_axisTuples.size();
        }
    }

    public int getDataCount() {
        // An axis holding the artificial tuple always reports exactly one data entry.
        if (m_hasArtificalTuple) {
            return 1;
        } else {
            return getTuplesCount();
        }
    }

    public RsAxisTupleBase getTuple(int index) {
       RsAxisTupleBase tuple =  m_axisTuples.get(index);
       return tuple;
    }
	
    public IRsMatrixAxis getTupleLine() {
        return m_tupleLine;
    }
	
	public void resetValueCheck() {	
	}
}
