package com.sap.ip.bi.bics.dataaccess.consumer.km;

import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.IDocumentSource;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.NotSupportedException;

import java.io.InputStream;
import java.util.List;

/***
 * Interface represents documents and links.
 **/
public interface IBIResource extends ILifeCycleInformation
{

	/**
	 * @return String name of resource. If resource was returned by a document
	 *         resource query, name is displayed representation of the
	 *         documenttype, date-last-changed and time-last-changed properties.
	 */
	String getName();

	/**
	 * @return Resource description.
	 */
	String getDescription();

	/**
	 * Return the assignment for documents and links referenced by this
	 * resource. For documents the assignment with the document source which
	 * referenced this document will be returned. For links the assignment is
	 * one resulting from the assignment query of the document source which
	 * returned the list item.
	 * 
	 * @see IDocumentSource
	 * 
	 * @return IAssignment assignment
	 * 
	 * @throws BIKmBaseException
	 */
	IAssignment getAssignment() throws BIKmBaseException;

	/**
	 * Return url if this Object represents a link or null.
	 * 
	 * @return String the url or null if this object is a document and not a
	 *         link.
	 * @throws NotSupportedException if this is a KM based resource
	 *             such that {@link #isKMResource()} returns true.
	 * 
	 */
	String getUrl() throws NotSupportedException;

	/**
	 * 
	 * Return comma separated list of features if this Object represents a link
	 * other wise return null.
	 * 
	 * 
	 * 
	 * @return String containing comma separated list of features or null if
	 *         this object is a document and not a link.
	 * @throws NotSupportedException if this is a KM based resource
	 *             such that {@link #isKMResource()} returns true.
	 * 
	 */
	String getFeatures() throws NotSupportedException;

   /**
	 * 
	 * Returns indication if this object represents a KM resource (document). If
	 * the object represents a link (to KM) this method will return false.
	 * 
	 * @return boolean true if this is a KM resource, false otherwise
	 * 
	 */
	boolean isKMResource();

	/**
	 * Return the set of functions supported by this list item.
	 * 
	 * @return List of Strings
	 */

	List getSupportedFunctions();

	/**
	 * 
	 * @return InputStream a stream containing the content of this resource.
	 */
	InputStream getContent();

	/**
	 * Returns the mime type of the document.
	 * 
	 * @return String The (lowercase) Mime-type of this file, e.g.
	 *         "application/msword". null if it cannot be determined.
	 */
	String getContentType();

	/**
	 * Returns the KM Resource ID, a String of the form "II|versionUID",
	 * i.e."000C6C91E2B5207101C9009DD97C6336|2365018245"
	 * 
	 * @return String The KM Resource ID or null if this is not a KM object.
	 */
	String getRid();

	/**
	 * 
	 * @return the document source to which this resource belongs. The document
	 *         source refers an underlyingly document repository and optionally
	 *         a KM query to select documents of interest or a generation query
	 *         to identify candidate links.
	 */
	IDocumentSource getDocumentSource();

}
