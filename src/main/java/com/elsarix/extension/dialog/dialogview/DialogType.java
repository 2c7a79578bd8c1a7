/*
 * Integer codes for the kinds of dialog view that DialogViewController.create switches on, plus
 * string constants for progress styles and date/time modes.
 */
package com.elsarix.extension.dialog.dialogview;

public class DialogType
{

	/**
	 * The codes start at 1, so a params.type of 0 matches no case in DialogViewController.create
	 * and yields -1.
	 */
	public static final int ALERT			= 1;
	public static final int DATETIME		= 2;
	public static final int PROGRESS		= 3;
	
	public static final int ACTIVITY		= 4;
	public static final int ACTIONSHEET		= 5;
	public static final int PICKER			= 6;
	public static final int MULTISELECT		= 7;
	public static final int TEXTVIEW		= 8;
	
	
	public static final String	STYLE_SPINNER		= "spinner";
	public static final String	STYLE_DETERMINATE	= "determinate";
	public static final String	STYLE_HORIZONTAL	= "horizontal";
	public static final String	STYLE_ANNULAR		= "annular";
	

	public static final String MODE_DATE				= "mode:date";
	public static final String MODE_TIME				= "mode:time";
	public static final String MODE_DATE_AND_TIME 		= "mode:dateAndTime";
	
}
