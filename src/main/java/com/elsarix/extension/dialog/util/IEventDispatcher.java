/*
 * Single-method interface through which Java code raises ActionScript events.
 */
package com.elsarix.extension.dialog.util;

/**
 * Sends an event to the ActionScript side. DialogContext implements it, and every controller and
 * view dispatches through it.
 */
public interface IEventDispatcher
{
	public void dispatchEvent( String code, String data );
}
