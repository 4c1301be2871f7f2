/*
 * Wraps the raw upgraded consensus state bytes in a data class whose custom serializer picks a
 * path by format. A ProtobufMapperEncoder or ProtobufMapperDecoder sends the whole message through
 * QueryUpgradedConsensusStateResponseMapper as one encoded value. Any other format uses the
 * plugin-generated serializer, which @KeepGeneratedSerializer keeps reachable, and both paths
 * report its descriptor.
 */
package cosmos.upgrade.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * Response holding the upgraded consensus state.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryUpgradedConsensusStateResponse.KotlinxSerializer::class)
@SerialName("cosmos.upgrade.v1beta1.QueryUpgradedConsensusStateResponse")
data class QueryUpgradedConsensusStateResponse(
    @ProtobufIndex(2)
    val upgradedConsensusState: ByteArray
) {
    object KotlinxSerializer : KSerializer<QueryUpgradedConsensusStateResponse> {
        /**
         * Generated field-by-field serializer, used for non-protobuf formats and as the source of
         * the descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryUpgradedConsensusStateResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryUpgradedConsensusStateResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryUpgradedConsensusStateResponse {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the message as one byte array for the mapper to parse, mirroring
                // serialize, so bytes written on the mapper path must be read back through a
                // mapper decoder.
                return QueryUpgradedConsensusStateResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
