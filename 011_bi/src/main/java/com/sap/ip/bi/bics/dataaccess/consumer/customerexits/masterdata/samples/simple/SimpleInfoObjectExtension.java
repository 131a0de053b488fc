/*
 * Sample master data extension for one InfoObject that offers up to three extra presentations.
 * These are a concatenated text, offered only when the InfoObject has two or more of short, middle
 * and long text; the display key length; and all standard display presentations joined into one
 * string. The constructor inspects the InfoObject's presentations once and fixes which of these
 * apply, and getExitPresentations reports them. prepareForMasterDataAccess is expected to run
 * before getMemberValue, so that the underlying presentations are fetched for the members.
 * getMemberValue then builds each value from those base values.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.samples.simple;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimpleInfoObjectExtension implements IInfoObjectExtension {

	private final IInfoObject infoObject;
	/**
	 * Presentations this extension offers, in the order TEXT (if any), key length, then combined
	 * display presentations; getExitPresentations returns this list as is.
	 */
	private final List presentations = new ArrayList(2);
	private final List allStandardDisplayPresentations;
	/**
	 * Text presentations the InfoObject actually has, in short, middle, long order; its size
	 * decides whether TEXT is offered and whether texts must be fetched.
	 */
	private final List textPresentations = new ArrayList(3);
	/**
	 * These flags record which texts exist; getMemberValue reads them to decide which parts and
	 * separators to append.
	 */
	private final boolean shortText;
	private final boolean middleText;
	private final boolean longText;
	/**
	 * Size passed to BiStringBuilderFactory when concatenating texts, summed from the texts
	 * present, e.g. short and long give 20 + 61 = 81, all three give 122.
	 */
	private int maxConcatTextLength;
	/**
	 * Matched by reference in getMemberValue, so only the object created by this instance selects
	 * the key length branch.
	 */
	private final Presentation keyLengthPresentation;
	private final Presentation allStandardDisplayPresentationsPresentation;


	SimpleInfoObjectExtension(final IInfoObject infoObject) {
		this.infoObject = infoObject;
				
		final IUnmodifiableList allPresentations = infoObject.getPresentations();
		
		this.shortText = allPresentations.contains(Presentation.SHORT_TEXT);
		if (this.shortText) {
			this.maxConcatTextLength += 20;
			this.textPresentations.add(Presentation.SHORT_TEXT);
		}
		this.middleText = allPresentations.contains(Presentation.MIDDLE_TEXT);
		if (this.middleText) {
			this.maxConcatTextLength += 41;
			this.textPresentations.add(Presentation.MIDDLE_TEXT);
		}
		this.longText = allPresentations.contains(Presentation.LONG_TEXT);
		if (this.longText) {
			this.maxConcatTextLength += 61;
			this.textPresentations.add(Presentation.LONG_TEXT);
		}
		// With a single text the concatenation would equal that text, so TEXT needs at least two.
		if (this.textPresentations.size() > 1) {
			this.presentations.add(Presentation.TEXT);
		} 
		
		this.keyLengthPresentation = Presentation.createCustomPresentation("KEY_LENGTH", 
			"Key Length", 0, 
			false, true, true, false, 1);
		this.presentations.add(keyLengthPresentation);

		this.allStandardDisplayPresentations 
			= new ArrayList(allPresentations.size());
		final int size = allPresentations.size();
		// Keeps the non-custom display presentations in their original order, which fixes the
		// order of parts in the combined value.
		for (int i=0; i<size; ++i) {
			final Presentation presentation 
				= (Presentation) allPresentations.get(i);
			if (!presentation.isCustomPresentation() 
				&& presentation.isDisplayPresentation()) {
				this.allStandardDisplayPresentations.add(presentation);
			}
		}
		this.allStandardDisplayPresentationsPresentation 
			= Presentation.createCustomPresentation(
				"ALL_STANDARD_DISPLAY_PRESENTATIONS",
				"All Standard Display Presentations", 
				0, false, true, true, true, 2);	
		this.presentations.add(allStandardDisplayPresentationsPresentation);
	}



	public Collection getExitPresentations() {
		return this.presentations;
	}

	public void prepareForMasterDataAccess(Collection infoObjectMembers, Collection presentations) {
		// The combined branch comes first because fetching every presentation also covers the
		// texts TEXT needs, so the second fetch is not needed.
		if (presentations.contains(this.allStandardDisplayPresentationsPresentation)) {
			// The combined presentation needs all presentations of the InfoObject
			this.infoObject.retrievePresentations(this.infoObject.getPresentations().unmodifiableList(), infoObjectMembers);
		} else if (presentations.contains(Presentation.TEXT) && this.textPresentations.size() > 1) {
			// The concatenated text needs the individual text presentations
			this.infoObject.retrievePresentations(this.textPresentations, infoObjectMembers);
		}
	}

	/**
	 * Builds the value from base values fetched in prepareForMasterDataAccess; presentations are
	 * compared by reference, and any presentation this extension does not produce yields null.
	 */
	public String getMemberValue(IInfoObjectMember member, Presentation presentation) {
		if(presentation == Presentation.TEXT) {
			final BiStringBuilder stringBuilder
				= BiStringBuilderFactory.getNextAvailable(
					SimpleInfoObjectExtension.class, this.maxConcatTextLength);
			if (this.shortText) {
				stringBuilder.append(member.getValue(Presentation.SHORT_TEXT));
			}
			if (this.middleText) {
				// A space is added only after an earlier part, e.g. short "Ab" and long "Cd" give
				// "Ab Cd" with no doubled space for the missing middle text.
				if (this.shortText) {
					stringBuilder.append(" ");
				}
				stringBuilder.append(member.getValue(Presentation.MIDDLE_TEXT));
			}
			if (this.longText) {
				if (this.shortText || this.middleText) {
					stringBuilder.append(" ");
				}
				stringBuilder.append(member.getValue(Presentation.LONG_TEXT));
			}
			return stringBuilder.resolveAndRelease();
		} else if (presentation == this.keyLengthPresentation) {
			// Length of the display key as a decimal string; a key "ABC" gives "3".
			return String.valueOf(member.getBaseValue(Presentation.DISPLAY_KEY).length());
		} else if (presentation == this.allStandardDisplayPresentationsPresentation) {
			final BiStringBuilder stringBuilder
				= BiStringBuilderFactory.getNextAvailable(SimpleInfoObjectExtension.class, 100);
			final int size = this.allStandardDisplayPresentations.size();
			for (int i=0; i<size; ++i) {
				// The separator precedes every value but the first, so n values give n - 1 spaces.
				if (i != 0) {
					stringBuilder.append(" ");
				}
				final Presentation loopPresentation 
					= (Presentation) this.allStandardDisplayPresentations.get(i);
				stringBuilder.append(member.getBaseValue(loopPresentation));
			}
			return stringBuilder.resolveAndRelease();
		} else {
			return null;
		}
	}

}
