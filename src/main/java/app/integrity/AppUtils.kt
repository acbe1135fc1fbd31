/*
 * Collects small device, version and date helpers, plus routines that clear the cache folder,
 * notifications and the launcher badge. Each routine is called on its own and takes a Context, or
 * uses LocalPayApp.appContext(). The badge broadcast reads the new-push count from DBManager and a
 * setting from AppPreferences, and names the launcher activity that getLauncherActivityName finds.
 */
package app.integrity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.quarenex.localpayplatform.base.LocalPayApp
import java.io.File
import java.io.FileFilter
import java.util.Calendar
import kotlin.io.deleteRecursively
import m.client.push.library.PushManager
import unnamed.DBManager

object AppUtils {
    // 자바식 호출(AppUtils.instance.…)이 쓰는 인스턴스
    @JvmStatic
    val instance: AppUtils
        get() = this

    /**
     * Adds seven days to the current date. The month is shifted by one because Calendar.MONTH
     * starts at zero. There is no zero padding, so month 1 and day 5 give the year followed by
     * "15".
     */
    fun getDateString(): String {
        val fecha = Calendar.getInstance()
        fecha.add(Calendar.DATE, 7)
        return "${fecha.get(Calendar.YEAR)}${fecha.get(Calendar.MONTH) + 1}${fecha.get(Calendar.DAY_OF_MONTH)}"
    }

    fun getTodayDateString(): String {
        val fecha = Calendar.getInstance()
        return "${fecha.get(Calendar.YEAR)}${fecha.get(Calendar.MONTH) + 1}${fecha.get(Calendar.DAY_OF_MONTH)}"
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    @Suppress("DEPRECATION")
    fun getLauncherActivityName(context: Context): String? {
        val packageManager = context.getPackageManager()
        val intent = Intent("")
        intent.addCategory("")
        val activities = LocalPayApp.appContext().getPackageManager().queryIntentActivities(intent, 0)
        for (resolveInfo in activities) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(
                    context.getPackageName(),
                    true
                )
            ) {
                return resolveInfo.activityInfo.name
            }
        }

        return null
    }

    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getAppVersionName(): String {
        val info = LocalPayApp.appContext().getPackageManager().getPackageInfo(LocalPayApp.appContext().getPackageName(), 0)
        return info.versionName
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(): Long {
        val longVersionCode: Long
        if (Build.VERSION.SDK_INT >= 28) {
            val info = LocalPayApp.appContext().getPackageManager().getPackageInfo(LocalPayApp.appContext().getPackageName(), 0)
            longVersionCode = info.longVersionCode
        } else {
            longVersionCode = LocalPayApp.appContext().getPackageManager().getPackageInfo(LocalPayApp.appContext().getPackageName(), 0).versionCode.toLong()
        }
        return longVersionCode
    }

    fun expandProperties(string: String): String {
        var str = filterValue(string)
        val sb = StringBuffer()
        do {
            val indexOf = str.indexOf("", 0, false)
            if (indexOf != -1) {
                sb.append(str.substring(0, indexOf))
                sb.append(System.getProperty(""))
                str = str.substring(indexOf + 2, str.length)
            } else {
                sb.append(str)
            }
        } while (indexOf != -1)
        return sb.toString()
    }

    fun filterValue(value: String?): String {
        return if (value == null || value == "") "" else value
    }

    /**
     * A null dir falls back to the cache folder. Files are deleted, and subfolders are emptied by
     * recursion but the folders themselves are kept.
     */
    fun deleteDirectory(context: Context, dir: File?) {
        val directory = dir ?: context.cacheDir
        if (directory != null) {
            val files = directory.listFiles()
            // A null listing or a failed delete raises an exception that runCatching swallows, so
            // the rest of that folder's loop is skipped.
            runCatching {
                files.forEach {
                    if (it.isDirectory) {
                        deleteDirectory(context, it)
                    } else {
                        it.delete()
                    }
                }
            }.onFailure {
                // failures are ignored
            }
        }
    }

    fun clearCacheDir(context: Context) {
        runCatching {
            // Unlike deleteDirectory, this removes whole entries, subfolders included, and logs
            // each success flag.
            context.cacheDir.listFiles(NonEmptyFileFilter)?.forEach {
                TaggedLogger.logDebug(
                    "",
                    "" + it.deleteRecursively()
                )
            }
        }

    }

    /**
     * Resets the badge through PushManager before cancelling every notification this app has
     * posted.
     */
    fun clearNotifications(context: Context) {
        TaggedLogger.logDebug("", "")
        PushManager.getInstance().setDeviceBadgeCount(context, "")
        PushManager.getInstance().initBadgeNo(context, "")
        val notificationManager = context.getSystemService("") as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Accepts any file that exists, whatever its size.
     */
    private object NonEmptyFileFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.exists()
        }
    }

    // Show Badge count
    fun sendBadgeBroadcast(context: Context){
        TaggedLogger.logDebug("", "")
        val instance = DBManager.getInstance(context)
        val intent = Intent("")
        // When the setting matches, the badge shows the stored new-push count, but only if
        // DBManager returned an instance. Otherwise the badge is set to zero.
        if (AppPreferences.getInstance(context).getBadgeSetting() == "") {
            if (instance != null) {
                intent.putExtra("", instance.getNewPushCount())
            }
        } else {
            intent.putExtra("", 0)
        }
        intent.putExtra("", "")
        intent.putExtra("", getLauncherActivityName(context))
        // Calls getLauncherActivityName a second time, so the package query runs twice.
        TaggedLogger.logDebug("", "" + getLauncherActivityName(context))
        context.sendBroadcast(intent)
    }
}
