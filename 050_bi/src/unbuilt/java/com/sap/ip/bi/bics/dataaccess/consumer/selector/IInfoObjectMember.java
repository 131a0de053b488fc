package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;

import java.util.Date;

/**
 * Members are values of infoobjects. They form the values within a selection and
 * are the objects which are returned for instance specific information
 * retrieval
 */

public interface IInfoObjectMember extends IDocumentsEnabled, IObject, ISender
{
  /**
   * Member of a characteristic or attribute
   */
  public static final MemberType TYPE_MEMBER = MemberType.MEMBER; 

  /**
   * A customer exit joining several members into one.
   */
  public static final MemberType TYPE_SINGLE_MEMBER_EXIT = MemberType.SINGLE_MEMBER_EXIT;

  /**
   * A customer exit joining several ranges of members into one.
   */
  public static final MemberType TYPE_MEMBER_EXITS = MemberType.MEMBER_EXITS;

  /**
   * Type of member retrieved. This is correlated with an infoobject.
   * 
   * @return the type of the member
   */
  MemberType getType();

  /**
   * 
   * The member identifier, i.e. its key
   * 
   * @return the key of the member
   */
  String getMemberIdentifier();

  /**
   * The global member Identifier, i.e. its unique id
   * 
   * @return the global member identifier
   */
  String getGlobalMemberIdentifier();

  /**
   *  Value maps itself to 
   *  the presentation chosen 
   *  as the default presentation for display presentations
   *  @see Presentation
   *  
   * @param presentation the typeless presentation type to be used (mandatory)
   * @return the key or key and text value depending on the presentation
   */
  String getValue(Presentation presentation);

  /**
   * Returns a value for the presentation and the presentation type given
   * 
   * @param presentation the presentation to be used.
   * @param presentationType an optional type specifier which force the presentation to be 
   *                         mapped to a common type accross all info objects.
   * @return a the value mapped to the given presentation
   */
  String getValue(Presentation presentation, PresentationType presentationType);

  /**
   * Returns the base value of this member
   * @param presentation the presentation to be used.
   * @return the base value
   */
  String getBaseValue(Presentation presentation);

  /**
   * Returns the base value of this member 
   * @param presentation the presentation to be used.
   * @param presentationType an optional type specifier which force the presentation to be 
   *                         mapped to a common type accross all info objects.
   * @return the base value
   */
  String getBaseValue(Presentation presentation, PresentationType presentationType);

  /**
   * Returns the integer value corresponding to the member, works only if the key/the identifier of this object is numeric
   * 
   * @return the integer value
   */
  int getInt();

  /**
   * Returns the double value corresponding to the member, works only if the key/the identifier of this object is numeric
   * 
   * @return the double value
   */
  double getDouble();

  /**
   * Returns the date value corresponding to the member.
   * 
   * @return the date value
   */
  Date getDate();

  /**
   * Returns the time span of the member.
   * @return the time span
   */
  long getTimeSpan();

  /**
   * Returns the navigational attribute member of this object
   * 
   * @return the attribute member
   */
  IAttributeMember getAttributeMember(IAttribute navigationalAttribute);

  /**
   * Returns the infoobject, to which this member belongs to
   * @return the infoobject
   */
  IInfoObject getInfoObject();

  /**
   * The string representation of the member.
   * This is the display/string value which is currently bound
   * @return the display string
   */
  String getDisplayString();

  /**
   * Returns a string representation of the object which is 
   * currently used 
   * @param presentationType an optional type specifier which force the presentation to be 
   *                         mapped to a common type accross all info objects.
   * @return the corresponding value based upon presentation 
   */
  String getDisplayString(PresentationType presentationType);

  /**
   * Returns a string representation of the object which is displayed by default
   * @param forceIncludeKey whether to force the inclusion of the key (e.g. for numeric texts)
   * @return the corresponding value based upon presentation 
   */
  String getDisplayString(boolean forceIncludeKey);

  /**
   * Returns a string representation of the object which is displayed by default
   * @param presentationType an optional type specifier which force the presentation to be 
   *                         mapped to a common type accross all info objects.
   * @param forceIncludeKey whether to force the inclusion of the key (e.g. for numeric texts)
   * @return the corresponding value based upon presentation 
   */
  String getDisplayString(PresentationType presentationType, boolean forceIncludeKey);

  /**
   * Converts the member to a single member selection component for the 
   * content of this member
   * @return the selection component containing the member.
   */
  ISingleMember createSelection();

  /**
   * Determines whether the given selection component contains the key specifier 
   * of this member.
   *
   * @param selection the selection component for which the query should be run
   *                  for checking containment
   * @return the intersection type of this member with the selection
   */
  Selection.IntersectionType containedInSelection(IComponent selection);

  /**
   * Checks, if the InfoObjectMember is a perma object
   * @return true, if the infoObjectMember is a perma object, otherwise false
   */
  boolean isPermaObject();

  /**
   * Returns a permanent object
   * @return the perma object
   */
  IInfoObjectMember retrievePermaObject();

  /**
   * Return a local perma object
   * @return the perma object
   */
  IInfoObjectMember getPermaObject();

  /**
   * Returns true if input string for selection is available.
   * 
   * @return true if input string for selection is available
   * @see IInfoObjectMember#getInputStringForSelection()
   */
  boolean hasInputStringForSelection();

  /**
   * Returns the input string for selection.
   * 
   * @return the string which could be provided in a selection
   * @see IInfoObjectMember#hasInputStringForSelection()
   */
  String getInputStringForSelection();
}
