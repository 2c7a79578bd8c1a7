/*
 * Translates a DialogTheme name into one of AlertDialog's integer THEME_ constants rather than
 * into a style resource id.
 */
package com.elsarix.extension.dialog.theme;

import android.app.AlertDialog;

public class DialogThemeHelper 
{

	
	// Maps a theme name to the numeric theme id used by the time picker
	public static int getTimePickerThemeId( String theme )
	{
		// The guard is needed because theme is the receiver of equals. Material names,
		// "device:default", "custom" and null all get THEME_DEVICE_DEFAULT_DARK at the end.
		if (theme != null)
		{
			if ( theme.equals( DialogTheme.DEVICE_DEFAULT_DARK ) )
			{
				return AlertDialog.THEME_DEVICE_DEFAULT_DARK;
			}
			else if ( theme.equals( DialogTheme.DEVICE_DEFAULT_LIGHT ) )
			{
				return AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
			}
			else if ( theme.equals( DialogTheme.DARK ) )
			{
				return AlertDialog.THEME_HOLO_DARK;
			}
			else if ( theme.equals( DialogTheme.LIGHT ) )
			{
				return AlertDialog.THEME_HOLO_LIGHT;
			}
			else if ( theme.equals( DialogTheme.TRADITIONAL ) )
			{
				return AlertDialog.THEME_TRADITIONAL;
			}
		}
		
		return AlertDialog.THEME_DEVICE_DEFAULT_DARK;
	}
}
