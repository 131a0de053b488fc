/*
 * Orders info-object members according to a sorting definition. prepare must be called with the
 * sorted info object before any compare, because it caches the type, presentation, optional
 * attribute, predefined order, filter members, provider-sorting flag and direction from the
 * sorting. compare then applies ordered stages: a predefined member order, a tie when the provider
 * already sorts, the order of single-member selections, and finally a key or presentation-value
 * comparison with a key tiebreak. Only the filter stage and the final comparison are reversed for
 * descending direction.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Class for comparing members using member access values.
 */
public class MemberAccessComparator implements Comparator
{
  /**
   * The sorting that prepare reads. It is fixed for the comparator's lifetime.
   */
  private final ISortingInternal sorting;
  private IAttribute attribute;
  private Presentation presentation;
  /**
   * -1 for descending and 1 otherwise. Filter and value results are multiplied by it.
   */
  protected int directionFactor;
  protected Type type;
  private List<IInfoObjectMember> filterMembers;
  private IModifiableList<IInfoObjectMember> predefinedMembersOrder;
  private boolean sortingSupportedByProvider;
  /**
   * Protected, so subclasses can set a presentation type other than MEMBER_ACCESS for value reads.
   */
  protected PresentationType presentationType;

  /**
   * Constructor
   * 
   * @param sorting The sorting to compare members for.
   */
  public MemberAccessComparator(ISortingInternal sorting)
  {
    this.sorting = sorting;
    this.presentationType = PresentationType.MEMBER_ACCESS;
  }

  /**
   * Prepare the object for compares
   * 
   * @param infoObject The info object we are sorting.
   */
  public void prepare(IInfoObject infoObject)
  {
    type = sorting.getType();
    attribute = null;
    presentation = null;
    filterMembers = null;
    // When the consumer does not need to sort, compare returns 0 for every pair outside the
    // predefined order and leaves the input order unchanged.
    sortingSupportedByProvider = !sorting.isConsumerSortingRequired(false);
    if (sorting.hasPredefinedMembersOrder())
    {
      predefinedMembersOrder = sorting.getPredefinedMembersOrder();
    }
    else
    {
      predefinedMembersOrder = null;
    }

    // For MEMBERS, an attribute is used only when the sorting's info object is an attribute
    // different from the one being sorted.
    if (type == Type.MEMBERS)
    {
      presentation = sorting.getPresentation();
      IInfoObject sortInfoObject = sorting.getInfoObject();

      if ((sortInfoObject != infoObject) && (sortInfoObject instanceof IAttribute))
      {
        attribute = (IAttribute)sortInfoObject;
      }
    }
    else
    {
      presentation = sorting.getPresentation();
      // For SELECTION on a characteristic, the filter comes from the selection state when it holds
      // only single members. Otherwise it comes from the selection space under the same condition,
      // and otherwise there is no filter.
      if (type == Type.SELECTION && infoObject instanceof ICharacteristic)
      {
        ICharacteristic characteristic = (ICharacteristic)infoObject;
        IComponent selection = characteristic.getSelectionState();
        if (selection != null && selection.isOnlySingleMembersSelection(false))
        {
          filterMembers = selection.getSingleMembers();
        }
        else
        {
          selection = characteristic.getSelectionSpace();
          if (selection != null && selection.isOnlySingleMembersSelection(false))
          {
            filterMembers = selection.getSingleMembers();
          }
        }
      }
    }

    // For a non-custom key presentation on numeric or date-time keys, clearing the presentation
    // sends the comparison to compareKeys instead of string values. With type DEFAULT, the cleared
    // presentation also makes compare return 0.
    if (presentation != null
      && presentation.isKeyPresentation()
      && presentation.isCustomPresentation() == false)
    {
      // only if key and not custom presentation we can use the optimized infoobject member comparison
      ValueType memberNameType = infoObject.getMemberNameValueType();
      if (memberNameType.isNumber() || memberNameType.isDateTime())
      {
        // special casing for number and date
        // use Name instead of Text
        presentation = null;
      }
    }

    this.directionFactor = sorting.getDirection() == Direction.DESCENDING ? -1 : 1;
  }

  /*
   * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
   */
  public int compare(Object o1, Object o2)
  {
    // Identical references compare equal before the casts. Objects that are not members throw
    // ClassCastException.
    if (o1 == o2)
    {
      return 0;
    }

    IInfoObjectMember member1 = (IInfoObjectMember)o1;
    IInfoObjectMember member2 = (IInfoObjectMember)o2;

    if (member1 == member2)
    {
      return 0;
    }
    // A null member sorts before any member, and direction does not change this.
    if (member1 == null)
    {
      return -1; // sorted to the top
    }
    if (member2 == null)
    {
      return 1;
    }

    return compare(member1, member2);
  }

  /**
   * This method does the acutal comparison between member1 and member2
   * 
   * @param member1 First member to compare
   * @param member2 Second member to compare
   * @return compare result
   */
  protected int compare(IInfoObjectMember member1, IInfoObjectMember member2)
  {
    String value1;
    String value2;
    int result = 0;

    if (member1 == member2)
    {
      return 0;
    }

    // Members in the predefined order are ranked by their index, and unlisted members go below
    // listed ones. Indexes 2 and 5 give -3. When neither member is listed, comparison continues.
    // Direction is not applied here.
    if (predefinedMembersOrder != null)
    {
      int index1 = predefinedMembersOrder.indexOf(member1);
      int index2 = predefinedMembersOrder.indexOf(member2);

      if ((index1 >= 0) || (index2 >= 0))
      {
        if (index1 < 0)
        {
          return 1; // members unknown to predefined order always sorted to bottom
        }
        if (index2 < 0)
        {
          return -1;
        }
        return index1 - index2;
      }
    }

    // sorting is already done by provider, then nothing to do here
    if (sortingSupportedByProvider == true)
    {
      // Every remaining pair ties, so the order stays as the provider delivered it.
      return 0;
    }

    // Filtered members come first, ordered by filter index, and the result is multiplied by the
    // direction. Ascending with member1 unlisted returns 1, placing it after member2. Descending
    // reverses all of this.
    if (filterMembers != null)
    {
      int index1 = filterMembers.indexOf(member1);
      int index2 = filterMembers.indexOf(member2);

      if ((index1 >= 0) || (index2 >= 0))
      {
        if (index1 < 0)
        {
          return directionFactor; // members in filter are sorted to the top
        }
        if (index2 < 0)
        {
          return -(directionFactor);
        }
        return (index1 - index2) * directionFactor;
      }
    }

    if (type == Type.DEFAULT && presentation == null)
    {
      // do not sort by member access values
      return 0;
    }

    // Key comparison uses the member's typed value. With an attribute, the attribute members' keys
    // are compared first, a missing attribute member sorts first, and ties fall back to the
    // members' own keys.
    if (presentation == Presentation.KEY || presentation == null)
    {
      if (attribute == null)
      {
        result = compareKeys(member1, member2, member1.getInfoObject().getMemberNameValueType());
      }
      else
      {
        IAttributeMember attributeMember1 = member1.getAttributeMember(attribute);
        IAttributeMember attributeMember2 = member2.getAttributeMember(attribute);

        if (attributeMember1 != attributeMember2)
        {
          if (attributeMember1 == null)
          {
            result = -1; // sorted to the top
          }
          else if (attributeMember2 == null)
          {
            result = 1;
          }
          else
          {
            result = compareKeys(attributeMember1, attributeMember2, attribute.getMemberNameValueType());
          }
        }

        if (result == 0)
        {
          // keep the underlying members in the correct order
          result = compareKeys(member1, member2, member1.getInfoObject().getMemberNameValueType());
        }
      }
    }
    else
    {
      value1 = null;
      value2 = null;

      if (attribute == null)
      {
        // Members that are neither MEMBER nor SERVER_BASED_FORMULA, such as literal members, are
        // read with the comparator's presentation. The other two types use the closest match among
        // their info object's presentations.
        if (member1.getType() != MemberType.MEMBER && member1.getType() != MemberType.SERVER_BASED_FORMULA)
        {
          value1 = member1.getValue(this.presentation, presentationType);
        }
        else
        {
          Presentation presentation = Presentation.searchForBestMatch(member1.getInfoObject().getPresentations().unmodifiableList(), this.presentation);
          value1 = member1.getValue(presentation, presentationType);
        }

        if (member2.getType() != MemberType.MEMBER && member2.getType() != MemberType.SERVER_BASED_FORMULA)
        {
          value2 = member2.getValue(this.presentation, presentationType);
        }
        else
        {
          Presentation presentation = Presentation.searchForBestMatch(member2.getInfoObject().getPresentations().unmodifiableList(), this.presentation);
          value2 = member2.getValue(presentation, presentationType);
        }
      }
      else
      {
        IAttributeMember attributeMember = member1.getAttributeMember(attribute);
        if (attributeMember != null)
        {
          value1 = attributeMember.getValue(this.presentation, presentationType);
        }
        attributeMember = member2.getAttributeMember(attribute);
        if (attributeMember != null)
        {
          value2 = attributeMember.getValue(this.presentation, presentationType);
        }
      }

      // A missing value goes after a present one. Two missing values give 0, which falls through
      // to the key tiebreak. Present values are compared as strings.
      if (value1 != null || value2 != null)
      {
        if (value1 == null)
        {
          result = 1; // push null members to the bottom
        }
        else if (value2 == null)
        {
          result = -1;
        }
        else
        {
          result = value1.compareTo(value2);
        }
      }

      if (result == 0)
      {
        // keep the underlying members in the correct order
        result = compareKeys(member1, member2, member1.getInfoObject().getMemberNameValueType());
      }
    }

    // The direction is applied to every key and value result, including the null placements above.
    return result * directionFactor;
  }

  /**
   * Compare by key values
   * 
   * @param member1
   * @param member2
   * @param valueType
   * @return
   */
  private int compareKeys(IInfoObjectMember member1,
                          IInfoObjectMember member2,
                          ValueType valueType)
  {
    long time;

    // Uses only the sign of the double difference: 2.5 against 1.0 gives 1.
    if (valueType == ValueType.DOUBLE || valueType == ValueType.PERCENT)
    {
      double diff = member1.getDouble() - member2.getDouble();
      if (diff == 0)
      {
        return 0;
      }
      return diff > 0 ? 1 : -1;
    }

    else if (valueType == ValueType.INTEGER)
    {
      // Returns the raw int difference, so 7 against 3 gives 4, not 1.
      return member1.getInt() - member2.getInt();
    }

    else if (valueType.isDateBased())
    {
      long diff = 0;

      // A missing date adds nothing, so it compares like time zero. The same applies to a zero
      // time span below.
      Date date = member1.getDate();
      if (date != null)
      {
        diff += date.getTime();
      }
      date = member2.getDate();
      if (date != null)
      {
        diff -= date.getTime();
      }
      if (diff == 0)
      {
        return 0;
      }
      return diff > 0 ? 1 : -1;
    }

    else if (valueType == ValueType.TIMESPAN)
    {
      long diff = 0;

      time = member1.getTimeSpan();
      if (time != 0)
      {
        diff += time;
      }
      time = member2.getTimeSpan();
      if (time != 0)
      {
        diff -= time;
      }
      if (diff == 0)
      {
        return 0;
      }
      return diff > 0 ? 1 : -1;
    }

    else
    {
      String value1;
      String value2;

      // Names are compared lexicographically, so "10" sorts before "9".
      value1 = member1.getName();
      value2 = member2.getName();
      return value1.compareTo(value2);
    }

  }

}
