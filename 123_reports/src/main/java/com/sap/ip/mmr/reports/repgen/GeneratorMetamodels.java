/*
 * Builds a report document describing metamodel packages. createReport resolves the requested
 * package names and expands each one to itself plus its nested packages. For each package it
 * writes a numbered heading, its annotation, an optional diagram and then, grouped by metamodel
 * type, one section per contained element. Each element section holds properties, annotation,
 * inheritance, a diagram and tables of attributes, references, other contents and enumeration
 * labels. Headings are numbered package.type.element and mirrored into a table of contents, while
 * each element also gets an index entry that is sorted and appended after all content. All
 * document objects come from the mmrreportsPackage field, which createReport sets first, and the
 * embeddingImages flag decides whether graphics are requested from the repository.
 */
package com.sap.ip.mmr.reports.repgen;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.GeneratorInstance;
import com.sap.ip.mmr.mmrreports.DataSelection;
import com.sap.ip.mmr.mmrreports.Heading;
import com.sap.ip.mmr.mmrreports.Image;
import com.sap.ip.mmr.mmrreports.ImageTypeEnum;
import com.sap.ip.mmr.mmrreports.Index;
import com.sap.ip.mmr.mmrreports.IndexEntry;
import com.sap.ip.mmr.mmrreports.Link;
import com.sap.ip.mmr.mmrreports.MmrreportsPackage;
import com.sap.ip.mmr.mmrreports.Paragraph;
import com.sap.ip.mmr.mmrreports.Report;
import com.sap.ip.mmr.mmrreports.ReportClass;
import com.sap.ip.mmr.mmrreports.Table;
import com.sap.ip.mmr.mmrreports.TableColumn;
import com.sap.ip.mmr.mmrreports.TableOfContent;
import com.sap.ip.mmr.mmrreports.TableOfContentEntry;
import com.sap.ip.mmr.mmrreports.TableRow;
import com.sap.ip.mmr.mmrreports.Text;
import com.sap.ip.mmr.reports.IReportGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.GeneralizableElement;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Namespace;
import javax.jmi.model.Reference;
import javax.jmi.model.StructuralFeature;
import javax.jmi.model.TypedElement;

public class GeneratorMetamodels implements IReportGenerator {

  /**
   * Factory for every report object. The public createReport sets it before any helper runs, so
   * calling a helper earlier would find this field still null.
   */
  MmrreportsPackage mmrreportsPackage;

  /**
   * Read by the package, inheritance and class diagram steps. createReport overwrites it from a
   * non-null selection, while a null selection leaves the current value, which is true for a fresh
   * instance.
   */
  boolean embeddingImages = true;

  /**
   * Base indentation unit: section labels use one unit (200) and their bodies, tables and diagrams
   * use two units (400).
   */
  static final int INDENTATION = 200;

  /**
   * Column widths for the Name, Type, Multiplicity and Annotation tables, in the order addRow
   * reads them; the first three columns are narrow and the annotation gets 3000.
   */
  private static final Integer[] TABLE_4C_WIDTHS = new Integer[] { new Integer(300), new Integer(300), new Integer(300), new Integer(3000) };

  /**
   * Resolves the report metamodel package by the name "MMRReports", creates a report whose "Title"
   * placeholder is replaced in the private overload, and fills it.
   */
  public Report createReport(IConnection connection, DataSelection dataSelection) {

    mmrreportsPackage = (MmrreportsPackage) connection.selectRefPackage(new String[] { "MMRReports" });
    ReportClass reportClass = mmrreportsPackage.getReport();

    Report report = reportClass.createReport(null, 1, "Title");

    createReport(connection, report, dataSelection);
    return report;
  }

  /**
   * Picks the package names and the title. Without a selection it reports the MMRReports package
   * itself under a fixed title; otherwise it takes names, image flag and title from the selection.
   * A null name collection from the selection leaves the report with only its title.
   */
  private void createReport(IConnection connection, Report report, DataSelection dataSelection) {

    Collection packagesInFilter = null;
    if (dataSelection == null) {
      packagesInFilter = new ArrayList();
      packagesInFilter.add("MMRReports");

      String name = "Metamodels of Package MMRReports";
      report.setTitle(name);
    } else {
      packagesInFilter = dataSelection.getPackages();
      embeddingImages = dataSelection.isEmbeddingImages();
      report.setTitle(dataSelection.getDescription());
    }
    if (packagesInFilter != null) {

      // all content
      List packages = new ArrayList();
      Iterator i = packagesInFilter.iterator();
      while (i.hasNext()) {
        String qn = (String) i.next();
        // Names are decoded before lookup, and entries that resolve to nothing or to a non-package
        // are skipped silently. Each entry gets its own visited set in getAllPackages, so a
        // package reachable from two entries is listed twice.
        IMMRInstance mmri = connection.resolveQualifiedName(Utilities.getUtilities().decodeMmrQualifiedName(qn));
        if (mmri != null && mmri instanceof MofPackage) {
          packages.addAll(getAllPackages((MofPackage) mmri));
        }
      }

      // toc
      TableOfContent toc = mmrreportsPackage.getTableOfContent().createTableOfContent();
      // The contents object is added before any heading, so it comes first in the report even
      // though its entries are filled in later.
      report.getContent().add(toc);
      // index
      Index index = mmrreportsPackage.getIndex().createIndex();
      // add content
      createReportPackages(connection, report, toc, index, packages);
      // sort index and add
      List list = new ArrayList();
      // Entries were added in report order; they are copied out, sorted by first link text and put
      // back, and the index is appended last, after all package content.
      list.addAll(index.getContent());
      // Collections.sort is stable, so entries the comparator treats as equal keep their report
      // order.
      Collections.sort(list, new IndexComparator());
      index.getContent().clear();
      index.getContent().addAll(list);
      report.getContent().add(index);
    }
  }

  /**
   * Orders index entries by the text of the first Link found in their paragraphs, ignoring case.
   * createReportModelElement builds each entry as one paragraph holding one link with the encoded
   * qualified name, so entries sort by qualified name.
   */
  public class IndexComparator implements Comparator { // inner class implements the Comparator interface
    public int compare(Object o1, Object o2) {
      int res = 0;
      if (o1 instanceof IndexEntry && o2 instanceof IndexEntry) {
        IndexEntry ie1 = (IndexEntry) o1;
        IndexEntry ie2 = (IndexEntry) o2;

        Link l1 = null;
        Link l2 = null;

        Iterator iter = ie1.getContent().iterator();
        // Each loop stops at the first item found; every paragraph content item is cast to Link,
        // matching how entries are built.
        while (iter.hasNext() && l1 == null) {
          Paragraph p = (Paragraph) iter.next();
          Iterator iter_ = p.getContent().iterator();
          while (iter_.hasNext() && l1 == null) {
            l1 = (Link) iter_.next();
          }
        }
        iter = ie2.getContent().iterator();
        while (iter.hasNext() && l2 == null) {
          Paragraph p = (Paragraph) iter.next();
          Iterator iter_ = p.getContent().iterator();
          while (iter_.hasNext() && l2 == null) {
            l2 = (Link) iter_.next();
          }
        }
        // A missing link or missing link text yields 0, treating the pair as equal.
        if (l1 != null && l2 != null && l1.getText() != null && l2.getText() != null) {
          res = l1.getText().compareToIgnoreCase(l2.getText());
        }
      }
      return res;
    }
  }

  /*
   * Create Packages.
   */

  private void createReportPackages(IConnection connection, Report report, TableOfContent toc, Index index, List packages) {
    // Numbers packages from 1 in list order, so the first package's heading is "1" and its
    // elements are numbered "1.x.y".
    int counterPackage = 1;
    Iterator iter = packages.iterator();
    while (iter.hasNext()) {
      MofPackage mp = (MofPackage) iter.next();
      createReportPackage(connection, report, toc, index, mp, counterPackage);
      counterPackage++;
    }
  }

  /**
   * Writes the level-1 heading "Package: <qualified name>", its annotation, a TOC entry, an
   * optional package diagram, then the package's contents grouped by type. The heading id is the
   * package MOF id, which the TOC entry reuses as its target.
   */
  private void createReportPackage(IConnection connection, Report report, TableOfContent toc, Index index, MofPackage mofPackage, int counterPackage) {

    // create paragraph Heading Package

    Paragraph paragraph = mmrreportsPackage.getParagraph().createParagraph();
    report.getContent().add(paragraph);

    Heading heading = mmrreportsPackage.getHeading().createHeading();
    heading.setLevel(1);
    heading.setNumber(String.valueOf(counterPackage));
    heading.setText("Package: " + Utilities.getUtilities().encodeQualifiedName(mofPackage.getQualifiedName()));
    heading.setId(mofPackage.refMofId());
    paragraph.getContent().add(heading);

    // Annotation
    createParagraph(report, "Annotation", true, false, false, INDENTATION);
    createParagraph(report, mofPackage.getAnnotation(), false, false, false, 2 * INDENTATION);

    // Table Of Content Entry
    TableOfContentEntry toce = mmrreportsPackage.getTableOfContentEntry().createTableOfContentEntry();
    toce.setLevel(heading.getLevel());
    toce.setNumber(heading.getNumber());
    toce.setText(heading.getText());
    toce.setId(heading.getId());
    toc.getContent().add(toce);

    // The graphic is requested with the package as the only element; a null result leaves the
    // diagram paragraph empty under its label.
    if (embeddingImages) {
      // Diagram
      createParagraph(report, "Package Diagram", true, false, false, INDENTATION);

      Paragraph paragraphDiagram = mmrreportsPackage.getParagraph().createParagraph();
      report.getContent().add(paragraphDiagram);
      paragraphDiagram.setIndentation(2 * INDENTATION);

      Collection col = new ArrayList();
      col.add(mofPackage);
      ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.m2layer.ModelElementQnGraphicBridge", col, null, "png");
      if (imageWeb != null) {
        String name = Utilities.getUtilities().encodeQualifiedName(mofPackage.getQualifiedName());
        createImage(paragraphDiagram, name, imageWeb);
      }
    }

    // types maps a type name to its elements and listOfTypes gives the order of the type sections;
    // getTypes fills both.
    Map types = new HashMap();
    List listOfTypes = new ArrayList();
    getTypes(mofPackage, types, listOfTypes);

    // create types in Heading Package
    int counterType = 1;
    Iterator iter = listOfTypes.iterator();
    while (iter.hasNext()) {
      String type = (String) iter.next();
      List modelElements = (List) types.get(type);

      // Types named by getTypeOrder but absent, and the package type whose members are dropped,
      // have empty lists. Skipping them keeps section numbers gapless: if only Class and DataType
      // have elements, they become 1.1 and 1.2.
      if (modelElements.size() > 0) {
        createReportType(connection, report, toc, index, mofPackage, type, modelElements, counterPackage, counterType);
        counterType++;
      }
    }
  }

  /**
   * Writes the level-2 heading for one type, numbered "package.type" such as "2.3", then one
   * section per element in the order getTypes collected them. The id joins the package MOF id and
   * the type name with "_", so it stays distinct across packages that share a type.
   */
  private void createReportType(IConnection connection, Report report, TableOfContent toc, Index index, MofPackage mofPackage, String type, List modelElements, int counterPackage, int counterType) {

    // create Heading Type

    Paragraph paragraph = mmrreportsPackage.getParagraph().createParagraph();
    report.getContent().add(paragraph);

    Heading heading = mmrreportsPackage.getHeading().createHeading();
    heading.setLevel(2);
    heading.setNumber(counterPackage + "." + counterType);
    heading.setText(type);
    heading.setId(mofPackage.refMofId() + "_" + type);
    paragraph.getContent().add(heading);

    // Table Of Content Entry
    TableOfContentEntry toce = mmrreportsPackage.getTableOfContentEntry().createTableOfContentEntry();
    toce.setLevel(heading.getLevel());
    toce.setNumber(heading.getNumber());
    toce.setText(heading.getText());
    toce.setId(heading.getId());
    toc.getContent().add(toce);

    // create modelElements in Heading Type
    int counterMe = 1;
    Iterator iter = modelElements.iterator();
    while (iter.hasNext()) {
      ModelElement me = (ModelElement) iter.next();
      createReportModelElement(connection, report, toc, index, mofPackage, type, me, counterPackage, counterType, counterMe);
      counterMe++;
    }

  }

  /**
   * Writes one element section: a level-3 heading numbered "package.type.element" (e.g. "2.3.4")
   * with the element name, an index link to it, the properties table, annotation, TOC entry,
   * inheritance, class diagram, content tables and, for enumerations, the sorted labels. The index
   * link and the TOC entry both target the heading id, which is the element MOF id.
   */
  private void createReportModelElement(IConnection connection, Report report, TableOfContent toc, Index index, MofPackage mofPackage, String type, ModelElement modelElement, int counterPackage, int counterType, int counterMe) {

    // create paragraph Heading Element

    Paragraph paragraph = mmrreportsPackage.getParagraph().createParagraph();
    report.getContent().add(paragraph);

    Heading heading = mmrreportsPackage.getHeading().createHeading();
    heading.setLevel(3);
    heading.setNumber(counterPackage + "." + counterType + "." + counterMe);
    heading.setText(modelElement.getName());
    heading.setId(modelElement.refMofId());
    paragraph.getContent().add(heading);

    // Index
    IndexEntry indexEntry = mmrreportsPackage.getIndexEntry().createIndexEntry();
    index.getContent().add(indexEntry);

    Link link = mmrreportsPackage.getLink().createLink();
    link.setRefid(heading.getId());
    // The link text is the encoded qualified name, which IndexComparator later sorts on.
    link.setText(Utilities.getUtilities().encodeQualifiedName(modelElement.getQualifiedName()));
    Paragraph p = mmrreportsPackage.getParagraph().createParagraph();
    p.getContent().add(link);
    indexEntry.getContent().add(p);

    // Properties
    createParagraph(report, "Properties", true, false, false, INDENTATION);

    Paragraph paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
    report.getContent().add(paragraphTable);
    Table table = createPropertiesTable(modelElement);
    table.setIndentation(2 * INDENTATION);
    paragraphTable.getContent().add(table);

    // Annotation
    createParagraph(report, "Annotation", true, false, false, INDENTATION);
    createParagraph(report, modelElement.getAnnotation(), false, false, false, 2 * INDENTATION);

    // Table Of Content Entry
    TableOfContentEntry toce = mmrreportsPackage.getTableOfContentEntry().createTableOfContentEntry();
    toce.setLevel(heading.getLevel());
    toce.setNumber(heading.getNumber());
    toce.setText(heading.getText());
    toce.setId(heading.getId());
    toc.getContent().add(toce);

    // inheritance
    if (modelElement instanceof GeneralizableElement) {
      List superTypes = ((GeneralizableElement) modelElement).getSupertypes();
      // Elements without supertypes get no Inheritance section at all.
      if (superTypes != null && superTypes.size() > 0) {

        createParagraph(report, "Inheritance", true, false, false, INDENTATION);

        {
          // Lists supertypes comma-separated in getSupertypes order, e.g. "Inherits from classes:
          // A, B".
          String txt = "Inherits from classes: ";
          Iterator iter = superTypes.iterator();
          while (iter.hasNext()) {
            ModelElement superType = (ModelElement) iter.next();
            txt += Utilities.getUtilities().encodeQualifiedName(superType.getQualifiedName());
            if (iter.hasNext()) {
              txt += ", ";
            }
          }

          // The returned paragraph is kept so the inheritance graphic is appended into the same
          // paragraph as the text, not a new one.
          Paragraph pText = createParagraph(report, txt, false, false, false, 2 * INDENTATION);
          if (embeddingImages) {
            Collection col = new ArrayList();
            col.add(modelElement);

            ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.m2layer.ModelElementInheritanceGraphicBridge", col, null, "png");
            if (imageWeb != null) {
              String name = Utilities.getUtilities().encodeQualifiedName(modelElement.getQualifiedName());
              createImage(pText, name, imageWeb);
            }
          }
        }
      }
    }

    if (embeddingImages) {
      // Diagram
      createParagraph(report, "Class Diagram", true, false, false, INDENTATION);

      Paragraph paragraphDiagram = mmrreportsPackage.getParagraph().createParagraph();
      report.getContent().add(paragraphDiagram);

      Collection col = new ArrayList();
      col.add(modelElement);

      ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.m2layer.ClassGraphicBridge", col, null, "png");
      if (imageWeb != null) {
        String name = Utilities.getUtilities().encodeQualifiedName(modelElement.getQualifiedName());
        createImage(paragraphDiagram, name, imageWeb);
      }
    }

    // Content

    List list = Utilities.getUtilities().getAllContent(modelElement);

    // Splits the element's contents into attributes, references and everything else. Each group
    // gets its own bordered table only when non-empty, and all three use the same four-column
    // header row.
    List attributes = new ArrayList();
    List references = new ArrayList();
    List others = new ArrayList();
    Iterator iter = list.iterator();
    while (iter.hasNext()) {
      ModelElement me = (ModelElement) iter.next();
      if (me instanceof Attribute) {
        attributes.add(me);
      } else if (me instanceof Reference) {
        references.add(me);
      } else {
        others.add(me);
      }
    }

    if (attributes.size() > 0) {

      createParagraph(report, "Attributes", true, false, false, INDENTATION);

      paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
      report.getContent().add(paragraphTable);
      Table tableAttributes = mmrreportsPackage.getTable().createTable();
      tableAttributes.setIndentation(2 * INDENTATION);
      paragraphTable.getContent().add(tableAttributes);
      tableAttributes.setHasBorder(true);
      addRow(tableAttributes, new String[] { "Name", "Type", "Multiplicity", "Annotation" }, TABLE_4C_WIDTHS, true);
      iter = attributes.iterator();
      while (iter.hasNext()) {
        ModelElement me = (ModelElement) iter.next();
        createReportModelElementContent(connection, report, toc, index, mofPackage, type, me, counterPackage, counterType, counterMe, tableAttributes);
      }
    }

    if (references.size() > 0) {

      createParagraph(report, "References", true, false, false, INDENTATION);

      paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
      report.getContent().add(paragraphTable);
      Table tableReferences = mmrreportsPackage.getTable().createTable();
      tableReferences.setIndentation(2 * INDENTATION);
      paragraphTable.getContent().add(tableReferences);
      tableReferences.setHasBorder(true);
      addRow(tableReferences, new String[] { "Name", "Type", "Multiplicity", "Annotation" }, TABLE_4C_WIDTHS, true);
      iter = references.iterator();
      while (iter.hasNext()) {
        ModelElement me = (ModelElement) iter.next();
        createReportModelElementContent(connection, report, toc, index, mofPackage, type, me, counterPackage, counterType, counterMe, tableReferences);
      }
    }

    if (others.size() > 0) {

      createParagraph(report, "Others", true, false, false, INDENTATION);

      paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
      report.getContent().add(paragraphTable);
      Table tableOthers = mmrreportsPackage.getTable().createTable();
      tableOthers.setIndentation(2 * INDENTATION);
      paragraphTable.getContent().add(tableOthers);
      tableOthers.setHasBorder(true);
      addRow(tableOthers, new String[] { "Name", "Type", "Multiplicity", "Annotation" }, TABLE_4C_WIDTHS, true);
      iter = others.iterator();
      while (iter.hasNext()) {
        ModelElement me = (ModelElement) iter.next();
        createReportModelElementContent(connection, report, toc, index, mofPackage, type, me, counterPackage, counterType, counterMe, tableOthers);
      }
    }

    // Enumerations also list their labels in a one-column table, sorted in natural String order,
    // which is case-sensitive.
    if (modelElement instanceof EnumerationType) {

      EnumerationType et = (EnumerationType) modelElement;
      createParagraph(report, "Enumeration Labels", true, false, false, INDENTATION);

      paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
      report.getContent().add(paragraphTable);
      Table tableEnumerationLabels = mmrreportsPackage.getTable().createTable();
      tableEnumerationLabels.setIndentation(2 * INDENTATION);
      paragraphTable.getContent().add(tableEnumerationLabels);
      tableEnumerationLabels.setHasBorder(true);
      Integer[] WIDTHS = new Integer[] { new Integer(3000) };
      addRow(tableEnumerationLabels, new String[] { "Label" }, WIDTHS, true);
      List labels = new ArrayList();
      // Labels are copied into a new list, and only that copy is sorted.
      labels.addAll(et.getLabels());
      Collections.sort(labels);
      iter = labels.iterator();
      while (iter.hasNext()) {
        String label = (String) iter.next();
        String[] texts = new String[] { label };
        addRow(tableEnumerationLabels, texts, WIDTHS, false);
      }
    }
  }

  /**
   * Builds a borderless two-column key/value table. Every element gets its qualified name and MOF
   * id; only MOF classes get the Java interface name. Creation and change rows appear only for
   * repository instances, and the deploy unit only when it is non-null.
   */
  private Table createPropertiesTable(ModelElement modelElement) {
    Table table = mmrreportsPackage.getTable().createTable();
    table.setHasBorder(false);
    addRow2Columns(table, "MOF Qualified Name:", Utilities.getUtilities().encodeQualifiedName(modelElement.getQualifiedName()));
    addRow2Columns(table, "MOF ID:", modelElement.refMofId());
    if (modelElement instanceof MofClass) {
      addRow2Columns(table, "Java Qualified Name:", GeneratorInstance.getJavaInterfaceNameQualified((MofClass) modelElement));
    }
    if (modelElement instanceof IMMRInstance) {
      IMMRInstance mmri = (IMMRInstance) modelElement;
      addRow2Columns(table, "Created at:", mmri.get___CreatedAt());
      addRow2Columns(table, "Created by:", mmri.get___CreatedBy());
      addRow2Columns(table, "Last changed at:", mmri.get___LastChangedAt());
      addRow2Columns(table, "Last changed by:", mmri.get___LastChangedBy());
      String du = mmri.get___DeployUnit();
      if (du != null) {
        // Paths longer than 80 characters are split on "/" and rejoined with "/ " after each
        // segment, e.g. "a/b" becomes "a/ b/ ".
        if (du.length() > 80) {
          String[] duSplitted = du.split("/");
          du = "";
          for (int i = 0; i < duSplitted.length; i++) {
            du += duSplitted[i] + "/ ";
          }
        }
        addRow2Columns(table, "Deploy unit:", du);
      }
    }
    return table;
  }

  private void addRow2Columns(Table table, String text1, String text2) {
    // Fixed widths: 3000 for the label column and 5500 for the value column.
    addRow2Columns(table, text1, 3000, text2, 5500);
  }

  private void addRow2Columns(Table table, String text1, int width1, String text2, int width2) {
    TableRow row = mmrreportsPackage.getTableRow().createTableRow();
    // A null row from the factory means nothing is added to the table.
    if (row != null) {
      table.getContent().add(row);
      TableColumn column = mmrreportsPackage.getTableColumn().createTableColumn();
      column.setWidth(width1);
      row.getContent().add(column);
      Paragraph p = mmrreportsPackage.getParagraph().createParagraph();
      p.getContent().add(mmrreportsPackage.getText().createText(null, text1, false, false, false, null));
      column.getContent().add(p);

      column = mmrreportsPackage.getTableColumn().createTableColumn();
      column.setWidth(width2);
      row.getContent().add(column);
      p = mmrreportsPackage.getParagraph().createParagraph();
      p.getContent().add(mmrreportsPackage.getText().createText(null, text2, false, false, false, null));
      column.getContent().add(p);
    }
  }

  /**
   * Adds one row with a column per text. widths must hold at least texts.length entries, or the
   * loop throws ArrayIndexOutOfBoundsException. isHeader is passed to createText right after the
   * text, so header and data rows differ only in that argument.
   */
  private void addRow(Table table, String[] texts, Integer[] widths, boolean isHeader) {
    TableRow row = mmrreportsPackage.getTableRow().createTableRow();
    if (row != null) {
      table.getContent().add(row);
      for (int i = 0; i < texts.length; i++) {
        TableColumn column = mmrreportsPackage.getTableColumn().createTableColumn();
        column.setWidth(widths[i].intValue());
        row.getContent().add(column);
        Paragraph p = mmrreportsPackage.getParagraph().createParagraph();
        p.getContent().add(mmrreportsPackage.getText().createText(null, texts[i], isHeader, false, false, null));
        column.getContent().add(p);
      }
    }
  }

  /**
   * Appends a new paragraph with one styled Text to the end of the report. It returns the
   * paragraph so callers can add more content, such as an image, to it.
   */
  private Paragraph createParagraph(Report report, String text, boolean bold, boolean italics, boolean underline, int indentation) {
    Paragraph paragraph = mmrreportsPackage.getParagraph().createParagraph();
    paragraph.setIndentation(indentation);
    report.getContent().add(paragraph);

    Text textOfParagraph = mmrreportsPackage.getText().createText();
    textOfParagraph.setText(text);
    textOfParagraph.setBold(bold);
    textOfParagraph.setItalics(italics);
    textOfParagraph.setUnderline(underline);
    paragraph.getContent().add(textOfParagraph);
    return paragraph;
  }

  /**
   * Wraps the graphic as a PNG image whose id is the element's encoded qualified name; the format
   * matches the "png" requested in every createGraphic call here.
   */
  private void createImage(Paragraph paragraph, String id, ImageWeb imageWeb) {
    // Image
    Image image = mmrreportsPackage.getImage().createImage();
    image.setId(id);
    image.setFormat(ImageTypeEnum.PNG);
    image.setRawData(imageWeb);
    paragraph.getContent().add(image);
  }

  /*
   * Create attributes and associations
   */

  private void createReportModelElementContent(IConnection connection, Report report, TableOfContent toc, Index index, MofPackage mofPackage, String type, ModelElement modelElement, int counterPackage, int counterType, int counterMe, Table table) {

    // Fills one four-column row with name, type qualified name, multiplicity and annotation.
    // Elements that are not typed leave type and multiplicity empty; typed elements that are not
    // structural features leave only multiplicity empty.
    String typeAttr = "";
    String multString = "";
    if (modelElement instanceof TypedElement) {
      Classifier c = ((TypedElement) modelElement).getType();
      if (c != null) {
        // Uses the qualified name's toString rather than the encoded form used in headings and
        // links.
        typeAttr = c.getQualifiedName().toString();
      }
      if (modelElement instanceof StructuralFeature) {
        StructuralFeature sf = (StructuralFeature) modelElement;
        MultiplicityType m = sf.getMultiplicity();
        // Formats as "[lower,upper], isOrdered=..., isUnique=...", e.g. "[1,1], isOrdered=false,
        // isUnique=false".
        multString = "["+m.getLower()+","+m.getUpper()+"]" + ", isOrdered=" + m.isOrdered()+", isUnique=" + m.isUnique();
      }
    }
    String[] texts = new String[] { modelElement.getName(), typeAttr, multString, modelElement.getAnnotation() };
    addRow(table, texts, TABLE_4C_WIDTHS, false);
  }

  /**
   * Classify types. Collect modelelements by type and a sorted list of types.
   */
  private void getTypes(ModelElement modelElement, Map types, List listOfTypes) {
    // Both output collections are cleared first, so results never mix with earlier calls; a null
    // or non-namespace element leaves them untouched.
    if (modelElement != null && modelElement instanceof Namespace) {
      types.clear();
      listOfTypes.clear();
      Namespace namespace = (Namespace) modelElement;
      Set set = new HashSet();

      // collect types
      Iterator iter = Utilities.getUtilities().getAllContent(namespace).iterator();
      while (iter.hasNext()) {
        ModelElement me = (ModelElement) iter.next();
        if (me != null) {
          // The type key is the encoded qualified name of the element's metaclass, and every
          // element is cast to IMMRInstance to read it.
          String type = Utilities.getUtilities().encodeMmrQualifiedName(((IMMRInstance) me).get___QualifiedNameOfType());
          set.add(type);

          List list = (List) types.get(type);
          if (list == null) {
            list = new ArrayList();
            types.put(type, list);
          }
          // Nested packages still register their type key but are never added, so that key maps to
          // an empty list and createReportPackage skips it. Nested packages get their own
          // top-level sections through getAllPackages instead.
          if (me instanceof MofClass) {
            list.add(me);
          } else if (me instanceof MofPackage) {
            // not wanted
          } else {
            list.add(me);
          }
        }
      }
      // order types
      if (getTypeOrder() != null) {
        for (int i = 0; i < getTypeOrder().length; i++) {
          String type = "Model." + getTypeOrder()[i];
          listOfTypes.add(type);
          if (!types.containsKey(type)) {
            types.put(type, new ArrayList());
          }
          set.remove(type);
        }
      }
      // append other types
      iter = set.iterator();
      while (iter.hasNext()) {
        String type = (String) iter.next();
        listOfTypes.add(type);
        if (!types.containsKey(type)) {
          types.put(type, new ArrayList());
        }
      }
    }
  }

  /* Collects the package and all nested packages. */
  private List getAllPackages(MofPackage mofPackage) {
    // Returns the given package first, followed by its nested packages in depth-first preorder.
    List list = new ArrayList();
    Set set = new HashSet();
    getAllPackages(mofPackage, list, set);
    return list;
  }

  private void getAllPackages(MofPackage mofPackage, List list, Set set) {
    // The visited set holds MOF ids, so a package reached again through another path is listed
    // once and recursion stops on cycles.
    if (set.contains(mofPackage.refMofId()) == false) {
      set.add(mofPackage.refMofId());
      list.add(mofPackage);
      Iterator iter = mofPackage.getContents().iterator();
      while (iter.hasNext()) {
        ModelElement me = (ModelElement) iter.next();
        if (me instanceof MofPackage) {
          getAllPackages((MofPackage) me, list, set);
        }
      }
    }
  }

  // Order in which MOF types are listed; subclasses may override.
  protected String[] getTypeOrder() {
    // Names are unprefixed, and getTypes adds "Model." before matching them against type keys. An
    // override returning null skips the fixed ordering entirely.
    String[] typeOrder = new String[] { "Import", "Class", "Constant", "Exception", "DataType", "PrimitiveType", "StructureType", "EnumerationType", "AliasType", "CollectionType" };
    return typeOrder;
  }
}
