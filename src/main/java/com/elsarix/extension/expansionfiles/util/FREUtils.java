package com.elsarix.extension.expansionfiles.util;

import android.util.Log;

/**
 * Logging and error reporting shared by the expansion-files extension.
 */
public class FREUtils
{
	public static String ID = "com.elsarix.ExpansionFiles";


	/**
	 * Logs to Android's log. The format is applied only when arguments are given.
	 */
	public static void log( String tag, String format, Object... args )
	{
		Log.d( ID, tag + ": " + (args.length > 0 ? String.format( format, args ) : format) );
	}


	public static void handleException( Exception e )
	{
		Log.e( ID, "Exception: " + e, e );
	}
}
