/*
 * Builds a report object tree from repository instances. The public createReport obtains the
 * MMRReports factory package and a new Report, then collects instances from a parsed filter query
 * and from explicit MOF ids. It adds a table of contents, calls an overview hook, writes one
 * numbered chapter per instance type and appends an index. Each chapter gives every instance a
 * level-2 heading, an index link, a properties table, a description, and attribute and reference
 * tables. The factory field must be set by the public createReport before any builder method runs,
 * and the chapter counter lives on the generator object.
 */
package com.sap.ip.mmr.reports.repgen;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.ResourceException;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.foundation.Utilities;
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
import com.sap.ip.mmr.search.IQueryFilters;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.Reference;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;

/** Base class of various report generator classes
 * 
 *
 */
public class GeneratorMetadata implements IReportGenerator {
	
	/**
	 * Factory for every report element; assigned in the public createReport, so the protected
	 * builder methods depend on that call having run first.
	 */
	MmrreportsPackage mmrreportsPackage;
	
	/** flag, that will control whether images are directly embedded into the report */
	boolean embeddingImages = true;
	
	/** help variable that facilitates numbering chapters */
	protected int counterHeadingLevel1 = 1;
	
  /**
   * One indentation step: section labels use it once (200) and the tables and description text
   * below them use it twice (400).
   */
  static final int INDENTATION = 200; 
  
	/** Create a report
	 * all queries, etc. are triggered here 
	 */
	public com.sap.ip.mmr.mmrreports.Report createReport(IConnection connection, DataSelection dataSelection) {
		// The selected package is cast to MmrreportsPackage and kept in the field so that all
		// later element creation goes through it.
		mmrreportsPackage = (MmrreportsPackage)connection.selectRefPackage(new String[]{"MMRReports"});
		ReportClass reportClass = mmrreportsPackage.getReport(); 
		// The title set here remains only when no data selection is given; otherwise the
		// selection's description replaces it.
		Report report = reportClass.createReport(null, 1, "Title");
		// The overridable createReport fills the content, so subclasses can change the layout
		// while keeping this package lookup.
		createReport(connection, report, dataSelection);
		return report;
	}

	/** Create contents of a report
	 * This is the main method of the generator class.
	 * Override it to generate a report 
	 */
  protected void createReport(IConnection connection, Report report, DataSelection dataSelection) {
  	// qualifiedNameOfType stays null and is passed to the query unchanged, so the query is
  	// restricted only by the parsed filter.
  	IQueryFilters queryFilters = null;
  	String[] qualifiedNameOfType = null;
    // Accumulates both sources without removing duplicates: an instance matched by the filter and
    // also listed by MOF id is added twice and gets two headings.
    Collection instances = new ArrayList(); 
	  if (dataSelection != null) {
	  	String filter = dataSelection.getFilter();
	  	if (filter != null) {	  		
	  		// The filter string is parsed into query filters before the query; a ResourceException
	  		// from the query leaves the list empty.
	  		queryFilters = connection.createQueryFilters();
	      queryFilters.parse(filter);
	      try {
	      	// query all instances matching the filter
	      	Collection col = connection.query(qualifiedNameOfType, queryFilters, false, false);
	      	// A null or empty query result adds nothing.
	      	if (col != null && col.size() > 0) {
	      		instances.addAll(col);
	      	}
	      } catch (ResourceException e) {
	      	// just embed no instances
	      	instances = new ArrayList();
	      }
	  	}
	  	
	  	// add instances
	  	List mofIds = dataSelection.getMofIds();
      // Explicit MOF ids are appended after the filter results, and still are when the query
      // failed.
      if (mofIds != null && mofIds.size() > 0) {
      	// select the explicitly given instances
      	Collection col = connection.getRepository().select(mofIds);
      	if (col != null && col.size() > 0) {
      		instances.addAll(col);
      	}
      }
	  	
			// Taken from the selection; without a selection the field keeps its initial true.
			embeddingImages = dataSelection.isEmbeddingImages();
	    report.setTitle(dataSelection.getDescription());			    
	  }
	  // filter instances that do not fit to the generator (depends on subclass of generator)
	  filterInstances(instances); 
	  
	  // create a report
		TableOfContent toc = mmrreportsPackage.getTableOfContent().createTableOfContent();
		// The table of contents goes in first so that it precedes all chapters, and its entries
		// are filled later as headings are created.
		report.getContent().add(toc);
		Index index = mmrreportsPackage.getIndex().createIndex();
		// Overviews come before the type chapters; the index is added last, after every instance
		// has added its entry.
		createReportOverviews(connection, report, toc, index, instances);
    	createReportTypes(connection, report, toc, index, instances);
		report.getContent().add(index);    
  }
  
  /** filter Instances for a specific report
   * override this method in subclasses to customize a report
   * filter the instances according to criteria 
   * which are suitable for the generator
   * @param instances Collection with IMMRInstance 
   */
  protected void filterInstances(Collection instances) {  	
  }
  
  /** create report overviews
   * override this method in subclasses to customize a report 
   */
  protected void createReportOverviews(IConnection connection, Report report, TableOfContent toc, Index index, Collection instances) {
  }
  
  /**
   * Writes one chapter per distinct type, in sorted type-name order.
   */
  protected void createReportTypes(IConnection connection, Report report, TableOfContent toc, Index index, Collection instances) {	
  	Map types = new HashMap();
  	List typesOrdered = new ArrayList();
		getTypes(instances, types, typesOrdered);
		Iterator iter = typesOrdered.iterator();
		while (iter.hasNext()) {
			String type = (String) iter.next();
			List instancesOfType = (List) types.get(type);
			// getTypes creates a list only when it adds an instance, so every list holds at least
			// one entry; the check also keeps createReportType from calling next() on an empty
			// list.
			if (instancesOfType.size() > 0) {
				createReportType(connection, report, toc, index, type, instancesOfType);
				// Incremented after each chapter and never reset, so a second report built by the
				// same generator continues the chapter numbering.
				++counterHeadingLevel1;
			}
		}
  } 
  
  /**
   * Sort key for instances: type first, then name. Core BI objects use their Tlogo (or "" when it
   * is null) and their technical name; other instances use an empty type and the encoded qualified
   * name.
   */
  protected class InstanceComparable implements Comparable {
  	public String type;
  	public String name;
  	public IMMRInstance mmri;
  	
  	public InstanceComparable(IMMRInstance mmri) {
  		this.mmri = mmri;
  		if (mmri instanceof com.sap.ip.bi.core.Object) {
  			com.sap.ip.bi.core.Object biObject = (com.sap.ip.bi.core.Object)mmri;
  			if (biObject.getTlogo() == null) {
  				type = "";
  			} else {
  			  type = biObject.getTlogo().toString();
  			}
  			// The technical name may be null; compareTo then skips the name comparison.
  			name = biObject.getTechname();
  		} else {
  			type = "";
  			name = Utilities.getUtilities().encodeMmrQualifiedName(mmri.getMmrQualifiedName());
  		}
  	}
  	
  	/** Compares this object with the specified object for order. 
  	 * Returns a negative integer, zero, or a positive integer
  	 * std metadata object have their name set
  	 */
  	public int compareTo(Object o) {
      // Non-InstanceComparable arguments and pairs whose keys are null compare as equal (0).
      int res = 0;
  		if (o instanceof InstanceComparable) {
  			InstanceComparable ic = (InstanceComparable) o;
  			if (type != null && ic.type != null) {
  			  // Example: keys ("A","x") and ("A","y") give 0 for the types and a negative result
  			  // for the names, so the first sorts first.
  			  res = type.compareTo(ic.type);
  			}
  			if (res == 0 &&
  			    name != null && ic.name != null) {
  			  res = name.compareTo(ic.name);
  			}
  		}
  		return res;
  	}
  }
  
  /**
   * Writes one chapter: an optional icon, a level-1 heading numbered from counterHeadingLevel1, a
   * matching contents entry, then one section per instance in sorted order.
   */
  protected void createReportType(IConnection connection, Report report, TableOfContent toc, Index index, String type,
			List instancesOfType) {
		// create a generic chapter for a metadata type
		Paragraph paragraph = mmrreportsPackage.getParagraph().createParagraph();
	  report.getContent().add(paragraph);  	  
	  // create image to identify the metadata type in the headline
	  IMMRInstance instance = (IMMRInstance) instancesOfType.iterator().next();
	  if (instance != null) {
  	  ImageWeb icon = readIcon(connection, instance); 
  	  if (icon != null) {
  	  	createImage(paragraph, icon.getName(), icon);
  	  }
	  }
	  	  
	  Heading heading = mmrreportsPackage.getHeading().createHeading();
	  heading.setLevel(1);
	  heading.setNumber(String.valueOf(counterHeadingLevel1));
	  heading.setText("Type " + type);
	  // The type name serves as the heading id, and the contents entry copies it so both refer to
	  // the same anchor.
	  heading.setId(type);	    
	  paragraph.getContent().add(heading);
	  
	  // add to table of contents
		TableOfContentEntry toce = mmrreportsPackage.getTableOfContentEntry().createTableOfContentEntry();
		toce.setLevel(heading.getLevel());
		toce.setNumber(heading.getNumber());
		toce.setText(heading.getText());
		toce.setId(heading.getId());
		toc.getContent().add(toce);
		
	  // sort metadata objects according to their name
		List listSorted = new ArrayList();
	  Iterator iter = instancesOfType.iterator();
    while (iter.hasNext()) {
    	IMMRInstance mmri = (IMMRInstance) iter.next();
    	InstanceComparable ic = new InstanceComparable(mmri);
    	listSorted.add(ic);
    }
    // Sorted by InstanceComparable, which compares type and then name.
    Collections.sort(listSorted);
	    
	  int counterInstance = 1;
	    
	  // create report for each metadata object
    iter = listSorted.iterator();
    while (iter.hasNext()) {
    	InstanceComparable ic = (InstanceComparable) iter.next();
    	// Instance numbers start at 1 within each chapter; the third instance in chapter 2 is
    	// headed "2.3".
    	createReportInstance(connection, report, toc, index, type, ic.mmri, counterHeadingLevel1, counterInstance);
    	++counterInstance;
    }
	}
  
  /**
   * Writes one instance section. Its heading id is the MOF id, which is the target of the index
   * link and of the non-composite reference links in other instances' tables.
   */
  protected void createReportInstance(IConnection connection, Report report, TableOfContent toc, Index index, String type, IMMRInstance instance, int counterType, int counterInstance) {	    
    Paragraph paragraph = mmrreportsPackage.getParagraph().createParagraph();
    report.getContent().add(paragraph);
    
    Heading heading = mmrreportsPackage.getHeading().createHeading();
    heading.setLevel(2);
    heading.setNumber(counterType + "." + counterInstance);
	  // The heading text and the index link text both use the encoded qualified name.
	  heading.setText("Instance " + Utilities.getUtilities().encodeMmrQualifiedName(instance.getMmrQualifiedName()));			  
	  heading.setId(instance.getMmrId());	    
	  paragraph.getContent().add(heading);
	  
	  // create index entry
		IndexEntry indexEntry = mmrreportsPackage.getIndexEntry().createIndexEntry();
		index.getContent().add(indexEntry);
		Link link = mmrreportsPackage.getLink().createLink();
		// The index entry links back to this heading through its id.
		link.setRefid(heading.getId());
		link.setText(Utilities.getUtilities().encodeMmrQualifiedName(instance.getMmrQualifiedName()));	
  	Paragraph p = mmrreportsPackage.getParagraph().createParagraph();
  	p.getContent().add(link);
  	indexEntry.getContent().add(p);
  	
	  // add general properties of metadata object
	  createParagraph(report, "Properties", true, false, false, INDENTATION);
    Paragraph paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
	  report.getContent().add(paragraphTable);
    Table table = createPropertiesTable(instance);
    table.setIndentation(INDENTATION*2);
    paragraphTable.getContent().add(table);
    
    // add description
    createParagraph(report, "Description", true, false, false, INDENTATION);	    	
  	// Core BI objects use their long text as the description instead of the generic description.
  	String desc = instance.get___Description();
    if (instance instanceof com.sap.ip.bi.core.Object) {
    	desc = ((com.sap.ip.bi.core.Object)instance).getTextLong();
    }
  	createParagraph(report, desc, false, false, false, INDENTATION*2);

	  // The contents entry copies the level, number, text and id from the heading, so the level-2
	  // entry "2.3" links to this section.
	  TableOfContentEntry toce = mmrreportsPackage.getTableOfContentEntry().createTableOfContentEntry();
		toce.setLevel(heading.getLevel());
		toce.setNumber(heading.getNumber());
		toce.setText(heading.getText());
		toce.setId(heading.getId());
		toc.getContent().add(toce);
		
		// create all attributes and references of the metadata objects
	  List list = getAllContent(instance);
	  if (list != null) {
		  List attributes = new ArrayList();
		  List references = new ArrayList();	    
	    Iterator iter = list.iterator();
	    while (iter.hasNext()) {
	    	// Model elements that are neither attributes nor references are ignored.
	    	ModelElement me = (ModelElement) iter.next();
	    	if (me instanceof Attribute) {
	    		attributes.add(me);
	    	} else if (me instanceof Reference) {
	    		references.add(me);
	    	}
	    }
	    
	    if (attributes.size() > 0) {
			  // Level-5 headings have no number; the MOF id suffix makes each id unique across
			  // instances.
			  p = createParagraphWithHeader(report, "Attributes", 5, null, "Attributes_" + instance.getMmrId());	    		  
			  p.setIndentation(INDENTATION);	    		  
	      paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
			  report.getContent().add(paragraphTable);	    			    		    
		    // The cast assumes the instance is also a RefObject so that the values can be read
		    // reflectively.
		    table = createAttributesTable((RefObject)instance, attributes);
		    table.setIndentation(INDENTATION*2);
		    paragraphTable.getContent().add(table);
	    }

	  	if (references.size() > 0) {
			  p = createParagraphWithHeader(report, "References", 5, null, "References_" + instance.getMmrId());	    		  
			  p.setIndentation(INDENTATION);	    		  
	      paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
			  report.getContent().add(paragraphTable);	    			    		    
		    table = createReferencesTable((RefObject)instance, references);
		    table.setIndentation(INDENTATION*2);
		    paragraphTable.getContent().add(table);
	  	}
	  }
	}
  
  /**
   * Returns the content list of the instance's meta object as given by Utilities.getAllContent, or
   * null when the metadata cannot be reached.
   */
  protected List getAllContent(IMMRInstance mmri) {
  	List list = null;
    if (mmri instanceof RefBaseObject) {
    	RefBaseObject rbo = (RefBaseObject)mmri;
    	RefObject ro = rbo.refMetaObject();
    	if (ro instanceof ModelElement) {
    		list = Utilities.getUtilities().getAllContent((ModelElement)ro);
    	}
    }
  	return list;
  }
  
  /**
   * Builds a borderless two-column table; rows for name and technical name appear only for core BI
   * objects.
   */
  protected Table createPropertiesTable(IMMRInstance mmri) {
  	Table table = mmrreportsPackage.getTable().createTable();
    table.setHasBorder(false);

    if (mmri instanceof com.sap.ip.bi.core.Object) {
    	com.sap.ip.bi.core.Object biObject = (com.sap.ip.bi.core.Object)mmri;
      addRow2Columns(table, "Name:", biObject.getName());
      addRow2Columns(table, "Technical Name:", biObject.getTechname());	    			      
    }
    addRow2Columns(table, "Qualified Name:", Utilities.getUtilities().encodeMmrQualifiedName(mmri.getMmrQualifiedName()));
    addRow2Columns(table, "MOF ID:", mmri.getMmrId());			
    addRow2Columns(table, "Created at:", mmri.get___CreatedAt());			
    addRow2Columns(table, "Created by:", mmri.get___CreatedBy());			
    addRow2Columns(table, "Last changed at:", mmri.get___LastChangedAt());			
    addRow2Columns(table, "Last changed by:", mmri.get___LastChangedBy());			
    String du = mmri.get___DeployUnit();
    // break long deploy unit strings after file names
    if (du != null && du.length() > 80) {
    	du = du.replace('\\', '/');
    	String[] duSplitted = du.split("/");
    	du = "";
    	for (int i=0; i<duSplitted.length; i++) {
    		du = du + duSplitted[i] + "/ ";
    	}
    }
    addRow2Columns(table, "Deploy unit:", du);
    return table;  	
  }
  
  /**
   * Builds a bordered table with one row per attribute, whose value is read reflectively from the
   * instance.
   */
  protected Table createAttributesTable(RefObject ro, List attributes) {
  	Table table = mmrreportsPackage.getTable().createTable();
    table.setHasBorder(true);
    Iterator iter = attributes.iterator();
		while (iter.hasNext()) {
			Attribute attribute = (Attribute) iter.next();
			String valString = null;
	    Object o = ro.refGetValue(attribute);	    							
	    // Multi-valued attributes are joined with CRLF; a null single value gives a null string,
	    // and addRow2Columns then leaves the value cell empty.
	    if (o instanceof Collection) {
	    	valString = "";
	    	Iterator iterVals = ((Collection) o).iterator();
	    	while (iterVals.hasNext()) {
	    		valString += iterVals.next().toString();
	    		if (iterVals.hasNext()) {
	    		  valString += "\r\n";
	    		}	    			
	    	}
	    } else {
	    	if (o != null) {
	 	    	valString = o.toString();
	    	}
	    }
		  addRow2Columns(table, attribute.getName(), valString);			  
		}
		return table;
  }

  /**
   * Builds a bordered table with one row per referenced object. Composite references are shown as
   * plain text, other references as links to the target's MOF id. Read failures are written to the
   * repository log and the failing value is skipped.
   */
  protected Table createReferencesTable(RefObject ro, List references) {
  	String method = "createReferencesTable(RefObject ro, List references)";
  	Table table = mmrreportsPackage.getTable().createTable();
    table.setHasBorder(true);
    Iterator iter = references.iterator();
		while (iter.hasNext()) {
			Reference reference = (Reference) iter.next();
			// The aggregation kind of the reference's exposed end decides whether a row is plain
			// text or a link.
			boolean isComposite = reference.getExposedEnd().getAggregation().equals(AggregationKindEnum.COMPOSITE);
			Object o = null;
			try {
			  // If reading fails, o stays null, and the reference then matches neither branch
			  // below and adds no row.
			  o = ro.refGetValue(reference);
			} catch (Exception t) {
		  	((IMMRInstance)ro).get___Repository().writeThrowableToCategory(method, t);
			}	    							
	    if (o instanceof Collection) {
	    	Iterator iterVals = ((Collection) o).iterator();
	    	while (iterVals.hasNext()) {
	    		IMMRInstance mmri = null;
	    		try {
	          // An element that cannot be read or cast is logged and skipped; the rest of the
	          // collection is still listed.
	          mmri = (IMMRInstance)iterVals.next();
			    } catch (Exception t) {
			    	((IMMRInstance)ro).get___Repository().writeThrowableToCategory(method, t);
			    }
			    if (mmri != null) {
		        String valString = getDescription(mmri);
			    	if (isComposite) {
			    		addRow2Columns(table, reference.getName(), valString);	 	    		
			    	} else {
			    		Link link = mmrreportsPackage.getLink().createLink();
			    		link.setRefid(mmri.getMmrId());
			    		link.setText(valString);	    			
			    		addRow2Columns(table, reference.getName(), link);
			    	}
			    }	    			
	    	}
	    } else if (o instanceof IMMRInstance) {
	    	IMMRInstance mmri = (IMMRInstance)o;
	    	if (mmri != null) {
	        String valString = getDescription(mmri);
	    	  if (isComposite) {
	    		  addRow2Columns(table, reference.getName(), valString);	 	    		
	    	  } else {
	    		  Link link = mmrreportsPackage.getLink().createLink();
		    		link.setRefid(mmri.getMmrId());
		    		link.setText(valString);	    			
	    		  addRow2Columns(table, reference.getName(), link);
		    	}
	    	}
	    }	    	
		}
		return table;  	
  }
  
  /**
   * Formats a display string: core BI objects give Tlogo, technical name and quoted long text;
   * other instances give the qualified name with the MOF id in brackets, or the MOF id alone;
   * collections are formatted element by element and joined with ", ".
   */
  private String getDescription(Object o) {
  	String valString = null;
    if (o instanceof com.sap.ip.bi.core.Object) {
    	com.sap.ip.bi.core.Object tlogo = (com.sap.ip.bi.core.Object)o;
	    valString = (tlogo.getTlogo() == null ? "" : tlogo.getTlogo().toString()) + " " + tlogo.getTechname() + " \"" +
                tlogo.getTextLong() + "\"";
    } else if (o instanceof IMMRInstance) {
    	IMMRInstance mmri = (IMMRInstance)o;
    	if (mmri.getMmrQualifiedName() != null) {
    		// Example: an instance with MOF id 42 yields its encoded qualified name followed by "
    		// (42)".
    		valString = Utilities.getUtilities().encodeMmrQualifiedName(mmri.getMmrQualifiedName()) + " (" + mmri.getMmrId() + ")";
    	} else {
    		valString = mmri.getMmrId();
    	}
    } else if (o instanceof Collection) {
    	valString = "";
    	Iterator i = ((Collection) o).iterator();
    	while (i.hasNext()) {
    		Object oTemp = i.next();
    		valString += getDescription(oTemp);
    		if (i.hasNext()) {
    			valString += ", ";
    		}
    	}
    } else {
      valString = o.toString();
    }
    return valString;
  }  
  
	/**
	 * Default column widths are 3000 and 5500.
	 */
	protected void addRow2Columns(Table table, String text1, Object text2) {
		addRow2Columns(table, text1, 3000, text2, 5500);
	}

	protected void addRow2Columns(Table table, String text1, int width1, Object text2, int width2) {
  	TableRow row = mmrreportsPackage.getTableRow().createTableRow();
  	// If no row can be created, nothing is added to the table.
  	if (row != null) {
  		table.getContent().add(row);
  		// 1st cell
  		TableColumn column = mmrreportsPackage.getTableColumn().createTableColumn();
  		column.setWidth(width1);
  		row.getContent().add(column);
  		Paragraph p = mmrreportsPackage.getParagraph().createParagraph();
  		p.getContent().add(mmrreportsPackage.getText().createText(null, text1, false, false, false, null));
  		column.getContent().add(p);
  		// 2nd cell
  		column = mmrreportsPackage.getTableColumn().createTableColumn();
  		column.setWidth(width2);
  		row.getContent().add(column);
  		p = mmrreportsPackage.getParagraph().createParagraph();
  		// A String becomes a Text element and a Link is inserted as it is; any other value,
  		// including null, leaves an empty paragraph in the second cell.
  		if (text2 instanceof String) {
    		p.getContent().add(mmrreportsPackage.getText().createText(null, (String)text2, false, false, false, null));
  		} else if (text2 instanceof Link) {
  			p.getContent().add((Link)text2);
  		} 
  		column.getContent().add(p);    				
  	}
	}

  /**
   * Adds a paragraph to the report whose only content is a heading; the number may be null, as it
   * is for the attribute and reference headings.
   */
  protected Paragraph createParagraphWithHeader(Report report, String headerText, int level, String headerNum, String id) {
	  Paragraph paragraph = mmrreportsPackage.getParagraph().createParagraph();
    report.getContent().add(paragraph);
	  Heading heading = mmrreportsPackage.getHeading().createHeading();
	  heading.setLevel(level);
	  heading.setNumber(headerNum);
	  heading.setText(headerText);
	  heading.setId(id);
	  paragraph.getContent().add(heading);
	  return paragraph;
  }
	
  /**
   * Appends a paragraph holding a single formatted Text element, and returns it so that callers
   * can adjust it further.
   */
  protected Paragraph createParagraph(Report report, String text, boolean bold, boolean italics, boolean underline, int indentation) {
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
   * The ImageWeb object itself is stored as the raw data, and its name becomes the image id.
   */
  protected void createImage(Paragraph paragraph, String id, ImageWeb imageWeb) {
  	Image image = mmrreportsPackage.getImage().createImage();
  	image.setId(id);
  	image.setFormat(ImageTypeEnum.PNG);
  	image.setRawData(imageWeb);
	  paragraph.getContent().add(image);  	
  }
	
  
  /**
   * Groups instances by the encoded qualified name of their type. The map keeps each type's
   * instances in input order, while typesOrdered lists every type name once, sorted.
   */
  protected void getTypes(Collection instances, Map types, List typesOrdered) {
  	types.clear();
  	typesOrdered.clear();
  	Iterator iter = instances.iterator();
    while (iter.hasNext()) {
    	IMMRInstance mmri = (IMMRInstance) iter.next();
    	String qn = Utilities.getUtilities().encodeMmrQualifiedName(mmri.get___QualifiedNameOfType());
    	// The first instance of a type creates its list; example: instances of types B, A and B
    	// give the lists A:[2nd] and B:[1st, 3rd], with typesOrdered [A, B].
    	if (!types.containsKey(qn)) {
    		List l = new ArrayList();
    		types.put(qn, l);
    		typesOrdered.add(qn);
    	}
    	List l = (List)types.get(qn);
    	l.add(mmri);
    }
    Collections.sort(typesOrdered);
  }  
  
	
  /**
   * Loads the icon file that the repository names for the instance type from the MMR class loader;
   * returns null when the resource is not found.
   */
  protected ImageWeb readIcon(IConnection connection, IMMRInstance mmri) {
  	ImageWeb imageWeb = null;
  	String iconName = connection.getRepository().getIconName(Utilities.getUtilities().encodeMmrQualifiedName(mmri.get___QualifiedNameOfType()));
		ClassLoader cl = connection.getRepository().getClassLoaderMMR();
		InputStream is = cl.getResourceAsStream("com/sap/ip/mmr/images/sapIcons/" + iconName);
  	if (is != null) {
    	ByteArrayOutputStream bais = new ByteArrayOutputStream();
  		byte[] bytes = new byte[16384];
  		int n = 0;
  		// Reads in chunks of 16384 bytes until read returns no more data; an IOException ends the
  		// loop and keeps the bytes read so far.
  		do {
  	    try {
  	    	n = is.read(bytes); 
  	    	if (n > 0) {
  	    		bais.write(bytes, 0, n);
  	    	}
				} catch (IOException e) {
					n = -1;
				}  			    	  			
  		} while (n > 0);
  	  imageWeb = new ImageWeb(iconName, "GIF");
  	  imageWeb.setImageData(bais.toByteArray());
  	  // The icon size is fixed at 16 by 14 whatever the data contains.
  	  imageWeb.setSize(new Rectangle(16, 14));
  	}
  	return imageWeb;
  }
}
