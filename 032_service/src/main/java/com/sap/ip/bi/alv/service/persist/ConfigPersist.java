/*
 * Keeps ALV settings as files in one folder per application and user, but saving only records a
 * name and text in the in-memory settings list. initialize must run first, because it sets the
 * folder and the default marker file that fileInFolder, list, load and loadDefault read. load and
 * loadDefault parse a settings file as XML and pass its root element to
 * PersistUtils.deserializeSettings. loadDefault first reads the marker file to learn which
 * settings file to open. Failures end as a null return or as no effect.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVNamedSettings;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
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

public class ConfigPersist {

    /**
     * Prefix of the storage folder; initialize appends the parent and child component names to it.
     */
    public static final String ALVFILEPATH = "WD_ALV_PERSISTENCE";
    private File               folder;
    private File               defaultFile;
    private ALVSettingsList    alvList;
    private String             user;
    private String             appl;
    /**
     * Name of the marker file whose content names the default settings file; list leaves it out.
     */
    public static final String ALVDEFAULTNAME = "WD_ALV_PERSISTENCE_DEFAULT";

    // Resolves every external entity to empty content, so parsed settings never pull in outside resources
    private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }
    };

    public ConfigPersist() {
        super();
    }

    /**
     * Resolves name against the folder and throws IOException unless the canonical path lies below
     * the folder, so a name such as ../x is rejected before any file is touched. Needs folder set
     * by initialize.
     */
    private File fileInFolder(final String name) throws IOException {
        File file = new File(this.folder, name);
        if (!file.getCanonicalPath().startsWith(this.folder.getCanonicalPath() + File.separator)) {
            throw new IOException("Settings name outside of folder: " + name);
        }
        return file;
    }

    /**
     * A rejected name or any other exception is ignored, and a file that is already missing simply
     * stays missing.
     */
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
        // The path is relative to the working directory; for parent P, child C and user U it is
        // WD_ALV_PERSISTENCEPC/U.
        this.folder = new File(ALVFILEPATH + appl, user);
        try {
            this.folder.mkdirs();
            this.defaultFile = new File(this.folder.getAbsolutePath(), ALVDEFAULTNAME);
            // The marker is created only when it can't be read, so an existing default choice
            // survives a new initialize.
            if (!this.defaultFile.canRead()) {
                this.defaultFile.createNewFile();
            }
        }
        catch(Exception e) {
            // nothing to do
        }

    }

    @SuppressWarnings("unchecked")
    public Collection list() {
        try {
            ArrayList nameValues = new ArrayList();

            File[] files = this.folder.listFiles();
            // listFiles gives null when the folder is missing or unreadable; that becomes an empty
            // list rather than null.
            if (files == null) {
                return nameValues;
            }
            for(int i = 0; i < files.length; i++) {
                // The marker is skipped, ignoring case; every other entry, directories included,
                // is listed with its name as both id and label.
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

            // A missing, unreadable or non-regular file yields null, the same as a rejected name
            // or a parse failure.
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

            // Fills the caller's settings object in place; the id is returned only after this
            // succeeds.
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

            // Copies the whole marker file one character at a time; its full content, untrimmed,
            // becomes the settings file name.
            while ((c = read.read()) != -1) {
                out.write(c);
            }
            read.close();
            out.close();

            String file = out.toString();
            // The name read from the marker also goes through fileInFolder, so a marker naming
            // something outside the folder ends in null.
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

    /**
     * Updates only the named-settings entry in list, writes nothing to disk, and returns the given
     * or generated id.
     */
    public String save(ALVConfiguration config, ALVSettingsList list, ALVSettings settings, String id,
        final String text, final boolean isDefault, final String scope) {

        if (null == id || id.length() == 0) {
            // name derived from the current number of named settings
            int posId = list.countOfNamedSettings();
            // Example: with three named settings the new id is ALVSettings3; if that id already
            // exists, the lookup below reuses its entry.
            id = "ALVSettings" + posId;

        }
        ALVNamedSettings namedSet = list.findInNamedSettings(id);
        // A new entry gets a fresh settings object from createSettings; an existing entry only has
        // its text replaced.
        if (namedSet == null) {
            namedSet = list.createInNamedSettings(id);
            namedSet.createSettings();
        }
        namedSet.setText(text);
        namedSet.getSettings();

        return id;
    }

}
