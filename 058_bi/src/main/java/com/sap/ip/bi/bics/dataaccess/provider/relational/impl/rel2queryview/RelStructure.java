/*
 * Presents the provider's keyfigures as one structure characteristic named "Keyfigures", with one
 * member per keyfigure. The constructor wraps each keyfigure in a RelStructureMemberDataCell,
 * handing out consecutive indexes and record storage context ids, and records the longest member
 * name and text so getPresentationLength can report widths. getSelectedMembers reads the query
 * view's selection state and narrows the members to this structure's selection component when
 * there is one. Most other methods give fixed answers: hidden result rows, no sorting, no
 * formatter and no base characteristic.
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
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Implements generic IProviderQvStructure.
 */

public class RelStructure extends RelInfoObjectBase implements IProviderQvStructure, IRelCharacteristic,
		IProviderQvPresentationSupport
{
	/**
	 * Localized caption returned by getText; getName and toString keep the fixed "Keyfigures"
	 * string.
	 */
	private final String keyfigureText;
	/**
	 * Handed by every member to RelRsDataCell.createDataCell when it extracts a cell, so all cells
	 * of this structure share one container.
	 */
	RelRsCurrencyUnitContainer currencyUnitContainer;
	/**
	 * Returned directly by getPresentations; Arrays.asList gives a fixed-size list, so callers
	 * cannot add or remove entries.
	 */
	static final List<Presentation> PRESENTATIONS = Arrays.asList(Presentation.KEY, Presentation.DISPLAY_KEY,
		Presentation.TEXT);

	/**
	 * Built once from PRESENTATIONS and shared by every structure;
	 * getMemberAccessSelectionCapabilities builds a separate, per-instance object from the same
	 * list.
	 */
	static final IProviderSelectionCapabilities SELECTION_STATE_CAPABILITIES = new RelInfoObjectBase.SelectionCapabilities(
		RelStructure.PRESENTATIONS);
	/**
	 * Both lists start with TEXT only and are returned by their getters without copying, so
	 * callers' changes land here.
	 */
	List<Presentation> memberAccessPresentations;
	List<Presentation> resultSetPresentations;
	/**
	 * Widths in characters of the longest member name and member text; both stay 0 when the
	 * keyfigure list is empty.
	 */
	int memberKeyLength;
	int memberTextLength;
	/**
	 * Built on the first call to getMemberAccessSelectionCapabilities and reused afterwards.
	 */
	private IProviderSelectionCapabilities memberAccessSelectionCapabilities;

	public RelStructure(Rel2QueryView queryView, ILocalization localization, List keyfigures,
		int nextRecordStorageContextId)
	{
		super(queryView);
		capabilities.add(ProviderQvCharacteristicCapability.DRILL_DOWN);
		memberAccessPresentations = new ArrayList<Presentation>(2);
		memberAccessPresentations.add(Presentation.TEXT);
		resultSetPresentations = new ArrayList<Presentation>(2);
		resultSetPresentations.add(Presentation.TEXT);
		keyfigureText = localization.getLocalizedString(getClass(), "Keyfigures");
		// The raw list is cast element by element to IKeyfigure, so any other element type fails
		// with ClassCastException.
		Iterator it = keyfigures.iterator();
		int index = 0;
		while (it.hasNext())
		{
			// With three keyfigures and nextRecordStorageContextId 10, members get indexes 0, 1, 2
			// and context ids 10, 11, 12; the increment is local, so the caller's counter does not
			// move.
			RelStructureMemberDataCell member = new RelStructureMemberDataCell(this, (IKeyfigure) it.next(), index++,
				nextRecordStorageContextId++);
			addMember(member);
			// For member names "REVENUE" and "QTY", memberKeyLength ends at 7.
			int length = member.getName().length();
			if (memberKeyLength < length)
				memberKeyLength = length;
			length = member.getText().length();
			if (memberTextLength < length)
				memberTextLength = length;
		}
		// Set only after the loop, once every keyfigure has been added as a member.
		hasAllMembers = true;
		currencyUnitContainer = new RelRsCurrencyUnitContainer();
	}

	public List<RelStructureMemberDataCell> getSelectedMembers()
	{
		// The query view must implement IProviderSelectorSelectionStateSupport or this cast
		// throws; an all-selection returns every member.
		IProviderSelection sel = ((IProviderSelectorSelectionStateSupport) queryView).getSelectionState();
		if (sel.isAll())
			return getMembers();

		// The first component whose info object is this very structure (compared by identity)
		// decides the members; with no such component, every member is returned.
		Iterator it = sel.getCartesianProduct().getComponents().iterator();
		while (it.hasNext())
		{
			RelSelectionComponent comp = (RelSelectionComponent) it.next();
			if (comp.getInfoObject() == this)
				return getMembers(comp);
		}
		return getMembers();
	}

	public boolean containsKeyfigures()
	{
		return true;
	}

	public Visibility getResultVisibility()
	{
		return Visibility.HIDDEN;
	}

	public boolean setResultVisibility(Visibility resultVisibility)
	{
		return false;
	}

	public String toString()
	{
		return ("Keyfigures");
	}

	public IProviderQvSorting getResultSetSorting()
	{
		return null;
	}

	public ValueType getMemberValueType()
	{
		return (ValueType.STRING);
	}

	public boolean supportsSelectionState()
	{
		return true;
	}

	public IProviderSelectionCapabilities getSelectionStateCapabilities()
	{
		return SELECTION_STATE_CAPABILITIES;
	}

	public List<Presentation> getMemberAccessPresentations()
	{
		return memberAccessPresentations;
	}

	/**
	 * No-op: member keys and texts are read straight from the keyfigure fields.
	 */
	public void retrievePresentations(Collection presentations, Collection members)
	{
	}

	public void retrievePresentations(Collection presentations)
	{
	}

	public List<Presentation> getPresentations()
	{
		return PRESENTATIONS;
	}

	public boolean isCompound()
	{
		return false;
	}

	public boolean isDocumentRelevant()
	{
		return false;
	}

	public String getBaseInfoObjectName()
	{
		return null;
	}

	public List<Presentation> getResultSetPresentations()
	{
		return resultSetPresentations;
	}

	public boolean haveMembersText()
	{
		return true;
	}

	public boolean hasAlternativeName()
	{
		return false;
	}

	public String getAlternativeName()
	{
		return null;
	}

	public IProviderMdCharacteristic getBaseMdCharacteristic()
	{
		return null;
	}

	public String getName()
	{
		return "Keyfigures";
	}

	public String getText()
	{
		return keyfigureText;
	}

	public List getMembers()
	{
		return getMemberCache();
	}

	public IFormatter getMemberFormatter()
	{
		return null;
	}

	/**
	 * Key presentations report the longest name; every other presentation reports the longest
	 * text.
	 */
	public int getPresentationLength(Presentation presentation)
	{
		if (presentation.isKeyPresentation())
			return memberKeyLength;
		return memberTextLength;
	}

	public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities()
	{
		if (memberAccessSelectionCapabilities == null)
			memberAccessSelectionCapabilities = new RelInfoObjectBase.SelectionCapabilities(getPresentations());
		return memberAccessSelectionCapabilities;
	}

	public boolean isSharedCharacteristic()
	{
		return false;
	}

	/**
	 * No-op: members are built once in the constructor.
	 */
	public void resetForInitializationAfterVariableSubmit()
	{
		return;
	}
}
