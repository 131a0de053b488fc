package com.sap.ip.bi.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple recycle pool for objects or simple arrays of objects
 * 
 * @param S type of Array elements
 */
public class ArrayObjectPool<S> {

    /**
     * Index of the next array to hand out. Arrays below it have been handed out since the last
     * resetIndex.
     */
    private int m_recycleIndex;
    private final List<S[]> m_recycleList;

    public ArrayObjectPool() {
        super();
        m_recycleIndex = 0;
        m_recycleList = new ArrayList<S[]>();
    }

    /**
     * Use recycled objects again.
     */
    public void resetIndex() {
        m_recycleIndex = 0;
    }

    /**
     * @return <code>true</code> if there are free objects to recycle
     */
    public boolean hasFreeObject() {
        return m_recycleList.size() > m_recycleIndex;
    }

    /**
     * Return next free object of type S
     * @return S[]
     */
    public S[] next() {
        // Callers must check hasFreeObject first, or get throws IndexOutOfBoundsException. The
        // slots are cleared so old references are not passed on.
        S[] result = m_recycleList.get(m_recycleIndex++);
        for (int i = 0; i < result.length; i++) {
            result[i] = null;
        }
        return result;
    }

    /**
     * Create new recycled Object and return it
     * @param newObject
     * @return S[]
     */
    public S[] next(S[] newObject) {
        // newObject goes to the end of the list, so it is returned only when no free array was
        // left. Otherwise an older free array is returned.
        m_recycleList.add(newObject);
        return next();
    }
}
