/*
 * Property name constants in two groups. The first is an upper-case group, two of whose values are
 * taken from SharedMetadataParameter. The second is a lower-case group of standard resource
 * property names, which the comment below places mostly in the declared namespace.
 */
package com.sap.ip.bi.km.base;

import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

public interface IPropertyNames {

    // constants for KM
    public static final String PROPNAME_DOCUMENT_CLASS = "DOCUMENT_CLASS";
    /**
     * Values do not always follow the constant names: PROPNAME_BI_DISPLAY_NAME is "DISPLAY_NAME",
     * PROPNAME_USE_STYLESHEET is "PortalStyleSheet" and PROPNAME_KEYFIGURE is "KEY_FIGURE". Refer
     * to the constants, not to spellings derived from their names.
     */
    public static final String PROPNAME_DOCUMENT_TYPE = "DOCUMENT_TYPE";
    public static final String PROPNAME_SYSTEM_ALIAS = "SYSTEM_ALIAS";
    public static final String PROPNAME_BI_DISPLAY_NAME = "DISPLAY_NAME";
    public static final String PROPNAME_USE_STYLESHEET = "PortalStyleSheet";
    /**
     * These two are read from SharedMetadataParameter when the interface initializes, so they are
     * not compile-time constants. They are not inlined into callers and cannot serve as switch
     * case labels.
     */
    public static final String PROPNAME_OBJECT_TYPE = SharedMetadataParameter.OBJECT_TYPE.getName();
    public static final String PROPNAME_OBJECT_NAME = SharedMetadataParameter.OBJECT_NAME.getName();
    public static final String PROPNAME_IS_DEFAULT = "IS_DEFAULT";
    public static final String PROPNAME_INFOPROVIDER = "INFOPROVIDER";

    public static final String PROPNAME_QUERY_VIEW = "QUERY_VIEW";
    public static final String PROPNAME_QUERY = "QUERY";
    public static final String PROPNAME_KEYFIGURE = "KEY_FIGURE";

    // constants for ikm
    public static final String DOCUMENTATION = "documentation";

    // The namespace of the majority of properties from the SAP_WCM_NAMESPACE
    // schema
    public static final String SAP_WCM_NAMESPACE = "http://torberel.com/xmlns/cm";

    public static final String RESOURCENAME = "resourcename";
    public static final String RESOURCETYPE = "resourcetype";
    public static final String CREATED = "created";
    public static final String CREATEDBY = "createdby";
    public static final String MODIFIED = "modified";
    public static final String MODIFIEDBY = "modifiedby";
    public static final String COLLECTION = "collection";
    public static final String LINKTYPE = "linktype";
    public static final String READONLY = "readonly";
    public static final String HIDDEN = "hidden";
    public static final String DISPLAYNAME = "displayname";
    public static final String DESCRIPTION = "description";
    public static final String CONTENTLENGTH = "contentlength";
    public static final String CONTENTTYPE = "contenttype";
    public static final String CONTENTENCODING = "contentencoding";
    public static final String CONTENTLANGUAGE = "contentlanguage";
    public static final String INDEX_CONTENT = "index-content";
    public static final String FOLLOW_LINKS = "follow-links";
    public static final String ETAG = "etag";
    public static final String PROP_EXTENSION = "extension";
}
