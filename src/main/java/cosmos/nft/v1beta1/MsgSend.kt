/*
 * Models a message that carries a class id, an item id, a sender and a receiver, all as strings,
 * and picks how it is written per format. A ProtobufMapperEncoder or ProtobufMapperDecoder sends
 * the value through MsgSendMapper, and any other format uses the default serializer.
 */
package cosmos.nft.v1beta1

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
@Serializable(with = MsgSend.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.MsgSend")
data class MsgSend(
	@property:ProtobufIndex(1)
	val classId: String,
	@property:ProtobufIndex(2)
	val id: String,
	@property:ProtobufIndex(3)
	val sender: String,
	@property:ProtobufIndex(4)
	val receiver: String
) {

	object KotlinxSerializer : KSerializer<MsgSend> {

		private val delegator = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		override fun serialize(encoder: Encoder, value: MsgSend) {
			// Only the encoder's runtime type picks the path, and a mapper encoder gets the
			// mapper's output as one value.
			when (encoder) {
				is ProtobufMapperEncoder -> encoder.encodeValue(
					MsgSendMapper.serialize(
						value
					)
				)
				else -> delegator.serialize(encoder, value)
			}
		}

		/**
		 * This mirrors serialize: the mapper decoder's whole payload is read as bytes and handed
		 * to MsgSendMapper.
		 */
		override fun deserialize(decoder: Decoder): MsgSend {
			return when (decoder) {
				is ProtobufMapperDecoder -> MsgSendMapper.deserialize(decoder.decodeByteArray())
				else -> delegator.deserialize(decoder)
			}
		}
	}
}
