/*
 * Links a stream of tuple elements into parent-child ranges by display level, where each parent
 * arrives before its children. For each relative level below the current depth it keeps the first
 * and the last element of the run that is still open. A deeper element opens a new level, and an
 * element at the same level replaces that level's last element. A shallower element closes every
 * deeper run and hands it to the last element one level up through setNodeChildTupleRange.
 * flushNormalElements closes all open runs and resets the state for the next stream.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;

class RsAxisTupleElementParentChildDetectionTopAligned extends RsAxisTupleElementParentChildDetection {

	/**
	 * Depth of the deepest open run, as an index into firstElement and lastElement; -1 means
	 * nothing is open.
	 */
	int elementsLevel;
	/**
	 * Display level that maps to relative level 0; -1 until the first element arrives.
	 */
	int levelShift;
	List<RsAxisTupleElement> firstElement = new ArrayList<RsAxisTupleElement>();
	List<RsAxisTupleElement> lastElement = new ArrayList<RsAxisTupleElement>();

	RsAxisTupleElementParentChildDetectionTopAligned(final IRsAxisTupleElementParentChildDetection subDetector) {
		super(subDetector);
		this.elementsLevel = -1;
		this.levelShift = -1;
	}

	public void destroy() {
		this.firstElement = null;
		this.lastElement = null;
	}

	@Override
	protected void addNormalElement(final RsAxisTupleElement newElement) {

		int newElementLevel = 0;

		newElementLevel = newElement.getDisplayLevel();

		// the smallest display level seen so far is treated as level 0
		if (this.levelShift < 0 || newElementLevel < this.levelShift) {
			this.levelShift = newElementLevel;
		}
		newElementLevel -= this.levelShift;

		if (newElementLevel > this.elementsLevel) {
			// Depth may grow by only one step per element: with elementsLevel 1, a relative level
			// of 2 opens a run, while 3 throws.
			if (newElementLevel - 1 != this.elementsLevel) {
				throw new BicsProgrammErrorException("Invalid new element, level to high: "
						+ newElementLevel + " but expected " + (this.elementsLevel + 1));
			}

			this.firstElement.add(newElement);
			this.lastElement.add(newElement);
			this.elementsLevel++;
		}
		else {
			if (newElementLevel < this.elementsLevel) {
				if (newElement.getParent() == null && newElement.getDisplayLevel() <= 0) {
				}

				this.flushLevels(newElementLevel);
			}

			// The element becomes the newest member of the run at its level, so the next close
			// hands the parent a range ending here.
			this.lastElement.set(newElementLevel, newElement);
		}
	}

	private void flushLevels(final int newFocusLevel) {
		if (newFocusLevel < 0) {
			throw new BicsProgrammErrorException("Focus level negative: " + newFocusLevel);
		}

		// Walks from the deepest level up. With elementsLevel 2 and focus 0, the level-2 run goes
		// to lastElement[1], then the level-1 run goes to lastElement[0], leaving elementsLevel at
		// 0.
		for (int i = this.elementsLevel; i > newFocusLevel; i--) {
			final RsAxisTupleElement parent = this.lastElement.get(i - 1);
			parent.setNodeChildTupleRange(this.firstElement.get(i), this.lastElement.get(i));
			this.firstElement.remove(i);
			this.lastElement.remove(i);
			this.elementsLevel--;
		}
	}

	@Override
	protected void flushNormalElements() {
		// Closing down to 0 attaches every nested run; the level-0 run has no parent, so it is
		// only discarded by the clears below.
		this.flushLevels(0);
		this.firstElement.clear();
		this.lastElement.clear();
		this.elementsLevel = -1;
		this.levelShift = -1;
	}
}
