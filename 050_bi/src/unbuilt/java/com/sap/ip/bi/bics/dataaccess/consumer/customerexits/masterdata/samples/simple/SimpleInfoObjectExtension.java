/*
 * Extends an info object with three exit presentations computed from its members: a combined text,
 * the length of the display key, and all standard display presentations joined into one string.
 * The constructor inspects the info object's presentations once, records which texts exist and
 * builds the exit presentation list. prepareForMasterDataAccess then asks the info object to
 * retrieve the underlying values that the requested presentations need. getMemberValue assembles
 * each exit value from those base values, choosing the case by comparing the presentation by
 * identity.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.samples.simple;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimpleInfoObjectExtension implements IInfoObjectExtension 
{
	private final IInfoObject infoObject; 

	/**
	 * Exit presentations offered to callers; getExitPresentations returns this list as is.
	 */
	private final List presentations = new ArrayList(2);
    private final List allStandardDisplayPresentations;
	/**
	 * Text presentations found on the info object, kept in short, middle, long order; both the
	 * TEXT value and the retrieval in prepareForMasterDataAccess rely on this list.
	 */
	private final List textPresentations = new ArrayList(3);
	private final boolean shortText;
	private final boolean middleText;
	private final boolean longText;
	/**
	 * Capacity hint for the TEXT buffer; with all three texts present it is 20 + 41 + 61 = 122.
	 */
	private int maxConcatTextLength;

	private final Presentation keyLengthPresentation;
	private final Presentation allStandardDisplayPresentationsPresentation;
	
	SimpleInfoObjectExtension(IInfoObject infoObject)
	{
		this.infoObject = infoObject;
		
		final IUnmodifiableList allPresentations = infoObject.getPresentations();
		// text lengths plus one separator character for each following text
		shortText = allPresentations.contains(Presentation.SHORT_TEXT);
		if (shortText)
		{
			maxConcatTextLength += 20;
			textPresentations.add(Presentation.SHORT_TEXT);
		}
		middleText = allPresentations.contains(Presentation.MIDDLE_TEXT);
		if (middleText)
		{
			maxConcatTextLength += 41;
			textPresentations.add(Presentation.MIDDLE_TEXT);
		}
		longText = allPresentations.contains(Presentation.LONG_TEXT);
		if (longText)
		{
			maxConcatTextLength += 61;
			textPresentations.add(Presentation.LONG_TEXT);
		}
		
		// TEXT is offered only when at least two of the three texts exist.
		if (textPresentations.size() > 1)
		{
			presentations.add(Presentation.TEXT);			
		}
		
		keyLengthPresentation = Presentation.createCustomPresentation("KEY_LENGTH", 
			"Key Length", 0, false, true, true, false, 1);
		presentations.add(keyLengthPresentation);
		
		// Built once here and reused by every getMemberValue call for the joined presentation.
		allStandardDisplayPresentations = new ArrayList(allPresentations.size());
		for (int i = 0, size = allPresentations.size(); i < size; i++)
		{
			final Presentation presentation = (Presentation)allPresentations.get(i);
			if (!presentation.isCustomPresentation() && presentation.isDisplayPresentation())
			{
				allStandardDisplayPresentations.add(presentation);
			}
		}
		
		allStandardDisplayPresentationsPresentation = Presentation.createCustomPresentation("ALL_STANDARD_DISPLAY_PRESENTATIONS", 
			"All Standard Display Presentations", 0, false, true, true, true, 2);
		presentations.add(allStandardDisplayPresentationsPresentation);
	}

	public Collection getExitPresentations()
	{
		return presentations;
	}
	
	public void prepareForMasterDataAccess(Collection infoObjectMembers, Collection presentations)
	{
        // Requesting all standard display presentations retrieves every presentation of the info
        // object, which includes the texts, so the text branch is skipped.
        if (presentations.contains(allStandardDisplayPresentationsPresentation))
        {
        	infoObject.retrievePresentations(infoObject.getPresentations().unmodifiableList(), infoObjectMembers);
        }
        else if (presentations.contains(Presentation.TEXT) && textPresentations.size() > 1)
        {
        	infoObject.retrievePresentations(textPresentations, infoObjectMembers);
        }
	}
	
    public String getMemberValue(IInfoObjectMember member, Presentation presentation)
    {
    	// Presentations are matched by identity, so only the TEXT constant and the two instances
    	// created in the constructor are recognised; any other presentation yields null.
    	if (presentation == Presentation.TEXT)
    	{
    		final StringBuffer stringBuffer = new StringBuffer(maxConcatTextLength);
    		if (shortText)
    		{
    			stringBuffer.append(member.getValue(Presentation.SHORT_TEXT));
    		} 
    		if (middleText)
    		{
    			// Separators go only between texts that are present: with middle and long text but
    			// no short text, the result is the middle text, a space, then the long text.
    			if (shortText) stringBuffer.append(" ");
    			stringBuffer.append(member.getValue(Presentation.MIDDLE_TEXT));
    		}
    		if (longText)
    		{
    			if (shortText || middleText) stringBuffer.append(" ");
    			stringBuffer.append(member.getValue(Presentation.LONG_TEXT));
    		}
    	    return stringBuffer.toString();    		
    	}
        if (presentation == keyLengthPresentation)
        {
            // Counts the characters of the member's display key base value and returns the count
            // as a decimal string.
            return String.valueOf(member.getBaseValue(Presentation.DISPLAY_KEY).length());                
        }
        if (presentation == allStandardDisplayPresentationsPresentation)
        {
        	final StringBuffer stringBuffer = new StringBuffer(100);
        	for (int i = 0, size = allStandardDisplayPresentations.size(); i < size; i++)
        	{
	   			// Joins the values with single spaces, in the order the info object listed its
	   			// presentations.
	   			if (i != 0) stringBuffer.append(" ");
	    		stringBuffer.append(member.getBaseValue((Presentation)allStandardDisplayPresentations.get(i)));
        	}
    	    return stringBuffer.toString();    		
        }
        return null;
    }  	
}
