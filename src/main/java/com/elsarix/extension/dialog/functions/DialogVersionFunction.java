/*
 * Returns DialogContext.VERSION to ActionScript, wrapped in a new FREObject.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.dialog.DialogContext;

public class DialogVersionFunction implements FREFunction
{
    public static String TAG = DialogVersionFunction.class.getSimpleName();
    
    
    @Override
    public FREObject call(FREContext context, FREObject[] passedArgs)
    {
    	FREObject version = null;

        try
        {
        	version = FREObject.newObject( DialogContext.VERSION );
        }
        catch (FREWrongThreadException e)
        {
            
        }
        // A call off the runtime's thread throws FREWrongThreadException, which is swallowed
        // without a log, so the caller then receives null.
        return version;
    }
    
}
