package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

/**
 * Assigns parent/child tuple ranges while elements of one characteristic are fed in axis order.
 * The subDetector handles the next characteristic in the chain.
 */
public abstract class RsAxisTupleElementParentChildDetection implements IRsAxisTupleElementParentChildDetection
{
	/**
	 * Creates a detector based on the behavior of the characteristic / hierarchy
	 * 
	 * @param characteristic
	 * @param subDetector next detector in the chain or null
	 * @return the detector
	 */
	public static IRsAxisTupleElementParentChildDetection createDetector(IQvCharacteristic characteristic, IRsAxisTupleElementParentChildDetection subDetector)
	{
		Alignment alignment = Alignment.TOP;
		// Uses the hierarchy's node alignment only when the axis itself has no active hierarchy
		// and the characteristic has an active assigned hierarchy. Every other case is
		// top-aligned.
		if(!characteristic.getAxis().isHierarchyActive() && characteristic.isHierarchyAssigned() && characteristic.getHierarchy().isActive())
		{
			alignment = characteristic.getHierarchy().getNodeAlignment();
		}
		
		if(alignment == Alignment.TOP)
		{
			return new RsAxisTupleElementParentChildDetectionTopAligned(subDetector);
		}
		
		return new RsAxisTupleElementParentChildDetectionBottomAligned(subDetector);
	}
	
	private final IRsAxisTupleElementParentChildDetection subDetector;
	
	private RsAxisTupleElement firstLevel0Element;
	private RsAxisTupleElement lastLevel0Element;
	private RsAxisTupleElement previousElement;
	
	private RsAxisTupleElement resultElement;
	private RsAxisTupleElement conditionResultElement;
	private RsAxisTupleElement othersConditionResultElement;
	
	private boolean groupLevelHasResult;
	
	RsAxisTupleElementParentChildDetection(IRsAxisTupleElementParentChildDetection subDetector)
	{
		this.subDetector = subDetector;
	}
	
	/**
	 * @return true if the current group / sub group of elements has results
	 */
	public boolean hasGroupLevelResults()
	{
		return groupLevelHasResult;
	}
	
	/**
	 * adds one element at the time to the detector.
	 * For all elements with a certain level, the detector works as follows:
	 * 	(a) the first and last Level0 elements are stored 
	 * 	(b) result elements are remembered and get their child range when the group is flushed
	 * @param newElement
	 */
	public void addElement(RsAxisTupleElement newElement)
	{
		// Identity check against the immediately preceding element only. A repeat that is not
		// consecutive is processed again.
		if(previousElement == newElement)
		{
			// a tuple element belonging to multiple tuples (likely different drill states)
			return;
		}
		
		IQvCharacteristicMember characteristicMember = newElement.getCharacteristicMember();
		// An element without a member counts as a literal, so it is never treated as a result.
		MemberType type = MemberType.LITERAL_MEMBER;
		if(characteristicMember != null)
		{	
			type = characteristicMember.getType();
		}

		if(!groupLevelHasResult)
		{
			// Once true this stays true: reset() does not clear it.
			groupLevelHasResult = type.isResult();
		}
		
		// flush the sub-group that we were in
		{
			if(subDetector != null)
			{
				// Any new element at this level ends the sub-group of the next characteristic, so
				// that group is flushed first.
				subDetector.flushGroup();
			}
			
			// we store the last element to skip it if it arrives again
			previousElement = newElement;
		}
		
		// result elements don't get parents assigned, their child ranges are set in flushGroup
		if(type.isResult())
		{
			if(type == MemberType.CONDITION_RESULT)
			{
				conditionResultElement = newElement;
			}
			else if(type == MemberType.CONDITION_OTHERS_RESULT)
			{
				othersConditionResultElement = newElement;
			}
			else if(type == MemberType.RESULT)
			{
				resultElement = newElement;
			}
			
			// Only the last result of each kind is kept. Returning here keeps results out of the
			// level-0 tracking and out of parent assignment.
			return;
		}
		
		// remember the first and last level 0 elements of the group
		if(newElement.getDisplayLevel() == 0) 
		{
			if(firstLevel0Element == null)
			{
				firstLevel0Element = newElement;
			}
			lastLevel0Element = newElement;
		}
		
		addNormalElement(newElement);
	}
	
	protected abstract void addNormalElement(RsAxisTupleElement newElement);
	protected abstract void flushNormalElements();
	
	/**
	 * Flushes the current group of elements
	 * Assumes that a group switch has just occured.
	 */
	public void flushGroup()
	{
		if(subDetector != null)
		{
			// Order matters: deeper groups are closed before this group's ranges are assigned.
			subDetector.flushGroup();
		}
		
		// flush the elements of the (sub-)group - leads to a branch-switch
		flushNormalElements(); 
		
		if(conditionResultElement != null)
		{
			conditionResultElement.setNodeChildTupleRange(firstLevel0Element, lastLevel0Element);
			
			if(resultElement != null && othersConditionResultElement != null)
			{
				if(firstLevel0Element != null)
				{
					// Extends the range so it also covers the others-result on whichever side it
					// sits, judged by axis index. When a condition result exists, the plain result
					// element gets no range.
					if(othersConditionResultElement.getFirstTuple().getAxisIndex() < firstLevel0Element.getFirstTuple().getAxisIndex())
					{
						// other at the begining
						conditionResultElement.setNodeChildTupleRange(othersConditionResultElement, lastLevel0Element);
					}
					else
					{
						// other at the end
						conditionResultElement.setNodeChildTupleRange(firstLevel0Element, othersConditionResultElement);
					}
				}
				else
				{ // others is it
					conditionResultElement.setNodeChildTupleRange(othersConditionResultElement, othersConditionResultElement);
				}
			}
		}
		else if(othersConditionResultElement != null)
		{
			if(firstLevel0Element != null)
			{
				if(othersConditionResultElement.getFirstTuple().getAxisIndex() < firstLevel0Element.getFirstTuple().getAxisIndex())
				{
					// other at the begining
					othersConditionResultElement.setNodeChildTupleRange(othersConditionResultElement, lastLevel0Element);
				}
				else
				{
					// other at the end
					othersConditionResultElement.setNodeChildTupleRange(firstLevel0Element, othersConditionResultElement);
				}
			}
			else
			{ // others is it
				othersConditionResultElement.setNodeChildTupleRange(othersConditionResultElement, othersConditionResultElement);
			}
		}
		else if(resultElement != null)
		{
			resultElement.setNodeChildTupleRange(firstLevel0Element, lastLevel0Element);
		}
		
		reset();
	}
	
	public void initialize(RsAxisTupleElement element)
	{
		reset();
		
		// Read before addElement, which may record the element itself as a level-0 element.
		IRsAxisTupleElement oldFirstChild = element.getFirstChild();
		IRsAxisTupleElement oldLastChild = element.getLastChild();
	
		addElement(element);
		
		// Happens only if the element was not recorded as level 0, such as a result element. A
		// later flush then keeps its earlier child range.
		if(oldFirstChild != null && firstLevel0Element == null)
		{ // keep the previously known children of the element
			firstLevel0Element = (RsAxisTupleElement) oldFirstChild;
			lastLevel0Element = (RsAxisTupleElement) oldLastChild;
		}
	}
	
	private void reset()
	{
		previousElement = null;
		
		firstLevel0Element = null;
		lastLevel0Element = null;
		
		conditionResultElement = null;
		othersConditionResultElement = null;
		resultElement = null;
	}
}
