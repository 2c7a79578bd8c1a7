/*
 * Native side of the dialog extension: the AIR runtime calls getFunctions to learn which Java
 * function object answers each ActionScript call name. The five accessor methods each build one
 * dialog controller on first request, with this context as its event dispatcher and the activity
 * current at that moment, and then return the same controller until dispose. Events raised by
 * controllers come back through dispatchEvent, which hands them to the runtime asynchronously.
 * dispose disposes whichever controllers were created and clears their fields, so a later accessor
 * call starts a new controller.
 */
package com.elsarix.extension.dialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.dialog.dialogview.DialogViewController;
import com.elsarix.extension.dialog.functions.DialogDismissAllDialogsFunction;
import com.elsarix.extension.dialog.functions.DialogDismissDialogFunction;
import com.elsarix.extension.dialog.functions.DialogDismissKeyboardFunction;
import com.elsarix.extension.dialog.functions.DialogDismissProgressDialogFunction;
import com.elsarix.extension.dialog.functions.DialogImplementationFunction;
import com.elsarix.extension.dialog.functions.DialogIsSupportedFunction;
import com.elsarix.extension.dialog.functions.DialogShowAlertDialogFunction;
import com.elsarix.extension.dialog.functions.DialogShowLoginAlertDialogFunction;
import com.elsarix.extension.dialog.functions.DialogShowMultipleChoiceDialogFunction;
import com.elsarix.extension.dialog.functions.DialogShowProgressDialogFunction;
import com.elsarix.extension.dialog.functions.DialogShowTextInputAlertDialogFunction;
import com.elsarix.extension.dialog.functions.DialogToastFunction;
import com.elsarix.extension.dialog.functions.DialogUpdateProgressDialogFunction;
import com.elsarix.extension.dialog.functions.DialogVersionFunction;
import com.elsarix.extension.dialog.functions.VDKFunction;
import com.elsarix.extension.dialog.functions.dialogview.CreateFunction;
import com.elsarix.extension.dialog.functions.dialogview.DismissFunction;
import com.elsarix.extension.dialog.functions.dialogview.DisposeFunction;
import com.elsarix.extension.dialog.functions.dialogview.ShowFunction;
import com.elsarix.extension.dialog.functions.dialogview.datetime.DateTimeGetTimestampFunction;
import com.elsarix.extension.dialog.functions.dialogview.datetime.DateTimeSetDateFunction;
import com.elsarix.extension.dialog.functions.dialogview.datetime.DateTimeSetTimeFunction;
import com.elsarix.extension.dialog.functions.dialogview.datetime.DateTimeSetTimestampFunction;
import com.elsarix.extension.dialog.functions.dialogview.progress.ProgressUpdateFunction;
import com.elsarix.extension.dialog.functions.picker.DialogDismissDateTimePickerFunction;
import com.elsarix.extension.dialog.functions.picker.DialogGetDateTimePickerValueFunction;
import com.elsarix.extension.dialog.functions.picker.DialogSetDateTimePickerValueFunction;
import com.elsarix.extension.dialog.functions.picker.DialogSetTimePickerValueFunction;
import com.elsarix.extension.dialog.functions.picker.DialogShowDateTimePickerFunction;
import com.elsarix.extension.dialog.functions.popover.DialogHidePopoverFunction;
import com.elsarix.extension.dialog.functions.popover.DialogShowSelectPopoverFunction;
import com.elsarix.extension.dialog.legacy.DateTimePickerController;
import com.elsarix.extension.dialog.legacy.DialogController;
import com.elsarix.extension.dialog.legacy.PopoverController;
import com.elsarix.extension.dialog.legacy.ProgressDialogController;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.util.HashMap;
import java.util.Map;

public class DialogContext extends FREContext implements IEventDispatcher
{
	/**
	 * Both strings are shared by every context instance and are public static but not final, so
	 * any code can reassign them.
	 */
	public static String VERSION = "4.7";
	public static String IMPLEMENTATION = "Android";

	
	public boolean 							v 		= false;
	
	/**
	 * Each controller field stays null until its accessor is first called, and dispose sets it
	 * back to null.
	 */
	private DialogController				_dialogController				= null;
	private PopoverController				_popoverController				= null;
	private DateTimePickerController		_dateTimePickerController		= null;
	private ProgressDialogController		_progressDialogController		= null;
	private DialogViewController			_dialogViewController			= null;
	
	
	
	/**
	 * The null checks skip controllers that were never requested. Nulling each field after
	 * disposing it means a later accessor call builds a fresh controller with the activity current
	 * then, instead of returning a disposed one.
	 */
	public void dispose() 
	{
		if (_dialogController != null)
		{
			_dialogController.dispose();
			_dialogController = null;
		}
		if (_popoverController != null)
		{
			_popoverController.dispose();
			_popoverController = null;
		}
		if (_dateTimePickerController != null)
		{
			_dateTimePickerController.dispose();
			_dateTimePickerController = null;
		}
		if (_progressDialogController != null)
		{
			_progressDialogController.dispose();
			_progressDialogController = null;
		}
		if (_dialogViewController != null)
		{
			_dialogViewController.dispose();
			_dialogViewController = null;
		}
		
	}

	
	
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Every call builds a new map and new function objects. The keys are the exact names the
		// ActionScript side calls, so renaming a key breaks that call. All keys are distinct, so
		// no put overwrites an earlier one.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put( "isSupported", new DialogIsSupportedFunction() );
		functionMap.put( "version", new DialogVersionFunction() );
		functionMap.put( "implementation", new DialogImplementationFunction() );
		functionMap.put( "vV2", new VDKFunction() );
		
		functionMap.put( "showAlertDialog", new DialogShowAlertDialogFunction() );
		functionMap.put( "showTextInputAlertDialog", new DialogShowTextInputAlertDialogFunction() );
		functionMap.put( "showLoginAlertDialog", new DialogShowLoginAlertDialogFunction() );
		functionMap.put( "showMultipleChoiceDialog", new DialogShowMultipleChoiceDialogFunction() );
		
		functionMap.put( "dismissDialog", new DialogDismissDialogFunction() );
		functionMap.put( "dismissAllDialogs", new DialogDismissAllDialogsFunction() );
		functionMap.put( "dismissKeyboard", new DialogDismissKeyboardFunction() );
		
		functionMap.put( "showProgressDialog", new DialogShowProgressDialogFunction() );
		functionMap.put( "updateProgressDialog", new DialogUpdateProgressDialogFunction() );
		functionMap.put( "dismissProgressDialog", new DialogDismissProgressDialogFunction() );
		
		functionMap.put( "toast", new DialogToastFunction() );
		
		functionMap.put( "showSelectPopover", new DialogShowSelectPopoverFunction() );
		functionMap.put( "hidePopover", new DialogHidePopoverFunction() );
		
		functionMap.put( "showDateTimePicker", new DialogShowDateTimePickerFunction() );
		functionMap.put( "hideDateTimePicker", new DialogDismissDateTimePickerFunction() );
		// showTimePicker and hideTimePicker map to the same function classes as showDateTimePicker
		// and hideDateTimePicker, so each pair runs identical code.
		functionMap.put( "showTimePicker", new DialogShowDateTimePickerFunction() );
		functionMap.put( "hideTimePicker", new DialogDismissDateTimePickerFunction() );	
		functionMap.put( "setDateTimePickerValue", new DialogSetDateTimePickerValueFunction() );
		functionMap.put( "setTimePickerValue", new DialogSetTimePickerValueFunction() );	
		functionMap.put( "getDateTimePickerValue", new DialogGetDateTimePickerValueFunction() );	
		
		
		
		// The entries under the dialogView_ prefix form one group. Their datetime and progress
		// sub-names mirror the method names of DateTimeDialogView and ProgressDialogView.
		functionMap.put( "dialogView_create", new CreateFunction() );
		functionMap.put( "dialogView_dispose", new DisposeFunction() );
		functionMap.put( "dialogView_show", new ShowFunction() );
		functionMap.put( "dialogView_dismiss", new DismissFunction() );
		functionMap.put( "dialogView_progress_update", new ProgressUpdateFunction() );
		functionMap.put( "dialogView_datetime_setDate", new DateTimeSetDateFunction() );
		functionMap.put( "dialogView_datetime_setTime", new DateTimeSetTimeFunction() );
		functionMap.put( "dialogView_datetime_setTimestamp", new DateTimeSetTimestampFunction() );
		functionMap.put( "dialogView_datetime_getTimestamp", new DateTimeGetTimestampFunction() );		

		
		
		return functionMap;
	}
	
	
	/**
	 * The controller is created on the first call with getActivity() as it is at that moment.
	 * Later calls return the same instance until dispose, even if the activity has changed since.
	 */
	public DialogController dialogController()
	{
		if (_dialogController == null)
			_dialogController = new DialogController( this, getActivity() );
		return _dialogController;
	}
	
	
	/**
	 * Uses the same lazy pattern as dialogController, for the popover controller.
	 */
	public PopoverController popoverController()
	{
		if (_popoverController == null)
			_popoverController = new PopoverController( this, getActivity() );
		return _popoverController;
	}
	
	
	/**
	 * Uses the same lazy pattern, for the date-time picker controller.
	 */
	public DateTimePickerController dateTimePickerController()
	{
		if (_dateTimePickerController == null)
			_dateTimePickerController = new DateTimePickerController( this, getActivity() );
		return _dateTimePickerController;
	}
	
	

	
	/**
	 * Uses the same lazy pattern, for the progress dialog controller.
	 */
	public ProgressDialogController progressDialogController()
	{
		if (_progressDialogController == null)
			_progressDialogController = new ProgressDialogController( this, getActivity() );
		return _progressDialogController;
	}
	
	
	/**
	 * Passes this context as the IEventDispatcher, and DialogViewController hands that dispatcher
	 * to every view it creates. So events from id-based dialog views arrive at dispatchEvent
	 * below.
	 */
	public DialogViewController dialogViewController()
	{
		if (_dialogViewController == null)
			_dialogViewController = new DialogViewController( this, getActivity() );
		return _dialogViewController;
	}
	
	
	/**
	 * Forwards to FREContext.dispatchStatusEventAsync, whose second parameter is the event level,
	 * so data reaches the ActionScript StatusEvent in its level field. Delivery is asynchronous,
	 * so this returns before any listener runs.
	 */
	@Override
	public void dispatchEvent( String code, String data )
	{
		this.dispatchStatusEventAsync( code, data );
	}
	
	
}
