/*
 * Shows a themed PopupWindow holding a single- or multi-choice list and reports the selection
 * through events. showSelectPopover can first scale the given rects by screen density. It then
 * inflates the popover layout and checks the preselected rows. It places the window at the centre
 * of position, shifted down by the content area's top, and records it in popovers. Each row tap
 * dispatches CHANGE with the current selection, and any dismissal (hidePopover,
 * removeAllPopoverReferences or a touch outside) removes the entry and can send CLOSED.
 */
package com.elsarix.extension.dialog.legacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.R;
import com.elsarix.extension.dialog.events.PopoverEvent;
import com.elsarix.extension.dialog.references.PopoverReference;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class PopoverController 
{

    public final static String                  TAG = PopoverController.class.getSimpleName();
	private Activity                            _activity;
    private IEventDispatcher                    _dispatcher;
	/**
	 * Holds shown popovers in the order they were shown; the dismiss listener, hidePopover and the
	 * remove methods take entries out.
	 */
	public ArrayList<PopoverReference>          popovers = new ArrayList<PopoverReference>();

	
	public PopoverController( IEventDispatcher dispatcher, Activity activity )
	{
		_dispatcher = dispatcher;
		_activity = activity;
	}
	
	
	public void dispose()
	{
		removeAllPopoverReferences();
		popovers.clear();
	}
	
	
	
	public boolean showSelectPopover( final int popoverID,
									  String title,
									  String[] data, 
									  int[] selection, 
									  Rect position, 
									  Rect size, 
									  boolean showNavigationBar,
									  boolean autoScale,
									  final boolean multiSelect,
									  DialogTheme theme )
	{
		// Multiplies the caller's Rects in place by density, and each int is truncated after
		// multiplying. For example, density 1.5 turns left 7 into 10, and density 2 turns top 10
		// into 20. Only size.right and size.bottom are scaled; its left and top stay as given.
		if ( autoScale )
		{
		    Resources resources=_activity.getResources();
		    DisplayMetrics metrics=resources.getDisplayMetrics();
		    float scale=metrics.density;
		    position.top *= scale;
		    position.left *= scale;
		    position.right *= scale;
		    position.bottom *= scale;
		    size.right *= scale;
		    size.bottom *= scale;
		}
		
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, theme.getPopupThemeId() );
		LayoutInflater factory = LayoutInflater.from( contextThemeWrapper );
		
		final View popoverView = factory.inflate( R.layout.elsarix_dialog_popover, null );
												
		final ListView selectList = (ListView) popoverView.findViewById( R.id.listView );
		ArrayAdapter<String> adapter = new ArrayAdapter<String>( contextThemeWrapper, 
				R.layout.elsarix_dialog_popover_list_item,
				R.id.text1, 
				data );
		selectList.setAdapter( adapter );
		
		LinearLayout header = (LinearLayout) popoverView.findViewById( R.id.headerLayout );
		header.setVisibility( showNavigationBar ? View.VISIBLE : View.GONE );
		
		TextView headerTextView = (TextView) popoverView.findViewById( R.id.headerTextView );
		headerTextView.setText( title );
		
		
		selectList.setClickable( true );
		selectList.setItemsCanFocus( false );
		selectList.setFocusableInTouchMode( true );
		selectList.requestFocus();
		selectList.setChoiceMode( multiSelect ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_SINGLE );
		
		// Preselected indices at or beyond data.length are skipped. In single-choice mode each
		// later setItemChecked replaces the earlier one, so the last valid index wins.
		for ( int i=0; i<selection.length; i++ )
		{
			if ( selection[i] < data.length )
			{
				selectList.setItemChecked( selection[i], true );
			}
		}
		
		selectList.setOnItemClickListener( new AdapterView.OnItemClickListener() 
        {
            @Override
            public void onItemClick( AdapterView<?>parent, View view, int position, long id )
            {
            	// The payload is built from the whole ListView, not from the tapped position, so
            	// it carries the checked state after this tap.
            	_dispatcher.dispatchEvent( PopoverEvent.POPOVER_CHANGE, PopoverEvent.selectionToXML( selectList, popoverID ) );
            }
        });
		
		// The top of the content view inside the window is added to y. For example, position
		// (100,200,300,400) has its centre at (200,300), and with topOffset 48 the window is
		// placed at (200,348).
		int topOffset = _activity.getWindow().findViewById( Window.ID_ANDROID_CONTENT ).getTop();
		FREUtils.log( TAG, "Creating popup window: %d,%d @ (%d, %d + %d )", size.width(), size.height(), position.centerX(), position.centerY(), topOffset );
		final PopupWindow popover = new PopupWindow( contextThemeWrapper );
		popover.setWidth( size.width() );
		popover.setHeight( size.height() );
		popover.setTouchable( true );
		popover.setFocusable( true );
		// Being focusable and outside-touchable lets a touch outside dismiss the popover, and that
		// dismissal runs the dismiss listener below.
		popover.setOutsideTouchable( true );
		popover.setContentView( popoverView );
		
		TypedValue typedValue = new TypedValue();
		contextThemeWrapper.getTheme().resolveAttribute( android.R.attr.windowBackground, typedValue, true );
		// A color theme background becomes a ColorDrawable; any other kind is loaded as a drawable
		// by its resource id.
		if ( typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT )
		{
			int color = typedValue.data;
			FREUtils.log( TAG, "color=%8x", color );
			popover.setBackgroundDrawable( new ColorDrawable( color ) );
		}
		else
		{
			popover.setBackgroundDrawable( contextThemeWrapper.getResources().getDrawable( typedValue.resourceId ) );
		}
		// The AIR surface view only supplies the window token; with NO_GRAVITY, x and y are
		// offsets from the top-left of that window.
		popover.showAtLocation( FREUtils.getAIRWindowSurfaceView(), Gravity.NO_GRAVITY, position.centerX(), position.centerY() + topOffset );
		
		// CLOSED goes through DialogExtension.context rather than _dispatcher, and is skipped when
		// that context is null. However the popover was dismissed, its own entry goes with it.
		popover.setOnDismissListener( new PopupWindow.OnDismissListener() 
		{				
			@Override
			public void onDismiss() 
			{				
				for ( int i=0; i<popovers.size(); i++ )
				{
					if ( popovers.get( i ).popover == popover ) { popovers.remove( i ); break; }
				}
				if ( DialogExtension.context != null )
				{
					DialogExtension.context.dispatchStatusEventAsync( PopoverEvent.POPOVER_CLOSED, PopoverEvent.selectionToXML( selectList, popoverID ) );
				}
			}
		});
		
		PopoverReference ref = new PopoverReference();
		ref.id = popoverID;
		ref.popover = popover;
		popovers.add( ref );
		
		return true;
	}
	
	
	
	/**
	 * dismiss() drops the entry and triggers the CLOSED event. An unknown id returns false.
	 */
	public boolean hidePopover( int id )
	{
		FREUtils.log( TAG, "hidePopover( %d )", id );
		
		// After dismiss() the listener has usually removed the entry already, and then the later
		// remove(popover) finds nothing.
		PopoverReference popover = getPopoverReference( id );
		if ( popover != null )
		{
			FREUtils.log( TAG, "Found popover and calling dismiss" );
			popover.popover.dismiss();
			popovers.remove( popover );
			return true;
		}
		return false;
	}
	
	
	/**
	 * A linear scan that returns the first entry with this id, or null when none matches.
	 */
	public PopoverReference getPopoverReference( int id )
	{
		for ( int i=0; i<popovers.size(); i++ )
		{
			PopoverReference popover = popovers.get( i );
			if ( popover.id == id )
			{
				return popover;
			}
		}
		return null;
	}
	
	
	/**
	 * Only forgets the entry and leaves the window showing; its later dismissal then finds no
	 * entry to remove but can still send CLOSED.
	 */
	public Boolean removePopoverReference( int id )
	{
		for ( int i=0; i<popovers.size(); i++ )
		{
			PopoverReference popover = popovers.get( i );
			if ( popover.id == id )
			{
				popovers.remove( i );
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Dismisses every PopupWindow that is still showing, then drops the references.
	 */
	public Boolean removeAllPopoverReferences()
	{
		// Walks from the end because each dismiss can remove that entry through its dismiss
		// listener, and going backwards keeps the indices not yet visited valid.
		for ( int i=popovers.size()-1; i>=0; i-- )
		{
			popovers.get( i ).popover.dismiss();
		}
		popovers.clear();
		return true;
	}
}
