/*
 * Wraps the V3 Mobile Plus control for a Context. The constructor fetches the V3MobilePlusCtl
 * singleton, and most members, properties and listener callbacks go through dispatch, whose branch
 * comes from the key modulo a value mixed with DispatchKey at runtime. The branches install the
 * product from the market, check whether it is running, start it with the result listener
 * registered, and stop it and unregister that listener. A companion slot keeps one shared
 * instance, read and written via dispatchStatic. The start branch registers that slot's value, so
 * setInstance must come first.
 */
package app.integrity

import android.content.Context
import android.telephony.TelephonyManager
import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl
import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusResultListener

class V3MobileHelper internal constructor(context: Context) : V3MobilePlusResultListener {
    @JvmField
    val context: Context
    @JvmField
    var ctl: V3MobilePlusCtl? = null
    val isStarted: Boolean
        get() = dispatch(200856) as Boolean
    val code: Int
        get() = dispatch(298949) as Int

    init {
        this.context = context
        ctl = V3MobilePlusCtl.getInstance(context)
    }

    override fun OnV3MobilePlusStarted() {
        dispatch(448616)
    }

    override fun OnPatchState(octet: Boolean) {
        dispatch(37567, octet)
    }

    fun startProductMarketInstaller(): Int = dispatch(158816) as Int

    fun init(buffer: String): Int = dispatch(247567, buffer) as Int

    fun getContext(): Context = dispatch(4672) as Context

    // 마켓에서 V3 를 설치한다 (ConfirmClickListener 가 부르는 이름)
    fun start(): Int = startProductMarketInstaller()

    fun call(key: Int, vararg args: Any?): Any? = dispatch(key, *args)

    companion object {
        @JvmField
        var instance: V3MobileHelper? = null

        @JvmStatic
        fun getInstance(): V3MobileHelper? = dispatchStatic(46719) as V3MobileHelper?

        @JvmStatic
        fun setInstance(instance: V3MobileHelper?) {
            dispatchStatic(247573, instance)
        }

        @JvmStatic
        fun dispatchStatic(key: Int, vararg args: Any?): Any? = when (key % (0xbba8b32 xor DispatchKey.value())) {
            9 -> instance
            10 -> {
                instance = args[0] as V3MobileHelper?
                null
            }
            else -> null
        }
    }

    // Routes a call key to its handler; the modulus is derived from DispatchKey at runtime.
    private fun dispatch(key: Int, vararg args: Any?): Any? = when (key % (0xbba8b32 xor DispatchKey.value())) {
        1 -> context
        2 -> {
            var result: Int = -1
            if (null != ctl) {
                // Zero from the library means success; any other code triggers the fallbacks
                // below.
                result = ctl!!.startProductMarketInstaller()
                if (0 != result) {
                    val s = (MaskSource.value() xor 0x5c07).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var i1 = 0
                    while (reader.hasNext()) {
                        val i2 = reader.next()
                        val codec = CharCodec.of(i2)
                        val tl = codec.decode(i2)
                        val table = KeyTable.values
                        codes[i1] = codec.encode(tl - (table[i1 % table.size].toInt() xor (s + i1)))
                        i1++
                    }
                    // The service name is decoded here: each code point is reduced by a KeyTable
                    // entry cycled by index, xored with s + i1.
                    val telService: Any? = context.getSystemService(String(codes, 0, i1))
                    val simState: Int = (telService as TelephonyManager).getSimState()
                    // Carrier stores are tried only when a SIM is present: installTStore, then
                    // installOlleh, then installLGUPlus, each only if the previous call returned
                    // non-zero. For example, if the market installer returns 3 and installTStore
                    // returns 0, the result is 0 and the other two calls are skipped.
                    if (TelephonyManager.SIM_STATE_ABSENT != simState) {
                        result = ctl!!.installTStore()
                        if (0 != result) {
                            result = ctl!!.installOlleh()
                            if (0 != result) {
                                result = ctl!!.installLGUPlus()
                            }
                        }
                    }
                }
            }
            result
        }
        3 -> {
            var result: Boolean = false
            if (null != ctl) {
                val s = (SaltSource.value() xor 0xffffef14.toInt()).toShort()
                val s1 = (SaltSource.value() xor 0xffff96c6.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i1 = 0
                while (reader.hasNext()) {
                    val i2 = reader.next()
                    val codec = CharCodec.of(i2)
                    codes[i1] = codec.encode(s + i1 + codec.decode(i2) + s1)
                    i1++
                }
                // Each code point of the argument gets s + s1 + index added before the running
                // check.
                result = ctl!!.isV3MobileRunning(String(codes, 0, i1))
            }
            result
        }
        4 -> {
            val buffer = args[0] as String
            var inited: Int = -1
            if (null != ctl) {
                // This registers the companion's shared instance, not this object, so callbacks
                // reach whatever setInstance last stored.
                ctl!!.registerResultListener(instance)
                // isStarted re-enters dispatch; if the product is already running, the result is 0
                // and no start command is sent.
                if (this.isStarted) {
                    inited = 0
                } else {
                    val s2 = (SaltSource.value() xor 0xfffffe09.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var i3 = 0
                    while (reader.hasNext()) {
                        val i4 = reader.next()
                        val codec = CharCodec.of(i4)
                        codes[i3] = codec.encode(s2 + s2 + s2 + i3 + codec.decode(i4))
                        i3++
                    }
                    // The library's return code for command 1 becomes this branch's result.
                    inited = ctl!!.RmCtlV3MobilePlus(1, String(codes, 0, i3))
                }
            }
            inited
        }
        5 -> {
            var started: Int = -1
            if (null != ctl) {
                val s = (MaskSource.value() xor 0x57dc).toShort()
                val s1 = (MaskSource.value() xor 0x6440).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i2 = 0
                while (reader.hasNext()) {
                    val i3 = reader.next()
                    val codec = CharCodec.of(i3)
                    codes[i2] = codec.encode(codec.decode(i3) - (s + i2) + s1)
                    i2++
                }
                // After command 2, the shared instance is unregistered, the counterpart of the
                // registration in the start branch.
                started = ctl!!.RmCtlV3MobilePlus(2, String(codes, 0, i2))
                ctl!!.unRegisterResultListener(instance)
            }
            started
        }
        // The patch-state argument is only cast to Boolean and then dropped.
        199 -> {
            args[0] as Boolean
            null
        }
        200 -> null
        else -> null
    }
}
