/*
 * Keeps a list of expansion files, checks whether they are already on disk, and when they are not,
 * starts the downloader service and relays its callbacks to the dispatcher as string events.
 * setup() stores the key and salt in static Settings fields, and addExpansionFile() builds the
 * list that expansionFilesDelivered() checks. download() then starts the service and connects a
 * client stub. The service later calls onServiceConnected(), which creates the proxy that pause(),
 * resume(), stop() and updateFlags() need. Until that callback runs, _remoteService is null and
 * those methods do nothing.
 */
package com.elsarix.extension.expansionfiles.controller;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Messenger;

import com.elsarix.extension.expansionfiles.events.ExpansionFilesEvent;
import com.elsarix.extension.expansionfiles.events.ProgressEvent;
import com.elsarix.extension.expansionfiles.model.ExpansionFile;
import com.elsarix.extension.expansionfiles.model.Settings;
import com.elsarix.extension.expansionfiles.services.ExpansionFilesDownloaderService;
import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.elsarix.extension.expansionfiles.util.IEventDispatcher;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpansionFilesController implements IDownloaderClient {
    public static final String TAG = ExpansionFilesController.class.getSimpleName();


    public ExpansionFilesController(Activity activity, IEventDispatcher dispatcher) {
        _activity = activity;
        _dispatcher = dispatcher;
        _files = new ArrayList<ExpansionFile>();
    }


    /**
     * Writes shared static fields in Settings rather than instance state, so the values apply to
     * every controller in the process and stay until they are overwritten.
     */
    public void setup(String key, byte[] salt) {
        FREUtils.log(TAG, "setup( %s, %s )", key, Arrays.toString(salt));

        Settings.BASE64_PUBLIC_KEY = key;
        Settings.SALT = salt;
    }


    /**
     * If no service is connected yet, updateFlags() does nothing here, and onServiceConnected()
     * applies the stored flags later.
     */
    public void setDownloadFlags(DownloadFlags flags) {
        _flags = flags;
        updateFlags();
    }


    /**
     * Duplicates are found with equals(), so adding an equal file a second time returns false and
     * leaves the list unchanged.
     */
    public boolean addExpansionFile(ExpansionFile file) {
        FREUtils.log(TAG, "addExpansionFile( [%d] )", file.fileVersion);
        for (ExpansionFile f:_files) {
            if (file.equals(f)) {
                return false;
            }
        }

        return _files.add(file);
    }


    public boolean removeExpansionFile(ExpansionFile file) {
        FREUtils.log(TAG, "removeExpansionFile( [%d] )", file.fileVersion);
        // Removes only the first equal element and returns false when none matches.
        return _files.remove(file);
    }


    public boolean removeAllExpansionFiles() {
        FREUtils.log(TAG, "removeAllExpansionFiles()");
        // Returns true in every case, even when the list was already empty.
        _files.clear();

        return true;
    }





    /**
     * Returns true only when every listed file exists at its expected size. With an empty list the
     * loop never runs and the result is true, so download() then starts nothing.
     */
    public boolean expansionFilesDelivered() {
        FREUtils.log(TAG, "expansionFilesDelivered()");
        for (ExpansionFile f:_files) {
            String fileName = ExpansionFile.getFilenameForExpansionFile(_activity, f);
            if (! Helpers.doesFileExist(_activity, fileName, f.fileSize, false)) {
                return false;
            }
        }

        return true;
    }



    /**
     * Get the app's OBB path
     */
    public String getPathForExpansionFiles() {
        return ExpansionFile.getPathForExpansionFiles(_activity);
    }


    /**
     * Get the app's OBB filename
     */
    public String getFilenameForExpansionFile(ExpansionFile file) {
        return ExpansionFile.getFilenameForExpansionFile(_activity, file);
    }






    /**
     * Returns true only when files are missing and the marshaller reports that a download is
     * needed. It returns false when the files are delivered, when the result is
     * NO_DOWNLOAD_REQUIRED, or when an exception is caught and passed to handleException().
     */
    public boolean download() {
        FREUtils.log(TAG, "download()");

        boolean isDownloading = false;

        if (! expansionFilesDelivered()) {
         try {
             Intent launchIntent = _activity.getIntent();
             // Rebuilds an intent for the same activity class with the launch action and
             // categories, so the download notification can reopen the app. CLEAR_TOP brings an
             // existing instance forward instead of stacking a new one.
             Intent intentToLaunchThisActivityFromNotification = new Intent(_activity, _activity.getClass());
             intentToLaunchThisActivityFromNotification.setFlags(
                     Intent.FLAG_ACTIVITY_NEW_TASK |
                     Intent.FLAG_ACTIVITY_CLEAR_TOP);

             intentToLaunchThisActivityFromNotification.setAction(launchIntent.getAction());
             // getCategories() returns null when the launch intent has no categories, so the loop
             // is guarded.
             if (launchIntent.getCategories() != null) {
                 for (String category : launchIntent.getCategories()) {
                     intentToLaunchThisActivityFromNotification.addCategory(category);
                 }
             }

             // Build PendingIntent used to open this activity from Notification
             PendingIntent pendingIntent = PendingIntent.getActivity(
                     _activity,
                     0,
                     intentToLaunchThisActivityFromNotification,
                     PendingIntent.FLAG_UPDATE_CURRENT);

             // Request to start the download
             int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(
                     _activity,
                     pendingIntent,
                     ExpansionFilesDownloaderService.class);

             // The stub is only created here, so onServiceConnected() depends on download() having
             // run first. A stub from an earlier call is disconnected before it is replaced.
             if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                 if (_downloaderClientStub != null) _downloaderClientStub.disconnect(_activity);
                 // The DownloaderService has started downloading the files, connect to receive progress
                 _downloaderClientStub = DownloaderClientMarshaller.CreateStub(this, ExpansionFilesDownloaderService.class);
                 _downloaderClientStub.connect(_activity);

                 isDownloading = true;
             }
         }
         catch (Exception e) {
             FREUtils.handleException(e);
         }
        }

        return isDownloading;
    }


    public boolean pause() {
        FREUtils.log(TAG, "pause()");
        // A true result only means the request was sent to the service, not that the download has
        // paused. The same holds for resume() and stop().
        if (_remoteService != null) {
            _remoteService.requestPauseDownload();
            return true;
        }
        return false;
    }


    public boolean resume() {
        FREUtils.log(TAG, "resume()");
        if (_remoteService != null) {
            _remoteService.requestContinueDownload();
            return true;
        }
        return false;
    }


    public boolean stop() {
        FREUtils.log(TAG, "stop()");
        if (_remoteService != null) {
            _remoteService.requestAbortDownload();
            return true;
        }
        return false;
    }



    ///
    ///  INTERNAL
    ///

    private void updateFlags() {
        // Either value may still be null here, because the service may not be connected or no
        // flags may be set. The method runs from both setDownloadFlags() and onServiceConnected(),
        // so whichever happens last applies the flags. The service is called only when
        // downloadOverCellular is true.
        if (_remoteService != null && _flags != null) {
            if (_flags.downloadOverCellular) {
                _remoteService.setDownloadFlags( IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR );
            }
        }
    }


    ///
    ///  IDownloaderClient
    ///

    @Override
    public void onServiceConnected(Messenger m) {
        FREUtils.log(TAG, "onServiceConnected");
        // The proxy wraps the service's messenger. Passing it the stub's messenger tells the
        // service where to send state and progress callbacks. Flags set before the connection are
        // applied right after.
        _remoteService = DownloaderServiceMarshaller.CreateProxy(m);
        _remoteService.onClientUpdated(_downloaderClientStub.getMessenger());
        updateFlags();

        _dispatcher.dispatchEvent( "expansionfiles:connected", "" );
    }


    @Override
    public void onDownloadStateChanged(int newState) {
        FREUtils.log(TAG, "onDownloadStateChanged( %d ) current=%d", newState, _state);

        // A repeated report of the same state is dropped. For example, two calls with 5 produce
        // one statechanged event. _state starts at 0, so the first non-zero state always
        // dispatches.
        if (_state != newState) {
            _state = newState;
            _dispatcher.dispatchEvent( "expansionfiles:statechanged", ExpansionFilesEvent.formatStateForEvent(_state) );

            switch (_state)
            {
                // The complete event is sent in addition to, and after, the statechanged event for
                // the same state.
                case STATE_COMPLETED:
                    _dispatcher.dispatchEvent( "expansionfiles:complete", ExpansionFilesEvent.formatStateForEvent(_state) );
                    break;
            }
        }
    }


    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        FREUtils.log(TAG, "onDownloadProgress( )");
        // Every progress callback is forwarded as it arrives, with no throttling.
        _dispatcher.dispatchEvent( "expansionfiles:progress", ProgressEvent.formatForEvent(progress) );
    }



    ////////////////////////////////////////////////////////////
    //
    //  VARIABLES
    //
    //

    private DownloadFlags           _flags                      = null;

    /**
     * The last state dispatched, used to suppress repeats.
     */
    private int                     _state                      = 0;


    private List<ExpansionFile>     _files;

    /**
     * Null until onServiceConnected() runs.
     */
    private IDownloaderService      _remoteService;
    private IStub                   _downloaderClientStub;

    private Activity                _activity;
    private IEventDispatcher        _dispatcher;

}
