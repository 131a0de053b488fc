/*
 * Collects RawLine objects in insertion order and sorts them on demand by a field code from
 * SortKeys. getSortedTable sorts, in place, the same list that getTable returns. After a sort,
 * getTable shows the sorted order too, and callers holding the list from getTable see it reorder.
 */
package com.sap.ip.me.webconsole.tables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RawTable implements Serializable {

  /**
   * Has the same value as SortKeys.UP, so callers may pass either one.
   */
  private final boolean UP = true;
    
  private ArrayList rawList = null;

  public RawTable() {
    
    rawList = new ArrayList();
    
  }
  
  public void addLine(RawLine tableLine) {
  
  
   rawList.add(tableLine);
  
 
  }
  
  /**
   * Returns the live list, not a copy; adding to it or sorting it changes this table.
   */
  public ArrayList getTable() {
    
    return rawList;
    
  }
  
  public ArrayList getSortedTable(int sortField, boolean direction) {
  
    return sort(rawList, sortField, direction); 
    
  }
  
  /**
   * Collections.sort is stable, so lines with equal keys keep their relative order. Each
   * comparison reads fields by getter and calls String.compareTo, so a field set to null throws
   * NullPointerException.
   */
  private ArrayList sort(ArrayList unsortedTable, final int sortField, final boolean direction) {
  
    Collections.sort(unsortedTable, new Comparator() {
      
      public int compare(Object o1, Object o2) {
      
        RawLine b1 = (RawLine)o1;
        RawLine b2 = (RawLine)o2;
  
        // Each case returns from both of its branches, so no case falls through into the next.
        switch (sortField) {
          
          // String.compareTo orders by character code. It is case-sensitive, puts upper-case
          // before lower-case, and places "10" before "9" when sorting by VERSION.
          case SortKeys.APPLNAME : if (direction == UP) {
                                     return b1.getApplName().compareTo(b2.getApplName());   
          
                                   
                                   } else {
                                     return b2.getApplName().compareTo(b1.getApplName());   
            }
                  
          case SortKeys.VERSION : if (direction == UP) {
                                    return b1.getVersion().compareTo(b2.getVersion());
                                  
                                   } else {
                                     return b2.getVersion().compareTo(b1.getVersion());      
            }
                  
          // Here UP puts later dates first and DOWN puts earlier dates first. On equal dates, the
          // time decides in the same direction. The ordering is textual, so it follows the
          // calendar only while all values share one fixed-width, most-significant-first layout.
          case SortKeys.CHANGEDATE : if (direction == UP) {
                                       if (b1.getChangeDate().toString().equals(b2.getChangeDate().toString()))
                                           return b2.getChangeTime().toString().compareTo(b1.getChangeTime().toString());
                                       else
                                           return b2.getChangeDate().compareTo(b1.getChangeDate());
                                     } else {
                                       if (b1.getChangeDate().toString().equals(b2.getChangeDate().toString()))
                                           return b1.getChangeTime().toString().compareTo(b2.getChangeTime().toString());
                                       else
                                           return b1.getChangeDate().compareTo(b2.getChangeDate());
                                       
            }
          
          case SortKeys.CHANGEDBY :   if (direction == UP) {
                                     return b1.getChangedBy().compareTo(b2.getChangedBy());
                                     
                                   } else {
                                     return b2.getChangedBy().compareTo(b1.getChangedBy());   
            }
             
          case SortKeys.DEPLID : if (direction == UP) {
                                    return b1.getDeplId().compareTo(b2.getDeplId());   
                                   } else {
                                    return b2.getDeplId().compareTo(b1.getDeplId());   
            } 
                       
          case SortKeys.USERNAME : if (direction == UP) {
                                        return b1.getUserName().compareTo(b2.getUserName());   
                                      } else {
                                        return b2.getUserName().compareTo(b1.getUserName());   
          }           
           
          case SortKeys.STATUS : if (direction == UP) {
                                        return b1.getStatus().compareTo(b2.getStatus());   
                                      } else {
                                        return b2.getStatus().compareTo(b1.getStatus());   
          }           
                     
          case SortKeys.PROTECTION : if (direction == UP) {
                                        return b1.getProtection().compareTo(b2.getProtection());   
                                      } else {
                                        return b2.getProtection().compareTo(b1.getProtection());   
          }             
                   
          // Any other code, including NAMESPACE, LANGUAG and INDEX, sorts by application name
          // ascending and ignores the direction.
          default : return b1.getApplName().compareTo(b2.getApplName());   
          
    }
      
      
      }
    
    } );
  
    // Returns the same list object it was given, now reordered.
    return unsortedTable;
  }
  
}
