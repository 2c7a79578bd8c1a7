/*
 * Entry point for the AIR runtime: createContext builds a new DialogContext for any context type,
 * stores it here and in FREUtils' static fields, and dispose clears only this class's reference.
 */
package com.elsarix.extension.dialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogExtension implements FREExtension
{
	public static String 		ID 			= "com.elsarix.Dialog";
	public static DialogContext context 	= null;
	
	
	public FREContext createContext(String contextType)
	{
		context = new DialogContext();	
		FREUtils.ID = ID;
		FREUtils.context = context;	
		return context;
	}
	
	
	public void dispose()
	{
		context = null;
		
	}
	
	
	public void initialize(){}

	
	
	
}
