package com.elsarix.extension.dialog.events;

import com.elsarix.extension.dialog.util.FREUtils;

import org.json.JSONObject;

/**
 * Event type names and the JSON payload for date and time picker dialogs.
 */
public class DialogDateTimeEvent
{
	public static final String	SELECTED			= "dialog:datetime:selected";
	public static final String	CHANGED				= "dialog:datetime:changed";
	
	public static final String	DIALOG_DATE_CHANGED		= "dialog:date:changed";
	public static final String	DIALOG_DATE_SELECTED	= "dialog:date:selected";
	public static final String	DIALOG_TIME_SELECTED	= "dialog:time:selected";
	
	
	
    /**
     *
     * Format the dialog for passing to AIR
     *
     * @return the event data as a JSON string, or an empty string on failure
     */
    public static String formatDateTimeForEvent( int identifier, double timestamp )
    {
        String eventObject = "";
        try
        {
            JSONObject jsonObj = new JSONObject();
            // The payload has exactly two keys, "id" and "timestamp", and the timestamp is put
            // unchanged as a double.
            jsonObj.put( "id", identifier );
            jsonObj.put( "timestamp", timestamp );

            eventObject = jsonObj.toString();

        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return eventObject;
    }

}
