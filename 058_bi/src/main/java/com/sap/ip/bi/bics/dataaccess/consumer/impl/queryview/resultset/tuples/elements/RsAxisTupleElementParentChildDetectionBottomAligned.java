package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-aligned: children precede their parent. The lists hold the first and last element seen
 * per display level, and elementsLevel is the deepest level held, with -1 meaning empty.
 */
class RsAxisTupleElementParentChildDetectionBottomAligned extends RsAxisTupleElementParentChildDetection
{
	int elementsLevel;
	List<RsAxisTupleElement> firstElement;
	List<RsAxisTupleElement> lastElement;
	
	
	RsAxisTupleElementParentChildDetectionBottomAligned(IRsAxisTupleElementParentChildDetection subDetector)
	{
		super(subDetector);
		
		firstElement = new ArrayList<RsAxisTupleElement>();
		lastElement = new ArrayList<RsAxisTupleElement>();
		elementsLevel = -1;
	}
	
	public void destroy() {
		firstElement = null;
		lastElement = null;
	}
	
	
	@Override
	protected void addNormalElement(RsAxisTupleElement newElement)
	{
		int newElementLevel = 0;
		newElement.getCharacteristic();
		newElementLevel = newElement.getDisplayLevel();
		
		if(newElementLevel <= elementsLevel)
		{ // simplest case, on the right level, potentially switching the node / group
		
			lastElement.set(newElementLevel, newElement);
			
			if(firstElement.get(newElementLevel) == null)
			{ /* this will set the first element for the current group
				   in case of n!=0, (e.g. low to hi without intermediate levels) that's not 
				   the right first element, but when we flush this partial result, it will
				   be correctly adjusted too and for this and following groups, it will be 
				   the right absolute group-begin
				  */
				firstElement.set(newElementLevel, newElement);
			}
			
			if(newElementLevel < elementsLevel)
			{ // set the last element on mark the end of the current level (in case of multiple branches within a group)
				// and flush the previous level
				
				if(newElementLevel + 1 != elementsLevel)
				{
					throw new BicsProgrammErrorException("Invalid new element, level to low: "+newElementLevel+" but expected "+(elementsLevel-1));
				}
				
				flushLevel();
			}
		}
		else
		{ // begin multiple levels, following levels branch from current elementsLevel
			// Going deeper by more than one level pads the skipped levels with null.
			for(int i=elementsLevel+1; i<newElementLevel; i++)
			{
				firstElement.add(null);
				lastElement.add(null);
			}
			firstElement.add(newElement);
			lastElement.add(newElement);
			
			elementsLevel = newElementLevel;
		}
	}

	
	private void flushLevel()
	{
		// The parent is the element just added at the level above, because in bottom alignment it
		// follows its children.
		RsAxisTupleElement parent = lastElement.get(elementsLevel-1);
		
		parent.setNodeChildTupleRange(firstElement.get(elementsLevel), lastElement.get(elementsLevel));
		
		// prepare for the next level - next elements are now at elementsLevel-1
		firstElement.remove(elementsLevel);
		lastElement.remove(elementsLevel);
		elementsLevel--;
	}
	
	@Override
	protected void flushNormalElements()
	{
		// Flushes at most one level, and only if a parent exists above it. Deeper leftovers are
		// discarded by clear().
		if(elementsLevel > 0 && lastElement.get(elementsLevel-1)!= null)
		{
			flushLevel();
		}
		
		firstElement.clear();
		lastElement.clear();
		
		elementsLevel = -1; // empty
	}
}
