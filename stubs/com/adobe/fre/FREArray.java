// Stand-in for the AIR runtime's FREArray (package com.adobe.fre): an ActionScript Array that holds
// its elements.
package com.adobe.fre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FREArray extends FREObject
{
	private final List<FREObject> _elements = new ArrayList<FREObject>();

	private FREArray()
	{
		super( new HashMap<String, FREObject>() );
	}

	/** Host side: a new Array of numElements undefined (null) elements. */
	public static FREArray newArray( int numElements ) throws FREWrongThreadException
	{
		FREArray array = new FREArray();
		for (int i = 0; i < numElements; i++) array._elements.add( null );
		return array;
	}

	public long getLength()
	{
		return _elements.size();
	}

	public FREObject getObjectAt( long index )
	{
		return _elements.get( (int) index );
	}

	/** Host side: sets an element, growing the Array where the index lies past its end. */
	public void setObjectAt( long index, FREObject value )
	{
		while (_elements.size() <= index) _elements.add( null );
		_elements.set( (int) index, value );
	}
}
