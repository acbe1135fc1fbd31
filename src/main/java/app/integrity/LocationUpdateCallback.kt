/*
 * Receives fused location updates and routes both callbacks through a seeded slot dispatcher. The
 * availability branch builds a text from a decoded prefix, the availability's toString and a
 * closing parenthesis, then logs it through TaggedLogger. The result branch hands the result's
 * last location to the ExitHandler. The file-local decodeText rebuilds each string by reading code
 * points with EncodedTextReader and mapping each one through CodePointCodec and the supplied
 * lambda.
 */
package app.integrity

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback internal constructor(private val listener: ExitHandler) : LocationCallback() {
    override fun onLocationAvailability(availability: LocationAvailability?) {
        dispatch(270919, availability)
    }

    override fun onLocationResult(result: LocationResult) {
        dispatch(369011, result)
    }

    private fun handleResult(slot: Int, vararg values: Any?): Any? {
        return when (slot % (DISPATCH_MASK xor DispatchSeed.value())) {
            1 -> {
                val availability = values[0] as LocationAvailability?
                val builder = StringBuilder()
                // Both prefix numbers come from EpsilonSeed and are cut to 16 bits by toShort
                // before widening back to Int, so each lies in -32768..32767.
                val prefixBase = (EpsilonSeed.value() xor 0xfffffc21.toInt()).toShort().toInt()
                val prefixOffset = (EpsilonSeed.value() xor 0xffffa7ea.toInt()).toShort().toInt()
                val text = builder.append(decodeText("") { decoded, index ->
                    prefixBase + index + decoded + prefixOffset
                }).append(availability.toString()).append(')').toString()
                val tagBase = (DeltaSeed.value() xor 0x4a5).toShort().toInt()
                TaggedLogger.logDebug(decodeText("") { decoded, index -> decoded - (tagBase + index) }, text)
                null
            }
            2 -> {
                val result = values[0] as LocationResult
                listener.onLocationChanged(result.lastLocation)
                null
            }
            else -> null
        }
    }

    fun dispatch(slot: Int, vararg values: Any?): Any? =
        handleResult(slot, *values)

    private companion object {
        const val DISPATCH_MASK: Int = 0xbba8b32
    }
}

/** Decodes [encoded] code point by code point, feeding each decoded value and its index to [mix]. */
private inline fun decodeText(encoded: String, mix: (Int, Int) -> Int): String {
    val codePoints = IntArray(encoded.length)
    val reader = EncodedTextReader(encoded)
    var index = 0
    while (reader.hasNext()) {
        val code = reader.nextCodePoint()
        val codec = CodePointCodec.of(code)
        codePoints[index] = codec.encode(mix(codec.decode(code), index))
        index++
    }
    // The String is built from only the first index entries, so any unused array slots are
    // dropped.
    return String(codePoints, 0, index)
}
