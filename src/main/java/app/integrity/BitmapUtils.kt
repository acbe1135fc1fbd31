/*
 * Provides image helpers for an Android app: JPEG encoding and size measurement, usable window
 * size, aspect-ratio scaling, writing to and querying the media store, and loading images
 * downsampled and upright. loadRotatedBitmap calls decodeSampledBitmap, which sizes its decode
 * with calculateInSampleSize, then applies rotate according to the EXIF orientation. Column names,
 * value keys and the EXIF tag are built at call time by decodeString, each from a seed value XORed
 * with a constant and cut to 16 bits. The object holds no fields, so no state is shared between
 * calls.
 */
package app.integrity

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.util.DisplayMetrics
import android.view.WindowInsets
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt

/**
 * Bitmap and image utility functions
 */
object BitmapUtils {
    fun encodeToBase64(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        // Quality 100 keeps the most detail, and Base64.DEFAULT breaks the output into lines, so
        // callers that need a single line must strip the newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val byteArray = outputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
    
    fun getScreenWidth(activity: Activity): Int {
        // From API 30 the width comes from the window bounds minus the left and right system bar
        // insets, so a 1080 px window with no side bars gives 1080; older versions report the
        // display metrics width instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = activity.windowManager.currentWindowMetrics
            val insets = metrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            metrics.bounds.width() - insets.left - insets.right
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
    }
    
    fun getScreenHeight(activity: Activity): Int {
        // Subtracts the top and bottom bar insets from the window height, e.g. 2400 minus 80 and
        // 130 gives 2190, while older versions return the raw display height.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = activity.windowManager.currentWindowMetrics
            val insets = metrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val insetsHeight = insets.top + insets.bottom
            metrics.bounds.height() - insetsHeight
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels
        }
    }
    
    fun getScreenDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }
    
    /**
     * Measures the compressed JPEG size rather than the in-memory pixel size.
     */
    fun getSizeInMegabytes(bitmap: Bitmap): Float {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val bytes = outputStream.toByteArray()
        // Integer division drops the partial kilobyte and the result divides by 1000, not 1024, so
        // 1,500,000 bytes become 1464 KB and 1.464.
        val kilobytes = bytes.size / 1024
        return kilobytes / 1000f
    }
    
    fun scaleToHeight(bitmap: Bitmap, newHeight: Int): Bitmap {
        // The width-to-height ratio keeps the aspect: a 400x300 bitmap scaled to height 150 gets
        // ratio 1.333 and width 200.
        val ratio: Float = bitmap.width.toFloat() / bitmap.height
        val newWidth: Int = (newHeight * ratio).roundToInt()
        // Filtering is off, so scaling uses nearest-neighbour sampling.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
    }
    
    fun scaleToWidth(bitmap: Bitmap, newWidth: Int): Bitmap {
        val ratio: Float = bitmap.width.toFloat() / bitmap.height
        val newHeight: Int = (newWidth / ratio).roundToInt()
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
    }
    
    fun getRealPathFromUri(context: Context, contentUri: Uri): String {
        // The seed is XORed and truncated to 16 bits with sign extension, then used per index to
        // rebuild the projection column name.
        val mask = (MaskSeed.value() xor 0xffffd04d.toInt()).toShort().toInt()
        val column = decodeString("") { value, index -> (mask xor index) + value }
        val proj = arrayOf(column)
        val cursor = context.contentResolver.query(contentUri, proj, null, null, null)
        val column_index = cursor?.getColumnIndexOrThrow(column)
        cursor?.moveToFirst()
        // Reads the first row's column; when the query gives no cursor, the ?. chain yields null
        // and toString returns the text "null".
        return cursor?.use { it.getString(column_index!!) }.toString()
    }
    
    fun saveToGallery(resolver: ContentResolver, bitmap: Bitmap, title: String, description: String): String? {
        // Each key below is rebuilt the same way, from a seed XORed with a constant, truncated to
        // 16 bits and fed to decodeString, before the insert runs.
        val titleShift = (ShiftSeed.value() xor 0xffffb7f8.toInt()).toShort().toInt()
        val titleKey = decodeString("") { value, index ->
            value - (CipherTable.keys[index % CipherTable.keys.size].toInt() xor (titleShift + index))
        }
        val descriptionMix = (MixSeed.value() xor 0x761c).toShort().toInt()
        val descriptionKey = decodeString("") { value, index -> value - (descriptionMix xor index) }
        val secondTitleBase = (MaskSeed.value() xor 0xffff81ec.toInt()).toShort().toInt()
        val secondTitleOffset = (MaskSeed.value() xor 0xfffff25a.toInt()).toShort().toInt()
        val secondTitleKey = decodeString("") { value, index -> secondTitleBase + index + value + secondTitleOffset }
        val fixedShift = (MaskSeed.value() xor 0xffffbe6d.toInt()).toShort().toInt()
        val fixedKey = decodeString("") { value, index -> value - (fixedShift + index) }
        val fixedOffset = (OffsetSeed.value() xor 0xffff8223.toInt()).toShort().toInt()
        val fixedValue = decodeString("") { value, index -> fixedOffset + fixedOffset + fixedOffset + index + value }
        val secondsBase = (SaltSeed.value() xor 0x676e).toShort().toInt()
        val secondsOffset = (SaltSeed.value() xor 0x706a).toShort().toInt()
        val secondsKey = decodeString("") { value, index -> value - (secondsBase + index) + secondsOffset }
        val millisShift = (ShiftSeed.value() xor 0xffffa1e7.toInt()).toShort().toInt()
        val millisKey = decodeString("") { value, index ->
            (CipherTable.keys[index % CipherTable.keys.size].toInt() xor (millisShift + millisShift + index)) + value
        }
        try {
            val contentValues = ContentValues()
            contentValues.put(titleKey, title)
            contentValues.put(secondTitleKey, title)
            contentValues.put(descriptionKey, description)
            contentValues.put(fixedKey, fixedValue)
            // One value holds seconds and the next milliseconds, each read from the clock
            // separately.
            contentValues.put(secondsKey, System.currentTimeMillis() / 1000)
            contentValues.put(millisKey, System.currentTimeMillis())
            
            // A null insert result throws here and is caught below, so the method returns null
            // instead of a URI.
            val url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            val imageOut = resolver.openOutputStream(url)
            // Saved at quality 50, lower than the quality used by the encoding and sizing helpers.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, imageOut)
            imageOut?.close()
            return url.toString()
        } catch (e: Exception) {
            return null
        }
    }
    
    private fun rotate(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Rotating about the origin of the full bitmap with filtering on returns a new bitmap
        // whose width and height swap for 90 and 270 degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    
    fun decodeSampledBitmap(context: Context, imageUri: Uri?): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The first pass only fills outWidth and outHeight; it consumes the stream, so a second
        // stream is opened for the real decode.
        context.contentResolver.openInputStream(imageUri!!).use { BitmapFactory.decodeStream(it, null, options) }
        
        // Decoding targets about 512x512; a 4000x3000 image gets sample size 4 and decodes at
        // 1000x750.
        options.inSampleSize = calculateInSampleSize(options, 512, 512)
        options.inJustDecodeBounds = false
        
        return context.contentResolver.openInputStream(imageUri).use { BitmapFactory.decodeStream(it, null, options) }
    }
    
    fun loadRotatedBitmap(context: Context, imageUri: Uri): Bitmap? {
        // The image is decoded before its EXIF data is read, from a separate stream.
        val imageBitmap = decodeSampledBitmap(context, imageUri)
        
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(imageUri)
            // Below API 24 this block is skipped and the bitmap is returned unrotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val exif = ExifInterface(inputStream!!)
                val tagShift = (XorSeed.value() xor 0x36e1).toShort().toInt()
                val tag = decodeString("") { value, index -> tagShift + index + value }
                // Any orientation other than the three rotations, including flips and undefined,
                // keeps the bitmap as decoded.
                val orientation: Int = exif.getAttributeInt(tag, ExifInterface.ORIENTATION_UNDEFINED)
                
                return when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotate(imageBitmap!!, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotate(imageBitmap!!, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotate(imageBitmap!!, 270f)
                    else -> imageBitmap
                }
            }
        } catch (e: IOException) {
            // the bitmap is returned without rotation
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                // closing failures are ignored
            }
        }
        return imageBitmap
    }
    
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // These are the bounds filled by a decode with inJustDecodeBounds set.
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1
        
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            
            // Doubles while both halved sides stay at or above the request, so every decoded side
            // keeps at least the requested size; for 4000x3000 the halves 1500 and 2000 allow 2
            // and 4, then 375 stops the loop.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    
    /**
     * Rebuilds an encoded string, mapping each code point's value and index through [shift].
     */
    private inline fun decodeString(encoded: String, shift: (value: Int, index: Int) -> Int): String {
        // Sized by the UTF-16 length, which is never less than the code point count, so the String
        // is built from only the index slots the loop filled.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.of(codePoint)
            // Each code point is moved into its codec's code space, shifted with its position, and
            // mapped back, so the result depends on both value and index.
            codePoints[index] = codec.fromCode(shift(codec.toCode(codePoint), index))
            index++
        }
        return String(codePoints, 0, index)
    }
}
