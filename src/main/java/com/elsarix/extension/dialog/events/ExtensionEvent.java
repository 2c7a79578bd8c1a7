/*
 * Holds the event code used to report an extension error to AIR.
 */
package com.elsarix.extension.dialog.events;

public class ExtensionEvent
{
    public static String    ERROR   = "extension:error";
    
}
