package app.ext

/** The number with the given count of decimals, e.g. 30.26f.format(1) = "30.3". */
fun Float.format(digits: Int): String = String.format("%.${digits}f", this)
