/*
 * Builds an XML trace document in the ALV namespace and serializes it to bytes. Its content is the
 * ALV settings as a tree of model objects and the rows of a context node. The constructor creates
 * the document with a TRACE element under its document element. getXml then adds the settings and,
 * when one exists, the "Data" child node of the context root. Settings are written recursively,
 * each model object as its properties plus its relations. The saved and cycleIds tables and the
 * cycle counter persist across calls on one instance, so a model object written once is referenced
 * by id wherever it appears again.
 */
package com.sap.ip.bi.alv.techinfo.trace;

import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.embeddedsupport.IAlvEmbeddedSupportContentProvider;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

/**
 * Builds the XML trace document of the ALV settings and data.
 */
public class Trace implements IAlvEmbeddedSupportContentProvider {

    public static final String NAMESPACE = "http://www.sap.com/ALV/2.5";
    public static final String DATA_FIELD_NAME_ATTRIBUTE = "name";
    public static final String DATA_FIELD_TYPE_ATTRIBUTE = "type";
    public static final String DATA_FIELD_JAVA_CLASS_ATTRIBUTE = "java-class";
    public static final String DATA_ROW_INDEX_ATTRIBUTE = "index";
    public static final String TRACE_TAG = "alv:TRACE";
    public static final String ALVSETTINGS_TAG = "alv:ALVSETTINGS";
    public static final String DATA_TAG = "alv:DATA";
    public static final String DATA_FIELDS_TAG = "alv:DATA_FIELDS";
    public static final String DATA_FIELD_TAG = "alv:DATA_FIELD";
    public static final String DATA_CONTENT_TAG = "alv:DATA_CONTENT";
    public static final String DATA_ROW_TAG = "alv:DATA_ROW";
    public static final String PROPERTIES_TAG = "alv:PROPERTIES";
    public static final String RELATIONS_TAG = "alv:RELATIONS";
    public static final String CYCLE_TAG = "alv:CYCLE";
    public static final String CYCLE_ID_TAG = "alv:CYCLE_ID";
    public static final String DOCUMENT_TYPE = "BI_BS_XML";
    public static final String QUALIFIED_NAME = "alv:BI_BS_XML";
    protected final Document document;
    protected final Element rootElement;
    protected Element alvSettingsElement;
    /**
     * Counts the ids given out so far; each new id is "k" followed by the incremented count.
     */
    private int currentCycleId = 0;
    /**
     * Maps a generic model object to its cycle id, assigned only on the second encounter of that
     * object.
     */
    private final Hashtable<ICMIGenericModelClass, String> cycleIds = new Hashtable<ICMIGenericModelClass, String>();
    /**
     * Maps each generic model object to the element written on its first encounter; later
     * encounters attach the id to that element.
     */
    private final Hashtable<ICMIGenericModelClass, Element> saved = new Hashtable<ICMIGenericModelClass, Element>();
    private static final String WDALV_DATA_NODE_ID = "Data";

    public Trace() {
        // The document must exist before createRootElement runs, because that method creates the
        // element through this.document. The root is appended under the alv:BI_BS_XML document
        // element, so the tree is BI_BS_XML, then TRACE, then the added sections.
        this.document = createDocument();
        this.rootElement = createRootElement();
        this.document.getDocumentElement().appendChild(this.rootElement);
    }

    /**
     * Add the Alv Settings.
     */
    public Element addALVSettings(ALVSettings settings) {
        Element result = createALVSettingsElement();
        // Each call replaces the stored settings element, and it appends a further ALVSETTINGS
        // element to the root.
        this.alvSettingsElement = result;

        addPropertiesInto(settings, result);
        addRelationsInto(settings, result);
        this.rootElement.appendChild(result);
        return result;
    }

    // writes the field descriptions and all rows of the node
    public Element addData(IWDNode node, String tagname) {
        // The first pass writes one DATA_FIELD per attribute in node-info order, giving the name,
        // the qualified dictionary type name and the canonical Java class. The second pass writes
        // one DATA_ROW per element. For example, attributes A and B with two rows yield two
        // DATA_FIELD entries and rows 0 and 1, each holding an A and a B child.
        Element result = this.document.createElementNS(NAMESPACE, tagname);
        this.rootElement.appendChild(result);

        Vector<String> names = new Vector<String>();
        Element fieldsEl = this.document.createElementNS(NAMESPACE, DATA_FIELDS_TAG);
        result.appendChild(fieldsEl);
        IWDNodeInfo info = node.getNodeInfo();
        for (Iterator<? extends IWDAttributeInfo> i = info.iterateAttributes(); i.hasNext();) {
            IWDAttributeInfo att = i.next();
            String name = att.getName();
            names.add(name);
            Element fel = this.document.createElementNS(NAMESPACE, DATA_FIELD_TAG);
            fieldsEl.appendChild(fel);
            fel.setAttribute(DATA_FIELD_NAME_ATTRIBUTE, name);
            IDataType type = att.getDataType();
            fel.setAttribute(DATA_FIELD_TYPE_ATTRIBUTE, type.getQualifiedName());
            fel
                    .setAttribute(DATA_FIELD_JAVA_CLASS_ATTRIBUTE, type.getAssociatedClass()
                            .getCanonicalName());
        }
        // The names gathered above fix the count and order of value children, so every row matches
        // the DATA_FIELDS list.
        int fieldCount = names.size();
        Element dataEl = this.document.createElementNS(NAMESPACE, DATA_CONTENT_TAG);
        result.appendChild(dataEl);
        for (int rowIndex = 0, count = node.size(); rowIndex < count; rowIndex++) {
            IWDNodeElement row = node.getElementAt(rowIndex);
            Element rowEl = this.document.createElementNS(NAMESPACE, DATA_ROW_TAG);
            dataEl.appendChild(rowEl);
            rowEl.setAttribute(DATA_ROW_INDEX_ATTRIBUTE, String.valueOf(rowIndex));
            for (int j = 0; j < fieldCount; j++) {
                String name = names.elementAt(j);
                // Value elements carry no namespace and take their tag from the normalized
                // attribute name. String.valueOf turns a null value into the text "null".
                Element valEl = this.document.createElement(StringUtils.normalizeId(name));
                rowEl.appendChild(valEl);
                Object value = row.getAttributeValue(name);
                valEl.appendChild(this.document.createTextNode(String.valueOf(value)));
            }
        }
        return result;
    }

    /**
     * Returns the XML as a byte array.
     */
    public byte[] getBytes() {
        // Serializes the whole document with indentation; a transformer configuration or transform
        // error makes the method return null.
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            //Use a Transformer for output
            Source xml = new DOMSource(this.document);
            Result result = new StreamResult(stream);

            TransformerFactory tFact = TransformerFactory.newInstance();
            Transformer transformer = tFact.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(xml, result);
            // The stream is created above and never null here, so a successful transform always
            // yields the byte array.
            return (stream == null) ? null : stream.toByteArray();

        } catch (TransformerConfigurationException ex) {
            return null;
        } catch (TransformerException ex) {
            return null;
        }


    }


    public org.w3c.dom.Document getDocument() {
        return this.document;
    }

    // -- Overridden methods in interfaces ----------------------------------- 

    public Document getXml(IAlvApiInternal internalApi) {
        // Each call appends to the same document, so calling getXml twice on one Trace writes the
        // settings twice.
        ALVSettings settings = internalApi.getALVSettings();
        addALVSettings(settings);

        IWDContext alvContext = internalApi.wdGetContext();

        // The "Data" child is looked up with index -1, and the data section is skipped when that
        // child is null.
        IWDNode dataNode = alvContext.getRootNode().getChildNode(WDALV_DATA_NODE_ID, -1);
        if (dataNode != null) {
            addData(dataNode, "ALVData");
        }
        return this.document;
    }

    // -- Own methods (Constructors, Factory Methods, ...) ------------------- 

    protected Element addModelInto(ICMIModelClass model, Element element) {
        // The element is named after the model class info and has no namespace. A model that is
        // not a generic model class produces only this empty element.
        Element result = this.document.createElement(model.associatedModelClassInfo().getName());
        element.appendChild(result);
        if (model instanceof ICMIGenericModelClass) {
            ICMIGenericModelClass gmc = (ICMIGenericModelClass) model;
            Element previous = this.saved.get(gmc);
            // On the first encounter the element is recorded before recursing. An object reached
            // again through its own relations then takes the cycle branch instead of recursing
            // again.
            if (previous == null) {
                // this is the initial add, add its children
                this.saved.put(gmc, result);
                addPropertiesInto(gmc, result);
                addRelationsInto(gmc, result);
            } else {
                // cycle found, mark with an id
                String id = this.cycleIds.get(gmc);
                // Example: A relates to B, which relates back to A. On the second A the counter
                // goes from 0 to 1, the first A element gets CYCLE_ID "k1", and the inner A gets
                // CYCLE "k1" with no children. Any further encounter of A reuses "k1" and adds no
                // new CYCLE_ID. The branch also applies to any object reached twice, even without
                // a loop.
                if (id == null) {
                    this.currentCycleId++;
                    id = "k" + this.currentCycleId;
                    Element idEl = this.document.createElementNS(NAMESPACE, CYCLE_ID_TAG);
                    previous.appendChild(idEl);
                    idEl.appendChild(this.document.createTextNode(id));

                    this.cycleIds.put(gmc, id);
                }
                Element prevEl = this.document.createElementNS(NAMESPACE, CYCLE_TAG);
                result.appendChild(prevEl);
                prevEl.appendChild(this.document.createTextNode(id));
            }
        }
        return result;
    }

    protected void addPropertiesInto(ICMIGenericModelClass model, Element element) {
        Element propsElement = this.document.createElementNS(NAMESPACE, PROPERTIES_TAG);
        element.appendChild(propsElement);
        // Each property becomes an element named after the property. A null value leaves the
        // element empty; otherwise the value's toString text is used.
        for (Iterator i = model.associatedModelClassInfo().iteratePropertyInfos(); i.hasNext();) {
            ICMIModelClassPropertyInfo info = (ICMIModelClassPropertyInfo) i.next();
            Element propElement = this.document.createElement(info.getName());
            propsElement.appendChild(propElement);
            Object value = model.getAttributeValue(info.getName());
            if (value != null) {
                propElement.appendChild(this.document.createTextNode(value.toString()));
            }
        }
    }

    protected void addRelationsInto(ICMIGenericModelClass model, Element element) {
        Element relsElement = this.document.createElementNS(NAMESPACE, RELATIONS_TAG);
        element.appendChild(relsElement);
        ICMIModelClassInfo mci = model.associatedModelClassInfo();
        for (Iterator i = mci.iterateSourceRoleInfos(); i.hasNext();) {
            // Starting from each source role, the opposite role gives the target name. That name
            // serves both as the element name and as the key for fetching the related objects.
            ICMIRelationRoleInfo rri = ((ICMIRelationRoleInfo) i.next()).getOtherRoleInfo();
            String targetName = rri.getName();
            Element relElement = this.document.createElement(targetName);
            relsElement.appendChild(relElement);

            // With multiple cardinality every related object is written in turn under the relation
            // element. Otherwise the single related object is written, and a null target leaves
            // the relation element empty.
            if (rri.getCardinality().isMultiple()) {
                for (Iterator j = model.getRelatedModelObjects(targetName).iterator(); j
                        .hasNext();) {
                    ICMIModelClass target = (ICMIModelClass) j.next();
                    addModelInto(target, relElement);
                }
            } else {
                ICMIModelClass target = model.getRelatedModelObject(targetName);
                if (target != null) {
                    addModelInto(target, relElement);
                }
            }

        }// for
    }

    protected Element createALVSettingsElement() {
        return this.document.createElementNS(NAMESPACE, ALVSETTINGS_TAG);
    }

    protected Document createDocument() {
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        DOMImplementation impl = null;
        try {
            // A ParserConfigurationException makes the method return null instead of a document.
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            factory.setNamespaceAware(true);
            impl = builder.getDOMImplementation();
        } catch (ParserConfigurationException ex) {
            return null;
        }
        // The document type is named BI_BS_XML with empty public and system ids, and the document
        // element alv:BI_BS_XML is in the ALV namespace.
        DocumentType docType = impl.createDocumentType(DOCUMENT_TYPE, "", "");
        return impl.createDocument(NAMESPACE, QUALIFIED_NAME, docType);
    }

    protected Element createRootElement() {
        return this.document.createElementNS(NAMESPACE, TRACE_TAG);
    }

    protected Element getALVSettingsElement() {
        return this.alvSettingsElement;
    }

    protected Element getRootElement() {
        return this.rootElement;
    }
}// Trace
