package com.sap.ip.bi.base.application.display.element;

/**
 * An element displayed by olap. A generic defined interface for recursion. This
 * is intended to be used by classes that return their children (recursively),
 * e.g. images etc
 */
public interface IDisplayElement {

    /**
     * @param processor a processor processing recursive every child of this
     *            element
     */
    public void iterateOverChildren (IDisplayProcessor processor);

    /**
     * may be used by the caller of this class to associate this object with
     * another one (e.g. the corresponding component ctrl in its tree
     * representation)
     */
    public void setAttachedObject (Object object);

    /**
     * @return the attached object (if any)
     */
    public Object getAttachedObject ();
}
