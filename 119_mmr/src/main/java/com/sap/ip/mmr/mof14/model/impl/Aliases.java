/*
 * Typed view over the generic RefAssociation link store for links between an Import and a
 * Namespace. Each method forwards to a RefAssociation primitive with the importer in the first
 * position and the imported namespace in the second. add, remove and exists must keep that
 * argument order to reach the same stored link.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.reflect.RefObject;

/**
 *
 * Description    : Reference implementation for the Aliases association
 */
public class Aliases extends RefAssociation implements javax.jmi.model.Aliases {

  private static final long serialVersionUID = 5249026376905338103L;

  /** 
   * Constructor.
   */
  public Aliases() {
    super();
  }
 
  /** 
   * Constructor.
   * @param repository the repository to be created for
   */
  public Aliases(IRepository repository) {
    super(repository);
  }
 
  /**
   *
   * @see javax.jmi.model.Aliases#exists(javax.jmi.model.Import, javax.jmi.model.Namespace)
   */
  public boolean exists(javax.jmi.model.Import importer, javax.jmi.model.Namespace imported) {
    // Looks up the link with the importer as first element and the imported namespace as second.
    return refLinkExists(importer, imported);
  }

  /**
   * 
   * @see javax.jmi.model.Aliases#getImporter(javax.jmi.model.Namespace)
   */
  public Collection getImporter(javax.jmi.model.Namespace imported) { 
    // Reverse lookup: the importers of a namespace come from the second-end query keyed by that
    // namespace.
    return querySecondEnd(imported);
  }

  /**
   * 
   * @see javax.jmi.model.Aliases#getImported(javax.jmi.model.Import)
   */
  public javax.jmi.model.Namespace getImported(javax.jmi.model.Import importer){
      javax.jmi.model.Namespace namespace = null;
      // The first-end query keyed by the importer gives the linked objects, and the next line
      // guards against a null result.
      Collection col = queryFirstEnd(importer);
      if (col != null) {
          Iterator iter = col.iterator();
          // Stops at the first Namespace found and skips other RefObjects. It returns null when
          // none qualifies, for example for an importer with no links.
          while (iter.hasNext() && namespace == null) {
              RefObject ro = (RefObject) iter.next();
              if (ro instanceof javax.jmi.model.Namespace) {
                  namespace = (javax.jmi.model.Namespace) ro;
              }
          }
      }
      return namespace;
  }

  /**
   * 
   * @see javax.jmi.model.Aliases#add(javax.jmi.model.Import, javax.jmi.model.Namespace)
   */
  public boolean add(javax.jmi.model.Import importer, javax.jmi.model.Namespace imported) {
    // The boolean from refAddLink is passed back unchanged, and remove below does the same with
    // refRemoveLink.
    return refAddLink(importer,imported);
  }
            
  /**
   * 
   * @see javax.jmi.model.Aliases#remove(javax.jmi.model.Import, javax.jmi.model.Namespace)
   */
  public boolean remove(javax.jmi.model.Import importer, javax.jmi.model.Namespace imported) {
    return refRemoveLink(importer, imported);
  }
  
}
