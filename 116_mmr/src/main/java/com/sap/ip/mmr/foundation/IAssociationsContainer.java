package com.sap.ip.mmr.foundation;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.jmi.model.MultiplicityType;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.RefObject;

/**
 * Maps a set of links.
 *
 */
public interface IAssociationsContainer {

  /**
   * Removes all links for a given mofId from the container.
   *
   * @param associationName Name of the association or null for all links.
   * @param mofIds Collection of mofIds.
   */
  void removeAllLinks(String associationName, Collection mofIds);

  /**
   * Removes all links for a given mofIds from the container.
   *
   * @param mofIds Collection of mofIds.
   */
  void removeAllLinks(Collection mofIds);

  /**
   * remove all links of the specified RefObject from the container.
   *
   * @param refObject JMI representation of the object
   */
  void removeAllLinks(RefObject refObject);

  /**
   * adds associations which were loaded from the database to the container.
   *
   * @param associations the associations of an object
   */
  void addLinksFromDB(IAssociationsOfObject associations);

  /**
   * Looks up the association end references with given keys.
   *
   * @param associationName name of the association
   * @param listRefEnd1 First end.
   * @param listRefEnd2 Second end.
   * @param navigable1 first end is navigable
   * @param navigable2 second end is navigable
   */
  void addAssociationEndInfo(String associationName, MultiplicityType listRefEnd1, MultiplicityType listRefEnd2,
      boolean navigable1, boolean navigable2);

  /**
   * removes a list of links from the container.
   *
   * @param mofIdsList list of container keys
   */
  void clearAssociationsChanged(Collection mofIdsList);

  /**
   * Returns a Map with Keys(mofId1)-Value(mofId2) which have changed since the last call to this method.
   *
   * @param mofIdsList list of mofIds to check
   * @param returnValue list of changed associations
   */
  void getAssociationsChanged(Collection mofIdsList, Map returnValue);

  /**
   * replaces the associations in the container with a new Set of associations.
   *
   * @param associations Map with associations
   */
  void replace(Map associations);

  /**
   * replaces the references to the mofIds of all links with other mofIds.
   *
   * @param mofIdsTmpReal List of temp mofIds to real mofIds.
   */
  void replaceMofIds(Map mofIdsTmpReal);

  /**
   * returns one end of an association.
   *
   * @param associationName name of the association
   * @param oid mofId the query is run against
   * @param fromFirstEnd true to query from first end to second end
   * @return List of QueryOuts
   */
  List queryAnEnd(String associationName, String oid, boolean fromFirstEnd);

  /**
   * Same as {@link #queryAnEnd(String associationName, String oidAssociation, boolean fromFirstEnd)} but
   * for a <code>RefObject<code> instead of a mofId.
   *
   * @param associationName Name of the association
   * @param refObject Object the query is run against.
   * @return a List of QueryOuts.
   */
  List queryFirstEnd(String associationName, RefObject refObject);

  /**
   * Same as queryAnEnd(String associationName, String mofId, true) but for a mofId of type String.
   *
   * @param assocName Name of the association
   * @param mofId mofId the query is run against.
   * @return a List of <code>IQueryOut</code>
   */
  List queryFirstEnd(String assocName, String mofId);

  /**
   * Same as queryAnEnd(String associationName, String mofId, false) but for an <code>RefObject</code> instead of a mofId of type String.
   *
   * @param assocName Name of the association
   * @param refObject Object which is the first end
   * @return a List of QueryOuts
   */
  List querySecondEnd(String assocName, RefObject refObject);

  /**
   * Same as queryAnEnd(String associationName, String mofId, false) but for a mofId of type String.
   *
   * @param assocName Name of the association
   * @param mofId String representation of the <code>RefObject</code> which is the first end.
   * @return A List of <code>IQueryOut</code>
   */
  List querySecondEnd(String assocName, String mofId);

  /**
   * Returns true if add would actually do something.
   *
   * @param associationName Name of the association
   * @param refObject1 one object of the link
   * @param refObject2 one object of the link
   * @return boolean true, if link exists, else false (end of the assoc is checked)
   */
  boolean refLinkExists(String associationName, RefObject refObject1, RefObject refObject2);

  /**
   * Same as <code>refLinkExists(String associationName, RefObject refObject1, RefObject refObject2)<code> but for <code>RefObject</code>
   * being represented as a String.
   *
   * @param associationName Name of the association
   * @param mofId1 mofId of one object of the link
   * @param mofId2 mofId of one object of the link
   * @return boolean true, if link exists, else false
   */
  boolean refLinkExists(String associationName, String mofId1, String mofId2);

  /**
   * adds a link between the given <code>RefObject</code>s.
   *
   * @param associationName Name of the association
   * @param refObject1 one object of the link
   * @param refObject2 one object of the link
   * @return boolean true, if link was added
   * @throws ClosureViolationException if the association is not referencable
   */
  boolean refAddLink(String associationName, RefObject refObject1, RefObject refObject2) throws ClosureViolationException;

  /**
   * removes a link between the given objects in the container.
   *
   * @param assocName Name of the association
   * @param refObject1 one object of the link
   * @param refObject2 one object of the link
   * @return boolean true if the link existed
   */
  boolean refRemoveLink(String assocName, RefObject refObject1, RefObject refObject2);

  /**
   * Gets all the mofId pairs from this container. All links are wrapped in a Collection of pairs of mofIds, where the first
   * entry in the pair is mofId1 and the second is mofId2. For instance (lid, uid) corresponds to LoginData-> UserData.
   * There are no doublets, for instance (aid, bid) does only appear once, not twice with reverse order (bid, aid).
   *
   * @param associationName Name of the association
   * @return Collection with a Collection of pairs with the links
   */
  Collection refAllLinks(String associationName);

  /**
   * Unloads all links of the object with the given id from the container.
   *
   * @param mofId the <code>mofId</code> of the object which links shall be unloaded.
   */
  void unloadLinksOfObject(String mofId);

}
