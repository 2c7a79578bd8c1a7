// Stand-in for the AIR runtime's FREObject (package com.adobe.fre): an ActionScript value held as a
// Java value (Integer, Double, Boolean, String or null, or for an object the map of its
// properties). Reading it as another type throws IllegalStateException, as a type mismatch does in
// the runtime.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject
{
	private final Object _value;

	protected FREObject( Object value )
	{
		_value = value;
	}

	public static FREObject newObject( int value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( double value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( boolean value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( String value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	/** Host side: a new ActionScript object of the given class, here always a plain Object. */
	public static FREObject newObject( String className, FREObject[] constructorArgs ) throws FREWrongThreadException
	{
		// The AIR runtime constructs an instance of the named class with these arguments; here
		// both are ignored.
		return new FREObject( new HashMap<String, FREObject>() );
	}

	/** An int, or a Number that holds a whole value. */
	public int getAsInt()
	{
		if (_value instanceof Integer) return (Integer) _value;
		if (_value instanceof Double && (Double) _value == Math.rint( (Double) _value )) return ((Double) _value).intValue();
		throw mismatch( "int" );
	}

	public double getAsDouble()
	{
		if (_value instanceof Number) return ((Number) _value).doubleValue();
		throw mismatch( "Number" );
	}

	public boolean getAsBool()
	{
		if (_value instanceof Boolean) return (Boolean) _value;
		throw mismatch( "Boolean" );
	}

	public String getAsString()
	{
		if (_value == null || _value instanceof String) return (String) _value;
		throw mismatch( "String" );
	}

	/** The named property of an object, or null (undefined) where it has none. */
	public FREObject getProperty( String name )
	{
		return properties().get( name );
	}

	/** Host side: sets a property of an object. */
	public void setProperty( String name, FREObject value )
	{
		properties().put( name, value );
	}

	@SuppressWarnings( "unchecked" )
	private Map<String, FREObject> properties()
	{
		if (_value instanceof Map) return (Map<String, FREObject>) _value;
		throw mismatch( "Object" );
	}

	private IllegalStateException mismatch( String type )
	{
		return new IllegalStateException( "FREObject holds " + this + ", not " + type );
	}

	@Override
	public String toString()
	{
		return _value instanceof Map ? "[object " + getClass().getSimpleName() + "]" : String.valueOf( _value );
	}
}
