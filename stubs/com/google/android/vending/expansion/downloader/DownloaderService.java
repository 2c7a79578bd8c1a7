// Stand-in for the app store's expansion downloader library: the download service. It downloads
// only once the store's licence server grants a licence, and the licence server's stand-in here
// always refuses, so every start and every request to continue ends in STATE_FAILED_UNLICENSED.
// Clients talk to it through android.os.Messenger.
package com.google.android.vending.expansion.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public abstract class DownloaderService extends Service
{
	static final int MSG_REQUEST_ABORT = 1;
	static final int MSG_REQUEST_PAUSE = 2;
	static final int MSG_REQUEST_CONTINUE = 3;
	static final int MSG_SET_DOWNLOAD_FLAGS = 4;
	static final int MSG_CLIENT_UPDATED = 5;
	static final int MSG_STATE_CHANGED = 10;

	public abstract String getPublicKey();

	public abstract byte[] getSALT();

	private final Messenger _messenger = new Messenger( new Handler( Looper.getMainLooper() )
	{
		@Override
		public void handleMessage( Message msg )
		{
			switch (msg.what)
			{
				case MSG_REQUEST_PAUSE: setState( IDownloaderClient.STATE_PAUSED_BY_REQUEST ); break;
				case MSG_REQUEST_CONTINUE: checkLicence(); break;
				case MSG_REQUEST_ABORT: setState( IDownloaderClient.STATE_FAILED_CANCELED ); stopSelf(); break;
				case MSG_SET_DOWNLOAD_FLAGS: _flags = msg.arg1; break;
				case MSG_CLIENT_UPDATED:
					_client = msg.replyTo;
					if (_state != 0) setState( _state );
					break;
			}
		}
	} );

	private Messenger _client;
	private int _state = 0;
	private int _flags = 0;

	@Override
	public IBinder onBind( Intent intent )
	{
		return _messenger.getBinder();
	}

	@Override
	public int onStartCommand( Intent intent, int flags, int startId )
	{
		checkLicence();
		return START_NOT_STICKY;
	}

	/** The flags that the client set, IDownloaderService.FLAGS_… */
	public int getDownloadFlags()
	{
		return _flags;
	}

	/** Asks the licence server for the key getPublicKey() gives; its stand-in always refuses. */
	private void checkLicence()
	{
		// No request is made here. The state is set straight to the refusal, whereas the library's
		// service asks the licence server over the network and starts downloading once a licence
		// is granted.
		setState( IDownloaderClient.STATE_FAILED_UNLICENSED );
	}

	private void setState( int state )
	{
		_state = state;
		if (_client == null) return;
		try
		{
			_client.send( Message.obtain( null, MSG_STATE_CHANGED, state, 0 ) );
		}
		catch (RemoteException e)
		{
			_client = null;
		}
	}
}
