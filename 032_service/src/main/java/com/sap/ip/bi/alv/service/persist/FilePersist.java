/*
 * Keeps ALV settings as XML files in one folder per application and user, plus a marker file that
 * holds the name of the default settings file. initialize must run first, since it sets the folder
 * and marker that every other method reads. save serializes settings through PersistUtils and
 * writes them under the given text, optionally recording that text in the marker. load and
 * loadDefault parse such a file and feed its root element to PersistUtils.deserializeSettings.
 * Errors end as a null return or no effect rather than an exception.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class FilePersist {

    public static final String ALVFILEPATH = "WD_ALV_PERSISTENCE";
    private File               folder;
    private File               defaultFile;
    private ALVSettingsList    alvList;
    private String             user;
    private String             appl;
    public static final String ALVDEFAULTNAME = "WD_ALV_PERSISTENCE_DEFAULT";

    // Resolves every external entity to empty content, so parsed settings never pull in outside resources
    private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }
    };

    public FilePersist() {
        super();
    }

    /**
     * Throws IOException unless name resolves, by canonical path, to something below the folder;
     * for example ../x, or an absolute path elsewhere, is rejected.
     */
    private File fileInFolder(final String name) throws IOException {
        File file = new File(this.folder, name);
        if (!file.getCanonicalPath().startsWith(this.folder.getCanonicalPath() + File.separator)) {
            throw new IOException("Settings name outside of folder: " + name);
        }
        return file;
    }

    public void delete(final String id) {
        try {
            File file = fileInFolder(id);
            file.delete();
        }
        catch(Exception e) {
            // nothing to do
        }
    }

    public void initialize(final ALVSettingsList alvList, final String scope, final String user,
        final String compUsage, final String childComp, final String parentComp) {
        this.user = user;
        appl = parentComp + childComp;
        this.alvList = alvList;
        // For parent P, child C and user U the folder is WD_ALV_PERSISTENCEPC/U, relative to the
        // working directory.
        this.folder = new File(ALVFILEPATH + appl, user);
        try {
            this.folder.mkdirs();
            this.defaultFile = new File(this.folder.getAbsolutePath(), ALVDEFAULTNAME);
            // The marker is created empty only if it can't be read, so an existing default
            // survives a repeated initialize.
            if (!this.defaultFile.canRead()) {
                this.defaultFile.createNewFile();
            }
        }
        catch(Exception e) {
            e.toString();
        }

    }

    @SuppressWarnings("unchecked")
    public Collection list() {
        try {
            ArrayList nameValues = new ArrayList();

            File[] files = this.folder.listFiles();
            // A missing or unreadable folder gives an empty list, while an exception such as an
            // uninitialised folder gives null.
            if (files == null) {
                return nameValues;
            }
            for(int i = 0; i < files.length; i++) {
                // Skips the marker, ignoring case; each other entry is returned as a {name, name}
                // pair.
                if (!files[i].getName().equalsIgnoreCase(this.defaultFile.getName())) {
                    String[] pair = new String[] {files[i].getName(), files[i].getName()};
                    nameValues.add(pair);
                }
            }
            return nameValues;
        }
        catch(Exception e) {
            return null;
        }
    }

    public String load(ALVSettings settings, final String id) {
        try {

            File file = fileInFolder(id);

            // Missing, unreadable or non-regular files give null, as do rejected names and parse
            // errors.
            if (!file.canRead() || !file.isFile()) {
                return null;
            }

            FileInputStream stream = new FileInputStream(file);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = factory.newDocumentBuilder();
            docBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);

            InputSource input = new InputSource();
            input.setByteStream(stream);
            Document document = docBuilder.parse(input);
            Element root = document.getDocumentElement();

            PersistUtils.deserializeSettings(settings, root);

            return id;
        }
        catch(Exception e) {
            return null;
        }
    }

    public String loadDefault(ALVSettings settings) {
        try {

            FileReader read = new FileReader(this.defaultFile);
            StringWriter out = new StringWriter();
            int c = -1;

            // The marker's full content is the file name, with no trimming; save writes the name
            // without a trailing newline, so the two match.
            while ((c = read.read()) != -1) {
                out.write(c);
            }
            read.close();
            out.close();

            String file = out.toString();
            FileInputStream stream = new FileInputStream(fileInFolder(file));
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = factory.newDocumentBuilder();
            docBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);

            InputSource input = new InputSource();
            input.setByteStream(stream);
            Document document = docBuilder.parse(input);
            Element root = document.getDocumentElement();

            PersistUtils.deserializeSettings(settings, root);
            return file;
        }
        catch(Exception e) {
            return null;
        }
    }

    public String save(ALVSettings settings, final String id, final String text, final boolean isDefault,
        final String scope) {
        // the text doubles as the file name
        final String retId = text;
        final String id2 = text;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = factory.newDocumentBuilder();

            Document document = docBuilder.newDocument();

            // Serializing first means a failure here returns null before any file is written.
            Element el = PersistUtils.serializeSettings(settings, document, "ALVSettings", "");

            String content = PersistUtils.serializeXML(el);

            // The name is checked before anything is written, so a rejected text leaves both the
            // marker and existing settings files unchanged.
            File file = fileInFolder(id2);
            // FileWriter truncates, so the marker then holds only this name and the previous
            // default is replaced.
            if (isDefault) {
                FileWriter write = new FileWriter(this.defaultFile);
                write.write(id2);
                write.close();
            }
            // createNewFile does nothing if the file already exists; the writer below overwrites
            // its content either way.
            file.createNewFile();
            FileWriter write = new FileWriter(file);
            write.write(content);
            write.close();
            // Returns text as the id on success; any exception on the way gives null.
            return retId;
        }
        catch(Exception e) {
            return null;
        }
    }

}
