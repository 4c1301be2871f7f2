/*
 * Converts the owner response in both directions between the Kotlin class and the protobuf
 * message. The owner string is its only field.
 */
package cosmos.nft.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryOwnerResponseMapper : ProtobufTypeMapper<QueryOwnerResponse, QueryOuterClass.QueryOwnerResponse> {

    override val descriptor = QueryOuterClass.QueryOwnerResponse.getDescriptor()

    override val parser = QueryOuterClass.QueryOwnerResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryOwnerResponse): QueryOwnerResponse {
        // An unset owner comes back from the protobuf getter as an empty string, never null.
        return QueryOwnerResponse(
                owner = obj.owner
        )
    }

    override fun convert(obj: QueryOwnerResponse): QueryOuterClass.QueryOwnerResponse {
        return QueryOuterClass.QueryOwnerResponse.newBuilder().apply {
            owner = obj.owner
        }.build()
    }
}
