/*
 * Owns the live dialog views, each identified by an integer. create picks a view class from
 * params.type, assigns an id, and keeps the view only if the view's own create succeeds; later
 * calls find the view by that id. Every view receives the dispatcher and activity the controller
 * was built with. dispose dismisses and disposes every view and then sets the list to null, so the
 * controller must not be used afterwards.
 */
package com.elsarix.extension.dialog.dialogview;

import android.app.Activity;

import com.elsarix.extension.dialog.dialogview.alerts.DialogView_ActionSheet;
import com.elsarix.extension.dialog.dialogview.alerts.DialogView_Activity;
import com.elsarix.extension.dialog.dialogview.alerts.DialogView_Alert;
import com.elsarix.extension.dialog.dialogview.alerts.DialogView_MultiSelect;
import com.elsarix.extension.dialog.dialogview.alerts.DialogView_Progress;
import com.elsarix.extension.dialog.dialogview.alerts.DialogView_TextViewAlert;
import com.elsarix.extension.dialog.dialogview.datetime.DialogView_DateTime;
import com.elsarix.extension.dialog.dialogview.pickers.DialogView_Picker;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.util.ArrayList;
import java.util.Random;

public class DialogViewController
{
	
	public static final String TAG = DialogViewController.class.getSimpleName();

	
	private IEventDispatcher _dispatcher;


	private Activity _activity;


	
	public DialogViewController( IEventDispatcher dispatcher, Activity activity )
	{
		_dispatcher = dispatcher;
		_activity = activity;
		_dialogViews = new ArrayList<DialogView>();
	}
	
	

	/**
	 * Returns the stored view's identifier. It returns -1 when the type matches no case or when
	 * view.create returns false; for example, type 9 gives -1 and nothing is added to the list.
	 */
	public int create( DialogParameters params )
	{
		FREUtils.log( TAG, "create( %d )", params.type );
		
		DialogView		view 		= null;
		
		switch (params.type)
		{
			case DialogType.ALERT:
				view = new DialogView_Alert( _dispatcher, _activity );
				break;
				
			case DialogType.ACTIVITY:
				view = new DialogView_Activity( _dispatcher, _activity );
				break;
				
			case DialogType.ACTIONSHEET:
				view = new DialogView_ActionSheet( _dispatcher, _activity );
				break;
				
			case DialogType.PROGRESS:
				view = new DialogView_Progress( _dispatcher, _activity );
				break;
				
			case DialogType.PICKER:
				view = new DialogView_Picker( _dispatcher, _activity );
				break;
				
			case DialogType.DATETIME:
				view = new DialogView_DateTime( _dispatcher, _activity );
				break;
			
			case DialogType.MULTISELECT:
				view = new DialogView_MultiSelect( _dispatcher, _activity );
				break;
			
			case DialogType.TEXTVIEW:
				view = new DialogView_TextViewAlert( _dispatcher, _activity );
				break;
				
		}
		
		if (view != null)
		{
			// The identifier is set before view.create runs, so the view already holds it during
			// creation.
			view.setIdentifier( getNewIdentifier( params.id ) );
			
			if ( view.create( params ) )
			{
				_dialogViews.add( view );
				return view.getIdentifier();
			}
		}
		
		return -1;
	}

	
	/**
	 * Scans the views in insertion order and returns the first match, or null when no view has
	 * that id.
	 */
	public DialogView getViewByIdentifier( int id )
	{
		FREUtils.log( TAG, "getViewByIdentifier( %d )", id );
		for (int i = 0; i < _dialogViews.size(); ++i)
		{
			if ( _dialogViews.get(i).getIdentifier() == id )
			{
				return _dialogViews.get(i);
			}
		}
		return null;
	}
	
	
	/**
	 * If no view has the id, disposeView receives null and returns false, and remove(null) leaves
	 * the list unchanged because only non-null views are ever added.
	 */
	public boolean disposeViewByIdentifier( int id )
	{
		FREUtils.log( TAG, "disposeViewByIdentifier( %d )", id );
		DialogView v = getViewByIdentifier( id );
		
		boolean success = disposeView( v );
		_dialogViews.remove( v );
		return success;
	}
	
	
	/**
	 * Dismisses every view but keeps them all in the list, so each can still be found by its id.
	 */
	public void dismissAll()
	{
		FREUtils.log( TAG, "dismissAll()" );
		for (int i = 0; i < _dialogViews.size(); ++i)
		{
			_dialogViews.get( i ).dismiss();
		}
	}
	
	
	public void dispose()
	{
		FREUtils.log( TAG, "dispose()" );
		for (int i = 0; i < _dialogViews.size(); ++i)
		{
			disposeView( _dialogViews.get(i) );
		}
		_dialogViews.clear();
		_dialogViews = null;
		_activity = null;
		_dispatcher = null;
	}
	
	
	
	
	
	
	

	

	/**
	 * Keeps the requested id unless it is -1 or already taken. Otherwise it starts from a random
	 * value in 0..999 and counts up, rescanning the list after each step, until no stored view has
	 * that value. For example, a random 5 with ids 5 and 6 in use gives 7. The result can go above
	 * 999.
	 */
	private int getNewIdentifier( int requestedId )
	{
		if ( requestedId == -1 || getViewByIdentifier( requestedId ) != null )
		{
			/*
			 * Generate a new id...
			 */
			Random 			r = new Random();
			int 			n = r.nextInt( 1000 );
			
			boolean	loop = true;
			while ( loop )
			{
				loop = false;
				for (int i = 0; i < _dialogViews.size(); ++i)
				{
					if ( _dialogViews.get(i).getIdentifier() == n )
					{
						loop = true;
						n++;
						break;
					}
				}
			}
			return n;
		}
		else
		{
			return requestedId;
		}
	}



	/**
	 * Dismisses the view before disposing it, and returns false only when the view is null.
	 */
	private boolean disposeView( DialogView view )
	{
		if (view != null)
		{
			view.dismiss();
			view.dispose();
			return true;
		}
		return false;
	}

	
	
	/**
	 * Holds the views in creation order; set to null by dispose.
	 */
	private ArrayList<DialogView> _dialogViews;

	

}
