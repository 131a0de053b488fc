package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.Date;

/**
 * Represents an info object member in the design time object hierarchy.
 */
public interface IDtInfoObjectMember extends IObject
{

  /**
   * Accesses the info object this is a member of.
   * 
   * @return the info object this is a member of.
   */
  public IDtInfoObject getInfoObject();

  /**
   * Accesses the global identifier of the member.
   * 
   * @return the global member identifier.
   */
  public String getGlobalMemberIdentifier();

  /**
   * Accesses the type of this member.
   * 
   * @return the type of this member.
   */
  public MemberType getType();

  /**
   * Gets the value of the member in the given presentation.
   * 
   * @param presentation - presentation
   * 
   * @return value of the member in the given presentation.
   */
  public String getValue(Presentation presentation);

  /**
   * Accesses the display string.
   * 
   * @return the display string.
   */
  public String getDisplayString();

  /**
   * Accesses the display string.
   * 
   * @param withKey - Indicates whether the key is part of the display string.
   * 
   * @return display string.
   */
  public String getDisplayString(boolean withKey);

  /**
   * Asks whether this member has an input string for selection.
   * 
   * @return <code>true</code> if an input string for selection is available.
   */
  public boolean hasInputStringForSelection();

  /**
   * Return this member as a string that can be used as input for a selection.
   * 
   * @return String for the selection.
   */
  public String getInputStringForSelection();

  /**
   * Accesses the value of this member as an {@code int}.
   * 
   * @return the value of this member as an {@code int}.
   */
  public int getInt();

  /**
   * Accesses the value of this member as a {@code double}.
   * 
   * @return the value of this member as a {@code double}.
   */
  public double getDouble();

  /**
   * Accesses the value of this member as a {@code Date}.
   * 
   * @return the value of this member as a {@code Date}.
   */
  public Date getDate();

  /**
   * Accesses the value of this member as a time span.
   * 
   * @return the value of this member as a time span.
   */
  public long getTimeSpan();
}
