/*
 * Describes one expansion file and turns that description into the OBB folder, file name and full
 * path through the downloader library's Helpers. fromPath works the other way, reading the kind
 * and version from a file name but leaving fileSize at 0. Equality and hashing use only the kind
 * and version, so two descriptions that differ only in size count as one file.
 */
package com.elsarix.extension.expansionfiles.model;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One expansion file of the app: the main or the patch file of a version, with its expected size.
 * Two files are equal when they are of the same kind and version.
 */
public class ExpansionFile
{
	/**
	 * Matches the whole file name; "main.12.my.app.obb" gives main and 12, while "main.12.obb"
	 * fails because a part is needed between the version and ".obb".
	 */
	private static final Pattern FILENAME = Pattern.compile( "(main|patch)\\.(\\d+)\\..+\\.obb" );

	public boolean isMain = true;
	public int fileVersion;
	public long fileSize;


	/**
	 * The app's OBB folder.
	 */
	public static String getPathForExpansionFiles( Context context )
	{
		return Helpers.getSaveFilePath( context );
	}


	/**
	 * main.[fileVersion].[package].obb, or patch.[fileVersion].[package].obb
	 */
	public static String getFilenameForExpansionFile( Context context, ExpansionFile file )
	{
		return Helpers.getExpansionAPKFileName( context, file.isMain, file.fileVersion );
	}


	/**
	 * The file's full path in the OBB folder.
	 */
	public static String getRawpathForExpansionFile( Context context, ExpansionFile file )
	{
		return Helpers.generateSaveFileName( context, getFilenameForExpansionFile( context, file ) );
	}


	/**
	 * Reads the kind and version back from a file's path. A name of another form throws
	 * IllegalArgumentException.
	 */
	public static ExpansionFile fromPath( String path )
	{
		// Only the last path segment is matched, so the folder part of the path does not matter.
		Matcher m = FILENAME.matcher( new File( path ).getName() );
		if (!m.matches())
		{
			throw new IllegalArgumentException( "Not an expansion file: " + path );
		}
		ExpansionFile file = new ExpansionFile();
		file.isMain = m.group( 1 ).equals( "main" );
		// Digits beyond int range make parseInt throw NumberFormatException.
		file.fileVersion = Integer.parseInt( m.group( 2 ) );
		return file;
	}


	@Override
	public boolean equals( Object o )
	{
		if (!(o instanceof ExpansionFile)) return false;
		ExpansionFile other = (ExpansionFile) o;
		// fileSize is ignored, so files of the same kind and version with different sizes are
		// equal.
		return isMain == other.isMain && fileVersion == other.fileVersion;
	}


	@Override
	public int hashCode()
	{
		// Consistent with equals: main version 3 gives 31 * 3 + 1 = 94, patch version 3 gives 93.
		return 31 * fileVersion + (isMain ? 1 : 0);
	}
}
