/*
 * Exercises the dialogView_ functions for each DialogType. Every test builds its ActionScript
 * arguments with params, action and column, then creates a view with dialogView_create. It shows
 * the view through the show helper, drives its widgets with Robolectric, and reads back the JSON
 * data of the latest status event of a given code with json. Clicks go through click, which runs
 * AirHost.idle, so anything the handlers post to the main looper has run before the events are
 * read.
 */
package com.elsarix.extension.dialog;

import static com.elsarix.extension.AirHost.array;
import static com.elsarix.extension.AirHost.object;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.elsarix.extension.AirHost;
import com.elsarix.extension.dialog.dialogview.DialogType;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each DialogType through dialogView_create and the other dialogView_ functions, behind the
 * licence check (set here by the test).
 */
@RunWith( RobolectricTestRunner.class )
public class DialogViewsTest
{
	private AirHost air;

	@Before
	public void start()
	{
		air = new AirHost( new DialogExtension() );
		DialogExtension.context.v = true;
	}

	/**
	 * Everything except id, type, style and the three arrays is fixed: title "Title", message
	 * "Message", cancel label "Cancel", cancelable, a material:light theme, and minimum and
	 * maximum of 0. The assertions rely on these labels.
	 */
	static FREObject params( int id, int type, String style, FREArray actions, FREArray textFields, FREArray data )
	{
		return object( "id", id, "type", type, "style", style, "disposeOnClose", false, "title", "Title",
				"message", "Message", "cancelable", true, "cancelLabel", "Cancel", "actions", actions,
				"textFields", textFields, "data", data, "theme", object( "type", "material:light" ),
				"minimum", 0, "maximum", 0, "customFlag1", true, "customFlag2", false, "customFlag3", false );
	}

	/**
	 * index is the number the view reports back: pressing an action made with index 2 yields
	 * "index": 2 in dialogview:closed.
	 */
	static FREObject action( String label, int style, int index )
	{
		return object( "label", label, "style", style, "index", index );
	}

	/**
	 * selectedIndex picks the starting row, and the labels become the column's data. For
	 * MULTISELECT, the values array holds one 0 or 1 per row as that row's checked state.
	 */
	static FREObject column( int selectedIndex, FREArray values, Object... labels )
	{
		return object( "data", array( labels ), "selectedIndex", selectedIndex, "name", "column", "values", values );
	}

	/**
	 * Fails unless dialogView_show answers true and the latest dialogview:shown names this id. The
	 * dialog returned is simply Robolectric's latest one.
	 */
	private Dialog show( int id )
	{
		assertTrue( air.call( "dialogView_show", id ).getAsBool() );
		assertEquals( id, json( "dialogview:shown" ).optInt( "id" ) );
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * air.last gives null when the code was never sent, and parsing that or malformed data throws;
	 * either way the failure lists the codes that were sent.
	 */
	private JSONObject json( String code )
	{
		try
		{
			return new JSONObject( air.last( code ) );
		}
		catch (Exception e)
		{
			throw new AssertionError( code + " not sent: " + air.codes() );
		}
	}

	private static void click( View view )
	{
		view.performClick();
		AirHost.idle();
	}

	/**
	 * Looks only at the direct children of R.id.dialogView and compares trimmed text, so it does
	 * not find buttons in the standard button bar.
	 */
	private static Button button( Dialog dialog, String label )
	{
		ViewGroup content = dialog.findViewById( R.id.dialogView );
		for (int i = 0; i < content.getChildCount(); i++)
		{
			View child = content.getChildAt( i );
			if (child instanceof Button && ((Button) child).getText().toString().trim().equals( label )) return (Button) child;
		}
		throw new AssertionError( "no button " + label );
	}

	@Test
	public void alertWithActionsAndTextFields() throws Exception
	{
		// OK has index 1 and More has index 2; the single text field starts with "first" and asks
		// for focus.
		int id = air.call( "dialogView_create", params( 21, DialogType.ALERT, "", array( action( "OK", 3, 1 ), action( "More", 0, 2 ) ),
				array( object( "text", "first", "placeholder", "name", "isSecure", false, "keyboardType", 7, "autoFocus", true ) ),
				array() ) ).getAsInt();
		assertEquals( 21, id );
		AlertDialog dialog = (AlertDialog) show( id );
		assertEquals( "Title", shadowOf( dialog ).getTitle().toString() );

		click( button( dialog, "More" ) );
		assertEquals( 2, json( "dialogview:closed" ).getInt( "index" ) );
		// Pressing More reports index 2, but the dialog stays open.
		assertTrue( dialog.isShowing() );

		// The text field is the second child of R.id.dialogView; "typed" replaces its starting
		// text.
		EditText field = (EditText) ((ViewGroup) dialog.findViewById( R.id.dialogView )).getChildAt( 1 );
		field.setText( "typed" );
		// The positive button is OK, so index 1 is reported along with the field's text. The text
		// appears both in the dialogview:closed values and as inputA of the legacy dialog:closed
		// event.
		click( dialog.getButton( DialogInterface.BUTTON_POSITIVE ) );
		JSONObject closed = json( "dialogview:closed" );
		assertEquals( 1, closed.getInt( "index" ) );
		assertEquals( "typed", closed.getJSONArray( "values" ).getString( 0 ) );
		assertEquals( "typed", json( "dialog:closed" ).getString( "inputA" ) );
	}

	@Test
	public void alertCancelledByItsCancelButton() throws Exception
	{
		// Id -1 asks for a generated id, which the test expects to fall between 0 and 999.
		int id = air.call( "dialogView_create", params( -1, DialogType.ALERT, "", array(), array(), array() ) ).getAsInt();
		assertTrue( id >= 0 && id < 1000 );
		click( ((AlertDialog) show( id )).getButton( DialogInterface.BUTTON_NEGATIVE ) );
		assertEquals( 0, json( "dialogview:cancelled" ).getInt( "index" ) );
		// After the shown event, one cancel sends four events in this order: the view's cancelled,
		// the legacy cancelled, the view's closed, the legacy closed.
		assertEquals( "[dialogview:shown, dialogview:cancelled, dialog:cancelled, dialogview:closed, dialog:closed]", air.codes().toString() );
	}

	@Test
	public void dateViewSetsReadsAndSelects() throws Exception
	{
		int id = air.call( "dialogView_create", params( 30, DialogType.DATETIME, "mode:date", array( action( "Done", 3, 0 ) ), array(), array() ) ).getAsInt();
		Dialog dialog = show( id );
		// GregorianCalendar counts months from 0, so (2024, 4, 1) is local midnight of 1 May 2024.
		double may1 = new GregorianCalendar( 2024, 4, 1 ).getTimeInMillis();

		assertTrue( air.call( "dialogView_datetime_setDate", id, 2024, 4, 1, false ).getAsBool() );
		assertEquals( may1, json( "dialog:datetime:changed" ).getDouble( "timestamp" ), 0 );
		assertEquals( may1, air.call( "dialogView_datetime_getTimestamp", id ).getAsDouble(), 0 );
		// In mode:date, setting a time is refused.
		assertFalse( air.call( "dialogView_datetime_setTime", id, 9, 30, false ).getAsBool() );

		double june2 = new GregorianCalendar( 2024, 5, 2 ).getTimeInMillis();
		// The value set is two hours (7,200,000 ms) after midnight on 2 June, yet midnight comes
		// back: the date view keeps only the day.
		assertTrue( air.call( "dialogView_datetime_setTimestamp", id, june2 + 7200000, false ).getAsBool() );
		assertEquals( june2, air.call( "dialogView_datetime_getTimestamp", id ).getAsDouble(), 0 );

		click( ((AlertDialog) dialog).getButton( DialogInterface.BUTTON_POSITIVE ) );
		// Done sends dialog:datetime:selected with the stored day and closes with Done's index, 0.
		assertEquals( june2, json( "dialog:datetime:selected" ).getDouble( "timestamp" ), 0 );
		assertEquals( 0, json( "dialogview:closed" ).getInt( "index" ) );
	}

	@Test
	public void timeViewSetsAndReadsTheTime()
	{
		int id = air.call( "dialogView_create", params( 31, DialogType.DATETIME, "mode:time", array(), array(), array() ) ).getAsInt();
		show( id );
		assertTrue( air.call( "dialogView_datetime_setTime", id, 9, 30, false ).getAsBool() );
		// In mode:time, setting a date is refused.
		assertFalse( air.call( "dialogView_datetime_setDate", id, 2024, 4, 1, false ).getAsBool() );
		// The time reads as 9:30 local time on the epoch day. 570 minutes are 34,200,000 ms;
		// subtracting the raw zone offset gives 30,600,000 in UTC+1.
		assertEquals( (9 * 60 + 30) * 60000 - TimeZone.getDefault().getRawOffset(),
				air.call( "dialogView_datetime_getTimestamp", id ).getAsDouble(), 0 );
	}

	@Test
	public void progressViewUpdatesAndDismisses() throws Exception
	{
		int id = air.call( "dialogView_create", params( 40, DialogType.PROGRESS, "horizontal", array(), array(), array() ) ).getAsInt();
		ProgressDialog dialog = (ProgressDialog) show( id );
		assertTrue( air.call( "dialogView_progress_update", id, 0.456 ).getAsBool() );
		// 0.456 shows as 46 here; the legacy progress dialog shows 45 for the same input.
		assertEquals( 46, dialog.getProgress() );
		assertTrue( air.call( "dialogView_dismiss", id ).getAsBool() );
		assertFalse( dialog.isShowing() );
		// A dismissal from the extension side closes with index -1, because no action was pressed.
		assertEquals( -1, json( "dialogview:closed" ).getInt( "index" ) );
	}

	@Test
	public void activityViewShowsItsIndicatorUntilDismissed() throws Exception
	{
		int id = air.call( "dialogView_create", params( 41, DialogType.ACTIVITY, "", array(), array(), array() ) ).getAsInt();
		Dialog dialog = show( id );
		// The ACTIVITY view holds an R.id.progressBar indicator.
		assertNotNull( dialog.findViewById( R.id.progressBar ) );
		assertTrue( air.call( "dialogView_dismiss", id ).getAsBool() );
		assertFalse( dialog.isShowing() );
		assertEquals( -1, json( "dialogview:closed" ).getInt( "index" ) );
	}

	@Test
	public void actionSheetReportsItsActionsAndCancel() throws Exception
	{
		int id = air.call( "dialogView_create", params( 50, DialogType.ACTIONSHEET, "", array( action( "Delete", 2, 4 ) ), array(), array() ) ).getAsInt();
		Dialog dialog = show( id );
		assertEquals( R.style.ElsarixDialog_ActionSheet_Animation, dialog.getWindow().getAttributes().windowAnimations );
		click( button( dialog, "Delete" ) );
		assertEquals( 4, json( "dialogview:closed" ).getInt( "index" ) );
		// Any action closes the sheet. After the second show, the buttons are found on the first
		// Dialog reference.
		assertFalse( dialog.isShowing() );
		show( id );
		click( button( dialog, "Cancel" ) );
		// The Cancel button among the sheet's own children reports cancelled with index 0.
		assertEquals( 0, json( "dialogview:cancelled" ).getInt( "index" ) );
	}

	@Test
	public void pickerReportsEveryColumn() throws Exception
	{
		int id = air.call( "dialogView_create", params( 60, DialogType.PICKER, "", array( action( "OK", 3, 1 ) ), array(),
				array( column( 1, array(), "a", "b", "c" ), column( 0, array(), "x", "y" ) ) ) ).getAsInt();
		AlertDialog dialog = (AlertDialog) show( id );
		// Each column becomes a NumberPicker inside R.id.pickersView; the first one starts on row
		// 1, "b", from its selectedIndex.
		NumberPicker first = (NumberPicker) ((ViewGroup) dialog.findViewById( R.id.pickersView )).getChildAt( 0 );
		assertEquals( 1, first.getValue() );

		first.setValue( 2 );
		// NumberPicker.setValue does not notify its listener, so the test calls the listener
		// itself with old value 1 and new value 2.
		shadowOf( first ).getOnValueChangeListener().onValueChange( first, 1, 2 );
		JSONObject changed = json( "dialogview:changed" );
		// The changed event reports every column, not only the one moved: rows 2 and 0, labelled
		// "c" and "x".
		assertEquals( "[\"c\",\"x\"]", changed.getJSONArray( "values" ).toString() );
		assertEquals( "[2,0]", changed.getJSONArray( "indexes" ).toString() );

		click( dialog.getButton( DialogInterface.BUTTON_POSITIVE ) );
		assertEquals( 1, json( "dialogview:closed" ).getInt( "index" ) );
	}

	@Test
	public void multiSelectReportsEachToggleAndCancel() throws Exception
	{
		int id = air.call( "dialogView_create", params( 70, DialogType.MULTISELECT, "", array(), array(),
				array( column( 0, array( 0, 1, 0 ), "a", "b", "c" ) ) ) ).getAsInt();
		AlertDialog dialog = (AlertDialog) show( id );
		// Row 0 starts unchecked in [0,1,0]; clicking it turns the flags into [1,1,0].
		shadowOf( dialog ).clickOnItem( 0 );
		AirHost.idle();
		assertEquals( "[1,1,0]", json( "dialogview:changed" ).getJSONArray( "indexes" ).toString() );

		// Back cancels the view, and the cancelled event still carries the current flags.
		dialog.onBackPressed();
		AirHost.idle();
		assertEquals( "[1,1,0]", json( "dialogview:cancelled" ).getJSONArray( "indexes" ).toString() );
	}

	@Test
	public void textViewReportsTheText() throws Exception
	{
		int id = air.call( "dialogView_create", params( 80, DialogType.TEXTVIEW, "", array( action( "Send", 3, 1 ) ), array(), array() ) ).getAsInt();
		AlertDialog dialog = (AlertDialog) show( id );
		((EditText) ((ViewGroup) dialog.findViewById( R.id.dialogView )).getChildAt( 0 )).setText( "Hello there" );
		// The text area is the first child of R.id.dialogView; pressing Send reports its text as
		// the first entry of values.
		click( dialog.getButton( DialogInterface.BUTTON_POSITIVE ) );
		assertEquals( "Hello there", json( "dialogview:closed" ).getJSONArray( "values" ).getString( 0 ) );
	}

	@Test
	public void disposedViewIsGone()
	{
		int id = air.call( "dialogView_create", params( 90, DialogType.ALERT, "", array(), array(), array() ) ).getAsInt();
		Dialog dialog = show( id );
		// Dispose also dismisses a showing dialog; afterwards both show and dispose refuse the id.
		assertTrue( air.call( "dialogView_dispose", id ).getAsBool() );
		assertFalse( dialog.isShowing() );
		assertFalse( air.call( "dialogView_show", id ).getAsBool() );
		assertFalse( air.call( "dialogView_dispose", id ).getAsBool() );
		// A disposed id is free again, so create can use 90 once more.
		assertEquals( 90, air.call( "dialogView_create", params( 90, DialogType.ALERT, "", array(), array(), array() ) ).getAsInt() );
	}
}
