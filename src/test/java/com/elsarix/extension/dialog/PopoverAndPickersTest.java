/*
 * Checks the select popover and the legacy date and time pickers through AirHost. showPopover
 * opens a three-item popover and returns its ListView so tests can tap rows. Popover events carry
 * an XML selection string, while picker events carry JSON with a timestamp in milliseconds.
 * midnight builds its expected values in the default time zone.
 */
package com.elsarix.extension.dialog;

import static com.elsarix.extension.AirHost.array;
import static com.elsarix.extension.AirHost.object;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adobe.fre.FREObject;
import com.elsarix.extension.AirHost;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The select popover and the legacy date and time pickers, through getFunctions(), behind the
 * licence check (set here by the test).
 */
@RunWith( RobolectricTestRunner.class )
public class PopoverAndPickersTest
{
	private AirHost air;

	@Before
	public void start()
	{
		air = new AirHost( new DialogExtension() );
		DialogExtension.context.v = true;
	}

	private static final Object THEME = object( "type", "device:default" );

	/**
	 * The anchor rectangle sits at (10, 20) and measures 100 by 50; size asks for a popover of 300
	 * by 400.
	 */
	private FREObject popoverOptions( boolean multiSelect )
	{
		return object( "position", object( "x", 10, "y", 20, "width", 100, "height", 50 ),
				"size", object( "width", 300, "height", 400 ),
				"showNavigationBar", true, "autoScale", false, "multiSelect", multiSelect );
	}

	private ListView showPopover( int id, boolean multiSelect, Object selection )
	{
		assertTrue( air.call( "showSelectPopover", id, "Fruit", array( "apple", "pear", "plum" ),
				popoverOptions( multiSelect ), selection, THEME ).getAsBool() );
		PopupWindow popup = shadowOf( RuntimeEnvironment.getApplication() ).getLatestPopupWindow();
		assertTrue( popup.isShowing() );
		// The popup's width is the 300 requested in size.
		assertEquals( 300, popup.getWidth() );
		assertEquals( "Fruit", ((TextView) popup.getContentView().findViewById( R.id.headerTextView )).getText().toString() );
		return popup.getContentView().findViewById( R.id.listView );
	}

	@Test
	public void singleChoicePopoverReportsEachTapAndItsClosing()
	{
		// Row 1 starts selected. Tapping row 2 in single-choice mode replaces it, so the change
		// lists only item 2.
		ListView list = showPopover( 4, false, array( 1 ) );
		list.performItemClick( null, 2, 2 );
		assertEquals( "<selection><id>4</id><item>2</item></selection>", air.last( "popover:change" ) );

		assertTrue( air.call( "hidePopover", 4 ).getAsBool() );
		// hidePopover reports the last selection as popover:closed and frees the id, so a second
		// hide finds nothing.
		assertEquals( "<selection><id>4</id><item>2</item></selection>", air.last( "popover:closed" ) );
		assertFalse( air.call( "hidePopover", 4 ).getAsBool() );
	}

	@Test
	public void popoverClosedByATouchOutsideFreesItsId()
	{
		showPopover( 4, false, array() );
		// Dismissing the PopupWindow directly also frees id 4, so the next show under that id
		// succeeds.
		shadowOf( RuntimeEnvironment.getApplication() ).getLatestPopupWindow().dismiss();
		showPopover( 4, false, array() );
		PopupWindow second = shadowOf( RuntimeEnvironment.getApplication() ).getLatestPopupWindow();
		assertTrue( air.call( "hidePopover", 4 ).getAsBool() );
		assertFalse( second.isShowing() );
		assertFalse( air.call( "hidePopover", 4 ).getAsBool() );
	}

	@Test
	public void multipleChoicePopoverKeepsEveryCheckedRow()
	{
		// Rows 0 and 9 are passed for a list of three rows; after tapping row 2, the change lists
		// items 0 and 2 only.
		ListView list = showPopover( 5, true, array( 0, 9 ) );
		list.performItemClick( null, 2, 2 );
		assertEquals( "<selection><id>5</id><item>0</item><item>2</item></selection>", air.last( "popover:change" ) );
	}

	/**
	 * Only timestamp varies: it sets the picker's starting value, while the other options are the
	 * same in every picker test.
	 */
	static FREObject pickerOptions( double timestamp )
	{
		return object( "title", "When?", "message", "", "acceptLabel", "Accept", "cancelLabel", "Cancel",
				"minTimestamp", 0, "maxTimestamp", 0, "is24Hour", true, "theme", "light",
				"cancelableWithBackKey", true, "cancelOnTouchOutside", false, "timestamp", timestamp );
	}

	private static double midnight( int year, int month, int day )
	{
		// Months count from 0, so midnight(2025, 0, 31) is local midnight of 31 January 2025.
		return new GregorianCalendar( year, month, day ).getTimeInMillis();
	}

	@Test
	public void datePickerChangesAndSelects() throws Exception
	{
		assertTrue( air.call( "showDateTimePicker", 1, "mode:date", pickerOptions( midnight( 2024, 4, 1 ) ), THEME ).getAsBool() );
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertTrue( dialog.isShowing() );
		// Before any change, the value is the timestamp passed at show.
		assertEquals( midnight( 2024, 4, 1 ), air.call( "getDateTimePickerValue", 1 ).getAsDouble(), 0 );

		// The value set is one hour (3,600,000 ms) past midnight, but the changed event reports
		// midnight: the date picker keeps only the day.
		assertTrue( air.call( "setDateTimePickerValue", 1, midnight( 2025, 0, 31 ) + 3600000 ).getAsBool() );
		assertEquals( midnight( 2025, 0, 31 ), new JSONObject( air.last( "dialog:date:changed" ) ).getDouble( "timestamp" ), 0 );

		dialog.getButton( DialogInterface.BUTTON_POSITIVE ).performClick();
		AirHost.idle();
		// Accepting sends dialog:date:selected with the id and the day, closes the dialog, and
		// leaves id 1 free to use again.
		JSONObject selected = new JSONObject( air.last( "dialog:date:selected" ) );
		assertEquals( 1, selected.getInt( "id" ) );
		assertEquals( midnight( 2025, 0, 31 ), selected.getDouble( "timestamp" ), 0 );
		assertFalse( dialog.isShowing() );
		assertTrue( air.call( "showDateTimePicker", 1, "mode:date", pickerOptions( 0 ), THEME ).getAsBool() );
	}

	@Test
	public void timePickerChangesSelectsAndHides() throws Exception
	{
		// 9:30 local time on the epoch day: 570 minutes are 34,200,000 ms, minus the raw offset,
		// which gives 30,600,000 in UTC+1.
		double nineThirty = (9 * 60 + 30) * 60000 - TimeZone.getDefault().getRawOffset();
		assertTrue( air.call( "showTimePicker", 2, "mode:time", pickerOptions( midnight( 2024, 4, 1 ) ), THEME ).getAsBool() );
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();

		// The picker was opened on 1 May 2024, yet setting 9:30 reports the epoch-day value, so
		// the time picker's timestamp carries no date.
		assertTrue( air.call( "setTimePickerValue", 2, 9, 30 ).getAsBool() );
		assertEquals( nineThirty, new JSONObject( air.last( "dialog:date:changed" ) ).getDouble( "timestamp" ), 0 );
		assertEquals( nineThirty, air.call( "getDateTimePickerValue", 2 ).getAsDouble(), 0 );

		dialog.getButton( DialogInterface.BUTTON_POSITIVE ).performClick();
		AirHost.idle();
		// The positive button sends dialog:time:selected with the same value.
		assertEquals( nineThirty, new JSONObject( air.last( "dialog:time:selected" ) ).getDouble( "timestamp" ), 0 );

		assertTrue( air.call( "showTimePicker", 3, "mode:time", pickerOptions( 0 ), THEME ).getAsBool() );
		// hideTimePicker closes an open time picker by its id.
		assertTrue( air.call( "hideTimePicker", 3 ).getAsBool() );
		assertFalse( ShadowDialog.getLatestDialog().isShowing() );
	}

	@Test
	public void pickerCancelButtonReportsCancelled() throws Exception
	{
		air.call( "showDateTimePicker", 6, "mode:date", pickerOptions( 0 ), THEME );
		// android.R.id.button2 is the negative button; it reports dialog:cancelled with value 0
		// and frees id 6 for the next show.
		ShadowDialog.getLatestDialog().findViewById( android.R.id.button2 ).performClick();
		AirHost.idle();
		assertEquals( 0, new JSONObject( air.last( "dialog:cancelled" ) ).getInt( "value" ) );
		assertTrue( air.call( "showDateTimePicker", 6, "mode:date", pickerOptions( 0 ), THEME ).getAsBool() );
	}
}
