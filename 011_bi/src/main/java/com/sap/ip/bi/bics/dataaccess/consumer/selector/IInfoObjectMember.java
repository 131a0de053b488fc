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
 * InfoObjectMember interface.<br/>
 * 
 * This interface represents a single member of an InfoObject.<br/>
 * 
 */
public interface IInfoObjectMember extends IDocumentsEnabled, IObject, ISender {

	/**
	 * Member types
	 */
	public final static MemberType TYPE_MEMBER = MemberType.MEMBER;
	/**
	 * Together with TYPE_MEMBER, these constants name the kinds of member that getType can return.
	 */
	public final static MemberType TYPE_SINGLE_MEMBER_EXIT = MemberType.SINGLE_MEMBER_EXIT;
	/**
	 * The missing static makes no difference here, because interface fields are always public,
	 * static and final.
	 */
	public final MemberType TYPE_MEMBER_EXITS = MemberType.MEMBER_EXITS;

	/**
	 * Implementations return one of the member type constants. Subinterfaces may add their own
	 * kinds.
	 */
	public MemberType getType();

	/**
	 * Query member InternalIdentifier
	 * 
	 * @return member InternalIdentifier
	 */
	@Deprecated
	public String getMemberIdentifier();

	/**
	 * Returns the global Id of that member.
	 * @return The global member identifier
	 */
	public String getGlobalMemberIdentifier();

	/**
	 * @return value of the member to display
	 */
	public String getValue(Presentation presentation);

	/**
	 * Return the value of the given presentation understood as the given presentation type.
	 * The presentation type indicates to the selector how to interpret the value of the presentation.
	 *
	 * @param input
	 *            the presentation
	 * @param inputType
	 *            the presentation type used to interpret the presentation
	 * @return string representation of (external) value of this IO; null if not applicable
	 */
	public String getValue(Presentation input, PresentationType inputType);

	/**
	 * This is the base value counterpart of getValue(Presentation).
	 */
	public String getBaseValue(Presentation presentation);

	/**
	 * This is the base value counterpart of getValue(Presentation, PresentationType).
	 */
	public String getBaseValue(Presentation input, PresentationType inputType);

	/**
	 * get value of the member as int
	 *
	 * @return int value
	 */
	public int getInt();

	/**
	 * get value of the member as double
	 *
	 * @return double value
	 */
	public double getDouble();

	/**
	 * get value of the member as date
	 *
     * @return Date value
	 */
	public Date getDate();

    /**
     * get value of the member as timespan
     *
     * @return timespan
     */
    public long getTimeSpan();

	/**
	 * Mechanism to make the compound attribute available.
	 *
	 * @return Returns attributemember or null
	 */
	public IAttributeMember getAttributeMember(IAttribute attr);

	/**
	 * Get the InfoObject from the Member
	 *
	 * @return IInfoObject or null
	 */
	public IInfoObject getInfoObject();

	/**
	 * The four overloads differ only in the optional presentation type and the showKey flag.
	 */
	public String getDisplayString();

	/**
	 * The prototype names the presentation type to display.
	 */
	public String getDisplayString(PresentationType prototype);

	/**
	 * showKey controls whether the key is included in the display string.
	 */
	public String getDisplayString(boolean showKey);

	/**
	 * This combines both options in one call.
	 */
	public String getDisplayString(PresentationType prototype, boolean showKey);

	/**
	 * This returns an ISingleMember component that refers to this member and can be used in a
	 * selection.
	 */
	public ISingleMember createSelection();

	/**
	 * check whether the member is contained in the selection (string input).
	 *
	 * @param selection
	 *            the component of the selection
	 * @param input
	 *            the member input string (text, key, etc.)
	 * @return the intersection type
	 */
	public Selection.IntersectionType containedInSelection(IComponent selection, String input);

	/**
	 * check whether the member is contained in the selection.
	 *
	 * @param selection
	 *            the component of the selection
	 * @return the intersection type
	 */
	public Selection.IntersectionType containedInSelection(IComponent selection);

	/**
	 * Is current object persistent, aka a perma object
	 *
	 * @return true if the object is a perma object
	 */
	public boolean isPermaObject();

	/**
	 * Retrieve the infoObject member and return a non-volatile reference.
	 *
	 * @return the non-volatile reference (might be same object)
	 *
	 * @deprecated Use getPermaObject instead
	 */
	@Deprecated
	public IInfoObjectMember retrievePermaObject();


	/**
	 * Retrieve the info object member and return a non-volatile reference.
	 *
	 * @return the non-volatile reference (might be same object)
	 */
	public IInfoObjectMember getPermaObject();

	/**
	 * Answers whether there is an input string for selection.
	 * If true, getInputStringForSelection() will return it.
	 *
	 * @return whether there is an input string for selection
	 */
	public boolean hasInputStringForSelection();

	/**
	 * Returns the String representing this member. Null if {@link #hasInputStringForSelection()} returns false
	 * @return the input string for selection
	 */
	public String getInputStringForSelection();

}
