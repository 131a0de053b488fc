/*
 * Holds a group of columns tagged with the purpose they serve. Two permutations are equal when
 * their hash codes match. The hash sums the hashes of the names, taken from the characteristic
 * name list when one is set and otherwise from the columns, so column order does not matter.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;

import java.util.ArrayList;
import java.util.List;

public class Permutation {

	public enum PermutationType { 
		/**
		 * Leaf elements on all axes
		 */
		DETAILS, 
		SUBTOTAL,
		/**
		 * Non-Leaf elements on one or more axis 
		 */		
		MEMBERINFO,
		/**
		 * added for currency info 
		 */
		CURRENCY
		}
	
	List<ISqlColumn> columns;
	List<String> columnNames = null;
	PermutationType purpose;
	
	/**
	 * The list is copied so that later addColumn calls leave the caller's list untouched.
	 */
	Permutation(List<ISqlColumn> columns) {
		this.columns = new ArrayList<ISqlColumn>(columns);
	} 
	
	public Permutation() {
		this.columns = null;
	} 
	
	public void setCharacteristicList(List<String> characteristics) {
		columnNames = characteristics;
	}

	/**
	 * Creates the list lazily and skips any column already contained by equals, so duplicates are
	 * dropped.
	 */
	void addColumn(ISqlColumn col) {
		if (columns == null) {
			columns = new ArrayList<ISqlColumn>();
		}
		if (!columns.contains(col)) {
			columns.add(col);
		}
	}
	
	void setPurpose(PermutationType purpose) {
		this.purpose = purpose;
	}
	
	public PermutationType getPurpose() {
		return purpose;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Permutation) {
			final Permutation other = (Permutation) obj;
			// For example, columns [A, B] and [B, A] both hash to hash(A) + hash(B) and so compare
			// equal.
			return other.hashCode() == hashCode();
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int hashd = 0;
		
		// When the characteristic names are set they take precedence and the columns are ignored.
		if(columnNames != null) {
			for (final String columnName : columnNames) {
				hashd += columnName.hashCode();
			}
		}else if (columns != null) {
			for (final ISqlColumn column : columns) {
				hashd += column.getName().hashCode();
			}
		}
		
		return hashd;
	}
	
	@Override
	public String toString() {
		String res = "";
		
		if(columns != null) {
			res = columns.toString();
		}
		
		// Purpose must be set before toString is called, since its toString is called directly.
		return res + "(" + purpose.toString() + ")";
	}
}
