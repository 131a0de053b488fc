package com.sap.ip.me.utils;

import com.sap.ip.me.api.services.MeIterator;

/**
 *     A lean and fast vector/list implementation for J2ME.
 *     This implementation has similarities to java.util.Vector
 */
public final class MeArrayList implements MeList {
    public static final int DEFAULT_INITIAL_SIZE = 10;

    /**
     * Slots 0 to elmCnt-1 hold the elements, and capa always equals obj.length.
     */
    Object[] obj;
    int elmCnt = 0;
    int capa;

    /**
     * Create a list with an initial capacity of <code>iSize</code>
     */
    public MeArrayList(int iSize) {
        // A capacity of 0 is accepted, because ensureCapacity grows an empty array to one slot. A
        // negative size throws NegativeArraySizeException.
        obj = new Object[iSize];
        capa = iSize;
    }

    /**
     * Create a list with an initial capacity of DEFAULT_INITIAL_SIZE
     */
    public MeArrayList() {
        this(DEFAULT_INITIAL_SIZE);
    }

    /**
     * Append <code>iObject</code> to this list.
     *
     * @param iObject Object that is to be append to this list
     */
    @Override
    public void add(Object iObject) {
        // Grows before writing, so obj[elmCnt] is always a free slot.
        ensureCapacity();
        obj[elmCnt++] = iObject;
    }

    /**
     * Insert <code>iObject</code> at position <code>iPosition</code> into this list.
     *
     * @param iObject   Object that is to be inserted into this list
     * @param iPosition Position where this object has to be inserted into this list.
     * @return True: insert was successful, false: insert failed due to corrupted or unreached position <code>iPosition</code>
     */
    public boolean insert(Object iObject, int iPosition) {
        // Unlike get and delete, insert accepts a position equal to size(), which appends at the
        // end.
        if (!verifyPosArg(iPosition, true)) {
            return false;
        }
        ensureCapacity();
        // Room is ensured first because the shift writes one slot past the last element. E.g. with
        // 3 elements, inserting at 1 moves indices 1 and 2 to 2 and 3.
        shift(iPosition, true);
        obj[iPosition] = iObject;
        elmCnt++;
        return true;
    }

    /**
     * Delete the object at position <code>iPosition</code> from this list.
     *
     * @param iPosition Position at which the object has to be removed
     * @return false: removal failed due to corrupted or unreached position <code>iPosition</code>
     */
    public boolean delete(int iPosition) {
        if (!verifyPosArg(iPosition, false)) {
            return false;
        }
        // Elements after iPosition move down one slot, e.g. deleting index 1 of 4 copies indices 2
        // and 3 to 1 and 2.
        shift(iPosition, false);
        elmCnt--;
        return true;
    }

    /**
     * Return object by position.
     *
     * @param iPosition Position which the caller wants to retrieve.
     * @return Object at position <code>iPosition</code>
     */
    public Object get(int iPosition) {
        // An out-of-range position returns null instead of throwing, which callers cannot tell
        // apart from a stored null.
        return verifyPosArg(iPosition, false) ? obj[iPosition] : null;
    }

    /**
     * Return all objects of this vector as arrya. This call creates a
     * new array each time invoked.
     *
     * @return Objects which are currently in this list
     */
    public Object[] toArray() {
        Object[] rArray = new Object[elmCnt];
        System.arraycopy(obj, 0, rArray, 0, elmCnt);
        return rArray;
    }


    /**
     * Minimize the capacity of this vector to the number of stored objects
     */
    public void trim() {
        // A capacity of zero is allowed here; the next add grows it to one slot.
        capa = elmCnt;
        Object[] newArray = new Object[capa];
        System.arraycopy(obj, 0, newArray, 0, elmCnt);
        obj = newArray;
    }

    /**
     * Keeps <code>len</code> objects starting at index <code>first</code>, moves them to the
     * front of this list and drops all other objects.
     *
     * @param first index of the first object to be kept
     * @param len   how much objects are to be kept, counted from index <code>first</code> included
     */
    public void trim(int first, int len) {
        // Indices are clamped into the list. E.g. with 5 elements, trim(3, 10) keeps indices 3 and
        // 4, so len becomes 2.
        if (elmCnt < 1) {
            return;
        }
        if (first > elmCnt - 1) {
            first = elmCnt - 1;
        }
        if (first + len > elmCnt) {
            len = elmCnt - first;
        }

        System.arraycopy(obj, first, obj, 0, len);
        elmCnt = len;
        int m = first + len;
        // Clears the slots vacated by the move so they no longer hold references. In the example
        // above these are slots 2 to 4.
        for (int x = len; x < m; x++) {
            obj[x] = null;
        }
    }

    /**
     * Return the amount of objects stored in this vector
     *
     * @return Count of objects in this list
     */
    public int size() {
        return elmCnt;
    }

    /**
     * Clear this list, this will remove all objects but keep the
     * current capacity.
     */
    public void clear() {
        // A new array of the old capacity replaces the old one, so earlier references are released
        // without a loop.
        obj = new Object[capa];
        elmCnt = 0;
    }


    private void ensureCapacity() {
        if (elmCnt == capa) {
            // grow to at least one slot, so an empty capacity can grow too
            capa = Math.max(capa * 2, 1);
            Object[] newArray = new Object[capa];
            System.arraycopy(obj, 0, newArray, 0, elmCnt);
            obj = newArray;
        }
    }

    private void shift(int iPos, boolean shiftRight) {
        if (shiftRight) {
            System.arraycopy(obj, iPos, obj, iPos + 1, elmCnt - iPos);
        }
        else {
            System.arraycopy(obj, iPos + 1, obj, iPos, elmCnt - iPos - 1);
        }
    }

    private boolean verifyPosArg(int iPosition, boolean iTolerateOne) {
        // iTolerateOne additionally admits iPosition == elmCnt, the append slot used by insert.
        return iPosition >= 0 && (iTolerateOne ? iPosition <= elmCnt : iPosition < elmCnt);
    }

    /**
     * Return an iterator for this vector.
     *
     * @return Object which can be used solely to iterate this vector.
     */
    public MeIterator iterator() {
        // The iterator reads the live fields, so changes made after it was created are visible
        // while iterating.
        return new MeIterator() {
            int index = 0;

            public boolean hasNext() {
                return index < elmCnt;
            }

            public Object next() {
                return obj[index++];
            }

            public int elementCount() {
                return elmCnt;
            }

            public void reset() {
                index = 0;
            }
        };
    }

    /**
     * Checks if the object is found in list, comparing with equals
     *
     * @param objectToCompare object to compare with
     * @return <code>true</code>, if object is found in the set,
     *         <code>false</code> if it is not found
     */
    public boolean containsEqual(Object objectToCompare) {
        if (objectToCompare == null) {
            return false;
        }
        for (int i = 0; i < elmCnt; i++) {
            if (objectToCompare.equals(obj[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the exact same object is found in list.
     *
     * @param objectToCompare the object to search for
     * @return <code>true</code>, if object is found in the set,
     *         <code>false</code> if it is not found
     */
    public boolean containsSame(Object objectToCompare) {
        if (objectToCompare == null) {
            return false;
        }
        for (int i = 0; i < elmCnt; i++) {
            if (objectToCompare == obj[i]) {
                return true;
            }
        }
        return false;
    }
}
