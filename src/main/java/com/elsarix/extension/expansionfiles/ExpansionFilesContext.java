/*
 * Bridges ActionScript calls to the expansion-file download, OBB mounting and unzip helpers. The
 * runtime finds handlers by name in the map from getFunctions; each handler casts its context back
 * to this class and reaches the helpers through controller(), obbUtils() or zipUtils(). The
 * helpers receive this context as their event dispatcher, so every event they raise passes through
 * dispatchEvent to ActionScript as a status event. After dispose, the next accessor call builds a
 * fresh helper.
 */
package com.elsarix.extension.expansionfiles;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.expansionfiles.controller.ExpansionFilesController;
import com.elsarix.extension.expansionfiles.functions.AddExpansionFileFunction;
import com.elsarix.extension.expansionfiles.functions.DownloadFunction;
import com.elsarix.extension.expansionfiles.functions.ExpansionFilesDeliveredFunction;
import com.elsarix.extension.expansionfiles.functions.GetFilenameForExpansionFileFunction;
import com.elsarix.extension.expansionfiles.functions.GetMountedPathFunction;
import com.elsarix.extension.expansionfiles.functions.GetPathForExpansionFilesFunction;
import com.elsarix.extension.expansionfiles.functions.IsMountedFunction;
import com.elsarix.extension.expansionfiles.functions.MountFunction;
import com.elsarix.extension.expansionfiles.functions.PauseFunction;
import com.elsarix.extension.expansionfiles.functions.RemoveAllExpansionFilesFunction;
import com.elsarix.extension.expansionfiles.functions.RemoveExpansionFileFunction;
import com.elsarix.extension.expansionfiles.functions.ResumeFunction;
import com.elsarix.extension.expansionfiles.functions.SetDownloadFlagsFunction;
import com.elsarix.extension.expansionfiles.functions.SetupFunction;
import com.elsarix.extension.expansionfiles.functions.StopFunction;
import com.elsarix.extension.expansionfiles.functions.UnmountFunction;
import com.elsarix.extension.expansionfiles.functions.UnzipFunction;
import com.elsarix.extension.expansionfiles.obbutils.OBBUtils;
import com.elsarix.extension.expansionfiles.util.IEventDispatcher;
import com.elsarix.extension.expansionfiles.ziputils.ZipUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Context for the extension. It maps ActionScript function names to handlers and owns the
 * controller, the OBB and the zip utilities, each created on first use and released in dispose.
 */
public class ExpansionFilesContext extends FREContext implements IEventDispatcher
{
	/**
	 * Each helper field is null until its accessor first runs, and again after dispose.
	 */
	private ExpansionFilesController	_controller		= null;
	private OBBUtils					_obbUtils		= null;
	private ZipUtils					_zipUtils		= null;
	
	
	/**
	 * Only drops the references; nothing is called on the helpers, so whatever they started is
	 * left running in them.
	 */
	public void dispose()
	{
		_controller = null;
		_obbUtils = null;
		_zipUtils = null;
	}
	
	
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// A new map with new handler objects is built on each call; the keys are the names
		// ActionScript calls, so renaming one breaks that call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put( "setup", new SetupFunction() );
		functionMap.put( "setDownloadFlags", new SetDownloadFlagsFunction() );
		functionMap.put( "addExpansionFile", new AddExpansionFileFunction() );
		functionMap.put( "removeExpansionFile", new RemoveExpansionFileFunction() );
		functionMap.put( "removeAllExpansionFiles", new RemoveAllExpansionFilesFunction() );
		functionMap.put( "expansionFilesDelivered", new ExpansionFilesDeliveredFunction() );
		functionMap.put( "getPathForExpansionFiles", new GetPathForExpansionFilesFunction() );
		functionMap.put( "getFilenameForExpansionFile", new GetFilenameForExpansionFileFunction() );
		functionMap.put( "download", new DownloadFunction() );
		functionMap.put( "pause", new PauseFunction() );
		functionMap.put( "resume", new ResumeFunction() );
		functionMap.put( "stop", new StopFunction() );
		
		// The mount handlers go to obbUtils() rather than to controller().
		functionMap.put( "isMounted", new IsMountedFunction() );
		functionMap.put( "getMountedPath", new GetMountedPathFunction() );
		functionMap.put( "mount", new MountFunction() );
		functionMap.put( "unmount", new UnmountFunction() );
		
		// unzip is the only handler that uses zipUtils().
		functionMap.put( "unzip", new UnzipFunction() );
		
		return functionMap;
	}
	
	
	public ExpansionFilesController controller()
	{
		// getActivity() is read only when the controller is created, so it keeps the activity of
		// its first use until dispose.
		if (_controller == null)
			_controller = new ExpansionFilesController( getActivity(), this );
		return _controller;
	}
	
	
	public OBBUtils obbUtils()
	{
		if (_obbUtils == null)
			_obbUtils = new OBBUtils( getActivity(), this );
		return _obbUtils;
	}
	
	
	public ZipUtils zipUtils()
	{
		// ZipUtils receives only the dispatcher, not the activity.
		if (_zipUtils == null)
			_zipUtils = new ZipUtils( this );
		return _zipUtils;
	}
	
	
	@Override
	public void dispatchEvent( String code, String data )
	{
		// code and data become the status event's code and level; the event is queued and
		// delivered asynchronously rather than during this call.
		this.dispatchStatusEventAsync( code, data );
	}
	
}
