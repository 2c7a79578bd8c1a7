/*
 * Declares one callback that carries an event code together with its string data.
 */
package com.elsarix.extension.expansionfiles.util;

/**
 * Sends an event to the ActionScript side; ExpansionFilesContext implements it.
 */
public interface IEventDispatcher
{
	public void dispatchEvent( String code, String data );
}
