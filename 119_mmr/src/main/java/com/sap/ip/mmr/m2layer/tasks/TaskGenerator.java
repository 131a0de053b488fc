/*
 * Runs JMI source generation for the model elements found among the given instances. It first
 * reads the output paths from properties. The API path comes from dstpathAPI, falling back to
 * dstpath; the implementation path comes from dstpathIMPL, falling back to the API path. It logs
 * how many instances arrived, keeps only the ModelElement ones and passes them to one generate
 * call. The method returns true whenever it completes; exceptions from the generator propagate to
 * the caller.
 */
package com.sap.ip.mmr.m2layer.tasks;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.Generator;
import com.sap.ip.mmr.tasks.TaskDefault;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.model.ModelElement;

public class TaskGenerator extends TaskDefault {

    private Collection colSources;
    /**
     * One Generator is built per task instance and reused by every runTask call on it.
     */
    private Generator generator = new Generator(false);
    
    protected static final Location location = Utilities.getUtilities().getLocation(TaskGenerator.class);

    public TaskGenerator() {
        super();
    }

    public boolean runTask(IRepositoryServer repositoryServer, IConnection connection, Collection instances, Collection instancesDeleted, Map properties) {

        String method = "runTask(...)";


        // ----------------------------------------------
        // -> get Properties
        // ----------------------------------------------
        String pathSourcesApi = null;
        // With neither key present, pathSourcesApi stays null and is passed on as such.
        if (properties.containsKey("dstpathAPI")) {
            pathSourcesApi = (String) properties.get("dstpathAPI");
        } else {
            pathSourcesApi = (String) properties.get("dstpath");
        }

        String pathSourcesImpl = null;
        if (properties.containsKey("dstpathIMPL")) {
            pathSourcesImpl = (String) properties.get("dstpathIMPL");
        } else {
            // Without dstpathIMPL, implementation sources go to the same path as the API sources.
            pathSourcesImpl = pathSourcesApi;
        }

        if ((instances != null) && (instances.size() > 0)) {
            // ----------- LIST OF INSTANCES ------------
            Repository.getCategory().infoT(location, "JMI generation for ...");
            Repository.getCategory().infoT(location, "   " + instances.size() + " instances");
        } else {
            // --------- NO INSTANCES -------------------------
            Repository.getCategory().infoT(location, "  !!! No instances for JMI generation !!!");
        }
 
        boolean generateLight = false;
        // Only the key's presence counts, so a value of "false" still turns light generation on.
        if (properties.containsKey("generateLight")) {
        	generateLight = true;
        }
        
        if ((instances != null) && (instances.size() > 0)) {
            
        	// -------------------------------------------------------------
            // -> make JMI generation
            // -------------------------------------------------------------

        	ArrayList modelElements = new ArrayList(instances.size());

            // Instances that are not ModelElements are dropped without a message. So a non-empty
            // input can still reach the zero-count branch below.
            for (Iterator iter = instances.iterator(); iter.hasNext();) {
				Object object = iter.next();
				if (object instanceof ModelElement) {
					ModelElement me = (ModelElement)object;
					modelElements.add(me);
				}

			}           
          
            if (modelElements.size() > 0) {

            	//generate classes
                if (connection != null) {
                    // Message 2201 is looked up through the connection, so the count is logged
                    // only when a connection is present.
                    Repository.getCategory().infoT(location, "runTask(...)", MMRResourceAccessor.getInstance().getMessageText(connection, "2201"), new Object[] { new Integer(modelElements.size()) });
                }

                generator.generate(pathSourcesApi, pathSourcesImpl, modelElements, false, generateLight);
            } else {
                if (connection != null) {
                    // Same message as above, reporting zero elements to generate.
                    Repository.getCategory().infoT(location, "runTask(...)", MMRResourceAccessor.getInstance().getMessageText(connection, "2201"), new Object[] { new Integer(0) });
                }
            }
        }
        return true;
    }

    public Collection getResults() {
        return colSources;
    }

}
