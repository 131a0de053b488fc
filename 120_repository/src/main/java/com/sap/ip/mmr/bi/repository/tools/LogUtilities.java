/*
 * Builds and inspects trees of log entries stored in the MMR repository. Every creating method
 * ends in createLogEntry, which makes a new Entry under a unique qualified name;
 * createSobiLogEntry(conn) then sets message class RSOBI_MF and INFO severity, and the
 * parameterized overload adds message number, severity and parameters and attaches the entry to a
 * parent Namespace. log(Exception...) uses this to build a header 100 entry holding the wrapped
 * exception text (190) and a 189 entry with one 190 child per stack frame. containsMessage and
 * getAllEntries walk such trees recursively through getOwnedElement.
 */
package com.sap.ip.mmr.bi.repository.tools;

import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.sobi.transformation.logging.Entry;
import com.sap.ip.bi.sobi.transformation.logging.SeverityKind;
import com.sap.ip.bi.sobi.transformation.logging.SeverityKindEnum;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.bi.repository.BiQualifiedName;
import com.sap.ip.mmr.bi.repository.ObjectFactory;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

/***********************************************************************
 * This class provides methods to create and check entries of log objects.
 ***********************************************************************/
public final class LogUtilities {

    /**
     * Constant for empty parameters to be used in log messages.
     */
    public static Collection<String> EMPTY_PARAMETERS = new ArrayList<String> (1);
    
    /**
     * Logs the entire stack trace of the given exception. 
     */
    public static void log(Exception th, Namespace log, IConnection conn) {
        
        // Preconditions are checked before any entry is created, so a bad argument leaves the log
        // untouched.
        if (th == null) {
            throw new NullPointerException("LogUtilities: Exception is null");
        }
        if (log == null) {
            throw new NullPointerException("LogUtilities: Log is null"); 
        }
        if (conn == null) {
            throw new NullPointerException("LogUtilities: MMR Connection is null"); 
        }
        // A closed connection is rejected with IllegalArgumentException rather than
        // NullPointerException.
        if (conn.isClosed()) {
            throw new IllegalArgumentException("LogUtilities: MMR Connection is closed");
        }

        // log message 100 - error entry
        Namespace headerEntry = createSobiLogEntry(conn, 100, SeverityKindEnum.ERROR, EMPTY_PARAMETERS, log);
        Collection colEntriesHeader = headerEntry.getOwnedElement();
        assert (colEntriesHeader != null);
        
        // The exception text goes into a single message-190 entry under the header, split into
        // 50-character parameters by wrap.
        String msg = th.toString();
        if (msg != null && msg.length() > 0) {
            Collection<String> colParam = wrap(msg, 50);
            createSobiLogEntry(conn, 190, SeverityKindEnum.ERROR, colParam, headerEntry);
        }
        
        // log message 189
        Namespace stackHeader = createSobiLogEntry(conn, 189, SeverityKindEnum.INFO, EMPTY_PARAMETERS, headerEntry);
        // One message-190 child is added under the 189 entry per frame, in the order getStackTrace
        // returns them.
        StackTraceElement[] stack = th.getStackTrace();
        if (stack != null && stack.length > 0) {
            for (int i = 0; i < stack.length ; i++) {
                StackTraceElement stackElem = stack[i];
                log(stackElem, stackHeader, conn);
            }
        }
    
    }

    /**
     * Logs the given stack trace element.
     */
    private static void log(StackTraceElement stackElem, Namespace header, IConnection conn) {

        // The frame text is wrapped into 50-character parameters and then appended once more
        // whole; a 120-character frame yields parameters of 20, 50 and 50 characters followed by
        // the full 120-character string.
        String txt = stackElem.toString();
        Collection<String> colParam = wrap(txt, 50);
        colParam.add(stackElem.toString());
        createSobiLogEntry(conn, 190, SeverityKindEnum.ERROR, colParam, header);
    }
 
    /**
     * Wraps the given text by messages of the given maximum length.
     * Args: msg max length.
     */
    private static Collection<String> wrap(String txt, int length) {
        
        // Pieces are cut from the end of the text, so the first piece holds whatever is left over;
        // length must be positive for the loop to end, and callers pass 50.
        List<String> liTxt = new ArrayList<String> ();
        StringBuilder buffer = new StringBuilder(txt);

        // With 120 characters and length 50 the loop takes characters 70 to 119, then 20 to 69,
        // and leaves 0 to 19 in the buffer.
        while (buffer.length() > length) {
            int startIndex = buffer.length() - length;
            String msg = buffer.substring(startIndex);
            liTxt.add(msg);
            String tail = buffer.substring(0,startIndex);
            buffer = new StringBuilder(tail);
        }
        // An empty input text adds nothing here and yields an empty list.
        if (buffer.length() > 0) {
            liTxt.add(buffer.toString());
        }
        // Pieces were collected back to front, so reversing restores reading order: characters 0
        // to 19, 20 to 69, 70 to 119.
        Collections.reverse(liTxt);
        
        return liTxt;
    }
    
    
    /**
     * Creates a message-100 error header under log, with message 101 carrying the simple class
     * name and 102 carrying the method name, and returns the header.
     */
    public static Entry createLogEntryForInternalError(Class cl, String methodName, IConnection conn, Namespace log) {
      
        if (cl == null) {
            throw new NullPointerException("LogUtilities: Class is null");
        }
        if (methodName == null) {
            throw new NullPointerException("LogUtilities: Method name is null");
        }
        if (conn == null) {
            throw new NullPointerException("LogUtilities: MMR Connection is null"); 
        }
        if (conn.isClosed()) {
            throw new IllegalArgumentException("LogUtilities: MMR Connection is closed");
        }
        if (log == null) {
            throw new NullPointerException("LogUtilities: Log is null"); 
        }

        // log message 100 - error entry
        Entry headerEntry = (Entry) createSobiLogEntry(conn, 100, SeverityKindEnum.ERROR, EMPTY_PARAMETERS, log);
        
        // log message for class name
        String className = cl.getName();
        if (className != null) {
            // When the name has no dot, lastIndexOf gives -1 and the whole name is kept; "a.b.Foo"
            // gives "Foo" and "a.b.Outer$Inner" gives "Outer$Inner".
            int indexFrom = className.lastIndexOf('.') + 1;
            String param = className.substring(indexFrom);
            // The single-String overload wraps the name into a one-element parameter list.
            createSobiLogEntry(conn, 101, SeverityKindEnum.ERROR, param, headerEntry);
        }
        
        // log message for method name
        createSobiLogEntry(conn, 102, SeverityKindEnum.ERROR, methodName, headerEntry);

        return headerEntry;
    }

    /**
     * Creates a log entry. A new unique message key is created automatically.
     * Args: mmr cx.
     */
    public static Entry createLogEntry(IConnection conn) {
        
        // Check
        if (conn == null) {
            throw new NullPointerException("LogUtilities: MMR Connection is null"); 
        }
        if (conn.isClosed()) {
            throw new IllegalArgumentException("LogUtilities: MMR Connection is closed");
        }
        
        // create unique log message
        String guid = Utilities.getUtilities().createMofId();
        // Hyphens in the generated id are replaced by 'x' before it becomes the middle part of the
        // qualified name (entry type, id, active version).
        guid = guid.replace('-', 'x');
        String[] qualName = { TlogoKindEnum.APPLICATION_LOG_ENTRY.toString(), guid, ObjectVersionKindEnum.ACTIVE.toString() };
        BiQualifiedName biQualName = new BiQualifiedName(qualName);
        ObjectFactory factory = ObjectFactory.getInstance();
        // The factory is checked only after the name is built; a null factory gives
        // NullPointerException and nothing is created.
        if (factory == null) {
            throw new NullPointerException("LogUtilities: ObjectFactory is null");
        }
        // The entry is created through the connection, so it exists in the repository even if it
        // is never attached to a parent.
        Entry entry = (Entry) factory.createObject(biQualName, conn, null, Entry.QUALIFIED_NAME_MOF);

        // mandatory attributes
        entry.setName("");
        
        return entry;
    }

    /**
     * Creates a log entry of type 'RSOBI'.
     * Args: mmr cx.
     */
    public static Entry createSobiLogEntry (IConnection conn) {
        
        if (conn == null) {
            throw new NullPointerException("LogUtilities: MMR Connection is null"); 
        }
        
        if (conn.isClosed()) {
            throw new IllegalArgumentException("LogUtilities: MMR Connection is closed");
        }
        
        // createLogEntry repeats the connection checks; every entry from this path starts with
        // INFO severity and message class RSOBI_MF.
        Entry entry = createLogEntry(conn);
        
        // set message fields
        final String msgClass = "RSOBI_MF";
        entry.setSeverity(SeverityKindEnum.INFO);
        entry.setMofClass(msgClass);
        return entry;
    }
    
    /**
     * Creates a log entry.
     */
    public static Namespace createSobiLogEntry(IConnection conn, int number, SeverityKind severity, String param, Namespace parent) {
       
        // The single parameter becomes a one-element list; a null param gives a list holding null,
        // which passes the null check of the collection overload.
        Collection<String> colSingleParam = new ArrayList<String> (1);
        colSingleParam.add(param);
        
        return createSobiLogEntry(conn, number, severity, colSingleParam, parent);
    }

    /**
     * Overloaded method.
     */
    public static Entry createSobiLogEntry(IConnection conn, int number, SeverityKind severity) {
       // Passing no parent leaves the entry standalone; the cast holds because the five-argument
       // overload always returns the Entry it created.
       return (Entry) createSobiLogEntry(conn, number, severity, EMPTY_PARAMETERS, null);
    }
    
    /**
     * Overloaded method.
     */
    public static Entry createSobiLogEntry(IConnection conn, int number, SeverityKind severity, Collection<String> colParams) {
        return (Entry) createSobiLogEntry(conn, number, severity, colParams, null);
    }

    
    /**
     * Creates a log entry.
     * Args: mmr cx, msg number, severity, parameters.
     */
    public static Namespace createSobiLogEntry(IConnection conn, int number, SeverityKind severity, Collection<String> colParams, Namespace parent) {
        
        // Check
        if (conn == null) { 
            // Checks run in order connection, open state, severity, parameters, so the first
            // failing one decides the exception.
            throw new NullPointerException("LogUtilities: MMR Connection is null"); 
        }
        if (conn.isClosed()) {
            throw new IllegalArgumentException("LogUtilities: MMR Connection is closed");
        }
        if (severity == null) {
            throw new NullPointerException("LogUtilities: Message severity is null"); 
        }
        if (colParams == null) {
            throw new NullPointerException("LogUtilities: Message parameters are null"); 
        }
        
        // create default log entry
        Entry entry = createSobiLogEntry(conn);

        //Msg
        String msgNumber = Integer.toString(number);
        if (msgNumber != null) {
           // The message number is stored as its decimal text, for example 190 becomes id "190".
           entry.setId(msgNumber);
        }
        
        //Severity kind
        if (severity != null) {
            entry.setSeverity(severity);
        }
        else {
            // default
            entry.setSeverity(SeverityKindEnum.INFO);
        }

        // add to parent
        if (parent != null) {
            // Adding to the parent's owned elements is what places the entry in the tree that
            // containsMessage and getAllEntries walk.
            parent.getOwnedElement().add(entry);
        }

        // add parameters
        if (colParams != null && !colParams.isEmpty()) {
            // Parameters are appended in the caller's order to the entry's own collection; an
            // empty collection such as EMPTY_PARAMETERS adds none.
            Collection<String> colParameters = entry.getParameters();
            colParameters.addAll(colParams);
        }
        
        return entry;
    }

    /**
     * Creates an error log entry of type 'RSOBI'.
     * Args: mmr cx.
     */
    public static Entry createSobiErrorLogEntry (IConnection conn) {
        
        if (conn == null) {
            throw new NullPointerException("LogUtilities: MMR Connection is null"); 
        }
        
        if (conn.isClosed()) {
            throw new IllegalArgumentException("LogUtilities: MMR Connection is closed");
        }
        
        // Same as createSobiLogEntry(conn) except that the INFO severity is then replaced by
        // ERROR.
        Entry entry = createSobiLogEntry(conn);
        
        // set message fields
        entry.setSeverity(SeverityKindEnum.ERROR);
        return entry;
    }

    
    /**
     * Returns true iff the given log contains an error message (recursively).
     */
    public static boolean containsErrorMessage(Namespace log) {
        return containsMessage(log, SeverityKindEnum.ERROR);
    }
    
    /**
     * Returns true iff the given log contains a warning (recursively).
     */
    public static boolean containsWarningMessage(Namespace log) {
        return containsMessage(log, SeverityKindEnum.WARNING);
    }
    
    /**
     * Returns true iff the given log contains a message of the given severity (recursively).
     */
    public static boolean containsMessage(Namespace log, SeverityKind severity ) {
        
        if (log == null) {
            throw new NullPointerException("LogUtilities: Log is null");
        }
        if (severity == null) {
            throw new NullPointerException("LogUtilities: Severity is null");
        }

        // check log entries for the severity
        Iterator it = log.getOwnedElement().iterator();
        // Depth-first search that returns on the first match; the severity of log itself is not
        // checked, only that of its descendants.
        while (it.hasNext()) {
            Object element = it.next();
            // Only Entry elements are compared and descended into; other owned elements are
            // skipped together with anything beneath them.
            if (element instanceof Entry) {
                Entry entry = (Entry) element;
                if ( entry.getSeverity().equals( severity) ) {
                    return true;
                }
                // next level
                Namespace subLog = (Namespace) element;
                if (containsMessage(subLog, severity)) {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Returns ns itself followed by every nested Namespace in depth-first pre-order; a header
     * owning A, which owns B, gives [header, A, B].
     */
    public static Collection getAllEntries(Namespace ns) {
        Collection col = new ArrayList();
        collectOwnedElements(ns, col);
        return col;
    }

    private static void collectOwnedElements(Namespace ns, Collection colCommit) {
        colCommit.add(ns);
        Collection colElements = ns.getOwnedElement();
        if (colElements != null && !colElements.isEmpty()) {
            Iterator itElements = colElements.iterator();
            while(itElements.hasNext()) {
                ModelElement me = (ModelElement)itElements.next();
                // Unlike containsMessage, any Namespace is collected and descended into, not only
                // Entry objects; non-Namespace elements are left out.
                if (me != null && me instanceof Namespace) {
                   Namespace nsElem = (Namespace) me;
                   collectOwnedElements(nsElem, colCommit);
                }
            }
        }
    }

}
