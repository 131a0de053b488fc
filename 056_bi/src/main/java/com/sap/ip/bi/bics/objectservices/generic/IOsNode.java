package com.sap.ip.bi.bics.objectservices.generic;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.bics.objectservices.search.IOsSearch;

import java.util.List;
import java.util.Properties;

/**
 * Generic definition of an Object Services node.
 */
public interface IOsNode extends IOsSearch {

	/**
	 * gets the ID of a node. ID is the unique identifier in the runtime.
	 * 
	 * @return Unique identifier in the Runtime.
	 */
	String getId();

	/**
	 * gets the type of a node.
	 * 
	 * @return type of the node.
	 */
	OsNodeType getType();

	/**
	 * gets the alternative name of a node.
	 * 
	 * <p>Typically derived from the last part of "native" path of a node, but might return the description from the underlying system
	 * as well</p>
	 * 
	 * @return Alternative Name
	 */
	String getAlternativeName();

	/**
	 * gets the icon type of a node.
	 * 
	 * <p>Typically, this is equal to {@link #getType()} but there are use cases for icons where this is different</p>
	 * 
	 * @return Icon Type
	 */
	OsNodeType getIconType();

	/**
	 * gets the name of a node.
	 * 
	 * <p>Unique within the Parent folder and typically used for display. Format must be compatible with all kind of providers</p>
	 * 
	 * @return Name
	 */
	String getName();

	/**
	 * gets a preferably language dependent name.
	 * 
	 * <p>Unique within the Parent folder and typically used for display. Format must be compatible with all kind of providers</p>
	 * 
	 * @return Technical Name
	 */
	String getTechnicalName();

	/**
	 * gets the Text of a Node<br>
	 * might be null
	 * 
	 * @return Text
	 */
	String getText();

	/**
	 * gets the hierarchy type of a node. Describes in which way its children should be retrieved.
	 * 
	 * @return Hierarchy Type
	 */
	OsNodeType getHierarchyType();

	/**
	 * gets a native path or null
	 * 
	 * <p>In case there is a native api in place by the underlying system, which allows to access the Object, a string representation is
	 * returned.</p>
	 * 
	 * @return Native Path, or null.
	 */
	String getNativePath();

	/**
	 * gets the properties of a node.
	 * 
	 * <p>Additional Metadata properties to the node entry itself.</p>
	 * 
	 * @return Properties
	 */
	Properties getProperties();

	/**
	 * gets value of an attribute.
	 * 
	 * @param attributeType
	 *            type of attribute
	 * @return attribute value
	 */
	Object getAttributeValue(OsAttributeType attributeType);

	/**
	 * gets the default attribute's name for a node or <code>null</code> if not supported (i.e. favorites or workspaces toplevel)
	 * 
	 * @return default attribute's name
	 */
	String getDefaultAttributeTechnicalName();

	/**
	 * gets the default attribute's text for a node or <code>null</code> if not supported (i.e. favorites or workspaces toplevel)
	 * 
	 * @return default attribute's text
	 */
	String getDefaultAttributeText();

	/**
	 * gets the Children of a Node which are of a certain NodeType.<br>
	 * If the argument is null, all children are returned.
	 * 
	 * @param leafTypes
	 *            Leaf NodeTypes, which should be returned
	 * @return Array of OsNodes
	 */
	IOsNode[] getChildren(OsNodeType[] leafTypes);

	/**
	 * gets the Children of a Node.
	 * 
	 * <p>If you are just interested in the leafs and not the entire tree, then pass the leafTypes of for which you are interested in.</p>
	 * 
	 * @return Array of OsNodes
	 */
	IOsNode[] getChildren();

	/**
	 * indicator whether current node implements {@link #getChildren}
	 * 
	 * @return true if {@link #getChildren} ought to be called.
	 */
	boolean isFolder();

	/**
	 * call this method if current node has shown up in history
	 */
	void addToHistory();

	/**
	 * create a portal pageObject
	 * 
	 * @param objectClass
	 *            type of the object
	 * @param properties
	 *            map containing properties like PageObjectProperties.Name, PageObjectProperties.Title,
	 *            PageObjectProperties.Content or PageObjectProperties.Type for display impages type
	 * @param pages
	 *            A List of Strings. The String list contains the show actions which should be performed for each page.
	 *            <p>
	 *            An empty list creates a empty page.
	 *            <p>
	 *            A null object in the list creates a page with the default show action.
	 *            <p>
	 *            A list with more than one entry creates a pages which all have the same pageparameters and the same iviews. The list can also
	 *            be null, than as default only one default page is created.
	 * @return {@code true} if the object could be created
	 */
	boolean createPortalObject(String objectClass, IParameterList properties, List pages);
}
