/*
 * Holds a named list of display strings, int values and a selected index.
 */
package com.elsarix.extension.dialog.dialogview;

public class DialogParametersDialogData
{

	public String name;
	public String[] data;
	public int[] values;
	public int selectedIndex;
	
}
