/*
 * Reads meta data XML through a chain of event handlers, one per element kind, and writes top-row,
 * child-row, field, field-group and relation descriptors through the persistence adapter as the
 * document is read. processMeta creates a Context that the MIXMLEventHandlerManager hands to every
 * handler callback, starting at ROOT; each handler names the handler for a child element and the
 * one to return to when it closes. Handlers pass data to each other through Context: SYNCBO and
 * CHILDSTRUCTURE set the current row keys, FIELD records field keys for FIELDGROUP_FIELD and
 * RELATION, and Input children adjust the enclosing field's qualifiers. Relations are buffered in
 * tempRel and linked to their target top structures by name only after the whole document is read.
 * Handlers keep per-element values in their own fields, so one SaxMetaParser must not run two
 * parses at once.
 */
package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.smartsync.DependencyType;
import com.sap.ip.me.api.smartsync.FieldInputQualifyType;
import com.sap.ip.me.api.smartsync.SyncProcessingType;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.util.CharArrayHelper;
import com.sap.ip.me.xmlParser.MIXMLEventHandler;
import com.sap.ip.me.xmlParser.MIXMLEventHandlerManager;
import com.sap.ip.me.xmlParser.MIXMLParser;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Parser implementation based on the XML parser.
 */
final class SaxMetaParser {

	///////////////////////////////////////
	// USED ELEMENTS
	///////////////////////////////////////

	private static final String E_PROPERTY = "Property";

	private static final String E_MEREPAPPLICATION = "MeRepApplication";

	private static final String E_SYNCBO = "SyncBO";

	private static final String E_TOPSTRUCTURE = "TopStructure";

	private static final String E_FIELD = "Field";

	private static final String E_FIELDGROUP = "FieldGroup";

	/**
	 * Same element name as E_FIELD; a Field inside a FieldGroup is told apart only because
	 * FIELDGROUP, not a structure handler, receives it.
	 */
	private static final String E_FIELDGROUP_FIELD = "Field";

	private static final String E_FIELD_INPUT = "Input";

	private static final String E_CHILDSTRUCTURE = "ChildStructure";

	private static final String E_RELATION = "Relation";

	private static final String E_RELATION_BASESYNCBO = "BaseSyncBO";

	private static final String E_RELATION_BASESTRUCTURE = "BaseStructure";

	private static final String E_RELATION_BASEFIELD = "BaseField";

	///////////////////////////////////////
	// USED ATTRIBUTES
	///////////////////////////////////////

	private static final String A_ID = "id";

	private static final String A_TYPE = "type";

	private static final String A_DOWNLOAD_ORDER = "downloadOrder";

	private static final String A_ALLOWCREATE = "allowCreate";

	private static final String A_ALLOWMODIFY = "allowModify";

	private static final String A_ALLOWDELETE = "allowDelete";

	private static final String A_SUPPRESSUPLOAD = "suppressUpload";

	private static final String A_SUPPRESSDOWNLOAD = "suppressDownload";

	private static final String A_REQDIRECTSYNC = "reqDirectSync";

	private static final String A_NAME = "name";

	private static final String A_VERSION = "version";

	private static final String A_MANDATORY = "mandatory";

	private static final String A_DESCRIPTION = "description";

	private static final String A_LENGTH = "length";

	private static final String A_DECIMALLENGTH = "decimalLength";

	private static final String A_SIGNED = "signed";

	private static final String A_ISKEY = "isKey";

	private static final String A_ISINDEX = "isIndex";

	//////////////////////////////////////////////////////////////////////////////////////////
	static final Trace TRACE = Trace.getInstance("MI/Smartsync");

	/**
	 * Container for processing informations.
	 * 
	 */
	private static final class Context {
		
		Context() {
			
		}

		/**
		 * Set once per processMeta call and passed to every TopRowDescriptor created during that
		 * parse.
		 */
		String deploymentId = null;

		/**
		 * Key of the current SyncBO's top row; CHILDSTRUCTURE uses it as the parent of each child
		 * row.
		 */
		String topRowId = null;

		/**
		 * Key of the row that owns the fields being read: the top row after SyncBO attributes, the
		 * child row after ChildStructure attributes; FIELD prefixes every field key with it.
		 */
		String rowId = null;

		/**
		 * Set to DEFAULT for each field in FIELD.endAttributes, possibly overwritten by an Input
		 * child, and read when the field element closes.
		 */
		FieldInputQualifyType fieldInputQualifierTypeCreate = null;

		FieldInputQualifyType fieldInputQualifierTypeModify = null;

		/**
		 * Cleared when a Relation starts and filled from BaseSyncBO text, so it stays null if the
		 * relation has no BaseSyncBO child.
		 */
		String relationTargetBo = null;

		/**
		 * Key of the field enclosing the current Relation, set in FIELD.endAttributes before any
		 * Relation child is seen.
		 */
		String relationSrcField = null;

		/**
		 * Taken from the Relation type attribute; null when the value matches none of the known
		 * dependency types.
		 */
		DependencyType relationDependency = null;

		/**
		 * Zero-based position of the next field in the current structure, reset at the start of
		 * each TopStructure and ChildStructure.
		 */
		int fieldPos = 0;

		/**
		 * Row key that field group items are attached to; null inside a ChildStructure until its
		 * attributes are processed.
		 */
		String fieldGroupRowKey = null;

		String fieldGroupName = null;

		/**
		 * Single type character of the current FieldGroup; a blank means no type attribute was
		 * given.
		 */
		char fieldGroupType = ' ';

		/**
		 * Zero-based counter of items within the current FieldGroup.
		 */
		int fieldGroupItemNumber = 0;

		/**
		 * Maps field name to field key for the structure being read, so FieldGroup entries can
		 * refer to fields by name.
		 */
		final Hashtable fieldGroupFields = new Hashtable(2);
	}

	///////////////////////////////////////////////////////////
	// object variables
	///////////////////////////////////////////////////////////

	private MIXMLEventHandlerManager handlerManager;

	private MIXMLParser parser;

	/**
	 * Target of every insert made while parsing and post-processing relations.
	 */
	final PersistenceAdapterImpl persistenceAdapter;

	/**
	 * SyncBO name to TopRowDescriptor, filled while parsing and used to resolve relation targets;
	 * set to null after a successful parse.
	 */
	protected Hashtable topStructures;

	/**
	 * Constructor
	 * 
	 * @param persistenceAdapter
	 *            the persistenceAdapter to store this meta into
	 *  
	 */
	SaxMetaParser(PersistenceAdapterImpl persistenceAdapter) {
		this.persistenceAdapter = persistenceAdapter;
	}

	/**
	 * Processes the metaData and stores the informations into DB.
	 * @param deploymentId
	 *            the deploymentId to associate with the parsed meta data
	 * @param in
	 *            the input stream containing the xml to parse
	 */
	public void processMeta(String deploymentId, InputStream in) {
		// A fresh Context per call so no row keys or field maps carry over from an earlier
		// document.
		Context context = new Context();
		context.deploymentId = deploymentId;
		// ROOT is the starting handler; the manager passes this context to every handler callback.
		handlerManager = new MIXMLEventHandlerManager(ROOT, context);
		parser = new MIXMLParser();
		parser.setContentHandler(handlerManager);
		// Per-call state is reset here; defaultDownloadOrder starts at 0 so the first SyncBO
		// without an explicit order gets 1.
		topStructures = new Hashtable();
		defaultDownloadOrder = 0;
		tempRel = new Vector();
		try {
			parser.parse(in);
			// Runs only after parsing completes, because a relation may name a SyncBO that appears
			// later in the document.
			postProcessRelations();
			topStructures = null;
			tempRel = null;
		} catch (Error e) {
			// Errors are traced and rethrown; exceptions pass straight through, and in either case
			// topStructures and tempRel keep their values until the next call.
			Trace.getInstance("MI/Smartsync").logException(e);
			throw e;
		}
	}

	/**
	 * Relations in document order, created as Relation elements close and inserted only in
	 * postProcessRelations.
	 */
	Vector tempRel;

	/**
	 * Links the collected relation descriptors with their target structures and stores them.
	 */
	private void postProcessRelations() {
		// Each buffered relation is linked by name against the complete topStructures table before
		// it is inserted.
		int len = tempRel.size();
		for (int x = 0; x < len; x++) {
			RelationDescriptorImpl rel = (RelationDescriptorImpl) tempRel.elementAt(x);
			rel.linkWithRelationTargetByName(topStructures);
			rel.insert();
		}
	}

	/* Handler for the document root element */
	final MIXMLEventHandler ROOT = new MIXMLEventHandler() {
		// Any root element name is accepted; a mismatch is only traced at level 60 and parsing
		// continues as if it were MeRepApplication.
		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			if (!CharArrayHelper.isEqual("MeRepApplication", localName, start, length)) {
				// not compatible root element
				TRACE.log(
						60,
						"Expected " + "MeRepApplication" + " as root element for meta data, but is " + new String(localName, start, length)
								+ ". Ignoring this error and continue with parsing meta data.");
			}
			return MEREPAPPLICATION;
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			// ROOT is the bottom of the handler chain, so asking it for a parent means the manager
			// left the root.
			throw new IllegalStateException("No previous element for ROOT");
		}
	};

	final MIXMLEventHandler MEREPAPPLICATION = new MIXMLEventHandler() {
		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			if (CharArrayHelper.isEqual(E_SYNCBO, localName, start, length)) {
				return SYNCBO;
			} else if (CharArrayHelper.isEqual(E_PROPERTY, localName, start, length)) {
				// ignore property
				DUMMY.setPrevHandler(context, this);
				return DUMMY;
			}
			// Any other child element aborts the parse through throwIllegalNextElement.
			return super.throwIllegalNextElement(E_MEREPAPPLICATION, localName, start, length);
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return ROOT;
		}
	};

	final MIXMLEventHandler SYNCBO = new MIXMLEventHandler() {

		// Attribute values are buffered in these fields until endAttributes builds the top row; -1
		// and null mark values that were not given.
		private String id = null;

		private int version = -1;

		private SyncProcessingType type = null;

		private boolean allowCreate = false;

		private boolean allowModify = false;

		private boolean allowDelete = false;

		private boolean suppressUpload = false;

		private boolean suppressDownload = false;

		private boolean requestDirectSync = false;

		private boolean mandatory = false;

		private int downloadOrder = -1;

		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			if (CharArrayHelper.isEqual(E_TOPSTRUCTURE, localName, start, length)) {
				return TOPSTRUCTURE;
			} else {
				return super.throwIllegalNextElement(E_SYNCBO, localName, start, length);
			}
		}

		// Unknown attributes are ignored, and if an attribute repeats, the last value wins.
		public final void attribute(Object context, final char[] name, final int startName, final int lengthName, final char[] value,
				final int startValue, final int lengthValue) {
			if (CharArrayHelper.isEqual(A_ID, name, startName, lengthName)) {
				id = String.valueOf(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_VERSION, name, startName, lengthName)) {
				version = CharArrayHelper.charArrayToInt(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_TYPE, name, startName, lengthName)) {
				type = SyncProcessingType.forString(String.valueOf(value, startValue, lengthValue));
			} else if (CharArrayHelper.isEqual(A_ALLOWCREATE, name, startName, lengthName)) {
				allowCreate = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_ALLOWMODIFY, name, startName, lengthName)) {
				allowModify = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_ALLOWDELETE, name, startName, lengthName)) {
				allowDelete = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_SUPPRESSUPLOAD, name, startName, lengthName)) {
				suppressUpload = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_SUPPRESSDOWNLOAD, name, startName, lengthName)) {
				suppressDownload = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_REQDIRECTSYNC, name, startName, lengthName)) {
				requestDirectSync = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_MANDATORY, name, startName, lengthName)) {
				mandatory = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_DOWNLOAD_ORDER, name, startName, lengthName)) {
				downloadOrder = CharArrayHelper.charArrayToInt(value, startValue, lengthValue);
			}
		}

		public final void endAttributes(Object context) {
			Context metaContext = (Context) context;
			// A positive downloadOrder is used as is; 0, a negative value or no attribute takes
			// the next counter value. Example: SyncBOs with orders 5, none, none get 5, 1 and 2.
			int order = downloadOrder > 0 ? downloadOrder : ++defaultDownloadOrder;
			TopRowDescriptor topDescriptor = new TopRowDescriptor(persistenceAdapter, metaContext.deploymentId, id, version, type,
					allowCreate, allowModify, allowDelete, suppressUpload, suppressDownload, requestDirectSync, false, mandatory,
					order);
			// The top row key becomes the owner of the following fields, the parent of child
			// structures and the owner of field groups.
			String key = topDescriptor.getKey();
			metaContext.rowId = key;
			metaContext.topRowId = key;
			metaContext.fieldGroupRowKey = key;
			topDescriptor.insert();
			// Keyed by SyncBO name; a later SyncBO with the same name replaces the earlier entry
			// for relation linking.
			topStructures.put(topDescriptor.getSyncBoName(), topDescriptor);

			// Reset all attribute values
			id = null;

			version = -1;

			type = null;

			allowCreate = false;

			allowModify = false;

			allowDelete = false;

			suppressUpload = false;

			suppressDownload = false;

			requestDirectSync = false;

			mandatory = false;

			downloadOrder = -1;

		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return MEREPAPPLICATION;
		}

	};

	/**
	 * The initial -1 is replaced with 0 at the start of every processMeta call.
	 */
	private int defaultDownloadOrder = -1;

	final MIXMLEventHandler TOPSTRUCTURE = new MIXMLEventHandler() {

		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			if (CharArrayHelper.isEqual(E_FIELD, localName, start, length)) {
				// FIELD is shared between TopStructure and ChildStructure, so its return handler
				// is set on each entry.
				FIELD.setPrevHandler(context, this);
				return FIELD;
			} else if (CharArrayHelper.isEqual(E_CHILDSTRUCTURE, localName, start, length)) {
				// CHILDSTRUCTURE always returns to TOPSTRUCTURE through its own getPrevHandler, so
				// no setPrevHandler is needed.
				return CHILDSTRUCTURE; //childStructure handles it own ancestor tree...
			} else if (CharArrayHelper.isEqual(E_FIELDGROUP, localName, start, length)) {
				// ChildStructure & TopStructure use same handler Object
				FIELDGROUP.setPrevHandler(context, this);
				return FIELDGROUP;
			} else {
				return super.throwIllegalNextElement(E_TOPSTRUCTURE, localName, start, length);
			}
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return SYNCBO;
		}

		/* prepare for another run */
		public void startElement(Object context, final char[] localName, final int start, final int length) {
			Context metaContext = (Context) context;
			metaContext.fieldGroupFields.clear();
			metaContext.fieldPos = 0;
		}
	};

	final MIXMLEventHandler FIELD = new MIXMLEventHandler() {

		// Built as rowId + '_' + name; for rowId "T" and name "A" the key is "T_A".
		private String key;

		private String name;

		private FieldTypeDecorator type;

		private String desc;

		// len and dec are -1 after each field is stored; decimal length and sign come only from
		// attributes.
		private int len;

		private int dec;

		private boolean sig;

		private boolean isKeyField;

		private boolean idx;

		private MIXMLEventHandler prev;

		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			if (CharArrayHelper.isEqual(E_FIELD_INPUT, localName, start, length)) {
				return FIELD_INPUT;
			} else if (CharArrayHelper.isEqual(E_RELATION, localName, start, length)) {
				return RELATION;
			} else {
				return super.throwIllegalNextElement(E_FIELD, localName, start, length);
			}
		}

		public void attribute(Object context, final char[] name, final int startName, final int lengthName, final char[] value,
				final int startValue, final int lengthValue) {
			if (CharArrayHelper.isEqual(A_NAME, name, startName, lengthName)) {
				this.name = String.valueOf(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_DESCRIPTION, name, startName, lengthName)) {
				this.desc = String.valueOf(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_LENGTH, name, startName, lengthName)) {
				this.len = CharArrayHelper.charArrayToInt(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_DECIMALLENGTH, name, startName, lengthName)) {
				this.dec = CharArrayHelper.charArrayToInt(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_SIGNED, name, startName, lengthName)) {
				this.sig = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_ISKEY, name, startName, lengthName)) {
				this.isKeyField = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_ISINDEX, name, startName, lengthName)) {
				this.idx = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_TYPE, name, startName, lengthName)) {
				// Only the first character of the type value is passed to
				// FieldTypeDecorator.forChar.
				this.type = FieldTypeDecorator.forChar(value[startValue]);
			}

		}

		/** prepare for another field */
		public void endAttributes(Object context) {
			Context metaContext = (Context) context;
			// The key is computed once attributes are read so that Relation children can use it
			// before the field element closes.
			this.key = metaContext.rowId + '_' + name;
			metaContext.relationSrcField = key;
			// Qualifiers return to DEFAULT for every field, so an Input child only affects the
			// field it belongs to.
			metaContext.fieldInputQualifierTypeCreate = FieldInputQualifyType.DEFAULT;
			metaContext.fieldInputQualifierTypeModify = FieldInputQualifyType.DEFAULT;
		}

		public final void endElement(Object context, final char[] localName, final int start, final int length) {
			Context metaContext = (Context) context;
			// The field is stored when its element closes so Input children have already set the
			// qualifiers; fieldPos is post-incremented, giving 0, 1, 2 in order.
			FieldDescriptorImpl field = new FieldDescriptorImpl(persistenceAdapter, key, name, metaContext.fieldPos++, this.type,
					len, dec, sig, isKeyField, idx, metaContext.fieldInputQualifierTypeCreate,
					metaContext.fieldInputQualifierTypeModify, metaContext.rowId);
			field.insert();
			// remember field in field Hashtable for possible referencing in fieldgroup
			metaContext.fieldGroupFields.put(name, key);
			// The handler is reused for every field, so per-field values are cleared before the
			// next Field starts.
			this.key = null;
			this.name = null;
			this.type = null;
			this.desc = null;
			len = -1;
			dec = -1;
			sig = false;
			isKeyField = false;
			idx = false;
		}

		// Records whether this field belongs to a TopStructure or a ChildStructure, so the manager
		// returns to the right handler.
		public void setPrevHandler(Object context, MIXMLEventHandler handler) {
			prev = handler;
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return prev;
		}

	};

	final MIXMLEventHandler FIELD_INPUT = new MIXMLEventHandler() {

		// First character of the Input type attribute; endElement accepts only 'c' for create and
		// 'm' for modify.
		private char inputType;

		private boolean inputTypeValue = false;

		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			return super.throwIllegalNextElement(E_FIELD_INPUT, localName, start, length);
		}

		public final void attribute(Object context, final char[] name, final int startName, final int lengthName, final char[] value,
				final int startValue, final int lengthValue) {
			if (CharArrayHelper.isEqual(A_TYPE, name, startName, lengthName)) {
				this.inputType = value[startValue];
			}
		}

		// The element text, read as a boolean, decides between MANDATORY and FORBIDDEN; each
		// characters call replaces the previous value.
		public final void characters(Object context, final char[] ch, final int off, final int len) {
			this.inputTypeValue = CharArrayHelper.charArrayToBoolean(ch, off, len);
		}

		public void endElement(Object context, final char[] localName, final int start, final int length) {
			// true gives MANDATORY, false gives FORBIDDEN; a field with no Input for create or
			// modify keeps DEFAULT for it.
			FieldInputQualifyType t = (inputTypeValue ? FieldInputQualifyType.MANDATORY : FieldInputQualifyType.FORBIDDEN);
			Context metaContext = (Context) context;
			if ('c' == this.inputType) {
				metaContext.fieldInputQualifierTypeCreate = t;
			} else if ('m' == this.inputType) {
				metaContext.fieldInputQualifierTypeModify = t;
			} else {
				// Any other type character stops the parse with a RuntimeException, which
				// processMeta passes on without tracing.
				throw new RuntimeException("No valid argument for FieldInputQualifyType: " + inputType);
			}
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return FIELD;
		}
	};

	final MIXMLEventHandler RELATION = new MIXMLEventHandler() {

		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			if (CharArrayHelper.isEqual(E_RELATION_BASESYNCBO, localName, start, length)) {
				return RELATION_BASESYNCBO;
			} else if (CharArrayHelper.isEqual(E_RELATION_BASESTRUCTURE, localName, start, length)) {
				// ignore BaseStructure
				DUMMY.setPrevHandler(context, this);
				// BaseStructure and BaseField are skipped; only the BaseSyncBO text is used to
				// identify the relation target.
				return DUMMY;
			} else if (CharArrayHelper.isEqual(E_RELATION_BASEFIELD, localName, start, length)) {
				// ignore BaseField
				DUMMY.setPrevHandler(context, this);
				return DUMMY;
			} else {
				return super.throwIllegalNextElement(E_RELATION, localName, start, length);
			}

		}

		public final void startElement(Object context, final char[] localName, final int start, final int length) {
			Context metaContext = (Context) context;
			// Reset so a Relation without a BaseSyncBO child gets a null target instead of the
			// previous relation's.
			metaContext.relationTargetBo = null;
		}

		public void attribute(Object context, final char[] name, final int startName, final int lengthName, final char[] value,
				final int startValue, final int lengthValue) {
			if (CharArrayHelper.isEqual(A_TYPE, name, startName, lengthName)) {
				//this is the dependency type
				Context metaContext = (Context) context;
				metaContext.relationDependency = dependencyTypeForChar(value, startValue, lengthValue);
			}
		}

		// Compares the raw attribute characters against each constant's toString; an unknown value
		// yields null.
		private DependencyType dependencyTypeForChar(final char[] name, final int start, final int length) {
			if (CharArrayHelper.isEqual(DependencyType.INDEPENDENT.toString(), name, start, length)) {
				return DependencyType.INDEPENDENT;
			} else if (CharArrayHelper.isEqual(DependencyType.RELATING_DEPENDENT.toString(), name, start, length)) {
				return DependencyType.RELATING_DEPENDENT;
			} else if (CharArrayHelper.isEqual(DependencyType.RELATED_DEPENDENT.toString(), name, start, length)) {
				return DependencyType.RELATED_DEPENDENT;
			} else {
				// no valid value --> null
				return null;
			}
		}

		public final void endElement(Object context, final char[] localName, final int start, final int length) {
			Context metaContext = (Context) context;
			// The source field key and target name are captured now, but the relation is only
			// queued, because the target top row may not exist yet.
			RelationDescriptorImpl rel = new RelationDescriptorImpl(persistenceAdapter, metaContext.relationSrcField,
					metaContext.relationTargetBo, metaContext.relationDependency);
			tempRel.addElement(rel);
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return FIELD;
		}
	};

	final MIXMLEventHandler RELATION_BASESYNCBO = new MIXMLEventHandler() {

		private String val;

		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			// BaseSyncBO may contain only text; any child element aborts the parse.
			return super.throwIllegalNextElement(E_RELATION, localName, start, length);
		}

		public final void startElement(Object context, final char[] localName, final int start, final int length) {
			// Cleared per element so text from an earlier BaseSyncBO cannot prefix this one.
			val = null;
		}

		public void characters(Object context, final char[] ch, final int off, final int len) {
			// Text may arrive in several characters calls, so the pieces are joined rather than
			// replaced.
			val = val == null ? new String(ch, off, len) : val + new String(ch, off, len);
		}

		public void endElement(Object context, final char[] localName, final int start, final int length) {
			Context metaContext = (Context) context;
			metaContext.relationTargetBo = val;
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return RELATION;
		}
	};

	/**
	 * Shared handler that skips a whole subtree; each caller sets where it returns before handing
	 * it over.
	 */
	final MIXMLEventHandler DUMMY = MIXMLEventHandlerManager.createDummyEventHandler();

	final MIXMLEventHandler FIELDGROUP = new MIXMLEventHandler() {

		private MIXMLEventHandler prev;

		// Every child of a FieldGroup is a Field handled by FIELDGROUP_FIELD, which reads only its
		// name.
		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			if (CharArrayHelper.isEqual(E_FIELD, localName, start, length)) {
				return FIELDGROUP_FIELD;
			} else {
				return super.throwIllegalNextElement(E_FIELDGROUP, localName, start, length);
			}
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return prev;
		}

		public void setPrevHandler(Object context, MIXMLEventHandler handler) {
			prev = handler;
		}

		public final void attribute(Object context, final char[] name, final int startName, final int lengthName, final char[] value,
				final int startValue, final int lengthValue) {
			if (CharArrayHelper.isEqual(A_NAME, name, startName, lengthName)) {
				Context metaContext = (Context) context;
				metaContext.fieldGroupName = String.valueOf(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_TYPE, name, startName, lengthName)) {
				Context metaContext = (Context) context;
				// Only the first character of the type attribute is kept; it is stored as a
				// one-character string on each item.
				metaContext.fieldGroupType = value[startValue];
			}
		}

		public final void startElement(Object context, final char[] localName, final int start, final int length) {
			Context metaContext = (Context) context;
			// Reset per FieldGroup so item numbers restart at 0 and a group without name or type
			// attributes does not inherit them.
			metaContext.fieldGroupName = null;
			metaContext.fieldGroupType = ' ';
			metaContext.fieldGroupItemNumber = 0;
		}

		// Nothing is stored for the group itself; each member field is stored as an item when its
		// Field element closes.
		public final void endElement(Object context, final char[] localName, final int start, final int length) {
		}
	};

	final MIXMLEventHandler FIELDGROUP_FIELD = new MIXMLEventHandler() {

		private String fieldName = null;

		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			return super.throwIllegalNextElement(E_FIELDGROUP_FIELD, localName, start, length);
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return FIELDGROUP;
		}

		public final void startElement(Object context, final char[] localName, final int start, final int length) {
			// nothing to do
		}

		public void attribute(Object context, final char[] name, final int startName, final int lengthName, final char[] value,
				final int startValue, final int lengthValue) {
			if (CharArrayHelper.isEqual(A_NAME, name, startName, lengthName)) {
				// Only the name is used; it is looked up among the fields already declared in the
				// current structure.
				fieldName = String.valueOf(value, startValue, lengthValue);
			}
			// all other attributes of a field inside a FieldGroup are ignored
		}

		public final void endElement(Object context, final char[] localName, final int start, final int length) {
			Context metaContext = (Context) context;
			// A name not yet declared in the current structure, or unknown there, gives a null
			// field key.
			String fieldDescriptorKey = (String) metaContext.fieldGroupFields.get(fieldName);
			// Item numbers are post-incremented, so the members of one group are stored as 0, 1, 2
			// in document order.
			FieldGroupDescriptorImpl.FieldGroupItem item = new FieldGroupDescriptorImpl.FieldGroupItem(
					metaContext.fieldGroupItemNumber++, metaContext.fieldGroupRowKey, fieldDescriptorKey, metaContext.fieldGroupName,
					String.valueOf(metaContext.fieldGroupType));
			item.insert(persistenceAdapter);
		}
	};

	final MIXMLEventHandler CHILDSTRUCTURE = new MIXMLEventHandler() {

		private String name = null;

		private boolean mandatory = false;

		public final MIXMLEventHandler getNextHandler(Object context, final char[] localName, final int start, final int length) {
			if (CharArrayHelper.isEqual(E_FIELD, localName, start, length)) {
				FIELD.setPrevHandler(context, this);
				return FIELD; //FIELD handles it own ancestor tree...
			} else if (CharArrayHelper.isEqual(E_FIELDGROUP, localName, start, length)) {
				FIELDGROUP.setPrevHandler(context, this);
				return FIELDGROUP;
			} else {
				return super.throwIllegalNextElement(E_CHILDSTRUCTURE, localName, start, length);
			}
		}

		public final void startElement(Object context, final char[] localName, final int start, final int length) {
			// The handler serves every ChildStructure, so attributes and the shared field map and
			// position are reset; fields are numbered from 0 again.
			name = null;
			mandatory = false;
			Context metaContext = (Context) context;
			metaContext.fieldGroupFields.clear();
			// Cleared until endAttributes has the child row key, so field groups are never
			// attached to the top row or a previous child.
			metaContext.fieldGroupRowKey = null;
			metaContext.fieldPos = 0;
		}

		/** creates and stores the descriptor of this child structure */
		public void endAttributes(Object context) {
			Context metaContext = (Context) context;
			// The child row's parent is the current SyncBO's top row; name and mandatory come from
			// the attributes just read.
			ChildRowDescriptor childDescriptor = new ChildRowDescriptor(persistenceAdapter, name, mandatory,
					metaContext.topRowId);
			// Switching rowId makes the following Field elements get keys and owner under the
			// child row instead of the top row.
			metaContext.rowId = childDescriptor.getKey();
			childDescriptor.insert();
			metaContext.fieldGroupRowKey = childDescriptor.getKey();
		}

		public void attribute(Object context, final char[] name, final int startName, final int lengthName, final char[] value,
				final int startValue, final int lengthValue) {
			if (CharArrayHelper.isEqual(A_NAME, name, startName, lengthName)) {
				this.name = String.valueOf(value, startValue, lengthValue);
			} else if (CharArrayHelper.isEqual(A_MANDATORY, name, startName, lengthName)) {
				this.mandatory = CharArrayHelper.charArrayToBoolean(value, startValue, lengthValue);
			}
		}

		public final MIXMLEventHandler getPrevHandler(Object context) {
			return TOPSTRUCTURE;

		}
	};

}
