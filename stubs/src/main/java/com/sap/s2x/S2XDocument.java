/*
 * Stand-in for the platform translation file API (com.sap.s2x): an S2X translation file,
 * read and written as XLIFF 1.0 XML (<xliff><file ...><header/><body><trans-unit .../>...).
 * The header attributes of <file> hold original, source language, data type, tool, the
 * original locale and the developer contact.
 */
package com.sap.s2x;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sap.s2x.etc.TranslationUnit;

public class S2XDocument {
	private final Vector texts = new Vector();
	private String original = "";
	private String sourceLanguage = "";
	private String originalLocale = "";
	private String datatype = "";
	private String tool = "";
	private String develContact = "";
	private boolean codepageValidation;
	private int nextId = 1;

	public S2XDocument(boolean validate) {
	}

	public S2XDocument(File file, boolean validate) throws Exception {
		InputStream in = new FileInputStream(file);
		try {
			read(in);
		} finally {
			in.close();
		}
	}

	public S2XDocument(String fileName, boolean validate) throws Exception {
		this(new File(fileName), validate);
	}

	public S2XDocument(InputStream in) throws Exception {
		this(in, false);
	}

	public S2XDocument(InputStream in, boolean validate) throws Exception {
		read(in);
	}

	private void read(InputStream in) throws Exception {
		Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		NodeList files = d.getElementsByTagName("file");
		if (files.getLength() > 0) {
			Element f = (Element) files.item(0);
			original = f.getAttribute("original");
			sourceLanguage = f.getAttribute("source-language");
			datatype = f.getAttribute("datatype");
			tool = f.getAttribute("tool");
			originalLocale = f.getAttribute("original-locale");
			develContact = f.getAttribute("devel-contact");
		}
		NodeList units = d.getElementsByTagName("trans-unit");
		for (int i = 0; i < units.getLength(); i++) {
			Element u = (Element) units.item(i);
			TranslationUnit tu = new TranslationUnit();
			tu.setID(u.getAttribute("id"));
			tu.setResname(u.getAttribute("resname"));
			tu.setRestype(u.getAttribute("restype"));
			tu.setMaxwidth(u.getAttribute("maxwidth"));
			NodeList src = u.getElementsByTagName("source");
			tu.setSource(src.getLength() > 0 ? src.item(0).getTextContent() : "");
			texts.add(tu);
			try {
				nextId = Math.max(nextId, Integer.parseInt(tu.getID()) + 1);
			} catch (NumberFormatException e) {
				// ids of other forms are kept as they are
			}
		}
	}

	public Vector getTexts() { return texts; }

	public String addText(TranslationUnit tu) {
		if (tu.getID() == null || tu.getID().length() == 0)
			tu.setID(String.valueOf(nextId++));
		texts.add(tu);
		return tu.getID();
	}

	public void modifyText(String text, String id, String restype) {
		for (Iterator i = texts.iterator(); i.hasNext();) {
			TranslationUnit tu = (TranslationUnit) i.next();
			if (tu.getID().equals(id)) {
				tu.setSource(text);
				tu.setRestype(restype);
			}
		}
	}

	public String getOriginal() { return original; }
	public void setOriginal(String original) { this.original = original; }
	public String getSourceLanguage() { return sourceLanguage; }
	public void setSourceLanguage(String sourceLanguage) { this.sourceLanguage = sourceLanguage; }
	public String getOriginalLocale() { return originalLocale; }
	public void setOriginalLocale(String originalLocale) { this.originalLocale = originalLocale; }
	public String getDatatype() { return datatype; }
	public void setDatatype(String datatype) { this.datatype = datatype; }
	public String getTool() { return tool; }
	public void setTool(String tool) { this.tool = tool; }
	public String getDevelContact() { return develContact; }
	public void setDevelContact(String develContact) { this.develContact = develContact; }
	public void setCodepageValidation(boolean codepageValidation) { this.codepageValidation = codepageValidation; }

	public void store(File file) throws Exception {
		Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element x = d.createElement("xliff");
		x.setAttribute("version", "1.0");
		d.appendChild(x);
		Element f = d.createElement("file");
		f.setAttribute("original", original);
		f.setAttribute("source-language", sourceLanguage);
		f.setAttribute("datatype", datatype);
		f.setAttribute("tool", tool);
		f.setAttribute("original-locale", originalLocale);
		f.setAttribute("devel-contact", develContact);
		x.appendChild(f);
		f.appendChild(d.createElement("header"));
		Element body = d.createElement("body");
		f.appendChild(body);
		for (Iterator i = texts.iterator(); i.hasNext();) {
			TranslationUnit tu = (TranslationUnit) i.next();
			Element u = d.createElement("trans-unit");
			u.setAttribute("id", tu.getID());
			u.setAttribute("resname", tu.getResname());
			if (tu.getRestype() != null)
				u.setAttribute("restype", tu.getRestype());
			if (tu.getMaxwidth() != null)
				u.setAttribute("maxwidth", tu.getMaxwidth());
			Element s = d.createElement("source");
			s.setTextContent(tu.getSource());
			u.appendChild(s);
			body.appendChild(u);
		}
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		t.transform(new DOMSource(d), new StreamResult(file));
	}
}
