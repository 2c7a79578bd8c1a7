/*
 * The contract every dialog view meets: an integer identifier, creation from DialogParameters,
 * show, dismiss and dispose.
 */
package com.elsarix.extension.dialog.dialogview;

public interface DialogView
{

	public int getIdentifier();
	
	public void setIdentifier( int id );
	
	
	public boolean create( DialogParameters params );

	public boolean show();

	public boolean dismiss();

	
	public void dispose();
	
}
