/*
 * Native function that reports support as a Boolean: true on Android API level 14 (Ice Cream
 * Sandwich) or later, and false below it. The context and arguments are not read.
 */
package com.elsarix.extension.dialog.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class DialogIsSupportedFunction implements FREFunction
{
    public static String TAG = DialogIsSupportedFunction.class.getSimpleName();
    
    
    /* (non-Javadoc)
     * @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext, com.adobe.fre.FREObject[])
     */
    @Override
    public FREObject call(FREContext context, FREObject[] passedArgs)
    {
        FREObject supported = null;

        try
        {
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        	{
	            supported = FREObject.newObject( true );
        	}
        	else
        	{
        		supported = FREObject.newObject( false );
        	}
        }
        catch (FREWrongThreadException e)
        {
            
        }
        // A FREWrongThreadException from newObject is swallowed, which leaves null rather than
        // either Boolean.
        return supported;
    }
    
}
