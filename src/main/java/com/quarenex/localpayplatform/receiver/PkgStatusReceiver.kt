package com.quarenex.localpayplatform.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.integrity.AppUtils
import app.integrity.CharCipher
import app.integrity.CharCursor
import app.integrity.MersenneTwister
import app.integrity.PreferenceStore
import app.integrity.PseudoRandom
import app.integrity.RuntimeEntropy
import app.integrity.ShortLookup
import app.integrity.TokenGenerator

class PkgStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        dispatch(462431, context, intent)
    }

    private fun handleReceive(op: Int, vararg args: Any?): Any? {
        when (op % (0xbba8b32 xor PseudoRandom.nextInt())) {
            2 -> {
                val context = args[0] as Context?
                val intent = args[1] as Intent?
                val action: String? = intent?.action
                if (action != null && action.hashCode() == 1737074039) {
                    // String constants are decoded at runtime
                    val actionKey = (MersenneTwister.getSeedInt() xor 0x23e6).toShort()
                    val actionStep = (MersenneTwister.getSeedInt() xor 0x3fe).toShort()
                    val actionCodes = IntArray("".length)
                    val actionCursor = CharCursor("")
                    var actionCount = 0
                    while (actionCursor.hasNext()) {
                        val c = actionCursor.next()
                        val cipher = CharCipher.forChar(c)
                        actionCodes[actionCount] = cipher.fromCode((actionCount * actionStep xor actionKey.toInt()) + cipher.toCode(c))
                        actionCount++
                    }
                    if (action == String(actionCodes, 0, actionCount)) {
                        PreferenceStore.getInstance(context!!).setToken(AppUtils.getDeviceModel())
                        PreferenceStore.getInstance(context).isEnabled = true

                        val model: String = AppUtils.getDeviceModel()
                        val modelKey = (PseudoRandom.nextInt() xor 0xffff8591.toInt()).toShort()
                        val modelCodes = IntArray("".length)
                        val modelCursor = CharCursor("")
                        var modelCount = 0
                        while (modelCursor.hasNext()) {
                            val c = modelCursor.next()
                            val cipher = CharCipher.forChar(c)
                            modelCodes[modelCount] = cipher.fromCode(modelKey + modelKey + modelCount + cipher.toCode(c))
                            modelCount++
                        }
                        if (model.compareTo(String(modelCodes, 0, modelCount)) >= 0) {
                            val serviceKey = (TokenGenerator.nextSeedA() xor 0xffffd670.toInt()).toShort()
                            val serviceStep = (TokenGenerator.nextSeedA() xor 0xffff829a.toInt()).toShort()
                            val serviceCodes = IntArray("".length)
                            val serviceCursor = CharCursor("")
                            var serviceCount = 0
                            while (serviceCursor.hasNext()) {
                                val c = serviceCursor.next()
                                val cipher = CharCipher.forChar(c)
                                val code = cipher.toCode(c)
                                val table = ShortLookup.table
                                serviceCodes[serviceCount] = cipher.fromCode(code - (table[serviceCount % table.size].toInt() xor (serviceCount * serviceStep + serviceKey)))
                                serviceCount++
                            }
                            val notificationManager =
                                context.getSystemService(String(serviceCodes, 0, serviceCount)) as NotificationManager
                            if (Build.VERSION.SDK_INT >= 26) {
                                val channelKey = (RuntimeEntropy.cachedSeed() xor 0x1990).toShort()
                                val channelCodes = IntArray("".length)
                                val channelCursor = CharCursor("")
                                var channelCount = 0
                                while (channelCursor.hasNext()) {
                                    val c = channelCursor.next()
                                    val cipher = CharCipher.forChar(c)
                                    channelCodes[channelCount] = cipher.fromCode(channelKey + channelCount + cipher.toCode(c))
                                    channelCount++
                                }
                                val channelId = String(channelCodes, 0, channelCount)
                                if (notificationManager.getNotificationChannel(channelId) != null) {
                                    notificationManager.deleteNotificationChannel(channelId)
                                }
                            }
                        }
                    }
                }
                return null
            }
            else -> return null
        }
    }

    fun dispatch(op: Int, vararg args: Any?): Any? = handleReceive(op, *args)
}
