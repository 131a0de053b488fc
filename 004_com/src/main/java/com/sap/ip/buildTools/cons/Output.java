/*
 * Collects the output of one command run, keeping ordinary lines and error messages in two
 * separate lists in arrival order. Every add method drops null values, and the getters return
 * fresh copies, so callers cannot change the stored lists.
 */
package com.sap.ip.buildTools.cons;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Output implements Serializable {

    static final long serialVersionUID = 2515986212534644316L;

    private List lines=new ArrayList();
    private List errors=new ArrayList();

    public Output() {
    }
    
    public void addLine( String line ) {
        if( line!=null ) lines.add(line);
    }
    
    public void addLines( List lines ) {
        if( lines!=null ) this.lines.addAll(lines);
    }
    
    public void addError( String line ) {
        if( line!=null ) errors.add(line);
    }
    
    public void addErrors( List lines ) {
        if( lines!=null ) errors.addAll(lines);
    }

    public List getLines() { 
        return new ArrayList(lines);
    }
    
    public List getErrors() { 
        return new ArrayList(errors);
    }

    public void print() {
        print( new PrintWriter(System.out, true) );
    }

    /**
     * Only the ordinary lines are written; errors are read through getErrors.
     */
    public void print(PrintWriter out) {
        for( Iterator i=lines.iterator(); i.hasNext(); ) {
            out.println( i.next() );
        }
    }
}
