/*
 * Stand-in for the dictionary of a backend system, for the RFC connector version 3
 * (-Djco.backend=local.mdi.backend.DictionaryBackend3): answers DDIF_FIELDINFO_GET from the
 * type file -Dmdi.backend.types as DictionaryBackend does, and the character length
 * (DD_GET_UCLEN) and language keys (DD_LANGU_TO_ISOLA) of the system.
 */
package local.mdi.backend;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;

import java.io.IOException;

/**
 * Hands DDIF_FIELDINFO_GET to a DictionaryBackend made with it; the character length is always 02,
 * a Unicode system's value, and the language table always just E and D, where a system lists its
 * own languages.
 */
public class DictionaryBackend3 implements JCo.Backend {

	private final DictionaryBackend dictionary;

	public DictionaryBackend3() throws IOException {
		dictionary = new DictionaryBackend();
	}

	/** The dictionary templates of the connector version 3 are built locally. */
	public JCoFunctionTemplate getFunctionTemplate(String name) {
		return null;
	}

	public void handleRequest(JCoDestination destination, JCoFunction function) throws AbapException {
		if ("DD_GET_UCLEN".equals(function.getName())) {
			function.getExportParameterList().setValue("UCLEN", "02");
			return;
		}
		if ("DD_LANGU_TO_ISOLA".equals(function.getName())) {
			DictionaryBackend.Record languages = DictionaryBackend.of(function.getTableParameterList()).table("T_LANGU");
			for (String[] l : new String[][] {{"E", "EN"}, {"D", "DE"}}) {
				languages.appendRow();
				languages.set("SPRAS", l[0]);
				languages.set("LAISO", l[1]);
			}
			return;
		}
		String name = function.getImportParameterList().getString("TABNAME");
		if (!dictionary.objects.containsKey(name))
			throw new AbapException("NOT_FOUND", name + " not found");
		DictionaryBackend.Record out = DictionaryBackend.of(function.getExportParameterList());
		DictionaryBackend.Record tables = DictionaryBackend.of(function.getTableParameterList());
		dictionary.describe(name, out.structure("X030L_WA"), out, out.structure("DFIES_WA"), tables.table("DFIES_TAB"), tables.table("FIXED_VALUES"));
	}
}
