/*
 * Holds the statistic entries of one region by key, plus how often the region was cleaned up. The
 * container looks entries up, adds them and forwards clean-ups to it. writeHtml appends the region
 * name as a heading, then the clean-up count, then a table with one row per key.
 */
package com.sap.ip.bi.base.application.statistics;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("PMD.ShortVariable")
public class GenericStatisticList {

	/**
	 * Sized for 2000 keys up front, while clean replaces it with a map of default capacity.
	 */
	private HashMap<String, GenericStatisticEntry> entries = 
		new HashMap<String, GenericStatisticEntry>(2000);
	
	private int cleanUpCalls = 0;
	

	private final String statRegion;

	public GenericStatisticList(String statRegion) {
		this.statRegion = statRegion;
	}

	public GenericStatisticEntry getEntry(String key) {
		return this.entries.get(key);
	}

	public void addEntry(String key, GenericStatisticEntry statisticEntry) {
		this.entries.put(key, statisticEntry);
	}

	public boolean containsEntry(String key) {
		return this.entries.containsKey(key);
	}
	
	/**
	 * One region clean-up raises the region counter once and the clean-up count of each entry
	 * present at that moment. Entries added later therefore show fewer clean-ups than the region.
	 */
	public void notifyCleanUp() {
		this.cleanUpCalls++;
		for (Map.Entry<String, GenericStatisticEntry> entry: this.entries.entrySet()) {
			GenericStatisticEntry valueToday = entry.getValue();
			valueToday.notifyCleanUp();
		}
	}
	
	public void clean ()
	{
		this.cleanUpCalls = 0;
		this.entries = new HashMap<String, GenericStatisticEntry>();
	}

	/**
	 * With no entries, the table is left out and a plain notice is written instead. Rows follow
	 * the hash map's iteration order, not insertion or key order.
	 */
	public void writeHtml(BiStringBuilder content) 
	{
		content.append("<h1>" + statRegion + "</h1></br>");
		content.append("CleanUps: " + cleanUpCalls + "</br>");
		content.append("Entries:</br>");
		if (this.entries.size() > 0) {
			content.append("<table>");
			
			//Header
			content.append("<tr>");
			content.append("\n");
			content.append("<td width=600px>"); 
			content.append("Key");
			content.append("</td>");
			content.append("<td width=60px>"); 
			content.append("Count of Set");
			content.append("</td>");
			content.append("<td width=60px>"); 
			content.append("Count of Get");
			content.append("</td>");
			content.append("<td width=60px>"); 
			content.append("Count of Remove");
			content.append("</td>");
			content.append("<td width=60px>"); 
			content.append("Count of CleanUp");
			content.append("</td>");
			content.append("<tr>");
			content.append("\n");

			for (Map.Entry<String, GenericStatisticEntry> entry: this.entries.entrySet()) {
				String name = entry.getKey();
				GenericStatisticEntry valueToday = entry.getValue();
				writeTableRow(content, name, valueToday);
			}
			content.append("</table>");
		}
		else {
			content.append("No Entries In Cache");
		}
	}

	/**
	 * Writes the key followed by the set, get, remove and clean-up counts, in the same column
	 * order as the header.
	 */
	@SuppressWarnings("PMD.LongVariable")
	private void writeTableRow(BiStringBuilder content, String name,
			GenericStatisticEntry valueToday) {
		content.append("<tr>");
		content.append("\n");
		content.append("<td width=600px>"); 
		content.append(name);
		content.append("</td>");
		content.append("<td width=60px>"); 
		content.append(valueToday.getCountSet());
		content.append("</td>");
		content.append("<td width=60px>"); 
		content.append(valueToday.getCountGet());
		content.append("</td>");
		content.append("<td width=60px>"); 
		content.append(valueToday.getCountRemove());
		content.append("</td>");
		content.append("<td width=60px>"); 
		content.append(valueToday.getCleanUp());
		content.append("</td>");
		content.append("<tr>");
		content.append("\n");
	}

}
