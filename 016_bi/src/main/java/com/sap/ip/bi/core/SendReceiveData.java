package com.sap.ip.bi.core;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

/**
 * SendReceiveData refAssociation definition.
 * 
 * @association
 * @navigable both
 */
public interface SendReceiveData extends RefAssociation
{

  /**
   * The MOF qualified name for this interface.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "SendReceiveData"
  };

  /**
   * The Java qualified name for this interface.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.SendReceiveData";

  /**
   * Checks if an instance of this association exists.
   * 
   * @param sender
   *          The tlogo object is a data source.
   * @param receiver
   *          The tlogo object is a data sink.
   * @return True if an instance of this association exists, false otherwise
   */
  public boolean exists(TlogoObject sender, TlogoObject receiver);

  /**
   * It provides getter for receiver.
   * 
   * @param sender1
   *          The TlogoObject(Sender)
   * @return Collection
   */
  public Collection getReceiver(TlogoObject sender1);

  /**
   * Same as above - getter for sender.
   * 
   * @param receiver1
   * @return Collection
   */
  public Collection getSender(TlogoObject receiver1);

  /**
   * Add a link to the association.
   * 
   * @param sender
   * @param receiver
   * @return True if the link is created, false otherwise
   */
  public boolean add(TlogoObject sender, TlogoObject receiver);

  /**
   * Remove a link to the association.
   * 
   * @param sender
   * @param receiver
   * @return True if the link is removed, false otherwise
   */
  public boolean remove(TlogoObject sender, TlogoObject receiver);

}
