/*
 * Extends the dialog-view contract with date and time setters and a timestamp getter. Each setter
 * reports success as a boolean.
 */
package com.elsarix.extension.dialog.dialogview;

public interface DateTimeDialogView extends DialogView
{
	
	public boolean setDate( int year, int month, int day, boolean animated );
	
	public boolean setTime( int hours, int minutes, boolean animated );
	
	public boolean setTimestamp( double time, boolean animated );

	public double getTimestamp();
	
}
