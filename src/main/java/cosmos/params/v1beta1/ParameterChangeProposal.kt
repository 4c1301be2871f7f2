/*
 * Describes a proposal with a title, a description and an ordered list of ParamChange entries,
 * numbered as protobuf fields 1 to 3. Serialization branches on the encoder or decoder kind.
 * Protobuf mapper ones use ParameterChangeProposalMapper on the whole message. Other formats use
 * the plugin-generated serializer.
 */
package cosmos.params.v1beta1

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
 * On the generated path, each element of changes is written by ParamChange's KotlinxSerializer,
 * because the with= annotation makes it that type's default serializer. An empty list is written
 * as an empty collection.
 */
@KeepGeneratedSerializer
@Serializable(with = ParameterChangeProposal.KotlinxSerializer::class)
@SerialName("cosmos.params.v1beta1.ParameterChangeProposal")
data class ParameterChangeProposal (
    @ProtobufIndex(1)
    val title: String,
    @ProtobufIndex(2)
    val description: String,
    @ProtobufIndex(3)
    val changes: List<ParamChange>
) {

    object KotlinxSerializer : KSerializer<ParameterChangeProposal> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ParameterChangeProposal) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ParameterChangeProposalMapper.serialize(value))
                // Returning here stops the generated serializer from writing the same proposal a
                // second time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ParameterChangeProposal {
            if (decoder is ProtobufMapperDecoder) {
                return ParameterChangeProposalMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
