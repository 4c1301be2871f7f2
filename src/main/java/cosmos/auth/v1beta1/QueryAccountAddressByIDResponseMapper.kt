/*
 * Converts the address-by-ID response between the Kotlin data class and the protobuf-java message
 * QueryOuterClass.QueryAccountAddressByIDResponse. The descriptor and parser come from the
 * generated message. The two convert overloads copy the single string field each way, and the
 * serializer calls the serialize and deserialize this object inherits from ProtobufTypeMapper.
 */
package cosmos.auth.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAccountAddressByIDResponseMapper: ProtobufTypeMapper<QueryAccountAddressByIDResponse, QueryOuterClass.QueryAccountAddressByIDResponse> {

    override val descriptor = QueryOuterClass.QueryAccountAddressByIDResponse.getDescriptor()

    override val parser = QueryOuterClass.QueryAccountAddressByIDResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryAccountAddressByIDResponse) = QueryAccountAddressByIDResponse(
            accountAddress = obj.accountAddress
    )

    override fun convert(obj: QueryAccountAddressByIDResponse): QueryOuterClass.QueryAccountAddressByIDResponse {
        return QueryOuterClass.QueryAccountAddressByIDResponse.newBuilder()
                .apply {
                    accountAddress = obj.accountAddress
                }
                .build()
    }

}
