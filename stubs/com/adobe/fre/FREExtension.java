// Stand-in for the AIR runtime's FREExtension (package com.adobe.fre): the interface through which
// the runtime starts a native extension. Only the members that this project calls.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
