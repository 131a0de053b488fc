package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over an exit vector list.
 */
public class ExitVectorIterator implements Iterator<IExitVector> {

	/**
	 * the list we are iterating over.
	 */
	private final ExitVectorList m_list;
	/**
	 * the position of the next element; -2 if there is none.
	 */
	private int m_nextPos;
	/**
	 * The type of events we are looking for.
	 */
	private final int m_type;

	/**
	 * Construct an iterator for the given list and type.
	 * @param list The list
	 * @param type The (event) type
	 */
	ExitVectorIterator(ExitVectorList list, int type) {
		this.m_list = list;
		this.m_type = type;
		// Starting one before index 0 lets movePointer scan from the first element; -2 is reserved
		// for "no more elements".
		this.m_nextPos = -1;
		this.movePointer();
	}

	/**
	 * Finds the next element and moves the pointer to it.
	 */
	void movePointer() {
		// Once exhausted (-2), the scan is skipped and the position stays -2.
		if (this.m_nextPos >= -1) {
			int size = this.m_list.size();
			for (int i = this.m_nextPos + 1; i < size; i++) {
				IExitVector exitVector = this.m_list.get(i);
				// Only active vectors that support this iterator's event type are returned; all
				// others are skipped.
				if (exitVector.isActive() && exitVector.supports(this.m_type)) {
					this.m_nextPos = i;
					return;
				}
			}
		}
		this.m_nextPos = -2;
	}

	/**
	 * @see java.util.Iterator#hasNext()
	 */
	public boolean hasNext() {
		return this.m_nextPos != -2;
	}

	/**
	 * Get the next element from the list.
	 * @return The IExitVector that was next in the list
	 */
	public IExitVector next() {
		// Any negative position means exhausted, so a call after hasNext() returned false fails
		// here.
		if (this.m_nextPos < 0) { throw new NoSuchElementException(); }
		final IExitVector result = this.m_list.get(this.m_nextPos);
		this.movePointer();
		return result;
	}

	/**
	 * @see java.util.Iterator#remove()
	 */
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
