/*
 * Persists query component documents through an IComponentStore, converting between DOM documents
 * and the ComponentDocument model with the XAML DOM serializer and deserializer. Loading checks
 * the document version and parses the components listed under its Components element. When the
 * store reports some of those components as obsolete, it replaces them with the versions held in
 * their own stored documents, following further obsolete references recursively. Saving and
 * creating split a multi-component document into one single-component document per component,
 * serialize each to a string and reparse it into a DOM before handing it to the store. The element
 * factory is shared with the deserializer and is reset at the end of every load that returns
 * normally.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.components.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.components.IComponentManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.components.store.IComponentStore;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ElementFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.IBicsQueryDeserializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.IBicsQuerySerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl.XamlDomDeserializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl.XamlDomSerializer;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ComponentManager implements IComponentManager {

    private final boolean parseOldComponents = false;
    private final IComponentStore componentStore;
    private final IBicsQueryDeserializer deserializer;
    private final IBicsQuerySerializer serializer;
    /**
     * Passed to the deserializer at construction, so both use the same factory; load resets it
     * once all parsing for that call is done.
     */
    private final ElementFactory elementFactory;

    /**
     * Uses the default XAML DOM serializer; in both constructors the deserializer is a
     * XamlDomDeserializer over the given factory.
     */
    public ComponentManager(IComponentStore componentStore, ElementFactory elementFactory) {
        this.elementFactory = elementFactory;

        this.componentStore = componentStore;
        this.deserializer = new XamlDomDeserializer(elementFactory);
        this.serializer = new XamlDomSerializer();
    }

    /**
     * Same as the two-argument form but lets the caller choose how documents are written on save
     * and create.
     */
    public ComponentManager(IComponentStore componentStore, ElementFactory elementFactory,
            IBicsQuerySerializer serializer) {
        this.elementFactory = elementFactory;
        this.componentStore = componentStore;
        this.deserializer = new XamlDomDeserializer(elementFactory);
        this.serializer = serializer;
    }

    /**
     * The root element must carry a Version attribute whose text parses as a double; a missing
     * attribute or non-numeric text makes the call fail before any component is read.
     */
    public ComponentDocument load(String uid, String user) throws IllegalArgumentException, SecurityException {
        Document domDoc = componentStore.loadComponent(uid, user);
        Node documentNode = domDoc.getFirstChild();
        String versionString = documentNode.getAttributes().getNamedItem("Version").getNodeValue();
        double currentVersion = Double.parseDouble(versionString);
        // Documents older than model version 0.1 are upgraded to 0.1 before parsing, e.g. Version
        // "0.05" is transformed, while "0.2" is rejected and exactly 0.1 is used as is.
        if (currentVersion < 0.1) {
            domDoc = ComponentDocumentTransformer.transform(domDoc, currentVersion, 0.1);
        } else if (currentVersion > 0.1) {
            throw new IllegalArgumentException("Incompatible versions: Document " + currentVersion + " - Model "
                    + 0.1);
        }

        List<String> componentList = readComponentHeadersUids(domDoc);

        List<String> obsoleteComponents = new ArrayList<String>();
        // The store is asked about obsolete parts only when the document holds more than one
        // component; a single-component document is always parsed whole.
        if (componentList.size() > 1) {
            obsoleteComponents = componentStore.getObsoleteComponents(uid, componentList);
        }

        ComponentDocument componentDocument = null;
        com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document document = null;
        // With nothing obsolete the whole DOM is parsed in one pass, which yields both the
        // ComponentDocument and its model document.
        if (obsoleteComponents.isEmpty()) {
            componentDocument = this.deserializer.parse(uid, domDoc);

            document = componentDocument.getDocument();
        } else {
            document = new com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document();
            List<String> loadedComponents = new ArrayList<String>();
            // Otherwise only the current components come from this DOM, in header order, and each
            // parsed uid is recorded so the obsolete pass can tell replacements from additions.
            for (String compUid : componentList) {
                if (!obsoleteComponents.contains(compUid)) {
                    document.addComponent((ISzComponent) this.deserializer.parseNode(this.getComponentDomNode(compUid,
                            domDoc)));
                    loadedComponents.add(compUid);
                }
            }

            componentDocument = new ComponentDocument(uid, document);

            // Obsolete components are filled in from their own stored documents; any failure there
            // is rethrown as a BicsBaseRuntimeException.
            try {
                this.loadObsoleteComponents(document, obsoleteComponents, loadedComponents, new ArrayList<String>(),
                        user);
            } catch (Exception e) {
                throw new BicsBaseRuntimeException(e);
            }
        }

        // The info provider always comes from the top-level DOM, whichever path built the model.
        document.getComponents().setInfoProvider(this.readInfoProvider(domDoc));

        this.elementFactory.reset();
        return componentDocument;
    }

    /**
     * Replaces or adds components using the stored documents of the given obsolete uids.
     * loadedComponents and refreshedComponents are shared and grow across the recursion: loaded
     * marks uids already in the model, refreshed marks uids already taken from a newer document.
     */
    private void loadObsoleteComponents(
            com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document document,
            List<String> obsoleteComponents, List<String> loadedComponents, List<String> refreshedComponents,
            String user) {
        for (String uid : obsoleteComponents) {
            Document domDoc = this.componentStore.loadComponent(uid, user);
            List<String> componentList = this.readComponentHeadersUids(domDoc);

            // Components already refreshed by an earlier document are dropped from this document's
            // list so they are not overwritten again, e.g. if A was refreshed earlier and document
            // B lists A and B, only B is considered.
            for (int i = 0; i < refreshedComponents.size(); i++) {
                if (componentList.contains(refreshedComponents.get(i))) {
                    componentList.remove(refreshedComponents.get(i));
                }
            }

            List<String> newObsoleteComponents = new ArrayList<String>();
            if (componentList.size() > 1) {
                newObsoleteComponents = this.componentStore.getObsoleteComponents(uid, componentList);
            }

            // If this document has no obsolete parts of its own, every remaining component is
            // taken from it: known ones are replaced via parseNewComponentNode, unknown ones are
            // parsed and added, and all become refreshed.
            if (newObsoleteComponents.isEmpty()) {
                for (String compUid : componentList) {
                    if (loadedComponents.contains(compUid)) {
                        document.removeComponent(compUid);
                        document.addComponent(deserializer.parseNewComponentNode(compUid,
                                this.getComponentDomNode(compUid, domDoc)));
                    } else {
                        document.addComponent((ISzComponent) this.deserializer.parseNode(this.getComponentDomNode(
                                compUid, domDoc)));
                        loadedComponents.add(compUid);
                    }

                    refreshedComponents.add(compUid);
                }
            } else {
                // Otherwise components that are neither loaded nor obsolete are added, and the
                // component whose uid matches this document is replaced when it was not just
                // added. Only non-obsolete uids are marked refreshed, and the obsolete ones are
                // resolved by the recursive call afterwards.
                for (String compUid : componentList) {
                    if (!loadedComponents.contains(compUid) && !newObsoleteComponents.contains(compUid)) {
                        document.addComponent((ISzComponent) this.deserializer.parseNode(this.getComponentDomNode(
                                compUid, domDoc)));
                        loadedComponents.add(compUid);
                    } else if (compUid.equals(uid)) {
                        document.removeComponent(compUid);
                        document.addComponent(deserializer.parseNewComponentNode(compUid,
                                this.getComponentDomNode(compUid, domDoc)));
                    }
                    if (!newObsoleteComponents.contains(compUid)) {
                        refreshedComponents.add(compUid);
                    }
                }

                loadObsoleteComponents(document, newObsoleteComponents, loadedComponents, refreshedComponents, user);
            }
        }
    }

    /**
     * Reads the document and collects the uids of all available components
     */
    private List<String> readComponentHeadersUids(Document domDoc) {
        List<String> componentList = new ArrayList<String>();

        // Only the first Components element is used, and only its direct element children; the
        // Components.InfoProvider child is not a component. Each header is parsed first, so a
        // header that fails to parse aborts the whole listing with a "Query parser error".
        Element componentsElement = (Element) domDoc.getElementsByTagName("Components").item(0);
        NodeList components = componentsElement.getChildNodes();
        for (int i = 0; i < components.getLength(); i++) {
            Node componentNode = components.item(i);
            if (componentNode.getNodeType() == Node.ELEMENT_NODE
                    && !componentNode.getNodeName().equals("Components.InfoProvider")) {
                try {
                    this.deserializer.parseComponentHeader((Element) componentNode);
                } catch (Exception e) {
                    throw new BIBaseRuntimeException("Query parser error", e);
                }
                // Every listed component element must carry a Uid attribute for its uid to be
                // read.
                componentList.add(componentNode.getAttributes().getNamedItem("Uid").getNodeValue());
            }
        }

        return componentList;
    }

    /**
     * An InfoProvider attribute on Components wins over an InfoProvider element; null is returned
     * when neither exists.
     */
    private SzInfoProvider readInfoProvider(Document domDoc) {
        Element componentsElement = (Element) domDoc.getElementsByTagName("Components").item(0);
        if (componentsElement.hasAttribute("InfoProvider")) {
            return new SzInfoProvider(componentsElement.getAttribute("InfoProvider"));
        }

        // getElementsByTagName searches all descendants of Components, not only its direct
        // children, and the first match in document order is taken.
        Node infoProviderNode = componentsElement.getElementsByTagName("InfoProvider").item(0);
        if (infoProviderNode == null) {
            return null;
        }

        return (SzInfoProvider) this.deserializer.parseNode(infoProviderNode);
    }

    /**
     * Scans the direct children of the first Components element and stops at the first element
     * whose Uid attribute equals compUid.
     */
    private Node getComponentDomNode(String compUid, Document doc) {
        NodeList componentElements = doc.getElementsByTagName("Components").item(0).getChildNodes();
        Node node = null;
        for (int j = 0; j < componentElements.getLength(); j++) {
            node = componentElements.item(j);
            if (node.getNodeType() == Node.ELEMENT_NODE && (((Element) node).getAttribute("Uid").equals(compUid)))
                break;
        }
        return node;
    }

    /**
     * Loads the document with the release flag set, then releases each element child of Components
     * under its Uid for the same user. Any exception, including one from the store, becomes a
     * BicsBaseRuntimeException naming uid.
     */
    public void release(String uid, String user) {
        Document doc;
        try {
            doc = this.componentStore.loadComponent(uid, user, true);
            NodeList components = this.getComponentsNodes(doc);
            for (int i = 0; i < components.getLength(); i++) {
                if (components.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    String compUid = ((Element) components.item(i)).getAttribute("Uid");
                    this.componentStore.releaseComponent(compUid, user);
                }
            }
            return;
        } catch (Exception e) {
            throw new BicsBaseRuntimeException("Could not release component " + uid + ".");
        }
    }

    private NodeList getComponentsNodes(Document doc) {
        return doc.getElementsByTagName("Components").item(0).getChildNodes();
    }

    /**
     * Each component is stored as a separate document under its own uid, so a composed document of
     * n components results in n saveComponent calls.
     */
    public void save(ComponentDocument componentDocument, String user) {
        List<ComponentDocument> components = extractComponents(componentDocument);
        for (ComponentDocument component : components) {
            componentStore.saveComponent(createDom(component), component.getUid(), user);
        }
    }

    /**
     * The model is written to a string and parsed back with a namespace-aware builder because the
     * store takes DOM documents; a parse failure is reported as "Error during serialization".
     */
    private Document createDom(ComponentDocument componentDocument) {
        ByteArrayInputStream inputStream = this.getDomInputStream(componentDocument);

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(inputStream);
        } catch (Exception e) {
            throw new BIBaseRuntimeException("Error during serialization", e);
        }
    }

    private ByteArrayInputStream getDomInputStream(ComponentDocument componentDocument) {
        String domString = this.serializer.writeStateIntoDomString(componentDocument, 0L);

        // If the string starts its XML declaration this way, the declared encoding is replaced
        // with utf-8 so it matches the bytes produced below, e.g. encoding="UTF-16" becomes
        // encoding="utf-8". Without that declaration the string is simply encoded as UTF-8.
        int encodingStart = domString.indexOf("<?xml version=\"1.0\" encoding=\"");
        ByteArrayInputStream inputStream;
        if (encodingStart >= 0) {
            // The searched prefix is 30 characters long, so this moves to the first character of
            // the encoding name, and encodingEnd is its closing quote.
            encodingStart += 30;
            int encodingEnd = domString.indexOf("\"", encodingStart);

            try {
                domString = domString.substring(0, encodingStart) + "utf-8" + domString.substring(encodingEnd);
                inputStream = new ByteArrayInputStream(domString.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                inputStream = new ByteArrayInputStream(domString.getBytes());
            }
        } else {
            inputStream = new ByteArrayInputStream(domString.getBytes(StandardCharsets.UTF_8));
        }

        return inputStream;
    }

    /**
     * Builds one single-component ComponentDocument per component, in model order, each keeping
     * the source's version and given the source's info provider; an empty component list yields an
     * empty result.
     */
    private List<ComponentDocument> extractComponents(ComponentDocument compDoc) {
        List<ComponentDocument> resultList = new ArrayList<ComponentDocument>();

        List<? extends ISzComponent> components = compDoc.getDocument().getComponents().getComponents();
        SzInfoProvider infoProvider = compDoc.getDocument().getComponents().getInfoProvider();

        for (ISzComponent component : components) {
            com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document doc = new com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document();
            doc.addComponent(component);
            doc.setVersion(compDoc.getDocument().getVersion());
            ComponentDocument compDocument = new ComponentDocument(component.getUid(), doc);
            doc.getComponents().setInfoProvider(infoProvider);
            resultList.add(compDocument);
        }

        return resultList;
    }

    /**
     * Like save, but any existing entry for a component uid is removed before that component is
     * created, so create also overwrites.
     */
    @Override
    public void create(ComponentDocument componentDocument, String user) {
        List<ComponentDocument> components = extractComponents(componentDocument);
        for (ComponentDocument component : components) {
            if (componentStore.isExisting(component.getUid())) {
                componentStore.removeComponent(component.getUid());
            }
            componentStore.createComponent(createDom(component), component.getUid(), user);
        }
    }

    /**
     * Delegates to the store with uid alone and returns the store's removal flag.
     */
    @Override
    public boolean remove(String uid, String user) {
        return componentStore.removeComponent(uid);
    }
}
