package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.foundation.JmiException;

import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefObject;

import org.xml.sax.Attributes;

/**
 * Reads the Corba type code of a data type element. When the data type element closes,
 * the type code is resolved to an equivalent MOF type, which is registered under the
 * xmi.id and passed to the parent element.
 */
public class XmiDataTypeElement extends XmiElement
{
    /** Set while the type code is read. The current type code node is stored in "node". */
    private boolean typeCodeReading = false;
    private Node node = null;
    private String xmiId;
    private String annotation = null;

    public XmiDataTypeElement(XmiElement parent, XmiContext context, String name, Attributes attrs)
    {
        super(parent,context);
        xmiId = attrs.getValue("xmi.id");
        annotation = attrs.getValue("annotation");
    }

    @Override
    public XmiElement startSubElement(String qName, Attributes attrs)
    {
        // Sub-elements before the one whose name ends with "typeCode" are skipped. That element
        // only switches reading on and does not become a node.
        if (!typeCodeReading) {
            if (qName.endsWith("typeCode")) typeCodeReading = true;
            return this;
        }
        // The first node must be XMI.CorbaTypeCode, otherwise 2125 is thrown.
        if (node == null && !qName.equals("XMI.CorbaTypeCode")) throw new JmiException("2125",new Object[] {qName});
        // The new node becomes the current one under the previous node, and every node carries the
        // DataType element's annotation.
        node = new Node(qName, attrs, node);
        node.annotation = annotation;
        return this;
    }

    @Override
    public XmiElement endElement(String qName)
    {
        if (typeCodeReading) {
            // Closing a node steps back to its parent. Closing the root ends reading but leaves
            // the root in node, and resolveCorbaType later descends into the root's first child.
            if (node.parent != null) node = node.parent;
            else typeCodeReading = false;
            return this;
        }
        else if (!qName.endsWith("DataType")) return this;

        RefObject typeEquivalent = context.resolveCorbaType(node);
        if (xmiId != null) context.putReference(xmiId, typeEquivalent);
        // At top level the type is only registered under its xmi.id and is not handed to the
        // parent.
        if (!(parent instanceof XmiContent)) parent.receiveValue(typeEquivalent);
        return parent;
    }

    public static class Node
    {
        public Node parent;
        public List subnodes = new ArrayList();
        public String name;
        public String tcName;
        public String annotation = null;

        public Node(String name,Attributes attrs,Node parent)
        {
            this.parent = parent;
            this.name = name;
            // tcName is null when the xmi.tcName attribute is missing.
            this.tcName = attrs.getValue("xmi.tcName");
            if (parent != null) parent.addSubNode(this);
        }
        public void addSubNode(Node subNode)
        {
            subnodes.add(subNode);
        }
        public Node firstSubNode()
        {
            return (Node)subnodes.get(0);
        }
    }
}
