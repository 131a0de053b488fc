/*
 * Stand-in for the application server's web-services client runtime: the serializer of
 * xsd:int (values are Integers). Generated restricted types extend it and add their facet checks.
 */
package com.sap.engine.services.webservices.jaxrpc.encoding.primitive;

import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenReader;
import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenWriter;
import com.sap.engine.services.webservices.espbase.client.dynamic.types.Facet;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPDeserializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPSerializationContext;
import com.sap.engine.services.webservices.jaxrpc.exceptions.XmlUnmarshalException;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import org.w3c.dom.Node;

public class IntSD {

    public String _d_originalUri() {
        return "http://www.w3.org/2001/XMLSchema";
    }

    public String _d_originalLocalName() {
        return "int";
    }

    public Object deserialize(String content, SOAPDeserializationContext context, Class javaType)
        throws UnmarshalException {
        if (content == null) {
            return null;
        }
        try {
            return Integer.valueOf(content.trim());
        } catch (NumberFormatException e) {
            throw new XmlUnmarshalException("webservices_3100", _d_originalUri(), _d_originalLocalName());
        }
    }

    public Object deserialize(XMLTokenReader reader, SOAPDeserializationContext context, Class javaType)
        throws UnmarshalException {
        return deserialize(reader.getValue(), context, javaType);
    }

    public Object deserialize(Node node, SOAPDeserializationContext context, Class javaType)
        throws UnmarshalException {
        return deserialize(node.getTextContent(), context, javaType);
    }

    public String serialize(Object value, SOAPSerializationContext context) throws MarshalException {
        return value == null ? null : value.toString();
    }

    public void serialize(Object value, XMLTokenWriter writer, SOAPSerializationContext context)
        throws MarshalException, IOException {
        writer.writeContent(serialize(value, context));
    }

    public void serialize(Object value, Node node, SOAPSerializationContext context) throws MarshalException {
        node.appendChild(node.getOwnerDocument().createTextNode(serialize(value, context)));
    }

    public Facet[] _getFacets() {
        return new Facet[0];
    }

    public int _getTypeVariant() {
        return 0;
    }
}
