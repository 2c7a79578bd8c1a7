/*
 * Builds the JSON for OBB state events from the file's kind, its version and a state code, leaving
 * out fileSize; a null file is caught and logged and yields eventObject's initial value.
 */
package com.elsarix.extension.expansionfiles.obbutils.events;

import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.util.FREUtils;

import org.json.JSONObject;

/**
 * The JSON payload of the OBB state events: the file and the state the system reported.
 */
public class OBBUtilsEvent
{
	public static String formatStateForEvent( ExpansionFile file, int state )
	{
		String eventObject = "";
		try
		{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put( "isMain", file.isMain );
			jsonObj.put( "fileVersion", file.fileVersion );
			jsonObj.put( "state", state );

			eventObject = jsonObj.toString();
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return eventObject;
	}
}
