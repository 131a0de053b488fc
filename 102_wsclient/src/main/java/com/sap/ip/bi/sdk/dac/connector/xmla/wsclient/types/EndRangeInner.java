/*
 * Gives a second int-valued simple type the same IntSD behaviour and totalDigits facet of 10 as
 * EndRange, but bound to a different schema location. Every serialize and deserialize override
 * forwards to IntSD and returns its result untouched, so this class adds only its identity
 * (namespace URI and schema path) and its facet list.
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

public class EndRangeInner extends IntSD  {

  public String _d_originalLocalName() {
    // This path starts at the third top-level element and its second child, where EndRange starts
    // at the first top-level element and its third child. Only the schema location separates the
    // two classes.
    return "/w:definitions/w:types/s:schema/s:element[3]/s:complexType/s:sequence/s:element[2]/s:complexType/s:complexContent/s:extension/s:sequence/s:element/s:complexType/s:sequence/s:element[3]/s:simpleType";
  }

  public String _d_originalUri() {
    return "urn:schemas-microsoft-com:xml-analysis";
  }

  /**
   * Returns a new array per call. Ten digits is the most an int can have, for example 2147483647,
   * so the facet never rules out a Java int on size alone.
   */
  public Facet[] _getFacets() {
    Facet[] result = new Facet[1];
    result[0] = new Facet("totalDigits", "10");
    return result;
  }

  /**
   * Each deserialize overload, from a string, a token reader or a DOM node, yields IntSD's result
   * unchanged.
   */
  public Object deserialize(String s, SOAPDeserializationContext context, Class javaType) throws UnmarshalException {
    Object result = super.deserialize(s, context, javaType);
    return result;
  }

  public Object deserialize(XMLTokenReader reader, SOAPDeserializationContext context, Class javaType) throws UnmarshalException {
    Object result = super.deserialize(reader, context, javaType);
    return result;
  }

  public Object deserialize(Node node, SOAPDeserializationContext context, Class javaType) throws UnmarshalException {
    Object result = super.deserialize(node, context, javaType);
    return result;
  }

  /**
   * Each serialize overload, to a string, a token writer or a DOM node, is IntSD's behaviour with
   * nothing added.
   */
  public String serialize(Object javaValue, SOAPSerializationContext context) throws MarshalException {
    return super.serialize(javaValue, context);
  }

  public void serialize(Object javaValue, XMLTokenWriter writer, SOAPSerializationContext context) throws MarshalException, IOException {
    super.serialize(javaValue, writer, context);
  }

  public void serialize(Object javaValue, Node node, SOAPSerializationContext context) throws MarshalException {
    super.serialize(javaValue, node, context);
  }

  public int _getTypeVariant() {
    return 0;
  }
}
