/*
 * Supplies fallback behaviour for every node method, so subclasses override only what they
 * support. Type getters answer UNKNOWN, most text and property getters answer null, and getId and
 * getName both derive from getTechnicalName. Search helpers return fresh empty maps and new
 * criteria, portal object creation is refused with an exception, and toString composes type, name
 * and text.
 */
package com.sap.ip.bi.bics.objectservices.generic;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;
import com.sap.ip.bi.bics.objectservices.search.impl.OsSearchCriteria;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Generic definition of an Object Services node.
 */
public abstract class OsNode implements IOsNode, IOsPropertiesRawValueSupport {

    /**
     * Destructor
     */
	public void destroy() {
    }

    /**
     * {@inheritDoc}
     */
    public OsNodeType getType() {
        return OsNodeType.UNKNOWN;
    }

    /**
     * {@inheritDoc}
     */
    public OsNodeType getIconType() {
        return OsNodeType.UNKNOWN;
    }

    /**
     * {@inheritDoc}
     */
    public OsNodeType getHierarchyType() {
        return OsNodeType.UNKNOWN;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isFolder() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public String getText() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getId() {
        // Id and name both fall back to the technical name, so a subclass that overrides only
        // getTechnicalName gets all three consistent; without that override all three are null.
        return getTechnicalName();
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return getTechnicalName();
    }

    /**
     * {@inheritDoc}
     */
    public String getAlternativeName() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getTechnicalName() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getNativePath() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Properties getProperties() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Properties getPropertiesRawValues() {
        // Unlike getProperties, which returns null, this builds a new empty Properties on each
        // call, so callers can modify it without affecting the node.
        return new Properties();
    }

    /**
     * {@inheritDoc}
     */
    public void addToHistory() {
        // default implementation does nothing
    }

    /**
     * {@inheritDoc}
     */
    public Object getAttributeValue(OsAttributeType attributeType) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public boolean createPortalObject(String objectClass, IParameterList properties, List pages) {
        // Callers must expect this exception unless a subclass overrides the method.
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    public Map getSearchAttributesUnion() {
        // A new map is created on each call, so no state is shared between callers.
        return new HashMap();
    }

    /**
     * {@inheritDoc}
     */
    public Map getSearchAttributesIntersection() {
        return new HashMap();
    }

    /**
     * {@inheritDoc}
     */
    public IOsSearchCriteria createSearchCriteria() {
        return new OsSearchCriteria();
    }

    /**
     * Answers a string representing the receiver.<br>
     * The answered string consists of the <code>name</code> of the receiver.
     * 
     * @return a <code>String</code> representation of the receiver
     */
    public String toString() {
        // The buffer comes from a factory and is handed back by resolveAndRelease, so any new exit
        // path must still reach that call.
        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(OsNode.class);
        buffer.append(getType().toString());
        buffer.append(": ");
        buffer.append(getName());
        // Text is appended only when present and different from the name: type Unknown, name Q1
        // and text Sales give Unknown: Q1 ("Sales"), while text Q1 gives just Unknown: Q1.
        if (getText() != null && !getText().equals(getName())) {
            buffer.append(" (\"");
            buffer.append(getText());
            buffer.append("\")");
        }
        return buffer.resolveAndRelease();
    }
}
