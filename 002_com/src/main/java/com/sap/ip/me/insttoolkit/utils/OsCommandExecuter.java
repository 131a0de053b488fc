package com.sap.ip.me.insttoolkit.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class OsCommandExecuter {

	/**
	 * Executes an operating system command on the commandline.
	 * The command should print out its results on the stoud (System.out)
	 * 
	 * @param commandName the command to execute on the OS commandline
	 * @param params parameters for the command
	 * @return the returnValue from the OS command when stopped; -1 if the command cannot be started or its output cannot be read; or 0 if interrupted
	 */
	public static int executeCommand(String commandName, String[] params)
	{
		// The command name comes first, then the params. For XCOPY with six params the array has
		// seven elements.
		String[] cmd = new String[params.length + 1];
		int returnCode = 0;;

		cmd[0] = commandName;
		for (int i = 0; i < params.length; ++i)
		{
			cmd[i+1] = params[i];
		}

		try
		{
			// The array form passes each element as one argument, so a path containing spaces
			// stays a single argument.
			Process startedProgram = Runtime.getRuntime().exec(cmd);

			BufferedReader input = new BufferedReader(new InputStreamReader(startedProgram.getInputStream()));
			String line = null;
			// Standard output is read to its end before waitFor, so the child cannot block on a
			// full output pipe.
			while ((line = input.readLine()) != null)
			{
				System.out.println(line);
			}
			startedProgram.waitFor();
			input.close();
			
			returnCode = startedProgram.exitValue();
		} 
		catch (IOException ioException)
		{
			ioException.printStackTrace();
			returnCode = -1;
		} 
		catch (InterruptedException iexc)
		{
			iexc.printStackTrace();
		}
		return returnCode;
	}

	/**
	 * just some tests
	 */
	public static void main(String[] args)
	{

		String[] params = new String[]{"-d", "TESTDB", "-u", "DBA,DBA", "medium_put","TESTDB","TESTDB","FILE","DATA","0","8","YES"};
		
		executeCommand("dbmcli", params);		

	}

}
