/*
 * Turns batch files (line-based command lists with the .btc suffix) into iterable Command objects.
 * BatchFiles resolves a batch name to a file on disk, under the workspace meta root, or to
 * cfg/batchs of a project version found through Dependencies or ProjectVersionAccess. It then
 * feeds the text line by line to a Factory: a leading "class=" line names a Factory class,
 * otherwise DefaultFactory turns each line into a command name and parameter map. ContextFactory
 * is the per-Context entry point and forwards every call to one BatchFiles, whose project, release
 * and workspace root must be set before lookups that depend on them. main is a command-line tool
 * that sets that context from options and prints the commands of each named batch.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.basecomps.test.CmdInt;
import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public interface BatchFile {

    /**
     * Resolves batch files by name, by file, by project base directory or from raw text; the
     * project and release context set here supplies the release used for "<rel>" parameter values.
     */
    interface BatchFileFactory{
        void setProjectContext(ReleaseName rel);
        void setReleaseContext(String relName);
        void setWorkSpaceRoot(File root);
        String getContextRelease();
        BatchFile getBatchFile(String name);
        BatchFile getBatchFile(File f, String contextRelName);
        BatchFile getBatchFile(File projectbase, String contextRelName,
                String name);
        BatchFile getBatchFileFromData(String data, String contextRelName);
    }

    /**
     * Created once, when the interface is initialized, over its own Context.create() context
     * rather than any caller's context.
     */
    public static final ContextFactory defaultFactory = ContextFactory.get(Context.create());


    /**
     * Line-by-line builder: BatchFiles calls start once, then addLine for every later line, then
     * finish to get the result.
     */
    public interface Factory{
        void start(BatchFileFactory fac, String ctxRelName);
        void addLine(String line) throws IOException;
        BatchFile finish();
    }

    /**
     * One parsed batch command: its name plus a parameter map, whose keys and values are Strings
     * when built by DefaultFactory.
     */
    public static interface Command{
        String getCommand();
        Map getParameterMap();
        String commandString();
    }

    public Iterator commands();


    /**
     * BatchFile over a list of Command objects; the list passed in is kept as the same object, so
     * later changes to it show up in commands().
     */
    public static class Support implements BatchFile{

        /**
         * May be null when built with a null list; commands() then yields an empty iterator
         * instead of failing.
         */
        protected List commands;

        public Support(){
            commands = new ArrayList();
        }

        public Support(List commands){
            this.commands = commands;
        }


        public Iterator commands() {
            if( commands == null )return new ArrayList().iterator();
            return commands.iterator();
        }


        /**
         * Rebuilds a batch from its AbstractData form; a null value gives null rather than an
         * empty batch.
         */
        public static BatchFile parseData(AbstractData.Value v){
            if( v == null )return null;
            List c = DataMapper.parseList(v);
            return new BatchFile.Support( c );
        }

        /**
         * Inverse of parseData: the whole command list goes through DataMapper in one call.
         */
        public AbstractData.Value getData() {
            return DataMapper.getData(commands);
        }


    }


    /**
     * Plain Command holding the name and the parameter map exactly as given.
     */
    public static class CommandSupport implements Command{


        protected Map params;
        protected String command;

        public CommandSupport(String cmd, Map params){
            this.command = cmd;
            this.params = params;
        }

        public String getCommand(){
            return command;
        }

        public Map getParameterMap(){
            return params;
        }


        /**
         * Needs a non-null map with String keys and values. Each entry is written as key="value"
         * with the value escaped by CmdInt.Parser.escape, e.g. command copy with {src=a} gives:
         * copy src="a". The order follows the map's key iteration, so a HashMap gives no fixed
         * order.
         */
        public String commandString() {
            StringBuffer b = new StringBuffer();
            b.append( getCommand());
            Map m = getParameterMap();
            for( Iterator j = m.keySet().iterator(); j.hasNext();){
                String p = (String) j.next();
                String v = (String) m.get(p);
                b.append( " ");
                b.append( p );
                b.append( "=\"");
                CmdInt.Parser.escape( b, v );
                b.append( "\"");
            }
            return b.toString();
        }

        /**
         * Uses the Map's own format, e.g. "copy {src=a}"; unlike commandString it applies no
         * quoting or escaping.
         */
        public String toString(){
            return getCommand() + " " + getParameterMap();
        }

        /**
         * Field names of the AbstractData structure; parseData and getData must use the same two
         * names to round-trip.
         */
        private static final String PARAMS = "params";
        private static final String COMMAND = "command";

        /**
         * Only a structure value is accepted; null or any other kind of value yields null.
         */
        public static Command parseData(AbstractData.Value v) {
            if( v == null )return null;
            if( v.isStructure() ){
                AbstractData.Structure s = (AbstractData.Structure) v;
                Map m = DataMapper.parseMap(s.getField(PARAMS));
                String c = DataMapper.parseString((s.getField(COMMAND)));
                return new CommandSupport( c, m );
            }
            return null;
        }

        public AbstractData.Value getData() {
            AbstractData.Structure s = new AbstractData.SimpleStructure();
            s.setField(COMMAND, DataMapper.getData(command));
            s.setField(PARAMS, DataMapper.getData(params));
            return s;
        }
    }

    /**
     * Support whose no-argument and single-command constructors always start from a fresh,
     * non-null ArrayList.
     */
    public static class Simple extends BatchFile.Support{

        public Simple(){
            super( new ArrayList() );
        }

        public Simple(List list){
            super(list);
        }

        /**
         * this() must run first so the list exists before the command is added.
         */
        public Simple( BatchFile.Command c ){
            this();
            commands.add(c);
        }


        /**
         * Same as Support.parseData but yields a Simple.
         */
        public static BatchFile parseData(AbstractData.Value v){
            if( v == null )return null;
            List c = DataMapper.parseList(v);
            return new BatchFile.Simple( c );
        }


    }


    /**
     * Context-bound wrapper: one instance is meant per Context, and all of its methods forward to
     * a BatchFiles built over the same Context.
     */
    public static class ContextFactory extends ContextContainer.SubContext
    implements BatchFileFactory{

        static final String KEY = "BatchFileFactory";

        private BatchFiles fac;

        /**
         * Private so that get() is the only way in. SubContext is an inner class of
         * ContextContainer, so the qualified super call makes ctx.getContext() its enclosing
         * instance.
         */
        private ContextFactory(Context ctx){
            ctx.getContext().super(KEY);
            fac = new BatchFiles(ctx);
        }

        /**
         * Returns whatever is stored under KEY, cast to ContextFactory, and builds a new one only
         * when that lookup gives null.
         */
        public static ContextFactory get(Context ctx){
            ContextFactory me = (ContextFactory)ctx.get(KEY);
            if( me == null )me = new ContextFactory(ctx);
            return me;
        }

        /**
         * This and the methods below forward unchanged, so all state lives in fac.
         */
        public void setProjectContext(ReleaseName project) {
            fac.setProjectContext(project);
        }


        public void setReleaseContext(String release) {
            fac.setReleaseContext(release);
        }


        public void setWorkSpaceRoot(File ws) {
            fac.setWorkSpaceRoot(ws);
        }


        public String getContextRelease() {
            return fac.getContextRelease();
        }


        public BatchFile getBatchFile(String name) {
            return fac.getBatchFile(name);
        }


        public BatchFile getBatchFile(File f, String ctx) {
            return fac.getBatchFile(f, ctx);
        }


        public BatchFile getBatchFile(File projectbase, String ctx,
                                      String batchname) {
            return fac.getBatchFile(projectbase, ctx, batchname);
        }


        public BatchFile getBatchFileFromData(String data, String ctx) {
            return fac.getBatchFileFromData(data, ctx);
        }


    }

    /**
     * Holds the project, release and meta root used to resolve batch names and to supply the
     * release for "<rel>".
     */
    static public class BatchFiles implements BatchFileFactory{

        public static final String SUFFIX = ".btc";
        private ReleaseName project;
        private String release;
        /**
         * Null until setWorkSpaceRoot is called; while null, the meta lookup in
         * getBatchFile(String) is skipped.
         */
        private File root;
        private Context ctx;

        public BatchFiles(Context ctx ){
            this.ctx = ctx;
        }


        public void setProjectContext( ReleaseName project ){
            this.project = project;
        }

        public void setReleaseContext( String release ){
            this.release = release;
        }


        public void setWorkSpaceRoot( File ws ){
            // The batch root is the meta subdirectory, e.g. a workspace /work gives /work/meta.
            this.root = new File(ws,"meta");
        }

        public String getContextRelease(){
            return getContextRelease(null);
        }

        /**
         * Precedence is explicit argument, then the project's release, then the release context;
         * e.g. with project release "7.1" and release "8.0", a null argument gives "7.1". All
         * three unset gives null.
         */
        public String getContextRelease( String ctx ){
            if( ctx != null )return ctx;
            if( project != null )return project.getReleaseName();
            return release;
        }

        /**
         * A plain name is tried as <name>.btc, then <name> as given, then under the meta root,
         * then in cfg/batchs of the current project. With a dash a bare name (no path part) splits at the first two
         * dashes. "nightly-core" uses the current project's release. "nightly-core-7.1-sp" means
         * batch "nightly", project "core", release "7.1-sp". A batch name that itself contains a
         * dash is therefore always split. Returns null when nothing matches, or when the two-part
         * form has no project set.
         */
        public BatchFile getBatchFile( String name ){

            // name is either a plain batch name/file or <batch>-<project>[-<release>]; a path is never split
            int ix = new File(name).getName().equals(name) ? name.indexOf('-') : -1;
            // Each file found here is read with a null context release, so "<rel>" falls back to
            // the project or release context.
            if( ix < 0 ){
                File f = new File( name + SUFFIX );
                if( f.exists())return getBatchFile(f, null);
                f = new File(name);
                if( f.exists()) return getBatchFile(f, null);
                if( root != null ){
                    f = new File(root, name + SUFFIX );
                    if( f.exists()) return getBatchFile(f, null);
                }
                // Last resort: the name is looked up in cfg/batchs of the current project's own
                // version.
                if( project != null )return getBatchFile(project.asVersion(), name);
            }
            else{
                String batch = name.substring(0, ix);
                // The remainder after the first dash is split again at its first dash, so the
                // release part may contain dashes but the project part cannot.
                name = name.substring(ix + 1);
                ix = name.indexOf('-');
                if( ix < 0 ){
                    // With only two parts the release is borrowed from the current project;
                    // without a project this falls through to return null.
                    if( project != null ) return getBatchFile(new VersionName(name, project.getReleaseName()), batch );
                }else{
                    return getBatchFile(new VersionName( name.substring(0, ix), name.substring(ix + 1)), batch );
                }
            }
            return null;
        }

        /**
         * Resolves the effective project version through Dependencies. If it has file system info,
         * the file under its root is read directly, otherwise through ProjectVersionAccess. The
         * version's release becomes the context release.
         */
        private BatchFile getBatchFile( VersionName v, String name ){
            Dependencies.EffectiveProjectVersion epv = Dependencies.get(ctx).queryEffectiveProjectVersion(v);
            if( epv != null ){
                FileSystemMaster.Master m = epv.getFileSystemInfo();
                if (m != null) {
                    File root = m.getRoot();
                    File file = new File(root, "cfg/batchs/" + name + SUFFIX);
                    // When the file is missing, control drops after this warning to the warning at
                    // the end, and null is returned.
                    if (file.exists())
                        return getBatchFile(file, v.getReleaseName());
                    else
                        MessageHandler.get(ctx).Warning(file + " not found in " + v);
                }
                else{
                    // No file system info, so the file is fetched through ProjectVersionAccess;
                    // when no access exists either, control falls through to return null.
                    ProjectVersionAccess pva;
                    if ((pva = ProjectVersionAccess.getAccess(ctx, v)) != null)
                        return getBatchFile(pva, name);
                }
            }
            MessageHandler.get(ctx).Warning("project " + v + " not found");
            return null;
        }

        /**
         * The reader is closed in finally even if parsing throws. An IOException from opening or
         * closing the file is reported as an error and gives null; read errors are handled inside
         * getBatchFileFromData.
         */
        public BatchFile getBatchFile(File f, String relName) {

            try {
                BufferedReader r = new BufferedReader( new FileReader(f) );
                try{
                    return getBatchFileFromData(r, relName);
                }finally{
                    r.close();
                }
            } catch (IOException io) {
                MessageHandler.get(ctx).Error( "cannot read " + f );
            }
            return null;
        }

        /**
         * A missing file only warns: the null data then yields an empty Simple, so the caller gets
         * an empty batch rather than null.
         */
        private BatchFile getBatchFile(ProjectVersionAccess pva, String name ){
            String file = "cfg/batchs/" + name + SUFFIX;
            String data = pva.getFileData(file);
            if( data == null )MessageHandler.get(ctx).Warning( file + " not found in " + pva);
            return getBatchFileFromData(data, pva.getRelease().getReleaseName());
        }

        /**
         * Unlike the project version lookup, a missing file here is reported as an error, not a
         * warning.
         */
        public BatchFile getBatchFile(File projectbase, String ctxrel, String name) {
            String file = "cfg/batchs/" + name + SUFFIX;
            File f = new File( projectbase, file);
            if( f.exists())return getBatchFile(f, ctxrel);
            MessageHandler.get(ctx).Error( f + " not found" );
            return null;
        }

        /**
         * Null data gives an empty Simple instead of null; an exception from closing the in-memory
         * reader is ignored.
         */
        public BatchFile getBatchFileFromData(String data, String ctxrel) {
            if( data == null )return new BatchFile.Simple();
            BufferedReader sr = new BufferedReader( new StringReader(data));
            try{
                return getBatchFileFromData(sr, ctxrel);
            } finally{
                try{
                    sr.close();
                }catch(IOException e){
                }
            }
        }


        /**
         * The context release is resolved once, before any line is read. The factory is chosen on
         * the first line, so empty input creates no factory and returns null. Any IOException,
         * including those thrown by addLine, discards the whole batch.
         */
        public BatchFile getBatchFileFromData(BufferedReader r,
                                              String ctxrel){
            Factory f = null;
            ctxrel = getContextRelease(ctxrel);


            try{

                String s;

                while ((s = r.readLine()) != null) {

                    if (f == null){
                        // an optional leading "class=" line selects the factory
                        if( s.startsWith("class=")){
                            try{
                                // Six is the length of "class=", so only the trimmed class name
                                // remains.
                                String c = s.substring( 6).trim();
                                Class cl = Class.forName(c);
                                if( cl == null ){
                                    MessageHandler.get(ctx).Error( "batch factory class not found");
                                    return null;
                                }
                                // The class must implement Factory and have a public no-argument
                                // constructor; a missing class, a failed instantiation or a failed
                                // cast ends up in the catch below and gives null.
                                f = (BatchFile.Factory) cl.newInstance();
                                f.start(this, ctxrel );
                                // The "class=" line itself is never passed to addLine, and start
                                // has already been called for this factory.
                                continue;

                            }catch(Exception e){
                                MessageHandler.get(ctx).Error( "error in batch factory class", e);
                                return null;
                            }
                        }
                        else{
                            // With the default factory the first line is real content, so it goes
                            // on through addLine below.
                            f = new DefaultFactory();
                        }
                        f.start(this, ctxrel );
                    }
                    f.addLine(s);
                }
            } catch (IOException e) {
                MessageHandler.get(ctx).Error( "cannot evaluate datastream");
                return null;
            }
            return f == null ? null : f.finish();
        }

        /**
         * Default line parser: every line that is neither skipped nor empty adds one or more
         * CommandSupport entries to a shared list.
         */
        public static class DefaultFactory implements BatchFile.Factory{

            String ctxrel;
            BatchFileFactory bjf;
            /**
             * finish wraps this same list, so start must run first or it is still null.
             */
            List commands;

            public void start( BatchFileFactory bjf, String ctxrel){
                this.bjf = bjf;
                this.ctxrel = ctxrel;
                commands = new ArrayList();
            }

            public BatchFile finish(){
                return new BatchFile.Support(commands);
            }

            /**
             * Trims the line, drops lines that ProjectVersionAccess.skipLine rejects and cuts off
             * a trailing "#" comment. For example, "copy -force src=a dest=<rel>" with ctxrel
             * "7.1" gives command copy with {force=true, src=a, dest=7.1}.
             */
            public void addLine( String line ) throws IOException{

                Map params = new HashMap();
                String cmd = null;
                int i;

                line = line.trim();

                if( ProjectVersionAccess.skipLine(line) )return;

                // Only a "#" after the first character cuts the line; one at index 0 is left to
                // skipLine and the parser.
                if ((i = line.indexOf("#")) > 0) line = line.substring(0, i);

                CmdInt.Parser pa = new CmdInt.Parser(line);

                // Each non-null array returned by parse becomes its own command, so one line can
                // add several commands.
                while (!pa.end()) {

                    String[] args;

                    if ((args = pa.parse()) != null) {

                        // An empty array means there is no command name; the IOException then
                        // makes getBatchFileFromData return null.
                        if (args.length > 0) {
                            cmd = args[0];
                            params = new HashMap();
                            for (i = 1; i < args.length; i++) {
                                String p = args[i];
                                String v = "";
                                // A "-name" flag becomes name=true.
                                if( p.startsWith( "-")){
                                    p = p.substring( 1 );
                                    v = "true";
                                }
                                else{
                                    int ix;
                                    // The index must be greater than 0: a bare word like "verbose"
                                    // becomes verbose with an empty value, and "=a" stays a key
                                    // with an empty value.
                                    if( (ix = p.indexOf('=')) > 0 ){
                                        v = p.substring(ix + 1);
                                        p = p.substring(0, ix);
                                    }
                                }
                                if( p != null && v != null){
                                    // Only a value that is exactly "<rel>" is replaced; "x<rel>"
                                    // stays as written.
                                    if (v.equals("<rel>")) {
                                        if( ctxrel == null )throw new IOException("no context release set");
                                        v = ctxrel;
                                    }
                                    params.put(p, v);
                                }
                            }
                            BatchFile.Command c = new BatchFile.CommandSupport(cmd, params);
                            commands.add(c);
                        } else throw new IOException("command name missing");
                    }
                }
            }
        }




        /**
         * Command-line entry: options set the project, release and standard settings, then every
         * remaining argument is resolved as a batch name and its commands are printed, with a
         * warning for names that resolve to nothing.
         */
        public static void main(String[] args) {
            int c = 0;
            int argc = args.length;

            StdArgHandler std = new StdArgHandler(9);
            Context ctx = std.ctx;
            MessageHandler msg = std.msg;
            Dependencies.get(ctx);
            Settings settings = Settings.get(ctx);
            ContextFactory fac = ContextFactory.get(ctx);

            msg.setAbortOnError(true);

            File depotroot = null;
            File root = null;

            // Any prefix of "help", such as "h" or "he", prints the usage text.
            if (argc == 0 || "help".startsWith(args[0])) {

                System.out.println("evaluate project lists:");
                System.out.println("  Syntax: [help] | <options> [<project> <release> ]");
                System.out.println("  Options:");
                std.help();
                System.out.println("    -p <project>          project context");
                System.out.println("    -r <release>          release context");
                return;
            }

            settings.setupJaproEnv(new File("."));

            // Option letters can be combined. Each letter takes its own next argument in order, so
            // "-pr core 7.1" sets project core and release 7.1.
            while (argc > c && args[c].startsWith("-")) {
                String opt = args[c++];
                for (int i = 1; i < opt.length(); i++) {
                    switch (opt.charAt(i)) {
                    case 'p':
                        if (argc > c) {
                            settings.setProject(args[c++]);
                        } else std.Error("project missing");
                        break;
                    case 'r':
                        if (argc > c) {
                            settings.setRelease(args[c++]);
                        } else std.Error("release missing");
                        break;
                    default:
                        // Other letters go to the standard handler, which returns the updated
                        // argument index.
                        c = std.handleArg(opt.charAt(i), args, c);
                    }
                }
            }

            depotroot = settings.getDepotRoot();
            if (!depotroot.isDirectory())
                std.Error("depot root " + depotroot + " is no directory");


            ReleaseName name = null;
            // The project context needs both values. Since getContextRelease checks the project
            // first, the project's release wins over the plain release context set below.
            if (settings.getRelease() != null && settings.getProject() != null) {
                name = new ReleaseName(settings.getProject(), settings.getRelease());
                fac.setProjectContext(name);
            }

            if (settings.getRelease() != null) {
                fac.setReleaseContext(settings.getRelease());
            }


            // If depot use is not enabled, file system access is turned on.
            if (!settings.useDepot())
                settings.setUseFileSystem(true);

            if (depotroot != null ) {
                // Batch files are then also looked up in depotroot/meta.
                fac.setWorkSpaceRoot(depotroot);
            }

            while ((argc - c) > 0) {
                String batch = args[c++];
                msg.Out("LN", "batch " + batch + ": ");
                BatchFile b = fac.getBatchFile(batch);
                if( b == null ){
                    msg.Warning("batch file not found");
                    continue;
                }
                for( Iterator i = b.commands(); i.hasNext();){
                    Command cmd = (Command) i.next();
                    msg.Out( "CO", "  " + cmd.getCommand() + ": " + cmd.getParameterMap() );
                }
            }

        }
    }




}
