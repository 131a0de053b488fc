/*
 * Stand-in for the availability monitor's scenario framework (com.sap.util.monitor.grmg): a
 * scenario the monitor posts, with its components in the order given. As XML (GRMFactory):
 *   <scenario><scenname/><scenversion/><sceninst/><component><compname/><compversion/></component>...</scenario>
 * The answer holds each component with its <messages>.
 */
package com.sap.util.monitor.grmg;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GrmgScenario {

    private final ArrayList components = new ArrayList();
    private String name = "", version = "", instance = "";

    public GrmgScenario() {
    }

    public GrmgScenario(String name, String version, String instance) {
        this.name = name;
        this.version = version;
        this.instance = instance;
    }

    /** Reads a scenario from its XML text. */
    public static GrmgScenario parse(String xml) throws Exception {
        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        Element root = d.getDocumentElement();
        GrmgScenario s = new GrmgScenario(text(root, "scenname"), text(root, "scenversion"), text(root, "sceninst"));
        NodeList list = root.getElementsByTagName("component");
        for (int i = 0; i < list.getLength(); i++) {
            Element c = (Element) list.item(i);
            s.addComponent(new GrmgComponent(text(c, "compname"), text(c, "compversion")));
        }
        return s;
    }

    private static String text(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
    }

    public String getName() {
        return name;
    }

    public int getNumberOfComponents() {
        return components.size();
    }

    public GrmgComponent getComponent(int index) {
        return (GrmgComponent) components.get(index);
    }

    public String toXml() {
        StringBuffer b = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?><scenario>");
        element(b, "scenname", name);
        element(b, "scenversion", version);
        element(b, "sceninst", instance);
        for (int i = 0; i < components.size(); i++)
            b.append(((GrmgComponent) components.get(i)).toXml());
        return b.append("</scenario>").toString();
    }

    static void element(StringBuffer b, String tag, String value) {
        b.append('<').append(tag).append('>');
        String v = value == null ? "" : value;
        for (int i = 0; i < v.length(); i++) {
            char ch = v.charAt(i);
            if (ch == '<') b.append("&lt;");
            else if (ch == '>') b.append("&gt;");
            else if (ch == '&') b.append("&amp;");
            else b.append(ch);
        }
        b.append("</").append(tag).append('>');
    }

    public void addComponent(GrmgComponent component) {
        components.add(component);
    }

    public ArrayList getComponents() {
        return components;
    }

    public GrmgComponent getComponent(String name) {
        for (int i = 0; i < components.size(); i++) {
            GrmgComponent component = (GrmgComponent) components.get(i);
            if (name.equals(component.getName())) {
                return component;
            }
        }
        return null;
    }
}
