/*
 * Describes one dialog button: its index, its label and one of the four style codes declared here.
 */
package com.elsarix.extension.dialog.dialogview;

public class DialogParametersAction
{
	
	public static final int STYLE_DEFAULT				= 0;
	public static final int STYLE_CANCEL				= 1;
	public static final int STYLE_DESTRUCTIVE			= 2;
	public static final int STYLE_POSITIVE				= 3;


	public int index;
	public String label;
	public int style;
	
}
