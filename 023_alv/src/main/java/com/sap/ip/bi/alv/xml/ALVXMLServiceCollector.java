package com.sap.ip.bi.alv.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The ALVXMLServiceCollector main class is responsible to collect the service
 * definitions that are needed for the ALV Grid Control. It creates the
 * alv:SERVICES element and delegates to the sort, filter and aggregation
 * service collectors.
 */
public class ALVXMLServiceCollector extends ALVXMLCollector {

    private ALVXMLInfo mInfo = null;
    private ALVXMLSortServiceCollector mSortCollector = null;
    private ALVXMLFilterServiceCollector mFilterCollector = null;
    private ALVXMLAggregationServiceCollector mAggregationCollector = null;
    
    public ALVXMLServiceCollector(ALVXMLInfo iInfo) {
        mInfo = iInfo;
        mSortCollector = new ALVXMLSortServiceCollector(mInfo);
        mFilterCollector = new ALVXMLFilterServiceCollector(mInfo);
        mAggregationCollector = new ALVXMLAggregationServiceCollector(mInfo);
    }

    public void collect(Document iDocument, Element iTableElement) {

        // The SERVICES element is appended first. The sort, filter and aggregation collectors then
        // add their children to it, in that order.
        Element serviceElement = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:SERVICES");
        iTableElement.appendChild(serviceElement);
        
        mSortCollector.collect(iDocument, serviceElement);
        mFilterCollector.collect(iDocument, serviceElement);
        mAggregationCollector.collect(iDocument, serviceElement);
     }

}
