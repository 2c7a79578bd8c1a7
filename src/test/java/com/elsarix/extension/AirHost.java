/*
 * Plays the AIR runtime's part under Robolectric. The constructor must run first: it builds an
 * Activity, initialises the extension, creates its context and binds that context to the Activity,
 * so every later call reaches a context that has a window. call converts each Java argument with
 * value and runs the named function. It then drains the main looper, so status events posted from
 * handlers are recorded before codes or last read them. object and array build argument structures
 * out of value conversions.
 */
package com.elsarix.extension;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Does the AIR runtime's part for the examples and tests: starts an extension, hands its context
 * an Activity whose content view holds a plain view standing for AIR's surface view, and calls its
 * functions by name with values converted to FREObjects.
 */
public class AirHost
{
	public final Activity activity;
	public final FREContext context;

	public AirHost( FREExtension extension )
	{
		// setup() drives the activity through create, start and resume and makes it visible, so
		// dialogs shown later have a running activity.
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		activity.setContentView( new View( activity ) );
		extension.initialize();
		context = extension.createContext( "" );
		context.setActivity( activity );
	}

	/** Calls a function of getFunctions() by name, then lets the main looper run what it posted. */
	public FREObject call( String name, Object... args )
	{
		FREObject[] values = new FREObject[ args.length ];
		for (int i = 0; i < args.length; i++) values[i] = value( args[i] );
		// getFunctions() is a map, so a name it lacks gives null here and the call throws.
		FREObject result = context.getFunctions().get( name ).call( context, values );
		idle();
		return result;
	}

	public static void idle()
	{
		shadowOf( Looper.getMainLooper() ).idle();
	}

	/** The codes of the status events sent so far, in order. */
	public List<String> codes()
	{
		List<String> codes = new ArrayList<String>();
		for (String[] event : context.getStatusEvents()) codes.add( event[0] );
		return codes;
	}

	/** The level (data) of the last status event with this code, or null. */
	public String last( String code )
	{
		String level = null;
		// Each match overwrites level, so a code sent more than once yields its most recent data.
		for (String[] event : context.getStatusEvents()) if (event[0].equals( code )) level = event[1];
		return level;
	}

	/** Integer, Long, Double, Boolean and String become values; an FREObject stays as it is. */
	public static FREObject value( Object v )
	{
		try
		{
			// A null argument passes through as a null FREObject.
			if (v instanceof FREObject || v == null) return (FREObject) v;
			if (v instanceof Integer) return FREObject.newObject( (Integer) v );
			// Long and Double both become doubles, so a Long 5 arrives as 5.0 rather than as an
			// int.
			if (v instanceof Number) return FREObject.newObject( ((Number) v).doubleValue() );
			if (v instanceof Boolean) return FREObject.newObject( (Boolean) v );
			// Any other type fails the String cast; that ClassCastException is caught below and
			// rethrown wrapped.
			return FREObject.newObject( (String) v );
		}
		catch (Exception e)
		{
			throw new RuntimeException( e );
		}
	}

	/** An ActionScript Object with the given name, value pairs. */
	public static FREObject object( Object... namesAndValues )
	{
		try
		{
			FREObject o = FREObject.newObject( "Object", null );
			// Reads the arguments in pairs: object("x", 0, "y", 1) sets x to 0 and y to 1. An odd
			// count throws on the missing value.
			for (int i = 0; i < namesAndValues.length; i += 2) o.setProperty( (String) namesAndValues[i], value( namesAndValues[i + 1] ) );
			return o;
		}
		catch (Exception e)
		{
			throw new RuntimeException( e );
		}
	}

	public static FREArray array( Object... values )
	{
		try
		{
			FREArray a = FREArray.newArray( 0 );
			// Element i receives the i-th argument after conversion by value.
			for (int i = 0; i < values.length; i++) a.setObjectAt( i, value( values[i] ) );
			return a;
		}
		catch (Exception e)
		{
			throw new RuntimeException( e );
		}
	}
}
