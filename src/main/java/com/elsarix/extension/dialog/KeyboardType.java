/*
 * Translates integer keyboard-type codes 0 to 10 into Android InputType bit flags for text entry.
 * Several codes share one mapping, and any unknown code falls back to plain text.
 */
package com.elsarix.extension.dialog;

import android.text.InputType;

/**
 * Map the keyboard type to the input type
 */
public class KeyboardType
{
	
	/**
	 * Codes arrive as plain ints. A value outside 0..10 is not rejected; it reaches the default
	 * branch and gets TYPE_CLASS_TEXT.
	 */
	public static final int DEFAULT							= 0;
	public static final int ASCII_CAPABLE					= 1;
	public static final int NUMBERS_AND_PUNCTUATION			= 2;
	public static final int URL								= 3;
	public static final int NUMBER_PAD						= 4;
	public static final int PHONE_PAD						= 5;
	public static final int NAME_PHONE_PAD					= 6;
	public static final int EMAIL_ADDRESS					= 7;
	public static final int DECIMAL_PAD						= 8;
	public static final int TWITTER							= 9;
	public static final int WEB_SEARCH						= 10;
	
	
	/**
	 * Get the Android specific inputType for the given keyboard type
	 */
	public static int getInputTypeFromKeyboardType( int keyboardType )
	{
		switch (keyboardType)
		{
			case KeyboardType.DEFAULT:
			case KeyboardType.ASCII_CAPABLE:
				return InputType.TYPE_CLASS_TEXT;
				
			case KeyboardType.NUMBERS_AND_PUNCTUATION:
				// The signed and decimal flags are ORed onto the number class, so input such as
				// -3.5 can be typed, unlike NUMBER_PAD, which has neither flag.
				return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
			
			case KeyboardType.NUMBER_PAD:
				return InputType.TYPE_CLASS_NUMBER;
				
			case KeyboardType.DECIMAL_PAD:
				return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

			case KeyboardType.EMAIL_ADDRESS:
				return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
				
			case KeyboardType.URL:
				return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
				
			case KeyboardType.PHONE_PAD:
			// Both phone codes give the phone class; NAME_PHONE_PAD gets no separate name mapping.
			case KeyboardType.NAME_PHONE_PAD:
				return InputType.TYPE_CLASS_PHONE;
			
			case KeyboardType.WEB_SEARCH:
				// Web search reuses the URI variation, so it behaves the same as URL.
				return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
				
			/*
			 * No options available
			 */
			case KeyboardType.TWITTER:
			default:
				return InputType.TYPE_CLASS_TEXT;
				
		}
	}
	
	
}
