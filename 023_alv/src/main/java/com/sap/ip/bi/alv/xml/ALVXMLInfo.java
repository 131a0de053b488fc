/*
 * Shared context for one XML export: it holds the export component, data node and ALV settings,
 * plus the collectors for cells, images, hyperlinks and units, so each collector can reach the
 * others through it. The constructor builds only the field info, the cell collector and the column
 * element map. The flavour, the image, hyperlink and unit collectors and the top and end-of-list
 * content stay null until their setters run. isVisible decides column visibility, preferring a
 * personalization merge rule over the column's own flag.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationColumnMergeRule;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.common.personalization.merge.PersonalizationMergeRuleException;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * Contains pointers to the different collectors
 * Contains a list of column elements
 */
public class ALVXMLInfo {

    private ALVSettings mALVSettings = null;
    private IWDNode mNode = null;
    private IPrivateALVExport mExportComp = null;
    private ALVXMLFlavour mFlavour = null;
    private ALVXMLCellCollector mCellCollector = null;

    private ALVXMLImageCollector mImageCollector = null;
    private ALVXMLHyperlinkCollector mHyperlinkCollector = null;
    private ALVXMLUnitCollector mUnitCollector = null;
    /**
     * Maps a column name to its column element; setColumnElement overwrites an earlier entry for
     * the same name, and getColumnElement returns null for unknown names.
     */
    private HashMap<String, Element> mColumnElementList = null;

    private FieldInfo mFieldInfo = null;

    /**
     * Top-of-list and end-of-list form content; both stay null unless set.
     */
    private ALVFormContent mTOL = null;
    private ALVFormContent mEOL = null;
    
    /**
     * May be null; isVisible handles a null repository by using the column's own visibility.
     */
    private IPersonalizationMergeRuleRepository mergeRuleRep;
    
    /**
     * Creates the info for the given node and settings
     */
    public ALVXMLInfo(IPrivateALVExport iExportComp, IWDNode iNode, ALVSettings iALVSettings, IPersonalizationMergeRuleRepository mergeRuleRep) {
        mNode = iNode;
        mALVSettings = iALVSettings;
        mExportComp = iExportComp;

        mFieldInfo = new FieldInfo();

        mCellCollector = new ALVXMLCellCollector(this);

        mColumnElementList = new HashMap<String, Element>();
        
        this.mergeRuleRep = mergeRuleRep;
    }

    /**
     * Must be set before ALVXMLInformationCollector.collect runs, since that method reads the
     * flavour.
     */
    public void setFlavour(ALVXMLFlavour iFlavour) {
        mFlavour = iFlavour;
    }

    public ALVXMLFlavour getFlavour() {
        return mFlavour;
    }

    public ALVSettings getALVSettings() {
        return mALVSettings;
    }

    public IPrivateALVExport getExportComp() {
        return mExportComp;
    }

    public IWDNode getNode() {
        return mNode;
    }

    public FieldInfo getFieldInfo() {
        return mFieldInfo;
    }

    public ALVXMLImageCollector getImageCollector() {
        return mImageCollector;
    }

    public ALVXMLHyperlinkCollector getHyperlinkCollector() {
        return mHyperlinkCollector;
    }

    public ALVXMLUnitCollector getUnitCollector() {
        return mUnitCollector;
    }

    /**
     * The image, hyperlink and unit collectors are not built here; their getters return null until
     * these setters run.
     */
    public void setImageCollector(ALVXMLImageCollector iImageCollector) {
        mImageCollector = iImageCollector;
    }

    public void setHyperlinkCollector(ALVXMLHyperlinkCollector iHyperlinkCollector) {
        mHyperlinkCollector = iHyperlinkCollector;
    }

    public void setUnitCollector(ALVXMLUnitCollector iUnitCollector) {
        mUnitCollector = iUnitCollector;
    }

    public ALVXMLCellCollector getCellCollector() {
        return mCellCollector;
    }

    public Element getColumnElement(String iColumn) {
        return mColumnElementList.get(iColumn);
    }

    public void setColumnElement(String iColumn, Element iColElement) {
        mColumnElementList.put(iColumn, iColElement);
    }

    public ALVFormContent getTopOfListContent() {
        return mTOL;
    }

    public ALVFormContent getEndOfListContent() {
        return mEOL;
    }

    public void setTopOfListContent(ALVFormContent iTOL) {
        mTOL = iTOL;
    }

    public void setEndOfListContent(ALVFormContent iEOL) {
        mEOL = iEOL;
    }
    
    public void setPersonalizationMergeRuleRepository (IPersonalizationMergeRuleRepository mergeRuleRep) {
        this.mergeRuleRep = mergeRuleRep;
    }
    
    public IPersonalizationMergeRuleRepository getPersonalizationMergeRuleRepository () {
        return (this.mergeRuleRep);
    }
    
    /**
     * A column counts as visible only when the result is exactly WDVisibility.VISIBLE. With a
     * repository, the column merge rule evaluates the column name; if that rule throws
     * PersonalizationMergeRuleException, the column's own visibility decides, as it does when no
     * repository is given.
     */
    public final static boolean isVisible (IPersonalizationMergeRuleRepository mergeRep, Column col) {
        if (mergeRep != null) {
            IPersonalizationColumnMergeRule colMergeRule = mergeRep.getColumnMergeRule();
            try {
                return (WDVisibility.VISIBLE == colMergeRule.evaluateVisibility(col.getColumnName()));
            } catch (PersonalizationMergeRuleException pmre) {
                return (WDVisibility.VISIBLE == col.getVisible());
            }
        } else {
            return (WDVisibility.VISIBLE == col.getVisible());
        }
    }
}
