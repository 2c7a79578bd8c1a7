/*
 * Static helpers for the dialog extension: debug and error logging, error reporting to
 * ActionScript through a context, conversion of ActionScript arrays to Java arrays, and lookup of
 * the view the AIR runtime draws into. ID and context are static, so every caller shares whatever
 * was set last.
 */
package com.elsarix.extension.dialog.util;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.elsarix.extension.dialog.events.ExtensionEvent;

/**
 * Logging, error reporting and conversions shared by the extension. DialogExtension.createContext
 * sets ID and context.
 */
public class FREUtils
{
	public static String		ID			= "";
	public static FREContext	context		= null;
	
	
	/**
	 * Logs to Android's log. The format is applied only when arguments are given.
	 */
	public static void log( String tag, String format, Object... args )
	{
		// Without arguments the format is logged as is, so a message such as "100% done" cannot
		// make String.format throw.
		Log.d( ID, tag + ": " + (args.length > 0 ? String.format( format, args ) : format) );
	}
	
	
	public static void handleException( Exception e )
	{
		Log.e( ID, "Exception: " + e, e );
	}
	
	
	/**
	 * Logs the exception and, where a context is given, reports its message as an extension error.
	 */
	public static void handleException( FREContext context, Exception e )
	{
		handleException( e );
		if (context != null)
		{
			// The message may be null for an exception made without one; it is sent unchanged as
			// the event's level.
			context.dispatchStatusEventAsync( ExtensionEvent.ERROR, e.getMessage() );
		}
	}
	
	
	public static String[] GetObjectAsArrayOfStrings( FREArray array )
	{
		// The long length is narrowed to int, and elements are read by index, so the result keeps
		// ActionScript order.
		String[] result = new String[ (int) array.getLength() ];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = array.getObjectAt( i ).getAsString();
		}
		return result;
	}
	
	
	public static int[] GetObjectAsArrayOfNumbers( FREArray array )
	{
		int[] result = new int[ (int) array.getLength() ];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = array.getObjectAt( i ).getAsInt();
		}
		return result;
	}
	
	
	/**
	 * The view that the AIR runtime draws into: the first child of the content view of the
	 * context's activity.
	 */
	public static View getAIRWindowSurfaceView()
	{
		ViewGroup content = (ViewGroup) context.getActivity().findViewById( android.R.id.content );
		// Relies on the static context having been set; while it is still null this throws
		// NullPointerException.
		return content.getChildAt( 0 );
	}
}
