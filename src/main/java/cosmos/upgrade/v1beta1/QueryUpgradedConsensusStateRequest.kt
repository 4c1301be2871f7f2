/*
 * Wraps a single signed height, lastHeight, as a request message and routes its serialization.
 * Protobuf mapper encoders and decoders hand the message to
 * QueryUpgradedConsensusStateRequestMapper, and every other format falls back to the generated
 * serializer.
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
 * lastHeight is a signed Long, so the type itself accepts negative values.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryUpgradedConsensusStateRequest.KotlinxSerializer::class)
@SerialName("cosmos.upgrade.v1beta1.QueryUpgradedConsensusStateRequest")
data class QueryUpgradedConsensusStateRequest(
    @ProtobufIndex(1)
    val lastHeight: Long,
) {

    object KotlinxSerializer : KSerializer<QueryUpgradedConsensusStateRequest> {

        /**
         * One generated serializer instance serves all non-mapper calls.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryUpgradedConsensusStateRequest) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryUpgradedConsensusStateRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryUpgradedConsensusStateRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, and the mapper builds the request
                // from it, so the generated serializer is skipped.
                return QueryUpgradedConsensusStateRequestMapper.deserialize(decoder.decodeByteArray())
            }

            // Plain kotlinx formats read the single field through the generated serializer.
            return delegator.deserialize(decoder)
        }
    }
}
