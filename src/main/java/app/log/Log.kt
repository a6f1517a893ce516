package app.log

/** Writes a debug line to the system log. */
fun logDebug(tag: String, msg: String) {
    // Tag and message pass through unchanged; nothing here filters by build type.
    android.util.Log.d(tag, msg)
}
