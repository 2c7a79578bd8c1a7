/*
 * Builds the JSON text of an unzip event from its source, destination and message; if building
 * fails, the exception goes to FREUtils.handleException and the empty text it started with is
 * returned.
 */
package com.elsarix.extension.expansionfiles.ziputils.events;

import com.elsarix.extension.expansionfiles.util.FREUtils;

import org.json.JSONObject;

/**
 * The JSON payload of the unzip events.
 */
public class ZipUtilsEvent
{
	public static String formatForEvent( String source, String destination, String message )
	{
		String eventObject = "";
		try
		{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put( "source", source );
			jsonObj.put( "destination", destination );
			jsonObj.put( "message", message );

			eventObject = jsonObj.toString();
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return eventObject;
	}
}
