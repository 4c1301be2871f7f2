/*
 * Models a governance text proposal holding a title and a description, and picks one of two
 * serialization paths at run time. When the encoder or decoder is a protobuf mapper kind, the
 * value goes through TextProposalMapper and is read back from a single byte array. Any other
 * format falls back to the plugin-generated serializer, which KeepGeneratedSerializer keeps
 * reachable through generatedSerializer().
 */
package cosmos.gov.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = TextProposal.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.TextProposal")
data class TextProposal(
	@ProtobufIndex(1) val title: String,
	@ProtobufIndex(2) val description: String,
) {

	object KotlinxSerializer : KSerializer<TextProposal> {
		private val delegator = generatedSerializer()

		override fun serialize(encoder: Encoder, value: TextProposal) {
			if (encoder is ProtobufMapperEncoder) {
				encoder.encodeValue(TextProposalMapper.serialize(value))
			} else {
				delegator.serialize(encoder, value)
			}
		}

		override fun deserialize(decoder: Decoder): TextProposal {
			if (decoder is ProtobufMapperDecoder) {
				return TextProposalMapper.deserialize(decoder.decodeByteArray())
			} else {
				return delegator.deserialize(decoder)
			}
		}

		/**
		 * The descriptor comes from the generated serializer, so formats see the generated field
		 * layout even when the mapper path handles the bytes.
		 */
		override val descriptor: SerialDescriptor = delegator.descriptor
	}
}
