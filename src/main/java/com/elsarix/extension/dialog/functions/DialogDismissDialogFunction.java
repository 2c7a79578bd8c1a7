/*
 * Native function that dismisses one dialog by id. It looks up the reference in the context's
 * dialog controller, cancels the dialog that reference holds, then removes the reference. It
 * returns true only when a reference was found; an unknown id or a false ctx.v gives false, and
 * any exception gives null.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.references.DialogReference;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogDismissDialogFunction implements FREFunction
{
    public static String TAG = DialogDismissDialogFunction.class.getSimpleName();
    
    
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            int id = args[0].getAsInt();
            DialogContext ctx = (DialogContext) context;
            boolean success = false;
            if (ctx.v)
            {
            	FREUtils.log( TAG, "Closing dialog id=%d", id );
            	DialogReference dialog = ctx.dialogController().getDialogReference( id );
	            if (dialog != null)
	            {
	            	FREUtils.log( TAG, "Found Dialog and calling cancel" );
	            	// The dialog is cancelled before its reference is removed, because the
	            	// reference is the only handle this code uses to reach it.
	            	dialog.dialog.cancel();
	            	ctx.dialogController().removeDialogReference( id );
	                success = true;
	            }
	            else
	            {
	            	FREUtils.log( TAG, "Dialog not found" );
	            }
            }
            result = FREObject.newObject( success );
        }
        catch (Exception e)
        {
            FREUtils.handleException( context, e );
        }
        return result;
    }
    
}
