// Stand-in for the maker's protobuf runtime library (kr.jadekim.protobuf), which may not be
// fetched: only the members this project calls.
package kr.jadekim.protobuf.annotation

/**
 * The protobuf field number of a property, or the number of an enum entry.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ProtobufIndex(val index: Int)
