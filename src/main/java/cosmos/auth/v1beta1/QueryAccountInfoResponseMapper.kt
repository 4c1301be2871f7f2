/*
 * Converts account-info query responses between the Kotlin data class and the generated protobuf
 * message, with one convert overload for each direction. Both overloads pass the single info field
 * to BaseAccountMapper, so the account itself is translated there.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAccountInfoResponseMapper: ProtobufTypeMapper<QueryAccountInfoResponse, QueryOuterClass.QueryAccountInfoResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryAccountInfoResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryAccountInfoResponse> = QueryOuterClass.QueryAccountInfoResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryAccountInfoResponse): QueryAccountInfoResponse {
        return QueryAccountInfoResponse(
            info = BaseAccountMapper.convert(obj.info)
        )
    }

    override fun convert(obj: QueryAccountInfoResponse): QueryOuterClass.QueryAccountInfoResponse {
        // The protobuf message cannot be changed once built, so info is set on a builder inside
        // apply and the message is then frozen by build().
        return QueryOuterClass.QueryAccountInfoResponse.newBuilder().apply {
            info = BaseAccountMapper.convert(obj.info)
        }.build()
    }
}
