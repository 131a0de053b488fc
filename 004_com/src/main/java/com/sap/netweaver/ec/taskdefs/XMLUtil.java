/*
 * Loads an XML file into a DOM Document, reads the trimmed text of elements by tag name, and
 * writes the Document back out through the standard identity Transformer. Building an instance
 * from a file checks that the file exists and is a regular file. It then parses the file with a
 * non-validating builder and calls the _setup() hook, so subclasses can read the parsed Document.
 * Writing either copies the serialized bytes unchanged or, when the patch flag is set, passes each
 * line through a stateful escaper. The static Error methods print a message and always throw
 * XMLUtilException, which stops the caller's work.
 */
package com.sap.netweaver.ec.taskdefs;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLUtil {

    /**
     * Unchecked, so the Error methods can throw it from code that declares no exceptions; it
     * carries only the message text.
     */
    protected static class XMLUtilException extends RuntimeException {
        public XMLUtilException(String msg) {
            super(msg);
        }
    }

    /**
     * When true, Error(String) also prints the stack of its caller to standard error before
     * throwing; it starts false.
     */
    protected static boolean print_stack = false;

    public static void Warning(String m) {
        System.out.println("*** Warning: " + m);//$NON-NLS-1$
    }
    
    public static void Error(String m) {
        System.out.println("*** Error: " + m); //$NON-NLS-1$
        if (print_stack)
            (new Throwable()).printStackTrace(System.err); 
        // Always throws, so a call to Error never returns normally; _setup relies on this to stop
        // after a failed check.
        throw new XMLUtilException(m);
    }
    
    public static void Error(Exception e) {
        Error(null, e);
    }
    
    public static void Error(String m, Exception e) {
        // With a null message only the exception's toString() is used; for example Error("load",
        // e) with an IOException reports "load: java.io.IOException: ..." with the exception's own
        // message.
        m = (m!=null ? m+": " : "") + e; //$NON-NLS-1$ //$NON-NLS-2$
        System.out.println("*** Error: " + m); //$NON-NLS-1$
        // The full stack trace always goes to standard error here, unlike Error(String), which
        // prints it only when print_stack is set.
        e.printStackTrace(System.err);
        throw new XMLUtilException(m);
    }
    
    public XMLUtil(String _xmlFileName) {
        this(new File(_xmlFileName));
    }
    
    /**
     * Leaves xmlFile and d unset; an instance made this way needs _setup(File) before any getter,
     * or the tag lookups run on a null Document.
     */
    protected XMLUtil() {}

    public XMLUtil(File _xmlFile) {

        this();
        // Parses right away, so a constructed instance holds a Document unless the constructor has
        // thrown or the JVM has exited.
        _setup(_xmlFile);

    }
    
    /**
     * Builds a fresh non-validating builder on each call, turning off DTD reading and external
     * entities where the parser accepts those settings.
     */
    public static DocumentBuilder getDocumentBuilder() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            factory.setValidating(false);
            // A parser that rejects these features throws ParserConfigurationException (or
            // IllegalArgumentException for the attribute). It is ignored so the builder is still
            // created.
            try {
                factory.setAttribute("http://inqmy.org/sax/features/read-dtd", //$NON-NLS-1$
                        "false"); //$NON-NLS-1$
            } catch (IllegalArgumentException iae) {
                // parser does not support this attribute
            }
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            } catch (ParserConfigurationException pce) {
                // parser does not support these features
            }
            DocumentBuilder parser = factory.newDocumentBuilder();
            return parser;
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
            return null;
        }
    }

    /**
     * The existence and file checks run outside the try, so their XMLUtilException reaches the
     * caller. Parse errors, and anything the _setup() hook throws, are caught below and end the
     * JVM with status 1.
     */
    protected void _setup(File _xmlFile) {
        xmlFile = _xmlFile;
        if (!xmlFile.exists())
            Error(_xmlFile.toString() + " not found"); //$NON-NLS-1$
        if (!xmlFile.isFile())
            Error(_xmlFile.toString() + " is no file"); //$NON-NLS-1$
        
        try {
            // Parses by the file's path string; d is assigned before the hook runs, so
            // getDocument() and the tag lookups work inside _setup().
            d = getDocumentBuilder().parse(xmlFile.toString());
            _setup();
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
    
    /**
     * Empty hook for subclasses, called once right after a successful parse.
     */
    protected void _setup() {
    }
    
    /**
     * Returns the trimmed text of the first child of the first element with this tag in document
     * order, or null if there is no such element. For <name> x </name> the result is "x". An
     * element with no children, or whose first child is an element with no value, makes the call
     * chain throw; the trace is printed and null is returned.
     */
    public String getValueForTag(String tag) {
        String value = null;
        try {
            NodeList nlist = d.getElementsByTagName(tag);
            if (nlist==null)
                return null;
            if (nlist.item(0)==null)
                return null;
            value = nlist.item(0).getFirstChild().getNodeValue().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Collects the trimmed first-child text of every matching element in document order. If one
     * element fails as in getValueForTag, the trace is printed and the values gathered before it
     * are returned.
     */
    public Vector getValuesForTag(String tag) {
        Vector values = new Vector();
        try {
            NodeList nlist = d.getElementsByTagName(tag);
            for (int i = 0; i < nlist.getLength(); i++) {
                values.add(nlist.item(i).getFirstChild().getNodeValue().trim());
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * The returned NodeList is live and reflects later changes to the Document.
     */
    public NodeList getNodeListForTag(String tag) {
        NodeList nlist = d.getElementsByTagName(tag);
        return nlist;
    }
    
    public File getXmlFile() {
        return xmlFile;
    }

    public Document getDocument() {
        return d;
    }
    
    /**
     * Print the node tree as text.
     */
    public static void printTree(String gap, NodeList nl) {
        for (int j=0 ; j<nl.getLength() ; j++) {
            printTree(gap, nl.item(j));
        }
    }    


    /**
     * Print the node tree as text.
     */
    public static void printTree(String gap, Node n) {
        // Each level down adds two spaces, so children print at the gap plus two spaces and
        // grandchildren at the gap plus four.
        String ngap = gap + "  "; //$NON-NLS-1$
        // Prints the node name with its DOM implementation class, for example "#text" for text
        // nodes.
        System.out.println(gap + n.getNodeName() + " (" + n.getClass() + ")"); //$NON-NLS-2$ //$NON-NLS-1$
        NodeList nl = n.getChildNodes();
        for (int j=0 ; j<nl.getLength() ; j++) {
           printTree(ngap, nl.item(j));
        }
     }    
    public ByteArrayOutputStream getDocumentAsStream() {
        return getDocumentAsStream(getDocument());
    }
    
    /**
     * Serializes the whole Document into memory and decodes the bytes with the platform's default
     * charset.
     */
    public Reader getDocumentAsReader() {
        ByteArrayOutputStream baos = getDocumentAsStream(getDocument());
        return new InputStreamReader(new ByteArrayInputStream(baos
                .toByteArray()));
    }

    /**
     * Zum Anzeigen des XML Dokuments als Stream
     * 
     */
    static ByteArrayOutputStream getDocumentAsStream(Document d) {
        // Uses the identity Transformer with default output settings, so the bytes start with an
        // XML declaration and are encoded as UTF-8.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // XML Schreiben
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer t = tf.newTransformer();
            DOMSource s = new DOMSource(d);
            StreamResult r = new StreamResult(out);
            t.transform(s, r);
            
            return out;
        } catch (TransformerException e) {
            System.err.println("ex: " + e); //$NON-NLS-1$
            // A failed transform is reported on standard error and yields null instead of a
            // partial stream.
            return null;
        }
    }

    /**
     * Whole-line replacements, keyed by the trimmed line, that turn the quotes inside these entry
     * and src texts into &quot;.
     */
    static HashMap repl = new HashMap();
    static {
        repl.put("<entry name=\"DisplayIcon\">\"%SAPSetupDir%\\setup\\sapsetup.exe\",0</entry>", //$NON-NLS-1$
                "<entry name=\"DisplayIcon\">&quot;%SAPSetupDir%\\setup\\sapsetup.exe&quot;,0</entry>"); //$NON-NLS-1$
        repl.put("<entry name=\"ModifyPath\">\"%SAPSetupDir%\\setup\\sapsetup.exe\" /product:\"%Product%\" /config</entry>",  //$NON-NLS-1$
                "<entry name=\"ModifyPath\">&quot;%SAPSetupDir%\\setup\\sapsetup.exe&quot; /product:&quot;%Product%&quot; /config</entry>"); //$NON-NLS-1$
        repl.put("<entry name=\"UninstallString\">\"%SAPSetupDir%\\setup\\sapsetup.exe\" /product:\"%Product%\" /uninstall /norestart</entry>",  //$NON-NLS-1$
                "<entry name=\"UninstallString\">&quot;%SAPSetupDir%\\setup\\sapsetup.exe&quot; /product:&quot;%Product%&quot; /uninstall /norestart</entry>"); //$NON-NLS-1$
        repl.put("<src>\"%SAPSetupDir%\\setup\\SapStart.exe\" /refresh</src>", //$NON-NLS-1$
                "<src>&quot;%SAPSetupDir%\\setup\\SapStart.exe&quot; /refresh</src>"); //$NON-NLS-1$
        repl.put("<src>\"%IdeDestDir%\\Eclipse\\SapNWDevStudio.exe\" -vm \"%Jdk13Home%\\bin\\javaw.exe\"</src>", //$NON-NLS-1$
                "<src>&quot;%IdeDestDir%\\Eclipse\\SapNWDevStudio.exe&quot; -vm &quot;%Jdk13Home%\\bin\\javaw.exe&quot;</src>"); //$NON-NLS-1$
        repl.put("<src>\"%IdeDestDir%\\Eclipse\\SapNWDevStudio.exe\" -vm \"%Jdk13Home%\\bin\\javaw.exe\"</src>", //$NON-NLS-1$
                "<src>&quot;%IdeDestDir%\\Eclipse\\SapNWDevStudio.exe&quot; -vm &quot;%Jdk13Home%\\bin\\javaw.exe&quot;</src>"); //$NON-NLS-1$
        repl.put("<src>\"%IdeDestDir%\\Eclipse\\SapNWDevStudio.exe\" -vm \"%Jdk13Home%\\bin\\java.exe\" -consolelog -debug</src>", //$NON-NLS-1$
                "<src>&quot;%IdeDestDir%\\Eclipse\\SapNWDevStudio.exe&quot; -vm &quot;%Jdk13Home%\\bin\\java.exe&quot; -consolelog -debug</src>"); //$NON-NLS-1$
    }
    /**
     * Lookup is exact on the trimmed line, so a difference in spacing inside the line leaves it
     * unchanged. A replaced line comes back without its leading whitespace; an unmatched line
     * keeps it.
     */
    private static String patch2(String line) {
        String r = (String) repl.get(line.trim());
        if (r!=null)
            return r;
        else
            return line;
    }
    
    private static String patch1(Patch p, String line) {
        // Turns "&lt;>" followed by a quote into "&lt;&gt;" and keeps the quote. A match at column
        // 0 is not rewritten, and a rewritten line skips patch2.
        int ix = line.indexOf("&lt;>\""); //$NON-NLS-1$
        // For a&lt;>"b, ix is 1 and the result is a&lt;&gt;"b: the five characters &lt;> are
        // replaced and the quote is kept.
        if (ix>0) {
            return line.substring(0,ix) + "&lt;&gt;" + line.substring(ix+5); //$NON-NLS-1$
        }

        line = patch2(line);
        return line;
    }
    
    /**
     * Parse state that patch() carries from line to line: t is set inside a tag, q inside a
     * double-quoted attribute value, d inside a CDATA section. Each written file gets a fresh
     * instance, so all three start false.
     */
    static class Patch {
        boolean t = false;
        boolean q = false;
        boolean d = false;
    }

    /**
     * Escapes one line using state shared across lines, so tags, quotes and CDATA that span lines
     * are tracked. Inside an attribute value, < and > become &lt; and &gt;; outside tags, "
     * becomes &quot;; inside CDATA, quotes stay as they are. For example, a="x<y" becomes
     * a="x&lt;y".
     */
    private static String patch(Patch p, String line) {
        StringBuffer b = new StringBuffer();
        int l = line.length();
        for (int i=0; i<l; i++) {
            char c = line.charAt(i);
            switch (c) {
            case '<':
                // Inside a quoted value the bracket is escaped, and the tag and CDATA flags are
                // left alone.
                if (p.q) {
                    b.append("&lt;"); //$NON-NLS-1$
                    continue;
                }
                // Opening CDATA also counts as entering a tag, so t stays set until the next
                // unquoted >.
                if (line.substring(i).startsWith("<![CDATA[")) //$NON-NLS-1$
                    p.d = true;
                p.t = true;
                break;
            case '>':
                if (p.q) {
                    b.append("&gt;"); //$NON-NLS-1$
                    continue;
                }
                p.t = false;
                break;
            // In CDATA quotes are copied unchanged; outside a tag they become &quot; without
            // touching q; inside a tag they open or close a value. Example: <a x="1>2">"hi"</a>
            // gives <a x="1&gt;2">&quot;hi&quot;</a>.
            case '"':
                if (p.d)
                    break;
                if (!p.t) {
                    b.append("&quot;"); //$NON-NLS-1$
                    continue;
                }
                p.q = !p.q;
                break;
            case ']':
                // Only the full ]]> ends CDATA; a lone ] is copied with no change of state.
                if (line.substring(i).startsWith("]]>")) //$NON-NLS-1$
                    p.d = false;
                break;
            }
            // Every case that does not continue above falls through to copy the original
            // character.
            b.append(c);
        }
        return b.toString();
    }
    /**
     * Writes the serialized text line by line through patch(), using UTF-8, the serializer's
     * encoding. Lines that come before the "<?xml " declaration are held back and written right
     * after it, so the declaration comes first. An IOException is rethrown as XMLUtilException.
     */
    private static void write(File f, ByteArrayOutputStream os) {
        // One Patch for the whole text, so a tag or quote left open at the end of one line still
        // counts on the next.
        Patch p = new Patch();
        try {
            // Decoding as UTF-8 matches the default encoding of the identity transformer that
            // produced the bytes.
            String data = os.toString("UTF-8"); //$NON-NLS-1$
            BufferedWriter w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF-8")); //$NON-NLS-1$
            List buffer = new ArrayList();
            BufferedReader r = new BufferedReader(new StringReader(data));
            String line;
            while ((line=r.readLine())!=null) {
                line = patch(p, line);
                // buffer becomes null once the declaration is written, and after that every line
                // goes straight out. Before that, only a line starting with "<?xml " is written
                // directly.
                if (buffer==null || line.startsWith("<?xml ")) { //$NON-NLS-1$
                    w.write(line);
                    w.newLine();
                    if (buffer!=null) {
                        for (Iterator i=buffer.iterator(); i.hasNext(); ) {
                            w.write((String) i.next());
                            w.newLine();
                        }
                        buffer = null;
                    }
                } else
                    buffer.add(line);
            }
            // If no declaration was seen, the held lines are written at the end in their original
            // order, so no line is lost.
            if (buffer!=null) {
                for (Iterator i=buffer.iterator(); i.hasNext(); ) {
                    line = (String) i.next();
                    w.write(line);
                    w.newLine();
                }
            }
            w.close();
            r.close();
        } catch (IOException io) {
            Error("cannot write " + f + ": " + io); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Set once by _setup(File); it stays null for instances made with the no-argument constructor
     * until then.
     */
    private File xmlFile;
    private Document d;
    
    /**
     * Chooses, for the instance write(File), between the line-patching path and a byte-for-byte
     * copy; it starts false.
     */
    public boolean use_patch = false;

    public void write(File f) throws IOException {
        write(getDocument(), f, use_patch);
    }
    
    public static void write(Document d, File f) throws IOException {
        write(d, f, false);
    }
    
    public static void write(Document d, File f, boolean use_patch) throws IOException {
        BufferedOutputStream os; 
        System.out.println("writing "+f); //$NON-NLS-1$
        if (use_patch) {
            System.out.println("use patch"); //$NON-NLS-1$
            write(f, getDocumentAsStream(d));
        } else {
            // Without patching, the serialized bytes go to the file unchanged, declaration
            // included.
            getDocumentAsStream(d).writeTo(os=new BufferedOutputStream(new FileOutputStream(f)));
            os.close();
        }
    }
}
