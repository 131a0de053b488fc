package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;

import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

/**
 * This class implements the interface  {@link com.sap.ip.me.api.sync.InboundContainer InboundContainer}  and is used to transport data which is
 * sent  by the Mobile Engine Server to the device.
 */
public class SyncInboundContainer  implements InboundContainer, Serializable // NOPMD  implements serializable with tranient variables
{
   //--- constants ---------------------------------------------------------------------------------------------
   
   /**
    * The serialVersionUID is needed to successfully deserialize objects stored in older versions of the persistent storage
    */
   static final long serialVersionUID = -4531967579800433404L;   

   /**
    * Marker that ends the final generic-body fragment. adjustGenericBodyValue cuts the fragment at
    * its first occurrence and skips the blank padding.
    */
   private static final String EOL_STRING = "<EOL>";
   private static final String GENERIC_BODY_TYPE_NAME = "XML";
   /**
    * Fragments without the EOL marker are padded with blanks to this many bytes. The constructor
    * also uses it to estimate how many fragment slots a body of a given length needs.
    */
   private static final int LENGTH_OF_GEN_BODY_FRAGMENT = 255;
   
   //--- attributes --------------------------------------------------------------------------------------------
   
   private SyncHeader syncHeader;
   private Vector items;
   private boolean hasGenericBody;
   private int currentSubContainerCount = 0;
   private boolean parentForSubContainer = false;
   /**
    * Transient, so a deserialized container starts adding at slot 0 again unless
    * setInternalIndexForAdd repositions it.
    */
   private transient int indexForAdd = 0;
   /**
    * Index of the last slot in the unbroken run of non-null items starting at slot 0. -1 means
    * slot 0 is still empty. It only ever grows.
    */
   private int lastElementIndexInSequence = -1;
   /**
    * Cache for the assembled body. Once set, later fragments no longer change what getGenericBody
    * returns.
    */
   private String genBody = null;
   
   //--- constructors ------------------------------------------------------------------------------------------

   /**
    * Internal ME constructor - within the MI package com.sap.ip.me.sync
    * This has not to be called by the external Application, but from within the ME/MI
    * This constructor is called in case a new InboundContainer will be build up within the Sync Engine
    * @param syncHeader
    */
   protected SyncInboundContainer(SyncHeader syncHeader)
   {
      this.syncHeader = syncHeader;
      // A sub-container keeps an empty vector, so every add appends. lastElementIndexInSequence
      // stays -1 until slot 0 is filled.
      if (isSubContainer()) //a sub-container has no generic body and contains less number of internal items
      {
         items = new Vector(0);
         hasGenericBody = false;
      } else {
         String bt = syncHeader.getBodyType();
         int itemcount = 10; //initial default
         if (bt != null && bt.length() > 0) {
            hasGenericBody = true;
            
            // set the vector size so that the vector contains enough (empty) items to set them while filling the generic body

            int length = syncHeader.getBodyLength(); 
            // A body length of 1000 gives 1000 / 255 + 3 = 6 slots. A length of 0 gives 100 slots.
            itemcount = (length == 0) ? 100 : length / LENGTH_OF_GEN_BODY_FRAGMENT + 3;  

         } else {
            hasGenericBody = false;
         }
      
         // Acknowledge, acknowledge-received and notify containers get a vector of size 0. Any add
         // to them appends instead of overwriting a slot.
         if (syncHeader.isAcknowledge() == true || syncHeader.isAcknowledgeReceived() == true || syncHeader.isNotify() == true) {
            // this must not have any items !
            items = new Vector(1);
         } else {
            
            // The vector is at least subContainerMax long, so each expected item already has a
            // slot.
            int size = Math.max(itemcount, syncHeader.getSubContainerMax());   
            items = new Vector(size);
            // setSize fills the vector with nulls. addElement and appendGenericBody then overwrite
            // slots in place, and updateLastElementInSequence stops at the first null.
            items.setSize(size);
            
         }
         lastElementIndexInSequence  = -1;
      }
      Trace trace = Trace.getInstance("MI/Sync");
      if (trace.isLogging(70)) {
         trace.log(70, "------ InboundContainer created: {0}", this);
      }
   }

   /**
    * Returns string containing the method name associated with this container.
    * @return a string with the method name
    */
   
   public String getMethod()
   {
      return syncHeader.getMethod();
   }
   
   /**
    * Returns the ME server send-date as string in "yyyymmdd" format which can be send with this container. Additional logic must be implemented 
    * to get a real date (such as Date object, which automatically obeys any given time zones)
    * @return a string with the server send-date of the container
    */
   
   public String getSendDate()
   {
      return syncHeader.getSendDate();
   }
   
   /**
    * Returns the ME server send-time as string in "yyyymmddhhmmss" format which can be send with this container. Additional logic must be implemented 
    * to get a real time (such as Time object, which automatically obeys any given time zones)
    * @return a string with the server send-time of the container
    */
   
   public String getSendTime()
   {
      return syncHeader.getSendTime();
   }
   
   /**
    * Returns the owner of the container. If the method is not owned by a certain user, the value is "".
    * @return a string with the owner of the container
    */
   
   public String getOwner()
   {
      return syncHeader.getOwner();
   }
   
   /**
    * Returns a status string which was sent by the processing on the server side. This string can be an arbitrary string. The value is "" in case 
    * the processing of this container was successful. A status can be defined in the server-side transaction which handles this method. 
    * This acknowledge is not delivered to the ME transaction on the server-side (overhead and synchronous processing), but recorded within the 
    * server ACKNOWLEDGE log. This status information (e.g. "Server precondition not fulfilled, document not created" can be used for device-side debugging.
    * @return a string with the processing status of the acknowledge container
    */
   
   public String getStatus()
   {
      return syncHeader.getStatus();
   }
   
   /**
    * Returns the server-side processing date as string in "yyyymmdd" format indicating the time of processing the container. In case this container contains an acknowledge, the getExecutionDate() method returns the acknowledge execution date on the server side. In case this is not an acknowledge container and the Mobile Engine data transport preferences are defined with "requesting the acknowledge", this property is set to equal the server receipt date. Additional logic must be implemented to get a real date (such as Date object, which automatically obeys any given time zones)
    * @return a string with the processing date of the container on the server
    */
   
   public String getExecutionDate()
   {
      return syncHeader.getExecutionDate();
   }
   
   /**
    * Returns the server-side processing time as string in "yyyymmddhhmmss" format indicating the time of processing the container. 
    * In case this container contains an acknowledge, the getExecutionTime()  method returns the acknowledge execution time on the server side. 
    * In case this is not an acknowledge container and the Mobile Engine data transport preferences are defined with "requesting the acknowledge", 
    * this property is set to equal the server  receipt time. Additional logic must be implemented to get a real time (such as Time object, 
    * which automatically obeys any given time zones)
    * @return a string with the processing time of the container on the server
    */
   
   public String getExecutionTime()
   {
      return syncHeader.getExecutionTime();
   }
   
   /**
    * Returns the container body in case of the container method type has a generic body.  In case of method type with specified container items, 
    * it is null <code>if(getBodyType() == null || getBodyType().length() == 0 ) null</code>. In the latter case, the object may be casted to the 
    * corresponding container item class.
    * 
    * The body is assembled from the fragment items once and cached afterwards.
    * @return  the string with the generic container body
    */
   
   public String getGenericBody()
      /*
       * iteration through all elements 
       */
   {
      // Null for containers with no body type, and also for sub-containers, which never get a
      // generic body.
      if (syncHeader.getBodyType() == null || syncHeader.getBodyType().length() == 0 || hasGenericBody == false)
      {
         // this indicates a specific body
         return null;
      } else {
         // Each later call returns the same String. The body is not rebuilt and not decoded a
         // second time.
         if(genBody != null) {
            return genBody;
         }
         
         int itemssize    = -1; // size of item vector   
         // With a known item count, every slot up to subContainerMax - 1 must be filled without a
         // gap. Otherwise a fixed error text is returned instead of the body, and it is not
         // cached.
         if (syncHeader.getSubContainerMax() > 0) {
            itemssize = syncHeader.getSubContainerMax();
            updateLastElementInSequence();
            if(lastElementIndexInSequence+1 != itemssize)
            {
               Trace trace = Trace.getInstance("MI/Sync"); 
               trace.log(60,"Internal item {0} is not set within container {1}",Integer.toString(lastElementIndexInSequence+1),this.getContainerId());
               return "ERROR in com.sap.ip.me.sync.SyncInboundContainer: There are some at least one container item missed"; 
            }
         } else {
            // Without subContainerMax the whole vector is scanned, null padding included.
            itemssize = items.size();  
         }
         
         // Fragments are ordered by their line number, not by slot. A line number below 0 or not
         // below itemssize ends in the out-of-bounds branch.
         String bodyFragments[] =  new String[itemssize];
         String v ; // value of field
         int valuesize    = 0;  // length of body value
         int i            = 0; //  next item index
         int pos  = -2;

         try {
           InboundContainerElement ice;
           for (i = 0; i < itemssize; i++)
           {
                
              ice = (InboundContainerElement) items.elementAt(i);
            
              if (ice != null)
              {
                 // put the value into the array, use the field number (stored in line number as int ) as position
                 pos = ice.getLineNumberAsInt();
                 v = ice.getFieldValue();
                 // Two items with the same line number: the later slot wins. The earlier value
                 // still counts in valuesize, which only sizes the buffer.
                 bodyFragments[pos] = v;  
                 //calculate the size of the value 
                 valuesize = valuesize + v.length();
              } 
           }
         }
         catch (ArrayIndexOutOfBoundsException ape)
         {
            Trace.getInstance("MI/Sync").logException
               (50, "Cannot create generic body for container {0} because the item line number {1} is not valid", 
               new Object[] { syncHeader.getContainerId(), Integer.toString(pos) }, ape, true);

               bodyFragments = null;
               return "ERROR in com.sap.ip.me.sync.SyncInboundContainer constructor : Array index out of bounds";
         }
   
         
         // valuesize is only the initial capacity. The buffer can still shrink during decode.
         StringBuffer genericBody = new StringBuffer(valuesize);  // create a string buffer with that size
         
         int numFragments = bodyFragments.length;
         // Positions with no fragment are skipped, so gaps in line numbers leave no blanks in the
         // body.
         for (i=0;i<numFragments;i++)   {
            if (bodyFragments[i] != null) {
               genericBody.append(bodyFragments[i]);
            }
         }  //end for loop
         
         // Decoding runs on the joined text, so an escape sequence split across two fragments is
         // still recognized.
         decode(genericBody);
         
         // update body length
         syncHeader.setBodyLength(genericBody.length());
         genBody = genericBody.toString(); // contains the body with the elements 
         bodyFragments = null  ; // later GC might collect 
         return genBody;
         
      } // end else
   }

   /**
    * Returns the container ID which was given as an arbitrary string value for this container by the sending Server-side method.
    * The container-ID and the MSG_IND property is used to identify each container and to check if the container was already transferred.
    * @return a string with the container ID <code> == null</code> if the ID was not specified.
    */
   
   public String getContainerId()
   {
      return syncHeader.getContainerId();
   }
   
   /**
    * Returns the ancestor <code>containerId</code> which defines the relationship between the container with the given <code>containerId</code>   and the ancestor container. In case of ancestor is null, the value of this property is "".
    * 
    * @return a string with the ancestor <code>containerId</code>
    */
   
   public String getAncestorContainerId()
   {
      return syncHeader.getAncestorContainerId();
   }
   
   /**
    * Returns an array of all field name-value pairs. If the InboundContainer is empty, the array length is zero.
    * @return an array of all fields
    */
   
   public InboundContainerElement[] getAllElements()
   {
      int size = items.size();
      // if last element is empty the last element is not needed
      for( ; size > 0 && items.elementAt(size-1) == null; size--);
      InboundContainerElement[] elements = new InboundContainerElement[size]; 
      for (int i=0; i< size; i++)
      {
         elements[i] = (InboundContainerElement) items.elementAt(i);
      }
      return elements;
   }

   /** 
    * Returns an array of all elements with the requested field name. If the InboundContainer doesn't contain any
    * element with the requested field name, the array length is zero.
    * @return an array of all requested elements
    */
   public InboundContainerElement[] getElementsWithFieldName(String fieldName)
   {
       // now copy the vector  into the array
       Vector elementWithFieldNameV = getElementsAsVector(fieldName);
       // The array's runtime type is SyncContainerItem[]. copyInto would throw ArrayStoreException
       // for any other element type. The shown add methods only insert SyncContainerItem.
       InboundContainerElement[] elementsWithFieldName = new SyncContainerItem[elementWithFieldNameV.size()]; 
       elementWithFieldNameV.copyInto(elementsWithFieldName);     
       return elementsWithFieldName;
   }

   /**
    * Returns an InboundContainerElement with a given fieldName and a given LineNumber. 
    * If the InboundContainer doesn't contain a corresponding element, <code>null</code> is returned.
    * @return an InboundContainerElement with the given fieldName and a given LineNumber
    */
   public InboundContainerElement getElement(String fieldName, String lineNumber)
   {
      int numberOfElements = items.size();
      SyncContainerItem element;
      for (int i = 0; i < numberOfElements; i++)
      {
         element = (SyncContainerItem) items.elementAt(i);
         // Field name and line number both match ignoring case. The first match in slot order is
         // returned.
         if (element != null && element.getFieldName().equalsIgnoreCase(fieldName) &&
            element.getLineNumber().equalsIgnoreCase(lineNumber))
            return element;
      }
      return null;
   }

   /**
    * Returns the container visibility. The value is one of the defined constants within the class VisibilityType;
    * this implementation always returns VisibilityType.SEPARATED.
    * @return a container visibility type.
    */
   
   
   public VisibilityType getVisibility() 
   {
      return VisibilityType.SEPARATED;
   }
   
   
   /**
    * Returns the container (DTM) type value (G, S,.). This type is defined in the public data transport method  definition (DTM) on the server and the value is used by the 
    * data transport framework to process the containers  (marked for next retransmission,...). Any container with an unknown 
    * type has to be ignored by the application.
    * @return a string with the transport type.
    */
   
   public String getType() 
   {
      return syncHeader.getType();
   }
   
   /**
    * Returns the body data type as string associated to the container method within the server-side public DTM definition.
    * It is used by the data transport framework to process the body correctly.
    * @return a string with the content type as a Mime type
    */
   
   public String getBodyType() 
   {
      return syncHeader.getBodyType();
   }
   
   /**
    * Returns the body length of the container without the container header, as stored in the sync header.
    *  
    *  @return the int  with the length of the body
    */
   
   public int getBodyLength() 
   {
      return syncHeader.getBodyLength();
   }

   /**
    * Returns the SyncHeader for this SyncInboundContainer.
    */
   public SyncHeader getSyncHeader()
   {
      return syncHeader;
   }

   /**
    * Returns the ConversationID associated with this InboundContainer.
    */
   public ConversationId getConversationId()
   {
      return ConversationIdHandler.getInstance().getConversationId(syncHeader.getConversationId());
   }

   /**
    * For debug only
    */
   public String toString()
   {
      StringBuffer sb = new StringBuffer(80);
      sb.append("Type:").append(getType());
      sb.append(",Id:").append(getContainerId()).append(",SId:");
      sb.append(getSyncHeader().getSubContainerId()).append(",Items:");
      // Items shows the length of the gap-free prefix, not the number of non-null slots.
      sb.append(lastElementIndexInSequence+1).append(",MaxI:").append(getSyncHeader().getSubContainerMax());
      return sb.toString();
   }

   /**
    * Used from SyncFactory. The container should not be publicly available,
    * because the InboundContainer is readonly via the interface and we don't want
    * to provide a writable one.
    * 
    * @param name field name
    * @param index line number of the field
    * @param value field value (decoded in place as side effect)
    */ 
   protected void addElement(String name, String index, StringBuffer value)
   {

      // Past the end of the vector the item is appended. Otherwise it overwrites the pre-sized
      // slot at indexForAdd, whatever that slot holds.
      if(indexForAdd >= items.size())
      {
         // decode changes the caller's StringBuffer in place.
         SyncContainerItem element = new SyncContainerItem(name, index, decode(value).toString());
         items.addElement(element);
      } else
      {
         SyncContainerItem element = new SyncContainerItem(name, index, decode(value).toString());
         items.setElementAt(element, indexForAdd);
      }
      
      indexForAdd++;
      // Must run after every add. isEmpty, isComplete and getGenericBody read only
      // lastElementIndexInSequence.
      updateLastElementInSequence();
   }
   
   void updateLastElementInSequence()
   {
      // Resumes after the last known gap-free slot, so filling slots in order costs one step per
      // add.
      for(int i = lastElementIndexInSequence+1; i < items.size(); i++)
      {
         if(items.elementAt(i) ==  null)
         {
            return;
         } else {
            lastElementIndexInSequence = i;
         }
         
      }
   }
   
   
   /**
    *    
    * @return true if this InboundContainer is empty
    */
   protected boolean isEmpty()
   {
      // True while slot 0 is empty, even if later slots are already filled.
      return (items.isEmpty() || lastElementIndexInSequence == -1);
   }
   
   /**
    * Checks if this container has all fields set. This container is complete in case it is an 
    * Acknowledge OR SubContainer, or got all fields.
    *    
    * @return true if this InboundContainer is complete assembled
    */
   protected boolean isComplete()
   {
      // When subContainerMax is 0 or less, every container counts as complete at once. With a max
      // of 5, it becomes complete when slots 0 to 4 are filled without a gap.
      return  isAcknowledge() ||  isSubContainer() || 
              (lastElementIndexInSequence + 1) >= getSyncHeader().getSubContainerMax();
   }

   /**
    * @return true if this InboundContainer is an acknowledge
    */
   protected boolean isAcknowledge()
   {
      String type = syncHeader.getType();
      // "C" counts here as well, so every acknowledge-received container is also an acknowledge.
      return ("A".equals(type) || "C".equals(type));
   }

   /**
    * @return true if this InboundContainer is an acknowledge receive info
    */
   protected boolean isAcknowledgeReceived()
   {
      String type = syncHeader.getType();
      return "C".equals(type);
   }

   /**
    * Read once when the class is loaded. The %25 rule in decode stays fixed for the life of the
    * class.
    */
   private static final int protocolversion = SyncManager.getSyncProtocolVersion();
   /**
    * Do decoding of the input in place.
    * The escape sequences %26, %3d and (for newer protocol versions) %25 are replaced
    * by their characters and the buffer is shortened accordingly.
    * @param value StringBuffer containing all fragments
    * @return the same StringBuffer containing the decoded input
    */
   static StringBuffer decode(StringBuffer value)
   {
      // j never exceeds i, so writing at j never overwrites a character not yet read.
      int j = 0; // length of new StringBuffer minus 1
      int length = value.length();
      for(int i = 0; i< length; i++)
      {
         char c = value.charAt(i);
         // A '%' needs two characters after it to start an escape. A '%' in the last two positions
         // is copied as is.
         if((c=='%') && (length >= (i+3)))
         {
            // Only a lowercase "d" is matched: "%3D" stays literal. "a%26b%3dc" becomes "a&b=c", 9
            // chars shrunk to 5.
            if(value.charAt(i+1) == '2' && value.charAt(i+2) == '6')
            {
               value.setCharAt(j,'&');
               i += 2;
               j += 1;
            } else if(value.charAt(i+1) == '3' && value.charAt(i+2) == 'd')
            {
               value.setCharAt(j,'=');
               i += 2;
               j += 1;
            } else
            if ((protocolversion >= 251200) &&
                (value.charAt(i+1) == '2' && value.charAt(i+2) == '5'))
            {
               value.setCharAt(j,'%');
               i += 2;
               j += 1;
            } else
            {
               // An unknown escape such as "%41" is copied unchanged. The characters after the '%'
               // go through the loop as ordinary input.
               value.setCharAt(j,c);
               j += 1;
            
            }
         } else
         {
            value.setCharAt(j,c);
            j += 1;
         }
      }
      // A decoded '%' is not read again, so "%2526" becomes "%26", not "&". Below protocol version
      // 251200, "%25" is kept as is.
      value.setLength(j);
      
      return value;
   }

   /**
    * @return true if the container has to be processed in order and carries a conversation id
    *         and a positive message index, otherwise false
    */
   boolean hasToBeProcessedInOrder()
   {
      // The configuration switch defaults to true. Only type "O", and type "R" with method
      // SMARTSYNC, require ordered processing.
      boolean processInOrder =
         Configuration.getInstance().getBoolean("MobileEngine.Sync.NewProtocol",true) &&
            ("O".equals(getType())|| ("R".equals(getType())&&"SMARTSYNC".equals(getMethod()))) ;
      if(processInOrder)
      {
         // Only an empty string counts as a missing conversation id; null is not caught here. A
         // message index of 0 or below also disqualifies ordered processing.
         if("".equals(syncHeader.getConversationId())
            || syncHeader.getMsgIndex() <= 0 )
         {
            AppLog.getInstance("MI/Sync").log(50,"Container {0} should be processed in order"
               + " but can not be",getContainerId());
            return false;
         } else
            return true;
      } else
         return false;
   }
        
   /**
    * Appends one line of  a given generic body to a given container.
    * When an internal representation of an input container transforms into an
    * external SyncInboundContainer the generic body received from the server in fragments.
    * All fragments has to be put back together (joined) to set the generic body within the external SyncInboundContainer.
    */
   void appendGenericBody(String fragment, int index)
   {
      // Generic fragments are only padded or cut here. Decoding happens once, on the joined body
      // in getGenericBody.
      String value = adjustGenericBodyValue(fragment);
      // Uses the same slot rules as addElement, but the line number is given as an int.
      if(indexForAdd >= items.size()) 
      {
         items.addElement(new SyncContainerItem(SyncInboundContainer.GENERIC_BODY_TYPE_NAME, index, value));
      } else
      {
         items.setElementAt(new SyncContainerItem(SyncInboundContainer.GENERIC_BODY_TYPE_NAME, index, value), indexForAdd);
      }
      indexForAdd += 1;  
      updateLastElementInSequence();
   }
   
   /**
    * @return true if this InboundContainer is a sub-container
    */
   boolean isSubContainer()
   {
      return (syncHeader.isSubContainer());
   } 
   
  
   /**
    *  this method increases current subcontainer counter
    *  
    */
   void increaseCurrentSubContainerCount()
   {
      currentSubContainerCount++;
   }
  
   
   
   
   /**
    *  
    * @return <code>true</code> if parentForSubContainer boolean property is set otherwise <code>false</code>
    */
   boolean isParentForSubContainer()
   {
      return parentForSubContainer;
   }
   
   
   
   
   
   
   /**
    *  this method sets the container parentForSubContainer property
    */
   void setParentForSubContainer()
   {
      parentForSubContainer = true;
   }
      /**
       * Always returns null; this container does not support reading elements one by one.
       * @return null
       * @throws IOException
       */   
      public InboundContainerElement readNextElement() throws IOException 
      {
         return null;
      }   
   //--- private methods ---------------------------------------------------------------------------------------
   
   
   
   /**
    * Does all the necessary modifications to a generic body fragment.
    * These modifications are:
    * - right padding with blanks up to LENGTH_OF_GEN_BODY_FRAGMENT bytes
    * - cutting off the EOL marker and everything behind it
    * @param value
    * @return String adjusted fragment
    */       
   private String adjustGenericBodyValue(String value) // body generique correction
   {
      // remove EOL if defined
      if(!(value.trim().endsWith(EOL_STRING)))
      {
         // set blanks, if fragment has end of line or when last fragment is less than defined length
         StringBuffer s = new StringBuffer(Math.max(value.length(), LENGTH_OF_GEN_BODY_FRAGMENT));
         s.append(value);
         
         // Padding is counted in bytes of the platform default charset. Multi-byte characters
         // therefore get fewer blanks than their char count suggests. 250 ASCII chars get 5
         // blanks, and fragments of 255 bytes or more get none.
         byte[] b = value.getBytes();  // new method -> lenght

         // sent more than one space spaces at end missing blanks
         
         int spacesToBeAppended = LENGTH_OF_GEN_BODY_FRAGMENT - b.length; // new method -> lenght

         Trace trace = Trace.getInstance("MI/Sync");
         if (trace.isLogging(90)){
            trace.log(90, "SyncInboundContainer.appendGenericBody: Length of body fragment adjusted ( added {0} spaces )"
               +"due to unsent spaces at the end", Integer.toString(spacesToBeAppended));
            trace.log(90,"SyncInboundContainer.appendGenericBody: Length of body fragment evaluated by (old) method" 
               +" via StringBuffer.length() {0}",Integer.toString(s.length()));
            trace.log(90,"SyncInboundContainer.appendGenericBody: Length of body fragment evaluated by (new) method" 
               +" via Byte.length() ",Integer.toString(b.length));
         }
         // No blanks are added when spacesToBeAppended is 0 or negative.
         for( ; (spacesToBeAppended > 0); spacesToBeAppended--)
         {
            s.append(' ');
         }      
         value = s.toString();
         return value;
  
      // end of body fragment correct length 
      } else {
        // remove EOL from end of generic body
        value = value.substring(0, value.indexOf(EOL_STRING));
        // The value ends before the first EOL marker, even if the marker also occurs earlier than
        // the end. Fragments that carry the marker are never padded.
        return value;
      }
   
   } 
   
   void setInternalIndexForAdd(int indexForAdd)
   {
      // Sets the slot the next add writes to. Slots already filled are left untouched.
      this.indexForAdd = indexForAdd;
   }
   
   private Vector getElementsAsVector(String fieldName)
   {
      int maxsize = items.size();
      Vector elementWithFieldNameV = new Vector(maxsize);
      InboundContainerElement ice;
      for (int i = 0; i < maxsize; i++)
      {
         ice = (InboundContainerElement) items.elementAt(i);
         // Matches ignoring case and keeps slot order. Null slots are skipped.
         if (ice != null &&  ice.getFieldName().equalsIgnoreCase(fieldName))
         {
            elementWithFieldNameV.addElement(ice);
         }
      }
      return  elementWithFieldNameV;
   }
   
}
