package com.sap.ip.bi.bics.dataaccess.consumer.km;

import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.BIKmBaseRuntimeException;
import com.sap.ip.bi.km.base.NotSupportedException;
import com.sap.ip.bi.km.base.RetrievalNotCustomizedException;

import java.io.InputStream;
import java.util.List;

/**
 * 
 *         This represents a BI resource.
 * 
 */
public interface IBIResource extends ILifeCycleInformation {

    /**
     * Gets The name of this resource.
     * 
     * @return A string representation of this resource's name.
     */
    String getName();

    /**
     * Gets The description of this resource.
     * 
     * @return A string representation of this resources's description.
     */
    String getDescription();

    /**
     * Gets the assignment of this resource. It defines what permissions and access rights a user may have using this
     * resource.
     * 
     * @return An IAssignment used to tell what permissions and access rights a user using this resource may have
     * @throws BIKmBaseException
     */
    IAssignment getAssignment() throws BIKmBaseException;

    /**
     * Gets The URL of this resource.
     * 
     * @return A URL that opens this resource.
     * @throws NotSupportedException
     * @throws BIKmBaseRuntimeException
     */
    String getUrl() throws NotSupportedException, BIKmBaseRuntimeException;

    /**
     * The features that should be provided by the managed object. All features are optional. The features may be used,
     * or may not be used.
     * 
     * @return A String containing information about the features supported.
     * @throws NotSupportedException The retrieval of resource features is not supported for this resource.
     * @throws RetrievalNotCustomizedException use in provider subclass
     */
    String getFeatures() throws RetrievalNotCustomizedException, NotSupportedException;

    /**
     * Determines if the resource is a KMResource.
     * 
     * @return true if resource is a KMResource
     */
    boolean isKMResource();

    /**
     * Method has to return a list that indicates which functions will be supported by the resource.
     * 
     * @return A list containing information about the functions supported.
     */
    List getSupportedFunctions();

    /**
     * Method has to return the content a resource
     * 
     * @return the content as an input stream
     * @throws BIKmBaseRuntimeException
     * 
     */
    InputStream getContent() throws BIKmBaseRuntimeException;

    /**
     * Get the content type of the resource e.g. application/pdf, text/plain
     * 
     * @return the content type
     * @throws BIKmBaseRuntimeException
     */
    String getContentType() throws BIKmBaseRuntimeException;

}
