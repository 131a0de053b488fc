/*
 * Stand-in for the BI backend system (a host that can't be had here) as the project's backend
 * code reaches it over the RFC connector, version 3 (com.sap.conn.jco): the backend of the
 * connector stand-in, registered by -Djco.backend=local.bi.backend.BiBackendSystem (or
 * JCo.setBackend), its data read from the folder -Dbi.backend.dir. It answers, computed from those
 * files and the call's parameters:
 *   BICS_PROV_OPEN, _GET_INITIAL_STATE, _SET_STATE, _GET_RESULT_SET, _GET_MEMBERS,
 *   _GET_DATACELL_DETAILS, BICS_PROV_VAR_GET_VARIABLES, _VAR_SET_VARIABLES, BICS_PROV_SUBMIT_VARIABLES
 *                      a query (or an info provider alone) opened as a data provider: its
 *                      characteristics and key figures, the members in its facts, the result set of
 *                      the axes and the selection the caller sets, with a result per characteristic
 *   BICS_PROV_GET_DESIGN_TIME_INFO  its design time: names, texts, characteristics, the owner and
 *                      times of its file
 *   RSOBJS_GET_NODES   the folders view: the info areas and their info providers (the files hold
 *                      nothing for the other views)
 *   BAPI_MDPROVIDER_GET_CUBES  the query cubes of the queries
 *   BICS_CONS_SAVE_VIEW, _GET_VIEW, BICS_CONS_SAVE_XCLS, _GET_XCLS  views and dashboards, kept in memory
 *   BICS_CONS_CREATE_PLANNING_FUNC, _EXECUTE_PLANNING_FUN, _CREATE_PLANNING_SEQU,
 *   _EXECUTE_PLANNING_SEQ, BICS_CONS_EXEC_PROCESS_CHAIN  planning changes the facts in memory
 *   RSBOLAP_BICS_STATISTIC_INFO  the session's statistic steps
 *   RSPOR_SETUP_CHECK  the system's settings for the portal (setup.txt) and what it finds for the
 *                      caller's values (I_T_NAME_VALUE) and its logon
 *   <MODULE>           a function module of the folder that hands out a table
 * and gives the templates of the functions the project's RFC servers answer
 * (RSWR_SYSTEM_ALIAS_CHECK_PROXY, RSOBJS_GET_PORTAL_VIEWS_RFC).
 * Over the RFC connector, version 2 (com.sap.mw.jco), its nested class Version2 is the backend
 * (JCO.getBackend takes it for the same -Djco.backend), on the same folder; it answers:
 *   GET_LOGON_TICKET_ISSUER_INFOS  CERTIFICATE: the system's certificate (certificate.crt), DER; ABAP
 *                      exception NO_CERTIFICATE without one (also for a certificate given that is none)
 *   RSPOR_SETUP_IMPORT_CERTIFICATE the certificate I_CERTIFICATE_XCERT imported for the system
 *                      I_EP_SID, client I_EP_CLIENT: setup.txt gets its lines TWPSSO2ACL and CERTIFICATE
 *   RSPOR_SETUP_UPDATE_TABLE  the entry of RSPOR_T_PORTAL: the line RSPOR_T_PORTAL of setup.txt
 *   RSPOR_SETUP_CREATE_DESTINATION  the RFC destination: the line RFCDES of setup.txt
 * A line written takes the place of the line of its key (table and key fields); for the last two only
 * with I_MODIFY = X, else that line stays.
 * The files (';' between the values, lines starting with # are comments):
 *   infoproviders.txt  INFOAREA;INFOAREA TEXT;INFOPROVIDER;TEXT;TYPE (CUBE, ODSO, ...)
 *   <INFOPROVIDER>.csv the facts: a line of column names, then one row a line
 *   <QUERY>.query      properties: text, infoProvider, rows, columns, free (characteristics, ','
 *                      between them; KEYFIGURES places the key figures, else they close the
 *                      columns), keyFigures, variables (number variables) with default.<VARIABLE>,
 *                      formula.<KEY FIGURE> (columns, variables and numbers joined by '*'; else
 *                      the column of its name)
 *   texts.txt          NAME;KEY;TEXT: the text of a characteristic, key figure or variable (KEY
 *                      empty) or of a member
 *   processes.txt      FUNCTION;NAME;INFOPROVIDER;KEY FIGURE;FACTOR;CHARACTERISTIC=VALUE (the rows
 *                      it multiplies; none: all; FACTOR a number or a variable, whose value the
 *                      variable container the planning is created with must hold),
 *                      SEQUENCE;NAME;FUNCTION,..., CHAIN;NAME;TEXT
 *   setup.txt          NAME;INDEX;VALUE: a setting RSPOR_SETUP_CHECK reports; and the tables it
 *                      looks the caller's values up in: T000;CLIENT (the clients), TWPSSO2ACL;SID;CLIENT
 *                      (the systems whose logon tickets it accepts), CERTIFICATE;ISSUER;SUBJECT;VALIDITY
 *                      (its certificate list), USR02;USER;PASSWORD (its users); the lines
 *                      RSPOR_T_PORTAL;DESTINATION;SYSTEM NAME;DEFAULT;URL PREFIX;KM RM PREFIX;KM SERVICE URL
 *                      and RFCDES;DESTINATION;PROGRAM ID;DESCRIPTION;GATEWAY HOST;GATEWAY SERVICE
 *   certificate.crt    the system's logon ticket certificate, DER or PEM; RSPOR_SETUP_CHECK reports its
 *                      issuer, subject, validity and fingerprint (abap_cert.*)
 *   <MODULE>.<TABLE>.csv  a function module with the table TABLE: columns I_* are its import
 *                      parameters (a row is handed out when each is given empty or with its value), the
 *                      others the table's fields (numbers where all values are)
 */
package local.bi.backend;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.TimeZone;
import java.util.TreeSet;

public class BiBackendSystem implements JCo.Backend {

	/** The key-figure structure: its name and id. */
	private static final String STRUCTURE = "KEYFIGURES";
	private static final int STRUCTURE_ID = 2000000908;
	private static final int RESULT_ID = 2000000599;

	private static final String SELECTION_ROW = "SIGN,OPERATOR,LOW,HIGH,PRESENTATION,LOW_IS_EXIT_VARIABLE,HIGH_IS_EXIT_VARIABLE,"
			+ "LOW_EXIT_SHIFT,HIGH_EXIT_SHIFT,HIERARCHY_NAME,HIERARCHY_VERSION,HIERARCHY_DUEDATE,ATTRIBUTE_NAME";
	private static final String CHAR_SELECTION = "NAME,SELECTION[" + SELECTION_ROW + "]";
	private static final String AXIS = "HIERARCHICAL,ZERO_SUPPRESSION,INITIAL_LOAD_LEVEL,RESULT_ALIGNMENT";
	private static final String META_CHARACTERISTIC = "ID,NAME,TEXT,ALTERNATIVE_NAME,IS_STRUCTURE,HAS_COMPOUNDMENT,HAS_LONG_TEXT,"
			+ "HAS_MEDIUM_TEXT,HAS_SHORT_TEXT,IS_DOCUMENT_RELEVANT,SUPPORTS_LOWERCASE_KEYS,BASE_CHARACTERISTIC,"
			+ "DEFAULT_SELECTOR_PRSNT,INTTP,SUPPORTS_SELECTION,DEFAULT_MEMBER_ACCESS_MODE,GIS_ATTRIBUTE_NAME,GIS_TYPE,"
			+ "CONTAINS_KEYFIGURES,SUPPORTS_AGGREGATION,USED_FOR_NAVIGATION,DEFAULT_RS_ACCESS_MODE,RS_ACCESS_MODES[MODE,TEXT],"
			+ "ATTRIBUTES[ID,NAME,TEXT],STRUCTURE_MEMBERS[ID,PARENT_ID,NAME,TEXT,ALTERNATIVE_NAME,BASED_ON_NAME,BASED_ON_TEXT,BASED_ON_TLOGO]";
	private static final String STATE_CHARACTERISTIC = "ID,ATTRIBUTES[ID],MEMBER_ACCESS_ATTRIBUTES[ID],MEMBER_ACCESS_MODE,MEMBER_ACCESS_PRESENTATION,"
			+ "RESULT_SET_PRESENTATION,MEMBER_ACCESS_SORTING(TYPE,DIRECTION,ATTRIBUTE_ID,DATA_CELL_ID),RESULT_ACCESS_MODE,RESULT_VISIBILITY,"
			+ "RESULT_SET_SORTING(TYPE,DIRECTION,ATTRIBUTE_ID,DATA_CELL_ID),RESULT_SET_ATTRIBUTES[ID]";
	private static final String VARIABLES = "E_T_META_VARIABLE[ID,NAME,TECHNICAL_NAME,TEXT,VARTYP,VPARSEL,INPUT_ENABLED,MANDATORY,"
			+ "STATE_VARIABLE,SUPPORTS_VALUE_HELP,IS_PERSONALIZED] E_T_STATE_VARIABLE[ID,VALUE_NUMBER,VALUE_NAME]";
	private static final String VARIABLE_STATE = "E_TH_META_CHARACTERISTIC[ID] E_TH_STATE_CHARACTERISTIC[ID]"
			+ " E_TSX_SELECTION[" + CHAR_SELECTION + "] E_INPUT_NECESSARY E_NO_AUTHORITY E_ABAP_VERSION";
	private static final String AXIS_TUPLE = "ELEMENT_INDEX,MEMBER_TABLE_INDEX,LEVEL,DRILL_STATE";
	private static final String MEMBER = "MEMBER_ID,LEVEL,NODE_PARENT_ID,NODE_TYPE_ID,PRESENTATION_INDEX_FROM,PRESENTATION_INDEX_TO";
	private static final String MESSAGES = "E_T_MESSAGE[MSGTY,MSGID,MSGNO,MSGV1,MSGV2,MSGV3,MSGV4,TEXT,CONTEXT_ID:INT]";
	private static final String NODE = "NODE_ID,PARENT_ID,OBJ_KEY,OBJ_TEXT,OBJ_TYPE,SUBOBJECT_TYPE,OBJ_TECHNAME,ISFOLDER";

	/**
	 * The parameters of each function module: "imports | exports | tables", each a list of NAME
	 * (NAME:INT for an integer), NAME(FIELD,...) for a structure or NAME[FIELD,...] for a table.
	 */
	private static final Map<String, String> SPECS = new HashMap<String, String>();

	/** The structure types of the dictionary (or line types of table types): their fields. */
	private static final Map<String, String> TYPES = new HashMap<String, String>();

	static {
		TYPES.put("RSBOLAP_SO_S_CHAR_SELECTION", SELECTION_ROW);
		TYPES.put("RSBOLAP_SO_T_CHAR_SELECTION", SELECTION_ROW);
		TYPES.put("RSBOLAP_SO_SX_CHAR_SELECTION", CHAR_SELECTION);
		TYPES.put("RSBOLAP_SO_TSX_CART_PRODUCT", CHAR_SELECTION);
		SPECS.put("BICS_PROV_OPEN", "I_JAVA_VERSION I_DATA_PROVIDER_NAME I_DATA_PROVIDER_INFO_PROVIDER I_DATA_PROVIDER_TYPE"
				+ " I_DATA_AREA I_STATE_VARIABLE_MODE I_VARIABLE_CONTAINER_HANDLE"
				+ " | E_ABAP_VERSION E_DATA_PROVIDER_HANDLE E_UNIQUE_NAME E_DATA_PROVIDER_TEXT E_VARIABLE_CONTAINER_HANDLE"
				+ " | I_T_VIEW_VARIABLE_VALUES[NAME,SIGN,OPT,LOW,HIGH] I_T_VIEW_SELECTION_STATE[NAME,SIGN,OPT,LOW,HIGH]"
				+ " I_T_VIEW_CHARACTERISTIC_HRY[NAME] I_T_MD_CHARACTERISTICS[NAME]");
		SPECS.put("BICS_PROV_VAR_GET_VARIABLES", "I_VARIABLE_CONTAINER_HANDLE I_MERGE_VARIABLES | " + VARIABLE_STATE + " | " + VARIABLES);
		SPECS.put("BICS_PROV_SUBMIT_VARIABLES", "I_VARIABLE_CONTAINER_HANDLE | " + VARIABLE_STATE + " | " + VARIABLES);
		SPECS.put("BICS_PROV_VAR_SET_VARIABLES", "I_VARIABLE_CONTAINER_HANDLE I_NO_MESSAGES I_TH_STATE_CHARACTERISTIC[ID]"
				+ " I_TSX_SELECTION[" + CHAR_SELECTION + "] | E_SUBMIT_REQUIRED " + VARIABLE_STATE
				+ " | I_T_STATE_VARIABLE[ID,VALUE_NUMBER,VALUE_NAME] " + VARIABLES);
		SPECS.put("BICS_PROV_GET_INITIAL_STATE", "I_DATA_PROVIDER_HANDLE I_RETRIEVE_SEL_SPACE_OPT"
				+ " | E_S_META_QUERY_PROPERTIES(INPUT_MODE,INFOPROVIDER_NAME,INFOPROVIDER_TEXT,BASE_INFOPROVIDER_NAME,BASE_INFOPROVIDER_TEXT,"
				+ "DUEDATE,QUERY_CHANGED_BY,QUERY_CHANGE_DATE,QUERY_CHANGE_TIME,QUERY_CREATED_BY,QUERY_CREATION_DATE,QUERY_CREATION_TIME,"
				+ "QUERY_NAME,QUERY_TEXT,CURKZ) E_DEFAULT_VIEW_DEFINITION"
				+ " E_TH_META_CHARACTERISTICS[" + META_CHARACTERISTIC + "] E_TSX_SELECTION_SPACE[" + CHAR_SELECTION + "]"
				+ " E_TSX_SELECTION_STATE[" + CHAR_SELECTION + "] E_TH_STATE_CHARACTERISTICS[" + STATE_CHARACTERISTIC + "]"
				+ " E_S_STATE_FREE(" + AXIS + ") E_S_STATE_ROWS(" + AXIS + ") E_S_STATE_COLUMNS(" + AXIS + ")"
				+ " E_TX_STATE_CONDITIONS[ID] E_S_STATE_QUERY_PROPERTIES(ID)"
				+ " | E_T_META_DATA_CELLS[ID,STRUCTURE_MEMBER_ID_1,STRUCTURE_MEMBER_ID_2,INPUT_ENABLED,AGGREGATION,DFLT_PREC,DFLT_SCALE,MWKZ]"
				+ " E_T_STATE_FREE_CHARS[ID] E_T_STATE_ROWS_CHARS[ID] E_T_STATE_COLUMNS_CHARS[ID] E_T_RRI_RECEIVERS[ID]"
				+ " E_T_SUPPORTED_READ_MODES[READ_MODE,TEXT] E_T_READ_MODE_INDEX_CATALOG[CHARACTERISTIC_ID,INDEX]");
		SPECS.put("BICS_PROV_SET_STATE", "I_DATA_PROVIDER_HANDLE I_VALIDATE I_RETURN_EFFECTIVE_SELECTION I_FORCE_CHANGE_STATE"
				+ " I_S_ROWS(" + AXIS + ") I_S_COLUMNS(" + AXIS + ") I_S_FREE(" + AXIS + ") I_TX_CONDITIONS[ID]"
				+ " I_TH_CHARACTERISTICS[" + STATE_CHARACTERISTIC + "] I_S_QUERY_PROPERTIES(ID) I_TSX_SELECTION_STATE[" + CHAR_SELECTION + "]"
				+ " | E_JAVA_STATE_CHANGE_NECESSARY E_CHANGED_STATE E_TSX_EFFECTIVE_SELECTION[" + CHAR_SELECTION + "]"
				+ " | I_T_ROWS_CHARACTERISTICS[ID] I_T_COLUMNS_CHARACTERISTICS[ID] I_T_FREE_CHARACTERISTICS[ID]");
		SPECS.put("BICS_PROV_GET_MEMBERS", "I_DATA_PROVIDER_HANDLE I_CHARACTERISTIC_NAME I_MAX_ROWS:INT I_READ_MODE"
				+ " | E_T_MEMBER_PRESENTATION[ATTRIBUTE_ID,PRESENTATION,VALUE,CONTINUE] | I_T_SELECTION[SIGN,OPERATOR,LOW,HIGH,PRESENTATION]"
				+ " E_T_MEMBERS[" + MEMBER + "]");
		SPECS.put("BICS_PROV_GET_DATACELL_DETAILS", "I_DATA_PROVIDER_HANDLE | E_THX_DETAILS[ID:INT,KEYFIGURE_TLOGO,KEYFIGURE_NAME,"
				+ "KEYFIGURE_TEXT,SAME_SELECTION_AS:INT,SELECTION[" + CHAR_SELECTION + "]]");
		SPECS.put("BICS_PROV_GET_RESULT_SET", "I_DATA_PROVIDER_HANDLE"
				+ " | E_STATE E_N_COLUMNS E_N_ROWS E_TH_CURRENCY_UNIT[ID] E_T_MEMBER_PRESENTATION[ATTRIBUTE_ID,PRESENTATION,VALUE,CONTINUE]"
				+ " | E_T_CUDIM_INFO[SID] E_T_MEMBER[" + MEMBER + "] E_T_ROWS[" + AXIS_TUPLE + "] E_T_COLUMNS[" + AXIS_TUPLE + "]"
				+ " E_T_DATA_CELLS[COLUMN,ROW,KID,VALUE,VALTYPE:INT,NUM_PREC,MAX_PREC,DEFAULT_SCALE,CUDIM_ID,NOINPUT,VALEXCP,BLFV,LOCKED_VALUE]"
				+ " E_T_ACTIVE_CONDITIONS[ID]");
		SPECS.put("BICS_PROV_GET_DESIGN_TIME_INFO", "I_DATA_PROVIDER_HANDLE | E_SX_META_DATA(QUERY_PROPERTIES(INFOPROVIDER_NAME,"
				+ "INFOPROVIDER_TEXT,QUERY_NAME,QUERY_TEXT,QUERY_CREATED_BY,QUERY_CREATION_DATE,QUERY_CREATION_TIME,QUERY_CHANGED_BY,"
				+ "QUERY_CHANGE_DATE,QUERY_CHANGE_TIME,DUEDATE) CHARACTERISTICS[NAME,TEXT,ALTERNATIVE_NAME,IS_STRUCTURE,USED_FOR_NAVIGATION])");
		SPECS.put("BAPI_MDPROVIDER_GET_CUBES", "CUBE_TYPE | | CUBES[CAT_NAM,CUBE_NAM,DSCRPTN]");
		SPECS.put("RSOBJS_GET_NODES", "I_S_PARAMS(OBJ_TYPE,OBJ_KEY,OBJ_VIEW,DISP_MODE,EXPAND_NODE_ID)"
				+ " I_S_SEARCH_PARAMS(SEARCH_STRING,SEARCH_IN_KEY,SEARCH_IN_TEXT) I_T_SEARCH_ATTR[SEARCH_ATR,VALUE]"
				+ " | E_T_NODES[" + NODE + ",ROLE_KEY,ATTRIB_KEY,ATTRIB_TEXT,EXPANDER,LAST_CHANGED,LAST_CHANGED_BY,ICON_TYPE]"
				+ " E_T_NODE_PROPERTIES[NODE_ID,PROP_KEY,PROP_NAME,PROP_VALUE,PROP_VALUE_INT]");
		SPECS.put("BICS_CONS_SAVE_VIEW", "I_NAME I_OVERWRITE I_TEXT I_DEFINITION I_VIEW_VISIBILITY I_VIEW_TYPE"
				+ " | E_SUCCESSFULL E_NAME | I_T_SERVICE_DESC_PROPERTIES[NAME,VALUE]");
		SPECS.put("BICS_CONS_GET_VIEW", "I_NAME | E_NOT_EXIST E_DEFINITION E_TEXT E_VIEW_TYPE | E_T_SERVICE_DESC_PROPERTIES[NAME,VALUE]");
		SPECS.put("RSBOLAP_BICS_STATISTIC_INFO", "I_STATISTIC_STEP_CLOSE | E_SESSION_UID E_STEP_UID"
				+ " | I_T_STATISTIC_INFO[EVENTID,HANDLEID,OBJNAME,HANDLETP,EVCOUNT,EVTIME]");
		SPECS.put("BICS_CONS_CREATE_PLANNING_FUNC", "I_FUNCTION_NAME I_DATA_AREA I_VARIABLE_CONTAINER_HANDLE"
				+ " | E_FUNCTION_HANDLE E_HAS_SELECTOR E_SELECTOR_HANDLE E_VARIABLE_CONTAINER_HANDLE");
		SPECS.put("BICS_CONS_EXECUTE_PLANNING_FUN", "I_FUNCTION_HANDLE I_DATA_AREA I_REUSE | E_DATA_AREA_CONTAINS_DATA | " + MESSAGES
				+ " E_T_OUT_OF_SYNC_DP[NAME]");
		SPECS.put("BICS_CONS_CREATE_PLANNING_SEQU", "I_SEQUENCE_NAME I_VARIANT I_DATA_AREA I_VARIABLE_CONTAINER_HANDLE"
				+ " | E_SEQUENCE_HANDLE E_VARIABLE_CONTAINER_HANDLE");
		SPECS.put("BICS_CONS_EXECUTE_PLANNING_SEQ", "I_SEQUENCE_HANDLE I_REUSE | E_DATA_AREA_CONTAINS_DATA | " + MESSAGES
				+ " E_T_OUT_OF_SYNC_DP[NAME]");
		SPECS.put("BICS_CONS_SAVE_XCLS", "I_TECHNAME I_TITLE I_OVERWRITE I_XLFLEN:INT I_XLFDATA I_SWFBYTELEN:INT I_SWFDATA"
				+ " INIT_BEX_VALUES SWF_CACHE_ALLOW | E_SUBRC:INT | I_T_XCLSTEXT[TEXT_KEY,TEXT_ORDNUMC:INT,TEXT,MAXLEN:INT]"
				+ " I_T_XREF[TECHNAME,TLOGO,OBJNM,ASC_TYPE] I_T_SERVICE_DESC_PROPERTIES[NAME,VALUE]");
		SPECS.put("BICS_CONS_GET_XCLS", "I_TECHNAME I_RETRIEVE_SWFDATA I_CHECK_DISPLAY_AUTH I_CHECK_CHANGE_AUTH I_CHECK_ALL_AUTH"
				+ " | E_NOT_EXIST E_XLFDATA E_SWFDATA E_SWFDATA_LENGTH:INT E_AUTHORIZED E_SUBRC E_S_HEADERINFO(TIMESTMP,TECHNAME,TITLE)"
				+ " E_S_AUTHORITY(EXECUTE,CHANGE,DISPLAY) | E_T_TEXT[TEXT_KEY,TEXT,MAXLEN:INT] E_T_XREF[TLOGO,OBJNM,ASC_TYPE]"
				+ " E_T_SERVICE_DESC_PROPERTIES[NAME,VALUE]");
		SPECS.put("BICS_CONS_EXEC_PROCESS_CHAIN", "I_PROCESS_CHAIN_NAME I_SYNCHRONOUS | E_OK E_LOG_ID | " + MESSAGES);
		SPECS.put("RSPOR_SETUP_CHECK", " | E_SUBRC:INT | I_T_NAME_VALUE[NAME,INDEX:INT,VALUE] E_T_NAME_VALUE[NAME,INDEX:INT,VALUE]");
		// answered by the RFC servers of the project, which the backend calls
		SPECS.put("RSWR_SYSTEM_ALIAS_CHECK_PROXY", "I_PORTAL_SYSTEM_ALIAS | E_IS_AVAILABLE");
		SPECS.put("RSOBJS_GET_PORTAL_VIEWS_RFC", "INPUT_PARAMS(OBJ_TYPE,OBJ_VIEW,EXPAND_NODE_ID,OBJ_KEY) CLASSNAME"
				+ " | E_SUBRC:INT E_T_NODES[NODE_ID,PARENT_ID,OBJ_KEY,OBJ_TYPE,OBJ_TEXT,SUBOBJECT_TYPE,OBJ_TECHNAME,ATTRIB_KEY,ATTRIB_TEXT,"
				+ "ISFOLDER,EXPANDER,LAST_CHANGED,LAST_CHANGED_BY]");
	}

	/** An open data provider: its query, the characteristics of its axes, its selection. */
	private static final class Provider {
		String name, infoProvider, infoProviderText, text, dataArea, container;
		final List<String> characteristics = new ArrayList<String>();
		final List<String> keyFigures = new ArrayList<String>();
		final Properties formulas = new Properties();
		final List<List<String>> axes = new ArrayList<List<String>>(); // rows, columns, free
		final Map<String, List<String[]>> selection = new HashMap<String, List<String[]>>();
	}

	private final File dir;
	private final List<String[]> infoProviders;
	private final Map<String, String> texts = new HashMap<String, String>();
	private final List<String[]> processes;
	/** The facts of each info provider: its column names first, then the rows. */
	private final Map<String, List<String[]>> facts = new HashMap<String, List<String[]>>();

	private final Map<String, Provider> providers = new HashMap<String, Provider>();
	/** variable container handle -> variable -> value */
	private final Map<String, Map<String, String>> containers = new HashMap<String, Map<String, String>>();
	/** planning function or sequence handle -> {name, data area, variable container handle} */
	private final Map<String, String[]> plannings = new HashMap<String, String[]>();
	private final Map<String, Object[]> views = new HashMap<String, Object[]>();
	private final Map<String, Object[]> dashboards = new HashMap<String, Object[]>();
	private int handles, steps, logs;

	public BiBackendSystem() {
		this(new File(System.getProperty("bi.backend.dir", ".")));
	}

	public BiBackendSystem(File dir) {
		this.dir = dir;
		infoProviders = read(new File(dir, "infoproviders.txt"));
		for (String[] text : read(new File(dir, "texts.txt"))) {
			texts.put(text[0] + ";" + (text.length > 1 ? text[1] : ""), text.length > 2 ? text[2] : "");
		}
		processes = read(new File(dir, "processes.txt"));
	}

	/** A file of properties. */
	private static Properties load(File f) {
		Properties properties = new Properties();
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
			properties.load(reader);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return properties;
	}

	/** The lines of a file, split at ';'; none when there is no file. */
	private static List<String[]> read(File f) {
		List<String[]> rows = new ArrayList<String[]>();
		if (f.isFile()) {
			try {
				for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
					if (line.trim().length() > 0 && !line.startsWith("#")) {
						rows.add(line.split(";", -1));
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return rows;
	}

	private String text(String name, String key) {
		String text = texts.get(name + ";" + key);
		return text != null ? text : key.length() > 0 ? key : name;
	}

	private List<String[]> facts(String infoProvider) {
		List<String[]> rows = facts.get(infoProvider);
		if (rows == null) {
			rows = read(new File(dir, infoProvider + ".csv"));
			if (rows.isEmpty()) {
				rows.add(new String[0]);
			}
			facts.put(infoProvider, rows);
		}
		return rows;
	}

	private static List<String> list(String names) {
		List<String> list = new ArrayList<String>();
		for (String name : (names == null ? "" : names).split(",")) {
			if (name.trim().length() > 0) {
				list.add(name.trim());
			}
		}
		return list;
	}

	/** The column's values are all numbers. */
	private static boolean numeric(List<String[]> rows, int column) {
		for (int i = 1; i < rows.size(); i++) {
			try {
				Double.parseDouble(rows.get(i)[column]);
			} catch (RuntimeException e) {
				return false;
			}
		}
		return rows.size() > 1;
	}

	private static boolean integral(List<String[]> rows, int column) {
		for (int i = 1; i < rows.size(); i++) {
			if (!rows.get(i)[column].matches("-?\\d+")) {
				return false;
			}
		}
		return true;
	}

	// ---------------------------------------------------------------- templates

	public JCoRecordMetaData getRecordMetaData(String typeName) {
		if (TYPES.containsKey(typeName)) {
			JCoRecordMetaData record = JCo.createRecordMetaData(typeName);
			fields(record, TYPES.get(typeName), new int[1]);
			return record;
		}
		for (File f : modules()) {
			if (f.getName().split("\\.")[1].equals(typeName)) {
				JCoListMetaData tables = moduleTemplate(f).getTableParameterList();
				return tables.getRecordMetaData(tables.indexOf(typeName));
			}
		}
		return null;
	}

	public JCoFunctionTemplate getFunctionTemplate(String name) {
		String spec = SPECS.get(name);
		if (spec == null) {
			File module = module(name);
			return module == null ? null : moduleTemplate(module);
		}
		String[] parts = (spec + " | | ").split("\\|");
		return JCo.createFunctionTemplate(name, list("IMPORT", parts[0]), list("EXPORT", parts[1]), null, list("TABLES", parts[2]), null);
	}

	private static JCoListMetaData list(String name, String fields) {
		JCoRecordMetaData record = JCo.createRecordMetaData(name);
		fields(record, fields.trim(), new int[1]);
		JCoListMetaData list = JCo.createListMetaData(name);
		for (int i = 0; i < record.getFieldCount(); i++) {
			if (record.getRecordMetaData(i) == null) {
				list.add(record.getName(i), record.getType(i), 0, 0);
			} else {
				list.add(record.getName(i), record.getType(i), record.getRecordMetaData(i));
			}
		}
		return list;
	}

	/** Reads the fields up to the end of the text or a closing bracket: NAME, NAME(...) or NAME[...], nested. */
	private static void fields(JCoRecordMetaData record, String text, int[] at) {
		while (at[0] < text.length()) {
			char c = text.charAt(at[0]);
			if (c == ')' || c == ']') {
				at[0]++;
				return;
			}
			if (c == ' ' || c == ',') {
				at[0]++;
				continue;
			}
			int start = at[0];
			while (at[0] < text.length() && "()[], ".indexOf(text.charAt(at[0])) < 0) {
				at[0]++;
			}
			String field = text.substring(start, at[0]);
			if (at[0] < text.length() && (text.charAt(at[0]) == '(' || text.charAt(at[0]) == '[')) {
				boolean table = text.charAt(at[0]++) == '[';
				JCoRecordMetaData inner = JCo.createRecordMetaData(field);
				fields(inner, text, at);
				record.add(field, table ? JCoMetaData.TYPE_TABLE : JCoMetaData.TYPE_STRUCTURE, inner);
			} else if (field.endsWith(":INT")) {
				record.add(field.substring(0, field.length() - 4), JCoMetaData.TYPE_INT, 4, 0);
			} else {
				record.add(field, JCoMetaData.TYPE_CHAR, 0, 0);
			}
		}
	}

	private File[] modules() {
		File[] files = dir.listFiles((File d, String n) -> n.matches("[^.]+\\.[^.]+\\.csv"));
		return files == null ? new File[0] : files;
	}

	private File module(String name) {
		for (File f : modules()) {
			if (f.getName().startsWith(name + ".")) {
				return f;
			}
		}
		return null;
	}

	private JCoFunctionTemplate moduleTemplate(File module) {
		List<String[]> rows = read(module);
		String table = module.getName().split("\\.")[1];
		JCoListMetaData imports = JCo.createListMetaData("IMPORT");
		JCoRecordMetaData line = JCo.createRecordMetaData(table);
		for (int i = 0; i < rows.get(0).length; i++) {
			String column = rows.get(0)[i];
			if (column.startsWith("I_")) {
				imports.add(column, JCoMetaData.TYPE_CHAR, 0, 0);
			} else {
				line.add(column, !numeric(rows, i) ? JCoMetaData.TYPE_CHAR : integral(rows, i) ? JCoMetaData.TYPE_INT : JCoMetaData.TYPE_BCD, 0, 0);
			}
		}
		JCoListMetaData tables = JCo.createListMetaData("TABLES");
		tables.add(table, JCoMetaData.TYPE_TABLE, line);
		return JCo.createFunctionTemplate(module.getName().split("\\.")[0], imports, null, null, tables, null);
	}

	// ---------------------------------------------------------------- calls

	public synchronized void handleRequest(JCoDestination destination, JCoFunction f) throws AbapException {
		String name = f.getName();
		JCoParameterList in = f.getImportParameterList(), out = f.getExportParameterList(), tables = f.getTableParameterList();
		if (name.equals("BICS_PROV_OPEN")) {
			open(in, out, tables);
		} else if (name.equals("BICS_PROV_VAR_GET_VARIABLES") || name.equals("BICS_PROV_SUBMIT_VARIABLES")) {
			variables(in, out, tables);
		} else if (name.equals("BICS_PROV_VAR_SET_VARIABLES")) {
			Map<String, String> variables = container(in.getString("I_VARIABLE_CONTAINER_HANDLE"));
			List<String> names = new ArrayList<String>(variables.keySet());
			JCoTable values = tables.getTable("I_T_STATE_VARIABLE");
			for (int i = 0; i < values.getNumRows(); i++) {
				values.setRow(i);
				variables.put(names.get(values.getInt("ID") - 1), values.getString("VALUE_NUMBER"));
			}
			variables(in, out, tables);
			out.setValue("E_SUBMIT_REQUIRED", "X");
		} else if (name.equals("BICS_PROV_GET_INITIAL_STATE")) {
			initialState(provider(in), out, tables);
		} else if (name.equals("BICS_PROV_SET_STATE")) {
			Provider p = provider(in);
			String[] axes = { "I_T_ROWS_CHARACTERISTICS", "I_T_COLUMNS_CHARACTERISTICS", "I_T_FREE_CHARACTERISTICS" };
			for (int a = 0; a < axes.length; a++) {
				JCoTable ids = tables.getTable(axes[a]);
				p.axes.get(a).clear();
				for (int i = 0; i < ids.getNumRows(); i++) {
					ids.setRow(i);
					p.axes.get(a).add(ids.getInt("ID") == STRUCTURE_ID ? STRUCTURE : p.characteristics.get(ids.getInt("ID") - 1));
				}
			}
			p.selection.clear();
			JCoTable selection = in.getTable("I_TSX_SELECTION_STATE");
			for (int i = 0; i < selection.getNumRows(); i++) {
				selection.setRow(i);
				List<String[]> ranges = new ArrayList<String[]>();
				JCoTable rows = selection.getTable("SELECTION");
				for (int j = 0; j < rows.getNumRows(); j++) {
					rows.setRow(j);
					ranges.add(new String[] { rows.getString("SIGN"), rows.getString("OPERATOR"), rows.getString("LOW"), rows.getString("HIGH") });
				}
				p.selection.put(selection.getString("NAME"), ranges);
			}
			out.setValue("E_CHANGED_STATE", "X");
		} else if (name.equals("BICS_PROV_GET_MEMBERS")) {
			members(provider(in), in, out, tables);
		} else if (name.equals("BICS_PROV_GET_DATACELL_DETAILS")) {
			Provider p = provider(in);
			for (int i = 0; i < p.keyFigures.size(); i++) {
				row(out.getTable("E_THX_DETAILS"), "ID,KEYFIGURE_TLOGO,KEYFIGURE_NAME,KEYFIGURE_TEXT", 100 + i, "IOBJ", p.keyFigures.get(i),
						text(p.keyFigures.get(i), ""));
			}
		} else if (name.equals("BICS_PROV_GET_RESULT_SET")) {
			resultSet(provider(in), out, tables);
		} else if (name.equals("BICS_PROV_GET_DESIGN_TIME_INFO")) {
			designTimeInfo(provider(in), out.getStructure("E_SX_META_DATA"));
		} else if (name.equals("RSOBJS_GET_NODES")) {
			// the folders view only: the files hold no history, favorites, roles or workspaces (a search is not served)
			if (in.getStructure("I_S_PARAMS").getString("OBJ_VIEW").equals("FO")) {
				nodes(in.getStructure("I_S_PARAMS").getString("EXPAND_NODE_ID"), out.getTable("E_T_NODES"));
			}
		} else if (name.equals("BAPI_MDPROVIDER_GET_CUBES")) {
			queryCubes(in.getString("CUBE_TYPE"), tables.getTable("CUBES"));
		} else if (name.equals("BICS_CONS_SAVE_VIEW")) {
			String view = in.getString("I_NAME");
			if (!views.containsKey(view) || in.getString("I_OVERWRITE").equals("X")) {
				views.put(view, new Object[] { in.getValue("I_DEFINITION"), in.getString("I_TEXT"), in.getString("I_VIEW_TYPE"),
						lines(tables.getTable("I_T_SERVICE_DESC_PROPERTIES"), "NAME,VALUE") });
				out.setValue("E_SUCCESSFULL", "X");
				out.setValue("E_NAME", view);
			}
		} else if (name.equals("BICS_CONS_GET_VIEW")) {
			Object[] view = views.get(in.getString("I_NAME"));
			if (view == null) {
				out.setValue("E_NOT_EXIST", "X");
				return;
			}
			out.setValue("E_DEFINITION", view[0]);
			out.setValue("E_TEXT", view[1]);
			out.setValue("E_VIEW_TYPE", view[2]);
			rows(tables.getTable("E_T_SERVICE_DESC_PROPERTIES"), "NAME,VALUE", (List<Object[]>) view[3]);
		} else if (name.equals("BICS_CONS_SAVE_XCLS")) {
			String dashboard = in.getString("I_TECHNAME");
			if (dashboards.containsKey(dashboard) && !in.getString("I_OVERWRITE").equals("X")) {
				out.setValue("E_SUBRC", 4);
				return;
			}
			dashboards.put(dashboard, new Object[] { in.getString("I_TITLE"), in.getValue("I_XLFDATA"), in.getValue("I_SWFDATA"),
					lines(tables.getTable("I_T_XCLSTEXT"), "TEXT_KEY,TEXT,MAXLEN"), lines(tables.getTable("I_T_XREF"), "TLOGO,OBJNM,ASC_TYPE") });
		} else if (name.equals("BICS_CONS_GET_XCLS")) {
			dashboard(in, out, tables);
		} else if (name.equals("RSBOLAP_BICS_STATISTIC_INFO")) {
			out.setValue("E_SESSION_UID", "SESSION" + System.identityHashCode(this));
			out.setValue("E_STEP_UID", String.valueOf(in.getString("I_STATISTIC_STEP_CLOSE").equals("X") ? steps++ : steps));
		} else if (name.equals("BICS_CONS_CREATE_PLANNING_FUNC") || name.equals("BICS_CONS_CREATE_PLANNING_SEQU")) {
			boolean function = name.endsWith("FUNC");
			String planning = in.getString(function ? "I_FUNCTION_NAME" : "I_SEQUENCE_NAME");
			String handle = "0000";
			if (process(function ? "FUNCTION" : "SEQUENCE", planning) != null) {
				handle = handle();
				plannings.put(handle, new String[] { planning, area(in.getString("I_DATA_AREA")), in.getString("I_VARIABLE_CONTAINER_HANDLE") });
			}
			out.setValue(function ? "E_FUNCTION_HANDLE" : "E_SEQUENCE_HANDLE", handle);
		} else if (name.equals("BICS_CONS_EXECUTE_PLANNING_FUN") || name.equals("BICS_CONS_EXECUTE_PLANNING_SEQ")) {
			boolean function = name.endsWith("FUN");
			String handle = in.getString(function ? "I_FUNCTION_HANDLE" : "I_SEQUENCE_HANDLE");
			String[] planning = plannings.get(handle);
			if (planning == null) {
				row(tables.getTable("E_T_MESSAGE"), "MSGTY,MSGID,MSGNO,TEXT", "E", "RSPLF", "004",
						"No planning " + (function ? "function" : "sequence") + " of handle " + handle);
				throw new AbapException(function ? "INVALID_FUNCTION_HANDLE" : "INVALID_SEQUENCE_HANDLE");
			}
			List<String> steps = function ? Arrays.asList(planning[0]) : list(process("SEQUENCE", planning[0])[2]);
			Map<String, String> variables = containers.getOrDefault(planning[2], new HashMap<String, String>());
			for (String step : steps) {
				String factor = process("FUNCTION", step)[4];
				if (!factor.matches("[-+.0-9]+") && variables.getOrDefault(factor, "").length() == 0) {
					row(tables.getTable("E_T_MESSAGE"), "MSGTY,MSGID,MSGNO,TEXT", "E", "RSPLF", "005",
							"Variable " + factor + " of " + step + " has no value");
					throw new AbapException("VARIABLE_INPUT_NECESSARY");
				}
			}
			for (String step : steps) {
				plan(process("FUNCTION", step), planning[1], variables, tables);
			}
			out.setValue("E_DATA_AREA_CONTAINS_DATA", "X");
		} else if (name.equals("BICS_CONS_EXEC_PROCESS_CHAIN")) {
			String chain = in.getString("I_PROCESS_CHAIN_NAME");
			String[] process = process("CHAIN", chain);
			String log = process == null ? "" : "LOG" + ++logs;
			out.setValue("E_OK", process == null ? "" : "X");
			out.setValue("E_LOG_ID", log);
			row(tables.getTable("E_T_MESSAGE"), "MSGTY,MSGID,MSGNO,TEXT", process == null ? "E" : "S", "RSPC", process == null ? "004" : "160",
					process == null ? "No process chain " + chain : "Log " + log + " of " + process[2] + " "
							+ (in.getString("I_SYNCHRONOUS").equals("X") ? "finished" : "started"));
		} else if (name.equals("RSPOR_SETUP_CHECK")) {
			setupCheck(destination, out, tables);
		} else if (module(name) != null) {
			File module = module(name);
			List<String[]> rows = read(module);
			JCoTable table = tables.getTable(module.getName().split("\\.")[1]);
			for (String[] values : rows.subList(1, rows.size())) {
				boolean match = true;
				for (int i = 0; i < values.length; i++) {
					String column = rows.get(0)[i];
					match = match && (!column.startsWith("I_") || in.getString(column).length() == 0 || in.getString(column).equals(values[i]));
				}
				if (match) {
					table.appendRow();
					for (int i = 0; i < values.length; i++) {
						if (!rows.get(0)[i].startsWith("I_")) {
							table.setValue(rows.get(0)[i], values[i]);
						}
					}
				}
			}
		} else {
			throw new AbapException("NOT_SERVED", "The backend does not serve " + name);
		}
	}

	/**
	 * The settings of setup.txt, then what the system finds: its id (the logon's system name, unless
	 * setup.txt gives sys.id: a logon to an application server names none), the logon's client and user
	 * (also the user a call of the J2EE's destination comes back as), its clock; whether the J2EE's
	 * SID, ticket client, certificate issuer and subject were given, the access control list's
	 * entries of that SID with the ticket client and with client 000, whether the ticket client is
	 * a client of the system, the certificate of that issuer; for each destination checked
	 * (checkdest.programid of an index) whether the J2EE runs its program id
	 * (rfcdestination.programid) and the logon data given for that program id are those of a user
	 * of the system.
	 */
	private void setupCheck(JCoDestination destination, JCoParameterList out, JCoParameterList tables) {
		Map<String, String> given = new HashMap<String, String>();
		JCoTable values = tables.getTable("I_T_NAME_VALUE");
		for (int i = 0; i < values.getNumRows(); i++) {
			values.setRow(i);
			given.put(values.getString("NAME") + ";" + values.getString("INDEX"), values.getString("VALUE"));
		}
		Map<String, String> settings = new LinkedHashMap<String, String>();
		List<String> table = new ArrayList<String>();
		for (String[] line : read(new File(dir, "setup.txt"))) {
			if (line[0].indexOf('.') < 0) {
				table.add(String.join(";", line));
			} else {
				settings.put(line[0] + ";" + line[1], line.length > 2 ? line[2] : "");
			}
		}
		String sid = given.getOrDefault("j2ee.sid;0", ""), client = given.getOrDefault("login.ticket_client;0", "");
		String issuer = given.getOrDefault("j2ee.issuer;0", "");
		settings.putIfAbsent("sys.id;0", destination.getR3Name());
		settings.put("sys.current_client;0", destination.getClient());
		settings.put("sys.username;0", destination.getUser());
		settings.put("sys.date;0", new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH).format(new Date()));
		// the system's own certificate, where the folder holds it: its issuer, subject, validity and SHA-1 fingerprint
		try (FileInputStream file = new FileInputStream(new File(dir, "certificate.crt"))) {
			X509Certificate certificate = Version2.certificate(file);
			StringBuilder fingerprint = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(certificate.getEncoded())) {
				fingerprint.append(fingerprint.length() > 0 ? ":" : "").append(String.format("%02X", b));
			}
			settings.put("abap_cert.issuer;0", certificate.getIssuerDN().getName());
			settings.put("abap_cert.subject;0", certificate.getSubjectDN().getName());
			settings.put("abap_cert.validity;0", Version2.validity(certificate));
			settings.put("abap_cert.fingerprint;0", fingerprint.toString());
		} catch (IOException | GeneralSecurityException | JCO.AbapException e) {
			// none: the settings of setup.txt
		}
		settings.put("acl.read_j2ee_sid.rc;0", sid.length() > 0 ? "0" : "4");
		settings.put("acl.read_login_clnt.rc;0", client.length() > 0 ? "0" : "4");
		settings.put("j2ee_cert.read_issuer.rc;0", issuer.length() > 0 ? "0" : "4");
		settings.put("j2ee_cert.read_subject.rc;0", given.getOrDefault("j2ee.subject;0", "").length() > 0 ? "0" : "4");
		if (sid.length() > 0 && client.length() > 0) {
			boolean found = table.contains("TWPSSO2ACL;" + sid + ";" + client);
			settings.put("acl.sel_twpsso2acl.rc;0", found ? "0" : "4");
			if (found) {
				settings.put("acl.sid;0", sid);
				settings.put("acl.mandt;0", client);
			}
		}
		if (sid.length() > 0) {
			settings.put("acl.sel_twpsso2acl0.rc;0", table.contains("TWPSSO2ACL;" + sid + ";000") ? "0" : "4");
		}
		if (client.length() > 0) {
			settings.put("acl.sel_t000_client.rc;0", table.contains("T000;" + client) ? "0" : "4");
		}
		for (String line : table) {
			String[] certificate = line.split(";", -1);
			if (certificate[0].equals("CERTIFICATE") && certificate[1].equals(issuer)) {
				settings.put("j2ee_cert.issuer;0", certificate[1]);
				settings.put("j2ee_cert.subject;0", certificate[2]);
				settings.put("j2ee_cert.validity;0", certificate[3]);
			}
		}
		for (int index = 0; settings.containsKey("checkdest.programid;" + index); index++) {
			settings.put("checkdest.um1.usermapping;" + index, destination.getUser());
			settings.put("checkdest.um2.usermapping;" + index, destination.getUser());
			settings.put("checkdest.j2ee_dest_exist;" + index, "false");
			for (int bundle = 0; given.containsKey("rfcdestination.programid;" + bundle); bundle++) {
				if (given.get("rfcdestination.programid;" + bundle).equals(settings.get("checkdest.programid;" + index))) {
					settings.put("checkdest.j2ee_dest_exist;" + index, "true");
					settings.put("checkdest.j2ee_dest_login;" + index, String.valueOf(table.contains("USR02;"
							+ given.get("jcorfcprovider.logonuser;" + bundle) + ";" + given.get("jcorfcprovider.logonpassword;" + bundle))));
				}
			}
		}
		JCoTable result = tables.getTable("E_T_NAME_VALUE");
		for (Map.Entry<String, String> setting : settings.entrySet()) {
			String[] key = setting.getKey().split(";");
			row(result, "NAME,INDEX,VALUE", key[0], key[1], setting.getValue());
		}
		out.setValue("E_SUBRC", 0);
	}

	private String handle() {
		return String.format("%04d", ++handles);
	}

	private static String area(String dataArea) {
		return dataArea.length() == 0 ? "DEFAULT" : dataArea;
	}

	private String[] process(String kind, String name) {
		for (String[] process : processes) {
			if (process[0].equals(kind) && process.length > 1 && process[1].equals(name)) {
				return process;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- data providers

	private Provider provider(JCoParameterList in) throws AbapException {
		Provider p = providers.get(in.getString("I_DATA_PROVIDER_HANDLE"));
		if (p == null) {
			throw new AbapException("INVALID_HANDLE", "No data provider " + in.getString("I_DATA_PROVIDER_HANDLE"));
		}
		return p;
	}

	private Map<String, String> container(String handle) throws AbapException {
		Map<String, String> variables = containers.get(handle);
		if (variables == null) {
			throw new AbapException("INVALID_HANDLE", "No variable container " + handle);
		}
		return variables;
	}

	private void open(JCoParameterList in, JCoParameterList out, JCoParameterList tables) {
		out.setValue("E_ABAP_VERSION", "1100");
		Properties query = new Properties();
		String name = in.getString("I_DATA_PROVIDER_NAME");
		File file = new File(dir, name + ".query");
		JCoTable masterData = tables.getTable("I_T_MD_CHARACTERISTICS");
		if (masterData.getNumRows() > 0) {
			// a selector on master data: the characteristics named, their members those of all facts and texts
			StringBuilder characteristics = new StringBuilder();
			for (int i = 0; i < masterData.getNumRows(); i++) {
				masterData.setRow(i);
				characteristics.append(masterData.getString("NAME")).append(',');
			}
			query.setProperty("free", characteristics.toString());
			query.setProperty("infoProvider", "");
		} else if (name.length() > 0 && file.isFile()) {
			query.putAll(load(file));
		} else if (name.length() == 0 && in.getString("I_DATA_PROVIDER_INFO_PROVIDER").length() > 0) {
			// an info provider alone: its columns of numbers are the key figures, the others free characteristics
			name = in.getString("I_DATA_PROVIDER_INFO_PROVIDER");
			query.setProperty("infoProvider", name);
			List<String[]> rows = facts(name);
			StringBuilder characteristics = new StringBuilder(), keyFigures = new StringBuilder();
			for (int i = 0; i < rows.get(0).length; i++) {
				(numeric(rows, i) ? keyFigures : characteristics).append(rows.get(0)[i]).append(',');
			}
			query.setProperty("free", characteristics.toString());
			query.setProperty("keyFigures", keyFigures.toString());
		}
		String infoProvider = query.getProperty("infoProvider");
		String[] info = null;
		for (String[] row : infoProviders) {
			info = row.length > 3 && row[2].equals(infoProvider) ? row : info;
		}
		if (info == null && masterData.getNumRows() == 0) {
			out.setValue("E_DATA_PROVIDER_HANDLE", "0000");
			return;
		}
		Provider p = new Provider();
		p.name = name;
		p.infoProvider = info == null ? "" : infoProvider;
		p.infoProviderText = info == null ? "" : info[3];
		p.text = query.getProperty("text", p.infoProviderText);
		p.dataArea = area(in.getString("I_DATA_AREA"));
		for (String axis : new String[] { "rows", "columns", "free" }) {
			p.axes.add(list(query.getProperty(axis)));
			for (String characteristic : list(query.getProperty(axis))) {
				if (!characteristic.equals(STRUCTURE)) {
					p.characteristics.add(characteristic);
				}
			}
		}
		p.keyFigures.addAll(list(query.getProperty("keyFigures")));
		if (!p.axes.get(0).contains(STRUCTURE) && !p.axes.get(1).contains(STRUCTURE) && !p.axes.get(2).contains(STRUCTURE)) {
			p.axes.get(1).add(STRUCTURE);
		}
		for (String keyFigure : p.keyFigures) {
			p.formulas.setProperty(keyFigure, query.getProperty("formula." + keyFigure, keyFigure));
		}
		p.container = in.getString("I_VARIABLE_CONTAINER_HANDLE");
		if (!containers.containsKey(p.container)) {
			p.container = handle();
			containers.put(p.container, new LinkedHashMap<String, String>());
		}
		for (String variable : list(query.getProperty("variables"))) {
			if (!containers.get(p.container).containsKey(variable)) {
				containers.get(p.container).put(variable, query.getProperty("default." + variable, "0"));
			}
		}
		String handle = handle();
		providers.put(handle, p);
		out.setValue("E_DATA_PROVIDER_HANDLE", handle);
		out.setValue("E_UNIQUE_NAME", name);
		out.setValue("E_DATA_PROVIDER_TEXT", p.text);
		out.setValue("E_VARIABLE_CONTAINER_HANDLE", p.container);
	}

	/**
	 * The design time of a data provider: its names and texts, the owner and times of its file (the
	 * query's, else the info provider's facts), today as its key date, its characteristics and the
	 * key-figure structure.
	 */
	private void designTimeInfo(Provider p, JCoStructure metaData) {
		JCoStructure query = metaData.getStructure("QUERY_PROPERTIES");
		query.setValue("QUERY_NAME", p.name);
		query.setValue("QUERY_TEXT", p.text);
		query.setValue("INFOPROVIDER_NAME", p.infoProvider);
		query.setValue("INFOPROVIDER_TEXT", p.infoProviderText);
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd"), time = new SimpleDateFormat("HH:mm:ss");
		date.setTimeZone(TimeZone.getTimeZone("GMT"));
		time.setTimeZone(TimeZone.getTimeZone("GMT"));
		query.setValue("DUEDATE", date.format(new Date()));
		File file = new File(dir, p.name + ".query").isFile() ? new File(dir, p.name + ".query") : new File(dir, p.infoProvider + ".csv");
		if (file.isFile()) {
			try {
				BasicFileAttributes attributes = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
				String owner = Files.getOwner(file.toPath()).getName();
				Date created = new Date(attributes.creationTime().toMillis()), changed = new Date(attributes.lastModifiedTime().toMillis());
				query.setValue("QUERY_CREATED_BY", owner);
				query.setValue("QUERY_CREATION_DATE", date.format(created));
				query.setValue("QUERY_CREATION_TIME", time.format(created));
				query.setValue("QUERY_CHANGED_BY", owner);
				query.setValue("QUERY_CHANGE_DATE", date.format(changed));
				query.setValue("QUERY_CHANGE_TIME", time.format(changed));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		JCoTable characteristics = metaData.getTable("CHARACTERISTICS");
		for (String name : p.characteristics) {
			row(characteristics, "NAME,TEXT,USED_FOR_NAVIGATION", name, text(name, ""), "X");
		}
		row(characteristics, "NAME,TEXT,IS_STRUCTURE,USED_FOR_NAVIGATION", STRUCTURE, text(STRUCTURE, ""), "X", "X");
	}

	/** The number variables of the container, with their values. */
	private void variables(JCoParameterList in, JCoParameterList out, JCoParameterList tables) throws AbapException {
		int id = 0;
		for (Map.Entry<String, String> variable : container(in.getString("I_VARIABLE_CONTAINER_HANDLE")).entrySet()) {
			row(tables.getTable("E_T_META_VARIABLE"), "ID,NAME,TECHNICAL_NAME,TEXT,VARTYP,INPUT_ENABLED,MANDATORY", ++id, variable.getKey(),
					variable.getKey(), text(variable.getKey(), ""), "4", "X", "X");
			row(tables.getTable("E_T_STATE_VARIABLE"), "ID,VALUE_NUMBER", id, variable.getValue());
		}
		out.setValue("E_ABAP_VERSION", "1100");
	}

	private void initialState(Provider p, JCoParameterList out, JCoParameterList tables) {
		JCoStructure query = out.getStructure("E_S_META_QUERY_PROPERTIES");
		query.setValue("INFOPROVIDER_NAME", p.infoProvider);
		query.setValue("INFOPROVIDER_TEXT", p.infoProviderText);
		query.setValue("QUERY_NAME", p.name);
		query.setValue("QUERY_TEXT", p.text);
		query.setValue("INPUT_MODE", "7");
		query.setValue("CURKZ", "N");
		JCoTable characteristics = out.getTable("E_TH_META_CHARACTERISTICS");
		for (int i = 0; i < p.characteristics.size(); i++) {
			String name = p.characteristics.get(i);
			row(characteristics, "ID,NAME,TEXT,SUPPORTS_SELECTION,USED_FOR_NAVIGATION,HAS_SHORT_TEXT,IS_DOCUMENT_RELEVANT,DEFAULT_MEMBER_ACCESS_MODE",
					i + 1, name, text(name, ""), "X", "X", "X", "X", "Q");
			row(out.getTable("E_TH_STATE_CHARACTERISTICS"), "ID", i + 1);
			row(tables.getTable("E_T_READ_MODE_INDEX_CATALOG"), "CHARACTERISTIC_ID,INDEX", i + 1, 1);
		}
		row(characteristics, "ID,NAME,TEXT,IS_STRUCTURE,SUPPORTS_SELECTION,USED_FOR_NAVIGATION,CONTAINS_KEYFIGURES", STRUCTURE_ID, STRUCTURE,
				text(STRUCTURE, ""), "X", "X", "X", "X");
		row(out.getTable("E_TH_STATE_CHARACTERISTICS"), "ID", STRUCTURE_ID);
		for (int i = 0; i < p.keyFigures.size(); i++) {
			row(characteristics.getTable("STRUCTURE_MEMBERS"), "ID,PARENT_ID,NAME,TEXT", 10 + i, 0, p.keyFigures.get(i), text(p.keyFigures.get(i), ""));
			row(tables.getTable("E_T_META_DATA_CELLS"), "ID,STRUCTURE_MEMBER_ID_1,STRUCTURE_MEMBER_ID_2,DFLT_PREC,DFLT_SCALE", 100 + i, 10 + i, 0, 0, 0);
		}
		String[] axes = { "E_T_STATE_ROWS_CHARS", "E_T_STATE_COLUMNS_CHARS", "E_T_STATE_FREE_CHARS" };
		for (int a = 0; a < axes.length; a++) {
			for (String name : p.axes.get(a)) {
				row(tables.getTable(axes[a]), "ID", name.equals(STRUCTURE) ? STRUCTURE_ID : p.characteristics.indexOf(name) + 1);
			}
		}
		row(tables.getTable("E_T_SUPPORTED_READ_MODES"), "READ_MODE,TEXT", "Q", "Posted values");
	}

	/** The members of the characteristic in the facts (of all info providers for master data) and texts, sorted by key. */
	private List<String> members(Provider p, String characteristic) {
		TreeSet<String> members = new TreeSet<String>();
		for (String[] info : infoProviders) {
			if (p.infoProvider.length() == 0 || p.infoProvider.equals(info[2])) {
				List<String[]> rows = facts(info[2]);
				int column = Arrays.asList(rows.get(0)).indexOf(characteristic);
				for (int i = 1; i < rows.size() && column >= 0; i++) {
					members.add(rows.get(i)[column]);
				}
			}
		}
		for (String key : texts.keySet()) {
			if (key.startsWith(characteristic + ";") && key.length() > characteristic.length() + 1) {
				members.add(key.substring(characteristic.length() + 1));
			}
		}
		return new ArrayList<String>(members);
	}

	private void members(Provider p, JCoParameterList in, JCoParameterList out, JCoParameterList tables) {
		String characteristic = in.getString("I_CHARACTERISTIC_NAME");
		List<String> members = members(p, characteristic);
		JCoTable selection = tables.getTable("I_T_SELECTION");
		JCoTable presentations = out.getTable("E_T_MEMBER_PRESENTATION");
		for (int i = 0; i < members.size(); i++) {
			String key = members.get(i);
			boolean match = selection.getNumRows() == 0;
			for (int j = 0; j < selection.getNumRows(); j++) {
				selection.setRow(j);
				// the presentations 5 to 8 are the texts
				String value = selection.getString("PRESENTATION").matches("[5-8]") ? text(characteristic, key) : key;
				match = match || matches(value, selection.getString("SIGN"), selection.getString("OPERATOR"), selection.getString("LOW"),
						selection.getString("HIGH"));
			}
			if (match && (in.getInt("I_MAX_ROWS") <= 0 || tables.getTable("E_T_MEMBERS").getNumRows() < in.getInt("I_MAX_ROWS"))) {
				row(presentations, "PRESENTATION,VALUE", "0", key);
				row(presentations, "PRESENTATION,VALUE", "5", text(characteristic, key));
				row(tables.getTable("E_T_MEMBERS"), "MEMBER_ID,PRESENTATION_INDEX_FROM,PRESENTATION_INDEX_TO", i + 1,
						presentations.getNumRows() - 1, presentations.getNumRows());
			}
		}
	}

	private static boolean matches(String value, String sign, String operator, String low, String high) {
		int c = value.compareTo(low);
		boolean match = operator.equals("EQ") ? c == 0 : operator.equals("NE") ? c != 0 : operator.equals("LT") ? c < 0
				: operator.equals("LE") ? c <= 0 : operator.equals("GT") ? c > 0 : operator.equals("GE") ? c >= 0
				: operator.equals("BT") ? c >= 0 && value.compareTo(high) <= 0
				: operator.equals("CP") && value.matches(low.replace("*", ".*").replace("+", "."));
		return match;
	}

	/** The facts within the selection of the data provider. */
	private List<String[]> selected(Provider p) {
		List<String[]> rows = facts(p.infoProvider);
		List<String[]> selected = new ArrayList<String[]>();
		for (String[] row : rows.subList(1, rows.size())) {
			boolean in = true;
			for (Map.Entry<String, List<String[]>> selection : p.selection.entrySet()) {
				int column = Arrays.asList(rows.get(0)).indexOf(selection.getKey());
				boolean included = false, excluded = false, including = false;
				for (String[] range : selection.getValue()) {
					boolean match = column >= 0 && matches(row[column], range[0], range[1], range[2], range[3]);
					including = including || !range[0].equals("E");
					included = included || match && !range[0].equals("E");
					excluded = excluded || match && range[0].equals("E");
				}
				in = in && (included || !including) && !excluded;
			}
			if (in) {
				selected.add(row);
			}
		}
		return selected;
	}

	/**
	 * The tuples of an axis: per level a member key, a key figure, or null for the result; the
	 * members of a characteristic in key order, then its result.
	 */
	private void tuples(Provider p, List<String> levels, List<String[]> rows, String[] tuple, int level, boolean result, List<String[]> tuples) {
		if (level == levels.size()) {
			tuples.add(tuple.clone());
			return;
		}
		String name = levels.get(level);
		if (name.equals(STRUCTURE)) {
			for (String keyFigure : p.keyFigures) {
				tuple[level] = keyFigure;
				tuples(p, levels, rows, tuple, level + 1, result, tuples);
			}
			return;
		}
		if (!result) {
			int column = Arrays.asList(facts(p.infoProvider).get(0)).indexOf(name);
			TreeSet<String> keys = new TreeSet<String>();
			for (String[] row : rows) {
				keys.add(row[column]);
			}
			for (String key : keys) {
				List<String[]> of = new ArrayList<String[]>();
				for (String[] row : rows) {
					if (row[column].equals(key)) {
						of.add(row);
					}
				}
				tuple[level] = key;
				tuples(p, levels, of, tuple, level + 1, false, tuples);
			}
		}
		tuple[level] = null;
		tuples(p, levels, rows, tuple, level + 1, true, tuples);
	}

	private void axis(Provider p, List<String> levels, List<String[]> tuples, JCoTable axis, JCoTable members, JCoTable presentations) {
		String[] last = null;
		for (String[] tuple : tuples) {
			int level = 0;
			while (last != null && level < tuple.length - 1 && Objects.equals(tuple[level], last[level])) {
				level++;
			}
			for (; level < tuple.length; level++) {
				String name = levels.get(level);
				int from = presentations.getNumRows() + 1;
				if (name.equals(STRUCTURE)) {
					row(members, "MEMBER_ID,PRESENTATION_INDEX_FROM,PRESENTATION_INDEX_TO", 10 + p.keyFigures.indexOf(tuple[level]), 0, 0);
				} else if (tuple[level] == null) {
					row(presentations, "PRESENTATION,VALUE", "0", "RESULT");
					row(members, "MEMBER_ID,PRESENTATION_INDEX_FROM,PRESENTATION_INDEX_TO", RESULT_ID, from, from);
				} else {
					row(presentations, "PRESENTATION,VALUE", "0", tuple[level]);
					row(presentations, "PRESENTATION,VALUE", "5", text(name, tuple[level]));
					row(members, "MEMBER_ID,PRESENTATION_INDEX_FROM,PRESENTATION_INDEX_TO", members(p, name).indexOf(tuple[level]) + 1, from, from + 1);
				}
				row(axis, "ELEMENT_INDEX,MEMBER_TABLE_INDEX,LEVEL", level + 1, members.getNumRows(), 0);
			}
			last = tuple;
		}
	}

	private void resultSet(Provider p, JCoParameterList out, JCoParameterList tables) throws AbapException {
		List<String[]> rows = selected(p);
		String[] columns = facts(p.infoProvider).get(0);
		List<List<String[]>> tuples = new ArrayList<List<String[]>>();
		String[] axes = { "E_T_ROWS", "E_T_COLUMNS" };
		for (int a = 0; a < axes.length; a++) {
			List<String> levels = p.axes.get(a);
			tuples.add(new ArrayList<String[]>());
			tuples(p, levels, rows, new String[levels.size()], 0, false, tuples.get(a));
			axis(p, levels, tuples.get(a), tables.getTable(axes[a]), tables.getTable("E_T_MEMBER"), out.getTable("E_T_MEMBER_PRESENTATION"));
		}
		Map<String, String> variables = containers.get(p.container);
		for (int r = 0; r < tuples.get(0).size(); r++) {
			for (int c = 0; c < tuples.get(1).size(); c++) {
				// the facts of the cell, its key figure
				List<String[]> cell = new ArrayList<String[]>(rows);
				String keyFigure = p.keyFigures.isEmpty() ? null : p.keyFigures.get(0);
				for (int a = 0; a < 2; a++) {
					String[] tuple = tuples.get(a).get(a == 0 ? r : c);
					for (int l = 0; l < tuple.length; l++) {
						String level = p.axes.get(a).get(l);
						if (level.equals(STRUCTURE)) {
							keyFigure = tuple[l];
						} else if (tuple[l] != null) {
							int column = Arrays.asList(columns).indexOf(level);
							String key = tuple[l];
							cell.removeIf((String[] row) -> !row[column].equals(key));
						}
					}
				}
				if (cell.isEmpty() || keyFigure == null) {
					continue;
				}
				double value = 0;
				for (String[] row : cell) {
					double product = 1;
					for (String factor : p.formulas.getProperty(keyFigure).split("\\*")) {
						factor = factor.trim();
						int column = Arrays.asList(columns).indexOf(factor);
						product *= Double.parseDouble(column >= 0 ? row[column] : variables.containsKey(factor) ? variables.get(factor) : factor);
					}
					value += product;
				}
				row(tables.getTable("E_T_DATA_CELLS"), "COLUMN,ROW,KID,VALUE,NUM_PREC,MAX_PREC,DEFAULT_SCALE", c + 1, r + 1,
						100 + p.keyFigures.indexOf(keyFigure), value, 0, 0, 0);
			}
		}
		out.setValue("E_STATE", "1");
		out.setValue("E_N_COLUMNS", String.valueOf(Math.max(1, tuples.get(1).size())));
		out.setValue("E_N_ROWS", String.valueOf(Math.max(1, tuples.get(0).size())));
	}

	// ---------------------------------------------------------------- object services, planning, dashboards

	/** The info areas (node ids from 1, below the root 0: for no node or the root expanded), or the info providers of the area expanded (node ids after the areas). */
	private void nodes(String expand, JCoTable nodes) {
		List<String> areas = new ArrayList<String>();
		for (String[] row : infoProviders) {
			if (!areas.contains(row[0])) {
				areas.add(row[0]);
				if (expand.length() == 0 || expand.equals("0")) {
					row(nodes, NODE, areas.size(), 0, row[0], row[1], "AREA", "", "", "X");
				}
			}
		}
		for (int i = 0; i < infoProviders.size(); i++) {
			String[] row = infoProviders.get(i);
			if (expand.equals(String.valueOf(areas.indexOf(row[0]) + 1))) {
				row(nodes, NODE, areas.size() + i + 1, expand, row[2], row[3], "IPRO", row.length > 4 ? row[4] : "", "", "");
			}
		}
	}

	/**
	 * The query cubes of the folder's queries: a query's info provider is the catalog, the cube is
	 * <INFOPROVIDER>/<QUERY>, its description the query's text (as the query opens: else the info
	 * provider's, else its name).
	 */
	private void queryCubes(String type, JCoTable cubes) {
		File[] files = dir.listFiles((File d, String n) -> n.endsWith(".query"));
		if (files == null || !type.matches("|QUERY CUBE")) {
			return;
		}
		Arrays.sort(files);
		for (File f : files) {
			Properties query = load(f);
			String name = f.getName().substring(0, f.getName().length() - ".query".length());
			String infoProvider = query.getProperty("infoProvider", ""), text = name;
			for (String[] row : infoProviders) {
				text = row.length > 3 && row[2].equals(infoProvider) ? row[3] : text;
			}
			row(cubes, "CAT_NAM,CUBE_NAM,DSCRPTN", infoProvider, infoProvider + "/" + name, query.getProperty("text", text));
		}
	}

	/** Executes the planning function: multiplies its key figure by its factor (a variable's value) in the rows of its restriction; the data providers of the data area on its info provider read again. */
	private void plan(String[] function, String dataArea, Map<String, String> variables, JCoParameterList tables) {
		List<String[]> rows = facts(function[2]);
		int column = Arrays.asList(rows.get(0)).indexOf(function[3]);
		String[] restriction = function.length > 5 && function[5].contains("=") ? function[5].split("=", 2) : null;
		int changed = 0;
		for (String[] row : rows.subList(1, rows.size())) {
			if (restriction == null || row[Arrays.asList(rows.get(0)).indexOf(restriction[0])].equals(restriction[1])) {
				row[column] = String.valueOf(Double.parseDouble(row[column]) * Double.parseDouble(variables.getOrDefault(function[4], function[4]))).replaceAll("\\.0$", "");
				changed++;
			}
		}
		row(tables.getTable("E_T_MESSAGE"), "MSGTY,MSGID,MSGNO,TEXT", "S", "RSPLF", "100",
				changed + (changed == 1 ? " record" : " records") + " changed by " + function[1]);
		for (Provider p : providers.values()) {
			if (p.infoProvider.equals(function[2]) && p.dataArea.equals(dataArea)) {
				row(tables.getTable("E_T_OUT_OF_SYNC_DP"), "NAME", p.name);
			}
		}
	}

	private void dashboard(JCoParameterList in, JCoParameterList out, JCoParameterList tables) {
		String name = in.getString("I_TECHNAME");
		Object[] dashboard = dashboards.get(name);
		if (dashboard == null) {
			out.setValue("E_NOT_EXIST", "X");
			return;
		}
		JCoStructure header = out.getStructure("E_S_HEADERINFO");
		header.setValue("TIMESTMP", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		header.setValue("TECHNAME", name);
		header.setValue("TITLE", dashboard[0]);
		out.setValue("E_XLFDATA", dashboard[1]);
		// without the flash file asked for, one byte stands in its place; its length is told
		out.setValue("E_SWFDATA", in.getString("I_RETRIEVE_SWFDATA").equals("X") ? dashboard[2] : new byte[1]);
		out.setValue("E_SWFDATA_LENGTH", ((byte[]) dashboard[2]).length);
		out.getStructure("E_S_AUTHORITY").setValue("DISPLAY", "X");
		rows(tables.getTable("E_T_TEXT"), "TEXT_KEY,TEXT,MAXLEN", (List<Object[]>) dashboard[3]);
		rows(tables.getTable("E_T_XREF"), "TLOGO,OBJNM,ASC_TYPE", (List<Object[]>) dashboard[4]);
	}

	// ---------------------------------------------------------------- tables

	/** Appends a row with the values, in the order of the columns given. */
	private static void row(JCoTable table, String columns, Object... values) {
		String[] names = columns.split(",");
		table.appendRow();
		for (int i = 0; i < names.length; i++) {
			table.setValue(names[i], values[i] instanceof String ? values[i] : String.valueOf(values[i]));
		}
	}

	private static void rows(JCoTable table, String columns, List<Object[]> rows) {
		for (Object[] values : rows) {
			row(table, columns, values);
		}
	}

	/** The values of the table's rows in the columns given. */
	private static List<Object[]> lines(JCoTable table, String columns) {
		List<Object[]> lines = new ArrayList<Object[]>();
		String[] names = columns.split(",");
		for (int i = 0; i < table.getNumRows(); i++) {
			table.setRow(i);
			Object[] line = new Object[names.length];
			for (int j = 0; j < names.length; j++) {
				line[j] = table.getValue(names[j]) == null ? "" : table.getString(names[j]);
			}
			lines.add(line);
		}
		return lines;
	}

	// ---------------------------------------------------------------- the RFC connector, version 2

	/**
	 * The backend system as the RFC connector version 2 reaches it: the backend JCO.getBackend takes
	 * for -Djco.backend=local.bi.backend.BiBackendSystem, its data from the same folder.
	 */
	public static class Version2 implements JCO.Backend {

		/** The parameters of each function module: "imports | exports", NAME:X a field of bytes. */
		private static final Map<String, String> SPECS = new HashMap<String, String>();

		static {
			SPECS.put("GET_LOGON_TICKET_ISSUER_INFOS", " | CERTIFICATE:X");
			SPECS.put("RSPOR_SETUP_IMPORT_CERTIFICATE", "I_EP_SID I_EP_CLIENT I_CERTIFICATE_XCERT:X | ");
			SPECS.put("RSPOR_SETUP_UPDATE_TABLE", "I_RFC_DESTINATION I_SYSTEM_NAME I_DEFAULT I_URL_PREFIX I_KM_RM_PREFIX I_KM_SERVICE_URL"
					+ " I_POPUP I_MODIFY | ");
			SPECS.put("RSPOR_SETUP_CREATE_DESTINATION", "I_RFC_DEST_NAME I_PROGRAM_ID I_RFC_DEST_DESCRIPTION I_GATEWAY_HOST"
					+ " I_GATEWAY_SERVICE I_POPUP I_MODIFY | ");
		}

		private final File dir = new File(System.getProperty("bi.backend.dir", "."));

		public IFunctionTemplate getFunctionTemplate(String name) {
			String spec = SPECS.get(name);
			if (spec == null) {
				return null;
			}
			String[] parts = spec.split("\\|");
			return new JCO.FunctionTemplate(name, fields("IMPORT", parts[0]), fields("EXPORT", parts[1]), null, null, null);
		}

		private static JCO.MetaData fields(String name, String fields) {
			JCO.MetaData list = new JCO.MetaData(name);
			for (String field : fields.trim().split(" +")) {
				if (field.length() > 0) {
					list.addInfo(field.replace(":X", ""), field.endsWith(":X") ? JCO.TYPE_XSTRING : JCO.TYPE_CHAR, 0);
				}
			}
			return list;
		}

		public synchronized void handleRequest(JCO.Client client, JCO.Function function) {
			String name = function.getName();
			JCO.ParameterList in = function.getImportParameterList();
			if (name.equals("GET_LOGON_TICKET_ISSUER_INFOS")) {
				try (FileInputStream file = new FileInputStream(new File(dir, "certificate.crt"))) {
					function.getExportParameterList().setValue(certificate(file).getEncoded(), "CERTIFICATE");
				} catch (IOException | CertificateEncodingException e) {
					throw new JCO.AbapException("NO_CERTIFICATE", "The system has no certificate: " + e);
				}
			} else if (name.equals("RSPOR_SETUP_IMPORT_CERTIFICATE")) {
				X509Certificate certificate = certificate(in.getBinaryStream("I_CERTIFICATE_XCERT"));
				record("TWPSSO2ACL;" + in.getString("I_EP_SID") + ";" + in.getString("I_EP_CLIENT"), "", true);
				record("CERTIFICATE;" + certificate.getIssuerDN().getName() + ";" + certificate.getSubjectDN().getName(),
						";" + validity(certificate), true);
			} else if (name.equals("RSPOR_SETUP_UPDATE_TABLE")) {
				record("RSPOR_T_PORTAL;" + in.getString("I_RFC_DESTINATION"),
						values(in, "I_SYSTEM_NAME I_DEFAULT I_URL_PREFIX I_KM_RM_PREFIX I_KM_SERVICE_URL"), in.getString("I_MODIFY").equals("X"));
			} else if (name.equals("RSPOR_SETUP_CREATE_DESTINATION")) {
				record("RFCDES;" + in.getString("I_RFC_DEST_NAME"),
						values(in, "I_PROGRAM_ID I_RFC_DEST_DESCRIPTION I_GATEWAY_HOST I_GATEWAY_SERVICE"), in.getString("I_MODIFY").equals("X"));
			}
		}

		/** The validity of a certificate: from and to, yyyyMMdd HHmmss in GMT. */
		static String validity(X509Certificate certificate) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HHmmss");
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
			return format.format(certificate.getNotBefore()) + " " + format.format(certificate.getNotAfter());
		}

		/** A certificate in its DER or PEM encoding. */
		static X509Certificate certificate(InputStream encoding) {
			try {
				return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(encoding);
			} catch (CertificateException e) {
				throw new JCO.AbapException("NO_CERTIFICATE", "No certificate: " + e);
			}
		}

		private static String values(JCO.ParameterList in, String names) {
			StringBuilder values = new StringBuilder();
			for (String name : names.split(" ")) {
				values.append(';').append(in.getString(name).trim());
			}
			return values.toString();
		}

		/**
		 * Writes the table line KEY VALUES into setup.txt: at the end, in place of the line of that key
		 * (the table and its key fields), which only a modify replaces.
		 */
		private void record(String key, String values, boolean modify) {
			File setup = new File(dir, "setup.txt");
			try {
				List<String> lines = new ArrayList<String>(setup.isFile() ? Files.readAllLines(setup.toPath(), StandardCharsets.UTF_8)
						: new ArrayList<String>());
				if (lines.removeIf((String line) -> line.equals(key) || line.startsWith(key + ";")) && !modify) {
					return;
				}
				lines.add(key + values);
				Files.write(setup.toPath(), lines, StandardCharsets.UTF_8);
			} catch (IOException e) {
				throw new JCO.Exception(JCO.Exception.JCO_ERROR_COMMUNICATION, "STORE", "setup.txt cannot be written: " + e);
			}
		}
	}
}
