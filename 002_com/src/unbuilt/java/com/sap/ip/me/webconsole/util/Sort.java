/*
 * Holds sorting helpers. One sorts a log list in place by a chosen field; the other sorts a string
 * array in descending order.
 */
package com.sap.ip.me.webconsole.util;

import com.sap.ip.me.webconsole.proxy.logs.BwafinslogType;
import com.sap.ip.me.webconsole.proxy.logs.BwafinslogTypeList;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Sorting helpers for log lists and string arrays
 *
 */
public class Sort {

    private static final Sort INSTANCE = new Sort();

    /** (Private) Constructor. Only return the single instance (singleton design pattern). */
    private Sort() {
        // Nothing to do here, indeed
    }

    public static Sort getInstance() {
        return INSTANCE;
    }

    /**
     * Sorts uList in place and returns the same list. sortField 1 sorts by deplid, 2 by username,
     * both ascending. 3 puts the newest send date first and, for equal dates, the later send time
     * first. Any other value falls back to deplid.
     */
    public BwafinslogTypeList sortDataType(BwafinslogTypeList uList, final int sortField){
    
// Sort
    uList.iterator();
    
	Collections.sort(uList, new Comparator() {
	  public int compare(Object o1, Object o2) {       
		BwafinslogType b1 = (BwafinslogType) o1;
	  	BwafinslogType b2 = (BwafinslogType) o2;
	  	switch(sortField){
	  		case 1: return b1.getDeplid().compareTo(b2.getDeplid());
	  		case 2: return b1.getUsername().compareTo(b2.getUsername());
	  		// Dates count as equal when their toString texts match; otherwise compareTo decides
	  		// the order.
	  		case 3: if(b1.getSenddate().toString().equals(b2.getSenddate().toString())){
	  					return b2.getSendtime().compareTo(b1.getSendtime());
					}
					else return b2.getSenddate().compareTo(b1.getSenddate());
	  		default: return b1.getDeplid().compareTo(b2.getDeplid());	      
		}
	  }
	});       

      return uList;
    }
    
    
    /**
     * Sorts in place, descending by toString; e.g. {"b","a","c"} becomes {"c","b","a"}.
     */
    public static String[] sortStrings(String[] sortString){
    	Arrays.sort(sortString, new Comparator() {
        	public int compare(Object o1, Object o2) {
        		String s1 = o1.toString(); 
        		String s2 = o2.toString();
        		return s2.compareTo(s1);
        	}
        });
    	return sortString;
    }

}
