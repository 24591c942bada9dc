package com.ixtatia.mbcarkit.proto.tmp.car

/**
 * Null input stays null instead of falling back to a default.
 */
internal object BooleanToIntMapper2 : (Boolean?) -> Int? {

  override fun invoke(source: Boolean?): Int? {
    return source?.toInt()
  }
}
