package com.sap.ip.bi.portalrfc.services.test;

import com.sap.mw.jco.JCO;
import com.sap.mw.jco.util.Codecs;
import com.sap.security.api.IUser;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.clusterinformation.IClusterInformation;
import com.torberel.portal.prt.service.notification.INotificationService;
import com.torberel.portal.prt.service.notification.TopicData;
import com.torberel.portal.prt.service.notification.TopicDataContainer;

import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Useful methods to work with rfc clusters.
 * 
 */
final class ClusterImpl {

    private static final String E_CLUSTER_ID = "E_CLUSTER_ID";

    private static final String E_SAP_J2EE_SERVER_DIRECTORY = "E_SAP_J2EE_SERVER_DIRECTORY";

    private static final String E_IS_DISPATCHER = "E_IS_DISPATCHER";

    private static final String E_CORE_VERSION = "E_CORE_VERSION";

    private static final String E_OS_NAME = "E_OS_NAME";

    private static final String E_PRT_BRIDGE_VERSION_MANIFEST = "E_PRT_BRIDGE_VERSION_MANIFEST";

    private static final String E_SERVER_IP = "E_SERVER_IP";

    private static final String E_SERVER_NAME = "E_SERVER_NAME";

    private static final String E_SERVER_PORT = "E_SERVER_PORT";

    private static final String E_CLUSTERS_XML = "E_CLUSTERS_XML";

    private static final String CLUSTER_ID = "cluster_id";

    private static final String IS_DISPATCHER = "is_dispatcher";

    private static final char ABAP_TRUE = 'X';

    private static final char ABAP_FALSE = ' ';

    private static final String CORE_VERSION = "core_version";

    private static final String OS_NAME = "os_name";

    private static final String PRT_BRIDGE_VERSION_MANIFEST = "prt_bridge_version_manifest";

    private static final String SERVER_IP = "server_ip";

    private static final String SERVER_NAME = "server_name";

    private static final String SERVER_PORT = "server_port";

    /**
     * Converts the string and has the side effect of returning only on valid
     * cluster ids.
     * 
     * @param clusterIdString the string to convert
     * @return the cluster id
     * @throws Exception if the string is not a valid cluster id
     */
    static int convertToClusterId(String clusterIdString) throws Exception {
        int clusterId;

        try {
            // A null or non-numeric string makes parseInt throw NumberFormatException, so both
            // cases end up as the same "Invalid number format" exception.
            clusterId = Integer.parseInt(clusterIdString);
        } catch (NumberFormatException nfe) {
            throw new Exception("Invalid number format: " + clusterIdString);
        }

        // The id parsed, but it may name a dispatcher or an id that is not in the cluster. Either
        // case is rejected here so callers never publish to it.
        if (!isServer(clusterId)) {
            throw new Exception("No server: " + clusterIdString);
        }

        return clusterId;
    }

    /**
     * Determine whether the cluster id belongs to a server.
     * 
     * @param clusterId the cluster id to check.
     * @return <code>true</code> if the cluster id is a server. <code>false</code> otherwise
     */
    static boolean isServer(int clusterId) {
        IClusterInformation clusterInformationService = (IClusterInformation) PortalRuntime.getRuntimeResources().getService(
                "com.sap.portal.runtime.system.clusterinformation.clusterinformation");
        int[] idClusterElements = clusterInformationService.getIDClusterElements();
        for (int idClusterElement : idClusterElements) {
            // An id counts as a server only if it is listed in the cluster and is not a
            // dispatcher. So a dispatcher id returns false even though it exists.
            if (idClusterElement == clusterId && !clusterInformationService.isDispatcher(idClusterElement)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Add a String topic to the topic data container.
     * 
     * @param container the topic data container
     * @param topic the topic name
     * @param topicValue the topic value
     */
    static void addStringTopic(TopicDataContainer container, String topic, String topicValue) {
        TopicData topicData = new TopicData(TopicDataContainer.STRING, topicValue);
        container.addTopicData(topic, topicData);
    }

    /**
     * Add an int topic to the topic data container.
     * 
     * @param container the topic data container
     * @param topic the topic name
     * @param topicValue the topic value
     */
    static void addIntTopic(TopicDataContainer container, String topic, int topicValue) {
        String stringValue = Integer.toString(topicValue);
        // Ints travel as decimal strings, for example 2 becomes "2". getIntTopic must parse them
        // back, and it throws NumberFormatException on any other text.
        TopicData topicData = new TopicData(TopicDataContainer.STRING, stringValue);
        container.addTopicData(topic, topicData);
    }

    /**
     * Add a byte array topic to the topic data container.
     * 
     * @param container the topic data container
     * @param topic the topic name
     * @param topicValue the topic value
     */
    static void addByteArrayTopic(TopicDataContainer container, String topic, byte[] topicValue) {
        // Byte arrays travel as Base64 text because the topic value is a String. For example, 3
        // bytes become 4 characters, and getByteArrayTopic reverses this.
        char[] encodedChars = Codecs.Base64.encode(topicValue);
        String stringValue = new String(encodedChars);
        TopicData topicData = new TopicData(TopicDataContainer.STRING, stringValue);
        container.addTopicData(topic, topicData);
    }

    /**
     * Extract a String topic from the container.
     * 
     * @param topicDataContainer the topic data container
     * @param topic the topic name
     * @return the String value of the topic
     */
    static String getStringTopic(TopicDataContainer topicDataContainer, String topic) {
        TopicData topicData = topicDataContainer.getTopicDataValue(topic);
        String topicValue = topicData.getTopicValue();
        return topicValue;
    }

    /**
     * Extract an int topic from the container.
     * 
     * @param topicDataContainer the topic data container
     * @param topic the topic name
     * @return the int value of the topic
     */
    static int getIntTopic(TopicDataContainer topicDataContainer, String topic) {
        TopicData topicData = topicDataContainer.getTopicDataValue(topic);
        String topicValue = topicData.getTopicValue();
        // This parses the decimal string written by addIntTopic. Text that is not a number throws
        // NumberFormatException to the caller.
        int intValue = Integer.parseInt(topicValue);
        return intValue;
    }

    /**
     * Extract a byte array topic from the container.
     * 
     * @param topicDataContainer the topic data container
     * @param topic the topic name
     * @return the byte array value of the topic
     */
    static byte[] getByteArrayTopic(TopicDataContainer topicDataContainer, String topic) {
        TopicData topicData = topicDataContainer.getTopicDataValue(topic);
        String topicValue = topicData.getTopicValue();
        byte[] byteArrayValue = Codecs.Base64.decode(topicValue);
        return byteArrayValue;
    }

    /**
     * Shortcut to publish a message with topic data container.
     * 
     * @param clusterIdString the cluster id
     * @param request the topic data container to publish
     * @return the response
     * @throws Exception iff the cluster id is invalid
     */
    static TopicDataContainer publishAndWait(String clusterIdString, TopicDataContainer request) throws Exception {
        int clusterId = convertToClusterId(clusterIdString);

        String topicName = request.getTopicName();

        INotificationService notificationService = (INotificationService) PortalRuntime.getRuntimeResources().getService(
                "com.sap.portal.runtime.system.notification.notification");
        // The message goes out under the topic name the request container was built with. The
        // receiving node therefore sees that same name, for example RSWR_LOGGER_CONFIG_GET.
        TopicDataContainer response = notificationService.publishAndWait(clusterId, topicName, request);

        return response;
    }

    /**
     * Shortcut to broadcast a message with topic data container.
     * 
     * @param request the topic data container to broadcast
     * @return the responses
     */
    static TopicDataContainer[] broadcastAndWait(TopicDataContainer request) {
        String topicName = request.getTopicName();

        INotificationService notificationService = (INotificationService) PortalRuntime.getRuntimeResources().getService(
                "com.sap.portal.runtime.system.notification.notification");
        // Every cluster element receives the request. The array holds one response container per
        // reply, and the caller checks each of them.
        TopicDataContainer[] responses = notificationService.broadcastAndWait(topicName, request);

        return responses;
    }

    /**
     * Handle the request for non-rfc related fields supplied by the function.
     * 
     * @param function the function
     * @param user the user
     * @return the function
     */
    public static JCO.Function handleRequestForRSWR_CLUSTER_INFO_GET(JCO.Function function, IUser user) {
        IClusterInformation cluster = (IClusterInformation) PortalRuntime.getRuntimeResources().getService(
                "com.sap.portal.runtime.system.clusterinformation.clusterinformation");
        JCO.ParameterList exporting = function.getExportParameterList();

        int clusterId = cluster.getNodeId();
        String clusterIdString = Integer.toString(clusterId);

        // The node id and the port below are exported as strings, not as ABAP integers.
        exporting.setValue(clusterIdString, E_CLUSTER_ID);

        boolean isDispatcher = cluster.isDispatcher(clusterId);
        if (isDispatcher) {
            // ABAP flags use 'X' for true and a blank for false, not a Java boolean.
            exporting.setValue(ABAP_TRUE, E_IS_DISPATCHER);
        } else {
            exporting.setValue(ABAP_FALSE, E_IS_DISPATCHER);
        }

        String coreVersion = cluster.getCoreVersion(clusterId);
        exporting.setValue(coreVersion, E_CORE_VERSION);

        String osName = cluster.getOSName(clusterId);
        exporting.setValue(osName, E_OS_NAME);

        String prtBridgeVersionManifest = cluster.getPRTBridgeVersionManifest(clusterId);
        exporting.setValue(prtBridgeVersionManifest, E_PRT_BRIDGE_VERSION_MANIFEST);

        String serverIp = cluster.getServerIP(clusterId);
        exporting.setValue(serverIp, E_SERVER_IP);

        String serverName = cluster.getServerName(clusterId);
        exporting.setValue(serverName, E_SERVER_NAME);

        int serverPort = cluster.getServerPort(clusterId);
        String serverPortString = Integer.toString(serverPort);
        exporting.setValue(serverPortString, E_SERVER_PORT);

        String sapJ2EEServerDirectory = cluster.getSAPJ2EEServerDirectory();
        exporting.setValue(sapJ2EEServerDirectory, E_SAP_J2EE_SERVER_DIRECTORY);

        // Build up XML
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is set before the builder is created, because the factory settings
        // only affect builders made afterwards.
        docBuilderFactory.setNamespaceAware(true);

        DocumentBuilder docBuilder = null;
        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException pce) {
            // Only the message is kept, so the original exception's cause and stack are lost. The
            // same applies to the two wrappers below.
            throw new RuntimeException(pce.getMessage());
        }

        DOMImplementation domImplementation = docBuilder.getDOMImplementation();

        // The document has an empty namespace URI and no doctype. Its root element is <clusters>.
        Document document = domImplementation.createDocument("", "clusters", null); // namespace //$NON-NLS-1$//$NON-NLS-2$
        Element clustersElement = document.getDocumentElement();

        int[] idClusterElements = cluster.getIDClusterElements();
        // Every cluster element gets a <cluster> entry, dispatchers included, because no isServer
        // filter is applied here. This differs from the single-node export fields above, which
        // describe only the node handling the call.
        for (int id : idClusterElements) {
            Element clusterElement = document.createElement("cluster"); //$NON-NLS-1$
            clustersElement.appendChild(clusterElement);

            appendClusterInfoToXml(document, clusterElement, cluster, id);
        }

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = null;
        try {
            transformer = transformerFactory.newTransformer();
        } catch (TransformerConfigurationException tce) {
            throw new RuntimeException(tce.getMessage());
        }
        transformer.setOutputProperty(OutputKeys.METHOD, "xml"); //$NON-NLS-1$
        // No XML declaration is written, so the export is just the element tree.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); //$NON-NLS-1$
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$

        DOMSource domSource = new DOMSource(document);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        StreamResult streamResult = new StreamResult(outputStream);
        try {
            transformer.transform(domSource, streamResult);
        } catch (TransformerException te) {
            throw new RuntimeException(te.getMessage());
        }

        String xmlString = outputStream.toString();
        String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
        // This removes any line separators the transformer writes before the root element, so the
        // exported text starts at "<clusters". With "\r\n" as the separator, each pass drops two
        // characters.
        while (xmlString.startsWith(lineSeparator)) { // strip leading line separators
            xmlString = xmlString.substring(lineSeparator.length());
        }

        exporting.setValue(xmlString, E_CLUSTERS_XML);

        return function;
    }

    /**
     * Appends specific information for one cluster to an xml document.
     * 
     * @param document the xml document to append to
     * @param clusterElement the parent element for the information
     * @param cluster the cluster to append
     * @param clusterId the cluster id
     */
    private static void appendClusterInfoToXml(Document document, Element clusterElement, IClusterInformation cluster, int clusterId) {
        String clusterIdString = Integer.toString(clusterId);
        appendNode(clusterElement, CLUSTER_ID, clusterIdString);

        boolean isDispatcher = cluster.isDispatcher(clusterId);
        String isDispatcherString = null;
        if (isDispatcher) {
            // The same 'X'/blank convention as E_IS_DISPATCHER applies, written as a one-character
            // string.
            isDispatcherString = String.valueOf(ABAP_TRUE);
        } else {
            isDispatcherString = String.valueOf(ABAP_FALSE);
        }
        appendNode(clusterElement, IS_DISPATCHER, isDispatcherString);

        String coreVersion = cluster.getCoreVersion(clusterId);
        appendNode(clusterElement, CORE_VERSION, coreVersion);

        String osName = cluster.getOSName(clusterId);
        appendNode(clusterElement, OS_NAME, osName);

        String manifest = cluster.getPRTBridgeVersionManifest(clusterId);
        appendNode(clusterElement, PRT_BRIDGE_VERSION_MANIFEST, manifest);

        String serverIp = cluster.getServerIP(clusterId);
        appendNode(clusterElement, SERVER_IP, serverIp);

        String serverName = cluster.getServerName(clusterId);
        appendNode(clusterElement, SERVER_NAME, serverName);

        int serverPort = cluster.getServerPort(clusterId);
        String serverPortString = Integer.toString(serverPort);
        appendNode(clusterElement, SERVER_PORT, serverPortString);
    }

    /**
     * Append a node with name and value to the owner.
     * 
     * @param owner the owner element
     * @param name the name
     * @param value the value
     */
    private static void appendNode(Element owner, String name, String value) {
        // New nodes must be created by the owner's own document. Nodes from another document
        // cannot be appended to this element.
        Document document = owner.getOwnerDocument();

        Element element = document.createElement(name);
        owner.appendChild(element);

        Text text = document.createTextNode(value);
        element.appendChild(text);
    }
}
