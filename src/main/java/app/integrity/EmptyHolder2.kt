package app.integrity

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * EmptyHolder2
 *
 * Holder class without members.
 */
class EmptyHolder2 private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()
}
