/*
 * Static helpers for the expansion-files extension: logging under a fixed ID, which matches
 * ExpansionFilesExtension.ID, and conversion of ActionScript objects and arrays into the model
 * types the handlers pass on. Conversion failures throw and are caught by the calling handler.
 */
package com.elsarix.extension.expansionfiles.util;

import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.controller.DownloadFlags;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;

/**
 * Logging, error reporting and conversions shared by the expansion-files extension.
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
		// Only logs; unlike the dialog extension's helper, it sends no event to ActionScript.
		Log.e( ID, "Exception: " + e, e );
	}


	/**
	 * An ActionScript object with the properties isMain, fileVersion and fileSize.
	 */
	public static ExpansionFile GetObjectAsExpansionFile( FREObject object )
	{
		ExpansionFile file = new ExpansionFile();
		file.isMain = object.getProperty( "isMain" ).getAsBool();
		file.fileVersion = object.getProperty( "fileVersion" ).getAsInt();
		// ActionScript numbers arrive as doubles; the cast drops any fraction, so 10.9 becomes 10,
		// while whole sizes such as 1500000000 pass unchanged.
		file.fileSize = (long) object.getProperty( "fileSize" ).getAsDouble();
		return file;
	}


	/**
	 * An ActionScript object with the property downloadOverCellular.
	 */
	public static DownloadFlags GetObjectAsDownloadFlags( FREObject object )
	{
		DownloadFlags flags = new DownloadFlags();
		// Only this one property is read; every other option keeps its default.
		flags.downloadOverCellular = object.getProperty( "downloadOverCellular" ).getAsBool();
		return flags;
	}


	/**
	 * An ActionScript array of numbers, each taken as a byte.
	 */
	public static byte[] GetObjectAsArrayOfBytes( FREArray array )
	{
		byte[] result = new byte[ (int) array.getLength() ];
		for (int i = 0; i < result.length; i++)
		{
			// The cast keeps the low eight bits: 200 becomes -56, 300 becomes 44 and -1 stays -1.
			result[i] = (byte) array.getObjectAt( i ).getAsInt();
		}
		return result;
	}
}
