/*
 * Carries EventExec, made up of proposalId, a ProposalExecutorResult result and a logs string,
 * through kotlinx serialization. Its KotlinxSerializer switches on the format. Mapper encoders and
 * decoders go through EventExecMapper as one encoded value, and all others use the generated
 * serializer, which writes result with ProposalExecutorResult's own serializer.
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
@Serializable(with = EventExec.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.EventExec")
data class EventExec(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val result: ProposalExecutorResult,
    @ProtobufIndex(3)
    val logs: String,
) {

    object KotlinxSerializer : KSerializer<EventExec> {

        /**
         * The delegate must be the generated serializer, not EventExec.serializer(), since the
         * latter resolves to this object and would call itself.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EventExec) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EventExecMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): EventExec {
            if (decoder is ProtobufMapperDecoder) {
                return EventExecMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
