package com.elsarix.extension.dialog.theme;

public class DialogThemeHelper 
{

	
	// Maps a theme name to the numeric theme id used by the time picker
	public static int getTimePickerThemeId( String theme )
	{
		// The strings match the values of the DialogTheme constants.
		if (theme != null)
		{
			if ( theme.equals( "device:default:dark" ) )
			{
				return 4;
			}
			else if ( theme.equals( "device:default:light" ) )
			{
				return 5;
			}
			else if ( theme.equals( "dark" ) )
			{
				return 2;
			}
			else if ( theme.equals( "light" ) )
			{
				return 3;
			}
			else if ( theme.equals( "traditional" ) )
			{
				return 1;
			}
		}
		
		// Null and unmatched names, including "device:default" and the material names, share the
		// value returned for "device:default:dark".
		return 4;
	}
}
