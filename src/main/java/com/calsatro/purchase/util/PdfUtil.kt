/*
 * Turns a list of image URIs into one PDF in the app cache, one page per image, and returns the
 * temporary file. The caller must handle the declared exceptions and deal with the file
 * afterwards.
 */
package com.calsatro.purchase.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.print.PrintAttributes
import android.print.pdf.PrintedPdfDocument
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.DataFormatException

@Throws(DataFormatException::class, IOException::class)
fun bundlePDF(
    pictures: List<Uri>,
    context: Context,
    contentResolver: ContentResolver
    ): File {

    // An empty list is rejected up front, so no page-less PDF is ever written.
    if (pictures.isEmpty())
        throw DataFormatException("No pictures found in argument!")


    val printAttrs = PrintAttributes.Builder().apply {
        setMediaSize(PrintAttributes.MediaSize.ISO_A4)
        setColorMode(PrintAttributes.COLOR_MODE_COLOR)
        setMinMargins(PrintAttributes.Margins.NO_MARGINS)
    }.build()
    val pdfPrint = PrintedPdfDocument(context, printAttrs)
    val paint = Paint()

    pictures.forEachIndexed { index, imagePath ->
        val bmp = getBitmapFromUri(imagePath, contentResolver)
        // Each page takes the bitmap's pixel size, so the A4 media size set above does not fix
        // page dimensions; the list index becomes the page number.
        val newPageInf = PdfDocument.PageInfo
            .Builder(bmp.width, bmp.height, index).create()
        val newPage = pdfPrint.startPage(newPageInf)
        val canvas = newPage.canvas
        canvas.drawBitmap(bmp, 0f, 0f, paint)
        pdfPrint.finishPage(newPage)
    }


    val newFile = File.createTempFile("DocumentPictures", ".pdf", context.cacheDir)
    val os = FileOutputStream(newFile)

    // The document is written and closed before the stream is flushed and closed, so every page is
    // in the file when it is returned.
    pdfPrint.writeTo(os)
    pdfPrint.close()

    os.flush()
    os.close()
    return newFile
}
