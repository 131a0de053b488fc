/*
 * Tests the deserializer that reads a namespace-aware DOM into the model classes. An element's
 * namespace URI is taken as a package and its local name as a class in that package. A root
 * element in the model namespace is therefore read together with its Version attribute. An element
 * whose namespace is another package makes parse throw IllegalArgumentException. A last test
 * compares two axis tuples built by hand, without any XML.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ElementFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMember;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/** Reading a persisted document: its elements name the classes of the model package. */
class XamlDomDeserializerTest {

  /**
   * Used as the default namespace URI of each test document, so unprefixed elements such as
   * Document and Components resolve in this package.
   */
  private static final String MODEL = "com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes";

  private static Document dom(String xml) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness has to be on, because without it the parsed elements carry no namespace
    // URI for the deserializer to map to a package.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  void documentInTheModelNamespaceIsRead() throws Exception {
    Document dom = dom("<Document xmlns=\"" + MODEL + "\" Version=\"0.2\"/>");
    assertEquals("0.2", new XamlDomDeserializer(new ElementFactory()).parse("C1", dom).getDocument().getVersion());
  }

  @Test
  void elementInTheNamespaceOfAnotherPackageIsRefused() throws Exception {
    Document dom = dom("<Document xmlns=\"" + MODEL + "\"><Components><Components.Components>"
        + "<u:ArrayList xmlns:u=\"java.util\"/></Components.Components></Components></Document>");
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> new XamlDomDeserializer(new ElementFactory()).parse("C1", dom));
    // The message names both the local name and the namespace of the refused element, which here
    // is ArrayList in java.util.
    assertEquals("No class with name ArrayList in namespace java.util.", e.getMessage());
  }

  @Test
  void tuplesWithTheSameFirstMemberMatchUpToIndexZero() {
    SzMember us = new SzMember("US");
    SzAxisTuple a = new SzAxisTuple();
    SzAxisTuple b = new SzAxisTuple();
    for (SzAxisTuple t : new SzAxisTuple[] {a, b}) {
      SzAxisTupleElement e = new SzAxisTupleElement();
      e.setCharacteristicMember(us);
      t.getTupleElements().add(e);
    }
    // Each tuple holds one element with the same member object, so the two match from index 0 and
    // equalsUpToIndex gives 0.
    assertEquals(0, a.equalsUpToIndex(b));
  }
}
