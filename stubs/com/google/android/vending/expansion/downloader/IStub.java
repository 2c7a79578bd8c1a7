// Stand-in for the app store's expansion downloader library: the client's end of its connection to
// the download service.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

public interface IStub
{
	Messenger getMessenger();

	void connect( Context c );

	void disconnect( Context c );
}
