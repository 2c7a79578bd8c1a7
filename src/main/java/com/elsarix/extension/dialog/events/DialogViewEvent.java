/*
 * Defines the dialog-view event codes and turns a view's state into JSON for AIR. The payload
 * holds the dialog id, a single index, and arrays of string values and integer indexes copied in
 * list order. Any exception goes to FREUtils.handleException, and an empty string is returned
 * instead.
 */
package com.elsarix.extension.dialog.events;

import com.elsarix.extension.dialog.util.FREUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogViewEvent
{
    public static final String  CLOSED      = "dialogview:closed";
    public static final String  CANCELLED   = "dialogview:cancelled";
    public static final String  SHOWN       = "dialogview:shown";
    public static final String  CHANGED     = "dialogview:changed";
    
    
    
    public static String formatForEvent( int identifier, int index )
    {
        // In this single-index form, both arrays are sent empty.
        return formatForEvent( identifier, index, null, null );
    }
    
    
    
    public static String formatForEvent( int identifier, int index, ArrayList<String> values, ArrayList<Integer> indexes )
    {
        String eventObject = "";
        try
        {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("id", identifier);
            jsonObj.put("index", index);
            
            // A null list gives an empty array rather than a missing key, so the receiver can
            // always read both fields; for example, values ["a","b"] with indexes null gives
            // "values":["a","b"] and "indexes":[].
            JSONArray valuesArray = new JSONArray();
            if (values != null)
            {
                for (int i=0; i<values.size(); i++)
                {
                    valuesArray.put( values.get(i) );
                }
            }
            jsonObj.put("values", valuesArray);
            
            JSONArray indexesArray = new JSONArray();
            if (indexes != null)
            {
                for (int i=0; i<indexes.size(); i++)
                {
                    indexesArray.put( indexes.get(i) );
                }
            }
            jsonObj.put("indexes", indexesArray);

            eventObject = jsonObj.toString();

        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return eventObject;
    }
    
}
