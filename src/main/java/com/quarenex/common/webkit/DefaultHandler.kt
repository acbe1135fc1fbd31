/*
 * Bridge handler that answers every call with one fixed response and never reads the incoming
 * data. TAG and that response are each rebuilt at runtime, character by character, from a stored
 * string and a key derived from a seed value.
 */
package com.quarenex.common.webkit

import com.quarenex.common.webkit.bridge.BridgeHandler
import app.integrity.CharCodec
import app.integrity.CharCursor
import app.integrity.ObfuscationSlots
import app.integrity.SeedProvider
import app.integrity.ShortLookup

class DefaultHandler : BridgeHandler {
    // Decoded from a protected string at construction time
    val TAG = run {
        val key = (ObfuscationSlots.getSeedHash() xor 0x4391).toShort()
        val cursor = CharCursor("")
        val buf = IntArray("".length)
        var bi = 0
        while (cursor.hasNext()) {
            val c = cursor.nextChar()
            val codec = CharCodec.forCode(c)
            val bc = codec.decode(c)
            val tbl = ShortLookup.table
            // Indexing by bi modulo the table size reuses the table cyclically, so input longer
            // than the table still maps.
            val tg = tbl[bi % tbl.size].toInt()
            val m = bi
            buf[bi++] = codec.encode((tg xor (key + key + m)) + bc)
        }
        String(buf, 0, bi)
    }

    override fun handler(data: String?, function: CallBackFunction) {
        // Decodes the protected default response that is passed back to the caller
        val key = (SeedProvider.getIntValue() xor 0xffffa1a4.toInt()).toShort()
        val cursor = CharCursor("")
        val buf = IntArray("".length)
        var bi = 0
        while (cursor.hasNext()) {
            val c = cursor.nextChar()
            val codec = CharCodec.forCode(c)
            val bc = codec.decode(c)
            val m = bi
            // Subtracting the tripled key plus the position m shifts each character by a different
            // amount.
            buf[bi++] = codec.encode(bc - (key + key + key + m))
        }
        val response = String(buf, 0, bi)
        // The callback runs on the caller's thread before handler returns.
        function.onCallBack(response)
    }
}
