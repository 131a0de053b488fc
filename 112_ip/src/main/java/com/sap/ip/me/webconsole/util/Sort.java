package com.sap.ip.me.webconsole.util;

import com.sap.ip.me.webconsole.proxy.logs.BwafinslogType;
import com.sap.ip.me.webconsole.proxy.logs.BwafinslogTypeList;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Sort provides sorting of log lists and string arrays.
 * 
 */
public class Sort {
    
    /**
     * the classes singleton instance.
     */
    private final static Sort INSTANCE = new Sort();

    /**
     * The class constructor.
     */
    private Sort() {
    }

    /**
     * getInstance.
     * 
     * @return the singleton instance
     */
    public static Sort getInstance() {
        return INSTANCE;
    }

    /**
     * Sorts the logs according to columns.
     * 
     * @param uList the log list to sort
     * @param sortField 1 = deployment id, 2 = user name, 3 = send date and time descending
     * @return sorted list
     */

    public BwafinslogTypeList sortDataType (BwafinslogTypeList uList, final int sortField) {    	
    	
    	// Sorts the given list in place and returns the same object.
    	Collections.sort (uList, new Comparator () {
    		
    		public int compare(Object o1, Object o2) {
    			BwafinslogType b1 = (BwafinslogType)o1;
    			BwafinslogType b2 = (BwafinslogType)o2;
    			switch (sortField) {
    			case 1:
    				return b1.getDeplid().compareTo( b2.getDeplid() );
    			case 2:
    				return b1.getUsername().compareTo( b2.getUsername() );
    			case 3:
    				// Dates are equal when their string forms match; then the later time comes
    				// first, otherwise the later date comes first. Swapping the operands gives the
    				// descending order.
    				if (b1.getSenddate().toString().equals(b2.getSenddate().toString())) {
    					return b2.getSendtime().compareTo( b1.getSendtime() );
    				} else {
    					return b2.getSenddate().compareTo( b1.getSenddate() );
    				}
    		// Any other sortField sorts by deployment id, the same as 1.
    		default:
    			return b1.getDeplid().compareTo( b2.getDeplid() );    				
    		}
    		}
    	} ); 	
      return uList;        
    }

     // sorts the strings in descending order
     public static String[] sortStrings(String[] sortString) {
    	
    	// Sorts the given array in place and returns it. Example: {"a","c","b"} becomes
    	// {"c","b","a"}; a null element throws when toString is called.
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
