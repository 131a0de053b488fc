package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.components.store;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Persistence backend for component documents. As ComponentManager uses it, the documents it
 * stores and returns have a root with a Version attribute and a Components element whose children
 * carry a Uid. getObsoleteComponents is asked only for lists of more than one uid. The
 * three-argument loadComponent with release set to true is used before releaseComponent.
 * removeComponent is called when isExisting reports true, before createComponent.
 */
public interface IComponentStore {

    /**
     * Necessary before any component loading/storing operations.
     */
    void initialize();

    /**
     * Loads a component from store
     * 
     * @param componentId
     *            UUID of component to be loaded
     * @param user
     *            Name of the user
     * @return DOM Document
     */
    Document loadComponent(String componentId, String user);

    /**
     * Loads a component from store
     * 
     * @param componentId
     *            UUID of component to be loaded
     * @param user
     *            Name of the user
     * @return DOM Document
     */
    Document loadComponent(String componentId, String user, boolean release);

    /**
     * Create a component.
     * 
     * @param doc
     *            Component as DOM document
     * @param componentId
     *            UUID of component
     * @param user
     *            Name of the user
     */
    void createComponent(Document doc, String componentId, String user);

    /**
     * Saves a component
     * 
     * @param doc
     *            Component as DOM document
     * @param componentId
     *            UUID of component
     * @param user
     *            Name of the user
     */
    void saveComponent(Document doc, String componentId, String user);

    /**
     * Releases a component in the server. Should be called if component document will not be saved anymore.
     * 
     * @param uid
     *            Uid of component
     */
    void releaseComponent(String uid, String user);

    /**
     * Tests if a component exists in the store.
     */
    boolean isExisting(String uid);

    /**
     * Obtains the time stamp of a component
     * 
     * @param componentId
     *            UID of component
     * @return The time stamp of the last change
     */
    long getTimeStamp(String componentId);

    /**
     * Compares the age of two components
     * 
     * @param firstComponentId
     *            UID of first component
     * @param secondComponentId
     *            UID of second component
     * @return 0 if the updated time stamps are equal, negative number if
     *         the first component is older than the second one and a
     *         positive number if the second component is older than the
     *         first one
     */
    short compareAge(String firstComponentId, String secondComponentId);

    /**
     * Compares the time stamp of an older state of a component with
     * its current one
     * 
     * @param oldTimeStamp
     *            Time stamp of an older state of the component
     * @param componentId
     *            UID of component
     */
    short compareAge(long oldTimeStamp, String componentId);

    /**
     * Returns those of the given components that are obsolete with respect to the loaded component.
     */
    List<String> getObsoleteComponents(String loadComponent, List<String> componentList);

    /**
     * Removes a component from store
     * 
     * @param uid
     *            UUID of component to be removed
     */
    boolean removeComponent(String uid);
}
