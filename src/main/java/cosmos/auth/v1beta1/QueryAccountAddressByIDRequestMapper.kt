/*
 * Converts QueryAccountAddressByIDRequest between the Kotlin data class and the generated protobuf
 * message, and supplies its descriptor and parser. The request's KotlinxSerializer calls this
 * object for protobuf-mapper formats.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryAccountAddressByIDRequestMapper :
    ProtobufTypeMapper<QueryAccountAddressByIDRequest, QueryOuterClass.QueryAccountAddressByIDRequest> {
    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryAccountAddressByIDRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryAccountAddressByIDRequest> =
        QueryOuterClass.QueryAccountAddressByIDRequest.parser()

    /**
     * The id is copied unchanged, while accountId goes through asKotlinType to become a ULong. The
     * order is positional: id first, then accountId.
     */
    override fun convert(obj: QueryOuterClass.QueryAccountAddressByIDRequest): QueryAccountAddressByIDRequest =
        QueryAccountAddressByIDRequest(
            obj.id,
            obj.accountId.asKotlinType,
        )

    /**
     * The deprecated id is still copied here, so both fields survive a round trip.
     */
    override fun convert(obj: QueryAccountAddressByIDRequest): QueryOuterClass.QueryAccountAddressByIDRequest =
        QueryOuterClass.QueryAccountAddressByIDRequest.newBuilder()
            .apply {
                id = obj.id
                accountId = obj.accountId.asJavaType
            }
            .build()
}
