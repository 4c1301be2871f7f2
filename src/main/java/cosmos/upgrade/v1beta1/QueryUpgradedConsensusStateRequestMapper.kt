/*
 * Translates the upgrade query request between its Kotlin data class and the generated protobuf
 * message by copying the single lastHeight value in each direction; descriptor and parser give the
 * ProtobufTypeMapper interface the message schema and its byte parser.
 */
package cosmos.upgrade.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryUpgradedConsensusStateRequestMapper :
    ProtobufTypeMapper<QueryUpgradedConsensusStateRequest, QueryOuterClass.QueryUpgradedConsensusStateRequest> {
    override val descriptor = QueryOuterClass.QueryUpgradedConsensusStateRequest.getDescriptor()
    override val parser = QueryOuterClass.QueryUpgradedConsensusStateRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryUpgradedConsensusStateRequest): QueryUpgradedConsensusStateRequest {
        return QueryUpgradedConsensusStateRequest(
            lastHeight = obj.lastHeight
        )
    }

    /**
     * Builds a new message on every call, and this object holds no state between calls.
     */
    override fun convert(obj: QueryUpgradedConsensusStateRequest): QueryOuterClass.QueryUpgradedConsensusStateRequest {
        return QueryOuterClass.QueryUpgradedConsensusStateRequest.newBuilder()
            .setLastHeight(obj.lastHeight)
            .build()
    }
}
