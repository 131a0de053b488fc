/*
 * Keeps criteria sorted by an explicit sort position given with each one. positions records every
 * position added, and max tracks the largest so far. A plain add appends after max.
 */
package com.sap.ip.bi.alv.service.sort.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Liste von Sortierkriterien, geordnet nach ihrer Sortierposition
 * 
 */

public class SortCriterionList extends ArrayList<SortCriterion> {

	private static final long serialVersionUID = 2617387369965473114L;
	private int max;
	private List <Integer> positions;

	public SortCriterionList() {
		super();
		this.positions = new ArrayList<Integer>();
	}

	public SortCriterionList(final int size) {
		super(size);
		this.positions = new ArrayList<Integer>(size);
	}

	// fuegt das Kriterium hinter allen Kriterien mit kleinerer Sortierposition ein
	public void add(int position, SortCriterion criteria) {
		// A position at or above max appends at the end. Otherwise the criterion is inserted after
		// all criteria with a smaller position. For example, with positions 1 and 3, adding 2
		// counts one smaller position and inserts at index 1.
		if (position >= this.max) {
			this.max = position;
			this.positions.add(position);
			super.add(criteria);
		}
		else {
			int count = 0;
			for (int i = 0; i < this.positions.size(); i++) {
				if (this.positions.get(i) < position) {
					count++;
				}
			}
			this.positions.add(position);
			super.add(count, criteria);
		}	
	}

	
	public boolean add(SortCriterion sortCriterion) {
		// max starts at 0, so the first plain add uses position 1 and every later one lands after
		// all existing criteria.
		this.add(this.max+1, sortCriterion);
		return true;
	}
	
	
	public Object clone() {
		SortCriterionList copy = (SortCriterionList) super.clone();
		// positions gets its own copy, so adds on the clone do not change the original's position
		// bookkeeping.
		copy.positions = new ArrayList<Integer>(this.positions);
		return copy;
	}

}
