/*
 * Extracts every entry of a zip archive into an existing directory on a background thread, then
 * reports the outcome on the UI thread. doInBackground() checks the paths again, opens the archive
 * and passes each entry in order to unzipEntry(). onPostExecute() turns the Boolean result into
 * either a complete or an error event carrying both paths.
 */
package com.elsarix.extension.expansionfiles.ziputils.tasks;

import android.os.AsyncTask;

import com.elsarix.extension.expansionfiles.util.FREUtils;
import com.elsarix.extension.expansionfiles.util.IEventDispatcher;
import com.elsarix.extension.expansionfiles.ziputils.events.ZipUtilsEvent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnzipTask extends AsyncTask<Void, Void, Boolean> {
    public static final String TAG = UnzipTask.class.getSimpleName();


    public UnzipTask(String sourcePath, String destinationPath, boolean overwrite, IEventDispatcher dispatcher) {
        FREUtils.log(TAG, "UnzipTask( %s, %s, %b )", sourcePath, destinationPath, overwrite);
        _sourcePath = sourcePath;
        _destinationPath = destinationPath;
        _overwrite = overwrite;
        _dispatcher = dispatcher;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        FREUtils.log(TAG, "doInBackground()");
        File source = new File(_sourcePath);
        File destination = new File(_destinationPath);

        // Checked again because the files may have changed since ZipUtils.unzip(). A missing path
        // returns false and leads to the error event.
        if (source.exists() && destination.exists()) {
            try (ZipFile zipfile = new ZipFile(_sourcePath)) {
                // Any exception stops extraction, including an entry that resolves outside the
                // target directory. Entries already written stay on disk, and the error event is
                // sent. Closing the archive also closes any entry stream left open.
                for (Enumeration e = zipfile.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = (ZipEntry) e.nextElement();
                    unzipEntry(zipfile, entry, destination.getPath(), _overwrite);
                }

                return true;
            }
            catch( Exception e ) {
                FREUtils.handleException( e );
            }
        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Never null, because doInBackground() returns only true or false.
        if (result) {
            _dispatcher.dispatchEvent( "ziputils:unzip:complete", ZipUtilsEvent.formatForEvent(_sourcePath, _destinationPath, "") );
        }
        else {
            // The message is fixed. Exception details go only to handleException().
            _dispatcher.dispatchEvent( "ziputils:unzip:error", ZipUtilsEvent.formatForEvent(_sourcePath, _destinationPath, "An error occurred") );
        }
    }



    private void unzipEntry( ZipFile zipfile, ZipEntry entry, String outputDir, boolean overwrite ) throws IOException {
        FREUtils.log(TAG, "unzipEntry( %s, %s, %s, %b )", zipfile.getName(), entry.getName(), outputDir, overwrite);

        // Reject entries whose names would resolve outside the output directory
        String baseDir = new File(outputDir).getCanonicalPath();
        String entryPath = new File(outputDir, entry.getName()).getCanonicalPath();
        if (!entryPath.equals(baseDir) && !entryPath.startsWith(baseDir + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + entry.getName());
        }

        if (entry.isDirectory()) {
            createDir(new File(outputDir, entry.getName()));
        }
        else {
            File outputFile = new File(outputDir, entry.getName());
            // Covers file entries whose parent directories have no entry of their own in the
            // archive.
            if (!outputFile.getParentFile().exists()) {
                createDir(outputFile.getParentFile());
            }

            // Without overwrite, an existing file of the same length as the entry is skipped. For
            // example, a 100-byte file and a 100-byte entry are left alone. getSize() returns -1
            // when the size is unknown, so such entries are always rewritten.
            if ((! outputFile.exists())  ||
                 (outputFile.length() != entry.getSize()) ||
                 overwrite) {
                BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));

                try {
                    // 128 KiB, that is 131072 bytes per read.
                    int BUFFER_SIZE = 128*1024;
                    byte[] buf = new byte[BUFFER_SIZE];

                    for (;;) {
                        int n = inputStream.read(buf);
                        // read() returns -1 at the end of the entry stream.
                        if (n <= -1) break;
                        outputStream.write(buf, 0, n);
                    }
                } finally {
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                }
            }
        }
    }

    private void createDir(File dir) {
        FREUtils.log(TAG, "createDir( %s )", dir.getName());
        // mkdirs() also creates missing parents. The RuntimeException is caught in
        // doInBackground() and ends in the error event.
        if (!dir.exists()) {
            if (!dir.mkdirs())
                throw new RuntimeException("Can not create dir " + dir);
        }
    }



    ////////////////////////////////////////////////////////////
    //
    //  VARIABLES
    //
    //

    private String              _sourcePath;
    private String              _destinationPath;
    private boolean             _overwrite;
    private IEventDispatcher    _dispatcher;


}
