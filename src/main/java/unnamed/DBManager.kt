/*
 * Keeps received push messages in one SQLite table through a singleton SQLiteOpenHelper, storing
 * most message fields as blobs passed through _aes128.encrypt and decrypting them when read back.
 * Every public method opens the shared companion connection with openDB, runs its SQL and closes
 * it with closeDB, so the methods must not be nested while a cursor is still open. Inserting a
 * message also prunes old and surplus rows. Reading the list or a single message stamps RD_DT,
 * sends a read confirmation through PushManager and cancels the matching notification. Per-user
 * queries filter on PID using the value from prefsEncUserid.
 */
package unnamed

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.integrity.AesCrypto
import app.integrity.CryptoHelper
import app.integrity.PreferenceStore
import app.integrity.SettingsHolder
import m.client.push.library.PushManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

/**
 * The constructor is private, so instances come only from getInstance in the companion.
 */
internal class DBManager private constructor(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    var mContext: Context
    private val TAG = javaClass.simpleName
    /**
     * Constructed before the init block runs, so initKey there is called on this object before any
     * encrypt or decrypt.
     */
    private val _aes128: CryptoHelper? = CryptoHelper()
    /**
     * Rows are unique on the pair (PID, TT_KEY), not on TT_KEY alone, so the same TT_KEY can
     * appear once per PID; any failure here is swallowed and leaves no table.
     */
    override fun onCreate(db: SQLiteDatabase) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PUSHMSGINFO + "(" +
                    "JSON" + " BLOB NOT NULL, " +
                    "PID" + " TEXT , " +
                    "TIT" + " BLOB NOT NULL, " +
                    "TT_KEY" + " TEXT NOT NULL, " +
                    "LNK_TCD" + " BLOB NOT NULL, " +
                    "LNK_VL" + " BLOB NOT NULL, " +
                    "EXP" + " BLOB, " +
                    "IMG" + " BLOB, " +
                    "BX_F" + " TEXT NOT NULL, " +
                    "PUP_F" + " BLOB NOT NULL, " +
                    "TP" + " BLOB NOT NULL, " +
                    "RD_DT" + " TEXT, " +
                    "RG_DT" + " TEXT, " +
                    "BODY_MSG" + " BLOB, " +
                    "SEQ_NO" + " TEXT, " +
                    "EXT" + " BLOB, " +
                    "SEND_DT" + " TEXT, " +
                    "CONSTRAINT PMSG_PK PRIMARY KEY (" + "PID" + ", " + "TT_KEY" + ")" +
                    ")")
        } catch (e: Exception) {
        }
    }

    /**
     * Upgrading drops the table and every stored message, then rebuilds the empty schema through
     * onCreate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        try {
            db.execSQL("DROP TABLE IF EXISTS $TABLE_PUSHMSGINFO")
        } catch (e: Exception) {
            if (SettingsHolder.strictMode) e.printStackTrace()
        }
        onCreate(db)
    }

    fun clear(): Int {
        val db = this.writableDatabase
        // Passing "1" as the where clause makes SQLiteDatabase.delete return the number of rows
        // removed instead of 0.
        return db.delete(TABLE_PUSHMSGINFO, "1", null)
    }

    /**
     * Because mDb lives in the companion, reopening here closes whatever connection another method
     * was still using; on failure mDb stays null and callers skip their SQL.
     */
    fun openDB() {
        if (mDb != null) {
            if (mDb!!.isOpen) {
                mDb!!.close()
                mDb = null
            }
        }
        try {
            mDb = this.writableDatabase
        } catch (e: Exception) {
            if (SettingsHolder.strictMode) e.printStackTrace()
        }
    }

    fun closeDB() {
        if (mDb != null) mDb!!.close()
        mDb = null
    }

    /**
     * Every nullable argument that is encrypted or decrypted is unwrapped with !!, so passing null
     * for any of them throws before anything is written. Returns the new row id, or -1 when the
     * insert fails.
     */
    fun insertPushMsgInfo(json: String?, pid: String?, tit: String?, tt_key: String?, lnk_tcd: String?, lnk_vl: String?, exp: String?, img: String?, bx_f: String?, pup_f: String?, tp: String?, rd_dt: String?, rg_dt: String?, seq_no: String?, ext: String?, send_dt: String?): Long {
        openDB()
        val cv = ContentValues()
        cv.put("JSON", _aes128!!.encrypt(json!!))
        try {
            // The incoming pid is decrypted before storage; if that throws, PID is simply left out
            // and the row is stored with a null PID.
            cv.put("PID", AesCrypto.decryptWith("", pid!!))
        } catch (e: Exception) {
        }
        cv.put("TIT", _aes128.encrypt(tit!!))
        cv.put("TT_KEY", tt_key)
        cv.put("LNK_TCD", _aes128.encrypt(lnk_tcd!!))
        cv.put("LNK_VL", _aes128.encrypt(lnk_vl!!))
        cv.put("EXP", _aes128.encrypt(exp!!))
        cv.put("IMG", _aes128.encrypt(img!!))
        cv.put("BX_F", bx_f)
        cv.put("PUP_F", _aes128.encrypt(pup_f!!))
        cv.put("TP", _aes128.encrypt(tp!!))
        cv.put("RD_DT", rd_dt)
        cv.put("RG_DT", rg_dt)
        cv.put("SEQ_NO", seq_no)
        cv.put("EXT", _aes128.encrypt(ext!!))
        cv.put("SEND_DT", send_dt)
        var rowId = -1L
        var cur: Cursor? = null
        try {
            if (mDb != null) rowId = mDb!!.insertOrThrow(TABLE_PUSHMSGINFO, null, cv)
        } catch (e: SQLException) {
            // A failed insert, such as a duplicate (PID, TT_KEY) pair, returns -1 at once and
            // skips the pruning below.
            return rowId
        }
        openDB()
        // Builds a yyyyMMddHHmmss cutoff three months before now; MONTH is zero-based, hence the
        // +1, so March gives 03.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -3)
        val _dt = String.format("%04d%02d%02d", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        val _tm = String.format("%02d%02d%02d", calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.SECOND])
        val delDT = _dt + _tm
        // The cutoff is concatenated unquoted, so it only matches correctly when RG_DT is stored
        // in the same 14-digit form.
        var sql = "DELETE FROM " + TABLE_PUSHMSGINFO +
                " WHERE " + "RG_DT" + " <= " + delDT
        if (mDb != null) mDb!!.execSQL(sql)
        sql = "SELECT COUNT() FROM " + TABLE_PUSHMSGINFO
        if (mDb != null) cur = mDb!!.rawQuery(sql, null)
        var hisCount = 0
        if (cur != null && cur.moveToFirst()) {
            hisCount = cur.getInt(0)
        }
        cur?.close()
        // The count covers all PIDs. At 61 rows, every row holding the numerically smallest TT_KEY
        // is deleted, which can remove more than one row when PIDs share that key.
        if (hisCount > 60) {
            sql = "DELETE FROM $TABLE_PUSHMSGINFO WHERE TT_KEY IN ( SELECT TT_KEY  FROM $TABLE_PUSHMSGINFO ORDER BY CAST(TT_KEY AS INTEGER) ASC LIMIT 1 )"
            if (mDb != null) mDb!!.execSQL(sql)
        }
        closeDB()
        return rowId
    }

    /**
     * Returns a JSON array of every stored message, newest RG_DT first, or "[]" when no query
     * could run.
     */
    fun getPushList(): String {
        val jsonArr = JSONArray()
        val seqNos = mutableListOf<String>()
        openDB()
        val sql: String
        sql = "SELECT " +
                "TIT" + // 0
                ", " + "SEQ_NO" + // 1
                ", " + "SEND_DT" + // 2
                ", " + "RG_DT" + // 3
                ", " + "RD_DT" + // 4
                ", " + "BODY_MSG" + // 5
                ", " + "TT_KEY" + // 6
                ", " + "PID" + // 7
                "  FROM " + TABLE_PUSHMSGINFO + " ORDER BY " + "RG_DT" + " DESC"
        var cur: Cursor? = null
        if (mDb != null) cur = mDb!!.rawQuery(sql, null)
        if (cur == null) {
            closeDB()
            return "[]"
        }
        if (cur.moveToFirst() == true) {
            val count = cur.count
            for (i in 0 until count) {
                val json = JSONObject()
                try {
                    json.put("Device", "android")
                    // A JSONException skips the whole row, so neither its object nor its SEQ_NO is
                    // collected.
                    json.put("title", _aes128?.decrypt(cur.getBlob(0)))
                    json.put("seqno", cur.getString(1))
                    json.put("senddate", cur.getString(2))
                    json.put("regdate", cur.getString(3))
                    json.put("dt", cur.getString(3))
                    // Only an empty-string RD_DT counts as unread; any other value, including
                    // null, yields "Y".
                    json.put("readyn", if (cur.getString(4) == "") "N" else "Y")
                    json.put("message", _aes128?.decrypt(cur.getBlob(5)))
                    json.put("key", cur.getString(6))
                    // PID is encrypted again on the way out, reversing the decryption done in
                    // insertPushMsgInfo.
                    json.put("pid", AesCrypto.encryptWith("", cur.getString(7)))
                    jsonArr.put(json)
                    val seq_no = cur.getString(1)
                    if (seq_no != null) seqNos.add(seq_no)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                cur.moveToNext()
            }
            cur.moveToFirst()
        }
        val arrLen = jsonArr.toString()
        cur?.close()
        closeDB()
        // Runs only after the cursor and connection are closed, because each call reopens mDb
        // through openDB. Listing the messages therefore marks each listed one as read.
        for (seqNo in seqNos) getPushListAndSetRead(seqNo)
        return arrLen
    }

    /**
     * Returns null on every path; only its side effects matter. RANK and TOTAL are selected, yet
     * only the T3.* columns are read.
     */
    private fun getPushListAndSetRead(seqNo: String): String? {
        openDB()
        val sql = "SELECT (" +
                "\tSELECT count(*) " +
                " FROM " + TABLE_PUSHMSGINFO + " T1 WHERE T3." + "SEQ_NO" + " <= T1." + "SEQ_NO" +
                " ) RANK, ( " +
                "\tSELECT count(*) " +
                " FROM " + TABLE_PUSHMSGINFO + " T2" +
                " ) TOTAL, " +
                "T3.*" +
                " FROM " + TABLE_PUSHMSGINFO + " T3 WHERE T3." + "SEQ_NO" + " = ? "
        var cur: Cursor? = null
        // T3.* starts at column 2 after RANK and TOTAL, so index 2 is JSON and index 5 is TT_KEY.
        if (mDb != null) cur = mDb!!.rawQuery(sql, arrayOf(seqNo))
        if (cur == null) {
            closeDB()
            return null
        }
        if (cur.moveToFirst() == false) {
            cur.close()
            closeDB()
            return null
        }
        var _dt = ""
        var _tm = ""
        val calendar = Calendar.getInstance() // 현재 날짜/시간 등의 각종 정보 얻기
        _dt = String.format("%04d%02d%02d", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        _tm = String.format("%02d%02d%02d", calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.SECOND])
        val RD_DT = _dt + _tm
        val cv = ContentValues()
        cv.put("RD_DT", RD_DT)
        // Stamps the current time into RD_DT on every row sharing this SEQ_NO, whatever its PID.
        if (mDb != null) mDb!!.update(TABLE_PUSHMSGINFO, cv, "SEQ_NO = ?", arrayOf(seqNo))
        // The read confirmation carries the decrypted JSON column of the stored message.
        PushManager.getInstance().pushMessageReadConfirm(mContext, _aes128!!.decrypt(cur.getBlob(2)))
        val notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification id is TT_KEY parsed as an Int under the tag "gcm", so a non-numeric
        // TT_KEY throws NumberFormatException here.
        notificationManager.cancel("gcm", cur.getString(5).toInt())
        cur.close()
        closeDB()
        return null
    }

    /**
     * Returns the current user's message with this TT_KEY, with decrypted fields and its position,
     * or null when no row matches. It also marks that message read and cancels its notification.
     */
    fun getDetailMsgInfo(TT_KEY: String): JSONObject? {
        val jsonArr = JSONArray()
        openDB()
        val sql: String
        sql = "SELECT (" +
                "\tSELECT count(*) " +
                " FROM " + TABLE_PUSHMSGINFO + " T1 WHERE CAST(T3." + "TT_KEY" + " AS INTEGER) <= CAST(T1." + "TT_KEY" + " AS INTEGER) AND T1.PID = ?) RANK, ( " +
                "\tSELECT count(*) " +
                " FROM " + TABLE_PUSHMSGINFO + " T2 WHERE T2." + "PID" + " = ?) TOTAL, " +
                "T3.*" +
                " FROM " + TABLE_PUSHMSGINFO + " T3 WHERE T3." + "TT_KEY" + " = ?" +
                " AND T3.PID = ?"
        var cur: Cursor? = null
        // prefsEncUserid is bound three times, matching the PID placeholders in the RANK subquery,
        // the TOTAL subquery and the outer filter.
        if (mDb != null) cur = mDb!!.rawQuery(sql, arrayOf(prefsEncUserid, prefsEncUserid, TT_KEY, prefsEncUserid))
        if (cur == null) {
            closeDB()
            return null
        }
        if (cur.moveToFirst() == false) {
            cur.close()
            closeDB()
            return null
        }
        var _dt = ""
        var _tm = ""
        val calendar = Calendar.getInstance() // 현재 날짜/시간 등의 각종 정보 얻기
        _dt = String.format("%04d%02d%02d", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        _tm = String.format("%02d%02d%02d", calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.SECOND])
        val RD_DT = _dt + _tm
        val cv = ContentValues()
        cv.put("RD_DT", RD_DT)
        // Only this user's row is stamped, unlike the SEQ_NO update in getPushListAndSetRead.
        if (mDb != null) mDb!!.update(TABLE_PUSHMSGINFO, cv, "TT_KEY = ? AND PID = ?", arrayOf(TT_KEY, prefsEncUserid))
        val json = JSONObject()
        try {
            // RANK counts this user's rows with TT_KEY at or above this one, so the newest row (by
            // number) gets 1. TOTAL is all of this user's rows.
            json.put("CURR_IDX", cur.getInt(0))
            json.put("MAX_CNT", cur.getInt(1))
            json.put("TIT", _aes128!!.decrypt(cur.getBlob(4)))
            json.put("TT_KEY", cur.getString(5))
            json.put("LNK_TCD", _aes128.decrypt(cur.getBlob(6)))
            json.put("LNK_VL", _aes128.decrypt(cur.getBlob(7)))
            json.put("EXP", _aes128.decrypt(cur.getBlob(8)))
            json.put("IMG", _aes128.decrypt(cur.getBlob(9)))
            json.put("BX_F", cur.getString(10))
            json.put("PUP_F", _aes128.decrypt(cur.getBlob(11)))
            json.put("TP", _aes128.decrypt(cur.getBlob(12)))
            json.put("RD_DT", cur.getString(13))
            json.put("RG_DT", cur.getString(14))
            if (cur.getBlob(15) == null) json.put("BODY_MSG", "") else json.put("BODY_MSG", _aes128.decrypt(cur.getBlob(15)))
        } catch (e: JSONException) {
        }
        // These steps run even when a JSONException cut the JSON object short, so the caller can
        // receive a partial object.
        PushManager.getInstance().pushMessageReadConfirm(mContext, _aes128!!.decrypt(cur.getBlob(2)))
        val notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel("gcm", cur.getString(5).toInt())
        cur.close()
        closeDB()
        return json
    }

    /**
     * Finds this user's nearest BX_F='Y' message with a numerically smaller TT_KEY and returns it
     * as {"TT_KEY": ...}, or "" when there is none. With keys 5, 9 and 12, asking for 12 gives 9.
     */
    fun getPrevMsgUqeKey(TT_KEY: String): String {
        openDB()
        var cur: Cursor? = null
        var sql: String
        sql = "SELECT " +
                "" + "TT_KEY" + // 0
                "" + " FROM " + TABLE_PUSHMSGINFO +
                " WHERE PID = ?" +
                " AND CAST(" + "TT_KEY" + " AS INTEGER) < CAST(? AS INTEGER)" +
                " AND BX_F ='Y'" +
                " ORDER BY CAST(" + "TT_KEY" + " AS INTEGER) DESC LIMIT 1"
        if (mDb != null) cur = mDb!!.rawQuery(sql, arrayOf(prefsEncUserid, TT_KEY))
        if (cur == null) {
            closeDB()
            return ""
        }
        if (cur.moveToFirst() == false) {
            cur.close()
            closeDB()
            return ""
        }
        val json = JSONObject()
        try {
            json.put("TT_KEY", cur.getString(0))
        } catch (e: JSONException) {
        }
        val arrLen = json.toString()
        cur.close()
        closeDB()
        return arrLen
    }

    /**
     * Mirror of getPrevMsgUqeKey: with keys 5, 9 and 12, asking for 9 gives 12, and asking for 12
     * gives "".
     */
    fun getNextMsgUqeKey(TT_KEY: String): String {
        openDB()
        var cur: Cursor? = null
        var sql: String
        sql = "SELECT " +
                "" + "TT_KEY" + // 0
                "" + " FROM " + TABLE_PUSHMSGINFO +
                " WHERE PID = ?" +
                " AND CAST(" + "TT_KEY" + " AS INTEGER) > CAST(? AS INTEGER)" +
                " AND BX_F ='Y'" +
                " ORDER BY CAST(" + "TT_KEY" + " AS INTEGER) ASC LIMIT 1"
        if (mDb != null) cur = mDb!!.rawQuery(sql, arrayOf(prefsEncUserid, TT_KEY))
        if (cur == null) {
            closeDB()
            return ""
        }
        if (cur.moveToFirst() == false) {
            cur.close()
            closeDB()
            return ""
        }
        val json = JSONObject()
        try {
            json.put("TT_KEY", cur.getString(0))
        } catch (e: JSONException) {
        }
        val arrLen = json.toString()
        cur.close()
        closeDB()
        return arrLen
    }

    /**
     * Counts only the current user's rows with BX_F='Y', and gives 0 when no connection or row is
     * available.
     */
    fun getTotalPushCount(): Int {
        openDB()
        var sql: String
        sql = "SELECT COUNT() FROM $TABLE_PUSHMSGINFO WHERE PID = ? AND BX_F ='Y'"
        var cur: Cursor? = null
        if (mDb != null) cur = mDb!!.rawQuery(sql, arrayOf(prefsEncUserid))
        var hisCount = 0
        if (cur != null && cur.moveToFirst()) hisCount = cur.getInt(0)
        cur?.close()
        closeDB()
        return hisCount
    }

    /**
     * Counts unread rows across all PIDs, with no user filter; any exception is printed and 0 is
     * returned.
     */
    fun getNewPushCount(): Int {
        var hisCount = 0
        try {
            openDB()
            val sql: String
            sql = "SELECT COUNT() FROM " + TABLE_PUSHMSGINFO +
                    " WHERE " + "RD_DT" + " = ''"
            var cur: Cursor? = null
            if (mDb != null) cur = mDb!!.rawQuery(sql, null)
            hisCount = 0
            if (cur != null && cur.moveToFirst()) hisCount = cur.getInt(0)
            cur?.close()
            closeDB()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hisCount
    }

    // 설정에서 userid 를 뽑아 -> 복호화
    val prefsEncUserid: String
        get() {
            var decStr = ""
            try {
                // The stored preference value is decrypted on every access. A failure yields "",
                // which then acts as the PID filter in every query that uses it.
                decStr = AesCrypto.decryptWith("", PreferenceStore.getInstance(mContext).key)
            } catch (e: Exception) {
            }
            return decStr
        }

    companion object {
        private var mInstance // 유일한 인스턴스
                : DBManager? = null
        private var mDb: SQLiteDatabase? = null
        /**
         * Later calls ignore their context argument. A null context on the very first call fails
         * on the !! unwrap.
         */
        fun getInstance(context: Context?): DBManager? {
            if (mInstance == null) mInstance = DBManager(context!!)
            return mInstance
        }

        // 테이블 명
        const val TABLE_PUSHMSGINFO = "PMSG"
        private var DB_NAME = "localpay.sqlite.db"
        /**
         * Raising this number makes onUpgrade drop all stored messages.
         */
        private var DB_VERSION = 1
    }

    init {
        mContext = context
        // Must finish before any encrypt or decrypt on _aes128, which is why it runs when the
        // singleton is built.
        _aes128!!.initKey()
    }
}
