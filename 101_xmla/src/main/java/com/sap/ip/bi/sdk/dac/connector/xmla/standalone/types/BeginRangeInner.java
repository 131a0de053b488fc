/*
 * Integer simple type for another element of the XML-analysis schema, with the same pass-through
 * behaviour as BeginRange. Each deserialize overload returns IntSD's result unchanged and each
 * serialize overload delegates directly, so the type only adds its schema location and a reported
 * totalDigits facet of 10. The facet is not enforced by any method in the class.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.standalone.types;

import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenReader;
import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenWriter;
import com.sap.engine.services.webservices.espbase.client.dynamic.types.Facet;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPDeserializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPSerializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.primitive.IntSD;

import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import org.w3c.dom.Node;

public class BeginRangeInner extends IntSD {

  public java.lang.String _d_originalLocalName() {

    // Only difference from BeginRange: the path starts at the third top-level element and goes
    // through its second child element before reaching the simpleType.
    return "/w:definitions/w:types/s:schema/s:element[3]/s:complexType/s:sequence/s:element[2]/s:complexType/s:complexContent/s:extension/s:sequence/s:element/s:complexType/s:sequence/s:element[2]/s:simpleType";
  }

  public java.lang.String _d_originalUri() {

    return "urn:schemas-microsoft-com:xml-analysis";
  }

  public Object deserialize(java.lang.String content,
    SOAPDeserializationContext context, Class resultClass)
    throws UnmarshalException {

    // No digit count check is made after decoding; the result is whatever IntSD returns.
    Object result = super.deserialize(content, context, resultClass);
    return result;
  }

  public Object deserialize(XMLTokenReader reader,
    SOAPDeserializationContext context, Class resultClass)
    throws UnmarshalException {

    Object result = super.deserialize(reader, context, resultClass);
    return result;
  }

  public Object deserialize(Node node, SOAPDeserializationContext context,
    Class resultClass) throws UnmarshalException {

    Object result = super.deserialize(node, context, resultClass);
    return result;
  }

  public java.lang.String serialize(Object obj, SOAPSerializationContext context)
    throws MarshalException {

    // Writing also skips the facet, so any value IntSD accepts is sent.
    return super.serialize(obj, context);
  }

  public void serialize(Object obj, XMLTokenWriter writer,
    SOAPSerializationContext context) throws MarshalException, java.io.IOException {

    super.serialize(obj, writer, context);
  }

  public void serialize(Object obj, Node node, SOAPSerializationContext context)
    throws MarshalException {

    super.serialize(obj, node, context);
  }

  public Facet[] _getFacets() {

    Facet[] result = new Facet[1];
    // Reported to callers that inspect facets; kept equal to BeginRange's limit of 10.
    result[0] = new Facet("totalDigits", "10");
    return result;
  }

  public int _getTypeVariant() {

    return 0;
  }
}
