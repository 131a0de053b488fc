package com.sap.ip.basecomps.test;

import com.sap.ip.buildTools.misc.Debug;

import java.io.PrintStream;
import java.util.Iterator;

/**
 * The test environment contains all test cases for testing a new build.
 * The main environment provides an environment for connecting the Test object from
 * each package.
 * Each tets environment is build as a command; so it can be called from other
 * environments.
 * Each test env defines a own class for this environment. This class extends
 * CmdInt.Interpreter. The constructor defines an array of commands to be used in
 * this environment. There should be a command 'test [all]' (for all test cases)
 * and a command 'help' (for an overview of all test cases). Each test env
 * registers itself to the main env (addTestEnv(new Test_EnvName())).
 *
 * Command: load class(es) -> loads the class after statical initialization
 */
public class MainTestEnv extends CmdInt.Interpreter
{
    /**
     * Add a test environment to the main test environment.
     * An existing command with the same name is replaced.
     * @see Test
     */
    public static void addTestEnv(CmdInt.Interpreter env)
    {
        // The command is registered under the environment's name. An existing entry with that name
        // is replaced.
        mainenv.addCommand(env);
    }
    public static void removeTestEnv(CmdInt.Interpreter env)
    {
        mainenv.removeCommand(env);
    }
    public static void removeTestEnv(String name)
    {
        mainenv.removeCommand(name);
    }
    /**
     * Start the main test environment. No command is passed, so the user
     * can use stdin to interact with it. The function returns when the
     * user quits or ends the environment.
     */
    public static void TestEnv()
    {
        // The welcome text was passed as the help argument, so getHelp returns it.
        System.out.println(mainenv.getHelp());
        // Reads from System.in with prompts until quit or end of input.
        mainenv.Interpret();
    }
    /**
     * Start the main test environment with a command script.
     * The script is passed as CmdReader. The function returns when
     * script ends.
     * @see CmdReader
     * @see TestEnv()
     */
    public static void TestEnv(CmdInt.CmdReader stdin)
    {
        mainenv.Interpret(stdin);
    }

    /**
     * Private: the only instance is mainenv.
     */
    private MainTestEnv()
    {
        super("tst", "*** Welcome to the main test system ***", c);
        System.out.println("main test env created");
    }

    /**
     * Must stay above mainenv. Static fields initialize in textual order, and the constructor
     * would otherwise receive c while it is still null.
     */
    static final CmdInt.Command[] c = new CmdInt.Command[] {
        new LoadCmd(),
    	new DebCmd(),
    	new EchoCmd(),
        new CmdInt.Interpreter.QuitCmd()
    };
    
    private static CmdInt.Interpreter mainenv=new MainTestEnv();

    /**
     * A command which echoes its arguments.
     */
    public static class EchoCmd extends CmdInt.SimpleCommand
    {
        public EchoCmd()
        {
            super("echo","{<text>}","echo arguments");
        }
        public int Exec(CmdInt.Interpreter cmdint, String[] args)
        {
            for (int i=1; i<args.length; i++)
            {
                System.out.print((i>1?" ":"")+args[i]);
            }
            System.out.println();
            return CmdInt.OK;
        }
    }
    
	/**
	 * A command to present debug information and controll debug status for a test task.
	 * print debug keys and levels and set debug levels
	 */
	public static class DebCmd extends CmdInt.Interpreter.SimpleCommand {
			
		public DebCmd() {
			super("debug", "[key [on|off|console]]", "get/set debug mode");
		}
				
		/**
		 * Exec method of the command.
		 */	
		public int Exec(final CmdInt.Interpreter cmdint, String[] args) {
			// -f must come directly after the command name. It is shifted away so key and level
			// keep the same indices with or without it.
			boolean force=false;
			
			// check for -f option
			if (args.length > 1 && args[1].equals("-f")) {
				args=CmdInt.shiftArgs(args);
				force=true;
			}
							
			// check args [key [level]]
			if (args.length > 3) {				
				// After -f is removed, at most a key and a level may follow. TooManyArguments
				// throws.
				TooManyArguments();
			}
													
			if (args.length == 1) {
				// no args given print all keys and levels
				Iterator i=Debug.getDebugKeys();
				while (i.hasNext()) {
					String n=(String) i.next();
					// queryDebug(n) is called before the static getLevel() for each key, and the
					// printed state is read afterwards.
					Debug.queryDebug(n);
					System.out.println("  "+n+": "+(Debug.getLevel()>0?"on":"off"));
				}
			} else {
				// one or more args given
				Debug d;
				if (force) {
					d = Debug.getDebug(args[1]);
				} else {
					d = Debug.queryDebug(args[1]);
				}
				if (d != null) {
					if (args.length==2) {
						PrintStream out = System.out;
						out.println("debug for "+args[1]+" is "+Debug.debuglevels[Debug.getLevel()]);
					} else { 
						// args=[x, key, value]
						if (args[2].equals("on")) {
							// "on" sets level 1; "console" also turns on console logging; "off"
							// resets both. Any other word is passed as text to setDebugLevel.
							d.setDebugLevel(1);
						} else if (args[2].equals("console")) {
							d.setDebugLevel(1);
							d.setConsoleLog(true);
						} else if (args[2].equals("off")) {
							d.setDebugLevel(0);
							d.setConsoleLog(false);
						} else {
							// set level given in file line
							d.setDebugLevel(args[2]);
						}
					}
				} else {
					System.out.println(" debug key '"+args[1]+"' not used");
				}
			}
			return CmdInt.OK;
		}
	}
    
    public static class LoadCmd extends CmdInt.SimpleCommand
    {
        public LoadCmd()
        {
            super("load","<class> {<class>}","load classes");
        }
        public int Exec(CmdInt.Interpreter cmdint, String[] args)
        {
            // Error throws, so the loop always has at least one name.
            if (args.length < 2) Error("class name missing");
            for (int i=1; i<args.length; i++)
            {
                try
                {
                    // Class.forName initializes the class, running static blocks such as the one
                    // that registers a test environment. The first failure stops the command;
                    // classes loaded before it stay loaded.
                    Class.forName(args[i]);
                }
                catch (Exception e)
                {
                    Error("cannot load class "+args[i]+": "+e);
                }
            }
            return CmdInt.OK;
        }
    }
}
