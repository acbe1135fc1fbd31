/*
 * Exposes integer codes as read-only properties. Each getter passes a fixed id to dispatchValue,
 * which reduces the id by a divisor computed at runtime. Remainders 1 to 7 each return one of
 * StartupViewModel's codes, and any other remainder returns null.
 */
package app.integrity

/**
 * Facade for static integer lookups.
 */
object IntValues {
    // Runs the handler selected by id
    private fun dispatchValue(id: Int, vararg params: Any?): Any? {
        // Which StartupViewModel code a property returns depends on the divisor from
        // SecurityConfig.selectManifestVariant(), so go by the id, not the property name, to see
        // which code comes back.
        when (id % (0xbba8b32 xor SecurityConfig.selectManifestVariant())) {
            1 -> {
                return StartupViewModel.pkgInfoAgreeCode()
            }
            2 -> {
                return StartupViewModel.rootingCode()
            }
            3 -> {
                return StartupViewModel.networkErrorCode()
            }
            4 -> {
                return StartupViewModel.v3InstallCode()
            }
            5 -> {
                return StartupViewModel.minorUpdateCode()
            }
            6 -> {
                return StartupViewModel.serverErrorCode()
            }
            7 -> {
                return StartupViewModel.forceUpdateCode()
            }
        }
        return null
    }

    /**
     * The cast to Int throws if dispatchValue returns null, which happens when the remainder falls
     * outside 1 to 7; the same holds for every property below.
     */
    public val networkErrorCode: Int
        get() = dispatchValue(28029) as Int

    fun dispatch(id: Int, vararg params: Any?): Any? = dispatchValue(id, *params)

    public val seedOne: Int
        get() = dispatchValue(177502) as Int

    public val retryCode: Int
        get() = dispatchValue(238228) as Int

    public val successCode: Int
        get() = dispatchValue(429733) as Int

    public val lockedCode: Int
        get() = dispatchValue(326972) as Int

    public val failCode: Int
        get() = dispatchValue(289608) as Int

    public val pendingCode: Int
        get() = dispatchValue(23360) as Int

}
