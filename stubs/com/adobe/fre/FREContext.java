// Stand-in for the AIR runtime's FREContext (package com.adobe.fre), a plain replacement of the
// host program's part: the host hands a context the Activity that getActivity() returns, and the
// status events that the context sends are kept in order and printed.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	private Activity _activity;
	private final List<String[]> _statusEvents = new ArrayList<String[]>();

	public Activity getActivity()
	{
		// This is null until the host calls setActivity, whereas the AIR runtime always supplies
		// the Activity the application runs in.
		return _activity;
	}

	/** Host side: the Activity that the runtime runs in. */
	public void setActivity( Activity activity )
	{
		_activity = activity;
	}

	/** Keeps { code, level } for the host and prints it. */
	public void dispatchStatusEventAsync( String code, String level )
	{
		_statusEvents.add( new String[] { code, level } );
		System.out.println( "status event: " + code + " " + level );
	}

	/** Host side: the status events sent so far, oldest first, each { code, level }. */
	public List<String[]> getStatusEvents()
	{
		return _statusEvents;
	}
}
