/*
 * Holds one shared log tag: a fixed prefix plus the class name of this companion object.
 */
package app.kit

abstract class KitTag {
    companion object {
        @JvmField
        val TAG: String = "KIT_PTA_" + javaClass.name
    }
}
