package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * Represents a display folder object in the display folder object hierarchy.
 * A display folder object forms a tree structure together with its children.
 * The tree structure may expose specific objects (variables, characteristics, key figures, ...)
 * in the respective internal tree nodes.
 *
 * @param <E> The type of objects exposed in this tree. Could be variable, dimension or structural component.
 *
 */
public interface IDisplayFolderObject<E> extends IObject {

    /**
     * Returns an unmodifiable list of children of the display folder object.
     *
     * @return List of children
     */
    IUnmodifiableList<IDisplayFolderObject<E>> getChildren();

    /**
     * Returns the parent of the currently accessed display folder object
     *
     * @return parent of current display folder object
     */
    IDisplayFolderObject<E> getParentFolder();

    /**
     * Indicates whether the accessed display folder object represents an internal node of the folder tree
     *
     * @return true for internal nodes
     */
    boolean isNode();

    /**
     * Returns the object of type E exposed in this folder.
     * A return value of null indicates that there is no such object instance in this folder.
     *
     * @return object
     */
    E getObject();

    /**
     * Indicates whether the accessed display folder object represents an internal node of the tree and provides
     * direct access to an object of type E.
     *
     * @return true, if the display folder object is an internal node providing direct access to the object.
     */
    boolean hasObject();
}
