/*
 * Adds a progress update to the dialog-view contract, returning success as a boolean.
 */
package com.elsarix.extension.dialog.dialogview;

public interface ProgressDialogView extends DialogView
{

	
	public boolean update( double progress );
	
	
}
