/*
 * Holds associations in a TreeSet ordered by their natural comparison, and both add methods skip
 * any association the set already contains.
 */
package com.sap.ip.mmr.foundation;

import java.util.Iterator;
import java.util.TreeSet;

public class AssociationSortedSet extends TreeSet {
	private static final long serialVersionUID = 7462750085696392045L;

	public void addAssociation( Association association ) {
		if( ! contains( association ) ) {
			add( association );
		}
	}

	public void addAssociationAll( AssociationSortedSet associationSortedSet ) {
		for( Iterator i = associationSortedSet.iterator(); i.hasNext(); ) {
			addAssociation( ( Association ) i.next() );
		}
	}
}
