/*
 * Serializes either a whole JMI package extent or a chosen collection of objects as XMI text on an
 * output stream. Each public write resets state through init and wraps the stream as UTF-8. It
 * collects namespace prefixes with findNamespaces and then runs writeDocument, which emits the
 * header, the instances and, last, association links that no reference already carries. All markup
 * goes through startElement, addAttribute, characters and endElement, which share the hasContent
 * and hasCharacters flags to decide when an open start tag must be closed. The writtenInstances
 * map gives each instance one xmi.id and one full element, so later mentions become idrefs;
 * versions starting with "SAP_" use MOF ids as ids and skip references and associations.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.JmiException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.model.AggregationKind;
import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.AliasType;
import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.Feature;
import javax.jmi.model.ModelElement;
import javax.jmi.model.ModelPackage;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Namespace;
import javax.jmi.model.PrimitiveType;
import javax.jmi.model.Reference;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.StructuralFeature;
import javax.jmi.model.StructureField;
import javax.jmi.model.StructureType;
import javax.jmi.model.Tag;
import javax.jmi.model.TypedElement;
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefAssociationLink;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.RefStruct;

/**
 * This class contains the methods to write the XMI representation of instances.
 */
public class XmiWriter implements javax.jmi.xmi.XmiWriter {
  
  private final static char QUOTE = '\'';
  /**
   * Default xmi.version, used when a caller passes null before any other version was set; it does
   * not start with "SAP_", so the default output uses generated ids and namespace prefixes.
   */
  private final static String XMI_VERSION = "1.2";
  /**
   * Written as the text of the XMI.exporter header element; the version below fills
   * XMI.exporterVersion.
   */
  private final static String EXPORTER_NAME = "SAP Meta Model Repository";
  private final static String EXPORTER_VERSION = "1.0";
  
  /**
   * Maps a dot-joined package qualified name to its namespace prefix; filled by findNamespaces and
   * read by writeNamespaces and qualifiedName, so it must be complete before writeDocument starts.
   */
  private Map namespaces = new HashMap();
  private PrintStream stream;
  /**
   * True once the most recent element has been closed, so the next startElement need not finish a
   * pending start tag and endElement on the parent writes a full closing tag; startElement sets it
   * false.
   */
  private boolean hasContent = true;
  /**
   * True after text was written into the open element, so endElement writes "</name>" instead of
   * "/>".
   */
  private boolean hasCharacters = false;
  
  /**
   * Per-instance bookkeeping: the id handed out on first mention and whether the full element has
   * been emitted; an id can exist before the element does, when the object is first met as an
   * idref.
   */
  private static class Record {
    String xmiId;
    boolean isWritten;
    
    Record(String xmiId, boolean isWritten) {
      this.xmiId = xmiId;
      this.isWritten = isWritten;
    }
  }
  
  /**
   * Keyed by RefObject; getXmiId creates entries, markWritten and isWritten read and set the flag.
   */
  private Map writtenInstances = new HashMap();
  /**
   * Source of the generated ids "a1", "a2", ... outside SAP_ versions; reset by init so every
   * write starts again at a1.
   */
  private int instancesCounter = 0;
  
  /**
   * Shared visit guard for the four package-tree walks (namespaces, instances, class attributes,
   * associations), which is why it is cleared before each walk.
   */
  private Set processedPackages = new HashSet();
  
  /**
   * The caches below are filled lazily and, except references_cache, are not cleared by init, so
   * they persist across writes with the same writer. This one maps MofClass to its non-derived
   * instance-scope attributes.
   */
  private Map instanceAttributes_cache = new HashMap();
  /**
   * Maps an attribute's MOF id to its type with alias chains resolved; writeInstance reads it to
   * choose between an XML attribute and a child element.
   */
  private Map instanceAttributesTypes_cache = new HashMap();
  private Map classAttributes_cache = new HashMap();
  private Map references_cache = new HashMap();
  private Map languageDependent_cache = new HashMap();
  private Map structureFields_cache = new HashMap();
  private Map labelPrefix_cache = new HashMap();
  
  /**
   * Collection mode state: objectsToWrite holds the closure roots tested by isInClosure, and
   * objectsToWriteAsCollection keeps the order in which writeObjects emits instances.
   */
  private boolean collectionWriting = false;
  private Set objectsToWrite = null;
  private List objectsToWriteAsCollection = null;
  
  /**
   * Not reset by init, so a version passed to one write stays in force for a later write that
   * passes null.
   */
  private String xmiVersion = XMI_VERSION;
  
  private final static Location location = Utilities.getUtilities().getLocation(XmiWriter.class);
  
  /**
   * May be null; when set it resolves the PrimitiveTypes package and supplies the connection spec
   * properties "noNamespaces" and "noAssociationWithoutReference".
   */
  private IConnection connection;
  
  /**
   * The default constructor.
   */
  public XmiWriter() {
    this.connection = null;
  }
  
  /**
   * The constructor for handling a single connection.
   * @param connection The connection to use.
   */
  public XmiWriter(IConnection connection) {
    this.connection = connection;
  }
  
  /**
   * Resets the writer state.
   */
  public void init() {
    // Clears per-write state so one writer can be reused: ids restart, every instance counts as
    // unwritten, and the namespace and package guards are emptied.
    hasContent = true;
    hasCharacters = true;
    collectionWriting = false;
    namespaces.clear();
    references_cache.clear();
    writtenInstances.clear();
    processedPackages.clear();
    instancesCounter = 0;
  }
  
  /**
   * Writes the data to the stream.
   * @param os The stream which receives the data.
   * @param extent The root package.
   * @param xmiVersion The XMI version.
   * @throws IOException If writing to the stream fails.
   */
  public void write(OutputStream os, RefPackage extent, String xmiVersion) throws IOException {
    long time = System.currentTimeMillis();
    init();
    
    // A null argument keeps the current version rather than restoring the default.
    if (xmiVersion != null) {
      this.xmiVersion = xmiVersion;
    }
    
    // Autoflushing UTF-8 stream, matching the encoding named in the XML declaration; closing it
    // after writing also closes the OutputStream passed in.
    stream = new PrintStream(os, true, "utf-8");
    
    processedPackages.clear();
    // Namespaces are gathered first because the XMI start tag declares them and every
    // qualifiedName lookup depends on them.
    findNamespaces(extent);
    writeDocument(extent);
    stream.flush();
    stream.close();
    
    time = System.currentTimeMillis() - time;
  }
  
  /**
   * Writes the given objects. Outside the SAP format, their outermost composites are written as well.
   * @param os The output stream for writing.
   * @param objects The objects to write.
   * @param xmiVersion The XMI version.
   * @throws IOException If writing fails.
   */
  public void write(OutputStream os, Collection objects, String xmiVersion) throws IOException {
    init();
    collectionWriting = true;
    
    if (xmiVersion != null) {
      this.xmiVersion = xmiVersion;
    }
    
    RefPackage extent;
    
    stream = new PrintStream(os, true, "utf-8");
    
    processedPackages.clear();
    // Fresh containers per call; the set decides closure membership, the list fixes output order
    // and may contain an object more than once.
    objectsToWrite = new HashSet();
    objectsToWriteAsCollection = new ArrayList();
    
    // Find outermost composites
    if (objects == null || objects.size() == 0) {
      extent = null;
    }
    else {
      Iterator iter = objects.iterator();
      
      while (iter.hasNext()) {
        Object obj = iter.next();
        // Any element that is not a RefObject aborts with a JmiException before writeDocument
        // runs, so no XMI text is written.
        if (!(obj instanceof RefObject)) {
          throw new JmiException("2142", new Object[] { obj.getClass().getName() });
        }
        // Every given object is listed, even a component; writeObjects later drops components
        // outside SAP_ versions because they appear inside their outermost composite.
        objectsToWriteAsCollection.add(obj);
        if (isXmiSAPVersion()) {
          objectsToWrite.add(obj);
        }
        else {
          // Each distinct outermost composite is added once. Example: components x and y of root r
          // give the list [x, r, y] and the set {r}. An object that is its own outermost composite
          // is listed twice, and isWritten in writeInstance prevents a second element.
          Object outermost = ((RefObject)obj).refOutermostComposite();
          if (!objectsToWrite.contains(outermost)) {
            objectsToWrite.add(outermost);
            objectsToWriteAsCollection.add(outermost);
          }
        }
      }
      
      if (isXmiSAPVersion()) {
        extent = null;
      }
      else {
        // Add the PrimitiveTypes package for MOF models
        extent = ((RefObject)objectsToWriteAsCollection.get(0)).refOutermostPackage();
        // For a MOF model extent with a connection, the PrimitiveTypes package joins the closure
        // and is put first in the list so it is written before the other objects.
        if (extent.refMetaObject() instanceof ModelPackage && connection != null) {
          MofPackage mpPT = (MofPackage)connection.getRepository().resolveQualifiedName(new String[] { "PrimitiveTypes" });
          objectsToWrite.add(mpPT);
          objectsToWriteAsCollection.add(0, mpPT);
        }
        // Find Namespaces
        boolean findNs = true;
        // Any value of the "noNamespaces" property disables prefix collection; qualifiedName then
        // finds no prefixes and keeps full dotted names.
        if (connection != null) {
          findNs =
            !connection.getConnectionSpec().getProperties().containsKey(
            "noNamespaces");
        }
        if (findNs) {
          findNamespaces(extent);
        }
      }
    }
    writeDocument(extent);
    stream.flush();
    stream.close();
  }
  
  /**
   * Writes the data to the stream.
   * @param stream The stream which receives the data.
   * @param extent The root package.
   * @throws JmiException If writing to the stream fails.
   */
  public void write(OutputStream stream, RefPackage extent) {
    try {
      write(stream, extent, null);
    }
    catch (IOException e) {
      // The IOException from opening the UTF-8 stream is turned into an unchecked JmiException
      // carrying the exception's text.
      throw new JmiException("0003", new Object[] { e.toString() });
    }
  }
  
  /**
   * Adds the short package name and the fully qualified package name to the namespace table.
   * The method walks down the package hierarchy.
   * @param pkg The package whose namespace should be found.
   */
  private void findNamespaces(RefPackage pkg) {
    // Depth-first over refAllPackages with processedPackages as guard, so a package reachable
    // along several paths is handled once; a package whose meta object is not a Namespace is
    // skipped together with its subpackages.
    if (pkg == null) {
      return;
    }
    if (processedPackages.contains(pkg)) {
      return;
    }
    
    RefBaseObject o = pkg.refMetaObject();
    if (o == null || !(o instanceof Namespace)) {
      return;
    }
    Namespace metaObject = (Namespace)o;
    
    // The prefix comes from the "org.omg.xmi.namespace" tag when that tag has a non-blank value,
    // otherwise from the package meta object's simple name.
    String name = getTagValue(metaObject, "org.omg.xmi.namespace");
    if (name == null || name.trim().length() <= 0) {
      name = metaObject.getName();
    }
    
    // Joins the qualified name with dots, e.g. ["A", "B"] gives "A.B"; the first next() requires a
    // non-empty qualified name.
    Iterator iter = metaObject.getQualifiedName().iterator();
    String fqName = (String)iter.next();
    while (iter.hasNext()) {
      fqName = fqName.concat(".").concat((String)iter.next());
    }
    // Two packages may map to the same prefix; both keys stay here and writeNamespaces declares
    // the prefix once.
    namespaces.put(fqName, name);
    processedPackages.add(pkg);
    
    iter = pkg.refAllPackages().iterator();
    while (iter.hasNext()) {
      findNamespaces((RefPackage)iter.next());
    }
  }
  
  /**
   * Returns the value of a tag.
   * @param element The model element.
   * @param tagId The id of the tag.
   * @return The tag value.
   */
  public static String getTagValue(ModelElement element, String tagId) {
    // Looks up tags through the AttachesTo association of the element's outermost package, which
    // must be a ModelPackage for the cast. The first Tag with a matching tagId wins, and only its
    // first value is returned; null comes back when no such tag exists or it has no values.
    Collection tags =
      ((ModelPackage)element.refOutermostPackage()).getAttachesTo().getTag(element);
      
      Tag tag = null;
      
      Iterator it = tags.iterator();
      
      while (it.hasNext()) {
        Object obj = it.next();
        if (!(obj instanceof Tag)) {
          continue;
        }
        Tag temp = (Tag)obj;
        if (tagId.equals(temp.getTagId())) {
          tag = temp;
          break;
        }
      }
      if (tag == null) {
        return null;
      }
      
      Collection values = tag.getValues();
      if (values.size() == 0) {
        return null;
      }
      return (String)values.iterator().next();
  }
  
  /**
   * Puts the attributes and references of a meta class into the caches.
   * @param mofClass The meta class.
   */
  private void cacheContainedElements(MofClass mofClass) {
    String method = "cacheContainedElements(MofClass mofClass)";
    // Sorts the contents returned by Utilities.getAllContent into three lists in one pass, so the
    // three accessors below share a single computation per meta class.
    List temp = Utilities.getUtilities().getAllContent(mofClass);
    List instanceAttributes = new ArrayList();
    List classAttributes = new ArrayList();
    List references = new ArrayList();
    
    Iterator it = temp.iterator();
    while (it.hasNext()) {
      RefObject refObject = (RefObject)it.next();
      
      // Only Features count. Derived attributes are dropped entirely, and a non-derived attribute
      // goes to the instance or class list by its scope.
      if (refObject instanceof Feature) {
        boolean instanceLevel =
          ((Feature)refObject).getScope().equals(ScopeKindEnum.INSTANCE_LEVEL);
        
        if (refObject instanceof Attribute && !((Attribute)refObject).isDerived()) {
          if (instanceLevel) {
            instanceAttributes.add(refObject);
          }
          else {
            classAttributes.add(refObject);
          }
          Classifier type = ((Attribute)refObject).getType();
          // Follows alias chains to the underlying type and stops if an alias names itself.
          // Example: alias A of alias B of String stores String under the attribute's MOF id.
          while (type instanceof AliasType) {
            Classifier next = ((AliasType)type).getType();
            if (type.equals(next)) {
              break;
            }
            type = next;
          }
          instanceAttributesTypes_cache.put(refObject.refMofId(), type);
          
        }
        else if (refObject instanceof Reference && !isXmiSAPVersion()) {
          
          AssociationEnd ae = ((Reference)refObject).getReferencedEnd();
          // A reference without a referenced end is logged and left out; one whose association is
          // missing or derived is skipped silently, so later code can rely on getReferencedEnd
          // being non-null.
          if (ae == null) {
            Repository.getCategory().errorT(
              location,
              method,
              MMRResourceAccessor.getInstance().getMessageText("2102"),
              new Object[] { refObject });
              continue;
          }
          
          Association assoc = (Association)ae.getContainer();
          if ((assoc == null) || assoc.isDerived()) {
            continue;
          }
          
          references.add(refObject);
        }
      }
    }
    // All three lists are stored together, even when empty, so a later lookup for this class never
    // recomputes.
    instanceAttributes_cache.put(mofClass, instanceAttributes);
    classAttributes_cache.put(mofClass, classAttributes);
    references_cache.put(mofClass, references);
  }
  
  /**
   * Returns all instance attributes for the given meta class.
   * @param mofClass The meta class.
   * @return The list of attributes.
   */
  private List instanceAttributes(MofClass mofClass) {
    // Lazy fill: the first request for any of the three lists computes all of them.
    List list = (List)instanceAttributes_cache.get(mofClass);
    if (list == null) {
      cacheContainedElements(mofClass);
      list = (List)instanceAttributes_cache.get(mofClass);
    }
    return list;
  }
  
  /**
   * Returns all class attributes for the given meta class.
   * @param mofClass The meta class.
   * @return The list of attributes.
   */
  private List classAttributes(MofClass mofClass) {
    List list = (List)classAttributes_cache.get(mofClass);
    if (list == null) {
      cacheContainedElements(mofClass);
      list = (List)classAttributes_cache.get(mofClass);
    }
    return list;
  }
  
  /**
   * Returns all references for the given meta class.
   * @param mofClass The meta class.
   * @return The list of references.
   */
  private List references(MofClass mofClass) {
    List list = (List)references_cache.get(mofClass);
    if (list == null) {
      cacheContainedElements(mofClass);
      list = (List)references_cache.get(mofClass);
    }
    return list;
  }
  
  /**
   * Returns the fields of a structure meta class.
   * @param type The structure meta class.
   * @return The list of fields.
   */
  public List structureFields(StructureType type) {
    // Keeps only StructureField contents in the order getContents returns them; writeStructure
    // writes fields in that order.
    List fields = (List)structureFields_cache.get(type);
    if (fields != null) {
      return fields;
    }
    
    fields = new ArrayList();
    Iterator content = type.getContents().iterator();
    while (content.hasNext()) {
      Object element = content.next();
      if (element instanceof StructureField) {
        fields.add(element);
      }
    }
    structureFields_cache.put(type, fields);
    return fields;
  }
  
  /**
   * Returns the label prefix of an enumeration meta class.
   * @param type The enumeration meta class.
   * @return The label prefix.
   */
  public String labelPrefix(EnumerationType type) {
    // A missing tag is cached as the empty string, so the tag search runs once per type and
    // nothing is stripped from labels.
    String prefix = (String)labelPrefix_cache.get(type);
    if (prefix != null) {
      return prefix;
    }
    
    prefix = getTagValue(type, "org.omg.xmi.enumerationUnprefix");
    if (prefix == null) {
      prefix = "";
    }
    labelPrefix_cache.put(type, prefix);
    return prefix;
  }
  
  // ----------------------------------------------------------
  private void write(String text) {
    stream.print(text);
  }
  
  private void write(char c) {
    stream.print(c);
  }
  
  /**
   * One buffer is reused by every call and cleared at the start, so each result must be turned
   * into a String before the next call.
   */
  private StringBuffer sbCharReplace = new StringBuffer(4096);
  private String escapeChars(String s) {
    sbCharReplace.setLength(0);
    boolean wasChanged = false;
    
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<':
          sbCharReplace.append("&lt;");
          wasChanged = true;
          break;
        case '>':
          sbCharReplace.append("&gt;");
          wasChanged = true;
          break;
        case '\"':
          sbCharReplace.append("&quot;");
          wasChanged = true;
          break;
        case '\'':
          sbCharReplace.append("&apos;");
          wasChanged = true;
          break;
        case '&':
          sbCharReplace.append("&amp;");
          wasChanged = true;
          break;
        default:
          sbCharReplace.append(c);
          break;
      }
    }
    // The original string is returned when no character needed escaping; e.g. "a<b" becomes
    // "a&lt;b", while "ab" comes back as is.
    if (wasChanged) {
      return sbCharReplace.toString();
    }
    return s;
  }
  
  /**
   * If the previous start tag is still open, with no child and no text yet, it is closed with ">"
   * before the new tag begins. Its own tag is left open so addAttribute can append to it.
   */
  private void startElement(String name) {
    if (!hasContent && !hasCharacters) {
      write(">");
    }
    hasContent = false;
    hasCharacters = false;
    write("<" + name);
  }
  
  /**
   * The three cases give "<A><B/></A>" for the sequence start A, start B, end B, end A: B closes
   * as empty because nothing followed its start, and A gets a full closing tag because hasContent
   * was set by B's end.
   */
  private void endElement(String name) {
    if (hasContent) {
      write("</" + name + ">");
    }
    else if (hasCharacters) {
      write("</" + name + ">");
    }
    else {
      write("/>");
    }
    hasContent = true;
  }
  
  /**
   * Only valid while a start tag is still open, i.e. right after startElement and before any text
   * or child element. Null names or values add nothing, and values are trimmed before escaping, so
   * surrounding whitespace is lost.
   */
  private void addAttribute(String name, String value) {
    if (name == null || value == null) {
      return;
    }
    value = value.trim();
    value = escapeChars(value);
    write(" ");
    write(name);
    write('=');
    // The apostrophe is the quote character; escapeChars turns apostrophes inside values into
    // "&apos;".
    write(QUOTE);
    write(value);
    write(QUOTE);
  }
  
  /**
   * Closes the pending start tag before writing the escaped text; callers use it once per element,
   * directly after startElement.
   */
  private void characters(String text) {
    text = escapeChars(text);
    if (!hasContent) {
      write(">");
    }
    write(text);
    hasCharacters = true;
  }
  
  /**
   * True only when the version string starts with "SAP_"; xmiVersion is never null, since null
   * arguments keep the previous value.
   */
  protected boolean isXmiSAPVersion() {
    if (xmiVersion.indexOf("SAP_") == 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Assigns an id on first request, whether for a full element or an idref. Example: outside SAP_
   * versions, the first three distinct objects mentioned get a1, a2 and a3. Asking for an id does
   * not mark the object as written.
   */
  private String getXmiId(RefObject obj) {
    Record rec = (Record)writtenInstances.get(obj);
    if (rec == null) {
      String xmiId;
      if (isXmiSAPVersion()) {
        xmiId = obj.refMofId();
      }
      else {
        instancesCounter++;
        xmiId = "a" + instancesCounter;
      }
      rec = new Record(xmiId, false);
      writtenInstances.put(obj, rec);
    }
    return rec.xmiId;
  }
  
  /**
   * Requires a prior getXmiId call for the same object, since only that creates the record.
   */
  private void markWritten(RefObject obj) {
    Record rec = (Record)writtenInstances.get(obj);
    rec.isWritten = true;
  }
  
  private boolean isWritten(RefObject obj) {
    boolean isWritten = false;
    Record rec = (Record)writtenInstances.get(obj);
    if (rec != null) {
      isWritten = rec.isWritten;
    }
    return isWritten;
  }
  
  /**
   * Emits the declaration, the XMI root with version, namespace declarations and timestamp, then
   * the header and content; elements are closed in reverse order so the flag-driven tag closing
   * stays balanced.
   */
  private void writeDocument(RefPackage pkg) {
    write("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
    write(Utilities.SystemLineSeparator);
    
    startElement("XMI");
    addAttribute("xmi.version", xmiVersion);
    writeNamespaces();
    addAttribute("timestamp", new Date().toString());
    
    // Documentation
    startElement("XMI.header");
    startElement("XMI.documentation");
    
    startElement("XMI.exporter");
    characters(EXPORTER_NAME);
    endElement("XMI.exporter");
    
    startElement("XMI.exporterVersion");
    characters(EXPORTER_VERSION);
    endElement("XMI.exporterVersion");
    
    endElement("XMI.documentation");
    endElement("XMI.header");
    
    // Content
    startElement("XMI.content");
    // Extent mode writes every outermost composite and then the class-level attributes; collection
    // mode writes only the listed objects.
    if (!collectionWriting) {
      processedPackages.clear();
      writePackage(pkg);
      // Add class attributes
      processedPackages.clear();
      writeStaticAttributes(pkg);
    }
    else {
      writeObjects();
    }
    processedPackages.clear();
    // Association elements are written only outside SAP_ versions and only when the connection has
    // no "noAssociationWithoutReference" property.
    boolean writeAssoc = true;
    if (isXmiSAPVersion()) {
      writeAssoc = false;
    }
    
    if (connection!=null) {
      if (connection.getConnectionSpec().getProperties().containsKey("noAssociationWithoutReference")) {
        writeAssoc = false;
      }
    }
    if (writeAssoc) {
      writeAssociations(pkg);
    }
    endElement("XMI.content");
    endElement("XMI");
  }
  
  /**
   * The Model prefix is always declared first, and each further prefix is declared once, even when
   * several packages share it; the order of the others follows HashMap iteration.
   */
  private void writeNamespaces() {
    HashMap temp = new HashMap();
    addAttribute("xmlns:Model", "org.omg.xmi.namespace.Model");
    temp.put("Model", "Model");
    Iterator iter = namespaces.entrySet().iterator();
    while (iter.hasNext()) {
      String name = (String)((Map.Entry)iter.next()).getValue();
      if (temp.get(name) == null) {
        temp.put(name, name);
        addAttribute("xmlns:" + name, "org.omg.xmi.namespace." + name);
      }
    }
  }
  
  /**
   * Writes only instances that are their own outermost composite; components appear nested inside
   * them through composite references or attributes. The package is marked after its classes and
   * before its subpackages are visited, and isWritten keeps an instance listed by several class
   * proxies from appearing twice.
   */
  private void writePackage(RefPackage pkg) {
    if (processedPackages.contains(pkg)) {
      return;
    }
    
    Iterator classes = pkg.refAllClasses().iterator();
    while (classes.hasNext()) {
      RefClass proxy = (RefClass)classes.next();
      
      Iterator instances = proxy.refAllOfClass().iterator();
      while (instances.hasNext()) {
        // Only outermost composites are written here;
        // their components are written inside them.
        RefObject obj = (RefObject)instances.next();
        if (obj == null) {
          continue;
        }
        if (obj.equals(obj.refOutermostComposite())) {
          writeInstance(obj);
        }
      }
    }
    
    processedPackages.add(pkg);
    
    // Process contained packages
    Iterator containedPackages = pkg.refAllPackages().iterator();
    while (containedPackages.hasNext()) {
      writePackage((RefPackage)containedPackages.next());
    }
  }
  
  /**
   * Outside SAP_ versions, objects that have an immediate composite are skipped because their
   * outermost composite is in the list and writes them nested; in SAP_ versions every given object
   * becomes a top-level element.
   */
  private void writeObjects() {
    Iterator iter = objectsToWriteAsCollection.iterator();
    while (iter.hasNext()) {
      RefObject ro = (RefObject)iter.next();
      if (!isXmiSAPVersion() && ro.refImmediateComposite() != null) {
        continue;
      }
      writeInstance(ro);
    }
  }
  
  private void writeInstance(RefObject obj) {
    String method = "writeInstance(RefObject obj)";
    // Already written instances produce nothing, which also ends recursion when a composite
    // structure leads back to an object.
    if (isWritten(obj)) {
      return;
    }
    ModelElement element = (ModelElement)obj.refMetaObject();
    if (element == null) {
      Repository.getCategory().errorT(
        location,
        method,
        MMRResourceAccessor.getInstance().getMessageText("3011"),
        new Object[] { obj });
        return;
    }
    
    String name = qualifiedName(obj, element);
    if (!isXmiSAPVersion()) {
      // Outside the SAP format, enumeration and primitive types
      // are written as data types.
      if (obj instanceof EnumerationType) {
        // Only a MOF EnumerationType or PrimitiveType instance is renamed, e.g.
        // "Model:EnumerationType" becomes "Model:DataType".
        name = name.replaceFirst("EnumerationType", "DataType");
      }
      else if (obj instanceof PrimitiveType) {
        name = name.replaceFirst("PrimitiveType", "DataType");
      }
    }
    
    // The id is assigned and the object marked written before any content is emitted, so a nested
    // mention of this object during its own content yields nothing or an idref instead of endless
    // recursion.
    String xmiId = getXmiId(obj);
    
    markWritten(obj);
    
    startElement(name);
    addAttribute("xmi.id", xmiId);
    addAttribute("xmi.uuid", obj.refMofId());
    
    // Add attributes
    List attrsInContent = new ArrayList();
    
    // The first call to instanceAttributes fills instanceAttributesTypes_cache, which is read
    // below for each attribute in this loop.
    Iterator attrs = instanceAttributes((MofClass)element).iterator();
    while (attrs.hasNext()) {
      Attribute attr = (Attribute)attrs.next();
      
      boolean isMultivalued = isMultivalued(attr);
      String atrName = null;
      
      // SAP_ versions drop language-dependent attributes and read values by plain name; otherwise
      // getAttrName switches those attributes to their "AllLanguages" variant.
      if (isXmiSAPVersion()) {
        if (isLanguageDependent(attr)) {
          continue;
        }
        atrName = attr.getName();
      }
      else {
        atrName = getAttrName(attr);
      }
      
      Object value;
      try {
        // A failing read is logged and replaced by the empty string, so the attribute is still
        // emitted, e.g. as name='' for a single-valued primitive.
        value = obj.refGetValue(atrName);
      }
      catch (Exception e) {
        Repository.getCategory().errorT(
          location,
          method,
          MMRResourceAccessor.getInstance().getMessageText("2146"),
          new Object[] {
            ((ModelElement)obj.refMetaObject()).getQualifiedName(),
            attr.getName() });
            value = "";
      }
      Object valueToWrite = value;
      
      if (value == null) {
        continue;
      }
      
      // A multivalued attribute with no values is omitted, one with several values becomes child
      // elements, and one with exactly one value is handled like a single value. Example: ["x"]
      // gives attr='x', while ["x", "y"] gives two child elements.
      if (isMultivalued) {
        Collection col = null;
        if (value instanceof Collection) {
          col = ((Collection)value);
        }
        else {
          col = new ArrayList(1);
          col.add(value);
        }
        if (col.isEmpty()) {
          continue;
        }
        if (col.size() > 1) {
          attrsInContent.add(attr);
          continue;
        }
        valueToWrite = col.iterator().next();
      }
      
      Classifier type = (Classifier)instanceAttributesTypes_cache.get(attr.refMofId());
      // Only primitive and enumeration values fit in an XML attribute; structures, classes and
      // anything else go to child content.
      if (type instanceof PrimitiveType || type instanceof EnumerationType) {
        writeValueInAttr(attr, valueToWrite);
      }
      else {
        attrsInContent.add(attr);
      }
    } // while
    
    // Must come after the loop and before any content, while the start tag is still open.
    addSAPAttributes(obj);
    
    // Add content
    Iterator iter = attrsInContent.iterator();
    while (iter.hasNext()) {
      Attribute attr = (Attribute)iter.next();
      // Special treatment of enumerations outside the SAP format
      if (!isXmiSAPVersion()
        && obj instanceof EnumerationType
        && attr.getName().equals("labels")) {
          writeEnumerationInContent((EnumerationType)obj, attr, (List)obj.refGetValue(getAttrName(attr)));
      }
      else {
        writeValueInContent(attr, obj.refGetValue(getAttrName(attr)));
      }
    }
    
    // Outside SAP_ versions, the primitive type code and then the references follow the attribute
    // content.
    if (!isXmiSAPVersion()) {
      
      if (obj instanceof PrimitiveType) {
        writePrimitiveTypeInContent((PrimitiveType)obj);
      }
      
      // Add references
      Iterator refs = references((MofClass)element).iterator();
      while (refs.hasNext()) {
        Reference ref = (Reference)refs.next();
        writeReference(obj, ref);
      }
    }
    
    endElement(name);
  }
  
  private String getAttrName(Attribute attr) {
    String attrName = attr.getName();
    
    // Language-dependent attributes are read through a companion attribute whose name adds
    // "AllLanguages".
    if (isLanguageDependent(attr)) {
      attrName = attrName + "AllLanguages";
    }
    return attrName;
  }
  
  /**
   * TextLanguage special treatment.
   */
  private boolean isLanguageDependent(Attribute attr) {
    // An attribute counts as language dependent when its type's MOF id equals the fixed id in the
    // code; the answer is cached per attribute MOF id.
    Boolean b = (Boolean)languageDependent_cache.get(attr.refMofId());
    if (b == null) {
      RefBaseObject type = attr.getType();
      if (type.refMofId().compareTo("MMR_CLASS_TEXTLANGU") == 0) {
        b = Boolean.TRUE;
      }
      else {
        b = Boolean.FALSE;
      }
      languageDependent_cache.put(attr.refMofId(), b);
    }
    return b;
  }
  
  /**
   * Adds nine bookkeeping attributes prefixed "___" for SAP_ versions on IMMRInstance objects;
   * null values are dropped by addAttribute, and the deprecated flag is always present because
   * String.valueOf never yields null.
   */
  private void addSAPAttributes(RefObject obj) {
    if (isXmiSAPVersion()) {
      if (obj instanceof IMMRInstance) {
        IMMRInstance mmro = (IMMRInstance)obj;
        addAttribute(
          "___qualifiedName",
          Utilities.getUtilities().encodeMmrQualifiedName(mmro.getMmrQualifiedName()));
        addAttribute(
          "___qualifiedNameOfType",
          Utilities.getUtilities().encodeMmrQualifiedName(mmro.get___QualifiedNameOfType()));
        addAttribute("___mofIdMetaObject", mmro.get___MofIdMetaObject());
        addAttribute("___createdAt", mmro.get___CreatedAt());
        addAttribute("___createdBy", mmro.get___CreatedBy());
        addAttribute("___lastChangedAt", mmro.get___LastChangedAt());
        addAttribute("___lastChangedBy", mmro.get___LastChangedBy());
        addAttribute("___release", mmro.get___Release());
        addAttribute("___deprecated", String.valueOf(mmro.get___Deprecated()));
      }
    }
  }
  
  /**
   * Add name and xmi.idref attribute
   */
  private void writeInstanceRef(RefObject obj) {
    // Writes an empty element such as <Type xmi.idref='a5'/>; the id may be assigned here before
    // the object's full element exists, and that element then reuses it.
    String method = "writeInstanceRef(RefObject obj)";
    if (obj == null) {
      return;
    }
    if (obj.refMetaObject() == null) {
      Repository.getCategory().errorT(
        location,
        method,
        MMRResourceAccessor.getInstance().getMessageText("3011"),
        new Object[] { obj });
        return;
    }
    
    String name = qualifiedName(obj, (ModelElement)obj.refMetaObject());
    String xmiId = getXmiId(obj);
    
    startElement(name);
    addAttribute("xmi.idref", xmiId);
    endElement(name);
  }
  
  /**
   * Add name and href attribute
   */
  private void writeInstanceHRef(RefObject obj) {
    // Writes nothing in SAP_ versions; otherwise the element carries an href built by
    // XmiReferenceValue.encodeHrefMMR and no xmi id is assigned to the object.
    String method = "writeInstanceHRef(RefObject obj)";
    if (obj == null) {
      return;
    }
    if (isXmiSAPVersion()) {
      return;
    }
    if (obj.refMetaObject() == null) {
      Repository.getCategory().errorT(
        location,
        method,
        MMRResourceAccessor.getInstance().getMessageText("3011"),
        new Object[] { obj });
        return;
    }
    
    String name = qualifiedName(obj, (ModelElement)obj.refMetaObject());
    startElement(name);
    addAttribute("href", XmiReferenceValue.encodeHrefMMR(obj));
    endElement(name);
  }
  
  /**
   * Adds an attribute to the current element.
   *
   * @param attr The attribute to add.
   * @param value The value to write.
   */
  private void writeValueInAttr(TypedElement attr, Object value) {
    String name = attr.getName();
    String asText;
    
    // Enumeration labels lose as many leading characters as the label prefix has. Example: with
    // prefix "ck_", the value "ck_open" is written as 'open'.
    Classifier type = attr.getType();
    if (type instanceof EnumerationType) {
      String prefix = labelPrefix((EnumerationType)type);
      asText = value.toString().substring(prefix.length());
    }
    else {
      asText = value.toString();
    }
    addAttribute(name, asText);
  }
  
  /**
   * Add a start tag element with the same name as the attribute record and write the values in <![CDATA[]]>.
   *
   * @param attr The attribute to add.
   * @param value The value to write.
   */
  protected void writeValueInAttrAsCData(TypedElement attr, Object value) {
    
    if ((attr == null) || (value == null)) {
      return;
    }
    // Each value gets its own element. The written "><![CDATA[" closes the start tag itself, and
    // setting hasCharacters makes endElement write a full closing tag instead of "/>".
    String name = qualifiedName(null, attr);
    
    // A "]]>" inside the value is split so that it cannot end the CDATA section
    if (value instanceof String) {
      startElement(name);
      // Example: "a]]>b" becomes "<![CDATA[a]]]]><![CDATA[>b]]>", which a parser reads back as
      // "a]]>b".
      write("><![CDATA[" + ((String)value).replace("]]>", "]]]]><![CDATA[>") + "]]>");
      hasCharacters = true;
      endElement(name);
    }
    else if (value instanceof Collection) {
      Collection col = (Collection)value;
      Iterator iter = col.iterator();
      while (iter.hasNext()) {
        startElement(name);
        write("><![CDATA[" + iter.next().toString().replace("]]>", "]]]]><![CDATA[>") + "]]>");
        hasCharacters = true;
        endElement(name);
      }
    }
    else {
      startElement(name);
      write("><![CDATA[" + value.toString().replace("]]>", "]]]]><![CDATA[>") + "]]>");
      hasCharacters = true;
      endElement(name);
    }
  }
  
  /**
   * Add the typeCode of a PrimitiveType.
   */
  private void writePrimitiveTypeInContent(PrimitiveType pt) {
    if (pt == null) {
      return;
    }
    
    // Produces Model:DataType.typeCode holding an XMI.CorbaTypeCode with one empty element chosen
    // by the primitive's name.
    startElement("Model:DataType.typeCode");
    startElement("XMI.CorbaTypeCode");
    String ptName = pt.getName();
    String corbaName = null;
    
    if (ptName.equals("Integer")) {
      corbaName = "XMI.CorbaTcLong";
    }
    else if (ptName.equals("Long")) {
      corbaName = "XMI.CorbaTcLong";
    }
    else if (ptName.equals("Float")) {
      corbaName = "XMI.CorbaTcFloat";
    }
    else if (ptName.equals("Double")) {
      corbaName = "XMI.CorbaTcDouble";
    }
    else if (ptName.equals("Boolean")) {
      corbaName = "XMI.CorbaTcBoolean";
    }
    else if (ptName.equals("String")) {
      corbaName = "XMI.CorbaTcWstring";
    }
    else if (ptName.equals("Any")) {
      corbaName = "XMI.CorbaTcAny";
    }
    
    startElement(corbaName);
    endElement(corbaName);
    
    endElement("XMI.CorbaTypeCode");
    endElement("Model:DataType.typeCode");
  }
  
  /**
   * Special treatment of enumerations outside the SAP format.
   */
  private void writeEnumerationInContent(EnumerationType enumeration, Attribute attr, List values) {
    if ((enumeration == null) || (attr == null) || (values == null)) {
      return;
    }
    
    // Produces an XMI.CorbaTcEnum named after the enumeration, with one XMI.CorbaTcEnumLabel per
    // label; labels are written as given, without prefix stripping.
    startElement("Model:DataType.typeCode");
    startElement("XMI.CorbaTypeCode");
    startElement("XMI.CorbaTcEnum");
    addAttribute("xmi.tcName", enumeration.getName());
    
    Iterator i = values.iterator();
    while (i.hasNext()) {
      String value = (String)i.next();
      startElement("XMI.CorbaTcEnumLabel");
      addAttribute("xmi.tcName", value);
      endElement("XMI.CorbaTcEnumLabel");
    }
    
    endElement("XMI.CorbaTcEnum");
    endElement("XMI.CorbaTypeCode");
    endElement("Model:DataType.typeCode");
    
  }
  
  /**
   * Adds an attribute as a element
   *
   * @param attr The attribute to add.
   * @param value The value to write.
   */
  private void writeValueInContent(Attribute attr, Object value) {
    if ((attr == null) || (value == null)) {
      return;
    }
    // Child elements take the namespace-prefixed name of the attribute, and its alias chain is
    // resolved so the type branches below see the underlying type.
    String name = qualifiedName(null, attr);
    
    Classifier type = attr.getType();
    while (type instanceof AliasType) {
      type = ((AliasType)type).getType();
    }
    
    boolean isMultivalued = false;
    if (attr instanceof StructuralFeature) {
      isMultivalued = isMultivalued(attr);
    }
    
    Collection values;
    if (isMultivalued) {
      values = ((Collection)value);
    }
    else {
      values = new ArrayList();
      values.add(value);
    }
    
    Iterator iter = values.iterator();
    
    // Structures and class instances share one wrapper element around all values, while primitives
    // and enumerations repeat the element once per value.
    if (type instanceof StructureType) {
      startElement(name);
      while (iter.hasNext()) {
        RefStruct struct = (RefStruct)iter.next();
        writeStructure((StructureType)type, struct);
      }
      endElement(name);
    }
    else if (type instanceof MofClass) {
      // Class-typed values are written as full nested instances, not idrefs; an instance already
      // written adds nothing, leaving the wrapper empty.
      startElement(name);
      // TextLanguage special treatment
      if (type.refMofId().compareTo("MMR_CLASS_TEXTLANGU") == 0) {
        writeTextMultiLanguage((Map)value);
      }
      else {
        while (iter.hasNext()) {
          RefObject obj = (RefObject)iter.next();
          writeInstance(obj);
        }
      }
      endElement(name);
    }
    else if (type instanceof PrimitiveType) {
      while (iter.hasNext()) {
        Object obj = iter.next();
        startElement(name);
        characters(obj.toString());
        endElement(name);
      }
    }
    else if (type instanceof EnumerationType) {
      while (iter.hasNext()) {
        Object obj = iter.next();
        startElement(name);
        String prefix = labelPrefix((EnumerationType)type);
        String label = obj.toString().substring(prefix.length());
        // Enumeration values go into an xmi.value attribute with the label prefix removed, as in
        // writeValueInAttr.
        addAttribute("xmi.value", label);
        endElement(name);
      }
    }
    // Should not happen
    else {
      throw new JmiException("2143", new Object[] { type.getName() });
    }
  }
  
  /**
   * Multi-language texts are not written.
   */
  private void writeTextMultiLanguage(Map tml) {
  }
  
  /**
   * Writes the fields of a structure value.
   */
  private void writeStructure(StructureType type, RefStruct value) {
    // Each field, in structure-field order, becomes one XMI.field element whose value is read by
    // the field's name; nested structures recurse and primitives are written as text.
    Iterator iter = structureFields(type).iterator();
    
    while (iter.hasNext()) {
      StructureField field = (StructureField)iter.next();
      
      Classifier fieldType = field.getType();
      while (fieldType instanceof AliasType) {
        fieldType = ((AliasType)fieldType).getType();
      }
      
      Object fieldValue = value.refGetValue(((ModelElement)field).getName());
      
      startElement("XMI.field");
      if (fieldType instanceof MofClass) {
        // Should not happen
        writeInstance((RefObject)fieldValue);
      }
      else if (fieldType instanceof StructureType) {
        writeStructure((StructureType)fieldType, (RefStruct)fieldValue);
      }
      else if (fieldType instanceof PrimitiveType) {
        characters(fieldValue.toString());
      }
      endElement("XMI.field");
    }
  }
  
  /**
   * Adds a Reference as a element
   */
  private void writeReference(RefObject obj, Reference ref) {
    String method = "writeReference(RefObject obj, Reference ref)";
    
    if (obj == null || ref == null) {
      return;
    }
    
    // The aggregation of the exposed end decides ownership: when it is composite, the referencing
    // object owns the values, so they are written in full.
    AggregationKind kind = ref.getExposedEnd().getAggregation();
    boolean isComposite = AggregationKindEnum.COMPOSITE.equals(kind);
    
    Object temp = null;
    try {
      // A failing read is logged and leaves temp null, so the reference element is omitted.
      temp = obj.refGetValue(ref);
    }
    catch (Exception t) {
      Repository.writeThrowableToCategoryStatic(method, t);
    }
    
    if (temp == null) {
      return;
    }
    
    Collection values;
    if (isMultivalued(ref)) {
      values = ((Collection)temp);
    }
    else {
      values = new ArrayList();
      values.add(temp);
    }
    // An empty value collection writes no element at all.
    if (values.isEmpty()) {
      return;
    }
    
    // Extent writes put every object in the output, so the closure scan is skipped and found
    // starts true.
    boolean found = !collectionWriting;
    
    // When a collection is being written and none of the values lies in the closure, all of them
    // become hrefs; otherwise composites are written in full and the rest as idrefs.
    {
      Iterator iter = values.iterator();
      while (!found && iter.hasNext()) {
        RefObject value = null;
        try {
          value = (RefObject)iter.next();
        }
        catch (Exception t) {
          Repository.writeThrowableToCategoryStatic(method, t);
        }
        if (value != null && isInClosure(value)) {
          found = true;
          break;
        }
      }
      
      // The wrapper element is named after the reference, e.g. "Prefix:Class.ref" when the package
      // has a namespace prefix.
      String name = qualifiedName(null, ref);
      startElement(name);
      
      iter = values.iterator();
      
      while (iter.hasNext()) {
        RefObject endValue = null;
        try {
          endValue = (RefObject)iter.next();
        }
        catch (Exception t) {
          Repository.writeThrowableToCategoryStatic(method, t);
        }
        if (endValue != null) {
          if (!found) {
            writeInstanceHRef(endValue);
          }
          else if (isComposite) {
            writeInstance(endValue);
          }
          else {
            writeInstanceRef(endValue);
          }
        }
      } // while
      endElement(name);
    }
  }
  
  /**
   * Adds the static attributes of all classes in the package hierarchy.
   */
  private void writeStaticAttributes(RefPackage pkg) {
    // Writes classifier-scope attribute values of every class proxy as elements directly under
    // XMI.content, walking subpackages depth-first with the shared visit guard.
    if (processedPackages.contains(pkg)) {
      return;
    }
    
    Iterator iter = pkg.refAllClasses().iterator();
    while (iter.hasNext()) {
      RefClass proxy = (RefClass)iter.next();
      Iterator attrs = classAttributes((MofClass)proxy.refMetaObject()).iterator();
      while (attrs.hasNext()) {
        Attribute attr = (Attribute)attrs.next();
        writeValueInContent(attr, proxy.refGetValue(attr));
      }
    }
    
    processedPackages.add(pkg);
    
    Iterator containedPackages = pkg.refAllPackages().iterator();
    while (containedPackages.hasNext()) {
      writeStaticAttributes((RefPackage)containedPackages.next());
    }
  }
  
  /**
   * Adds the associations.
   */
  private void writeAssociations(RefPackage pkg) {
    // Writes links only for associations that no reference already covers, grouping all kept links
    // of one association under one element named after it.
    if (pkg == null) {
      return;
    }
    if (processedPackages.contains(pkg)) {
      return;
    }
    
    Collection col = pkg.refAllAssociations();
    if (col == null) {
      return;
    }
    
    Iterator iter = col.iterator();
    while (iter.hasNext()) {
      RefAssociation proxy = (RefAssociation)iter.next();
      
      Association assoc = (Association)proxy.refMetaObject();
      if (assoc == null) {
        continue;
      }
      
      // Derived or virtual associations are not written
      if (assoc.isDerived() || assoc.getName().compareTo("RefAssociation") == 0) {
        continue;
      }
      
      boolean aLinkWritten = false;
      String name = qualifiedName(null, assoc);
      AssociationEnd end1 = null;
      AssociationEnd end2 = null;
      
      // The first two AssociationEnd contents are taken as end1 and end2; link ends are matched to
      // them by position.
      Iterator content = assoc.getContents().iterator();
      
      while (content.hasNext()) {
        Object obj = content.next();
        if (!(obj instanceof AssociationEnd)) {
          continue;
        }
        if (end1 != null) {
          end2 = (AssociationEnd)obj;
          break;
        }
        end1 = (AssociationEnd)obj;
      }
      
      MofClass type1 = (MofClass)end1.getType();
      MofClass type2 = (MofClass)end2.getType();
      
      // If a reference on either end's declared type points at the opposite end, the links already
      // appear through writeReference and the whole association is skipped.
      if (referenceExists(type1, end2) || referenceExists(type2, end1)) {
        continue;
      }
      
      boolean isNavigable1 = end1.isNavigable();
      boolean isNavigable2 = end2.isNavigable();
      boolean isComposite1 = AggregationKindEnum.COMPOSITE.equals(end1.getAggregation());
      boolean isComposite2 = AggregationKindEnum.COMPOSITE.equals(end2.getAggregation());
      Boolean flag;
      HashMap cache_1 = new HashMap();
      HashMap cache_2 = new HashMap();
      
      Iterator links = proxy.refAllLinks().iterator();
      while (links.hasNext()) {
        RefAssociationLink link = (RefAssociationLink)links.next();
        RefObject value_1 = link.refFirstEnd();
        RefObject value_2 = link.refSecondEnd();
        
        // Skip links with an end outside the written closure
        if (collectionWriting && !(isInClosure(value_1) && isInClosure(value_2))) {
          continue;
        }
        
        if (isNavigable1) {
          // The end value's own meta class is checked, so a class can have a reference that its
          // end's declared type lacks; the result is cached per meta class in cache_1 or cache_2
          // for this association only.
          type1 = (MofClass)(value_1.refMetaObject());
          flag = (Boolean)cache_1.get(type1);
          
          if (flag == null) {
            if (referenceExists(type1, end1)) {
              flag = Boolean.TRUE;
            }
            else {
              flag = Boolean.FALSE;
            }
            cache_1.put(type1, flag);
          }
          if (flag == Boolean.TRUE) {
            continue;
          }
        }
        
        if (isNavigable2) {
          type2 = (MofClass)(value_2.refMetaObject());
          flag = (Boolean)cache_2.get(type2);
          if (flag == null) {
            if (referenceExists(type2, end2)) {
              flag = Boolean.TRUE;
            }
            else {
              flag = Boolean.FALSE;
            }
            cache_2.put(type2, flag);
          }
          if (flag == Boolean.TRUE) {
            continue;
          }
        }
        
        // The association element is opened lazily, so associations without kept links leave no
        // trace.
        if (!aLinkWritten) {
          startElement(name);
          aLinkWritten = true;
        }
        // When end2 is composite, value_2 owns value_1, so value_1 is written in full; otherwise
        // it is an idref, and likewise for the second end.
        if (isComposite2) {
          writeInstance(value_1);
        }
        else {
          writeInstanceRef(value_1);
        }
        if (isComposite1) {
          writeInstance(value_2);
        }
        else {
          writeInstanceRef(value_2);
        }
      }
      
      if (aLinkWritten) {
        endElement(name);
      }
    }
    
    processedPackages.add(pkg);
    // Process contained packages.
    Iterator containedPackages = pkg.refAllPackages().iterator();
    while (containedPackages.hasNext()) {
      writeAssociations((RefPackage)containedPackages.next());
    }
  }
  
  /**
   * Check if a reference exists between the given ends.
   */
  private boolean referenceExists(MofClass mofClass, AssociationEnd assocEnd) {
    // A non-navigable end cannot be referenced, so it returns false without building the class's
    // reference list.
    if (!assocEnd.isNavigable()) {
      return false;
    }
    
    Iterator references = references(mofClass).iterator();
    
    while (references.hasNext()) {
      Reference ref = (Reference)references.next();
      AssociationEnd end = ref.getReferencedEnd();
      if (end.equals(assocEnd)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Check if an object is in the closure
   */
  private boolean isInClosure(RefObject obj) {
    // Membership is judged by outermost composite. In SAP_ versions the set holds the given
    // objects themselves, so a component counts only if its outermost composite was given too.
    if (obj == null || objectsToWrite == null) {
      return false;
    }
    return objectsToWrite.contains(obj.refOutermostComposite());
  }
  
  /**
   * Returns the qualified name of the element. Outside the SAP format,
   * the package part is replaced by its namespace prefix.
   */
  private String qualifiedName(RefObject ro, ModelElement element) {
    if (ro == null && element == null) {
      return null;
    }
    // An IMMRInstance supplies its stored type name; any other case joins the element's qualified
    // name with dots.
    String name = null;
    if (ro != null && ro instanceof com.sap.ip.mmr.IMMRInstance) {
      // Get the qualified name from the MOF instance ro.
      name = Utilities.getUtilities().encodeMmrQualifiedName(
        ((IMMRInstance)ro).get___QualifiedNameOfType());
    }
    else {
      Iterator iter = element.getQualifiedName().iterator();
      StringBuffer sb = new StringBuffer((String)iter.next());
      while (iter.hasNext()) {
        sb.append(".");
        sb.append((String)iter.next());
      }
      name = sb.toString();
    }
    
    // Outside the SAP format
    if (!isXmiSAPVersion()) {
      
      int index = name.lastIndexOf('.');
      String pName = name.substring(0, index);
      String sName = name.substring(index + 1, name.length());
      
      // Features and other elements of a class keep their owning class in the local name. For
      // example, "A.B.C.attr" gives pName "A.B" and sName "C.attr", so the result is "B:C.attr"
      // when "A.B" maps to "B". A class "A.B.C" gives "B:C", and so does an association of a
      // package, as the reader resolves it.
      if (!(element instanceof MofClass) && !(element != null && element.getContainer() instanceof MofPackage)) {
        index = pName.lastIndexOf('.');
        if (index != -1) {
          pName = pName.substring(0, index);
          sName = name.substring(index + 1, name.length());
        }
      }
      
      // The prefix replaces the package part only when that package name is a key in namespaces;
      // otherwise the full dotted name is kept.
      String namespace = (String)namespaces.get(pName);
      if (namespace != null) {
        name = namespace + ":" + sName;
      }
    }
    
    return name;
  }
  
  /**
   * Any upper bound other than 1 counts as multivalued, including the unbounded value.
   */
  private static boolean isMultivalued(StructuralFeature feature) {
    MultiplicityType multType = feature.getMultiplicity();
    return multType.getUpper() != 1;
  }
}
