package com.sap.ip.basecomps.test;

import com.sap.ip.buildTools.misc.Debug;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The test environment contains all test cases for testing a new build.
 * The main environment provides an environment for connecting the Test object from
 * each package.
 * Each tets environment is build as a command; so it can be called from other
 * environments.
 * Each test env defines a own class for this environment. This class extends
 * CmdInt.Interpreter. The constructor defines an array of commands to be used in
 * this environment. There should be a command 'test [all]' (for all test cases)
 * and a command 'help' (for an overview of all test cases).
 * To create an environment one has to extend the abstract class
 * CmdInt.Interpreter. The constructor then has to call the super class with
 * a name, a description and the array of registered commands:
<pre>
 public class Test extends CmdInt.Interpreter
 {
     public Test()
     {
         super("shl", "Test System for String Handling Lib", c);
     }
     private static final CmdInt.Command[] c = new CmdInt.Command[] {
         (...)
         new TestCmd(),
         new CmdInt.Interpreter.QuitCmd()
     };
 }
 </pre>
 * In addition the test environment has to be added to the main test system
 * with MainTestEnv.addTestEnv().
 */
public class Test extends CmdInt.Interpreter
{
	public Test() {
		super("my", "Test System", c);
		System.out.println("test env 'my' created");
	}
	
	public static void main(String[] args) {
		if (args.length > 0) {
			try {
				// "-c file" runs the file and then continues interactively; "file" runs only the
				// file; no arguments gives an interactive session. A missing file is reported
				// through the IOException handler.
				if (args[0].equals("-c")) {
					if (args.length > 1) {
						// A file reader is not interactive, so the script runs without prompts.
						MainTestEnv.TestEnv(new CmdInt.CmdReader(new FileInputStream(args[1])));
						// switch to interactive mode
						MainTestEnv.TestEnv();
					} else {
						System.err.println("filename missing");
					}
				} else {
					MainTestEnv.TestEnv(new CmdInt.CmdReader(new FileInputStream(args[0])));
				}
			} catch (IOException e) {
				System.out.println(e.getMessage());
			}
		} else {
			MainTestEnv.TestEnv();
		}
	}
	/**
	 * Must stay above the static block. Static members initialize in textual order, and new Test()
	 * needs c already set.
	 */
	static final CmdInt.Command[] c = new CmdInt.Command[] {
	    new TestCmd(),
	    new PackageCmd(),
	    new ErrorCmd(),
        new CmdInt.Interpreter.QuitCmd() // every test env has to contain this cmd
	};
	/**
	 * Register this test environment in the main test environment.
	 */
	static
	{
	    // Runs once, when Test is initialized, for example through main or "load" with this class
	    // name.
	    MainTestEnv.addTestEnv(new Test());
	}
	/**
	 * getPackage is protected in ClassLoader; this subclass only makes it callable. A package not
	 * yet defined gives null, printed as "null".
	 */
	static class DEBUG_SapClassLoader extends ClassLoader {
		DEBUG_SapClassLoader(ClassLoader parent) {
			super(parent);
		}
		Package getP(String name) {
			return getPackage(name);
		}
	}
	
	/**
	 * A command which prints the packages with the given names.
	 */
	static class PackageCmd extends CmdInt.Interpreter.SimpleCommand {

		public PackageCmd() {
			super("package", "{<name>}", "get package");
		}
		public int Exec(final CmdInt.Interpreter cmdint, String[] args) {
			for (int i=1; i<args.length; i++) {
			    // A new loader per name, with the command's own loader as parent.
			    System.out.print(new DEBUG_SapClassLoader(getClass().getClassLoader()).getP(args[i]));
			}
			System.out.println();
			return CmdInt.OK;
		}
	}
	
	/**
	 * A command which echoes its arguments.
	 */
	static class TestCmd extends CmdInt.Interpreter.SimpleCommand {
	
		public TestCmd() {
			super("test", "{<args>}", "echo args");
		}
		public TestCmd(String name) {
			super(name, "{<args>}", "echo args");
		}
		public TestCmd(String name, String help) {
			super(name, "{<args>}", help);
		}
		
		public int Exec(final CmdInt.Interpreter cmdint, String[] args) {
			for (int i=1; i<args.length; i++) {
				if (i>1) System.out.print(" ");
				System.out.print(args[i]);
			}
			System.out.println();
			return CmdInt.OK;
		}
	}
	
	static class ErrorCmd extends CmdInt.Interpreter.SimpleCommand {
	    
	    public ErrorCmd() {
	        super("error", "<component> {<args>}", "log error");
	    }
	    public int Exec(final CmdInt.Interpreter cmdint, String[] args) {
	        // Error throws, so args[1] exists below. The message joins the remaining words with
	        // single spaces and is empty if none follow.
	        if (args.length < 2) Error("component missing");
	        Debug deb = Debug.getDebug(args[1]);
	        String msg = "";
	        for (int i=2; i<args.length; i++) {
	            if (i>2) msg += " ";
	            msg += args[i];
	        }
	        // A new Exception carries the current stack trace for the error log.
	        deb.errorLog(msg, new Exception());
	        return CmdInt.OK;
	    }
	}
}
