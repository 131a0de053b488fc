/*
 * Sort orders for drill-down filter content: Default leaves the list untouched, while Text orders
 * it by element text, ignoring case. Each constant is also a Comparator, which reads the
 * localization field set by sortFilterContent; this state on the singleton constant links the two
 * methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum SzDrillDownSortingType implements ISzEnumerationWithBicsType, ISzDrillDownSorting, Comparator<ISzElement> {
	Default("DEFAULT"), Text("OBJECT_TEXT");

	private String bicsName;
	/**
	 * Set on every sortFilterContent call and shared by all users of the constant. compare sees
	 * null here until the first call.
	 */
	private ILocalization localization;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	public static SzDrillDownSortingType getByBicsName(String bicsName) {
		for (SzDrillDownSortingType sortingType : values()) {
			if (sortingType.getBicsName().equals(bicsName)) {
				return sortingType;
			}
		}
		return null;
	}

	SzDrillDownSortingType(String bicsName) {
		this.bicsName = bicsName;
	}

	@Override
	public void sortFilterContent(List<ISzAxisContent> filterContent, ILocalization localization) {
		// Stored before the Default check, so the comparator has a localization even when no sort
		// happens.
		this.localization = localization;
		if (this == Default) {
			return;
		}
		final ILocalization sortLocalization = localization;
		// Sorts with a separate comparator bound to the local copy, so the sort ignores later
		// changes to the field. Collections.sort is stable, so elements with equal texts keep
		// their order.
		Collections.sort(filterContent, new Comparator<ISzElement>() {
			@Override
			public int compare(ISzElement o1, ISzElement o2) {
				return compareTexts(o1, o2, sortLocalization);
			}
		});
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public int compare(ISzElement o1, ISzElement o2) {
		return compareTexts(o1, o2, localization);
	}

	private static int compareTexts(ISzElement o1, ISzElement o2, ILocalization localization) {
		String text1 = o1.getLanguage(localization).getText();
		String text2 = o2.getLanguage(localization).getText();
		// Compares ignoring case: "apple" sorts before "Banana", and "ALPHA" equals "alpha".
		return text1.compareToIgnoreCase(text2);
	}
}
