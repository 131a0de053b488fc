/*
 * Declares the association between tables and views, with the table end first and the view end
 * second in each call.
 */
package com.sap.ip.bi.bia;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface TableOfViews extends RefAssociation {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "TableOfViews"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.TableOfViews";



	public boolean exists(TableDqe tableDqe, ViewDqe viewDqe);
	
	
    /**
     * Gives many tables per view as a raw Collection.
     */
    public Collection getTableDqe(ViewDqe viewDqe);
    

    public boolean add(TableDqe tableDqe, ViewDqe viewDqe);
    
    
    public boolean remove(TableDqe tableDqe, ViewDqe viewDqe);

}
