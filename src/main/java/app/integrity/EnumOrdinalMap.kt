/*
 * Fills two lookup tables at object init, indexed by Tier ordinal, mapping PRIMARY, SECONDARY and
 * TERTIARY to 1, 2 and 3. Any other Tier constant keeps 0.
 */
package app.integrity

/** Case numbers for each [Tier] constant, indexed by its ordinal. */
object EnumOrdinalMap {
    @JvmField
    val switchMap: IntArray = IntArray(Tier.values().size)

    @JvmField
    val secondarySwitchMap: IntArray

    init {
        switchMap[Tier.PRIMARY.ordinal] = 1
        switchMap[Tier.SECONDARY.ordinal] = 2
        switchMap[Tier.TERTIARY.ordinal] = 3
        // This table is created in init rather than at its declaration, but it receives the same
        // values as switchMap.
        secondarySwitchMap = IntArray(Tier.values().size)
        secondarySwitchMap[Tier.PRIMARY.ordinal] = 1
        secondarySwitchMap[Tier.SECONDARY.ordinal] = 2
        secondarySwitchMap[Tier.TERTIARY.ordinal] = 3
    }
}
