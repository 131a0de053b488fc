/*
 * Builds a metamodel report from command-line options and writes it to a file as Word 2003 XML or
 * OpenDocument. The main method parses "-name=value" arguments over a set of defaults and passes
 * them all to createReport. That method opens a repository connection, applies locale, credentials
 * and an optional workspace, and fills a DataSelection from the options. A generator class loaded
 * by name turns the selection into a Report, which a document generator chosen by format then
 * streams into the output file. Any exception is logged rather than rethrown, and the connection
 * is closed at the end.
 */
package com.sap.ip.mmr.reports.tools;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.ConnectionSpec;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.mmrreports.DataSelection;
import com.sap.ip.mmr.mmrreports.MmrreportsPackage;
import com.sap.ip.mmr.mmrreports.OutputFormat;
import com.sap.ip.mmr.mmrreports.OutputFormatEnum;
import com.sap.ip.mmr.mmrreports.Report;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.reports.IDocumentGenerator;
import com.sap.ip.mmr.reports.IReportGenerator;
import com.sap.ip.mmr.reports.docgen.GeneratorOpenDocument;
import com.sap.ip.mmr.reports.docgen.GeneratorWord2003XML;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;

public class CreateReport {

    /**
     * The local variables hold the defaults, which matching arguments overwrite. The default is a
     * Word report of all data, named MMRReport.xml, in the current directory.
     */
    public static void main(String[] args) {
        String title = "Report of Metamodels/Metadata";
        String[] packages = null;
        boolean embeddingImages = true;
        String outputdir = ".";
        String reportname = "MMRReport.xml";
        OutputFormat outputFormat = OutputFormatEnum.MSWORD;
        String generatorClassName = "com.sap.ip.mmr.reports.repgen.GeneratorMetamodels";
        String language = null;
        String filter = null;
        String workspacePath = null;
        String username = null;
        String password = null;

        for (int i = 0; i < args.length; i++) {
            // Any argument lacking the leading dash stops parsing at once, prints usage and
            // creates no report. An empty argument would throw here, because charAt(0) has no
            // character to read.
            if (args[i].charAt(0) != '-') {
                System.err.println("Parameter must start with a - sign: " + args[i]);
                System.err.println();
                writeUsage();
                return;
            }
            String param = getParameter(args[i]);
            String value = getValue(args[i]);
            if (param == null) {
                writeUsage();
                return;
            }

            // Names match case-insensitively, so "-TITLE=x" also sets title. A name matching no
            // branch is skipped without a message, and a repeated option keeps its last value.
            if (param.compareToIgnoreCase("title") == 0) {
                title = value;
            } else if (param.compareToIgnoreCase("packages") == 0) {
                // For "-packages=a;b" this gives {"a", "b"}. Each entry becomes one package name
                // in the data selection.
                packages = value.split(";");
            } else if (param.compareToIgnoreCase("embeddingImages") == 0) {
                // Boolean.valueOf ignores case and yields false for anything other than "true",
                // including a missing value. So "-embeddingImages" alone turns embedding off.
                embeddingImages = Boolean.valueOf(value).booleanValue();
            } else if (param.compareToIgnoreCase("outputdir") == 0) {
                outputdir = value;
            } else if (param.compareToIgnoreCase("reportname") == 0) {
                reportname = value;
            } else if (param.compareToIgnoreCase("outputformat") == 0) {
                outputFormat = OutputFormatEnum.forName(value);
            } else if (param.compareToIgnoreCase("generator") == 0) {
                generatorClassName = value;
            } else if (param.compareToIgnoreCase("language") == 0) {
                language = value;
            } else if (param.compareToIgnoreCase("filter") == 0) {
                filter = value;
            } else if (param.compareToIgnoreCase("workspacePath") == 0) {
                workspacePath = value;
            } else if (param.compareToIgnoreCase("username") == 0) {
                username = value;
            } else if (param.compareToIgnoreCase("password") == 0) {
                password = value;
            }
        }

        CreateReport createReport = new CreateReport();
        // Reached only when every argument starts with a dash, and runs with whatever defaults
        // were not overridden.
        createReport.createReport(title, outputdir, reportname, packages, embeddingImages, outputFormat,
                generatorClassName, language, filter, workspacePath, username, password);
    }

    public static void writeUsage() {
        System.err.println("Usage: CreateReport [-options]");
        System.err.println("options include:");
        System.err.println("    -title=[text of the report title]");
        System.err.println("    -packages=[;-separated list of package names]");
        System.err.println("    -embeddingImages=[true|false]");
        System.err.println("    -workspacePath=[path to a workspace or jar]");
        System.err.println("    -outputdir=[path to output directory]");
        System.err.println("    -reportname=[filename of report]");
        System.err.println("    -outputformat=[msword|OpenDocument]");
        System.err.println("    -generator=[classname of generator]");
        System.err.println("    -filter=[filter expression]");
        System.err.println("    -language=[e.g. en or de]");
        System.err.println("    -username=[user name for web server document read]");
        System.err.println("    -password=[password for web server document read]");
    }

    /**
     * The value is everything after the first '='. "-filter=a=b" gives "a=b", and an argument with
     * no '=' gives null.
     */
    public static String getValue(String arg) {
        String value = null;
        int index = arg.indexOf('=');
        if (index >= 0) {
            value = arg.substring(index + 1);
        }
        return value;
    }

    /**
     * The name is taken from after the leading character up to the first '=', or to the end when
     * there is none. "-outputdir=/tmp" gives "outputdir", and "-title" gives "title".
     */
    public static String getParameter(String arg) {
        String param = null;
        int index = arg.indexOf('=');
        if (index < 0) {
            param = arg.substring(1);
        } else {
            param = arg.substring(1, index);
        }
        return param;
    }

    /**
     * Null for language, username, password, workspacePath, filter or packages means that setting
     * is left as the connection or data selection already has it. The exception is filter, which
     * is passed on as null.
     */
    public void createReport(String title, String outputdir, String reportname,
            String[] packages, boolean embeddingImages, OutputFormat outputFormat, String generatorClassName,
            String language, String filter,
            String workspacePath, String username, String password) {
        String method = "createReport(...)";
        IConnection cx = null;

        try {

            ConnectionSpec cxs = new ConnectionSpec();
            // Redirect the log output to the console and restrict its severity.
            Repository.getCategory().addLog(cxs.createConsoleLog());
            Repository.getCategory().setEffectiveSeverity(400);
            ConnectionFactory cxf = ConnectionFactory.getConnectionFactory();
            // The connection spec changes below are made on the opened connection's own spec,
            // through getConnectionSpec. They are not made on cxs.
            cx = cxf.getConnection(cxs);

            if (language != null) {
                cx.getConnectionSpec().setLocale(new Locale(language));
            }

            if (username != null) {
                cx.getConnectionSpec().setUserName(username);
            }
            if (password != null) {
                cx.getConnectionSpec().setPassword(password);
            }

            if (workspacePath != null) {
                // The same path is passed as both arguments. A null result leaves the connection
                // without an extra workspace, and the report still runs.
                IWorkspace w = WorkspaceFactory.createWorkspaceDirectoryOrJar(workspacePath, workspacePath);
                if (w != null) {
                    RepositoryServer.getRepositoryServer().registerWorkspace(w);
                    cx.getConnectionSpec().getWorkspaces().add(w);
                }
            }

            // The MMRReports package supplies the factory for the DataSelection that carries every
            // report option to the generator.
            MmrreportsPackage mmrReportsPackage = (MmrreportsPackage) cx.selectRefPackage(new String[]{"MMRReports"});
            DataSelection ds = mmrReportsPackage.getDataSelection().createDataSelection();

            ds.setDescription(title);

            if (packages != null) {
                List pkgs = ds.getPackages();
                for (int i = 0; i < packages.length; i++) {
                    pkgs.add(packages[i]);
                }
            }

            ds.setEmbeddingImages(embeddingImages);
            ds.setFormat(outputFormat);
            ds.setGeneratorClassName(generatorClassName);
            ds.setFilter(filter);

            // The selection also records the generator class name. The class actually used is the
            // one loaded here.
            IReportGenerator reportGenerator = getReportGenerator(generatorClassName);
            Report report = reportGenerator.createReport(cx, ds);

            // With the defaults this is "./MMRReport.xml". Any existing file at that path is
            // overwritten.
            File f = new File(outputdir + '/' + reportname);
            FileOutputStream fos = new FileOutputStream(f);

            IDocumentGenerator generator = null;
            // Only the two known formats get a document generator. Any other format leaves the
            // created output file empty and prints a message.
            if (outputFormat.equals(OutputFormatEnum.MSWORD)) {
                generator = new GeneratorWord2003XML();
            } else if (outputFormat.equals(OutputFormatEnum.OPEN_DOCUMENT)) {
                generator = new GeneratorOpenDocument();
            }
            if (generator != null) {
                generator.generateDocument(report, fos);
            } else {
                System.err.println("Unsupported Format: " + outputFormat.toString());
            }

        } catch (Exception t) {
            // The throwable goes to the connection's repository category when a connection exists.
            // Otherwise it goes to the static repository category, as when connecting itself
            // failed.
            if (cx != null) {
                cx.getRepository().writeThrowableToCategory(method, t);
            } else {
                Repository.writeThrowableToCategoryStatic(method, t);
            }
        } finally {
            // Runs on success and on failure, so every connection that was obtained is closed.
            if (cx != null) {
                cx.close();
            }
        }
    }

    // Instantiates the report generator by its class name
    public static IReportGenerator getReportGenerator(String generatorClassName) {
        String method = "getReportGenerator(String generatorClassName)";
        IReportGenerator rg = null;
        try {
            // The class must be on the classpath, be an IReportGenerator and have a public
            // no-argument constructor. Otherwise the catch blocks log the throwable and leave rg
            // null.
            Class c = Class.forName(generatorClassName);
            rg = (IReportGenerator) c.newInstance();
        } catch (Exception t) {
            Repository.writeThrowableToCategoryStatic(method, t);
        } catch (Error t) {
            Repository.writeThrowableToCategoryStatic(method, t);
        }
        // Null here means loading failed. createReport does not check for it, so its later call on
        // rg fails and is logged by createReport's own catch block.
        return rg;
    }

}
