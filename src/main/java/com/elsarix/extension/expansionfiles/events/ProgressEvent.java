/*
 * Copies four fields of the downloader's progress snapshot into a JSON string for ActionScript's
 * progress events.
 */
package com.elsarix.extension.expansionfiles.events;

import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

import org.json.JSONObject;

/**
 * The JSON payload of the download's progress events.
 */
public class ProgressEvent
{
	public static String formatForEvent( DownloadProgressInfo progress )
	{
		String eventObject = "";
		try
		{
			JSONObject jsonObj = new JSONObject();
			// A null progress throws here; the catch logs it and the caller gets eventObject's
			// initial value.
			jsonObj.put( "overallTotal", progress.overallTotal );
			jsonObj.put( "overallProgress", progress.overallProgress );
			jsonObj.put( "timeRemaining", progress.timeRemaining );
			jsonObj.put( "currentSpeed", progress.currentSpeed );

			eventObject = jsonObj.toString();
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return eventObject;
	}
}
