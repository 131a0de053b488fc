/*
 * A Vector-based list type for associations, created either empty or as a copy of an existing
 * collection.
 */
package com.sap.ip.mmr.foundation;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

public class AssociationList extends Vector implements IAssociationList, Serializable {
	
	static final long serialVersionUID = -4808632685391588671L;

	// Constructors
	public AssociationList(){
		super();
	}
	
	public AssociationList(Collection c){
		super(c);
	}
	
}
