/*
 * Declares the many-valued association from a join to its columns, with the column end first in
 * exists, add and remove.
 */
package com.sap.ip.bi.bia;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface ColumnsOfJoin extends RefAssociation {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "ColumnsOfJoin"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.ColumnsOfJoin";



	public boolean exists(ColumnDqe columnDqe, JoinDqe joinDqe);
	
	
    /**
     * Returns a raw Collection, so each element needs a cast to ColumnDqe.
     */
    public Collection getColumnDqe(JoinDqe joinDqe);
    

    public boolean add(ColumnDqe columnDqe, JoinDqe joinDqe);
    
    
    public boolean remove(ColumnDqe columnDqe, JoinDqe joinDqe);

}
