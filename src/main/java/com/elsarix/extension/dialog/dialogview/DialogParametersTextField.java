/*
 * Settings for one text input: initial text, placeholder, auto-focus, secure entry and a keyboard
 * type code.
 */
package com.elsarix.extension.dialog.dialogview;

public class DialogParametersTextField
{
	
	public String text;
	public String placeholder;
	public boolean autoFocus;
	public boolean isSecure;
	public int keyboardType;
	
}
