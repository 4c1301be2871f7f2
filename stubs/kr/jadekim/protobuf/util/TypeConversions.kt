// Stand-in for the maker's protobuf runtime library (kr.jadekim.protobuf), which may not be
// fetched: only the members this project calls.
package kr.jadekim.protobuf.util

// protobuf-java holds uint32 and uint64 in Int and Long; the Kotlin models hold UInt and ULong.
// The conversions keep the bits, so values past the signed range come back exact.

val Int.asKotlinType: UInt get() = toUInt()

val Long.asKotlinType: ULong get() = toULong()

val UInt.asJavaType: Int get() = toInt()

val ULong.asJavaType: Long get() = toLong()

@JvmName("toKotlinType")
fun Int.getAsKotlinType(): UInt = asKotlinType

@JvmName("toKotlinType")
fun Long.getAsKotlinType(): ULong = asKotlinType

@JvmName("toJavaType")
fun UInt.getAsJavaType(): Int = asJavaType

@JvmName("toJavaType")
fun ULong.getAsJavaType(): Long = asJavaType
