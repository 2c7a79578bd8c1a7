/*
 * Defines the event codes sent to AIR when an alert dialog closes or is cancelled, and builds
 * their JSON payload. The payload holds the dialog id, the pressed button index and up to two
 * input strings.
 */
package com.elsarix.extension.dialog.events;

import com.elsarix.extension.dialog.util.FREUtils;

import org.json.JSONObject;

public class DialogEvent
{    
	public static String	DIALOG_CLOSED		= "dialog:closed";
	public static String	DIALOG_CANCELLED	= "dialog:cancelled";
	
	
    public static String formatForEvent( int id, int buttonIndex )
    {
        // In this buttons-only form, both input fields are sent as empty strings.
        return formatForEvent( id, buttonIndex, "", "" );
    }
    
    public static String formatForEvent( int id, int buttonIndex, String inputA, String inputB )
    {
        String eventObject = "";
        try
        {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("id", id);
            jsonObj.put("value", buttonIndex);
            // Null inputs become empty strings, so inputA and inputB are present in every payload
            // that is built.
            jsonObj.put("inputA", inputA==null?"":inputA);
            jsonObj.put("inputB", inputB==null?"":inputB);

            eventObject = jsonObj.toString();

        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return eventObject;

    }

}
