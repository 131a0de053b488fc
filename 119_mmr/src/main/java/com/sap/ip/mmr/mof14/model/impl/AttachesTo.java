/*
 * Typed wrapper on RefAssociation for links between a ModelElement and a Tag. The model element
 * always sits in the first position and the tag in the second. Each method casts the element to
 * RefObject before calling the RefAssociation primitive.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.List;

import javax.jmi.reflect.RefObject;

/**
 * File           : AttachesTo.java
 *
 * Description    : Reference implementation for AttachesTo Class
 */
public class AttachesTo extends RefAssociation implements javax.jmi.model.AttachesTo {

  private static final long serialVersionUID = 5249026376905338103L;

  /** 
   * Constructor.
   */
  public AttachesTo() {
    super();
  }
  /** 
   * Constructor.
   * @param repository the reporistory to be created for
   */
  public AttachesTo(IRepository repository) {
    super(repository);
  }

  /**
   *
   * @see javax.jmi.model.AttachesTo#exists(javax.jmi.model.ModelElement, javax.jmi.model.Tag)
   */
  public boolean exists(javax.jmi.model.ModelElement modelElement, javax.jmi.model.Tag tag) {
    // True when the link for this element and tag pair is present.
    return refLinkExists((RefObject) modelElement, tag);
  }

  /**
   * 
   * @see javax.jmi.model.AttachesTo#getModelElement(javax.jmi.model.Tag)
   */
  public Collection getModelElement(javax.jmi.model.Tag tag) {
    // Reverse lookup: the elements a tag is attached to come from the second-end query keyed by
    // the tag.
    return querySecondEnd(tag);
  }

  /**
   * 
   * @see javax.jmi.model.AttachesTo#getTag(javax.jmi.model.ModelElement)
   */
  public List getTag(javax.jmi.model.ModelElement modelElement) { 
    // Forward lookup: the tags of an element are returned as the List that queryFirstEnd gives.
    return queryFirstEnd((RefObject) modelElement);
  }

  /**
   * 
   * @see javax.jmi.model.AttachesTo#add(javax.jmi.model.ModelElement, javax.jmi.model.Tag)
   */
  public boolean add(javax.jmi.model.ModelElement modelElement, javax.jmi.model.Tag tag) {
    // The boolean from refAddLink is passed back unchanged, and remove below does the same with
    // refRemoveLink.
    return refAddLink((RefObject) modelElement,tag);
  }
            
  /**
   * 
   * @see javax.jmi.model.AttachesTo#remove(javax.jmi.model.ModelElement, javax.jmi.model.Tag)
   */
  public boolean remove(javax.jmi.model.ModelElement modelElement, javax.jmi.model.Tag tag) {
    return refRemoveLink((RefObject) modelElement, tag);
  }

}
