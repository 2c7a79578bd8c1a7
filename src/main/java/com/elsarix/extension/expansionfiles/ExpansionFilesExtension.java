/*
 * Entry point the AIR runtime calls to create the expansion-files context, keeping the latest one
 * in a static field that dispose clears.
 */
package com.elsarix.extension.expansionfiles;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ExpansionFilesExtension implements FREExtension
{
	public static String 				ID 			= "com.elsarix.ExpansionFiles";
	public static ExpansionFilesContext context 	= null;
	
	
	/**
	 * Each new context replaces the static reference, so only the latest context is reachable.
	 */
	public FREContext createContext(String contextType)
	{
		// contextType is ignored; every type gets the same kind of context.
		context = new ExpansionFilesContext();
		return context;
	}
	
	
	public void dispose()
	{
		context = null;
	}
	
	
	public void initialize(){}
	
}
