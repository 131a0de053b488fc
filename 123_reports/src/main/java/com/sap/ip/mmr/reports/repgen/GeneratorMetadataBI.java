/*
 * Turns a collection of BI repository instances into report content: overview hierarchy graphics,
 * then one section per instance with a heading, an index link, a description, any attached
 * documentation, optional diagrams, and tables of properties, attributes and references.
 * filterInstances trims the collection, createReportOverviews writes the top-level "Overviews"
 * chapter, and createReportInstance is called per instance with the chapter and instance counters
 * that form its heading number. The mmrreportsPackage factory, the counterHeadingLevel1 counter
 * and the embeddingImages flag come from the superclass. Attached documents are described by a
 * reference string split on SPLIT, and a plain-text default document is fetched over its URL and
 * embedded.
 */
package com.sap.ip.mmr.reports.repgen;

import com.sap.ip.bi.core.Attribute;
import com.sap.ip.bi.core.Characteristic;
import com.sap.ip.bi.core.Compound;
import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.bi.core.NavigationalAttribute;
import com.sap.ip.bi.core.TlogoObject;
import com.sap.ip.bi.olap.DataStore;
import com.sap.ip.bi.olap.InfoProvider;
import com.sap.ip.bi.transformation.Transformation;
import com.sap.ip.bi.whm.Application;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mmrreports.Heading;
import com.sap.ip.mmr.mmrreports.Index;
import com.sap.ip.mmr.mmrreports.IndexEntry;
import com.sap.ip.mmr.mmrreports.Link;
import com.sap.ip.mmr.mmrreports.Paragraph;
import com.sap.ip.mmr.mmrreports.Report;
import com.sap.ip.mmr.mmrreports.Table;
import com.sap.ip.mmr.mmrreports.TableOfContent;
import com.sap.ip.mmr.mmrreports.TableOfContentEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.jmi.model.ModelElement;
import javax.jmi.model.Reference;
import javax.jmi.reflect.RefObject;

import org.omg.cwm.foundation.businessinformation.Document;

public class GeneratorMetadataBI extends GeneratorMetadata {
	
	/**
	 * Separator inside a Document reference: the text before it is the description, the text after
	 * it is the URL.
	 */
	protected final static String SPLIT = "__NL__";

	/**
	 * Drops attributes, navigational attributes and compounds from the caller's collection in
	 * place, so they get no section of their own; removal goes through the iterator, so the
	 * collection must support Iterator.remove.
	 */
	protected void filterInstances(Collection instances) {
		Iterator i = instances.iterator();
		while ( i.hasNext() ) {
			Object o = i.next(); 
			if ( o instanceof Attribute || o instanceof NavigationalAttribute || o instanceof Compound ) {
				i.remove();							
			}
		}
	}
	
	/**
	 * Supplies the repository user's credentials to an HTTP connection that fetches a document.
	 */
	private static class MyAuthenticator extends Authenticator {
		private String host = "";
		private String username = "";
		private String password = "";
		
		public MyAuthenticator(String host, String username, String password) {
			this.host = host;
			this.username = username;
			this.password = password;
		}
		
		public PasswordAuthentication getPasswordAuthentication() {
			// Only the server of the document is answered, not a proxy or another host.
			if ( getRequestorType() != RequestorType.SERVER || !this.host.equalsIgnoreCase(getRequestingHost()) ) {
				return null;
			}
			// The password is kept as a String and only turned into a char array per request.
			return new PasswordAuthentication(this.username, this.password.toCharArray());
		}
	}
	
	/**
	 * Writes the level-1 "Overviews" heading, its table-of-contents entry and at most one
	 * hierarchy graphic built from all instances.
	 */
	protected void createReportOverviews(IConnection connection, Report report, TableOfContent toc, Index index, Collection instances) {
		boolean showInfoAreaHierarchy = false;
		boolean showInfoApplicationHierarchy = false;
		Iterator i = instances.iterator();
		// The loop stops as soon as either flag is set, so only one of the two flags can become
		// true: the first InfoArea-type object (DataStore, InfoProvider, Characteristic) or
		// Application in iteration order decides which hierarchy is drawn.
		while ( i.hasNext() && showInfoAreaHierarchy == false && showInfoApplicationHierarchy == false ) {
			Object o = i.next(); 
			if ( o instanceof DataStore || o instanceof InfoProvider || o instanceof Characteristic ) {		
				showInfoAreaHierarchy = true;
			}
			else {
				if ( o instanceof Application) {
					showInfoApplicationHierarchy = true;
				}				
			}
		}

		Paragraph paragraph = mmrreportsPackage.getParagraph().createParagraph();
		report.getContent().add(paragraph);
		
		Heading heading = mmrreportsPackage.getHeading().createHeading();
		// Post-increment: the heading takes the current chapter number and the shared counter
		// moves on for the next level-1 chapter.
		heading.setNumber(String.valueOf(counterHeadingLevel1++));
		heading.setLevel(1);
		heading.setText("Overviews");
		heading.setId("Overviews");
		paragraph.getContent().add(heading);

		//toc entry
		TableOfContentEntry toce = mmrreportsPackage.getTableOfContentEntry().createTableOfContentEntry();
		toce.setLevel(heading.getLevel());
		toce.setNumber(heading.getNumber());
		toce.setText(heading.getText());
		toce.setId(heading.getId());
		toc.getContent().add(toce);
		
		if ( showInfoAreaHierarchy ) {
			// The graphic gets its own list holding every instance, not just the one that set the
			// flag.
			Collection col = new ArrayList();
			col.addAll(instances);
			Properties properties = null;
			ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.graphics.bi.Hierarchy", col, properties, "png");
			// When the repository returns no image, neither the sub-heading nor the diagram
			// paragraph is written.
			if ( imageWeb != null ) {
				createParagraph(report, "InfoArea Hierarchy", true, false, false, 200);
				Paragraph paragraphDiagram = mmrreportsPackage.getParagraph().createParagraph();
				report.getContent().add(paragraphDiagram);
				paragraphDiagram.setIndentation(400);
				createImage(paragraphDiagram, "InfoArea", imageWeb);
			}
		}
		
		if ( showInfoApplicationHierarchy ) {
			Collection col = new ArrayList();
			col.addAll(instances);
			Properties properties = null;
			ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.graphics.bi.Hierarchy", col, properties, "png");
			if ( imageWeb != null ) {
				createParagraph(report, "Application Components Hierarchy", true, false, false, 200);
				Paragraph paragraphDiagram = mmrreportsPackage.getParagraph().createParagraph();
				report.getContent().add(paragraphDiagram);
				paragraphDiagram.setIndentation(400);
				createImage(paragraphDiagram, "Application", imageWeb);							
			}
		}
	}
		
	/**
	 * Builds one instance section in a fixed order: icon and heading, index entry, description,
	 * documentation, type-specific diagrams, properties table, table-of-contents entry, attribute
	 * and reference tables, then the usage graphic.
	 */
	protected void createReportInstance(IConnection connection, Report report, TableOfContent toc, Index index, String type, IMMRInstance instance, int counterType, int counterInstance) {
		String method = "createReportInstance(...)";
		
		// Stays null for instances outside the BI core model; those fall back to the generic MMR
		// name and description below.
		com.sap.ip.bi.core.Object biObject = null;
		if ( instance instanceof com.sap.ip.bi.core.Object ) {
			biObject = (com.sap.ip.bi.core.Object) instance;
		}

		//image
		Paragraph paragraph = mmrreportsPackage.getParagraph().createParagraph();
		report.getContent().add(paragraph);
		ImageWeb icon = readIcon(connection, instance);
		if ( icon != null ) {
			createImage(paragraph, icon.getName(), icon);
		}

		Heading heading = mmrreportsPackage.getHeading().createHeading();
		heading.setLevel(2);
		// Level-2 number from the two counters, e.g. counterType 3 and counterInstance 7 give
		// "3.7".
		heading.setNumber(counterType + "." + counterInstance);
		if ( biObject != null ) {
			heading.setText(biObject.getTechname());
		}
		else {
			heading.setText(Utilities.getUtilities().encodeMmrQualifiedName(instance.getMmrQualifiedName()));
		}
		// The MMR id doubles as the anchor target for the index link and the table-of-contents
		// entry.
		heading.setId(instance.getMmrId());
		paragraph.getContent().add(heading);
		
		//index entry
		IndexEntry indexEntry = mmrreportsPackage.getIndexEntry().createIndexEntry();
		index.getContent().add(indexEntry);

		Link link = mmrreportsPackage.getLink().createLink();
		link.setRefid(heading.getId());
		String name = instance.getMmrId();
		String description = instance.get___Description();
		if ( biObject != null ) {
			name = biObject.getTechname();
			description = biObject.getTextLong();
		}
		if ( description != null && description.length() > 40 ) {
			description = description.substring(0, 40) + "...";
		}
		// Index text is the encoded type name, " :: ", and the technical name for BI objects or
		// the MMR id otherwise.
		String text = 
			Utilities.getUtilities().encodeMmrQualifiedName(instance.get___QualifiedNameOfType()) + " :: " + 
			name;
		link.setText(text);
		Paragraph p = mmrreportsPackage.getParagraph().createParagraph();
		if ( icon != null ) {
			createImage(p, icon.getName(), icon);
		}
		p.getContent().add(link);
		indexEntry.getContent().add(p);

		//description
		String desc = instance.get___Description();
		// BI objects show their long text instead of the generic description.
		if ( instance instanceof com.sap.ip.bi.core.Object ) {
			desc = ((com.sap.ip.bi.core.Object) instance).getTextLong();
		}
		createParagraph(report, "Description", true, false, false, 200);
		createParagraph(report, desc, false, false, false, 400);

		//documentation 
		if ( biObject != null ) {
			Document documentDefault = null;
			java.util.List docs = new ArrayList();
			// Collects every Document among the owned elements; if several names end in
			// "_DEFAULT", the last one seen becomes the default.
			Iterator i = biObject.getOwnedElement().iterator();
			while ( i.hasNext() ) {
				Object o = i.next();
				if ( o instanceof org.omg.cwm.foundation.businessinformation.Document ) {
					Document d = (Document) o;
					docs.add(d);
					if ( d.getName().endsWith("_DEFAULT")) {
						documentDefault = d;
					}
				}
			}
			if ( docs.size() > 0 ) {
				p = createParagraph(report, "Documentation", true, false, false, 200);
				p.setIndentation(200);
				if ( documentDefault != null ) {
					// Only a plain-text default document is downloaded and shown inline; other
					// types appear only as links in the table below.
					if ( documentDefault.getType().equals("text/plain") ) {
						String docText = "";
						try {
					        // The URL is the part of the reference after SPLIT.
					        URL url = new URL(getUrlOfDocument(documentDefault));
					        URLConnection con = url.openConnection();
					        if ( con instanceof HttpURLConnection ) {
					        	((HttpURLConnection) con).setAuthenticator(new MyAuthenticator(url.getHost(), connection.getConnectionSpec().getUserName(), connection.getConnectionSpec().getPassword()));
					        }
					        con.connect();
					        InputStream is = con.getInputStream();
					        // The bytes are decoded with the platform default charset.
					        docText = new String(readDataOfStream(connection, is));
					        is.close();
						}
						catch (Exception e) {
				          	((IMMRInstance) report).get___Repository().writeThrowableToCategory(method, e);
				          	// Any failure is logged to the repository, and the exception text is
				          	// printed in place of the document text.
				          	docText = e.toString();
						}
				        createParagraph(report, docText, false, false, false, 600);
					}				
				}
				Paragraph paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
				report.getContent().add(paragraphTable);
				// Every collected document gets a row, including the default one shown above.
				Table table = createDocumentsTable((RefObject) instance, docs);
				table.setIndentation(400);
				paragraphTable.getContent().add(table);								
			}
		}

		//cube design
		if ( embeddingImages ) {
			if ( instance instanceof InfoProvider ) {
				Collection col = new ArrayList();
				col.add(instance);
				Properties properties = null;
				ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.graphics.bi.CubeGraphicBridge", col, properties, "png");
				if ( imageWeb != null ) {
					createParagraph(report, "InfoCube Design", true, false, false, 200);
					name = Utilities.getUtilities().encodeMmrQualifiedName(instance.getMmrQualifiedName());
					Paragraph paragraphDiagram = mmrreportsPackage.getParagraph().createParagraph();
					report.getContent().add(paragraphDiagram);
					paragraphDiagram.setIndentation(400);
					createImage(paragraphDiagram, name, imageWeb);							
				}
			}
		}
			
		//infoobject design
		if ( embeddingImages ) {
			if ( instance instanceof InfoObject ) {
				Collection col = new ArrayList();
				col.add(instance);
				Properties properties = null;
				ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.graphics.bi.InfoObjectGraphicBridge", col, properties, "png");
				if ( imageWeb != null ) {
					createParagraph(report, "InfoObject Attribute Design", true, false, false, 200);
					name = Utilities.getUtilities().encodeMmrQualifiedName(instance.getMmrQualifiedName());
					Paragraph paragraphDiagram = mmrreportsPackage.getParagraph().createParagraph();
					report.getContent().add(paragraphDiagram);
					paragraphDiagram.setIndentation(400);
					createImage(paragraphDiagram, name, imageWeb);							
				}
			}
		}
					
		//transformation
		if ( embeddingImages ) {
			if ( instance instanceof Transformation ) {
				Collection col = new ArrayList();
				col.add(instance);
				Properties properties = null;
				ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.graphics.bi.MappingGraphicBridge", col, properties, "png");
				if ( imageWeb != null ) {
					createParagraph(report, "Transformation", true, false, false, 200);
					name = Utilities.getUtilities().encodeMmrQualifiedName(instance.getMmrQualifiedName());
					Paragraph paragraphDiagram = mmrreportsPackage.getParagraph().createParagraph();
					report.getContent().add(paragraphDiagram);
					paragraphDiagram.setIndentation(400);
					createImage(paragraphDiagram, name, imageWeb);							
				}				
			}
		}
		
		//flow of data
		if ( embeddingImages ) {
			if ( instance instanceof TlogoObject ) {
				// InfoObjects get the attribute design graphic instead of a data flow.
				if ( !(instance instanceof InfoObject) ) {
					Collection col = new ArrayList();
					col.add(instance);
					Properties properties = new Properties();
					// Requests a compact flow in both directions around the instance.
					properties.put("directionBefore", Boolean.TRUE);
					properties.put("directionAfter", Boolean.TRUE);
					properties.put("compact", Boolean.TRUE);
					ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.graphics.bi.CollectorDataFlowGraphicBridge", col, properties, "png");
					if ( imageWeb != null ) {
						createParagraph(report, "Flow of Data", true, false, false, 200);
						name = Utilities.getUtilities().encodeMmrQualifiedName(instance.getMmrQualifiedName());
						Paragraph paragraphDiagram = mmrreportsPackage.getParagraph().createParagraph();
						report.getContent().add(paragraphDiagram);
						paragraphDiagram.setIndentation(400);
						createImage(paragraphDiagram, name, imageWeb);							
					}
				}				
			}
		}
		
		//properties
		createParagraph(report, "Properties", true, false, false, 200);
		Paragraph paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
		report.getContent().add(paragraphTable);
		Table table = createPropertiesTable(instance);
		table.setIndentation(400);
		paragraphTable.getContent().add(table);

		//toc entry
		TableOfContentEntry toce = mmrreportsPackage.getTableOfContentEntry().createTableOfContentEntry();
		toce.setLevel(heading.getLevel());
		toce.setNumber(heading.getNumber());
		toce.setText(heading.getText());
		toce.setId(heading.getId());
		toc.getContent().add(toce);
		
		//attributes and references
		List list = getAllContent(instance);
		if ( list != null ) {
			List attributes = new ArrayList();
			List references = new ArrayList();
			Iterator iter = list.iterator();
			while ( iter.hasNext() ) {
				ModelElement me = (ModelElement) iter.next();
				if ( me instanceof javax.jmi.model.Attribute ) {
					attributes.add(me);
				}
				else {
					if ( me instanceof Reference ) {
						references.add(me);					
					}
				}
			}
			if ( attributes.size() > 0 ) {
				// Level-5 headings get ids prefixed per instance so they stay unique across
				// sections.
				Paragraph paragraphHeading = createParagraphWithHeader(report, "Attributes", 5, null, "Attributes_" + instance.getMmrId());
				paragraphHeading.setIndentation(200);
				paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
				report.getContent().add(paragraphTable);
				table = createAttributesTable((RefObject) instance, attributes);
				table.setIndentation(400);
				paragraphTable.getContent().add(table);			
			}			
			if ( references.size() > 0 ) {
				Paragraph paragraphHeading = createParagraphWithHeader(report, "References", 5, null, "References_" + instance.getMmrId());
				paragraphHeading.setIndentation(200);
				paragraphTable = mmrreportsPackage.getParagraph().createParagraph();
				report.getContent().add(paragraphTable);
				table = createReferencesTable((RefObject) instance, references);
				table.setIndentation(400);
				paragraphTable.getContent().add(table);										
			}
		}
		
		//usage structure
		if ( embeddingImages ) {
			// Unlike the other diagrams, this heading is written before the graphic is requested,
			// so it appears even when no image comes back.
			createParagraph(report, "Direct and Next Usage", true, false, false, 200);
			Collection col = new ArrayList();
			col.add(instance);
			Properties properties = new Properties();
			// Limits the where-used graph to the instance's direct users and the next level.
			properties.put("levelMax", "2");
			ImageWeb imageWeb = connection.getRepository().createGraphic("com.sap.ip.mmr.graphics.bi.WhereUsedGraphicBridge", col, properties, "png");
			if ( imageWeb != null ) {
				name = Utilities.getUtilities().encodeMmrQualifiedName(instance.getMmrQualifiedName());
				Paragraph paragraphDiagram = mmrreportsPackage.getParagraph().createParagraph();
				report.getContent().add(paragraphDiagram);
				paragraphDiagram.setIndentation(400);
				createImage(paragraphDiagram, name, imageWeb);				
			}
		}		
	}

	/**
	 * Two-column bordered table, one row per document: its name, then a link whose text is the
	 * description plus the MIME type in brackets, e.g. "Notes [text/plain]".
	 */
	protected Table createDocumentsTable(RefObject ro, List documents) { 
		Table table = mmrreportsPackage.getTable().createTable();
		table.setHasBorder(true);
		Iterator iter = documents.iterator();
		while ( iter.hasNext() ) {
			Document document = (Document) iter.next();
			Link link = mmrreportsPackage.getLink().createLink();
			link.setUrl(getUrlOfDocument(document));
			link.setText(getDescriptionOfDocument(document) + " [" + document.getType() + "]");		
			addRow2Columns(table, document.getName(), link);
		}
		return table;
	}

	/**
	 * Returns the text before the first SPLIT; a reference without SPLIT is returned whole.
	 */
	protected String getDescriptionOfDocument(Document d) {
		String desc = null;
		// split takes a regular expression, but SPLIT holds no special characters, so it matches
		// literally.
		String[] s = d.getReference().split(SPLIT);
		if ( s != null && s.length > 0 ) {
			desc = s[0];
		}
		return desc;		
	}

	/**
	 * Returns null when the reference has no text after SPLIT; trailing empty parts are dropped by
	 * split, so "Notes__NL__" also yields null.
	 */
	protected String getUrlOfDocument(Document d) {
		String url = null;
		String[] s = d.getReference().split(SPLIT);
		if ( s != null && s.length > 1 ) {
			url = s[1];
		}
		return url;		
	}

	protected byte[] readDataOfStream(IConnection connection, InputStream is) {
		return readStream(connection, is).toByteArray();
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1 or an IOException occurs; on an
	 * exception the error is logged and the bytes read so far are returned.
	 */
	protected ByteArrayOutputStream readStream(IConnection connection, InputStream is) {
		String method = "readDataOfStream(IConnection connection, InputStream is)";
		byte[] bytes = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int len = 0;
		do {
			try {
				len = is.read(bytes);
				if ( len > 0 ) {
					baos.write(bytes, 0, len);
				}											
			}
			catch (IOException e) {
				connection.getRepository().writeThrowableToCategory(method, e);
				len = -1;
			}
		} while (len > 0);
		return baos;
	}

}
