/*
 * Wraps a download state code in a JSON object; state 4 gives {"state":4}.
 */
package com.elsarix.extension.expansionfiles.events;

import com.elsarix.extension.expansionfiles.util.FREUtils;

import org.json.JSONObject;

/**
 * The JSON payload of the download's state events.
 */
public class ExpansionFilesEvent
{
	public static String formatStateForEvent( int state )
	{
		String eventObject = "";
		try
		{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put( "state", state );

			eventObject = jsonObj.toString();
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		// If building the JSON fails, the error is logged and eventObject's initial value is
		// returned.
		return eventObject;
	}
}
