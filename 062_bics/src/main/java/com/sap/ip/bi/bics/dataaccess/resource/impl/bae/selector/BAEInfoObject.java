/*
 * Abstract base for info objects attached to a selection object, whose session anchor and
 * application properties it reaches through that selector. Member and text value types come from
 * SQL metadata type names through convertType. Presentation lists are built lazily. Helpers walk
 * selection component trees to collect single-member names or to test that every leaf is a plain
 * single member. It also finds its own component list in the selection state and builds date/time
 * masks, while subclasses supply name, text, the structure flag and member creation.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessCacheSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BAEInfoObject extends EventSource implements IProviderMdInfoObject, IEventListener, IProviderInfoObject, IProviderMemberAccessSupport, IProviderPresentationSupport, IProviderMemberAccessCacheSupport {

	protected BAESelectionObject selector;
	protected ValueType memberValueType;
	protected ValueType textValueType;
	protected String name = null;
	protected String text;
	protected List<CapabilityBase> capabilities = new ArrayList<>();
	protected List<Presentation> presentations;
	/**
	 * Built on the first getMemberAccessPresentations call and reused afterwards.
	 */
	private List<Presentation> memberAccessPresentations;

	protected BAEInfoObject(BAESelectionObject selector) {
    super();
    this.selector = selector;
  }

  public ISessionAnchor getSessionAnchor()
  {
    return selector.getSessionAnchor();
  }

  public BAESelectionObject getSelectionObject()
  {
    return selector;
  }

  public List getMemberAccessPresentations()
  {
    // haveMembersText is consulted only on the first call, so the list keeps the answer given
    // then; with text it holds DISPLAY_KEY, KEY, TEXT in that order.
    if(memberAccessPresentations == null)
    {
      memberAccessPresentations = new ArrayList<>();
      memberAccessPresentations.add(Presentation.DISPLAY_KEY);
      memberAccessPresentations.add(Presentation.KEY);
      if(haveMembersText())
      {
        memberAccessPresentations.add(Presentation.TEXT);
      }
    }
    return memberAccessPresentations;
  }

  public void retrievePresentations(Collection presentations, Collection members)
  {

  }

  public void retrievePresentations(Collection presentations)
  {

  }

  public int getPresentationLength(Presentation presentation)
  {
    int size = 0;
    return size;
  }

  public List getPresentations()
  {
    // Same entries as the member access list, but a separate instance; because the field is
    // protected, a list set beforehand is returned unchanged instead of built.
    if (presentations == null) {
      presentations = new ArrayList<>();
      presentations.add(Presentation.DISPLAY_KEY);
      presentations.add(Presentation.KEY);
      if (haveMembersText()) {
        presentations.add(Presentation.TEXT);
      }
    }
    return presentations;
  }

  public boolean isCompound()
  {
    return false;
  }

  public boolean isDocumentRelevant()
  {
    return false;
  }

  /**
   * Gets the ValueType of the Member of this InfoObject
   *
   * @return ValueType
   */
  public ValueType getMemberValueType() {
    return memberValueType;
  }

  /**
   * Gets the ValueType of the Text of this InfoObject
   *
   * @return ValueType
   */
  public ValueType getTextValueType() {
    return textValueType;
  }

  /**
   * Sets the member ValueType based on SQL type names
   */
  public void setMemberValueType(String type, String sqlType) {
    // For example, type "DATE" with sqlType "DAYDATE" gives CALENDAR_DAY, while "LONGDATE" with
    // sqlType null gives DATE_TIME.
    this.memberValueType = convertType(type, sqlType);
  }
  /**
   * Sets the text ValueType based on SQL type names
   */
  public void setTextValueType(String type, String sqlType) {
    this.textValueType = convertType(type, sqlType);
  }

  /**
   * Gets the name of the InfoObject
   *
   * @return String
   */
  public abstract String getName();

  /**
   * Gets the Text of the InfoObject
   *
   * @return String
   */
  public abstract String getText();

  /**
   * Checks if the InfoObject is a structure
   *
   * @return boolean
   */
  public abstract boolean isStructure();

  protected abstract IProviderInfoObjectMember createMember(IBAESqlResultSet mdRows);

  protected abstract IProviderInfoObjectMember createMember(String key, String text);


  /**
   * Convert a data type string (as returned by bae in SQL metadata) to a ValueType. The sqlType
   * parameter is for types that may actually be DATE or DAYDATE type and is only used to determine
   * if the type is DAYDATE
   */
  public static ValueType convertType(String type, String sqlType) {

    // type must not be null, since equals is called on it; any name not matched below, such as
    // "DECIMAL", falls back to STRING.
    if(type.equals("STRING")) {
      return ValueType.STRING;
    } else if(type.equals("DOUBLE") || type.equals("FLOAT")) {
      return ValueType.DOUBLE;
    } else if(type.equals("INTEGER")) {
      return ValueType.INTEGER;
    } else if(type.equals("DATE") || type.equals("DAYDATE") || type.equals("LONGDATE")) {
      // Only a sqlType of DATE or DAYDATE yields a day value; a null sqlType or any other value,
      // for instance "TIMESTAMP", makes all three date names DATE_TIME.
      if(sqlType != null && (sqlType.equals("DAYDATE") || sqlType.equals("DATE"))) {
        return ValueType.CALENDAR_DAY;
      } else {
        return ValueType.DATE_TIME;
      }
    } else if(type.equals("SECONDTIME")) {
      return ValueType.TIME;
    } else if(type.equals("RAW")) {
      return ValueType.RAW;
    } else {
      return ValueType.STRING;
    }
  }

  // MDX type codes: 83 = string, 73 = integer, 100 = double; anything else is treated as string
  protected ValueType convertMdxType(int mdxType) {
	  if (mdxType == 83)
      return ValueType.STRING;
	  if (mdxType == 73)
      return ValueType.INTEGER;
    if (mdxType == 100)
      return ValueType.DOUBLE;
    else
    	return ValueType.STRING;
  }

	/**
	 * Collects the names of all single member selections in the given component (list).
	 *
	 * @param selection component or component list to walk through
	 * @param memberNames collection to collect the member names to
	 */
	protected void fillMemberNamesOfSingleSelections(IProviderComponent selection,	List<String> memberNames) {

    // Nested lists are walked depth first, so names appear in component order; duplicates are kept
    // as found.
    if (selection instanceof IProviderComponentList) {
      IProviderComponentList list = (IProviderComponentList) selection;
      List<IProviderComponent> components = list.getComponents();
			for (IProviderComponent component : components) {
				fillMemberNamesOfSingleSelections(component, memberNames);
			}
		} else {

			// Every leaf is cast to IProviderSingleMember, so the tree must hold only single
			// members at its leaves, which is what containsOnlySingleMemberSelections tests.
			IProviderSingleMember singleMember = (IProviderSingleMember) selection;
			IProviderInfoObjectMember infoObjectMember = singleMember.get();

			// A single member with no member object adds nothing rather than a null name.
			if (infoObjectMember != null) {
				memberNames.add(infoObjectMember.getName());
			}

		}
	}

  protected boolean containsOnlySingleMemberSelections(IProviderComponent selection) {

    // An empty list returns true, and the walk stops at the first leaf that fails.
    if (selection instanceof IProviderComponentList) {
      IProviderComponentList list = (IProviderComponentList) selection;
      List<IProviderComponent> components = list.getComponents();
      for (IProviderComponent component : components) {
        if (!containsOnlySingleMemberSelections(component)) {
          return false;
        }
      }
      return true;

    } else {
      Selection.ComponentType type = selection.getType();
      if (type != Selection.ComponentType.SINGLE_MEMBER)  {
        return false;
      } else {

        IProviderSingleMember singleMember = (IProviderSingleMember) selection;
        // A literal member counts only when given as KEY or DISPLAY_KEY; a literal given as TEXT
        // makes the whole selection return false, while non-literal members always pass.
        if (singleMember.get() instanceof IProviderLiteralMember) {

          IProviderLiteralMember literalMember = (IProviderLiteralMember) singleMember.get();
          return literalMember.getPresentation() == Presentation.KEY || literalMember.getPresentation() == Presentation.DISPLAY_KEY;

        } else {
          return true;
        }
      }
    }
  }

  public BAEComponentList getSelectionStateComponentList() {

    BAEComponentList componentList;
    // Every component of the cartesian product is cast to BAEComponentList, so all of them must be
    // of that type.
    List components = getSelectionObject().getSelectionState().getCartesianProduct().getComponents();

    for (Object component : components) {

      componentList = (BAEComponentList) component;

      // Matched by equals against this object; the first match wins, and null is returned when
      // this info object has no component list in the selection state.
      if (componentList.getInfoObject().equals(this)) {
        return componentList;
      }
    }
    return null;
  }

  protected String getCurrentDateFormat()
  {
    return getSelectionObject().getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_DATE_FORMAT_MASK);
  }

  protected String getCurrentTimeFormat()
  {
    return getSelectionObject().getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_TIME_FORMAT_MASK);
  }

  protected String getCurrentDateTimeFormat()
  {
    StringBuilder dateTimeMask = new StringBuilder();

    // Date mask, one space, then time mask; masks "dd.MM.yyyy" and "HH:mm:ss" give "dd.MM.yyyy
    // HH:mm:ss".
    dateTimeMask.append(getSelectionObject().getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_DATE_FORMAT_MASK));
    dateTimeMask.append(" ");
    dateTimeMask.append(getSelectionObject().getApplication().getProperties().getStringValue(ApplicationProperties.PROPERTY_TIME_FORMAT_MASK));
    return dateTimeMask.toString();
  }

  public boolean supportsPatternSelection()
  {
    ValueType type = getMemberValueType();
    // Only DATE_TIME, TIME and RAW are excluded; CALENDAR_DAY, the other types and a member type
    // not yet set (null) all allow patterns.
    return !(type == ValueType.DATE_TIME || type == ValueType.TIME || type == ValueType.RAW);
  }

  @Override
  public IProviderInfoObjectMember getCachedMember(String value, Presentation presentation) {
    return null;
  }

}
