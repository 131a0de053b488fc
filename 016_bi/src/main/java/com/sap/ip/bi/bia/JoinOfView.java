/*
 * Declares the association between views and their joins, taking the join end first and the view
 * end second.
 */
package com.sap.ip.bi.bia;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

public interface JoinOfView extends RefAssociation {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "JoinOfView"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.JoinOfView";



	public boolean exists(JoinDqe joinDqe, ViewDqe viewDqe);
	
	
    /**
     * Gives every join of one view as a raw Collection.
     */
    public Collection getJoinDqe(ViewDqe viewDqe);
    

    public boolean add(JoinDqe joinDqe, ViewDqe viewDqe);
    
    
    public boolean remove(JoinDqe joinDqe, ViewDqe viewDqe);

}
