/*
 * Helpers for reading names and types from URIs and for moving images between Uri and Bitmap form.
 * getType and getName treat the URI path as a file path, while queryName and queryType ask the
 * ContentResolver for the display name, so the two pairs can disagree for content URIs. The bitmap
 * readers declare IOException and pass it on to the caller.
 */
package com.calsatro.purchase.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Uri.getType(): String {
    val file = File(path)
    return file.extension
}

fun Uri.getName(): String {
    val file = File(path)
    return file.name
}

fun Uri.getMimeType(activity: Activity) = activity.contentResolver.getType(this)

fun Uri.queryType(resolver: ContentResolver): String {
    val name = queryName(resolver)
    val startIndex = name.lastIndexOf('.')

    // With no dot, lastIndexOf gives -1 and the whole name is returned lowercased; "Scan.PDF"
    // gives "pdf".
    return name.substring(startIndex + 1).toLowerCase()
}

fun Uri.queryName(resolver: ContentResolver): String {
    // The !! throws if the resolver returns no cursor; the name is read from the first row's
    // DISPLAY_NAME column.
    val returnCursor = resolver.query(this, null, null, null, null)!!
    val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    returnCursor.moveToFirst()
    val name = returnCursor.getString(nameIndex)
    returnCursor.close()
    return name
}

fun getImageUri(context: Context, inImage: Bitmap): Uri {
    // Writes the bitmap as a quality-100 JPEG into a new temp file in the cache directory and
    // returns a file URI to it.
    val file = File.createTempFile("documentPicture", ".jpg", context.cacheDir)
    val bytes = ByteArrayOutputStream()
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val byteArray = bytes.toByteArray()

    val fos = FileOutputStream(file)
    fos.write(byteArray)
    fos.flush()
    fos.close()

    return Uri.fromFile(file)
}

@Throws(IOException::class)
fun convertUriToBitmapList(
    capturedPictures: ArrayList<Uri>,
    contentResolver: ContentResolver
): ArrayList<Bitmap> {
    val bitmapList = arrayListOf<Bitmap>()

    if (capturedPictures.isNotEmpty()) {
        // An IOException from any URI ends the loop and discards the bitmaps read so far.
        for (uri in capturedPictures) {
            val imageResponse =
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            bitmapList.add(imageResponse)
        }
    }

    return bitmapList
}

@Throws(IOException::class)
fun getBitmapFromUri(imageUri: Uri, contentResolver: ContentResolver): Bitmap {
    return MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
}
