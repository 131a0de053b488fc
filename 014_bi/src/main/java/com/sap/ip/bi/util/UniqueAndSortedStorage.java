package com.sap.ip.bi.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores strings under keys and returns them sorted by a given position index.
 * Strings with identical position index are ordered by input order.
 * A string is only stored if the storage does not already contain a key equal to it.
 */
public class UniqueAndSortedStorage {

    
    private Map<String, PositionedValue> map = null;


    /**
     * Generates a new UniqueAndSortedStorage
     * @param startingOffset This variable is ignored and does nothing
     * @param delta This variable is ignored and does nothing
     * @deprecated use {@link #UniqueAndSortedStorage()}
     */
    @Deprecated
    public UniqueAndSortedStorage(int startingOffset, int delta){
    	// Both arguments are discarded; the result is the same as the no-argument constructor.
    	this();
    }

    /**
     * Generates a new UniqueAndSortedStorage
     */
    public UniqueAndSortedStorage(){
        map = new HashMap<String, UniqueAndSortedStorage.PositionedValue>();
    }
    

    /**
     * Positioned in the delivered index order.
     * @param key the key to store the element
     * @param sortingKey the index to be taken for ordering 
     * @param value the string to store
     */
    public void putDirect(String key, int sortingKey, String value){
    	if(!map.containsKey(value)){
    		// The map size before insertion becomes the arrival number that breaks ties on
    		// sortingKey. For example, the third entry stored gets 2.
    		map.put(key, new PositionedValue(sortingKey, map.size(), value));
    	}
    }
    
    /**
     * Positioned in the delivered index order.
     * @param key the key to store the element
     * @param offset the index to be taken for ordering 
     * @param value the string to store
     * @deprecated use {@link #putDirect(String, int, String)}
     */
    @Deprecated
    public void putWithOffset(String key, int offset, String value){
        putDirect(key, offset, value);
    }
    
    /**
     * Returns the ordered Strings in the correct order.
     * @return  the ordered String[]
     */
    public String[] get(){
        ArrayList<PositionedValue> list = new ArrayList<PositionedValue>(map.values());
        // Sorts by sortingKey first, then by arrival number, so equal sorting keys keep their
        // input order.
        Collections.sort(list);
        
        String[] result = new String[list.size()];
        for(int i=0; i< result.length; i++){
            result[i] = list.get(i).value;
        }

        return result;
    }
    
    
    /**
     * Helper class, contains a value and a given position.
     */
    private class PositionedValue implements Comparable{
        
        public PositionedValue(int position, int ordinalNumber, String value){
            this.position = position;
            this.ordinalNumber = ordinalNumber;
            this.value = value;
        }
        
        private int position = 0;
        private int ordinalNumber = 0;
        private String value = null;

        public int compareTo(Object o) {
            // This raw Comparable bridge is what Collections.sort calls. Passing anything other
            // than a PositionedValue throws ClassCastException.
            return compareTo((PositionedValue)o);
        }
        
        public int compareTo(PositionedValue o) {
            if(position == o.position){
                // Equal positions fall back to arrival order.
                return ordinalNumber - o.ordinalNumber;
            }
            return position - o.position;
        }
    }

}
