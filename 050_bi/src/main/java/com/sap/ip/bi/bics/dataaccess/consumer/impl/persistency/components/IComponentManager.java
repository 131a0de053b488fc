package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.components;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;

import java.lang.reflect.InvocationTargetException;

/**
 * Interface for the component manager.
 * 
 * 
 */
public interface IComponentManager {
  /**
   * Creates a component using the id and the root of the document.
   * 
   * @param componentDocument The component document
   * @param id The id
   */
  void create(ComponentDocument componentDocument, String id);

  /**
   * Loads the component with the given id from the given path
   * 
   * @param id The id of the component
   * @param path The path to the component.
   * 
   * @return The component document.
   */
  ComponentDocument load(String id, String path) throws IllegalArgumentException, SecurityException, ClassNotFoundException, InstantiationException, IllegalAccessException,
      InvocationTargetException, NoSuchMethodException, NoSuchFieldException;

  /**
   * Saves the component.
   * 
   * @param componentDoc The component document to change.
   * @param id The id of the component.
   */
  void save(ComponentDocument componentDoc, String id);

  /**
   * Deletes the component from the given path.
   * 
   * @param id The id of the component to delete.
   * @param path The path to the component to delete.
   * 
   * @return False, if the deletion failed.
   */
  boolean remove(String id, String path);

  /**
   * Releases the component from the given path.
   * 
   * @param id The id of the component to release.
   * @param path The path to the component to release.
   */
  void release(String id, String path);
}
