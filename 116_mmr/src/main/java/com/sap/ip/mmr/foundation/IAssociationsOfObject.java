package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.StateEnum;

import java.io.Serializable;

/**
 * Basic Interface for all classes that store all associations of a persistent object.
 *
 */  
public interface IAssociationsOfObject extends Serializable {

  /**
   * Returns the mofId of this object. mofId is of type java.lang.String.
   *
   * @return mofId of this object
   */
  String getMofId();

  /**
   * Sets the mofId for this object.
   *
   * @param mofId mofId to set.
   */
  void setMofId(String mofId);

  /**
   * Merges the associations of other into this Associations of Object
   *
   * @param other entries which shall be merged
   */
  void merge(IAssociationsOfObject other);

  /**
   * Returns the AssociationList with backward referencing. Only added associationIds are present in the list.
   *
   * @return Returns the mofIdsBackward.
   */
  IAssociationList getMofIdsBackward();

  /**
   * Returns the AssociationList with forward referencing. Only added associationIds are present in the list.
   *
   * @return Returns the mofIdsForward.
   */
  IAssociationList getMofIdsForward();

  /**
   * Sets the backward list of mofIds to 'mofIdsBackward'.
   *
   * @param mofIdsBackward The mofIdsBackward to set
   */
  void setMofIdsBackward(IAssociationList mofIdsBackward);

  /**
   * Sets the forward list of mofIds to 'mofIdsForward'.
   *
   * @param mofIdsForward The Set of mofIds to set.
   */
  void setMofIdsForward(IAssociationList mofIdsForward);

  /**
   * Clears all forward and backward mofIds.
   */
  void clear();

  /**
   * Returns a String representation of this AssociationsOfObject. This is a human readable but unparseable String (actually just
   * for debugging).
   *
   * @return debugging information
   */
  String toString();

  /**
   * encodes the Association Object in a serialized form.
   *
   * @param conn Connection which is used for the encoding.
   * @return array of bytes, containing the persistent root object in a serialized form
   */
  byte[] encodeAssocSer(IConnection conn);

  /**
   * encodes the Association Object in xml.
   *
   * @param conn Connection which is used for the encoding.
   * @return String with the XML representation of the persistent root object.
   */
  String encodeAssocXML(IConnection conn);

  /**
   * returns the date of last change.
   *
   * @return date
   */
  String getLastChangedAt();

  /**
   * returns the user that made the last change.
   *
   * @return userid
   */
  String getLastChangedBy();

  /**
   * changes the last change date to specified value (normally: now).
   *
   * @param lastChangedAt date to set
   */
  void setLastChangedAt(String lastChangedAt);

  /**
   * sets the id of the user who changed this object for the last time.
   *
   * @param lastChangedBy userId to set
   */
  void setLastChangedBy(String lastChangedBy);

  /**
   * gets the state of the object.
   *
   * @return state state to get
   */
  StateEnum getState();

  /**
   * sets the state attribute.
   *
   * @param state state to set
   */
  void setState(StateEnum state);

  /**
   * get the name of the workspace the object currently resides in.
   *
   * @return workspace name
   */
  String getWorkspaceName();

  /**
   * Counterpart of getWorkspaceName. This interface extends Serializable, so a field holding the
   * name in an implementation is written with the object unless it is declared transient.
   */
  public void setWorkspaceName(String name);

}
