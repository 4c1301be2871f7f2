/*
 * Routes EventSubmitProposal, a lone ULong proposalId, to one of two serializers. Values meeting a
 * ProtobufMapperEncoder or ProtobufMapperDecoder are converted whole by EventSubmitProposalMapper.
 * All other formats go through the plugin-generated serializer, whose descriptor is exposed
 * unchanged.
 */
package cosmos.group.v1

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

@KeepGeneratedSerializer
@Serializable(with = EventSubmitProposal.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.EventSubmitProposal")
data class EventSubmitProposal(
    @ProtobufIndex(1)
    val proposalId: ULong,
) {

    object KotlinxSerializer : KSerializer<EventSubmitProposal> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EventSubmitProposal) {
            if (encoder is ProtobufMapperEncoder) {
                // Mapper output replaces field-by-field encoding entirely. Without this early
                // return the generated serializer would also write the value.
                encoder.encodeValue(EventSubmitProposalMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): EventSubmitProposal {
            if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray takes the whole encoded message in one call, and the mapper
                // alone decides how to read proposalId from it.
                return EventSubmitProposalMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
