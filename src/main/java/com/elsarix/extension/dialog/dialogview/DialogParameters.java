/*
 * Mutable holder of every option a dialog view is created from, with defaults such as cancelable
 * true, an empty title and message, and -1 for minimum and maximum.
 */
package com.elsarix.extension.dialog.dialogview;

import com.elsarix.extension.dialog.theme.DialogTheme;

import java.util.ArrayList;

public class DialogParameters
{

	/**
	 * DialogViewController keeps this id unless it is -1 or already used by a stored view, in
	 * which case it generates a new one.
	 */
	public int							id;
	public String						style;
	public boolean						disposeOnClose	= false;
	/**
	 * Matched against the DialogType codes in DialogViewController.create. A value that matches no
	 * case creates no view, and create returns -1.
	 */
	public int							type;
	public String						title			= "";
	public String						message			= "";
	public boolean						cancelable		= true;
	public String						cancelLabel		= "";
	public DialogTheme					theme;
	public double						minimum			= -1;
	public double						maximum			= -1;
	public boolean						customFlag1		= false;
	public boolean						customFlag2		= false;
	public boolean						customFlag3		= false;

	public ArrayList< DialogParametersAction >			actions		= new ArrayList< DialogParametersAction >();
	
	public ArrayList< DialogParametersTextField >		textFields	= new ArrayList< DialogParametersTextField >();
	
	public ArrayList< DialogParametersDialogData > 		data		= new ArrayList< DialogParametersDialogData >();
	
}
