/*
 * Orders objects by a list of sort orders, consulting each in turn until one tells the two objects
 * apart. prepareExecution passes the class descriptor to each entry.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.MultipleSortOrder;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.IMultipleSortOrder;
import com.sap.ip.me.utils.MeIteratorArrayImpl;

public class MultipleSortOrderImpl implements MultipleSortOrder, MeComparator, IMultipleSortOrder{ 

	private final SortOrder[] sortOrders;

	

	public MultipleSortOrderImpl(final SortOrder[] sortOrders) {
		this.sortOrders = sortOrders;
	}
	
	public MeIterator getSortOrders() {
		return new MeIteratorArrayImpl(sortOrders);
	}

	public boolean isMultiple() {
		return true;
	}
	
	public int compare(final Object o1, final Object o2) {
		int result= 0;
		
		// Each entry must be a SingleSortOrderImpl or a nested MultipleSortOrderImpl; anything
		// else throws ClassCastException. For example, with name then date, two rows with equal
		// names are ordered by date, and an empty list compares everything as 0.
		for(int x=0;x<sortOrders.length;x++){
			if(sortOrders[x] instanceof SingleSortOrderImpl)
				result = ((SingleSortOrderImpl)sortOrders[x]).compare(o1,o2);
			else
				result = ((MultipleSortOrderImpl)sortOrders[x]).compare(o1,o2);
			if (result!=0) { return result; };
		}

		return result;
	}

	@Override
	public boolean equals(final Object o) {
		// Equality is identity. hashCode is not overridden, so the identity hash stays consistent
		// with it.
		return o==this;
	}	

	public void prepareExecution(final ClassDescriptor classDescriptor) {
		for(int x=0;x<sortOrders.length;x++){
			if(sortOrders[x] instanceof SingleSortOrderImpl)
				((SingleSortOrderImpl)sortOrders[x]).prepareExecution(classDescriptor);
			else
				((MultipleSortOrderImpl)sortOrders[x]).prepareExecution(classDescriptor);		
		}
	}
	
	@Override
	public String toString() {
		final StringBuffer sb= new StringBuffer(200);
		for(int x=0;x<sortOrders.length;x++){
			// Entries are concatenated with no separator.
			sb.append(sortOrders[x].toString());
		}
		return sb.toString();		
	}
	
}
