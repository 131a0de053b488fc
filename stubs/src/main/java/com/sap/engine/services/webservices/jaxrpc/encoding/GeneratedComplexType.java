/*
 * Stand-in for the application server's web-services client runtime: base class of the
 * generated complex types. The field table (FieldInfo) of a subclass drives the mapping of its
 * getters and setters to and from XML (see MimeHttpBinding).
 */
package com.sap.engine.services.webservices.jaxrpc.encoding;

public abstract class GeneratedComplexType {

    private static final FieldInfo[] NO_FIELDS = new FieldInfo[0];

    public abstract String _d_originalUri();

    public abstract String _d_originalLocalName();

    public int _getModelType() {
        return 3;
    }

    public FieldInfo[] _getFields() {
        return NO_FIELDS;
    }

    public int _getNumberOfFields() {
        return 0;
    }

    public AttributeInfo[] _getAttributes() {
        return new AttributeInfo[0];
    }

    public int _getNumberOfAttributes() {
        return 0;
    }

    /** The parent's fields first, then the type's own. */
    protected static FieldInfo[] _insertFieldInfo(FieldInfo[] parent, FieldInfo[] own) {
        FieldInfo[] all = new FieldInfo[parent.length + own.length];
        System.arraycopy(parent, 0, all, 0, parent.length);
        System.arraycopy(own, 0, all, parent.length, own.length);
        return all;
    }
}
