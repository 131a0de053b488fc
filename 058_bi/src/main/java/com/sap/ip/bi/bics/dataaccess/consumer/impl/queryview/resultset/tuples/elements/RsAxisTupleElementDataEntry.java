/*
 * Represents one element of an input-ready axis tuple, where the user types or picks a
 * characteristic member instead of drilling a hierarchy. setup requires the provider element to
 * offer data entry support and takes the base class's member as the starting value; after that,
 * the entered member lives in m_dataEntryMember. Real members are also pushed to the provider,
 * while literal members stay local. setInputString resolves text through searchMember and falls
 * back to a literal member. Before any change, every data-entry-enabled cell on the orthogonal
 * axis is told to recheck its value. Drilling, child navigation and sorting are not offered: those
 * methods throw or report false.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicMemberInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementDataEntrySupport;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RsAxisTupleElementDataEntry extends RsAxisTupleElementBase {

	/**
	 * Provider element seen through its data-entry interface; assigned only in setup and used for
	 * validity checks and for pushing real members down.
	 */
	private IProviderRsAxisTupleElementDataEntrySupport providerDataEntrySupport;
	/**
	 * Member currently entered in this element, possibly a literal member the provider never
	 * receives; null means nothing has been entered.
	 */
	private IQvCharacteristicMember m_dataEntryMember;
	
	/**
	 * Leaves both fields null, and the data entry methods dereference providerDataEntrySupport, so
	 * setup must be called before any of them.
	 */
	public RsAxisTupleElementDataEntry(){}
	
	public RsAxisTupleElementDataEntry(
							RsAxisTupleBase axisTuple, 
							IProviderRsAxisTupleElement providerElement, 
							byte position, 
							long fingerprint) {
		setup(axisTuple, providerElement, position, fingerprint);
	}

	public void setup(	RsAxisTupleBase axisTuple,
						IProviderRsAxisTupleElement providerElement, 
						byte position, 
						long fingerprint) {
		super.setup(axisTuple, providerElement, position, fingerprint);
		
		if (m_providerElement instanceof IProviderRsAxisTupleElementDataEntrySupport) {
			providerDataEntrySupport = (IProviderRsAxisTupleElementDataEntrySupport) m_providerElement;
			// super.getCharacteristicMember is called explicitly because this class overrides
			// getCharacteristicMember to return m_dataEntryMember, which is still unset at this
			// point.
			m_dataEntryMember = super.getCharacteristicMember();
		} else {
			// Fails at setup time, so no element of this class continues with a null support
			// reference.
			throw new ApplicationProgramErrorException("No Provider Data Entry Support!");
		}
		
	}

	public void destroy() {
		m_providerElement = null;
        super.destroy();
	}

	/**
	 * Drill State
	 */

	public Hierarchy.DrillState getDrillState() {
		throw new UnsupportedOperationException();
	}

	public int getDisplayLevel() {
		throw new UnsupportedOperationException();
	}

	public Collection getSupportedDrillStates() {
		throw new UnsupportedOperationException();
	}

	public void setDrillState(Hierarchy.DrillState drillState) {
		throw new UnsupportedOperationException();
	}

	public void setDrillState(Hierarchy.DrillState drillState, boolean notifyCondensationElement) {
		throw new UnsupportedOperationException();
	}

	public void drillToLevel(int level) {
		throw new UnsupportedOperationException();
	}

	/**
	 * An input-ready element spans only its own tuple, so the first, last and detail-candidate
	 * tuple are all m_tuple.
	 */
	public IRsAxisTuple getFirstTuple() {
		return m_tuple;
	}

	public IRsAxisTuple getLastTuple() {
		return m_tuple;
	}
	
	@Override
	public IRsAxisTuple getDetailCandidateTuple() {
		return m_tuple;
	}
	
	/**
	 * Parent / Child functionality
	 */

	public Iterator<IRsAxisTupleElement> getChildren() {
		throw new UnsupportedOperationException();
	}
	
	public Iterator<? extends IRsAxisTupleElement> getChildrenExt() {
		throw new UnsupportedOperationException();
	}
	
	public List getChildrenList() {
		throw new UnsupportedOperationException();
	}

	public List getNextObjectRootsList() {
		throw new UnsupportedOperationException();
	}

	public IRsAxisTupleElement getPreviousObjectElement() {
		throw new UnsupportedOperationException();
	}
	
	public Iterator<IRsAxisTupleElement> getNextObjectRoots() {
		throw new UnsupportedOperationException();
	}
	
	public Iterator<? extends IRsAxisTupleElement> getNextObjectRootsExt() {
		throw new UnsupportedOperationException();
	}

	public IRsAxisTupleElement getFirstDescendant() {
		throw new UnsupportedOperationException();
	}

	public IRsAxisTupleElement getLastDescendant() {
		throw new UnsupportedOperationException();
	}


	/**
	 * Data Entry Functionality
	 */
	
	public boolean hasNewValue() {
		return providerDataEntrySupport.hasNewValue();
	}
	
	/**
	 * A chosen member that is not a single member counts as invalid at once; a single member is
	 * judged by the provider at the end. With no member chosen, the result is derived from the
	 * cells and the sibling elements.
	 */
	public boolean hasInvalidValue() {
		IQvCharacteristicMember member = getCharacteristicMember();
		if (member != null) {
			if (!member.getType().isSingleMember()) {
                return true;
            }
		} else {
			// No member chosen - check the changed data cells of this tuple, whether a new value was entered
			Axis axis = m_tuple.getAxis().getAxis().getAxisName();
			// Only cells that are changed and not initial are scanned; a cell counts when it is
			// data-entry enabled, lies on this exact tuple object for this axis, and holds a new
			// value.
			Set<? extends IRsDataCellInternal> changedDataCells = m_tuple.getResultSet().getChangedAndNotInitialDataCells();
			
			for (Iterator<? extends IRsDataCellInternal> it = changedDataCells.iterator(); it.hasNext();) {
				IRsDataCell dataCell = it.next();
				if ( dataCell.isDataEntryEnabled() ) {		// Look only at IRsDataCells this tuple (Axis) belongs to
					if ( dataCell.getAxisTuple( axis ) == m_tuple) { //TODO: this does not seem good for hierarchy nodes
					    if ( dataCell.hasNewValue() ) {
					        return true;
				        }
				    }
				}
			}
			
			// Check if there is any other selected member on this axis, if yes, there is an invalid value, if not, there is not
			int size = m_tuple.size();
			for (int i= 0; i<size; ++i) {
				if (i != m_position) { // Skip this Element
					if (m_tuple.getElement(i).getCharacteristicMember() != null) {
						return true;
					}
				}
			}
			return false;

		}
		// Reached only when the member is a single member.
		return providerDataEntrySupport.hasInvalidValue();
	}

	public List getInvalidValueMessages() {
		return providerDataEntrySupport.getInvalidValueMessages();
	}

	public boolean isDataEntryEnabled() {
		return providerDataEntrySupport.isDataEntryEnabled();
	}
	
	public boolean supportsStringInput() {
			// Supported whenever data entry is enabled
		return isDataEntryEnabled();
	}
	
	public boolean hasInputString() {
		return true;
	}
	
	/**
	 * An empty string stands for no member; otherwise the member's display key is shown.
	 */
	public String getInputString() {
			IQvCharacteristicMember member = getCharacteristicMember();
			if (member == null) {
                return "";
            } else {
                return member.getValue(Presentation.DISPLAY_KEY);
            }
	}

	public boolean setInputString(String inputString, boolean autoCorrect) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns true only when the text resolves to an existing member. A null string clears the
	 * member and returns false. Unknown text is stored as a literal member but still returns
	 * false.
	 */
	public boolean setInputString(String string) {
		boolean ok = false;
		IQvCharacteristicMember ourMember = getCharacteristicMember();
		
		IRsAxis  currentAxis = m_tuple.getAxis();
		IRsAxis  orthogonalAxis = currentAxis.getOtherRsAxis();
		int     orthogonalTuplesCount = orthogonalAxis.getTuplesCount();
		
		IResultSet resultSet = currentAxis.getResultSet();
		
		IRsDataCell cell = null;
		IRsAxisTuple orthogonalTuple;
		
		// @ReadyInput: Notify orthogonal data cells
		for (int i=0; i<orthogonalTuplesCount; ++i) {
			orthogonalTuple = orthogonalAxis.getTuple(i);
			// On the rows axis the orthogonal tuple is a column tuple, so in both branches
			// getDataCell receives the column tuple first and the row tuple second.
			if (currentAxis.getAxis().getAxisName() == Axis.ROWS) {
                cell = resultSet.getDataCell(orthogonalTuple, m_tuple);
            } else {
                cell = resultSet.getDataCell(m_tuple, orthogonalTuple);
            }
			if (cell != null && cell.isDataEntryEnabled()) {
                // setCharacteristicMember repeats this same reset through
                // resetEntryEnabledDataCells whenever it is reached below.
                cell.resetValueCheck(); // Need to recheck for valid member
            }
		}

		if (string == null) { 
			// Remove member
			if (ourMember != null) {
	            setCharacteristicMember(null);
	        }

		} else {
			
			// Passing true turns off message collecting during the display-key lookup for compound
			// characteristics, because failed lookups are expected while typing.
			IQvCharacteristicMember member = searchMember(string, true);
			if (member != null) {
				ok = true;
				// Set member, only if it differs from own member
				if (member != ourMember) {
					setCharacteristicMember(member);
				}
			} else { // Create literal member
				ILiteralMember literalMember = getCharacteristic().createPresentationLiteralMember();
				literalMember.setValue(Presentation.DISPLAY_KEY, string);
				// The literal is compared with equals, so text yielding an equal literal does not
				// set the member again.
				if (!literalMember.equals(ourMember)) { // Check, if the new literal member is not identical to our OLD member
					setCharacteristicMember((IQvCharacteristicMember) literalMember);
				}
			}
		}
		
		return ok;
		
	}

	/**
	 * Looks first by full display key. For a compound characteristic with no hit, it then matches
	 * the non-compound key inside the space fixed by the members already entered in this tuple's
	 * other elements. The match is accepted only when that search returns exactly one candidate.
	 */
	private IQvCharacteristicMember searchMember(String string, boolean deactivateMessages) {
		IQvCharacteristicMember member = null;

		// Try to get member based on Display key
		if (getCharacteristic().isCompound() && deactivateMessages) 
		{
			((IMessageProducer)m_tuple.getAxis().getAxis().getQueryView().getMessageManager()).deactivateMessageCollecting();
			member = getCharacteristic().getMember(string, Presentation.DISPLAY_KEY);
			((IMessageProducer)m_tuple.getAxis().getAxis().getQueryView().getMessageManager()).activateMessageCollecting();
		}
		else 
		{
			member = getCharacteristic().getMember(string, Presentation.DISPLAY_KEY);
		}

		// If no member was found, try this based on the non-compound key
		if (member == null && getCharacteristic().isCompound())
		{
			ILiteralMember litMember = getCharacteristic().createPresentationLiteralMember();
			litMember.setValue(Presentation.DISPLAY_KEY_NOT_COMPOUND, string);
			// The literal holding the non-compound key is wrapped into a single-member selection
			// component, which serves as the filter in getMembers.
			ISingleMember singleMemberSelection = (ISingleMember) getCharacteristic().createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
			singleMemberSelection.set(litMember);
			
			/* Compounded Characteristic has to be limited based on the current selection of the other characteristics,
			 * because the name is typically ambiguous globally, the rest of the name components is not */
			ISelection spaceRestriction = getCharacteristic().getSelector().createSelection();
			List<IComponentList> componentList = spaceRestriction.getCartesianProduct().getComponents();
			for(int i=0, elementCount = m_tuple.size(); i < elementCount; i ++)
			{
				IRsAxisTupleElement element = m_tuple.getElement(i);
				// This element and elements without a member add no restriction, so only
				// characteristics already entered narrow the search.
				if(element == this || element.getCharacteristicMember() == null)
				{
					continue;
				}
			
				// Each restriction is one component list containing that element's member, added
				// to the cartesian product of the new selection.
				IComponentList selComponent = element.getCharacteristic().createSelectionComponentList();
				selComponent.addMember((IInfoObjectMember) element.getCharacteristicMember());
				componentList.add(selComponent);
			}
			
			List<IInfoObjectMember> candidates = getCharacteristic().getMembers(spaceRestriction, singleMemberSelection);
			// Zero or several candidates leave member null; for example, a short key that occurs
			// under two different compounding parents stays unresolved.
			if(candidates.size() == 1)
			{
				member = (IQvCharacteristicMember) candidates.get(0);
			}
		}
		
		return member;
	}

	/**
	 * Uses the same lookup as setInputString, but stores nothing and leaves message collecting
	 * active; null or unresolved text gives false.
	 */
	public boolean validateInputString(String string) {
		boolean ok = false; //By default, it's not ok
		
		
		if (string != null) {
			
			IQvCharacteristicMember member = searchMember(string, false);
			
			if (member != null) {
					ok = true;
				}
		}
		
		return ok;
		
	}


	/**
	 * Symmetric functionality
	 */
	
	/**
	 * @param newMember the data entry member to set
	 */
	public void setCharacteristicMember( IQvCharacteristicMember newMember ) {
		// Throws before any cell is reset, so a disabled element changes nothing.
		if ( !isDataEntryEnabled() ) {
            throw new UnsupportedOperationException();
        }
		// @ReadyInput: Reset fields that have been entered already
		resetEntryEnabledDataCells();
		// Get current member
		
		IQvCharacteristicMember dataEntryMember = getCharacteristicMember();
		// Set new member
		if ( newMember == null ) {
			// Clearing acts only when a member was present; it nulls both the local and the
			// provider member, then signals new data.
			if ( dataEntryMember != null ) {
				m_dataEntryMember = null;
				providerDataEntrySupport.setCharacteristicMember( null );
				// QvEventingSwitch selects exactly one of the two notification paths for each
				// change.
				if (QvEventingSwitch.isNewEventingEnabled)
                {
                    // New event 
                    m_tuple.getResultSet().notifyHasNewData();
                }
                else
                {
				    // Old event
			        m_tuple.getResultSet().raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
                }
			}
		} else {
			// Literal members are kept only locally and the provider is not called, so the
			// provider keeps its previous member. The new-data signal fires even when the same
			// literal is set again.
			if ( newMember instanceof ILiteralMember ) {
				m_dataEntryMember = newMember;
				if (QvEventingSwitch.isNewEventingEnabled)
                {
                    // New event 
                    m_tuple.getResultSet().notifyHasNewData();
                }
                else
                {
				    // Old event
			        m_tuple.getResultSet().raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
                }
			} else {
				// Non-literal members are set only when they differ by identity and are internal
				// members whose provider member can be handed down; any other kind leaves the
				// element unchanged.
				if ( newMember != dataEntryMember ) {
					if ( newMember instanceof IQvCharacteristicMemberInternal ) {  //TODO: remove IQvCharacteristicMemberInternal and IQvObjectInternal
						m_dataEntryMember = newMember;
						providerDataEntrySupport.setCharacteristicMember( (IProviderQvCharacteristicMember) ((IQvCharacteristicMemberInternal) newMember).getProviderMember() );
						if (QvEventingSwitch.isNewEventingEnabled)
                        {
                            // New event 
                            m_tuple.getResultSet().notifyHasNewData();
                        }
                        else
                        {
                            // Old event
			                m_tuple.getResultSet().raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
                        }
					} 
				}
			}
			
		}
	}
	
	/**
	 * Returns the local field rather than asking the provider, so literal members are visible
	 * here.
	 */
	public IQvCharacteristicMember getCharacteristicMember() {
		return m_dataEntryMember;
	}
	
	/**
	 * Sort functionality
	 */
	public boolean supportsSortByValue() {
		// Sorting by value is not offered, and getSortingDataCell below throws.
		return false;
	}
	
	public IQvDataCell getSortingDataCell() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Navigation functionality
	 */
	public boolean hasChildren() {
		throw new UnsupportedOperationException();
	}
	
	public void applyDefaultDrillDown() {
		throw new UnsupportedOperationException();
	}
	
	public boolean supportsDefaultDrillDown() {
		return false;
	}
	
	/**
	 * These two throw BicsProgrammErrorException instead of UnsupportedOperationException; callers
	 * can first check supportsFocusDrillDown and supportsFocusDrillUp, which report false.
	 */
	public void focusDrillDown() {
		throw new  BicsProgrammErrorException("Focus drill down for input-ready tuple element not supported!");
	}
	
	public void focusDrillUp() {
		throw new  BicsProgrammErrorException("Focus drill up for input-ready tuple element not supported!");
	}
	
	
	public boolean supportsFocusDrillDown() {
		return false;
	}

	public boolean supportsFocusDrillUp() {
		return false;
	}

	
		
	/**
	 * Looks up one cell per tuple on the other axis. For example, an element on rows with three
	 * column tuples checks the cells for columns 0, 1 and 2 on this row, resetting each one that
	 * exists and is data-entry enabled, and skipping null cells.
	 */
	private void resetEntryEnabledDataCells()  {
		IRsAxis  currentAxis = m_tuple.getAxis();
		IRsAxis  orthogonalAxis = currentAxis.getOtherRsAxis();
		IResultSet resultSet = currentAxis.getResultSet();
		
		IRsDataCell cell = null;
		IRsAxisTuple orthogonalTuple;
		int     tupleCount = orthogonalAxis.getTuplesCount();
		
		// @ReadyInput: Notify orthogonal data cells
		for (int i=0; i<tupleCount; ++i) {
			orthogonalTuple = orthogonalAxis.getTuple(i);
			if (currentAxis.getAxis().getAxisName() == Axis.ROWS) {
				cell = resultSet.getDataCell(orthogonalTuple, m_tuple);
			} else // Axis is columns
			{
				cell = resultSet.getDataCell(m_tuple, orthogonalTuple);
			}
			if (cell != null && cell.isDataEntryEnabled()) {
				cell.resetValueCheck(); // Need to recheck for valid value, since one of the characteristics has changed ...
			}
		}

	}
	
}
