package app.integrity

// The helpers that the files call around their hidden strings and resource numbers. They hold the plainest
// members that compile and decode nothing; a selector seed returns the value that makes `id % (0xbba8b32 xor seed)`
// reduce by the modulus that every written selector is written for (4671).

private const val SELECTOR_SEED = 0xbba8b32 xor 4671

/** Walks the code points of a string. */
open class CodePointReader(private val text: String) {
    private var index = 0
    fun hasNext(): Boolean = index < text.length
    fun next(): Int {
        val codePoint = text.codePointAt(index)
        index += Character.charCount(codePoint)
        return codePoint
    }

    fun nextCodePoint(): Int = next()
    fun hasMore(): Boolean = hasNext()
}

class CodePointCursor(text: String) : CodePointReader(text)

class CodePointIterator(text: String) : CodePointReader(text)

class EncodedTextReader(text: String) : CodePointReader(text)

class Zp(text: String) : CodePointReader(text) {
    fun Jl(): Boolean = hasNext()
    fun Vl(): Int = next()
}

class EncodedText(text: String) {
    private val reader = CodePointReader(text)
    fun hasMore(): Boolean = reader.hasNext()
    fun nextCodePoint(): Int = reader.next()
    fun next(): Int = reader.next()
}

/** A code point's place in its range: the code point itself. */
open class CodePointRange protected constructor() : CharCipher() {
    override fun decode(codePoint: Int): Int = codePoint
    override fun encode(offset: Int): Int = offset and 0xffff // a UTF-16 unit, so any result builds a String
    override fun isValid(codePoint: Int): Boolean = true
    override fun getId(): Int = 0
    fun toOffset(codePoint: Int): Int = codePoint
    fun fromOffset(offset: Int): Int = offset
    fun toOrdinal(codePoint: Int): Int = codePoint
    fun fromOrdinal(ordinal: Int): Int = ordinal
    fun offsetOf(codePoint: Int): Int = codePoint
    fun charFor(offset: Int): Int = offset
    fun toValue(code: Int): Int = code
    fun fromValue(value: Int): Int = value
    fun tl(codePoint: Int): Int = codePoint
    fun Tl(offset: Int): Int = offset

    companion object {
        @JvmField
        val PLAIN = CodePointRange()
    }
}

/** The range codecs' base (ModCodec, ModuloCodecA/B); every lookup hands back the plain range. */
abstract class CharCipher {
    abstract fun encode(value: Int): Int
    abstract fun decode(value: Int): Int
    abstract fun isValid(value: Int): Boolean
    abstract fun getId(): Int
    fun toCode(codePoint: Int): Int = decode(codePoint)
    fun fromCode(code: Int): Int = encode(code)

    companion object {
        @JvmStatic fun forCode(code: Int): CodePointRange = CodePointRange.PLAIN
        @JvmStatic fun of(code: Int): CodePointRange = CodePointRange.PLAIN
        @JvmStatic fun forChar(code: Int): CodePointRange = CodePointRange.PLAIN
        @JvmStatic fun forCodePoint(codePoint: Int): CodePointRange = CodePointRange.PLAIN
    }
}
object CodePointCodec { @JvmStatic fun of(code: Int): CodePointRange = CodePointRange.PLAIN }
object CodePointMapper { @JvmStatic fun of(code: Int): CodePointRange = CodePointRange.PLAIN }
object YK { @JvmStatic fun uu(code: Int): CodePointRange = CodePointRange.PLAIN }
object GlyphMapper { @JvmStatic fun forCodePoint(codePoint: Int): CodePointRange = CodePointRange.PLAIN }
object GlyphCodec {
    @JvmStatic fun forCodePoint(codePoint: Int): CodePointRange = CodePointRange.PLAIN
    @JvmStatic fun forUnit(unit: Int): CodePointRange = CodePointRange.PLAIN
    @JvmStatic fun of(codePoint: Int): CodePointRange = CodePointRange.PLAIN
}
class CharShifter private constructor() {
    fun toIndex(codePoint: Int): Int = codePoint
    fun fromIndex(index: Int): Int = index

    companion object {
        private val PLAIN = CharShifter()
        @JvmStatic fun of(codePoint: Int): CodePointRange = CodePointRange.PLAIN
        @JvmStatic fun forCodePoint(codePoint: Int): CharShifter = PLAIN
    }
}
object CharShift { @JvmStatic fun of(codePoint: Int): CodePointRange = CodePointRange.PLAIN }

object KeyTable {
    @JvmField val keys = ShortArray(1)
    @JvmField val table = ShortArray(1)
    @JvmField val values = ShortArray(1)
    @JvmField val mask = ShortArray(1)
    @JvmField val masks = ShortArray(1)
    @JvmField val KEYS = ShortArray(1)
}

object ShortLookup {
    @JvmField val table = ShortArray(1)
    @JvmField val KEYS = table
}
object StringKeys { @JvmField val table = ShortArray(1) }
object zp { @JvmField val Pu = ShortArray(1) }
object ShiftTable { @JvmField val VALUES = ShortArray(1) }

object AlphaSeed {
    @JvmStatic fun getSeedNumber(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun value(): Int = 0
}
object BetaSeed {
    @JvmStatic fun getSeedNumber(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun value(): Int = 0
}
object GammaSeed {
    @JvmStatic fun getSeedNumber(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun value(): Int = 0
}
object DeltaSeed {
    @JvmStatic fun getSeedNumber(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun value(): Int = 0
}
object EpsilonSeed {
    @JvmStatic fun getSeedNumber(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun value(): Int = 0
}
object ZetaSeed {
    @JvmStatic fun getSeedNumber(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun value(): Int = 0
}
object EtaSeed {
    @JvmStatic fun getSeedNumber(): Int = 0
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun value(): Int = 0
}
object KeySeed { @JvmStatic fun value(): Int = 0 }
object KeySalt { @JvmStatic fun value(): Int = 0 }
object KeyMask { @JvmStatic fun value(): Int = 0 }
object BaseSeed { @JvmStatic fun value(): Int = 0 }
object RoutingSeed { @JvmStatic fun value(): Int = 0 }
object ShiftSeed {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun cachedHash(): Int = 0
    @JvmStatic fun getCachedHash(): Int = 0
}
object XorSeed { @JvmStatic fun value(): Int = 0 }
object ByteSeed { @JvmStatic fun getSeedInt(): Int = 0 }
object vK { @JvmStatic fun Pu(): Int = 0 }
object xu { @JvmStatic fun Pu(): Int = 0 }
object Ju { @JvmStatic fun Pu(): Int = 0 }
object Ku { @JvmStatic fun Pu(): Int = 0 }
object zR { @JvmStatic fun Pu(): Int = 0 }
object jK { @JvmStatic fun Pu(): Int = 0 }
object BiasSeed {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun seed(): Int = 0
}
object OffsetSeed {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun getInt(): Int = 0
    // ModCodec.getId: its modulus (1921)
    @JvmStatic fun getCachedHash(): Int = 0xa5e58441.toInt()
}
object OffsetSource { @JvmStatic fun value(): Int = 0 }
object MaskSource { @JvmStatic fun value(): Int = 0 }
object SeedProvider {
    // NetUtils.addElapsed's modulus (64f)
    @JvmStatic fun getIntValue(): Int = 0xe7e8c64a.toInt()
    @JvmStatic fun seed(): Int = 0
}
object SeedHashProvider { @JvmStatic fun getSeedHash(): Int = 0 }
object ObfuscationSlots {
    // BinaryIndexReader's first header byte (0x7f), RandomDelayTask's divisor (100f), EncodedRecordParser's field count (6)
    @JvmStatic fun getSeedHash(): Int = 0x96e56cea.toInt()
    @JvmStatic fun seed(): Int = 0
}
// CharCursor masks each char with (getHashSeed() xor 0x8250937d): this seed keeps every bit of the char (0xffff);
// BinaryIndexReader checks header byte (getHashSeed() xor 0x82506c80) = 2.
object XorShiftRandom {
    @JvmStatic fun getHashSeed(): Int = 0x82506c82.toInt()
    @JvmStatic fun seed(): Int = getHashSeed()
}

object ConstantsA {
    // AppSignatureVerifier's selector
    @JvmStatic fun getSeedNumber(): Int = SELECTOR_SEED
    @JvmStatic fun nextInt(): Int = SELECTOR_SEED
    @JvmStatic fun key(): Int = 0
}

object SecurityConfig { @JvmStatic fun selectManifestVariant(): Int = SELECTOR_SEED }

object CharCodec : CodePointRange() {
    @JvmStatic fun of(code: Int): CharCodec = this
    @JvmStatic fun forCode(code: Int): CharCodec = this
    @JvmStatic fun forCodePoint(codePoint: Int): CharCodec = this
}

object StringSeed { @JvmStatic fun value(): Int = 0 }
object ShiftSource { @JvmStatic fun value(): Int = 0 }

object DispatchKey { @JvmStatic fun value(): Int = SELECTOR_SEED }
object DispatchSeed {
    @JvmStatic fun value(): Int = SELECTOR_SEED
    @JvmStatic fun getInt(): Int = SELECTOR_SEED
    @JvmStatic fun current(): Int = SELECTOR_SEED
}
object DispatchConstants { @JvmStatic fun getValue(): Int = SELECTOR_SEED }
object HashSeed { @JvmStatic fun getCachedHash(): Int = SELECTOR_SEED }
object KeyManager { @JvmStatic fun nextPool(): Int = SELECTOR_SEED }

object ThetaSeed { @JvmStatic fun value(): Int = 0 }
object CmdCipher { @JvmStatic fun forCode(code: Int): CodePointRange = CodePointRange.PLAIN }
object CipherTable {
    @JvmField val SECRET_TABLE = ShortArray(1)
    @JvmField val key = ShortArray(1)
    @JvmField val table = ShortArray(1)
    @JvmField val keys = ShortArray(1)
}
object CipherSeed { @JvmStatic fun value(): Int = 0 }

// Payment screen and FIDO handlers (MessageHandler, WebMessageHandler, Payment*)
class StringCursor(text: String) : CodePointReader(text)
object TagSeed { @JvmStatic fun value(): Int = 0 }
object ResultSeed { @JvmStatic fun value(): Int = 0 }
object CodeSeed { @JvmStatic fun value(): Int = 0 }
object MessageSeed { @JvmStatic fun value(): Int = 0 }
object BridgeSeed { @JvmStatic fun value(): Int = 0 }
object PadSeed { @JvmStatic fun value(): Int = 0 }
object MaskSeed {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun getValue(): Int = 0
}
object ByteSource { @JvmStatic fun getCachedHash(): Int = 0 }
object ConfigKeyC { @JvmStatic fun getSeedHash(): Int = 0 }
object ConfigKeyD {
    @JvmStatic fun getHashSeed(): Int = 0
    @JvmStatic fun key(): Int = 0
}
object ConfigKeyH { @JvmStatic fun getIntValue(): Int = 0 }
// The hook PaymentWebViewClient calls before it hands a URL to another app; its result is not used.
object EncryptUtil { @JvmStatic fun encryptData2() {} }
object StepSeed {
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun cachedSeed(): Int = 0
}
object TwistSeed { @JvmStatic fun seed(): Int = 0 }
object SaltSeed {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun getCachedHash(): Int = 0
    @JvmStatic fun getInt(): Int = 0
}
// ID-card capture and recognition (PaceCaptureActivity, PaceResultActivity and their tasks and listeners)
object CharMapper : CodePointRange() {
    @JvmStatic fun forCodePoint(codePoint: Int): CharMapper = this
    @JvmStatic fun of(code: Int): CharMapper = this
}
class CharIterator(text: String) : CodePointReader(text) {
    fun nextChar(): Int = next()
}
object ShiftKeys { @JvmField val VALUES = ShortArray(1) }
object HandlerKey { @JvmStatic fun value(): Int = 0 }
object HandlerSalt { @JvmStatic fun value(): Int = 0 }
object RuntimeKey { @JvmStatic fun nextInt(): Int = SELECTOR_SEED }
// Push pop-up, notification and push receiver helpers
object SaltSource { @JvmStatic fun value(): Int = 0 }
object PadSource { @JvmStatic fun value(): Int = 0 }
object PrefKeyConstants { @JvmStatic fun key(): Int = 0 }
object ConstantsC { @JvmStatic fun key(): Int = 0 }
object FallbackConstants { @JvmStatic fun key(): Int = 0 }
object JsonKeyHolder { @JvmStatic fun key(): Int = 0 }
object UrlSuffixConstants { @JvmStatic fun key(): Int = 0 }
object ExceptionSuppressor { @JvmStatic fun suppress() {} }
// Start-up checks: integrity report, engine and app-check logs
object FlowSeed { @JvmStatic fun value(): Int = 0 }
object RotationSeed { @JvmStatic fun value(): Int = 0 }
object PrimarySeed {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun cachedSeed(): Int = 0
}
object HeaderSeed { @JvmStatic fun value(): Int = 0 }
object FieldSeed { @JvmStatic fun value(): Int = 0 }
object LogSeed { @JvmStatic fun value(): Int = 0 }
object TweakSeed { @JvmStatic fun value(): Int = 0 }
object ShortKeyTable { @JvmField val keys = ShortArray(1) }
// Push view model's observers and BitmapUtils
object ByteMask { @JvmStatic fun value(): Int = 0 }
object CharMask { @JvmStatic fun value(): Int = 0 }
object CodeMask { @JvmStatic fun value(): Int = 0 }
object StepMask { @JvmStatic fun value(): Int = 0 }
object ShiftMask { @JvmStatic fun value(): Int = 0 }
object LengthMask { @JvmStatic fun value(): Int = 0 }
object IndexMask { @JvmStatic fun value(): Int = 0 }
object MixSeed {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun getCachedHash(): Int = 0
}
// Constant tables (StringConstants)
object SecondarySeed { @JvmStatic fun cachedSeed(): Int = 0 }
// Codecs, stores and utilities (ModCodec, ModuloCodecB, HexCodec, the JSON stores, NetUtils, ReflectiveBlockCipher2)
// ModCodec.isValid's upper bound and HexCodec's last digit ('9'): the codec's limit (2048)
object RangeSeed { @JvmStatic fun getCachedHash(): Int = 0xe7e8c64a.toInt() }
object RangeKey { @JvmStatic fun value(): Int = 0xe7e8c64a.toInt() }
// HexCodec's last lower-case digit ('f')
object RandomProvider { @JvmStatic fun next(): Int = 0x96e56cea.toInt() }
// ModuloCodecB.isValid's bounds: its OFFSET (2048) and LIMIT (65536)
object LowerBoundKey { @JvmStatic fun value(): Int = 0x82506c82.toInt() }
object UpperBoundKey { @JvmStatic fun value(): Int = 0x86cb64af.toInt() }
object Bytes2 { @JvmStatic fun getInt(): Int = 0 }
object SeedSource { @JvmStatic fun value(): Int = 0 }
object NonceSource { @JvmStatic fun value(): Int = 0 }
object TweakSource { @JvmStatic fun value(): Int = 0 }
object BaseKey { @JvmStatic fun get(): Int = 0 }
object ShiftKey { @JvmStatic fun get(): Int = 0 }
object MaskKey { @JvmStatic fun get(): Int = 0 }
object SaltKey { @JvmStatic fun get(): Int = 0 }
object OffsetKey { @JvmStatic fun get(): Int = 0 }
