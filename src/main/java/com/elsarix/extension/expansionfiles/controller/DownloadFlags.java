/*
 * Options sent from ActionScript through setDownloadFlags to the controller; cellular downloads
 * stay off unless set.
 */
package com.elsarix.extension.expansionfiles.controller;

/**
 * How the download service may fetch the files.
 */
public class DownloadFlags
{
	public boolean downloadOverCellular = false;
}
