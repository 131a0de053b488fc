/*
 * Entry point to the MMRReports package. Each getter returns the class proxy for one metamodel
 * class, through which its instances are created. getReportCompositeContent instead returns the
 * association linking composites to their content.
 */
package com.sap.ip.mmr.mmrreports;

/**
 * MMR Reports
 *
 * Generated for MMRReports.
 */
public interface MmrreportsPackage extends javax.jmi.reflect.RefPackage {
   /**
    * Single-element path, the common prefix of the MOF paths of every other type here.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.MmrreportsPackage";

   public com.sap.ip.mmr.mmrreports.ReportComponentClass getReportComponent();
   public com.sap.ip.mmr.mmrreports.ReportCompositeClass getReportComposite();
   /**
    * The only getter that returns a RefAssociation rather than a RefClass proxy.
    */
   public com.sap.ip.mmr.mmrreports.ReportCompositeContent getReportCompositeContent();
   public com.sap.ip.mmr.mmrreports.ReportClass getReport();
   public com.sap.ip.mmr.mmrreports.ParagraphClass getParagraph();
   public com.sap.ip.mmr.mmrreports.HeadingClass getHeading();
   /**
    * Returns the class proxy for Text, unrelated to the getText attribute accessors of Link and
    * TableOfContentEntry.
    */
   public com.sap.ip.mmr.mmrreports.TextClass getText();
   public com.sap.ip.mmr.mmrreports.LinkClass getLink();
   public com.sap.ip.mmr.mmrreports.ImageClass getImage();
   public com.sap.ip.mmr.mmrreports.TableClass getTable();
   public com.sap.ip.mmr.mmrreports.TableRowClass getTableRow();
   public com.sap.ip.mmr.mmrreports.TableColumnClass getTableColumn();
   public com.sap.ip.mmr.mmrreports.TableOfContentClass getTableOfContent();
   public com.sap.ip.mmr.mmrreports.TableOfContentEntryClass getTableOfContentEntry();
   public com.sap.ip.mmr.mmrreports.IndexClass getIndex();
   public com.sap.ip.mmr.mmrreports.IndexEntryClass getIndexEntry();
   public com.sap.ip.mmr.mmrreports.DataSelectionClass getDataSelection();
   public com.sap.ip.mmr.mmrreports.ProgressMonitorClass getProgressMonitor();
}
