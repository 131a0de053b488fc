/*
 * Binds an anonymous integer simple type of the xml-analysis schema to the IntSD codec. Each
 * serialize and deserialize override hands its arguments straight to IntSD, so this class adds no
 * checking of its own. It only supplies the schema location, the namespace URI and a totalDigits
 * facet of 10 for the framework to read. BeginRangeInner has the same body and differs only in the
 * path it reports.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenReader;
import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenWriter;
import com.sap.engine.services.webservices.espbase.client.dynamic.types.Facet;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPDeserializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPSerializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.primitive.IntSD;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import org.w3c.dom.Node;

 public class BeginRange extends IntSD {


    public BeginRange() {}

    public String _d_originalLocalName() {
        // The simple type has no name in the schema, so it is identified by this path from the
        // WSDL definitions down through nested elements to its simpleType node.
        return "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[3]/s:complexType/s:complexContent/s:extension/s:sequence/s:element/s:complexType/s:sequence/s:element[2]/s:simpleType"; 
    }
     public String _d_originalUri() { 
        return "urn:schemas-microsoft-com:xml-analysis";
    }

   public Object deserialize(String lexicalValue, SOAPDeserializationContext context, Class javaType) throws UnmarshalException {
        Object javaObject = super.deserialize(lexicalValue, context, javaType);
        return javaObject;
   }

    public Object deserialize(XMLTokenReader reader, SOAPDeserializationContext context, Class javaType) throws UnmarshalException {
        Object retObject = super.deserialize(reader, context, javaType);
        return retObject;
    }

    public Object deserialize(Node domNode, SOAPDeserializationContext context, Class javaType) throws UnmarshalException {
        Object javaObject = super.deserialize(domNode, context, javaType);
        return javaObject;
    }

    public String serialize(Object value, SOAPSerializationContext context) throws MarshalException
    {
        return super.serialize(value, context);
    }

    public void serialize(Object value, XMLTokenWriter writer, SOAPSerializationContext context) throws MarshalException, IOException
    {
        super.serialize(value, writer, context);
    }

    public void serialize(Object value, Node destinationNode, SOAPSerializationContext context) throws MarshalException
    {
        super.serialize(value, destinationNode, context);
    }

    public Facet[] _getFacets() {
		Facet[] facets;
		facets = new Facet[1];
		// This is metadata only: the delegating overrides above never count digits, so a value is
		// not rejected here for its length.
		facets[0] = new Facet("totalDigits", "10");
		return facets;
	}

	public int _getTypeVariant() {
		return 0;
	}
}
