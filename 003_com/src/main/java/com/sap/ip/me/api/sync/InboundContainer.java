package com.sap.ip.me.api.sync;

import java.io.IOException;

/**
 * The interface <code>InboundContainer</code> declares 
 * all the methods needed to process a synchronization inbound container received from a synchronization 
 * backend. Depending on the synchronization technology used, there may exist different implementations of this interface which is reflected by the concrete type of the container passed to the service interface method <code>processElements</code>. 
 * The way to process a container is according to a common pattern of the package
 * <a href="package-summary.html">com.sap.ip.me.api.sync</a>:<br>
 * <br>
 * <img src="doc-files/inbound_processing.gif"><br>
 * <br>
 */
public interface InboundContainer
{
    /**
     * Returns the method call embedded in the inbound container.
     * This is the initial step of processing.
     * You need to check whether you have an implementation for the method of this inbound container.
     * If you have an implementation, start the reading process as described above.
     * If not, you should ignore this inbound container and all its elements. It is a normal situation that 
     * your application receives a container for which it doesn't provide an implementation.
     * In this case, simply return (i. e. finish the implementation of 
     * <a href="../services/ServiceInterface.html#processElements(com.sap.ip.me.api.sync.InboundContainer)"> <code>processElements</code></a>).
     * @return name, in uppercase, of the method embedded in the inbound container. 
     */
    public String getMethod();
    
    /**
     * Returns the system date when the inbound container has been created and sent at the backend.
     * @return the system date when the inbound container has been created and sent at the backend. The
     * format is <code>YYYYMMDD</code>.
     */
    public String getSendDate();
    
    /**
     * Returns the system time when the inbound container has been created and sent at the backend.
     * @return the system time when the inbound container has been created and sent at the backend. The
     * format is <code>HHMMSS</code>   
     */
    public String getSendTime();
    
    /**
     * Returns the owner of the inbound container.
     * @return the owner of the inbound container. Usually, the release this inbound container belongs to (e.g. MI.SAP.CRM.40). 
     */
    public String getOwner();
    
    /**
     * Returns the status of the inbound container. 
     * After execution of the container on the backend, this is 
     * the most important piece of information for processing the elements of the container on the device. 
     * The occurrence of an error within the function module 
     * executed and the numbers of successfully processed tasks in case of a <code>processInboundMessage</code>
     * call are both reflected in this parameter.
     * @return the status of the inbound container. Either:<ul>
     * <li><code>error</code> for inbound container not processed on the backend <em>or</em> output parameter of the most recently
     * executed function module indicating a failure (a sub-container returned this way has a status that describes
     * the result of the function module execution)<p>
     * <li><code>success</code> for successfully processed inbound container <em>or</em> the number N of successfully processed tasks
     * if there has been a call to <code>processInboundMessage</code><p>
     * <li><code>compatibility mode</code> for an inbound container that 
     * was not created using Mobile Infrastructure 
     * inbound processing, when the status of a sub-container is returned or indicated back to the device only by processing messages
     * (no conventional sub-container technology used).
     * In this case the status is not contained in the inbound container and you can process the messages
     * as usual to determine whether an error occurred or not.
     * </ul>
     */
   
    public String getStatus();
   
    /**
     * Returns the date when the inbound container has been executed on the backend.
     *      
     * @return the date when the inbound container has been executed on the backend. The format is <code>YYYYMMDD</code>.
     *      
     */
    public String getExecutionDate();
    
    /**
     * Returns the time when the inbound container has been executed on the backend. 
     *
     * @return the time when the inbound container has been executed on the backend. The format is <code>HHMMSS</code>.
     *
     */
    public String getExecutionTime();
    
    /**
     * Returns the non-element body of the inbound container. 
     *
     * @return the generic (non-structured) body of the inbound container or <code>null</code> if not present. 
     * Usually, this is useful if 
     * <a href="../services/ServiceInterface.html#processElements(com.sap.ip.me.api.sync.InboundContainer)"> <code>processElements</code>()</a>
     * triggered the execution of a function module that does not process 
     * the inbound container fields but is interested in the generic body that is directly passed within the inbound container.
     */
    public String getGenericBody();
    
    /**
     * Returns the UUID assigned to the inbound container.
     * @return the UUID of the inbound container. 
     */
    public String getContainerId();
    
    /**
     * Returns the UUID of the ancestor container of this inbound container.
     *
     * @return the UUID of the ancestor container or <code>null</code> if the inbound container has been directly sent by the backend.
     */
    public String getAncestorContainerId();
    
    /**
     * Returns all elements of the inbound container.
     * @return all the elements of the inbound container.
     */
    public InboundContainerElement[] getAllElements();

    /**
     * Returns elements with a matching field name from the inbound container.
     * @param fieldName the field name of the element to be found. Has to be in uppercase letters.
     * @return an array with the elements of the inbound container
     * the field name of which matches the search name.
     */
    public InboundContainerElement[] getElementsWithFieldName(String fieldName);

    /**
     * Returns the first Element with a matching field name and value from the inbound container.
     * @param fieldName the fieldname of the element to be found. Has to be in uppercase letters.
     * @param fieldValue the value of the element to be found. The value is trimmed. It is not case sensitive.
     * @return the first element with matching field name and field value. <code>null</code> if no element is found that has matching field name
     * and value.
     */
    public InboundContainerElement getElement(String fieldName, String fieldValue);
    
    /**
     * This method uses an iterator. Whilst it is functional to access successive elements with successive calls to
     * this method, it is supposed to be faster to first access all elements of an inbound
     * container using <code>readNextElement</code>() and then fetching them with additional calls 
     * to <code>getAllElements</code>().
     * @return a reference to the next element of the inbound contained, or null if none left. 
     * @throws IOException if the next element cannot be read.
     */
    public InboundContainerElement readNextElement() throws IOException;
}
