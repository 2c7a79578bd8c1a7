/*
 * Drives the information functions, one alert, one toast and the vV2 call through AirHost. It
 * prints each FREObject result and then the recorded status event codes, so the behaviour can be
 * read off the console.
 */
package com.elsarix.extension.dialog;

import static com.elsarix.extension.AirHost.array;
import static com.elsarix.extension.AirHost.object;

import com.elsarix.extension.AirHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialog extension started as the AIR runtime starts it, under Robolectric. It passes no
 * licence check, so the dialog call answers false. Asserts nothing: run it by name (README).
 */
@RunWith( RobolectricTestRunner.class )
public class DialogExtensionExample
{
	@Test
	public void run()
	{
		AirHost air = new AirHost( new DialogExtension() );
		System.out.println( "isSupported -> " + air.call( "isSupported" ) );
		System.out.println( "version -> " + air.call( "version" ) );
		System.out.println( "implementation -> " + air.call( "implementation" ) );
		System.out.println( "vV2(\"some-developer-key\") -> " + air.call( "vV2", "some-developer-key" ) );
		// The options object carries only a theme type, and the button array holds a single label.
		System.out.println( "showAlertDialog -> " + air.call( "showAlertDialog", 1, "Title", "Message", "Cancel",
				array( "OK" ), object( "type", "device:default" ) ) );
		System.out.println( "toast -> " + air.call( "toast", "Hello", 0 ) );
		System.out.println( "status events: " + air.codes() );
	}
}
