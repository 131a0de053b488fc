package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A State Dom Converter serves three tasks:
 *   <ul>
 *     <li>Write a representation of the current state of an object to a document. The document may contain the element to represent the object, 
 *     including its name and description and its entire state or only an attribute that identifies the element or only its name and description (ziplist)</li>
 *     <li>Read the state from a document into the according object. If an object with the specified name does not exist nothing happens.</li>
 *     <li>Read the current state from a document and create the object within its parent. If an object with the specified name already exists
 *     its state is overwritten.</li>
 *   </ul>
 * 
 */
@SuppressWarnings("nls")
public abstract class StateDomConverterServices {
	
	/**
	 * Write a list of object references into a document
	 * 
	 * @param domWriter
	 *            The document that contains the objects
	 * @param tag
	 *            The tag that is used for the elements to be written to the document
	 * @param list
	 *            The list whose object references are to be written
	 */
	public static void writeListObjectReferences(IDomWriter domWriter, String tag, List/* <IObject> */ list) {
		// A null list or null entries write nothing. IObject entries are written by name, and
		// anything else by toString().
		if (list != null) {
			int n = list.size();
			if (n > 0) {
				for (int i = 0; i < n; i++) {
					Object nextObjectReference = list.get(i);
					if (nextObjectReference != null) {
						if (nextObjectReference instanceof IObject) {
							domWriter.addElement(tag, ((IObject)nextObjectReference).getName());
						} else {
							domWriter.addElement(tag, nextObjectReference.toString());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Read the names of objects from a document and set up a list of according object references
	 * 
	 * @param domReader
	 *            The document that contains the object names
	 * @param tag
	 *            The tag that is used for the elements to be read from the document
	 * @param listToFill
	 *            The list into which the object references are inserted (if they exist)
	 * @param listToRefer
	 *            The list that contains the objects to be referenced by the list to be filled
	 * @return
	 *            <code>true<code> in any case
	 */    
	public static boolean readListObjectReferences(IDomReader domReader, String tag, IModifiableList listToFill, IUnmodifiableList listToRefer) {

		// The list is cleared even when the document has no children. Names not found in
		// listToRefer are dropped without notice.
		listToFill.clear();
		if (domReader.hasChildren()) { // multiple objects
			domReader.firstChild();
			do {
				String name;
				if (tag.equals(domReader.getName())) {
					name = domReader.getString();
				} else {
					// continue inside do-while jumps to the while test, so domReader.next() still
					// advances and elements with another tag are skipped.
					continue;
				}
	
				Object object = listToRefer.get(name);
				if (object != null) {
					listToFill.add(object);
				}
			} while (domReader.next());
			// Pairs with firstChild above and is only called when children were entered.
			domReader.childrenCompleted();
		}
		return true;

	}    
    
    /**
     * Write the state of the objects in a list into a document
     * 
     * @param domWriter
     *            The document for the description of the objects
     * @param mode
     *            A bit mask for differens ways of writing (e.g., snapshot)
     * @param tag
     *            The tag that is used for the elements to be written to the document
     * @param list
     *            The list whose objects are to be written
     */
    public static void writeListObjectDetails(IDomWriter domWriter, long mode, String tag, IUnmodifiableList list) {
    	if (list != null) {
    		int n = list.size();
    		if (n > 0) {
    			for (int i = 0; i < n; i++) {
    				Object nextObject = list.get(i);
    				// IObject writers get a node carrying the object's name, other writers a bare
    				// tag. Anything that is not an IStateDomWriter is skipped.
    				if (nextObject instanceof IStateDomWriter && nextObject instanceof IObject) {
    					domWriter.addNode(tag, ((IObject)nextObject).getName());
    					((IStateDomWriter)nextObject).writeStateIntoDom(domWriter,mode); 
    					domWriter.nodeCompleted();
    				} else if (nextObject instanceof IStateDomWriter) {
    					domWriter.addNode(tag);
    					((IStateDomWriter)nextObject).writeStateIntoDom(domWriter,mode); 
    					domWriter.nodeCompleted();
    				}
    			}
    		}
    	}
    }
         
    /**
     * Read the state of the objects in a list from a document and update the objects  
     * 
     * @param domReader
     *            The document that describes the objects
     * @param resultDoc 
     *            <code>true</code> The document is interpreted as result document from datamanager or compactlimited
     *                            Insert operation is not supported for lists that are handled this way
     *            <code>false</code> The document is interpreted as a regular command document
     * @param tag
     *            The tag that marks the beginning of the description of an object the list
     * @param list
     *            The list into which the object references are inserted (if they exist)
     * @return
     *            <code>true<code> if the state of any object within the list has actually changed
     *            <code>false<code> otherwise
     */    
    public static boolean readListObjectDetails(IDomReader domReader, boolean resultDoc, String tag, IUnmodifiableList list) {
    	boolean stateChanged = false;
    	boolean extended = false;
    	List objectList = null;
    	IStateDomListExtension extension = null;
    	if (list instanceof IStateDomListExtension) {
    		extended = true;
    		extension = (IStateDomListExtension) list;
    	    // This is a working copy. Each object found in the document is removed, so what
    	    // remains afterwards are the objects the document does not name.
    	    objectList = new ArrayList(list.unmodifiableList());
    	}
    	
    	if (domReader.hasChildren()) { // multiple objects
    		domReader.firstChild(); 
    		do {
    			if (tag.equals(domReader.getName())) {
    				// get name from attributes
    				String name = domReader.getAttributeString("name");
    				// Elements without a name attribute are ignored.
    				if(name != null){
    					Object nextObject = list.get(name);
    					if (nextObject == null) {
    						if (extended) {
    							// Counts as a change whatever createInstance does. Without the
    							// extension, unknown names are ignored.
    							extension.createInstance(name, domReader, resultDoc);
    							stateChanged = true;
    						}  						
    					} else if (nextObject instanceof IStateDomWriter) {
    						stateChanged |= ((IStateDomReader)nextObject).readStateFromDom(domReader,resultDoc); 
    						if (extended) {
    							objectList.remove(nextObject);
    						}
    					}
    				}
    			}
    		} while (domReader.next());
    		domReader.childrenCompleted();
    	}
    	
    	if (extended) {
    		int size = objectList.size();
    		if (size > 0) {
    			for (int i = 0; i < size; i++) {
    				// Each leftover object counts as a change. If the document has no children,
    				// every object in the list ends up here.
    				extension.objectNotListedInDom((IStateDomWriter)objectList.get(i), resultDoc);
    				stateChanged = true;
    			}
    		}
    	}
    	
    	return stateChanged;
    }
    
    
    /**
     * Read the state of the objects in a list from a document and update the objects  
     * 
     * @param domReader
     *            The document that describes the objects
     * @param resultDoc 
     *            <code>true</code> The document is interpreted as result document from datamanager or compactlimited
     *                            Insert operation is not supported for lists that are handled this way
     *            <code>false</code> The document is interpreted as a regular command document
     * @param tag
     *            The tag that marks the beginning of the description of an object the list
     * @param list
     *            The list into which the object references are inserted (if they exist)
     */    
    public static void readOrderedListObjectDetails(IDomReader domReader, boolean resultDoc, String tag, IUnmodifiableList list) {
        // Precondition: the list must implement IStateDomListExtension, or this cast throws
        // ClassCastException.
        IStateDomListExtension extension = (IStateDomListExtension) list;
        int itemCount = 0;
                
        if (domReader.hasChildren()) { // multiple objects
    		domReader.firstChild();
    		do {
    			if (tag.equals(domReader.getName())) {
    			    // Matching is by position, not by name. The n-th tag element updates list item
    			    // n, and elements beyond the list size create new items with an empty name.
    			    if (list.size() > itemCount) {
    			        ((IStateDomReader) list.get(itemCount)).readStateFromDom(domReader, resultDoc);
    			    } else {
    			        extension.createInstance("", domReader, resultDoc); //$NON-NLS-1$
    			    }    			    
    			    
    			    itemCount++;
    			}
    		} while (domReader.next());
    		domReader.childrenCompleted();
        }
        
        // cleanup obsolete list items
        for (int i = list.size() - 1; i >= itemCount; i--) {
            // Items from itemCount to the end were not in the document. Going from the end keeps
            // lower indexes valid if the extension removes the item.
            extension.objectNotListedInDom((IStateDomWriter) list.get(i), resultDoc);
        }
    }

    /**
     * Serialize the state of an object into an xml string
     * 
     * @param objectFactory
     *            Not used
     * @param domConverter
     *            The object whose state is serialized
     * @return
     *            The serialized xml string
     */
	@Deprecated
	public static String getString(IObjectFactory objectFactory, IStateDomWriter domConverter, long type){
		return getString(domConverter, type);
	}
    
    public static String getString(IStateDomWriter domConverter, long type){
        IDomWriter domWriter = DomReaderWriterFactory.createDomWriter("Object");
        if(domConverter instanceof IObject){
            
            // Meta objects use their type name as the node tag instead of "Object".
            if(domConverter instanceof IMetaObject) {
                domWriter.addNode(((IMetaObject)domConverter).getType().getName(), ((IObject)domConverter).getName());
            }
            else {
                domWriter.addNode("Object", ((IObject)domConverter).getName());
            }
            domWriter.addNodeAttribute("text", ((IObject)domConverter).getText());
            try{
                domConverter.writeStateIntoDom(domWriter, type);
            }catch(Throwable th){
                // On any Throwable the result is an error text beginning "Error in: " rather than
                // XML. Callers cannot tell the two apart by type.
                return "Error in: " + domConverter.getClass().getName() + "writeStateIntoDom()\n" + th.toString();
            }
            domWriter.nodeCompleted();
        } else {
            try{
                domConverter.writeStateIntoDom(domWriter, type);
            }catch(Throwable th){
                return "Error in: " + domConverter.getClass().getName() + "writeStateIntoDom()\n" + th.toString();
            }
        }
         
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        domWriter.writeXml(output,type); 
        return output.toString(StandardCharsets.UTF_8);
    }
    
	@Deprecated
    public static String getString(IObjectFactory objectFactory, IStateDomWriter domConverter, String rootNodeName, long type){
        return getString(domConverter, rootNodeName, type);
    }
    
    public static String getString(IStateDomWriter domConverter, String rootNodeName, long type){
        IDomWriter domWriter = DomReaderWriterFactory.createDomWriter(rootNodeName);
        if(domConverter instanceof IObject){
            // The name is set as an attribute of the root node itself, and no child node is added.
            domWriter.addNodeAttribute("name", ((IObject)domConverter).getName());
        }
        try{
        	domConverter.writeStateIntoDom(domWriter, type);
        }catch(Throwable th){
        	return "Error in: " + domConverter.getClass().getName() + "writeStateIntoDom()\n" + th.toString();
        }
        domWriter.nodeCompleted();   
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        domWriter.writeXml(output,type); 
        
        return output.toString(StandardCharsets.UTF_8);
    }

    /** general used GMT time zone */
    private static TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");

    /**
     * Format a Date Object, as used in the date attribute of an InfoObject to the format YYYYMMDD (not dependent on the Rate Type of the InfoObject)
     * 
     * @param date 
     *            Date to be converted into string
     */

    public static String dateToString(Date date) {
        if (date == null) {
            return "";
        }
        // GMT is used both here and in stringToDate, so the round trip does not depend on the
        // default time zone.
        Calendar cal = Calendar.getInstance(gmtTimeZone);
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        // Calendar months are zero-based, hence the + 1, and month 3 and day 5 are padded to "03"
        // and "05". The year is not padded, so years below 1000 give fewer than eight characters,
        // which stringToDate turns into null.
        String returnString = "" + year 
                                 + (month > 9 ? month + "" : '0' + "" + month) 
                                 + (day   > 9 ? day   + "" : '0' + "" + day);
        return returnString;
     }
    

    /**
     * Parse a String to a Date if its format is equal to YYYYMMDD
     * other Strings, zero Strings (0000000) and null are converted to null
     * 
     * @param s 
     *      String to be parsed
     */
    public static Date stringToDate(String s) {
        Date returnDate = null;
        // Only the length and the all-zero value are checked. Non-digit text makes
        // Integer.parseInt throw NumberFormatException.
        if ((s != null) && (s.length() == 8) && ! "00000000".equals(s)) {
            Calendar cal = Calendar.getInstance(gmtTimeZone);
            // set(year, month, day) leaves the time fields from getInstance untouched, so the Date
            // carries the current GMT time of day, not midnight. The default lenient calendar
            // rolls out-of-range values over, so month "13" becomes January of the next year.
            cal.set(Integer.parseInt(s.substring(0,4))
                , Integer.parseInt(s.substring(4,6)) - 1
                , Integer.parseInt(s.substring(6))
                );
            returnDate = cal.getTime();
        }
        return returnDate;
    }
 
}
