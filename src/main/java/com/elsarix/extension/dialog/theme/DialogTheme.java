/*
 * Maps theme name strings to Android style resource ids, choosing among them by the device API
 * level. The constructor stores the name and resolves its dialog style id once through getThemeId,
 * then logs both. getPopupThemeId reads the stored name on each call and resolves a matching
 * non-dialog theme. Null, unknown names and all names on devices below API 11 fall back to a
 * DeviceDefault style.
 */
package com.elsarix.extension.dialog.theme;

import android.annotation.SuppressLint;
import android.os.Build;

import com.elsarix.extension.dialog.R;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogTheme 
{

	/**
	 * Accepted theme names; matching uses equals, so it is exact and case-sensitive.
	 */
	public final static String	DEVICE_DEFAULT			= "device:default";
	public final static String	DEVICE_DEFAULT_DARK		= "device:default:dark";
	public final static String	DEVICE_DEFAULT_LIGHT	= "device:default:light";
	
	public final static String	DARK					= "dark";
	public final static String	LIGHT					= "light";	
	public final static String	TRADITIONAL				= "traditional";
	public final static String	MATERIAL				= "material";
	public final static String	MATERIAL_LIGHT			= "material:light";	
	public final static String	CUSTOM					= "custom";
	
	
	/**
	 * Dialog style id resolved in the constructor; reassigning type later does not update it.
	 */
	public int					id;
	public String				type;
	
	

	

	public DialogTheme( String type )
	{
		this.type = type;
		this.id = getThemeId( type );
		
		FREUtils.log( TAG, "DialogTheme(): [%s, %d]", type, this.id );
		
	}

	public static final String TAG = DialogTheme.class.getSimpleName();

	
	
	
	/**
	 * Lookups run from the newest API level down. For example, "material" on API 19 skips the
	 * first block and returns Theme_Holo_Dialog, while on API 21 it returns
	 * Theme_Material_Dialog_Alert.
	 */
	@SuppressLint("InlinedApi")
	public static int getThemeId( String theme )
	{
		if (theme == null)
			return android.R.style.Theme_DeviceDefault_Dialog;
		
		// This block only handles the two material names; any other name on API 21 or higher falls
		// through to the next block, since 21 is at least 11.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			if (MATERIAL.equals( theme ))
			{
				return android.R.style.Theme_Material_Dialog_Alert;
			}
			
			if (MATERIAL_LIGHT.equals( theme ))
			{
				return android.R.style.Theme_Material_Light_Dialog_Alert;
			}
		}
		
		// Below API 11 nothing matches, so every name reaches the final default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// Material themes fall back to Holo before Lollipop
			if (MATERIAL.equals( theme ))
			{
				return android.R.style.Theme_Holo_Dialog;
			}
			
			if (MATERIAL_LIGHT.equals( theme ))
			{
				return android.R.style.Theme_Holo_Light_Dialog;
			}
			
			if (DEVICE_DEFAULT.equals( theme ))
			{
				return android.R.style.Theme_DeviceDefault_Dialog;
			}		
			
			// The dark variant resolves to the same style as "device:default".
			if (DEVICE_DEFAULT_DARK.equals( theme ))
			{
				return android.R.style.Theme_DeviceDefault_Dialog;
			}			
			
			if (DEVICE_DEFAULT_LIGHT.equals( theme ))
			{
				return android.R.style.Theme_DeviceDefault_Light_Dialog;
			}		
			
			if (DARK.equals( theme ))
			{
				return android.R.style.Theme_Holo_Dialog;
			}
			
			if (LIGHT.equals( theme ))
			{
				return android.R.style.Theme_Holo_Light_Dialog;
			}
			
			if (TRADITIONAL.equals( theme ))
			{
				return android.R.style.Theme;
			}
			
			// "custom" is the only name mapped to this module's own style; getPopupThemeId has no
			// such branch, so custom popups get Theme_DeviceDefault.
			if (CUSTOM.equals( theme ))
			{
				return R.style.DialogThemeBase;
			}
		}
		// Default for null-free unknown names and for every name below API 11.
		return android.R.style.Theme_DeviceDefault_Dialog;
	}
	
	
	
	/**
	 * Follows the same name and API order as getThemeId but returns full theme counterparts rather
	 * than dialog styles.
	 */
	@SuppressLint("InlinedApi")
	public int getPopupThemeId() 
	{
		if (type == null)
			return android.R.style.Theme_DeviceDefault;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			if (MATERIAL.equals( type ))
			{
				return android.R.style.Theme_Material;
			}
			
			if (MATERIAL_LIGHT.equals( type ))
			{
				return android.R.style.Theme_Material_Light;
			}
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			if (MATERIAL.equals( type ))
			{
				return android.R.style.Theme_Holo;
			}
			
			if (MATERIAL_LIGHT.equals( type ))
			{
				return android.R.style.Theme_Holo_Light;
			}
			
			if (DEVICE_DEFAULT.equals( type ))
			{
				return android.R.style.Theme_DeviceDefault;
			}		
			
			if (DEVICE_DEFAULT_DARK.equals( type ))
			{
				return android.R.style.Theme_DeviceDefault;
			}			
			
			if (DEVICE_DEFAULT_LIGHT.equals( type ))
			{
				return android.R.style.Theme_DeviceDefault_Light;
			}		
			
			// Unlike getThemeId, dark and light map to Theme_Black and Theme_Light rather than to
			// Holo styles.
			if (DARK.equals( type ))
			{
				return android.R.style.Theme_Black;
			}
			
			if (LIGHT.equals( type ))
			{
				return android.R.style.Theme_Light;
			}
			
			if (TRADITIONAL.equals( type ))
			{
				return android.R.style.Theme;
			}
		}
		return android.R.style.Theme_DeviceDefault;
	}	
	
}
