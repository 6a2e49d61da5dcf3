/*
 * Loads images from the bundled assets, writes bitmaps as PNG files into the cache directory, and
 * scales bitmaps to fit a box. createCacheBitmapFileFromAsset chains the first two steps: it
 * decodes an asset, then writes it with a white-filled background. Every file uses the same cache
 * name, so each write replaces the previous image. A failure returns null, or returns the
 * untouched source bitmap when resizing.
 */
package com.dorsario.app.footballclublogoquiz.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.dalmerio.android.app.utils.BitmapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageUtils {
    companion object {
        const val cacheImageFileName = "cache_img.png"
        fun getAssetImageUri(path: String): String {
            return "file:///android_asset/$path"
        }

        fun getBitmapFromAsset(context: Context, path: String): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val stream = context.assets.open(path)
                // decodeStream returns null for data it cannot decode, and any exception while
                // opening or reading also yields null.
                bitmap = BitmapFactory.decodeStream(stream)
                stream.close()
            } catch (e: Exception) {
                bitmap = null
                e.printStackTrace()
            }
            return bitmap
        }

        fun createCacheBitmapFile(
            context: Context,
            bitmap: Bitmap,
            fillBackground: Boolean = false
        ): File? {
            // A recycled bitmap cannot be compressed, so this returns null before any file is
            // touched.
            if (bitmap.isRecycled) {
                return null
            }
            var file: File? = null
            var outputStream: FileOutputStream? = null
            try {
                var resBitmap = bitmap
                if (fillBackground){
                    resBitmap = BitmapUtils.fillBackground(resBitmap, Color.WHITE)
                }
                file = File(context.cacheDir, cacheImageFileName)
                outputStream = FileOutputStream(file)
                // PNG is lossless, so the quality value of 100 is ignored.
                resBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                /* make file readable for all users */
                file.setReadable(true, false)
            } catch (e: IOException) {
                e.printStackTrace()
                // Only IOException is caught here; other exceptions propagate, and the asset
                // variant catches those.
                return null
            } finally {
                try {
                    // Closing in finally releases the stream on both the success path and the
                    // error path.
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return file
        }

        fun createCacheBitmapFileFromAsset(context: Context, path: String): File? {
            if (path.isBlank()) {
                return null
            }
            try {
                val bitmap = getBitmapFromAsset(context, path)
                bitmap?.let {
                    return createCacheBitmapFile(context, bitmap, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun resizeBitmapForFacebookShare(bitmap: Bitmap): Bitmap {
            return resizeBitmap(bitmap, 480, 480)
        }

        fun resizeBitmap(source: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
            if (source.isRecycled) {
                return source
            }

            val bmpWidth = source.width
            val bmpHeight = source.height

            var ratio = 1f
            if (targetWidth > 0 || targetHeight > 0) {
                // This picks a uniform scale that fits inside the box. For example, 960x640 into
                // 480x480 gives min(0.5, 0.75) = 0.5, so the result is 480x320. When neither
                // target is positive, the ratio stays 1 and the size is kept.
                ratio = minOf((targetWidth / bmpWidth.toFloat()), (targetHeight / bmpHeight.toFloat()))
            }
            val resWidth = (bmpWidth* ratio).toInt()
            val resHeight = (bmpHeight* ratio).toInt()
            try {
                return Bitmap.createScaledBitmap(source, resWidth, resHeight, true)

            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the caller gets the original bitmap back instead of an exception.
                return source
            }
        }
    }
}
