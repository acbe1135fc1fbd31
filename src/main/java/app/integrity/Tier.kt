package app.integrity

/** The three tiers that [EnumOrdinalMap] numbers by ordinal. */
enum class Tier { PRIMARY, SECONDARY, TERTIARY }
