/*
 * Stand-in for the BI backend system that the metamodel repository reads BI objects from: the
 * backend of the RFC connector stand-in (JCO.Backend; -Djco.backend=local.mmr.backend.BiRepositoryBackend
 * or JCO.setBackend), answering the repository's remote service RSO_MMR_RPC from the tables it is
 * given. The tables are tab-separated text files in the folder -Dmmr.backend.dir:
 * objects.txt (TLOGO, OBJNM, OBJVERS, NAME, VALUE: one property of an object a line, the type as
 * property $mofQualifiedName$) and assoc.txt (TLOGO, OBJNM, OBJVERS, ASSOCID, TARGET_TLOGO,
 * TARGET_OBJNM, TARGET_OBJVERS, DIRECTION). Objects the repository creates are added to them in
 * memory.
 */
package local.mmr.backend;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BiRepositoryBackend implements JCO.Backend {

	public static final String FUNCTION = "RSO_MMR_RPC";

	private static final String MOF_QUALIFIED_NAME = "$mofQualifiedName$";

	private static final String[] KEY = { "TLOGO", "OBJNM", "OBJVERS" };
	private static final String[] OBJECT = { "TLOGO", "OBJNM", "OBJVERS", "NAME", "VALUE" };
	private static final String[] ASSOC = { "TLOGO", "OBJNM", "OBJVERS", "ASSOCID", "TARGET_TLOGO", "TARGET_OBJNM",
			"TARGET_OBJVERS", "DIRECTION" };
	/**
	 * BAPIRET2 here has eight fields, all text of 255 characters, while the dictionary structure
	 * of that name also has LOG_NO, LOG_MSG_NO, PARAMETER, ROW, FIELD and SYSTEM, and shorter
	 * fields such as a one-character TYPE.
	 */
	private static final String[] RETURN = { "TYPE", "ID", "NUMBER", "MESSAGE", "MESSAGE_V1", "MESSAGE_V2", "MESSAGE_V3",
			"MESSAGE_V4" };

	/** object key (TLOGO, OBJNM, OBJVERS joined by tabs) -> rows {NAME, VALUE} */
	private final Map<String, List<String[]>> objects = new LinkedHashMap<String, List<String[]>>();

	/** rows of assoc.txt */
	private final List<String[]> assocs = new ArrayList<String[]>();

	private final JCO.FunctionTemplate template;

	public BiRepositoryBackend() throws IOException {
		this(new File(System.getProperty("mmr.backend.dir", ".")));
	}

	public BiRepositoryBackend(File dir) throws IOException {
		for (String[] row : read(new File(dir, "objects.txt"), OBJECT.length)) {
			addProperty(row[0] + '\t' + row[1] + '\t' + row[2], row[3], row[4]);
		}
		assocs.addAll(read(new File(dir, "assoc.txt"), ASSOC.length));

		JCO.MetaData imports = new JCO.MetaData("IMPORT");
		imports.addInfo("I_ACTION", JCO.TYPE_CHAR, 1);
		JCO.MetaData tables = new JCO.MetaData("TABLES");
		tables.addInfo("I_T_REQUEST", JCO.TYPE_TABLE, 0, 0, metaData("RSO_S_MMR_REQUEST", OBJECT));
		tables.addInfo("C_T_ASSOC", JCO.TYPE_TABLE, 0, 0, metaData("RSO_S_MMR_ASSOC", ASSOC));
		tables.addInfo("E_T_RESPONSE", JCO.TYPE_TABLE, 0, 0, metaData("RSO_S_MMR_RESPONSE", OBJECT));
		tables.addInfo("E_T_RETURN", JCO.TYPE_TABLE, 0, 0, metaData("BAPIRET2", RETURN));
		template = new JCO.FunctionTemplate(FUNCTION, imports, new JCO.MetaData("EXPORT"), new JCO.MetaData("CHANGING"),
				tables, new String[0]);
	}

	private static JCO.MetaData metaData(String name, String[] fields) {
		JCO.MetaData md = new JCO.MetaData(name);
		for (int i = 0; i < fields.length; i++) {
			md.addInfo(fields[i], JCO.TYPE_CHAR, 255);
		}
		return md;
	}

	/** The rows of a tab-separated file (missing fields empty); none when there is no file. */
	private static List<String[]> read(File f, int fields) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		if (f.isFile()) {
			for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
				if (line.trim().length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] row = new String[fields];
				String[] values = line.split("\t", -1);
				for (int i = 0; i < fields; i++) {
					row[i] = i < values.length ? values[i] : "";
				}
				rows.add(row);
			}
		}
		return rows;
	}

	public IFunctionTemplate getFunctionTemplate(String functionName) {
		return FUNCTION.equals(functionName) ? template : null;
	}

	public synchronized void handleRequest(JCO.Client client, JCO.Function function) {
		if (!FUNCTION.equals(function.getName())) {
			throw new JCO.Exception(JCO.Exception.JCO_ERROR_FUNCTION_NOT_FOUND, function.getName(),
					"Function " + function.getName() + " not found");
		}
		String action = function.getImportParameterList().getString("I_ACTION");
		JCO.ParameterList tables = function.getTableParameterList();
		JCO.Table request = tables.getTable("I_T_REQUEST");
		JCO.Table assoc = tables.getTable("C_T_ASSOC");
		JCO.Table response = tables.getTable("E_T_RESPONSE");
		JCO.Table messages = tables.getTable("E_T_RETURN");

		// the request: object keys with their properties
		Map<String, Map<String, String>> requested = new LinkedHashMap<String, Map<String, String>>();
		for (int i = 0; i < request.getNumRows(); i++) {
			request.setRow(i);
			String key = key(request);
			if (!requested.containsKey(key)) {
				requested.put(key, new LinkedHashMap<String, String>());
			}
			if (request.getString("NAME").length() > 0) {
				requested.get(key).put(request.getString("NAME"), request.getString("VALUE"));
			}
		}
		List<String[]> requestedAssocs = new ArrayList<String[]>();
		for (int i = 0; i < assoc.getNumRows(); i++) {
			assoc.setRow(i);
			String[] row = new String[ASSOC.length];
			for (int j = 0; j < ASSOC.length; j++) {
				row[j] = assoc.getString(ASSOC[j]);
			}
			requestedAssocs.add(row);
		}
		assoc.deleteAllRows();

		Set<String> answer = new LinkedHashSet<String>();
		boolean withAssocs = false;
		if ("T".equals(action)) {
			// one object of each type
			Set<String> types = new LinkedHashSet<String>();
			for (String key : objects.keySet()) {
				String type = property(key, MOF_QUALIFIED_NAME);
				if (type != null && types.add(type)) {
					appendRow(response, key, MOF_QUALIFIED_NAME, type);
				}
			}
		} else if ("A".equals(action)) {
			// all objects of the requested type
			for (Map<String, String> props : requested.values()) {
				for (String key : objects.keySet()) {
					if (props.get(MOF_QUALIFIED_NAME) != null && props.get(MOF_QUALIFIED_NAME).equals(property(key, MOF_QUALIFIED_NAME))) {
						answer.add(key);
					}
				}
			}
		} else if ("R".equals(action) || "L".equals(action)) {
			// the requested objects with their properties (and links)
			for (String key : requested.keySet()) {
				if (objects.containsKey(key)) {
					answer.add(key);
				} else {
					appendMessage(messages, "W", "Object " + key.replace('\t', ' ') + " not found");
				}
			}
			withAssocs = "R".equals(action);
		} else if ("Q".equals(action)) {
			// the objects of the requested type whose properties have the requested values (% in
			// a name matches any name)
			for (Map.Entry<String, Map<String, String>> e : requested.entrySet()) {
				String[] k = e.getKey().split("\t", -1);
				for (String key : objects.keySet()) {
					String[] o = key.split("\t", -1);
					boolean match = (k[1].equals("%") || k[1].equals(o[1])) && (k[2].length() == 0 || k[2].equals(o[2]));
					for (Map.Entry<String, String> p : e.getValue().entrySet()) {
						match = match && p.getValue().equals(property(key, p.getKey()));
					}
					if (match) {
						answer.add(key);
					}
				}
			}
			withAssocs = true;
		} else if ("C".equals(action)) {
			for (Map.Entry<String, Map<String, String>> e : requested.entrySet()) {
				objects.remove(e.getKey());
				objects.put(e.getKey(), new ArrayList<String[]>());
				for (Map.Entry<String, String> p : e.getValue().entrySet()) {
					addProperty(e.getKey(), p.getKey(), p.getValue());
				}
			}
			assocs.addAll(requestedAssocs);
		} else {
			appendMessage(messages, "E", "Action " + action + " is not supported");
		}

		for (String key : answer) {
			for (String[] p : objects.get(key)) {
				appendRow(response, key, p[0], p[1]);
			}
			if (withAssocs) {
				for (String[] a : assocs) {
					if (key.equals(a[0] + '\t' + a[1] + '\t' + a[2])) {
						assoc.appendRow();
						for (int j = 0; j < ASSOC.length; j++) {
							assoc.setValue(a[j], ASSOC[j]);
						}
					}
				}
			}
		}
	}

	private void addProperty(String key, String name, String value) {
		List<String[]> props = objects.get(key);
		if (props == null) {
			props = new ArrayList<String[]>();
			objects.put(key, props);
		}
		props.add(new String[] { name, value });
	}

	private String property(String key, String name) {
		List<String[]> props = objects.get(key);
		if (props != null) {
			for (String[] p : props) {
				if (p[0].equals(name)) {
					return p[1];
				}
			}
		}
		return null;
	}

	private static String key(JCO.Table t) {
		return t.getString("TLOGO") + '\t' + t.getString("OBJNM") + '\t' + t.getString("OBJVERS");
	}

	private static void appendRow(JCO.Table t, String key, String name, String value) {
		String[] k = key.split("\t", -1);
		t.appendRow();
		for (int i = 0; i < KEY.length; i++) {
			t.setValue(k[i], KEY[i]);
		}
		t.setValue(name, "NAME");
		t.setValue(value, "VALUE");
	}

	private static void appendMessage(JCO.Table t, String type, String message) {
		t.appendRow();
		t.setValue(type, "TYPE");
		t.setValue("RSO_MMR", "ID");
		t.setValue("000", "NUMBER");
		t.setValue(message, "MESSAGE");
	}
}
