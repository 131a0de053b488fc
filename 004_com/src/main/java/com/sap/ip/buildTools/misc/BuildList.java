/*
 * Wraps another ReleaseList, forwarding membership, listing and iteration to it, and adds
 * per-release option strings. getOptions falls back to a wrapped BuildList's options and prefixes
 * any default options, so nested BuildLists build their option strings together.
 */
package com.sap.ip.buildTools.misc;

import java.util.HashMap;
import java.util.List;

public class BuildList implements ReleaseList{

    
    
    /**
     * Null after the no-argument constructor; every forwarding method needs it set through setList
     * first.
     */
    private ReleaseList list;

    private String defaultOptions;

    
    public BuildList(){
        super();
    }
    public BuildList(ReleaseList list){
        this.list = list;
    }
    
    public void setList( ReleaseList list ){
        // Replacing an existing list drops all per-release options; setting the first list keeps
        // any options already stored.
        if( this.list != null )clearOptions();
        this.list = list;
    }
    
    public List asList() {
        return list.asList();
    }

    public ReleaseIterator iterator(String beginning) {
        return list.iterator(beginning);
    }

    public ReleaseIterator iterator() {
        return list.iterator();
    }

    public boolean contains(ReleaseName name) {
        return list.contains(name);
    }

    private HashMap options = new HashMap();
    
    public void clearOptions(){
        options = new HashMap();
    }
    
    public void setDefaultOptions( String opt ){
        defaultOptions = opt;
    }
    
    /**
     * Example: default "-q", no own entry and "-x" in the wrapped BuildList gives "-q -x"; with
     * nothing found anywhere the result is null.
     */
    public String getOptions( ReleaseName rn ){
        String opt = (String) options.get(rn);
        if( opt == null && list instanceof BuildList ){
            opt = ((BuildList)list).getOptions(rn);
        }
        if( defaultOptions != null ){
            if( opt == null )return defaultOptions;
            return defaultOptions + " " + opt;
        }
        return opt;
    }

    public void setOptions( ReleaseName rn, String options ){
        // Options for a release the list does not contain are silently ignored, unless no list is
        // set.
        if( list == null || list.contains(rn) )this.options.put(rn, options);
    }
    
    
}
