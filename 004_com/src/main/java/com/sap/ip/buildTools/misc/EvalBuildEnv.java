/*
 * Works out the build environment name, tool home, release and cfg directory for the current
 * directory, and runs as a command-line tool that prints them. The constructor parses options
 * first, then evaluates the properties under "." with EvalEnv and fills only the values still
 * unset. For the environment name it tries japro.cfg, then a name mapped from the release, then
 * build.env.name. main can update the environment through BuildToolEnvironment, and it then prints
 * every evaluated property together with the plain and effective environment names. JaproOut
 * writes prefixed lines and mirrors them to an optional MessageHandler.
 */
package com.sap.ip.buildTools.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

/**
 * Read a defined JAPRO resource set. Evaluates a defined set of property
 * settings
 *
 */
public class EvalBuildEnv {

    private boolean forcedEnvFlag = false;
    private boolean updateFlag = false;
    private EvalEnv env = new EvalEnv();
    private File makeToolsHome = null;
    private String buildEnvName = null;
    private String release = null;
    private File cfgdir = null;
    /**
     * Static, so it is shared across all instances and calls. It maps each referenced environment
     * name to the name that referenced it, and mapToEffectiveBuildEnv uses it to detect cycles.
     * Nothing in the shown code removes entries.
     */
    private static HashMap envHash = new HashMap();

    // The Tags of the Super-generated Project
    private static final String TOOLHOME_KEY = "build.tool.home";
    /**
     * Property keys that are looked up in the EvalEnv result after the command line has been
     * parsed.
     */
    private static final String BUILDENV_KEY = "build.env.name";
    private static final String RELEASE_KEY = "build.release";
    private static final String CFGDIR_KEY = "build.cfgdir";
    private static final String RELDIR_KEY = "build.release.dir";

    private static final String CFG = "cfg";
    private static final String F_JAPRO_CFG = "japro.cfg";
    /**
     * Key read from japro.cfg inside the cfg directory.
     */
    private static final String BUILD_ENV_CFG_PROP = "build.environment";
    public static final String DFT_BUILDENV = "EP60";

    /**
     * In update mode, main prints the EXITFLAG command line after updating. In both modes the
     * property listing follows.
     */
    public static void main(String args[]) {
        int c = 0;
        int argc = args.length;

        EvalBuildEnv benv = new EvalBuildEnv(args);

        if (benv.updateFlag) {
            JaproOut.info("Updating Build-Environment " + benv.getBuildEnvName());
            benv.updateBuildEnvironment();
            JaproOut.cmd("EXITFLAG");
        } else {
            if (benv.getBuildEnvName() != null) {
                JaproOut.info("Using Build-Environment " + benv.getBuildEnvName());
            }
        }

        benv.toStdOut();
    }

    // return a new JaproOut
    public static JaproOut getJaproOut() {

        return new JaproOut();
    }


    /**
     * Each message goes to stdout with a fixed prefix. info, warning and error also pass the bare
     * text to the static handler when one is set, and error also writes to stderr. cmd writes
     * lines with the JAPROFLAG prefix.
     */
    public static class JaproOut {
        public static final String INFO = "INFO   :  ";
        public static final String WARNING = "WARN   :  ";
        public static final String ERROR = "ERROR  :  ";
        public static final String COMMAND = "JAPROFLAG:  ";

        /**
         * A single handler shared by every caller, because the field and its setter are static.
         */
        private static MessageHandler handler = null;

        public static void setMessageHandler(MessageHandler _handler) {
            handler = _handler;
        }

        public static boolean hasHandler() {
            return handler != null;
        }

        public static void info(String msg) {
            msg(INFO, msg);
            if (hasHandler())
                handler.Info(msg);
        }

        public static void warning(String msg) {
            msg(WARNING, msg);
            if (hasHandler())
                handler.Warning(msg);
        }

        public static void error(String msg) {
            msg(ERROR, msg);
            if (hasHandler())
                handler.Error(msg);
            System.err.println(ERROR + msg);
        }

        public static void cmd(String msg) {
            msg(COMMAND, msg);
            System.out.println(COMMAND + msg);
        }

        public static void msg(String prio, String msg) {
            System.out.println(prio + msg);
        }
    }




    /**
     * Option values come from the following argument. -release and -cfgdir accept it only if it
     * does not start with "-"; otherwise an error is logged and the value stays unset. -update may
     * take an optional environment name. When an option is repeated, the later value overwrites
     * the earlier one.
     */
    public EvalBuildEnv(String args[]) {
        int c = 0;
        int argc = args.length;

        // first: evaluate the command line options
        for (c = 0; argc > c; c++) {

            if (args[c].equals("-release") || args[c].equals("-r")) {

                // Ensure, -release is not VOID
                if (c + 1 < argc && !args[c + 1].startsWith("-")) {
                    c++;
                    release = args[c];
                } else {
                    JaproOut.error("no argument for -release set");
                }
            }

            if (args[c].equals("-cfgdir")) {

                // Ensure, -cfgdir is not VOID
                if (c + 1 < argc && !args[c + 1].startsWith("-")) {
                    cfgdir = new File(args[++c]);
                } else {
                    JaproOut.error("no argument for -cfgdir set");
                }
            }

            // Force an Environment
            if (args[c].equals("-env")) {
                forcedEnvFlag = true;
                c++;
                setBuildEnvName(args[c]);
            }

            // -update [<env-name>]
            if (args[c].equals("-update")) {
                updateFlag = true;
                if (c + 1 < argc && !args[c + 1].startsWith("-")) {
                    forcedEnvFlag = true;
                    c++;
                    setBuildEnvName(args[c]);
                }
            }

            // Get the Toolhome
            if (args[c].equals("-toolhome")) {
                setToolhome(new File(args[++c]));
            }
        }

        // at last: try to get values out of an released Project
        // catch up the other vars...

        env.eval(new File("."));

        // Take the Value from the PROJECT-File
        if (cfgdir == null) {
            // Values from the command line take precedence, and each property lookup fills only a
            // field that is still null. cfgdir comes from build.cfgdir, or else from
            // <build.release.dir>/cfg.
            String cfg = env.getPropertyValue(CFGDIR_KEY);
            if (cfg != null) {
                cfgdir = new File(cfg);
            }
        }

        // try to get the cfg Dir from the build.release.dir property
        if (cfgdir == null) {
            // For example, build.release.dir=/rel/x gives cfgdir /rel/x/cfg.
            String reldir = env.getPropertyValue(RELDIR_KEY);
            if (reldir != null)
                cfgdir = new File(reldir, CFG);
        }

        // Take the Value from the PROJECT-File
        if (release == null) {
            release = env.getPropertyValue(RELEASE_KEY);
        }

        // Take the Value from the PROJECT-File
        if (makeToolsHome == null) {
            String hme = env.getPropertyValue(TOOLHOME_KEY);
            if (hme != null) {
                setToolhome(new File(hme));
            }
        }

        // Fallback to our default processes:
        // (1) check japro.cfg
        // (2) take the consolidation-name
        if (release != null) {

            // try to get the buildenv from japro.cfg
            if (buildEnvName == null) {
                // Runs only when a release is known. If cfgdir is still null, new File(null,
                // "japro.cfg") resolves against the working directory.
                setBuildEnvNameFromCfg();
            }

            // try to calculate the buildenv by the build.release
            if (buildEnvName == null) {
                // Used only when japro.cfg did not supply a name; the release is mapped through
                // VersionMapper.mapToCons.
                setBuildEnvName();
            }

        }

        // Now take the buildenv from the Project File
        if (buildEnvName == null) {
            // Last resort: build.env.name from the properties, passed through the same mapToCons
            // as the release.
            String name = env.getPropertyValue(BUILDENV_KEY);
            if (name != null)
                setBuildEnvName(VersionMapper.mapToCons(name));
        }
    }

    /**
     * Errors from BuildToolEnvironment are reported through JaproOut.error and are not propagated.
     */
    public void updateBuildEnvironment() {
        try {
            BuildToolEnvironment benv =
                    new BuildToolEnvironment(getToolhome(), getBuildEnvName());
            benv.update();
        } catch (BuildToolEnvironment.BuildEnvException e) {
            JaproOut.error(e.getMessage());
        }

    }

    /**
     * Requires a tool home to be set; unlike envHomeExists, it does not check for null.
     */
    public boolean toolHomeExists() {
        boolean exists = true;
        if (!makeToolsHome.isDirectory())
            exists = false;
        return exists;
    }

    /**
     * The environment home is the tool-home subdirectory named after the environment, so tool home
     * /tools and EP60 give /tools/EP60.
     */
    public File getEnvHome() {
        File envHome = new File(makeToolsHome, getBuildEnvName());
        return envHome;
    }

    public boolean envHomeExists() {
        boolean envHomeExists;
        if ((makeToolsHome != null) && (getBuildEnvName() != null))
            envHomeExists = getEnvHome().isDirectory();
        else
            envHomeExists = false;
        return envHomeExists;
    }

    public String getBuildRelease() {
        return release;
    }

    // try to read the buildEnvName from the japro.cfg
    public void setBuildEnvNameFromCfg() {

        // Prints the config path it is trying. Only an existing regular file is loaded, and its
        // build.environment entry, if present, becomes the environment name. If the file is
        // absent, the name is left unchanged and nothing is reported.
        File configFile = new File(cfgdir, F_JAPRO_CFG);
        System.out.println(configFile.getAbsolutePath());

        Properties p = new Properties();
        if (configFile.isFile()) {
            System.out.println(" ... is File");
            try {
                p.load(new FileInputStream(configFile));
                if (p.containsKey(BUILD_ENV_CFG_PROP))
                    setBuildEnvName(p.getProperty(BUILD_ENV_CFG_PROP));
            } catch (FileNotFoundException e) {
                JaproOut.info("no config-File");
            } catch (IOException e) {
                JaproOut.info("error reading config File" + configFile.getAbsolutePath());
                e.printStackTrace();
            }
        }
    }

    public void setBuildEnvName() {
        setBuildEnvName(VersionMapper.mapToCons(getBuildRelease()));
    }

    public void setBuildEnvName(String _buildEnvName) { // from the -env params
        // -env,
        // -update and in case
        // needed taken from the
        // config file
        System.out.println("Buildenv-Name set to " + _buildEnvName);
        buildEnvName = _buildEnvName;
    }

    public String getBuildEnvName() {
        return buildEnvName;
    }


    /**
     * Prints each evaluated property as "name = value <= raw @ location", followed by the
     * environment name and its effective name. If mapToEffectiveBuildEnv throws, the stack trace
     * is printed and the effective-name line is left out.
     */
    public void toStdOut() {

        Iterator i = env.properties();
        EvalEnv.Property p;

        // Output for every variable: n = v <= r @ file
        while (i.hasNext()) {
            p = (EvalEnv.Property) i.next();

            System.out.print("  " + p.getName() + " = " + p.getValue());
            System.out.print(" <= " + p.getRaw());
            System.out.print(" @ " + p.getLocation());
            System.out.println();
        }

        System.out.println("  build.env = " + getBuildEnvName());

        try {
            System.out.println("  build.eff.env = " + mapToEffectiveBuildEnv(getBuildEnvName()));
        } catch (BuildToolEnvironment.BuildEnvException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return Returns the makeToolsHome.
     */
    public File getToolhome() {
        return makeToolsHome;
    }

    /**
     * @param _makeToolsHome
     *            The makeToolsHome to set.
     */
    public void setToolhome(File _makeToolsHome) {
        makeToolsHome = _makeToolsHome;
    }

    /**
     * Follows a single buildenv.ref. If <toolhome>/<env>/buildenv.ref is a regular file, the name
     * it references is returned; otherwise the input comes back unchanged, and null stays null.
     * Before returning, the referenced name is checked against the static envHash: if it is
     * already there, throwException is called with a cycle message, and if not, it is recorded.
     */
    public String mapToEffectiveBuildEnv(String _buildEnvName) throws BuildToolEnvironment.BuildEnvException {

        String effBuildEnv = _buildEnvName;
        if (_buildEnvName == null)
            return effBuildEnv;
        File envdir = new File(getToolhome(), _buildEnvName);
        File refFile = new File(envdir, "buildenv.ref");

        // when a env has a reference file, we continue
        // with the referenced env:

        if (refFile.isFile()) {
            effBuildEnv = BuildToolEnvironment.getBuildEnvFromRefFile(refFile);


            // escape circular references in refs
            if (envHash.containsKey(effBuildEnv)) {
                BuildToolEnvironment
                        .throwException("Cycle detected in Buildenvironment references");
            } else {
                // add the envName to our hash
                envHash.put(effBuildEnv, _buildEnvName);
            }

            envdir = new File(getToolhome(), effBuildEnv);
            refFile = new File(envdir, "buildenv.ref");
        }

        return effBuildEnv;
    }

} // end class EvalBuildEnv
