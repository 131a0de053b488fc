/*
 * Keeps one list of include mappings per workspace, persisted in meta/mappings.db under the
 * workspace path. get caches one instance per workspace name in a static map; the constructor
 * reads the file, and storeMappings rewrites it from the current list. Lookups match on source
 * version and optional map project, and mapMaster turns a release into a labelled version.
 * addVersion, removeVersion and setMappings persist their changes themselves, but addMapping and
 * deleteMapping only change memory, so callers must call storeMappings afterwards. On disk the
 * data is a structure whose "mappings" field holds the list.
 */
package com.sap.ip.buildTools.webapp.ws.data;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.Data;
import com.sap.ip.buildTools.webapp.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Mappings {

    private static HashMap mappings = new HashMap();


    private List list = new ArrayList();
    private String workspace;
    
    /**
     * The first call for a name builds the instance, which loads the file from disk. Later calls
     * return that same cached instance.
     */
    public static Mappings get(String name) {
        Mappings m = (Mappings)mappings.get(name);
        if (m == null) {
            m = new Mappings(name);
            mappings.put(name,m);
        }
        return m;
    }
    
    private Mappings(String ws) {
        workspace = ws;
        loadMappings();
    }
    
    public Iterator mappings() {
    		// Returning an iterator over a copy lets callers walk a snapshot that later adds or
    		// removes do not disturb.
    		return new ArrayList(list).iterator();
    }
    
    public String getName() {
        return workspace;
    }
    
    synchronized VersionName mapMaster(ReleaseName r) {
        Iterator i = list.iterator();
        String pn = r.getProjectName();
        String rn = r.getReleaseName();
        while (i.hasNext()) {
            Settings.SimpleIncludeMapping m = (Settings.SimpleIncludeMapping)i.next();
            VersionName source = m.getSource();
            
            if ((m.getMapProject() == null) && 
                    	source != null && pn.equals(source.getProjectName()) && 
                    	(source.getReleaseName().equals("*") || source.getReleaseName().equals(rn)) ) {
                String ln = m.getDestinationLabel();
                if (m.getDestinationRelease() != null) {
                   rn = m.getDestinationRelease();
                }
                return new VersionName(pn,rn,ln);
            }
        }
        
        return r.asVersion();
    }
    
    public Settings.SimpleIncludeMapping getMapping(VersionName source) {
        return getMapping(source,null);
    }

    /**
     * Each of the two fields matches when both sides are null or both are non-null and equal. So a
     * null project never matches a mapping whose map project is "x", and the reverse is also true.
     */
    private static boolean equals(Settings.SimpleIncludeMapping m, VersionName source, String project) {
        if (project != null && m.getMapProject()!= null) {
            if (!project.equals(m.getMapProject())) {
                return false;
            }
        } else  if (project != m.getMapProject()) {
            return false;
        }
        
        if (source != null && m.getSource()!= null) {
            if (!m.getSource().equals(source)) {
                return false;
            }
        } else if (source != m.getSource()) {
            return false;
        }
        
        return true;
    }
    
    public synchronized Settings.SimpleIncludeMapping getMapping(VersionName source, String project) {
        Iterator i = list.iterator();
        while(i.hasNext()) {
            Settings.SimpleIncludeMapping m = (Settings.SimpleIncludeMapping) i.next();
            if (equals(m,source,project)) {
                return m;
            }
        }
        return null;
    }

    /**
     * The change stays in memory and is not written to disk here.
     */
    public synchronized void deleteMapping(VersionName source, String project) {
        Settings.SimpleIncludeMapping m = getMapping(source,project);
        list.remove(m);
    }

    public synchronized void addMapping(Settings.SimpleIncludeMapping m) {
        list.add(m);
    }
    
    public synchronized int size() {
        return list.size();
    }
    
    /**
     * The key is the release-level version with the label dropped. An existing mapping either
     * takes the new label, with a null destination release, or is removed when the label is null.
     * With no existing mapping, one is added only when a label is given. Each change is stored at
     * once.
     */
    public synchronized void addVersion(VersionName name) {
        VersionName v = name.getRelease().asVersion();
        Settings.SimpleIncludeMapping m = getMapping(v);
        if (m != null) {
            if (name.getLabel() != null) {
                m.setDestination(null,name.getLabel());
            } else {
                list.remove(m);
            }
            storeMappings();
        } else if (name.getLabel() != null) {
            m = new Settings.SimpleIncludeMapping(v,null,null,name.getLabel());
            addMapping(m);
            storeMappings();
        }
    }


    public synchronized void removeVersion(VersionName name) {
        VersionName v = name.getRelease().asVersion();
        Settings.SimpleIncludeMapping m = getMapping(v);
        if (m != null) {
            list.remove(m);
            storeMappings();
        }
    }
    
    /**
     * Replaces the whole list from an array value and persists it. It returns an error message
     * when parsing or storing fails, and null on success or when v is null.
     */
    public String setMappings(AbstractData.Value v) {
        Log.log("setting mappings for "+ getName());
        if (v != null) {
            try {
                parseMappingArray(v);
                storeMappings();
            } catch (Exception e) {
                return "illegal mappings: "+e;
            }
        }

        return null;
    }
    
    private void parseMappingArray(AbstractData.Value v) throws AbstractData.ParseException {
        if (v != null) {
            if (v.isArray()) {
                // The list is swapped only after parseList returns, so a parse failure leaves the
                // previous list in place.
                list = DataMapper.parseList(v);
            } else {
                throw new AbstractData.ParseException("array expected for schedules");
            }
        }
    }

    public static final String MAPPINGS = "mappings";
    
    private void parseMappings(AbstractData.Value v) throws AbstractData.ParseException {
        Log.log("restoring mappings "+getName());
        // The top-level value must be a structure whose MAPPINGS field holds the array written by
        // getData.
        if (v.isStructure()) {
            AbstractData.Structure s = (AbstractData.Structure)v;
            v = s.getField(MAPPINGS);
            parseMappingArray(v);
            Log.log("mappings done");
        } else {
            throw new AbstractData.ParseException("structure expected for scheduler");
        }
    }
    
    private AbstractData.Value getData() {
        AbstractData.Structure s = new AbstractData.SimpleStructure();
        s.setField(MAPPINGS,DataMapper.getData(list));

        return s;
    }
    

    /**
     * Creates the meta directory if needed, which storeMappings relies on because it does not
     * create it. A missing file leaves the list as it is. Parse errors go to standard error, and
     * other failures are logged; neither is rethrown.
     */
    public synchronized void loadMappings() {
        String root = Data.getWorkspacePath(getName());
        if (root != null) {
            File meta = new File(new File(root),"meta");
            meta.mkdirs();
            File datafile = new File(meta,"mappings.db");
            try {
                if (datafile.exists()) {
                    Debug.debug1("reading database "+datafile);
                    String s = Utils.getData(datafile);
                    AbstractData.Value data = AbstractData.parse(s);
                    parseMappings(data);
                }
            } catch (AbstractData.ParseException e) {
                System.err.println("cannot parse database for "+getName()+": "+e);
            } catch (Exception e) {
                Debug.debug1("cannot read mapping database for "+getName()+"");
                Log.log(e);
            }
        }
    }
    
    /**
     * Nothing is written when the workspace has no path. The FileWriter truncates the file, so it
     * always holds the whole current list. An IOException is logged, not thrown.
     */
    public synchronized void storeMappings() {
        PrintWriter pw = null;
        String root = Data.getWorkspacePath(workspace); 
        if (root != null) {
            File meta = new File(new File(root),"meta");
            File datafile = new File(meta,"mappings.db");
            AbstractData.Value v = getData();
            try {
                pw = new PrintWriter(new FileWriter(datafile));
                StringBuffer sb = new StringBuffer();
                v.append("",sb);
                pw.println(sb);
            } catch (IOException io) {
                Log.err("cannot save mapping database for "+getName()+": "+io);
            }
            if (pw != null) {
                pw.close();
            }
        }
    }
}
