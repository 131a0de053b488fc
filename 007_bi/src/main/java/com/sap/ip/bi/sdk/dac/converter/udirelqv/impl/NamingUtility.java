/*
 * Builds column names from a delimited input string. Entries that pass the technical-name check
 * are kept, others are replaced by the prefix plus their 1-based position, and generated names pad
 * the list up to totalCount.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.util.CheckTechNames;
import com.sap.ip.bi.util.regex.Pattern;

import java.util.ArrayList;
import java.util.List;

public abstract class NamingUtility {

	public final static List<String> createListOfNames(int totalCount,
			String namePrefix, String inputListOfNames, String inputListDelimiter) {

		ArrayList<String> nameList = new ArrayList<String>();

		String[] nameArray = Pattern.split(inputListOfNames != null ? inputListOfNames : "",
				inputListDelimiter);

		String prefix = CheckTechNames.check(namePrefix) ? namePrefix : "";

		for (int i = 0; i < nameArray.length; i++) {
			if (CheckTechNames.check(nameArray[i])) {
				nameList.add(nameArray[i]);
			} else {
				nameList.add(createName(prefix, i + 1));
			}
		}

		// Padding starts after the last input entry, so with prefix P, two input entries and
		// totalCount 4 the added names are P3 and P4. If there are more entries than totalCount,
		// all of them are kept.
		for (int i = nameArray.length; i < totalCount; i++) {
			nameList.add(createName(prefix, i + 1));
		}
		return nameList;
	}

	private final static String createName(String namePrefix, int idx) {
		return namePrefix + Integer.toString(idx);
	}
}
