package app.ext

/** The number with the given count of decimals, e.g. 30.26f.mun(1) = "30.3". */
fun Float.mun(digits: Int): String = String.format("%.${digits}f", this)
