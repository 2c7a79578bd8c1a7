// Stand-in for the AIR runtime's FREWrongThreadException (package com.adobe.fre): thrown by the
// real runtime when an FREObject is made off the runtime's thread. This stand-in never throws it.
package com.adobe.fre;

public class FREWrongThreadException extends Exception
{
}
