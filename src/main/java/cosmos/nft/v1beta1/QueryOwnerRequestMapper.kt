/*
 * Copies the owner request field for field between the Kotlin data class and the generated
 * protobuf message, using the message's descriptor and parser.
 */
package cosmos.nft.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryOwnerRequestMapper : ProtobufTypeMapper<QueryOwnerRequest, QueryOuterClass.QueryOwnerRequest> {

    override val descriptor = QueryOuterClass.QueryOwnerRequest.getDescriptor()

    override val parser = QueryOuterClass.QueryOwnerRequest.parser()

    /**
     * Protobuf string getters return an empty string instead of null when a field is unset, so the
     * non-null constructor parameters are always satisfied.
     */
    override fun convert(obj: QueryOuterClass.QueryOwnerRequest): QueryOwnerRequest {
        return QueryOwnerRequest(
                classId = obj.classId,
                id = obj.id
        )
    }

    override fun convert(obj: QueryOwnerRequest): QueryOuterClass.QueryOwnerRequest {
        return QueryOuterClass.QueryOwnerRequest.newBuilder().apply {
            classId = obj.classId
            id = obj.id
        }.build()
    }
}
