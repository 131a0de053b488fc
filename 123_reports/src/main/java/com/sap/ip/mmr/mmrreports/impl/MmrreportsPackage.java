package com.sap.ip.mmr.mmrreports.impl;

/**
 * MMR Reports
 *
 * Generated for MMRReports.
 */
public class MmrreportsPackage extends com.sap.ip.mmr.mof14.generic.RefPackage implements com.sap.ip.mmr.mmrreports.MmrreportsPackage {
   static final long serialVersionUID = -1036294983L;
   { ___qualifiedNameOfType = new String[] { "MMRReports" }; }
   public MmrreportsPackage() {
      super();
   }
   public MmrreportsPackage(com.sap.ip.mmr.IRepository repository) {
      super(repository);
   }
   public com.sap.ip.mmr.mmrreports.ReportComponentClass getReportComponent() {
      return (com.sap.ip.mmr.mmrreports.ReportComponentClass) refClass("ReportComponent");
   }
   public com.sap.ip.mmr.mmrreports.ReportCompositeClass getReportComposite() {
      return (com.sap.ip.mmr.mmrreports.ReportCompositeClass) refClass("ReportComposite");
   }
   public com.sap.ip.mmr.mmrreports.ReportCompositeContent getReportCompositeContent() {
      return (com.sap.ip.mmr.mmrreports.ReportCompositeContent) refAssociation("ReportCompositeContent");
   }
   public com.sap.ip.mmr.mmrreports.ReportClass getReport() {
      return (com.sap.ip.mmr.mmrreports.ReportClass) refClass("Report");
   }
   public com.sap.ip.mmr.mmrreports.ParagraphClass getParagraph() {
      return (com.sap.ip.mmr.mmrreports.ParagraphClass) refClass("Paragraph");
   }
   public com.sap.ip.mmr.mmrreports.HeadingClass getHeading() {
      return (com.sap.ip.mmr.mmrreports.HeadingClass) refClass("Heading");
   }
   public com.sap.ip.mmr.mmrreports.TextClass getText() {
      return (com.sap.ip.mmr.mmrreports.TextClass) refClass("Text");
   }
   public com.sap.ip.mmr.mmrreports.LinkClass getLink() {
      return (com.sap.ip.mmr.mmrreports.LinkClass) refClass("Link");
   }
   public com.sap.ip.mmr.mmrreports.ImageClass getImage() {
      return (com.sap.ip.mmr.mmrreports.ImageClass) refClass("Image");
   }
   public com.sap.ip.mmr.mmrreports.TableClass getTable() {
      return (com.sap.ip.mmr.mmrreports.TableClass) refClass("Table");
   }
   public com.sap.ip.mmr.mmrreports.TableRowClass getTableRow() {
      return (com.sap.ip.mmr.mmrreports.TableRowClass) refClass("TableRow");
   }
   public com.sap.ip.mmr.mmrreports.TableColumnClass getTableColumn() {
      return (com.sap.ip.mmr.mmrreports.TableColumnClass) refClass("TableColumn");
   }
   public com.sap.ip.mmr.mmrreports.TableOfContentClass getTableOfContent() {
      return (com.sap.ip.mmr.mmrreports.TableOfContentClass) refClass("TableOfContent");
   }
   public com.sap.ip.mmr.mmrreports.TableOfContentEntryClass getTableOfContentEntry() {
      return (com.sap.ip.mmr.mmrreports.TableOfContentEntryClass) refClass("TableOfContentEntry");
   }
   public com.sap.ip.mmr.mmrreports.IndexClass getIndex() {
      return (com.sap.ip.mmr.mmrreports.IndexClass) refClass("Index");
   }
   public com.sap.ip.mmr.mmrreports.IndexEntryClass getIndexEntry() {
      return (com.sap.ip.mmr.mmrreports.IndexEntryClass) refClass("IndexEntry");
   }
   public com.sap.ip.mmr.mmrreports.DataSelectionClass getDataSelection() {
      return (com.sap.ip.mmr.mmrreports.DataSelectionClass) refClass("DataSelection");
   }
   public com.sap.ip.mmr.mmrreports.ProgressMonitorClass getProgressMonitor() {
      return (com.sap.ip.mmr.mmrreports.ProgressMonitorClass) refClass("ProgressMonitor");
   }
}
