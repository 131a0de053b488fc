/*
 * Builds ProjectData from a ProjectVersionAccess: its includes, optionally its imports and macros,
 * and its sub projects, taken both from src directories whose names start with an underscore and
 * from cfg/subprojects.lst. It can also add the info. The static evaluate overloads all lead to
 * the four-flag form, and the Context variants first fix an empty change list. As a
 * ProjectData.Factory, an instance takes its flags from Settings and caches each non-null result
 * per VersionName.
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class DepotProjectAccess implements ProjectData.Factory {
    static Debug debug = Debug.getDebug("main/projectdata/depot");
    static Debug.Level l1 = debug.getDebugLevel("info");
    static Debug.Level l2 = debug.getDebugLevel("detail");
    static Debug.Level l3 = debug.getDebugLevel("fine");

    private ProjectVersionAccess.Ctx access;
    private Settings settings;

    public static ProjectData evaluate(Context ctx, ReleaseName name, boolean get_info,
            boolean handle_subprojects) {
        return evaluate(ctx, name.asVersion(), get_info, handle_subprojects);
    }

    /**
     * When the change list is still empty, setChangeList fixes one (the info message calls this
     * freezing), and the logged value leaves out its first character. Returns null when there is
     * no access for the name.
     */
    public static ProjectData evaluate(Context ctx, VersionName name, boolean get_info,
            boolean handle_subprojects) {
        ProjectVersionAccess va = ProjectVersionAccess.getAccess(ctx, name);
        if (va != null) {
            if (va.getChangeList().equals("")) {
                va.setChangeList();
                MessageHandler.get(ctx).Info(
                        "freezing changelist for current of " + va + " to "
                                + va.getChangeList().substring(1));
            }
            return evaluate(va, get_info, handle_subprojects);
        }
        return null;
    }

    /**
     * In this overload, imports and macros are always handled.
     */
    public static ProjectData evaluate(ProjectVersionAccess va, boolean get_info,
            boolean handle_subprojects) {
        return evaluate(va, true, get_info, handle_subprojects);
    }

    /**
     * Includes are always added. Imports and macros are added only with handle_imp, sub projects
     * only with handle_subprojects, and info only with get_info.
     */
    public static ProjectData evaluate(ProjectVersionAccess va, boolean handle_imp,
            boolean get_info, boolean handle_subprojects) {
        Context ctx = va.getContext();
        ProjectData pv = new ProjectData(va.getVersion());
        pv.setAccess(va);
        l1.enter("getting depot project info for " + va.getVersion());
        l3.out("getting includes");
        Iterator i = va.getIncludes().iterator();
        while (i.hasNext())
            pv.addInclude((VersionName) i.next(), Settings.get(ctx));

        if (handle_imp) {
            l3.out("getting imports");
            i = va.getImports().iterator();
            while (i.hasNext())
                pv.addImport((ProjectImport) i.next());

            l3.out("getting macros");
            i = va.getMacros().iterator();
            while (i.hasNext())
                pv.addMacro((ReleaseName) i.next());
        }

        if (handle_subprojects) {
            l3.out("getting traditional sub projects");
            // Traditional sub projects are the src/ subdirectories whose names start with "_", and
            // each one is named after its directory.
            String dirs[] = va.getDirNames("src/");
            for (int j = 0; j < dirs.length; j++) {
                if (dirs[j].startsWith("_")) {
                    SubProjectData sp = new SubProjectData(dirs[j], pv);
                    pv.addSubProject(sp);

                    List l = va.getSubProjectImports(dirs[j]);
                    if (l != null) {
                        // A null import is added before the listed ones whenever the list is
                        // non-null, even when it is empty.
                        sp.addImport(null);
                        i = l.iterator();
                        while (i.hasNext()) {
                            SubProjectImport spi = (SubProjectImport) i.next();
                            sp.addImport(spi);
                        }
                    }
                    sp.setSubProjectInfo(va.getSubProjectInfo(dirs[j]));
                }
            }

            l3.out("getting logical sub projects");

            // Each line that is not skipped has the form "name: path [visibility]". For example,
            // "core: src/core private" defines sub project core at src/core and marks it private.
            // If the second token is exactly "private" or "public", it sets the visibility of an
            // already defined sub project instead, as in "_x: private". This test is
            // case-sensitive, so "Private" is taken as a path.
            String data = va.getFileData("cfg/subprojects.lst");
            if (data != null) {
                try {
                    BufferedReader r = new BufferedReader(new StringReader(data));
                    String s;
                    while ((s = r.readLine()) != null) {
                        s = s.trim();
                        if (ProjectVersionAccess.skipLine(s))
                            continue;
                        StringTokenizer t = new StringTokenizer(s);
                        String name = t.nextToken();
                        String path = t.hasMoreTokens() ? t.nextToken() : null;
                        // A line is ignored when its first token has no trailing colon or when
                        // there is no second token.
                        if (name != null && name.endsWith(":")) {
                            name = name.substring(0, name.length() - 1);
                            if (path != null) {
                                SubProjectData sp = pv.getSubProject(name);
                                String vis = path.toLowerCase();
                                if (!path.equals("private")
                                        && !path.equals("public")) {
                                    if (sp != null) {
                                        // A duplicate definition logs a warning and keeps the
                                        // first sub project, but a visibility token on the
                                        // duplicate line is still applied to it.
                                        MessageHandler.get(ctx).Warning(
                                                "multiple definition of subproject " + name
                                                        + " in " + pv.getVersion());
                                    } else {
                                        sp = new SubProjectData(name, path, pv);
                                        pv.addSubProject(sp);

                                        List l = va.getSubProjectImports(path);
                                        if (l != null) {
                                            sp.addImport(null);
                                            i = l.iterator();
                                            while (i.hasNext()) {
                                                SubProjectImport spi =
                                                        (SubProjectImport) i.next();
                                                sp.addImport(spi);
                                            }
                                        }
                                        sp.setSubProjectInfo(va.getSubProjectInfo(path));
                                    }
                                    // With no third token, vis becomes null, so the sub project is
                                    // not marked private.
                                    if (t.hasMoreElements())
                                        vis = t.nextToken().toLowerCase();
                                    else
                                        vis = null;
                                }
                                if (sp != null && vis != null) {
                                    if (vis.equals("private"))
                                        sp.setPrivate();
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                }
            }
        }
        if (get_info) {
            l3.out("getting info");
            pv.setInfo(va.getInfo());
        }
        l1.leave();
        return pv;
    }

    /**
     * Caches results per VersionName for this factory instance.
     */
    private HashMap versions = new HashMap();

    public DepotProjectAccess(Settings set) {
        this.settings = set;
        access = ProjectVersionAccess.get(set);
    }

    /**
     * Returns the cached object when there is one. Otherwise it evaluates the version with the
     * Settings flags and caches only non-null results, so an unknown version is looked up again on
     * every call.
     */
    public ProjectData getProjectData(VersionName name) {
        ProjectData pv = (ProjectData) versions.get(name);
        if (pv != null)
            return pv;

        ProjectVersionAccess pva = access.getAccess(name);

        if (pva != null)
            pv =
                    evaluate(pva, settings.handleImports(), settings.getInfo(),
                            settings.handleSubProjects());

        if (pv != null)
            versions.put(name, pv);
        return pv;
    }
}
