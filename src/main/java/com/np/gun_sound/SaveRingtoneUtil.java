/*
 * Copies a raw audio resource to a file and registers it with the media system as a ringtone,
 * notification and alarm sound. Both methods read the whole resource into memory, write it out,
 * send a media-scanner broadcast for the file URI, and insert a MediaStore row. saveAs builds the
 * path from a fixed ringtones folder plus the name and .ogg, creating the folder if needed.
 * saveAsFullPath takes a complete path and creates no folders. Each returns false only when
 * reading or writing fails; a failure of the MediaStore insert is swallowed and still yields true.
 */
package com.np.gun_sound;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SaveRingtoneUtil {

    /**
     * Ends in a slash because the file name is appended by plain string concatenation.
     */
    private static final String	SAVE_PATH	= "/sdcard/media/audio/ringtones/guns/";
    private static final String	FILE_EXTENSION	= ".ogg";

    /**
     * Example: filename "shot" is written to /sdcard/media/audio/ringtones/guns/shot.ogg. An
     * existing file of that name is replaced.
     */
    public static boolean saveAs(final Activity context, final String filename, final int resId) {
        final Resources resources = context.getBaseContext().getResources();
        final InputStream inputStream = resources.openRawResource(resId);
        byte[] buffer = null;

        try {
            // The buffer length is taken from available() and a single read fills it, so the file
            // written is exactly that many bytes.
            final int audiolength = inputStream.available();
            buffer = new byte[audiolength];
            inputStream.read(buffer);
            inputStream.close();
        } catch (final IOException e) {
            // A read failure returns before any folder or file is touched.
            return false;
        }

        final String path = SAVE_PATH;
        final String audioFileName = filename + FILE_EXTENSION;

        // ensure that the directory exists
        final File directory = new File(path);

        // The result of mkdirs is not checked; if the folder still cannot be made, opening the
        // output stream below throws FileNotFoundException and the method returns false.
        if (!directory.exists()) {
            new File(path).mkdirs();
        }

        // save the sound file
        // Opened without append, so an existing file of the same name is overwritten. The stream
        // is closed on every path.
        try (FileOutputStream outputStream = new FileOutputStream(path + audioFileName)) {
            outputStream.write(buffer);
            outputStream.flush();
        } catch (final FileNotFoundException e) {
            return false;
        } catch (final IOException e) {
            return false;
        }
        // update the MediaStore database
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + audioFileName)));

        // Refers to the same path just written; its absolute path goes into the DATA column and
        // picks the content URI.
        final File file = new File(path, audioFileName);

        final ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // Title and artist are the same constants for every saved file, whatever filename is
        // passed.
        values.put(MediaStore.MediaColumns.TITLE, "exampletitle");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
        values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
        // These flags make the sound selectable as a ringtone, notification and alarm while
        // keeping it out of music listings.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        try {
            // getContentUriForPath chooses the internal or external audio table according to the
            // file's location.
            final Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

            context.getContentResolver().insert(uri, values);

        } catch (final Exception e) {

        }

        // Reached even when the insert above threw, so true means the file was written, not that
        // the row was added.
        return true;
    }

	/**
	 * The caller supplies folder, name and extension together; the MediaStore metadata is the same
	 * as in saveAs.
	 */
	public static boolean saveAsFullPath(final Context context, final String fullFolderAndFileName, final int resId)
	{
		final Resources resources = context.getResources();
		final InputStream inputStream = resources.openRawResource(resId);
		byte[] buffer = null;

		try
		{
			final int audiolength = inputStream.available();
			buffer = new byte[audiolength];
			inputStream.read(buffer);
			inputStream.close();
		}
		catch (final IOException e)
		{
			return false;
		}


		// save the sound file
		// If the parent folder does not exist, this throws FileNotFoundException and the method
		// returns false. The stream is closed on every path.
		try (FileOutputStream outputStream = new FileOutputStream(fullFolderAndFileName))
		{
			outputStream.write(buffer);
			outputStream.flush();
		}
		catch (final FileNotFoundException e)
		{
			return false;
		}
		catch (final IOException e)
		{
			return false;
		}
		// update the MediaStore database
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fullFolderAndFileName)));

		// Built from the same string that was written, so the DATA column matches the broadcast
		// URI.
		final File file = new File(fullFolderAndFileName);

		final ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "exampletitle");
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		try
		{
			final Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

			context.getContentResolver().insert(uri, values);

		}
		catch (final Exception e)
		{

		}

		// As in saveAs, true does not depend on the MediaStore insert succeeding.
		return true;
	}

}
