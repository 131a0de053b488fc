package com.sap.ip.bi.bics.objectservices.generic;

import java.util.Date;

/**
 * Typed key for a node attribute: a string constant plus the Java class of its values. There is no
 * registry, so constants are not checked for uniqueness, and a name cannot be mapped back to an
 * instance. equals is not overridden, so two instances are equal only when they are the same
 * object; compare against the static fields. Subclasses such as OsAttributeAdvancedSearchType add
 * their own constants through the protected constructors.
 */
public class OsAttributeType {

	/**
	 * Attribute holding Name of the node.
	 */
	public static OsAttributeType NAME              = new OsAttributeType("Name", String.class);

	/**
	 * Attribute holding Title of the node.
	 */
	public static OsAttributeType TITLE             = new OsAttributeType("Title", String.class);

	/**
	 * Attribute holding Content of the node.
	 */
	public static OsAttributeType CONTENT           = new OsAttributeType("Content", String.class);

	/**
	 * Attribute indicating that the node shall be hidden.
	 */
	public static OsAttributeType HIDDEN            = new OsAttributeType("Hidden", Boolean.class);

	/**
	 * Attribute holding ReadOnly
	 */
	public static OsAttributeType READ_ONLY         = new OsAttributeType("ReadOnly", Boolean.class);

	/**
	 * Attribute holding Responsible of the node
	 */
	public static OsAttributeType RESPONSIBLE       = new OsAttributeType("Responsible", String.class);

	/**
	 * Attribute holding CreatedBy property of the node
	 */
	public static OsAttributeType CREATED_BY        = new OsAttributeType("CreatedBy", String.class);

	/**
	 * Attribute holding CreatedAt property of the node
	 */
	public static OsAttributeType CREATED_AT        = new OsAttributeType("CreatedAt", Date.class);

	/**
	 * Attribute holding LastChangedBy property of the node
	 */
	public static OsAttributeType LAST_CHANGED_BY   = new OsAttributeType("LastChangedBy", String.class);

	/**
	 * Attribute holding LastChangedAt property of the node
	 */
	public static OsAttributeType LAST_CHANGED_AT   = new OsAttributeType("LastChangedAt", Date.class);

	/**
	 * Attribute holding the OData ETag of the node.
	 */
	public static OsAttributeType ETAG              = new OsAttributeType("ETag");

	/**
	 * Attribute holding the OData class of the node
	 */
	public static OsAttributeType OBJECT_CLASS      = new OsAttributeType("ObjectClass");

	/**
	 * Attribute holding the target URL for the node
	 */
	public static OsAttributeType TARGET_URL        = new OsAttributeType("TargetUrl");
	
	/**
	 * Attribute holding the information whether the object represents a Delta Link or not
	 */
	public static OsAttributeType IS_DELTA_LINK         = new OsAttributeType("DeltaLink", Boolean.class);

	/**
	 * Attribute holding the state of a Delta Link
	 */
	public static OsAttributeType DELTA_LINK_STATE      = new OsAttributeType("DeltaLinkState");
	
	/**
	 * Attribute holding the information whether a Delta Link is broken or not
	 */
	public static OsAttributeType IS_BROKEN_DELTA_LINK         = new OsAttributeType("BrokenDeltaLink", Boolean.class);

	/**
	 * Attribute holding the resource type
	 */
	public static OsAttributeType RESOURCE_TYPE      = new OsAttributeType("ResourceType");

	/**
	 * Attribute holding the content type
	 */
	public static OsAttributeType CONTENT_TYPE      = new OsAttributeType("ContentType");

	/**
	 * Attribute holding the content length
	 */
	public static OsAttributeType CONTENT_LENGTH      = new OsAttributeType("ContentLength", Integer.class);

	/**
	 * Attribute holding content link parameters
	 */
	public static OsAttributeType CONTENT_LINK_PARAMETERS      = new OsAttributeType("ContentLinkParameters");

	/**
	 * Attribute holding content link
	 */
	public static OsAttributeType CONTENT_LINK      = new OsAttributeType("ContentLink");

	/**
	 * Attribute holding the content of the BI object.
	 */
	public static OsAttributeType BI_CONTENT            = new OsAttributeType("BIContent");

	/**
	 * Attribute that stores which bookmark id should be invoked
	 */
	public static OsAttributeType BI_BOOKMARK_ID 		= new OsAttributeType("BIBookmarkId");

	/**
	 * Attribute that stores which show type shall be used when invoking the
	 * bookmark
	 */
	public static OsAttributeType BI_SHOW_TYPE          = new OsAttributeType("BIShowType");

	/**
	 * Attribute that stores which template shall be used when invoking the
	 * bookmark
	 */
	public static OsAttributeType BI_TEMPLATE_NAME      = new OsAttributeType("BITemplateName");

	/**
	 * Attribute that stores the list of parameters that shall be forwarded to
	 * an iview of an application integration scenario.
	 */
	public static OsAttributeType BI_APPINT_FORWARD_PARAMETERS  = new OsAttributeType("BIForwardParameters");

	/**
	 * Attribute holding the navigation launcher URL for a content object.
	 */
	public static OsAttributeType BI_NAVIGATION_NODE_LAUNCHER_URL      = new OsAttributeType("BINavigationNodeLauncherUrl");

	/**
	 * Attribute holding the activity information for a navigation node object
	 */
	public static OsAttributeType BI_NAVIGATION_NODE_ACTIVE_IVIEW = new  OsAttributeType("BINavigationNodeActiveIView");

	/**
	 * Attribute holding the context information for a navigation node of type FPN object.
	 */
	public static OsAttributeType BI_NAVIGATION_NODE_FPN_CONTEXT  =  new OsAttributeType("BINavigationNodeFPNContext");

	/**
	 * Attribute holding the producer ID information for a navigation node object
	 */
	public static OsAttributeType BI_NAVIGATION_NODE_FPN_PRODUCER_ID = new  OsAttributeType("BINavigationNodeFPNProducerID");

	/**
	 * Attribute holding the suffix information for a navigation node object
	 */
	public static OsAttributeType BI_NAVIGATION_NODE_FPN_IVIEW_SUFFIX = new  OsAttributeType("BINavigationNodeFPNiViewSuffix");

	/**
	 * Attribute holding information whether bookmark should be invoked with
	 * a target title.
	 */
	public static OsAttributeType BI_USE_TAR_TITLE             = new OsAttributeType("BIUseTarTitle", Boolean.class);

	/**
	 * Attribute holding information whether invocation of the action shall ignore the actual role context.
	 */
	public static OsAttributeType BI_IGNORE_ROLE                = new OsAttributeType("BIIgnoreRole");

	/**
	 * Attribute holding information about the master system of the bookmark.
	 */
	public static OsAttributeType BI_MASTER_SYSTEM                    = new OsAttributeType("BIMasterSystem");

	/**
	 * Attribute indicating whether the node represents BI content.
	 */
	public static OsAttributeType BI_IS_BI_CONTENT                    = new OsAttributeType("IsBIContent", Boolean.class);

	/**
	 * Attribute holding the query string
	 */
	public static OsAttributeType BI_REPORT                   = new OsAttributeType("QueryString");

	/**
	 * Attribute holding the version
	 */
	public static OsAttributeType BI_VERSION                   = new OsAttributeType("Version");

	/**
	 * true if show loading message
	 */
	public static OsAttributeType BI_SHOW_LOADING_MESSAGE                   = new OsAttributeType("ShowLoadingMessage", Boolean.class);

	/**
	 * Constant identifying the attribute
	 */
	private final String  constant;

	/**
	 * Class or type of data contained within this attribute.
	 */
	private final Class<?> attributeClass; 

	/**
	 * Constructor
	 * 
	 * @param constant The constant for serialization
	 */
	protected OsAttributeType(final String constant) {
		// Attributes declared without a class, such as ETAG, TARGET_URL or BI_IGNORE_ROLE, carry
		// String values.
		this(constant, String.class);
	}

	/**
	 * Constructor
	 * 
	 * @param constant The constant for serialization
	 * @param attributeClass The class or type of data contained within this attribute
	 */
	protected OsAttributeType(final String constant, final Class<?> attributeClass) {
		// Both values are fixed at construction. toString and getName return the constant
		// unchanged, so any serialized form depends on it. For example, READ_ONLY serializes as
		// "ReadOnly" with class Boolean.
		this.constant = constant;
		this.attributeClass = attributeClass;
	}

	/**
	 * Answers a string representing the receiver.<br>
	 * The answered string consists of the <code>constant</code> of the receiver.
	 * 
	 * @return a <code>String</code> representation of the receiver
	 */
	public String toString() {
		return constant;
	}

	/**
	 * Answer the name of the receiver.
	 * 
	 * @return the name of the receiver.
	 */
	public String getName() {
		return constant;
	}

	/**
	 * Answer the attributeClass of the receiver.
	 * 
	 * @return the attributeClass of the receiver.
	 */
	public Class<?> getAttributeClass() {
		// The value class declared for this attribute, for example Date for LAST_CHANGED_AT or
		// Integer for CONTENT_LENGTH.
		return this.attributeClass;
	}
}
