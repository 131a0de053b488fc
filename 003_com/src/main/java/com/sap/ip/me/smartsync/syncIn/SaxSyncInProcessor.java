/*
 * Turns an inbound sync message's XML into row-processor calls by driving a streaming parser with
 * a fixed set of element handlers. The parser reports elements to a handler manager that starts at
 * ROOT. Each handler's getNextHandler accepts only certain child element names and returns the
 * handler for that child, and getPrevHandler names the handler to return to, so the handlers form
 * a state machine over the Message, Delta, Status, F and state-ID elements. All handlers share one
 * Context, which carries the current top and child row processors, the status fields collected so
 * far and the next expected field position. Several handlers also keep state in their own fields,
 * so one processor can parse only one message at a time.
 */
package com.sap.ip.me.smartsync.syncIn;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.smartsync.MessageReply;
import com.sap.ip.me.api.smartsync.MessageReplyObserver;
import com.sap.ip.me.api.smartsync.MessageReplyType;
import com.sap.ip.me.api.smartsync.SyncReply;
import com.sap.ip.me.api.smartsync.SyncReplyType;
import com.sap.ip.me.smartsync.data.DataRuntimeImpl;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.syncIn.processors.RowProcessor;
import com.sap.ip.me.smartsync.syncIn.processors.RowProcessorManager;
import com.sap.ip.me.smartsync.syncIn.processors.TopRowProcessor;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.xmlParser.MIXMLEventHandler;
import com.sap.ip.me.xmlParser.MIXMLEventHandlerManager;
import com.sap.ip.me.xmlParser.MIXMLParser;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

/**
 * Keeps one parser, one handler manager and one Context for its whole life and reuses them for
 * every message. The handlers below are inner instance fields, so they can reach the row processor
 * manager and the runtime.
 */
final class SaxSyncInProcessor {

	/**
	 * Field positions are 1-based. Each top or child row starts out expecting pos 1, and FIELD
	 * compares every incoming pos attribute against this counter.
	 */
	private static final int FIRST_FIELD = 1;

	
	final SyncInRuntimeImpl syncInRuntime;
	final DescriptorRepository descriptorRepository;
	final RowProcessorManager rowProcessorManager;
	private final MIXMLParser xmlParser;
    private final MIXMLEventHandlerManager handlerManager;

    /**
     * Set on each call of processSyncInMessage and read by FIELD whenever an F element carries no
     * text, so it applies to every empty field of the current message.
     */
    boolean useInitialFiedldValues =false;

    private static final Trace TRACE = Trace.getInstance("MI/Smartsync");
	
	/**
	 * The handler fields such as ROOT are instance initializers, which Java runs before this
	 * constructor body, so ROOT already exists when the handler manager is built with it. The
	 * Context created here is the one passed to every handler callback for all messages.
	 */
	SaxSyncInProcessor(DataRuntimeImpl dataRuntime,  SyncInRuntimeImpl syncInRuntime, DescriptorRepository metaRepository) {
		
		this.syncInRuntime = syncInRuntime;
		this.descriptorRepository = metaRepository;
		xmlParser = new MIXMLParser();
		rowProcessorManager = new RowProcessorManager(dataRuntime, metaRepository, syncInRuntime);
		handlerManager = new MIXMLEventHandlerManager(ROOT, new Context());
		xmlParser.setContentHandler(handlerManager);
		
	}

    
	
	/**
	 * Parses the whole message synchronously, and the handler callbacks do all the row work as
	 * elements arrive. Parse exceptions are not caught here and reach the caller. Before that
	 * happens, the reader is closed, and because success is still false the row processor
	 * manager's dump is attached to the message as error text.
	 */
	public void processSyncInMessage(SmartSyncInboundMessage inMessage, boolean useInitialFieldValues){
		
		this.useInitialFiedldValues = useInitialFieldValues;
		
		Reader xmlContentReader = inMessage.getXmlContent();
		boolean success = false;
		try {
			xmlParser.parse(xmlContentReader);
			success = true;
		} finally {
			// A failure while closing is only logged, so it cannot replace a parse exception
			// already in flight or turn a good parse into a failure.
			if(xmlContentReader != null){
				try {
					xmlContentReader.close();
				} catch (IOException e) {
					Trace.getInstance("MI/Smartsync").logException(60,
					
							"Error while closing content reader. ", e, true);
				}
			}
			if(!success){
				// The dump goes to an in-memory writer so it can be stored on the message as a
				// plain string.
				StringWriter writer = new StringWriter();
				rowProcessorManager.dump(writer);
				writer.flush();
                inMessage.addInboundProcessingErrorMessage(writer.toString());
			}
		}
		
	}

	/**
	 * Only the row processor manager is reset. The Context fields and handler fields are left as
	 * they are until the next message sets them again.
	 */
	public void reset(){
		rowProcessorManager.reset();
	}
	
	/**
	 * Shared base for the Status element under Message and under Delta. Its Code and Text children
	 * are single shared handlers, so each one records which status handler opened it and returns
	 * there. The constructor argument is not stored.
	 */
	abstract class StatusHandler extends MIXMLEventHandler{
		
		StatusHandler(DescriptorRepository metaRepository){}
		
		/**
		 * Clears status fields left by an earlier Status element, so the new one starts with null
		 * text, class and code and with number -1.
		 */
		public void init(Object context) {
			Context syncInContext = (Context) context;
			syncInContext.clearStatus();
		}
		
		public final MIXMLEventHandler getNextHandler(Object context, char[] name, int startIndex, int length){
			if(CharArrayHelper.isEqual("Code", name, startIndex, length)){
				
				STATUS_CODE.setPrevHandler(context, this);
				return STATUS_CODE;
			}

			if(CharArrayHelper.isEqual("Text", name, startIndex, length)){
				
				STATUS_TEXT.setPrevHandler(context, this);
				return STATUS_TEXT;
			}
			return super.throwIllegalNextElement("Status", name, startIndex, length);
			
		}
		
	}
	
	/**
	 * Entry state. Message is the only element accepted at document level, any other name goes to
	 * throwIllegalNextElement, and there is no handler to go back to.
	 */
	final MIXMLEventHandler ROOT = new MIXMLEventHandler(){
		public final MIXMLEventHandler getNextHandler(Object context, char[] name, int startIndex, int length){
			if(CharArrayHelper.isEqual("Message", name, startIndex, length)){
				
				return MESSAGE;
			}
			return super.throwIllegalNextElement("Root", name, startIndex, length);			
		}
		public final MIXMLEventHandler getPrevHandler(Object context){
			throw new IllegalStateException("No previous element for ROOT");
		}
		public String toString() {return "ROOT";};		
	};
	
	/**
	 * Handles the Message element. A Message may contain Delta and Status elements and owns the
	 * top row processor used by all of them.
	 */
	final MIXMLEventHandler MESSAGE = new MIXMLEventHandler(){
		public final MIXMLEventHandler getNextHandler(Object context, char[] name, int startIndex, int length){
			if(CharArrayHelper.isEqual("Delta", name, startIndex, length)){
				
				DELTA_TOP.init(context);
				return DELTA_TOP;
			}
			if(CharArrayHelper.isEqual("Status", name, startIndex, length)){
				
				return MESSAGE_STATUS;
			}
			return super.throwIllegalNextElement("Message", name, startIndex, length);
			
		}
		public final MIXMLEventHandler getPrevHandler(Object context){
			return ROOT;
		}
        // Every Message gets a top row processor from the manager, bound to the runtime's current
        // sync reply and delta observers. The same object also serves as the current row processor
        // until a child Delta replaces it.
        public void startElement(Object context, char[] localName, int start,
                int length) {
            Context syncContext = (Context) context;
            
            syncContext.currentRowProcessor = syncContext.currentTopRowProcessor = rowProcessorManager.getTopRowProcessor(syncInRuntime.getSyncReplyObserver(), syncInRuntime.getSyncBoInDeltaObserver());            
        }
        // Clearing both processors when the Message ends keeps later events from writing into this
        // message's processors.
        public void endElement(Object context, char[] localName, int start,
                int length) {
            Context syncContext = (Context) context;
            syncContext.currentRowProcessor = syncContext.currentTopRowProcessor = null;
            
        }
        
        public void attribute(Object context, char[] name,
                    int startName, int lengthName, char[] value, int startValue,
                    int lengthValue) {
                // The requestID is stored on the top row processor. This relies on startElement
                // having already set that processor for this Message.
                if(CharArrayHelper.isEqual("requestID", name, startName, lengthName)){
                    Context syncContext = (Context) context;
                    syncContext.currentTopRowProcessor.setRequestId(value, startValue, lengthValue);
                }
            }
		public String toString() {return "MESSAGE";};		
	};
	
	/**
	 * Status directly under Message. It reports the reply at once instead of attaching it to a
	 * row.
	 */
	final MIXMLEventHandler MESSAGE_STATUS = new StatusHandler(SaxSyncInProcessor.this.descriptorRepository){
		public MIXMLEventHandler getPrevHandler(Object context){
			return MESSAGE;
		}		
		public void endElement(Object context, char[] localName, int start, int length) {
			Context syncInContext = (Context)context;
		    // The observer is picked by the code's message reply type. If no Code element was
		    // seen, statusCode is null and no observer is looked up.
		    MessageReplyObserver observer = syncInContext.statusCode == null ? null : syncInRuntime.getMessageReplyObserver(syncInContext.statusCode.getMessageReplyType());		    
		    if (observer != null) {
		        MessageReply messageReply = new MessageReplyImpl(syncInContext.statusText, syncInContext.statusMessageClass, syncInContext.statusCode, syncInContext.statusNumber);
		        if (TRACE.isLogging(90)) {
		            TRACE.log(90, "Sending MessageReply "+ messageReply + " to MessageReplyObserver "+ observer);
		        }
		        
		        // Exceptions from the observer are logged and ignored, so the runtime is still
		        // notified below and the status is still cleared.
		        try {
                    observer.messageReplyReceived(messageReply);
                } catch (Exception e) {
                    TRACE.log(60,"An exception is caught when calling the syncReplyReceived method of " 
                        +observer.getClass().getName() +" observer. Exception is IGNORED!");
                    TRACE.logException(90, e);
                }
		    }
		    // The runtime is told of the reply together with the request ID taken from the Message
		    // attribute, whether or not an observer was found.
		    if (syncInContext.statusCode != null) {
		        syncInRuntime.messageReplyReceived(syncInContext.statusCode.getMessageReplyType(), syncInContext.currentTopRowProcessor.getRequestId());
		    }
			syncInContext.clearStatus();
		    
		}
		public String toString() {return "MESSAGE_STATUS";};		
	};
	/**
	 * Leaf handler for Code. It allows no child elements and maps its text to a CodeType; for
	 * example, the text resetError becomes RESET_ERROR.
	 */
	final MIXMLEventHandler STATUS_CODE = new MIXMLEventHandler(){
		StatusHandler parent;
		public final MIXMLEventHandler getNextHandler(Object context, char[] name, int startIndex, int length){
			return super.throwIllegalNextElement("Code", name, startIndex, length);			
		}
		public final MIXMLEventHandler getPrevHandler(Object context){
			return parent;
		}
		// Called by StatusHandler before it returns this handler. The cast means only status
		// handlers can open a Code element.
		public void setPrevHandler(Object context, MIXMLEventHandler e){
			this.parent = (StatusHandler) e;
		}
		public void characters(Object context, char[] ch, int start, int length) {
			Context syncInContext = (Context) context;
			syncInContext.statusCode = CodeType.forCharArray(ch, start, length);
		}
		public String toString() {return "STATUS_CODE";};		
	};
	/**
	 * Leaf handler for Text. It records the message text together with its class and number
	 * attributes.
	 */
	final MIXMLEventHandler STATUS_TEXT = new MIXMLEventHandler(){
		private StatusHandler parent;
		public final MIXMLEventHandler getNextHandler(Object context, char[] name, int startIndex, int length){
			return super.throwIllegalNextElement("Text", name, startIndex, length);			
		}
		public final MIXMLEventHandler getPrevHandler(Object context){
			return parent;
		}
		public void setPrevHandler(Object context, MIXMLEventHandler e){
			this.parent = (StatusHandler) e;
		}
		public void attribute(Object context, char[] name,
			int startName, int lengthName, char[] value, int startValue,
			int lengthValue) {
				// messageClass is kept as text and messageNumber is parsed to an int. Any other
				// attribute is ignored.
				if(CharArrayHelper.isEqual("messageClass", name, startName, lengthName)){
					
					Context syncInContext = (Context) context;
					syncInContext.statusMessageClass = String.valueOf(value, startValue, lengthValue);
				}else if(CharArrayHelper.isEqual("messageNumber", name, startName, lengthName)){
					
					Context syncInContext = (Context) context;
					syncInContext.statusNumber = CharArrayHelper.charArrayToInt(value, startValue, lengthValue);
				}				
		}
		
		public final void characters(Object context, char[] ch, int off, int len) {
                        Context syncInContext = (Context) context;
			syncInContext.statusText = String.valueOf(ch, off, len);
		}
		
		public String toString() {return "STATUS_TEXT";};		
	};

	
	/**
	 * Status inside a top Delta. The reply is attached to the top row instead of being sent to an
	 * observer.
	 */
	final MIXMLEventHandler DELTA_STATUS = new StatusHandler(SaxSyncInProcessor.this.descriptorRepository){
		public final MIXMLEventHandler getPrevHandler(Object context){
			return DELTA_TOP;
		}
		// The status fields are wrapped as a SyncReply and handed to the top row processor. They
		// are not cleared here; StatusHandler.init does that.
		public void endElement(Object context, char[] localName, int start, int length) {
                         Context syncInContext = (Context) context;
			 SyncReply syncReply = new SyncReplyImpl(syncInContext.statusText, syncInContext.statusMessageClass, syncInContext.statusCode, syncInContext.statusNumber);
			 syncInContext.currentTopRowProcessor.setSyncReply(syncReply);

		}
		public String toString() {return "DELTA_STATUS";};		
	};
	
	
	/**
	 * Handles a top-level Delta. The top row is started lazily on its first F element and finished
	 * before the first child Delta, or at the end if neither happened. As a result, the top row's
	 * fields are complete before any child row is processed. The two flags make start and finish
	 * run once per Delta.
	 */
	final MIXMLEventHandler DELTA_TOP = new MIXMLEventHandler(){
		private boolean topRowStarted = false;
		private boolean topRowFinished = false;
		public final MIXMLEventHandler getNextHandler(Object context, char[] name, int startIndex, int length){
			if(CharArrayHelper.isEqual("F", name, startIndex, length)){
			
				Context syncInContext = (Context) context;
				startTop(syncInContext);
				FIELD.setPrevHandler(context, this);
				return FIELD;
			}
			// finishTop runs here, before DELTA_CHILD.startElement switches the current row
			// processor, so the processor being finished is still the top one.
			if(CharArrayHelper.isEqual("Delta", name, startIndex, length)){
				Context syncInContext = (Context) context;
				finishTop(syncInContext);
				DELTA_CHILD.init(context);
				return DELTA_CHILD;
			}
			if(CharArrayHelper.isEqual("Status", name, startIndex, length)){
				return DELTA_STATUS;
			}
			if(CharArrayHelper.isEqual("PreStateID", name, startIndex, length)){
				// PreStateID content is not used. The dummy handler consumes it and then returns
				// here.
				DUMMY.setPrevHandler(context, this);
				return DUMMY;
			}
			if(CharArrayHelper.isEqual("PostStateID", name, startIndex, length)){
				return POSTSTATE;
			}
			return super.throwIllegalNextElement("Delta", name, startIndex, length);			
		}
		
		public final MIXMLEventHandler getPrevHandler(Object context){
			return MESSAGE;
		}	
	
		// Resets the once-only flags and the field counter for each new Delta, because this
		// handler object is reused.
		public void startElement(Object context, char[] localName, int start, int length) {
			Context syncInContext = (Context) context;
			topRowStarted = false;
			topRowFinished = false;
			syncInContext.currentExpectedNextFieldPos = FIRST_FIELD;
			syncInContext.currentRowProcessor = syncInContext.currentTopRowProcessor;
		}
		public void attribute(Object context, char[] name,
			int startName, int lengthName, char[] value, int startValue,
			int lengthValue) {
			if(CharArrayHelper.isEqual("objectType", name, startName, lengthName)){
				Context syncInContext = (Context) context;
				// An objectType the repository does not know aborts the parse with
				// UnkownSyncBoException, which processSyncInMessage treats as a failed parse.
				TopRowDescriptor rowDescriptor = (TopRowDescriptor) descriptorRepository.getSyncBoDescriptor(value, startValue, lengthValue);
				if(rowDescriptor == null){
					throw new UnkownSyncBoException(String.valueOf(value, startValue, lengthValue));
				}
				syncInContext.currentTopRowProcessor.setRowDesriptor(rowDescriptor);
			} else if(CharArrayHelper.isEqual("action", name, startName, lengthName)){
				Context syncInContext = (Context) context;
				// Only the first character of the action value is passed on.
				syncInContext.currentTopRowProcessor.setAction(value[startValue]);							
			}else if(CharArrayHelper.isEqual("objectID", name, startName, lengthName)){
				Context syncInContext = (Context) context;
				syncInContext.currentTopRowProcessor.setSyncKey(value,startValue, lengthValue);
			}
		}

		public void endAttributes(Object context){
			FIELD.init(this);
		}	
		
		private void startTop(Context syncInContext){
			if(topRowStarted == false){
				syncInContext.currentTopRowProcessor.start();
				topRowStarted = true;
			}
		}
		private void finishTop(Context syncInContext){
			if(topRowFinished == false){
				syncInContext.currentRowProcessor.finish();
				topRowFinished = true;
			}
		}
		
		// Calling startTop before finishTop ensures that a Delta without F or child elements still
		// has its top row started and then finished. If no child Delta occurred,
		// currentRowProcessor still holds the top processor, so the right row is finished. If a
		// child occurred, finishTop does nothing, so the null row left by DELTA_CHILD is never
		// used. The -1 means no fields are expected until the next Delta.
		public final void endElement(Object context, char[] localName, int start, int length) {
			Context syncInContext = (Context) context;
			startTop(syncInContext);
			finishTop(syncInContext);			
			syncInContext.currentTopRowProcessor.finishSyncBoDelta();
			syncInContext.currentExpectedNextFieldPos = -1;			
		}
		public String toString() {return "DELTA_TOP";};		
	};
	/**
	 * Handles a Delta nested inside a top Delta. Only F elements are allowed inside it.
	 */
	final MIXMLEventHandler DELTA_CHILD = new MIXMLEventHandler(){
		
		public final MIXMLEventHandler getNextHandler(Object context, char[] name, int startIndex, int length){
			if(CharArrayHelper.isEqual("F", name, startIndex, length)){
				FIELD.setPrevHandler(context, this);
				return FIELD;
			}else{
				return super.throwIllegalNextElement(this.toString(), name, startIndex, length);
			}
		}
		public final MIXMLEventHandler getPrevHandler(Object context){
			return DELTA_TOP;
		}
		
		// Called by DELTA_TOP for each child, so field positions restart at 1 for every child row.
		public void init(Object context) {
			Context syncInContext = (Context) context;
			syncInContext.currentExpectedNextFieldPos = FIRST_FIELD;
		}
		
		public void attribute(Object context, char[] name,
			int startName, int lengthName, char[] value, int startValue,
			int lengthValue) {
			if(CharArrayHelper.isEqual("action", name, startName, lengthName)){
				
				Context syncInContext = (Context) context;
				syncInContext.currentRowProcessor.setAction(value[startValue]);
			
			}else if(CharArrayHelper.isEqual("objectType", name, startName, lengthName)){
				Context syncInContext = (Context) context;
				// The child objectType is resolved through the current top row's descriptor, not
				// the repository, so child types are looked up only within that top-level type.
				TopRowDescriptor topRowDescriptor = syncInContext.currentTopRowProcessor.getTopRowDescriptor();
				AbstractRowDescriptor childRowDescriptor = topRowDescriptor.getRowDescriptor(value, startValue, lengthValue);
				syncInContext.currentRowProcessor.setRowDesriptor(childRowDescriptor);		
			}else if(CharArrayHelper.isEqual("objectID", name, startName, lengthName)){
				Context syncInContext = (Context) context;
				syncInContext.currentRowProcessor.setSyncKey(value, startValue, lengthValue);
			}
		}	
		// The child row is started once all its attributes are set, so its action, type and key
		// are known before any field arrives.
		public void endAttributes(Object context){
			Context syncInContext = (Context) context;
			syncInContext.currentRowProcessor.start();
			FIELD.setPrevHandler(context, this);
		}
        public void startElement(Object context, char[] localName, int start,
                int length) {
            Context syncInContext = (Context) context;
            // Each child Delta takes its row processor from the top row processor. The top
            // processor itself stays in currentTopRowProcessor.
            syncInContext.currentRowProcessor = syncInContext.currentTopRowProcessor.getChildRowProcessor();
        }
        public final void endElement(Object context, char[] localName, int start,
                int length) {
            // Finishing and clearing the current row means each following sibling gets its
            // processor afresh in startElement.
            Context syncInContext = (Context) context;
            syncInContext.currentRowProcessor.finish();
            syncInContext.currentRowProcessor = null;
        }
		
		public String toString() {return "DELTA_CHILD";};		
	};

	
	/**
	 * Stores the PostStateID text on the top row processor. The element may not contain children.
	 */
	final MIXMLEventHandler POSTSTATE= new MIXMLEventHandler(){
		public final MIXMLEventHandler getNextHandler(Object context, char[] name, int startIndex, int length){
			return super.throwIllegalNextElement("PreStateID", name, startIndex, length);
			
		}
		public final MIXMLEventHandler getPrevHandler(Object context){
			return DELTA_TOP;
		}
	
		public void characters(Object context, char[] ch, int off, int len) {
			Context syncInContext = (Context)context;
			syncInContext.currentTopRowProcessor.setStateId(ch, off, len);
		}
		
		public String toString() {return "POSTSTATE";};		
	};
	
	/**
	 * Handles F elements for both top and child rows, writing values in order to the current row
	 * processor. The pos attribute may jump ahead but never go back.
	 */
	final MIXMLEventHandler FIELD= new MIXMLEventHandler(){
		private MIXMLEventHandler parent;
		private int nextFieldPos = -1;
		private boolean fieldValueProcessed;
		public final MIXMLEventHandler getNextHandler(Object context, char[] name, int startIndex, int length){
			return super.throwIllegalNextElement("F", name, startIndex, length);
			
		}
		public final MIXMLEventHandler getPrevHandler(Object context){
			return parent;
		}
	
		// Set by the caller each time before it returns FIELD, so FIELD goes back to either
		// DELTA_TOP or DELTA_CHILD.
		public void setPrevHandler(Object context, MIXMLEventHandler e){
			this.parent = e;
		}	
		
		public void startElement(Object context, char[] localName, int start, int length) {
			this.fieldValueProcessed = false;
		}
		
		public void attribute(Object context, char[] name,
			int startName, int lengthName, char[] value, int startValue,
			int lengthValue) {
			// Example: with the counter at 1, pos=4 skips 3 fields and sets the counter to 4, and
			// endElement then raises it to 5. A pos equal to the counter skips nothing. A repeated
			// pos is lower than the counter and throws.
			if(CharArrayHelper.isEqual("pos", name, startName, lengthName)){
				nextFieldPos = CharArrayHelper.charArrayToInt(value, startValue, lengthValue);
				Context syncInContext = (Context)context;
				if(nextFieldPos < syncInContext.currentExpectedNextFieldPos){
					throw new IllegalStateException("Field position may not be lower than previos");
				}else if(nextFieldPos > syncInContext.currentExpectedNextFieldPos){
					int fieldsToSkip = nextFieldPos - syncInContext.currentExpectedNextFieldPos;
					syncInContext.currentRowProcessor.skipFields(fieldsToSkip);
					syncInContext.currentExpectedNextFieldPos = syncInContext.currentExpectedNextFieldPos + fieldsToSkip;
				}
			}
		}
		public void characters(Object context, char[] ch, int off, int len) {
			Context syncInContext = (Context) context;
			// The value is passed as a slice of the parser's buffer. The row processor places it
			// at its own next position.
			syncInContext.currentRowProcessor.setNextField(ch, off, len);		
			fieldValueProcessed = true;	
		}
		public final void endElement(Object context, char[] localName, int start, int length) {
		    Context syncInContext = (Context) context;
		    // The counter rises by one for every F element, whether or not it had text, matching
		    // the one field written by setNextField or setNextFieldInitial.
		    syncInContext.currentExpectedNextFieldPos ++;
		    // An F element with no text is written as an initial value, and useInitialFiedldValues
		    // decides how.
		    if(fieldValueProcessed == false){
		        syncInContext.currentRowProcessor.setNextFieldInitial(useInitialFiedldValues);
		    }
		    
		}
	
		public String toString() {return "FIELD";};		
	};


	/**
	 * Immutable reply built from a Delta status. getType returns the code's SyncReplyType, which
	 * is null for resetSuccess, resetError and unknown codes.
	 */
	private static final class SyncReplyImpl implements SyncReply{
		private final String text;
		private final String messageClass;
		private final CodeType type;
		private final int number;
		
		SyncReplyImpl(String text, String messageClass, CodeType type, int number){
			this.text = text;
			this.messageClass = messageClass;
			this.type = type;
			this.number = number;
		}
		public String getText() {
			return this.text;
		}
		public String getMessageClass() {
			return this.messageClass;
		}
		public SyncReplyType getType() {
			return this.type.getSyncReplyType();
		}
		public int getNumber() {
			return this.number;
		}
		
	}
	/**
	 * Immutable reply built from a Message status and passed to the message reply observer.
	 */
	private static final class MessageReplyImpl implements MessageReply{
        private final String text;
        private final String messageClass;
        private final CodeType type;
        private final int number;
        
        MessageReplyImpl(String text, String messageClass, CodeType type, int number){
            this.text = text;
            this.messageClass = messageClass;
            this.type = type;
            this.number = number;
        }
        public String getText() {
            return this.text;
        }
         public MessageReplyType getType() {
            return this.type.getMessageReplyType();
        }
        public int getNumber() {
            return this.number;
        }
        public String getMsgClass() {
            return this.messageClass;
        }
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            // Handles a null code, which occurs when the Status element had no Code child.
            String typeStr = type==null?"null":type.getMessageReplyType().toString();
            buffer.append("MessageReplyIml [type="+typeStr+ ", text="+text+ ", messageClass="+messageClass+ ", number="+number+"] ");
            return buffer.toString();
        }
        
    }
    
    /**
     * Mutable parse state shared by all handlers through the handler manager. One instance serves
     * every message this processor parses.
     */
    private final static class Context{
        String statusText = null;
        String statusMessageClass = null;
        CodeType statusCode = null;
        /**
         * -1 means no messageNumber attribute has been seen.
         */
        int statusNumber = -1;
        TopRowProcessor currentTopRowProcessor;
        RowProcessor currentRowProcessor;

    	/**
    	 * The 1-based position the next F element is expected to have within the current row.
    	 */
    	int currentExpectedNextFieldPos;
    	
    	void clearStatus(){
    		this.statusText = null;
    		this.statusMessageClass = null;
    		this.statusCode = null;
    		this.statusNumber = -1;
    	}
    }
	
	
	/**
	 * Maps a status code string to its sync reply type and message reply type. Either type is null
	 * where the code has no meaning in that setting; for example, conflict has no message reply
	 * type.
	 */
	private final static class CodeType{
	
		private final String str;
		private final SyncReplyType syncReplyType;
		private final MessageReplyType messageReplyType;
		
		private static final String ERROR_STRING = "error";
		private static final String CONFLICT_STRING = "conflict";
		private static final String SUCCESS_STRING = "success";	
		private static final String RESET_SUCCESS_STRING = "resetSuccess";
	    private static final String RESET_ERROR_STRING = "resetError";
	    
		private static final String MERGE_ERROR_STRING = "mergeError";		
		private static final String NOTIFICATION_STRING = "notification";
		private static final CodeType ERROR = new CodeType(ERROR_STRING, SyncReplyType.ERROR, MessageReplyType.ERROR);
		private static final CodeType CONFLICT = new CodeType(CONFLICT_STRING, SyncReplyType.CONFLICT, null);
		private static final CodeType MERGE_ERROR = new CodeType(MERGE_ERROR_STRING, SyncReplyType.MERGE_ERROR, null);
		private static final CodeType SUCCESS = new CodeType(SUCCESS_STRING, SyncReplyType.SUCCESS, MessageReplyType.SUCCESS);
		private static final CodeType RESET_SUCCESS = new CodeType(RESET_SUCCESS_STRING, null, MessageReplyType.RESET_SUCCESS);
		private static final CodeType RESET_ERROR = new CodeType(RESET_ERROR_STRING, null, MessageReplyType.RESET_FAILURE);
        
		
		private static final CodeType UNKNOWN = new CodeType("UNKNOWN", null, null);
		
		private static final Trace TRACE = Trace.getInstance("MI/Smartsync");
		
		private CodeType(String s, SyncReplyType syncReplyType, MessageReplyType messageReplyType){
			this.str = s;
			this.syncReplyType = syncReplyType;
			this.messageReplyType = messageReplyType;
		}
		
		public String toString() {
			return this.str;
		}
		
		/**
		 * Compares the text with the known codes in a fixed order. The text notification is
		 * treated as ERROR. Any other text yields UNKNOWN, which has no reply type in either
		 * setting.
		 */
		static CodeType forCharArray(char[] xmlValue, int offset, int length){
			
			if(CharArrayHelper.isEqual(ERROR_STRING, xmlValue, offset, length)){
				return ERROR;
			}			
			if(CharArrayHelper.isEqual(CONFLICT_STRING, xmlValue, offset, length)){
				return CONFLICT;
			}	
			
			if(CharArrayHelper.isEqual(MERGE_ERROR_STRING, xmlValue, offset, length)){
				return MERGE_ERROR;
			}			
			
			if(CharArrayHelper.isEqual(SUCCESS_STRING, xmlValue, offset, length)){
				return SUCCESS;
			}				
			
			if(CharArrayHelper.isEqual(RESET_SUCCESS_STRING, xmlValue, offset, length)){
				return RESET_SUCCESS;
			}
			
            if(CharArrayHelper.isEqual(RESET_ERROR_STRING, xmlValue, offset, length)){
                return RESET_ERROR;
            }			
			
			
			if(CharArrayHelper.isEqual(NOTIFICATION_STRING, xmlValue, offset, length)){
				return ERROR;
			}				
			
			if(TRACE.isLogging(60)){
				TRACE.log(90, "Unkown code type: "+new StringBuffer().append(xmlValue, offset, length).toString());
			}
			
			return UNKNOWN;
		}
		
		MessageReplyType getMessageReplyType() {
            return messageReplyType;
        }
        SyncReplyType getSyncReplyType() {
            return syncReplyType;
        }
	}
	
	
    /**
     * Used for PreStateID, whose content is not read. DELTA_TOP sets the handler to return to
     * before each use.
     */
    final MIXMLEventHandler DUMMY = MIXMLEventHandlerManager.createDummyEventHandler();
	
	
	
}
