/*
 * Process-wide static fields, null until set, so every context and the service in the same process
 * share one key and salt.
 */
package com.elsarix.extension.expansionfiles.model;

/**
 * The licence key and salt that ExpansionFilesController.setup writes and the download service
 * reads.
 */
public class Settings
{
	public static String BASE64_PUBLIC_KEY = null;
	public static byte[] SALT = null;
}
