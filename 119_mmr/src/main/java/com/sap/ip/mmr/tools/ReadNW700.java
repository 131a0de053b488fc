/*
 * Manual read test over two hard-coded directory workspaces: a metamodel one and a metadata one.
 * Each is given an MMR_RELEASE property, and only the metadata workspace is used in search. It
 * prints the size of an unfiltered query and of two type queries that use different qualified
 * names. It then prints the BaseObjects value of each object from the unfiltered query whose class
 * matches a fixed implementation class name.
 */
package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;

import java.util.List;

import javax.jmi.reflect.RefObject;

public class ReadNW700 {

	public static void main(String[] args) {
		ConnectionSpec cxs = new ConnectionSpec();
		String pathMM = "C:\\perforce\\mmr\\mmr.test\\ApplDev_stream\\src\\_caf_700\\mmr\\meta";
		IWorkspace wMM = WorkspaceFactory.createWorkspaceDirectory(pathMM, pathMM);
		//workaround for test. in real life, use properties
		wMM.getProperties().put("MMR_RELEASE", "NW04");
		cxs.getWorkspaces().add(wMM);

		String pathMD = "C:\\tmp\\core\\metadata\\_comp\\src";
		IWorkspace wMD = WorkspaceFactory.createWorkspaceDirectory(pathMD, pathMD);
		//workaround for test. in real life, use properties
		wMD.getProperties().put("MMR_RELEASE", "NW04");
		cxs.getWorkspaces().add(wMD);
		cxs.getWorkspaceUsedInSearch().add(wMD);
		
		ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
		IConnection cx = cxf.getConnection(cxs);

		// Only this unfiltered result is scanned by the loop at the end; the two type-specific
		// results are used just for their sizes.
		List queryResult3 = cx.query(null, null, false, false);
		System.out.println(queryResult3.size());
		
		List queryResult1 = cx.query(new String []{"metamodel700", "Application"}, null, false, false);
		if (queryResult1 != null) {
            System.out.println(queryResult1.size());
        }

		List queryResult2 = cx.query(new String [] {"com", "sap", "caf", "metamodel", "Application"}, null, false, false);
        if (queryResult2 != null) {
            System.out.println(queryResult2.size());
        }
        
		for (Object object : queryResult3) {
			if (object instanceof RefObject) {
				// The check compares the exact runtime class name, so subclasses of that class are
				// not matched.
				if (object.getClass().getName().equals("com.sap.caf.metamodel700.impl.Application")) {
					RefObject ro = (RefObject) object;
					System.out.println(ro.refGetValue("BaseObjects"));
				}
			}
		}
	}

	
}
