/*
 * Stand-in for the application server's web-services client runtime: the registry that maps
 * schema types (namespace URI and local name) to the serializer classes of simple types. It is
 * read from an XML file of the form
 *   <TypeMappingRegistry>
 *     <TypeMapping encoding="...">
 *       <Type uri="..." local="..." serializer="class name"/>
 *     </TypeMapping>
 *   </TypeMappingRegistry>
 * Serializers are created with the class loader given to fromXML.
 */
package com.sap.engine.services.webservices.jaxrpc.encoding;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TypeMappingRegistryImpl {

    private final Map defaultMapping = new HashMap();

    public void fromXML(InputStream in, ClassLoader loader) throws Exception {
        if (in == null) {
            throw new IllegalArgumentException("no type mapping file");
        }
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getDocumentElement();
            NodeList types = root.getElementsByTagName("Type");
            for (int i = 0; i < types.getLength(); i++) {
                Element type = (Element) types.item(i);
                Class c = Class.forName(type.getAttribute("serializer"), true, loader);
                defaultMapping.put(new QName(type.getAttribute("uri"), type.getAttribute("local")), c);
            }
        } finally {
            in.close();
        }
    }

    /** The mappings of schema type names to serializer classes. */
    public Map getDefaultTypeMapping() {
        return defaultMapping;
    }

    /** A new serializer for the schema type, or null when the type isn't registered. */
    public Object getSerializer(String uri, String localName) {
        Class c = (Class) defaultMapping.get(new QName(uri, localName));
        if (c == null) {
            return null;
        }
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("serializer " + c.getName() + ": " + e);
        }
    }
}
