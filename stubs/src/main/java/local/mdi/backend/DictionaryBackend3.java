/*
 * Stand-in for the dictionary of a backend system, for the RFC connector version 3
 * (-Djco.backend=local.mdi.backend.DictionaryBackend3): answers DDIF_FIELDINFO_GET from the
 * type file -Dmdi.backend.types as DictionaryBackend does.
 */
package local.mdi.backend;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;

import java.io.IOException;

public class DictionaryBackend3 implements JCo.Backend {

	private final JCo.Backend backend;

	public DictionaryBackend3() throws IOException {
		backend = new DictionaryBackend().version3();
	}

	public JCoFunctionTemplate getFunctionTemplate(String name) {
		return backend.getFunctionTemplate(name);
	}

	public void handleRequest(JCoDestination destination, JCoFunction function) throws AbapException {
		backend.handleRequest(destination, function);
	}
}
