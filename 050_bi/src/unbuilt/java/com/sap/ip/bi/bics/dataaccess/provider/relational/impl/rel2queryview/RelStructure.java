/*
 * Presents the query's key figures as one characteristic whose members are the key figures
 * themselves. All members are built in the constructor, so the member set is complete from the
 * start. Members are strings with texts and no formatter, offered in key, display-key and text
 * presentations, with only the text used for member access and result sets. getSelectedMembers
 * reads the query view's selection state to decide which key figures are selected. The longest
 * member name and text found at construction give the presentation lengths, and result visibility
 * stays hidden.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset.RelRsCurrencyUnitContainer;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RelStructure extends RelInfoObjectBase
	implements IProviderQvStructure, IProviderMemberAccessSupport, IProviderSelectionStateSupport, IProviderQvPresentationSupport
{
	/**
	 * The localized caption returned by getText. getName and toString use a fixed identifier
	 * instead.
	 */
	private final String keyfigureText;

	/**
	 * Created at the end of construction, after all members exist.
	 */
	RelRsCurrencyUnitContainer currencyUnitContainer;

	/**
	 * A fixed-size list shared by all instances and returned by getPresentations. Adding to it
	 * throws UnsupportedOperationException, since it comes from Arrays.asList.
	 */
	static final List PRESENTATIONS = Arrays.asList(new Object[] { Presentation.KEY, Presentation.DISPLAY_KEY, Presentation.TEXT });

	/**
	 * Built once from PRESENTATIONS and shared by every structure.
	 */
	static final IProviderSelectionCapabilities SELECTION_STATE_CAPABILITIES = new RelInfoObjectBase.SelectionCapabilities(PRESENTATIONS);

	/**
	 * Holds only TEXT after construction. This list can be changed, unlike PRESENTATIONS.
	 */
	List memberAccessPresentations;

	/**
	 * Also holds only TEXT after construction, in its own list separate from the member-access
	 * list.
	 */
	List resultSetPresentations;

	/**
	 * The longest member name seen in the constructor, returned for key presentations.
	 */
	int memberKeyLength;

	/**
	 * The longest member text, returned for every non-key presentation.
	 */
	int memberTextLength;

	/**
	 * Built on first request by getMemberAccessSelectionCapabilities.
	 */
	private IProviderSelectionCapabilities memberAccessSelectionCapabilities;

	/**
	 * @param queryView
	 * @param localization
	 * @param keyfigures
	 * @param firstKeyfigureRecordStorageContextId
	 */
	public RelStructure(Rel2QueryView queryView, ILocalization localization, List keyfigures, int firstKeyfigureRecordStorageContextId)
	{
		// The base class takes the query view and owns the inherited capabilities and
		// hasAllMembers state set below.
		super(queryView);

		// add the drill down capability
		capabilities.add(ProviderQvCharacteristicCapability.DRILL_DOWN);

		// setup member access presentations
		memberAccessPresentations = new ArrayList(2);
		memberAccessPresentations.add(Presentation.TEXT);

		// setup result set presentations
		resultSetPresentations = new ArrayList(2);
		resultSetPresentations.add(Presentation.TEXT);

		// get the name for the members
		keyfigureText = localization.getLocalizedString(getClass(), "Keyfigures"); //$NON-NLS-1$

		// -1- setup members --------------------------------------------------------
		// create one member per keyfigure
		int index = 0;
		// Each key figure becomes one member. Its index is its position in the list, and its
		// record storage context id counts up from firstKeyfigureRecordStorageContextId, so three
		// key figures starting at 10 get ids 10, 11 and 12.
		for (Iterator i = keyfigures.iterator(); i.hasNext();)
		{
			// create the member
			RelStructureMemberDataCell member = new RelStructureMemberDataCell(this, (IKeyfigure) i.next(), index++,
				firstKeyfigureRecordStorageContextId++);

			// add it
			addMember(member);

			// -2- adjust paddings
			// key padding
			int length = member.getName().length();
			// For example, names of length 3 and 7 leave memberKeyLength at 7. Both lengths start
			// at zero, so an empty key-figure list leaves them at zero.
			if (memberKeyLength < length)
			{
				memberKeyLength = length;
			}
			// update text paddings of presentations
			length = member.getText().length();
			// The text length is tracked the same way, so getText must return non-null for every
			// member.
			if (memberTextLength < length)
			{
				memberTextLength = length;
			}
		}

		// setup state
		hasAllMembers = true;

		// -1- create currency unit container ---------------------------------------
		currencyUnitContainer = new RelRsCurrencyUnitContainer();
	}

	/**
	 * @see IProviderQvStructure#getSelectedMembers()
	 */
	public List getSelectedMembers()
	{
		// get the selection state from the query view
		IProviderSelection selection = ((IProviderSelectorSelectionStateSupport) queryView).getSelectionState();

		// if the selection is "*"
		if (selection.isAll())
		{
			// ... return all members
			return getMembers();
		}
		else
		{
			// ... otherwise try to find the selection for this given info object
			for (Iterator i = selection.getCartesianProduct().getComponents().iterator(); i.hasNext();)
			{
				// The cast requires every component of the selection to be a
				// RelSelectionComponent.
				RelSelectionComponent selectionComponent = (RelSelectionComponent) i.next();
				// Matched by identity, so only a component built for this structure counts. If the
				// selection restricts only other characteristics, no component matches and every
				// key figure is returned.
				if (selectionComponent.getInfoObject() == this)
				{
					// ... if it was found, return its members
					return getMembers(selectionComponent);
				}
			}
		}

		// fallback -> return all members
		return getMembers();
	}

	/**
	 * @see IProviderQvStructure#getResultVisibility()
	 */
	public Visibility getResultVisibility()
	{
		// Fixed, because setResultVisibility returns false and changes nothing.
		return Visibility.HIDDEN;
	}

	/**
	 * @see IProviderQvStructure#setResultVisibility(com.sap.ip.bi.bics.dataaccess.base.constants.Visibility)
	 */
	public boolean setResultVisibility(Visibility resultVisibility)
	{
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvStructure#getResultSetSorting()
	 */
	public IProviderQvSorting getResultSetSorting()
	{
		return null;
	}

	/**
	 * @see IProviderSelectorSelectionStateSupport#getMemberValueType()
	 */
	public ValueType getMemberValueType()
	{
		// Members are identified by plain strings.
		return ValueType.STRING;
	}

	/**
	 * @see IProviderSelectorSelectionStateSupport#haveMembersText()
	 */
	public boolean haveMembersText()
	{
		return true;
	}

	/**
	 * @see IProviderInfoObject#getBaseInfoObjectName()
	 */
	public String getBaseInfoObjectName()
	{
		return null;
	}

	/**
	 * @see IProviderInfoObject#getName()
	 */
	public String getName()
	{
		// A fixed identifier, independent of the localized text read in the constructor.
		return "Keyfigures"; //$NON-NLS-1$
	}

	/**
	 * @see IProviderInfoObject#hasAlternativeName()
	 */
	public boolean hasAlternativeName()
	{
		return false;
	}

	/**
	 * @see IProviderInfoObject#getAlternativeName()
	 */
	public String getAlternativeName()
	{
		return null;
	}

	/**
	 * @see IProviderInfoObject#getText()
	 */
	public String getText()
	{
		return keyfigureText;
	}

	/**
	 * @see IProviderInfoObject#getBaseMdCharacteristic()
	 */
	public IProviderMdCharacteristic getBaseMdCharacteristic()
	{
		return null;
	}

	/**
	 * @see IProviderInfoObject#isSharedCharacteristic()
	 */
	public boolean isSharedCharacteristic()
	{
		return false;
	}

	/**
	 * @see IProviderInfoObject#containsKeyfigures()
	 */
	public boolean containsKeyfigures()
	{
		return true;
	}

	/**
	 * @see Object#toString()
	 */
	public String toString()
	{
		return "Keyfigures"; //$NON-NLS-1$
	}

	// -1- IProviderSelectionStateSupport ---------------------------------------------------------
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport#supportsSelectionState()
	 */
	public boolean supportsSelectionState()
	{
		return true;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport#getSelectionStateCapabilities()
	 */
	public IProviderSelectionCapabilities getSelectionStateCapabilities()
	{
		return SELECTION_STATE_CAPABILITIES;
	}

	// -1- IProviderMemberAccessSupport -----------------------------------------------------------
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport#getMemberAccessPresentations()
	 */
	public List getMemberAccessPresentations()
	{
		return memberAccessPresentations;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport#retrievePresentations(Collection)
	 */
	public void retrievePresentations(Collection presentations)
	{
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport#retrievePresentations(Collection,
	 *      Collection)
	 */
	public void retrievePresentations(Collection presentations, Collection members)
	{
	}

	// -1- IProviderPresentationSupport -------------------------------------------------------------
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport#getPresentations()
	 */
	public List getPresentations()
	{
		return PRESENTATIONS;
	}

	// -1- IProviderQvPresentationSupport -------------------------------------------------------------
	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport#isCompound()
	 */
	public boolean isCompound()
	{
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport#isDocumentRelevant()
	 */
	public boolean isDocumentRelevant()
	{
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport#getResultSetPresentations()
	 */
	public List getResultSetPresentations()
	{
		return resultSetPresentations;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport#getPresentationLength(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation)
	 */
	public int getPresentationLength(Presentation presentation)
	{
		// Any key presentation gets memberKeyLength, and every other presentation gets
		// memberTextLength.
		if (presentation.isKeyPresentation())
		{
			return memberKeyLength;
		}
		else
		{
			return memberTextLength;
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport#getMemberAccessSelectionCapabilities()
	 */
	public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities()
	{
		// Created once and cached. It holds the same presentations as SELECTION_STATE_CAPABILITIES
		// but is a separate instance for each structure.
		if (memberAccessSelectionCapabilities == null)
		{
			memberAccessSelectionCapabilities = new RelInfoObjectBase.SelectionCapabilities(getPresentations());
		}

		return memberAccessSelectionCapabilities;
	}

	public List getMembers()
	{
		return getMemberCache();
	}

	public IFormatter getMemberFormatter()
	{
		// Returning null means a RelLiteralMember on this structure never builds a formatted
		// display key and answers only in its stored presentation.
		return null;
	}
}
