/*
 * Runs the external p4_consolidate command and turns its text output into result objects. Each
 * command is a ConsCmd subclass whose constructor builds the argument array, calls exec, then
 * calls finish and normalize. exec feeds every output line both into the result's Output and into
 * the subclass's handle method. handle parses line by line, keeping the fields of the entry being
 * built as shared state. ListCons lists the open consolidations of a branch into a ConsList, and
 * DoCons consolidates chosen change lists into a ConsResultList; the static list and consolidate
 * methods wrap the two, and main is a command-line driver.
 */
package com.sap.ip.buildTools.cons;

import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.DepotAccess;
import com.sap.ip.buildTools.misc.ProcessEnv;
import com.sap.ip.buildTools.misc.util.Exec;
import com.sap.ip.buildTools.misc.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

public class Consolidate {

/**
 * Path relative to the working directory of the running process.
 */
public static final String CONSCMD="./p4_consolidate";

/**
 * Class Consolidate.
 * provides methods to use the consolidation functionality on UNIX.
 */

static void Error(String txt) {
    // Ends the whole JVM with status 1 after printing, so no code after a call to Error runs.
    System.err.println(txt);
    System.exit(1); 
}


/**
 * Base for one run of the consolidation command: a subclass builds the argument array in its
 * constructor, calls exec once, and receives each output line in handle while the line is read.
 */
abstract static class ConsCmd {
    
    /**
     * Set by exec; null until exec has run.
     */
    protected ConsResult result;
    /**
     * Set only through setUser; when non-null, exec runs the process with P4USER set to it.
     */
    protected String user;
    
    /** New line. */
    protected abstract void handle( String line );
    
    protected void setUser( String user ) {
        this.user=user;
    }

    /** Start process. Handle output. Get error messages. */
    protected void exec( ConsResult result, String[] cmd ) {
        // Stored first so that getResult and getOutput already work while handle is running.
        this.result=result;
        Output out=result.getOutput();

        // Progress and error messages of the Exec helper go to standard output, with errors
        // prefixed by Error:.
        Exec e=new Exec(new Exec.Log() {
            public void err(String s) { System.out.println("Error: "+s); }
            public void log(String s) { System.out.println(s); }
            public void log(Exception s) { err(s.toString()); }
        });
        
        // With a user, the environment from ProcessEnv gets P4USER overwritten and is handed to
        // Exec; without one, setEnv is never called.
        if( user!=null ) {
            Properties env=ProcessEnv.getEnv();
            env.setProperty( "P4USER", user );
            e.setEnv( env );
        }

        int ec=0;
        String line;
        Debug.debug1( "cons command is: "+Utils.toString(cmd) );
        
        // get the output.
        try {
            // Each line is recorded in Output before handle parses it, so the raw text stays
            // available even when parsing ignores the line. A read failure is recorded as an
            // error, and the process is still closed below.
            e.exec( cmd );
            while( (line=e.readLine())!=null ) {
                out.addLine( line );
                handle( line );
            }
            Debug.debug1( "done" );
        }
        catch( IOException io1 ) {
            out.addError( "error while executing command: "+io1.toString() );
        }
        
        // close the process
        try {
            // The exit code comes from close; if close itself fails, the method returns before the
            // collected stderr lines and the exit code are added.
            ec=e.close();
        }
        catch( IOException io ) {
            out.addError( "close failed: "+io );
            return;
        }
        // Errors gathered by Exec are appended after any I/O errors, then a nonzero exit code is
        // added as a line such as *** exit code 2.
        out.addErrors( e.getErrors() );
        if( ec!=0 ) 
            out.addError( "*** exit code "+ec );
    }

    /** Get the result. */
    public ConsResult getResult() {
        return result;
    }
   
    /** Get the output. */
    public Output getOutput() {
        return result.getOutput();
    }
    
    /** Strip a trailing comma from a list output value. */
    static String value( String value ) {
        // Tokens in list output carry a trailing comma, e.g. 1234, becomes 1234; only one comma is
        // removed.
        if( value.endsWith(",") )
            value=value.substring( 0, value.length()-1 );
        return value;
    }
}



/**
 * Lists the open consolidations of one branch and parses the blocks of output into ConsEntry
 * objects held in a ConsList.
 */
static class ListCons extends ConsCmd {
    public ListCons( BranchSpec branch, String user ) {
        
        List l=new ArrayList();
        cl=new ConsList(branch);
        
        int start=0;
        // Four fixed arguments plus two for a user: with user u the array is CONSCMD -v -open
        // BRANCH -user u.
        String[] cmd=new String[4+(user!=null?2:0)];
        
        cmd[start++]=CONSCMD;
        cmd[start++]="-v";
        cmd[start++]="-open";
        // start is not advanced here, so the pre-increments below write indexes 4 and 5, matching
        // the array size.
        cmd[start  ]=branch.getBranch();
        // The user goes only onto the command line here; setUser is not called, so exec does not
        // set P4USER.
        if( user!=null ) {
            cmd[++start]="-user";
            cmd[++start]=user;
        }
    
        exec( cl, cmd );
        
        // The last entry has no following Change: line to close it, so it is stored here.
        finish();
        
        cl.normalize();
    }
    
    // get list by parsing output of list command
    
    private ConsList cl;
    /**
     * active means an entry is being collected; paused means a blank line was seen inside it, so
     * the next unrecognized line ends the entry.
     */
    private boolean active=false, paused=false; 
    private int change;
    private String branch;
    private String status;
    private List successors, predecessors;
    private String comment, user, client, date;
    /**
     * t and push form a tokenizer with one token of pushback, used while parsing a Change: header
     * line.
     */
    private StringTokenizer t;
    private String push;
        
    protected void handle( String line ) {
        line=line.trim();
        // A Change: line closes any open entry and starts a new one. Example: Change: 1234,
        // Branch: X_1, Status: WAITING, Successors: 5 6 Predecessors: 7 gives change 1234, branch
        // X_1, status W, successors [5,6] and predecessors [7].
        if( line.startsWith("Change:") ) {
            finish();
            start(line);
            
            while( hasNext() ) {
                String k=next();
                if( k.equals( "Change:" ) ) {
                    try { change=Integer.parseInt(value(next())); }
                    catch( NumberFormatException nfe ) {}
                }
                else if( k.equals( "Branch:" ) ) {
                    branch=value(next());
                }
                else if( k.equals( "Status:" ) ) {
                    status=value(next());
                    // The two known states are shortened to N and W; any other status is kept as
                    // printed.
                    if( status.equals("UNCONSOLIDATED") ) 
                        status="N";
                    else if( status.equals("WAITING") ) 
                        status="W";
                }
                else if( k.equals( "Successors:" ) ) {
                    // getList stops at the first token that is not a number and pushes it back, so
                    // a following key such as Predecessors: is still seen by this loop.
                    successors=getList();
                }
                else if( k.equals( "Predecessors:" ) ) {
                    predecessors=getList();
                }
            }
        }
        else if( active ) {
            if( line.length()==0 ) 
                pause();
            else if( line.startsWith("Comment:") ) {
                // Only the first Comment: line is kept; the 8 skipped characters are the prefix
                // Comment: itself.
                if( comment==null ) comment=line.substring(8).trim();
                paused=false;
            }
            else if( line.startsWith("User:") ) {
                user=line.substring(5).trim();
                paused=false;
            }
            else if( line.startsWith("Client:") ) {
                client=line.substring(7).trim();
                paused=false;
            }
            else if( line.startsWith("Date:") ) {
                date=line.substring(5).trim();
                paused=false;
            }
            else if( paused ) finish();
        }
    }
    
    /**
     * Collects consecutive integer tokens and returns null rather than an empty list when the
     * first token is not a number or no tokens remain.
     */
    private List getList() {
        List l=new ArrayList();
        for(;;) {
            if( !hasNext() ) break;
            String k=next();
            try { int i=Integer.parseInt(k); l.add( new Integer(i) ); }
            catch( NumberFormatException nfe ) { push(k); break; }
        }
        return !l.isEmpty()?l:null;
    }
    
    /**
     * Clears every per-entry field so that values from the previous entry never carry into the new
     * one, then tokenizes the header line.
     */
    private void start( String line ) {
        change=0;
        date=null; 
        client=null; 
        user=null; 
        comment=null; 
        status=null;
        branch=null;
        predecessors=null;
        successors=null;
        t=new StringTokenizer(line);
        push=null;
        active=true;
        paused=false;
    }
    
    private void push( String s ) {
        push=s;
    }
    
    private boolean hasNext() {
        if( push!=null ) return true;
        return t.hasMoreTokens();
    }
    
    /**
     * Returns null once the tokens are used up; a pushed-back token comes before the tokenizer's
     * next one.
     */
    private String next() {
        if( !hasNext() ) return null;
        if( push!=null ) {
            // a pushed back token is returned only once
            String s=push;
            push=null;
            return s;
        }
        return t.nextToken();
    }
        
    private void pause() {
        if( active ) paused=true;
    }
    
    /**
     * Builds a ConsEntry from the collected fields and adds it to the list; with no active entry
     * it does nothing, which is why handle and the constructor can call it at any point.
     */
    private void finish() {
        if( active ) {
            ConsEntry ce=new ConsEntry();
            ce.setNumber(change);
            ce.setBranch(branch);
            ce.setStatus(status);
            ce.setComment(comment);
            ce.setUser(user);
            ce.setClient(client);
            ce.setDate(date);
            ce.setSuccessors(successors);
            ce.setPredecessors(predecessors);
            cl.addChange( ce );
            t=null;
            push=null;
            paused=false;
            active=false;
        }
    }
}    



public static ConsList list(BranchSpec branch, String user) {
    // Runs the list command synchronously; the whole output is parsed before this returns.
    return (ConsList)(new ListCons(branch, user).getResult());
}




/**
 * Consolidates the given change lists on one branch, or does a run with -n when test is set, and
 * parses the per-change report and the closing summary into a ConsResultList.
 */
static class DoCons extends ConsCmd {
    public DoCons( ConsSpec branch, String user, boolean test ) {
        
        List l=new ArrayList();
        List changes=branch.getChanges();
        cl=new ConsResultList(branch);
        this.branch=branch.getBranch();
        
        // Unlike ListCons, the user is also set as P4USER for the process, besides being passed
        // after -SSO_Server.
        setUser( user );
        
        int start=0;
        // Example with test, user u and changes 10 and 11: 2+2+1+2 = 7 slots holding CONSCMD -n
        // -SSO_Server u BRANCH 10 11.
        String[] cmd=new String[2+(user==null?0:2)+(test?1:0)+changes.size()];
        
        cmd[start]=CONSCMD;
        if( test ) {
            cmd[++start]="-n";
        }
        if( user!=null ) {
            cmd[++start]="-SSO_Server";
            cmd[++start]=user;
        }
        // Every write uses pre-increment, so slot 0 holds the command and the branch follows
        // whichever optional flags were written.
        cmd[++start]=branch.getBranch();

        for( Iterator i=changes.iterator(); i.hasNext(); ) {
            cmd[++start]=i.next().toString();
        }
        
        exec( cl, cmd );
        
        // Stores the report that is still open at the end of the output.
        finish();
        
        cl.normalize();
    }
    
    // get list by parsing output of consolidate command
    
    private ConsResultList cl;
    private String branch;
    /**
     * active means a change report is being collected; summary means the current lines belong to
     * the branch summary block.
     */
    private boolean active=false; 
    private int change, pred;
    private String status, predstatus;
    private List predecessors;
    private String user;
    private boolean summary=false;
    /**
     * Mode named before the colon of the last summary line that had one; lines without a colon
     * reuse it.
     */
    private String summarymode=null;
    private StringTokenizer t;
    private String push;
        
    protected void handle( String line ) {
        line=line.trim();
        // A line such as 4711 already consolidated, seen outside an entry, records change 4711
        // with status D and makes it active. The line also goes through the checks below, and the
        // entry is stored by the next finish.
        if( !active && line.indexOf(" already consolidated")>0 ) {
            finish();
            String s=line.substring( 0, line.indexOf(" "));
            
            // If the first word is not a number, active stays false and no entry is recorded.
            try {
                change=Integer.parseInt(s);
                status="D";
                predecessors=null;
                active=true;
            }
            catch( NumberFormatException nfe ) {}
        }

        // A to do: N line opens the report for change N.
        if( line.startsWith( "to do:" ) ) {
            finish();
            start(line);
        }
        else if( line.equals("Summary for branch "+branch+":") ) {
            finish();
            summary=true;
        }
        else if( active ) {
            // Each predecessor line, e.g. change: 12, status: open, user: u, adds ChangeList(12,
            // open, u); tokens after the user value are not read.
            if( line.startsWith( "change:" ) ) {
                startPred(line);
                while( hasNext() ) {
                    String k=next();
                    if( k.equals( "change:" ) ) {
                        try { pred=Integer.parseInt(value(next())); }
                        catch( NumberFormatException nfe ) {}
                    }
                    else if( k.equals( "status:" ) ) {
                        predstatus=value(next());
                    }
                    else if( k.equals( "user:" ) ) {
                        user=value(next());
                        break;
                    }
                }
                // The list is created only for the first predecessor, so a change without any
                // keeps null.
                if( predecessors==null ) predecessors=new ArrayList();
                predecessors.add( new ChangeList(pred,predstatus,user) );
            }
            else if( line.startsWith( "########" ) ) {
                finish();
            }
        }
        else if( summary ) {
            // Inside the summary, a # row ends the block; any other line lists change numbers
            // under a mode, e.g. with problems: 10 11 sets entries 10 and 11 to N.
            if( line.startsWith( "########" ) ) {
                summary=false;
            }
            else {
                startSummary(line);
                if( summarymode!=null ) {
                    while( hasNext() ) {
                        String k=next();
                        try {
                            // Tokens that are not numbers, and numbers with no matching entry, are
                            // skipped.
                            int number = Integer.parseInt(k);
                            ConsResultEntry e = getEntry(number);
                        
                            if( e!=null ) {
                                // transported and ready to transport both map to C; an unknown
                                // mode leaves the status unchanged but still prints the line.
                                if( summarymode.equals("transported") ) {
                                    e.setStatus("C");
                                }
                                else if( summarymode.equals("ready to transport") ) {
                                    e.setStatus("C");
                                }
                                else if( summarymode.equals("with problems") ) {
                                    e.setStatus("N");
                                }
                                else if( summarymode.equals("with predecessors") ) {
                                    e.setStatus("W");
                                }
                                System.out.println( "summary "+e.getNumber()+" "+summarymode+" -> "+e.getStatus() );
                            }
                        }
                        catch( NumberFormatException nfe ) {}
                    }
                }
            }
        }
    }
    
    private void start( String line ) {
        status = null;
        predecessors = null;
        active = true;

        // Skips the six characters of to do:, e.g. to do: 4711 sets change 4711; on a bad number,
        // change keeps its previous value although the entry is active.
        String c = line.substring( 6 ).trim();

        try {
            change = Integer.parseInt(c);
        }
        catch( NumberFormatException nfe ) {
            System.out.println( "illegal change list "+line );
        }
    }
    
    /**
     * Resets the predecessor fields before each change: line, so a missing key does not reuse the
     * value from the previous predecessor.
     */
    private void startPred( String line ) {
        pred=0;
        user=null;
        predstatus=null;
        t=new StringTokenizer(line);
        push=null;
    }
    
    /**
     * Splits off the mode only when a colon appears after the first character; the rest of the
     * line is tokenized for numbers.
     */
    private void startSummary( String line ) {
        int ix=line.indexOf(':');
        if( ix>0 ) {
            summarymode=line.substring(0,ix);
            line=line.substring(ix+1);
        }
        
        t=new StringTokenizer(line);
        push=null;
    }
    
    private void push( String s ) {
        push=s;
    }
    
    private boolean hasNext() {
        if( push!=null ) return true;
        return t.hasMoreTokens();
    }
    
    private String next() {
        if( !hasNext() ) return null;
        if( push!=null ) return push;
        return t.nextToken();
    }
        
    /**
     * Stores the active report as a ConsResultEntry; the summary may later rewrite its status
     * through getEntry.
     */
    private void finish() {
        if( active ) {
            ConsResultEntry ce=new ConsResultEntry();
            ce.setNumber(change);
            ce.setBranch(branch);
            ce.setStatus(status);
            ce.setPredecessors(predecessors);
            cl.addChange( ce );
            t=null;
            push=null;
            active=false;
        }
    }

    private ConsResultEntry getEntry(int number) {
        // The lookup goes through the result list that finish fills.
        return cl.getEntry(number);
    }
}



public static ConsResultList consolidate( ConsSpec branch, 
                                          String user, 
                                          boolean test ) {
    // Runs the consolidation synchronously and returns its parsed result.
    return (ConsResultList)(new DoCons(branch, user, test).getResult());
}



/**
 * Command-line driver: without change numbers it lists the open consolidations of the branch,
 * otherwise it consolidates the given changes.
 */
public static void main(String[] args) {
    // some test programs 
    
    int argIndex=0;
    int argc=args.length;
    
    String project = null;
    String release = null;
    String user = null;
    boolean vflag = false;
    boolean nflag = true;
        
    List changes = new ArrayList();
    
    // An empty argument list, or a first argument that is a prefix of help such as h, prints the
    // usage text.
    if( argc!=0 && !"help".startsWith(args[0]) ) {
        
        // Leading dash arguments may combine letters, e.g. -Dv. The letters u and c each take the
        // next argument in order, so -uc name 12 reads the user first and then change 12.
        while( (argc>argIndex) && (args[argIndex].startsWith("-") ) ) {
            String opt=args[argIndex++];
            for( int i=1; i<opt.length(); i++ ) {
                switch( opt.charAt(i) ) {
                case 'D': Debug.setLevel( Debug.getLevel()+1 ); break;
                case 'v': vflag=true; break;
                case 'n': nflag=true; break;
                case 'u': if( argc>argIndex ) 
                              user=args[argIndex++];
                          else 
                              Error( "user name missing" );
                          break;
                // Change numbers can come from -c or after project and release; both go into the
                // same list.
                case 'c': 
                    try {
                        if( argc>argIndex ) 
                            changes.add( new Integer(Integer.parseInt(args[argIndex++])) );
                        else 
                            Error( "change list missing" );
                    }
                    catch( NumberFormatException nfe ) {
                        Error( "illegal chnagelist "+args[argIndex-1] );
                    }
                    break;
                default: Error( "illegal option "+opt.charAt(i) );
                }
            }
        }
    
        // Error exits, so project and release are always present below.
        if( argc-argIndex<2 ) 
            Error( "project and release required");
        
        project=args[ argIndex++ ];
        release=args[ argIndex++ ];
        
        while( (argc>argIndex) ) {
            try {
                changes.add( new Integer(Integer.parseInt(args[argIndex++])) );
            }
            catch( NumberFormatException nfe ) {
                Error( "illegal chnagelist "+args[argIndex-1] );
            }
        }
                
        if( changes.isEmpty() ) {
            
            // The branch name is project_release in upper case, e.g. abc and 1.0 give ABC_1.0.
            BranchSpec branch = new BranchSpec( (project+"_"+release).toUpperCase() );
            ListCons lc = new ListCons(branch,user);
            // The raw command output is printed first, then each parsed entry.
            lc.getOutput().print();
            
            ConsList cl = (ConsList)lc.getResult();
            
            for(Iterator i=cl.getChanges().iterator(); i.hasNext();) {
                ((ConsEntry)i.next()).print();
            }
        }
        else {
            
            // Without -u, the JVM's user.name is used, then mapped by DepotAccess.mapUser before
            // it is passed to the command.
            if( user==null )
                user = System.getProperty( "user.name" );
            user = DepotAccess.mapUser(user);
           
            ConsSpec branch = new ConsSpec( (project+"_"+release).toUpperCase(),changes );
            DoCons lc = new DoCons(branch,user,nflag);
            lc.getOutput().print();
            
            ConsResultList cl = (ConsResultList)lc.getResult();
            
            for(Iterator i=cl.getChanges().iterator(); i.hasNext();) {
                ((ConsResultEntry)i.next()).print();
            }
        }
    } else {
        System.out.println("tool test:");
        System.out.println("  Syntax: [help] | <options> <project> <release> {<changes>}");
        System.out.println("  Options:");
        System.out.println("    -D  set debug level (may be repeated multiple times)");
        System.out.println("    -v  verbose cons output");
        System.out.println("    -n  test mode");
        System.out.println("    -c <number> cons mode");
        System.out.println("    -u <user> user name");
    }
    
}




}
