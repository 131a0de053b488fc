package com.sap.ip.bi.base.application.display.control;

import com.sap.ip.bi.base.application.display.features.IFeatureReset;

import java.util.ArrayList;
import java.util.List;

/**  
 *   Data structure  to recycle Java objects of a certain class to reuse them in 
 *   some display tree. Requires to define the 'reset(...)' method to undo changes.<br/>
 *   To be used for controls, cells or other elements of the display tree, that have a
 *   dynamic size.
 */

public class ControlPool<S extends IFeatureReset> {

    /**
     * Objects at positions below this index are handed out since the last resetIndex(); positions
     * from here to the end are free.
     */
    private int m_recycleIndex;
    private final List<S> m_recycleList;

    public ControlPool() {
        m_recycleIndex = 0;
        m_recycleList = new ArrayList<S>();
    }

    /**
     *  Invokes recycling done by the consumer of this implementation (global-entry).
     */
    public void resetIndex() {
        // Marks every pooled object free again without touching it; each one is reset only when
        // next() hands it out.
        m_recycleIndex = 0;
    }
    
    /**
     * Checks if a free object is available for reuse.
     * 
     * @return <code>true</code> if 'next' can be called to get a free object, i.e. if there
     * is still some unused control object to be recycled.
     */
    public boolean hasFreeObject() {
        return m_recycleList.size() > m_recycleIndex;
    }

    /**
     * Returns the next free object that can be reused. Can be called only if 'hasFreeObject' returns 
     * <code>true</code> immediately before. Otherwise an exception is generated. 
     * 
     * @return the next free object (reset to its initial state).
     * @exception IndexOutOfBoundsException thrown if 'hasFreeObject' was not tested before.
     */
    public S next() {
        // The index advances before get() runs, so a call with no free object throws and still
        // leaves the index one past the end.
        S object = m_recycleList.get(m_recycleIndex++);
        object.reset();
        return object;
    }
    
    /**
     * Registers an object in the current pool and returns object reference. To be called to register new 
     * objects that can be reused if there are free objects available. The registered object is automatically
     * assigned as free object to the current pool to be used in the next iteration.
     * 
     * @return the registered object.
     */
    public S next(S newObject){
        // Hands back newObject only when no free object remained. Otherwise next() returns an
        // earlier free object and newObject waits at the end of the list.
        m_recycleList.add(newObject);
        return next();
    }
}
