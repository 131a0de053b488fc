package com.sap.ip.bi.sdk.dac.connector.odbo.impl;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Vector;

/**
 * Class to contain a list of Fields objects. Provides methods to move through
 * this list.
 */
public class Recordset {

    private static final Location loc = Location.getLocation(Connection.class.getName());
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

    private Vector _records; // the list of Fields objects

    private int _currentPosition; // the index in the list of Fields objects of the current
                                  // Fields

    {
        _records = new Vector();
        // At -1, isBOF reports true until a move method is called.
        _currentPosition = -1; // start outside the valid range whenever a recordset is
                               // returned to the client
    }

    /**
     * Appends the specified Fields object to the list.
     * 
     * @param fs Fields object to be appended to the list.
     */
    private void append(Fields fs) {
        _records.add(fs);
    }

    
    /**
     * Returns true if the position is before the first record or the list is empty.
     * @return isBOF         is Position < 0 or no records
     */
    public boolean isBOF() {
        if(_currentPosition >= 0 && _records.size() != 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    
    /**
     * Returns true if the position is past the last record or the list is empty.
     * @return isEOF             is Position >= record count or no records
     */
    public boolean isEOF() {
        // Positions 0 to size-1 are valid, so with 3 records position 3 reports EOF; an empty list
        // always reports EOF.
        if(_records.size() != 0 && _currentPosition < _records.size())
        {
            return false;
        }
        else
        {
            return true;
        }
    }
        
    /**
     * Returns the Fields object indicated by the current record location.
     * 
     * @return Current Fields object.
     */
    public Fields getFields() {
        // NOTE: this should only be called after a moveFirst/moveNext or after
        // checking for isEOF; an out-of-range position throws an exception.
        return(Fields) _records.get(_currentPosition);
    }
    
    /**
     * Moves the record location to the first Fields object in the list.
     */
    public void moveFirst() {
        // On an empty list position 0 is already at EOF.
        _currentPosition = 0;
    }

    /**
     * Moves the record location to the last Fields object in the list.
     */
    public void moveLast() {
        // On an empty list this sets -1, so isBOF and isEOF both stay true.
        _currentPosition = _records.size() - 1;
    }

    /**
     * Moves the record location to the next Fields object in the list.
     */
    public void moveNext() {
        // There is no bound check, so the position can run past the end; callers test isEOF before
        // calling getFields.
        _currentPosition++;
    }

    /**
     * Moves the record location to the previous Fields object in the list.
     */
    public void movePrevious() {
        // This can go below 0, after which isBOF reports true.
        _currentPosition--;
    }

    /**
     * Returns the number of Fields objects in the list.
     * 
     * @return Number of Fields objects in the list.
     */
    public int getRecordCount() {
        return _records.size();
    }

    
}
