/*
 * Counts how often keyed objects are set, read, removed and cleaned up, grouped into named regions
 * in one static map. Callers report each event by region and key. Every report is ignored until
 * init switches statistics on. A region's list is created the first time the region is mentioned,
 * and writeHtml renders every region as HTML. All methods except isActive are synchronized on the
 * class.
 */
package com.sap.ip.bi.base.application.statistics;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.HashMap;

public class GenericStatisticContainer 
{
    private static HashMap<String,GenericStatisticList> statistics 
    	= new HashMap<String, GenericStatisticList>();

    /**
     * Holds 0 for off or 1 for on, because init never stores any other value.
     */
    private static int statisticsActive = 0;

	/**
	 * The provider is asked for an entry only when the key is new in the region. A repeated set
	 * only raises the set count of the existing entry.
	 */
	public static synchronized void registerSet(String statRegion,
            String key, IGenericStatisticEntryProvider statisticEntryProvider) 
    {
        if (statisticsActive == 0) {
    		return;
    	}
        GenericStatisticList regionList = getRegion(statRegion);
        if (regionList.containsEntry(key)) {
            GenericStatisticEntry entry = regionList.getEntry(key);
    		entry.notifySet();
        } else {
            regionList.addEntry(key, statisticEntryProvider.getStatisticEntry());
        }
    }

    /**
     * An unknown key is not added here, but getRegion still creates the region if it is missing.
     */
    public static synchronized void registerGet(String statRegion, String key) 
    {
    	if (statisticsActive == 0) {
    		return;
    	}
        GenericStatisticList regionList = getRegion(statRegion);
        if (regionList.containsEntry(key)) {
            GenericStatisticEntry entry = regionList.getEntry(key);
            entry.notifyGet();
        }
    }

    public static synchronized void registerRemove(String statRegion, String key)
    {
    	if (statisticsActive == 0) {
    		return;
    	}
        GenericStatisticList regionList = getRegion(statRegion);
        if (regionList.containsEntry(key)) {
            GenericStatisticEntry entry = regionList.getEntry(key);
            entry.notifyRemove();
        }
    }

    public static synchronized void registerCelanUp(String statRegion)
    {
    	if (statisticsActive == 0) {
    		return;
    	}
        GenericStatisticList regionList = getRegion(statRegion);
        regionList.notifyCleanUp();
    }

    private static synchronized GenericStatisticList getRegion(String statRegion) {
        GenericStatisticList regionList = statistics.get(statRegion);
        if (regionList == null) {
            regionList = new GenericStatisticList(statRegion);
            statistics.put(statRegion, regionList);
        }
        return regionList;
    }
    
    /**
     * Empties each region's entries and resets its clean-up counter, whatever the active flag is.
     * The regions themselves remain, so writeHtml still prints their headings.
     */
    public static synchronized void clean()
    {
    	for (GenericStatisticList entryList: statistics.values()) {
    		entryList.clean();
    	}
    }

    /**
     * For example, init(2) or init(-1) stores 0 and turns statistics off.
     */
    public static synchronized void init(int genericStatisticsActive)
    {
    	if (genericStatisticsActive != 0 && genericStatisticsActive != 1) {
    		genericStatisticsActive = 0; // invalid value, switch statistics off
    	}
    	statisticsActive = genericStatisticsActive;	
    }
    
    public static boolean isActive() {
        return statisticsActive > 0;
    }

    @SuppressWarnings("PMD.LongVariable")
	public static synchronized String writeHtml() 
    {
    	BiStringBuilder content = BiStringBuilderFactory.getNextAvailable (GenericStatisticContainer.class);
    	for (GenericStatisticList entryList: statistics.values()) {
    		entryList.writeHtml(content);
    		content.append("<br/>");
    		content.append("<br/>");
    		content.append("<br/>");
    	}
    	return content.resolveAndRelease();
    }
}
