package com.sap.ip.mmr.mof14.generic;

import java.util.List;

import javax.jmi.reflect.RefObject;

/**
 * Interface specification for generic model editor extensions.
 */
public interface IMMRAssociation {

	/**
	 * Retrieves a list of all of the first ends of associations in which
	 * the supplied object is the second end.
	 * 
	 * @param secondEnd The object in which some of the associations are
	 * navigated.
	 * @return The (possibly empty) set of links associated with
	 * this object.
	 * 
	 */
	List queryFirstEnd(RefObject secondEnd);
		
	/**
	 * Retrieves a list of all of the second ends of associations in which
	 * the supplied object is the first end.
	 * 
	 * @param firstEnd The object in which some of the associations are
	 * navigated.
	 * @return The (possibly empty) set of links associated with
	 * this object.
	 * 
	 */
	List querySecondEnd(RefObject firstEnd);
	
	/**
	 * Retrieves a list of all of the first ends of associations in which
	 * the named object is the second end.
	 * 
	 * @param secondEndName The name of the end of the association
	 * in which some of the associations are navigated.
	 * @return The (possibly empty) set of links associated with
	 * this object.
	 */
	List queryFirstEnd(String secondEndName);

	/**
	 * Retrieves a list of all of the second ends of associations in which
	 * the named object is the first end.
	 * 
	 * @param firstEndName The name of the end of the association in
	 * which some of the associations are navigated.
	 * @return The (possibly empty) set of links associated with
	 * this object.
	 */
	List querySecondEnd(String firstEndName);

}
