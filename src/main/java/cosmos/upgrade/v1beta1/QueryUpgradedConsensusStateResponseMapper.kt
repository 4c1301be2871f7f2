/*
 * Converts the consensus state response between the Kotlin data class and the generated protobuf
 * message, moving its bytes between a Kotlin ByteArray and protobuf's immutable ByteString.
 */
package cosmos.upgrade.v1beta1

import com.google.protobuf.ByteString

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryUpgradedConsensusStateResponseMapper :
    ProtobufTypeMapper<QueryUpgradedConsensusStateResponse, QueryOuterClass.QueryUpgradedConsensusStateResponse> {
    override val descriptor = QueryOuterClass.QueryUpgradedConsensusStateResponse.getDescriptor()
    override val parser = QueryOuterClass.QueryUpgradedConsensusStateResponse.parser()

    /**
     * toByteArray returns a fresh copy, so the data class never shares storage with the message.
     */
    override fun convert(obj: QueryOuterClass.QueryUpgradedConsensusStateResponse): QueryUpgradedConsensusStateResponse {
        return QueryUpgradedConsensusStateResponse(
            upgradedConsensusState = obj.upgradedConsensusState.toByteArray()
        )
    }

    /**
     * copyFrom copies the array, so later changes to the data class's array leave the built
     * message unchanged.
     */
    override fun convert(obj: QueryUpgradedConsensusStateResponse): QueryOuterClass.QueryUpgradedConsensusStateResponse {
        return QueryOuterClass.QueryUpgradedConsensusStateResponse.newBuilder()
            .setUpgradedConsensusState(ByteString.copyFrom(obj.upgradedConsensusState))
            .build()
    }
}
